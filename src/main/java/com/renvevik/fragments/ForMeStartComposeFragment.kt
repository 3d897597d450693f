/*
 * Shows the For Me start screen as Compose content inside a fragment. onCreateView copies the
 * lastPosition navigation argument into the hosting activity's selected tab state, then builds a
 * ComposeView that renders ForMeStartFragment with the activity-scoped view model and a state
 * holder for interests. Every onResume fetches interests again and writes each non-null result
 * into that holder, which the composable reads.
 */
package com.renvevik.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.renvevik.activities.NewMainActivity
import com.renvevik.data.model.InterestActionResponse
import com.renvevik.ui.ForMeStartFragment
import com.renvevik.viewmodel.MySectionViewModel

class ForMeStartComposeFragment : Fragment() {
  /**
   * Scoped to the activity, so the same view model instance is shared with other fragments in that
   * activity.
   */
  private val mySectionViewModel: MySectionViewModel by activityViewModels()
  /**
   * Holds a default InterestActionResponse until the first fetch delivers data.
   */
  private val interestsData = mutableStateOf(InterestActionResponse())
  private val args: ForMeStartComposeFragmentArgs by navArgs()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val lastPosition = args.lastPosition
    // The tab index is updated only when the host is a NewMainActivity. Under any other activity
    // the argument is read but ignored.
    if (activity is NewMainActivity) {
      (activity as NewMainActivity).selectedTabIndexState.value = lastPosition
    }
    return ComposeView(requireContext()).apply {
      setContent {
        ForMeStartFragment(
          navController = requireContext(),
          mySectionViewModel = mySectionViewModel,
          interests = interestsData,
        )
      }
    }
  }

  override fun onResume() {
    super.onResume()
    // Because the fetch runs in onResume, interests are reloaded every time the screen comes back
    // to the foreground, not only once.
    fetchInterests()
  }

  private fun fetchInterests() {
    mySectionViewModel.getPersonalInterests(
      context = requireContext()
    ).observe(this@ForMeStartComposeFragment.viewLifecycleOwner) {
      // A null emission is ignored, so the previously shown interests stay in place.
      it?.let {
        interestsData.value = it
      }
    }
  }
}
