/*
 * Shows the list of recently read articles, or an empty-state layout when there are none. The list
 * is loaded in onViewCreated and handed to a list adapter, and the binding exists only from
 * onCreateView to onDestroyView. On every resume the screen reports a view to several analytics
 * services and writes ad and connectivity state into the host NewMainActivity. On pause it clears
 * both ad URL states, so the ad state set here holds only while this screen is in the foreground.
 */
package com.tm.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evmevex.R
import com.evmevex.databinding.FragmentLastReadBinding
import com.tm.activities.NewMainActivity
import com.tm.adapters.LastReadListAdapter
import com.tm.controller.Preferences
import com.tm.custom.FirebaseAnalyticsCustomParams
import com.tm.objects.Article
import com.tm.util.Utils
import java.util.ArrayList


class LastReadFragment : Fragment() {

    private var articlesList: ArrayList<Article>? = null
    private var adapter: LastReadListAdapter? = null

    private var _binding: FragmentLastReadBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; accessing it outside that window throws.
     */
    val binding: FragmentLastReadBinding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLastReadBinding.inflate(inflater, container, false)
        val view: View = binding.root
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs each time the view is created, so a view recreated after the back stack shows
        // whatever list the utility returns at that moment.
        articlesList = Utils.getLastReadArticlesList()
        // A null list and an empty list both lead to the empty state.
        if (articlesList == null || articlesList!!.size == 0) {
            noResults()
        } else {
            setView()
        }

    }

    /**
     * Runs on every resume, not only the first, so each return to this screen logs another view to
     * Firebase, the analytics registration, Chartbeat and the kilkaya registration.
     */
    override fun onResume() {
        super.onResume()
        val bundle = Bundle()
        bundle.putString(
            FirebaseAnalyticsCustomParams.Param.screen_name,
            getString(R.string.firebase_screen_last_read)
        )
        Utils.firebaseAnalytics(
            requireContext(),
            FirebaseAnalyticsCustomParams.Event.view_screen,
            bundle
        )

        Utils.analyticsRegistration(requireContext(), getString(R.string.analytics_screen_last_read))
        //add - for chartbeat
        Utils.chartBeatRegistration(requireContext(), getString(R.string.analytics_screen_last_read),
            getString(R.string.analytics_screen_last_read))


        Utils.kilkayaRegistration(
            requireContext(),
            getString(R.string.last_read_bi_url),
            getString(R.string.analytics_screen_last_read),
            "section"
        )
        // Payers get both ad URL states cleared. Everyone else goes through showDfp, which checks
        // isPayer a second time before setting the homepage state.
        if (Preferences.getInstance().isPayer) {
            (activity as NewMainActivity).dfpHpLoadUrlState.value = null
            (activity as NewMainActivity).dfpSectionLoadUrlState.value = null
        } else {
            showDfp()
        }

        // Online sets both the connection flag and the bottom-ad flag to true, and offline sets
        // both to false. Any exception thrown here, a failed cast included, is swallowed and
        // leaves both flags as they were.
        try {
            if (Utils.isOnline(requireContext())) {
                (activity as NewMainActivity).isConnectedState.value = true
                (activity as NewMainActivity).showBottomAd.value = true
            } else {
                (activity as NewMainActivity).isConnectedState.value = false
                (activity as NewMainActivity).showBottomAd.value = false
            }
        } catch (e: Exception) {
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with onResume: the ad URL states set there are cleared whenever this screen stops
        // being in the foreground.
        hideDfp()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Binding is dropped with the view, so the view tree is not held while on the back stack.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Binding is already dropped in onDestroyView; cleared again here for safety.
        _binding = null
    }

    private fun setView() {
        // setView checks the list again itself, so if it is called with a null or empty list it
        // falls back to the empty state.
        if (articlesList != null && articlesList!!.size > 0) {
            binding.rlistPageNoResultsLayout.visibility = View.GONE
            binding.resultsView.visibility = View.VISIBLE

            // If building the adapter throws, the exception is swallowed and the adapter field
            // keeps its previous value: null on the first view, or the adapter from an earlier
            // view.
            try {
                if (articlesList != null) {
                    adapter = LastReadListAdapter(requireContext(), articlesList!!)
                }
            } catch (e: Exception) {
            }
            // A null divider removes the separators between rows.
            binding.resultsView.divider = null
            binding.resultsView.adapter = adapter
        } else {
            noResults()
        }
    }

    private fun noResults() {
        binding.resultsView.visibility = View.GONE
        binding.rlistPageNoResultsLayout.visibility = View.VISIBLE
    }

    /**
     * Clears both ad URL states whatever the payer status.
     */
    private fun hideDfp() {
        (activity as NewMainActivity).dfpHpLoadUrlState.value = null
        (activity as NewMainActivity).dfpSectionLoadUrlState.value = null
    }

    /**
     * Sets the homepage ad URL state to a non-null value for non-payers only. The section ad state
     * is left unchanged.
     */
    private fun showDfp() {
        if (!Preferences.getInstance().isPayer) {
            (activity as NewMainActivity).dfpHpLoadUrlState.value = ""
        }
    }
}
