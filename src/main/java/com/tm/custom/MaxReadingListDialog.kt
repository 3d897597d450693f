package com.tm.custom

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.CheckBox
import androidx.fragment.app.DialogFragment
import com.evmevex.R
import com.tm.controller.Preferences

/**
 * Asks the user to confirm when the reading list limit is reached; onSelectOk runs only after OK,
 * never after cancel. A dialog the system recreates through the no-argument constructor has no
 * action to run: OK then only keeps the checkbox choice and closes it.
 */
class MaxReadingListDialog(val onSelectOk: () -> Unit) : DialogFragment() {

    constructor() : this({})

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.view_max_reading_list_dialog, container, false)
        val cancel = view.findViewById<Button>(R.id.button_cancel)
        cancel?.setOnClickListener {
            dismiss()
        }

        view.findViewById<Button>(R.id.button_ok)?.setOnClickListener {
            val checkBox = view.findViewById<CheckBox>(R.id.checkbox)
            if (checkBox != null)
                // A checked box stores "readingListLimitDontShowMessage" as true, so callers
                // reading it can skip this dialog later.
                if (checkBox.isChecked)
                    Preferences.getInstance()
                        .setBooleanPreference("readingListLimitDontShowMessage", true)
            // Dismissal comes before the callback, so the callback can show other UI without this
            // dialog on top.
            dismiss()
            onSelectOk.invoke()
        }

        return view
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The title feature must be requested before the dialog content is set, which is why it is
        // done here.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val window = dialog.window
        if (window != null)
            // A transparent window lets the layout's own shape show without the default dialog
            // frame.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Only the buttons close the dialog.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

}
