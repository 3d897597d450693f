/*
 * Shows a Compose interests screen inside a fragment, using a MySectionViewModel shared at
 * activity scope. When the view is created, the navigation argument lastPosition is copied into
 * the host activity's selected tab state. The composable then receives this fragment as its
 * newsletter listener, along with the view model and a state holder. On every resume the interests
 * are requested again, and each non-null result is written into that holder for the composable to
 * read.
 */
package com.renvevik.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.renvevik.activities.NewMainActivity
import com.renvevik.data.model.InterestActionResponse
import com.renvevik.interfaces.NewsletterRegisterListener
import com.renvevik.ui.ForMeInterestsFragment
import com.renvevik.viewmodel.MySectionViewModel

class ForMeInterestsComposeFragment : Fragment(), NewsletterRegisterListener {

    private val mySectionViewModel: MySectionViewModel by activityViewModels()
    /**
     * Starts with an empty InterestActionResponse so the screen has a value to draw before the
     * first load.
     */
    private val interestsData: MutableState<InterestActionResponse> = mutableStateOf(InterestActionResponse())
    private val args: ForMeInterestsComposeFragmentArgs by navArgs()
    /**
     * Kept only in memory, so it returns to false whenever the fragment is recreated.
     */
    private var newsletterRegistered = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val lastPosition = args.lastPosition
        // The tab index is set only when the host is a NewMainActivity; otherwise it is left as it
        // was.
        if (activity is NewMainActivity) {
            (activity as NewMainActivity).selectedTabIndexState.value = lastPosition
        }

        return ComposeView(requireContext()).apply {
            setContent {
                ForMeInterestsFragment(
                    this@ForMeInterestsComposeFragment,
                    mySectionViewModel,
                    interestsData
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetching here rather than once in onCreateView refreshes the data each time the screen
        // comes back to the foreground.
        fetchInterests()
    }

    private fun fetchInterests() {
        // The observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        // Each resume adds another observer to whatever getPersonalInterests returns.
        mySectionViewModel.getPersonalInterests(requireContext()).observe(viewLifecycleOwner) { data ->
            data?.let {
                interestsData.value = it
            }
        }
    }

    override fun setNewsletterRegister() {
        newsletterRegistered = true
    }

    override fun isNewsletterRegistered(): Boolean = newsletterRegistered
}
