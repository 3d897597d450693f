/*
 * Shows a network warning as a bottom sheet with two controls: one closes the sheet and the other
 * opens the system wireless settings. The dialog uses a transparent bottom sheet theme.
 * onCreateView inflates the layout through view binding, and onViewCreated wires the click
 * handlers. The binding is valid only from onCreateView until onDestroyView.
 */
package com.renvevik.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obradex.R
import com.obradex.databinding.NetworkAlertBottomSheetLayoutBinding

class NetworkAlertBottomSheet : BottomSheetDialogFragment() {

    private var _binding: NetworkAlertBottomSheetLayoutBinding? = null

    /**
     * Throws if read outside that window, for example after onDestroyView has cleared the backing
     * field.
     */
    private val binding get() = _binding!!

    companion object {
        val TAG = NetworkAlertBottomSheet::class.java.simpleName
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.TransparentBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = NetworkAlertBottomSheetLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.networkPopupClose.setOnClickListener {
            this.dismiss()
        }

        binding.networkPopupTextButton.setOnClickListener {
            // Settings opens in front of the app using the fragment's context, and this handler
            // does not dismiss the sheet.
            val intent =  Intent(Settings.ACTION_WIRELESS_SETTINGS)
            ContextCompat.startActivity(requireContext(), intent, null)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed view hierarchy be released while the fragment
        // itself lives on.
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Also cancels the dialog once the fragment's own dismissal handling has run.
        dialog.cancel()
    }

}
