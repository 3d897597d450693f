/*
 * Shows an author's profile page through a Compose UI and connects its buttons to follow,
 * personal-interest, social-link and article actions. When the view is created, it takes the
 * author id from the navigation url or id argument and loads the author through AuthorViewModel.
 * When the data arrives, it fills the Compose states, resolves follow and interest status, and
 * sends analytics. The MutableState fields are shared with the composable, so writing to them
 * redraws the screen. Following stores "authorId##authorName" in the pushAuthors string set, and
 * onPause passes that set, with the saved pushTags, back to the Pushwoosh registration.
 */
package com.renvevik.fragments.main

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.findFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.gson.reflect.TypeToken
import com.obradex.R
import com.renvevik.activities.GlobalActivity
import com.renvevik.analytics.AnalyticsHub
import com.renvevik.controller.MainController
import com.renvevik.controller.Preferences
import com.renvevik.custom.FirebaseAnalyticsCustomParams
import com.renvevik.objects.Article
import com.renvevik.objects.Author
import com.renvevik.util.Utils
import com.renvevik.viewmodel.AuthorViewModel
import com.renvevik.viewmodel.MySectionViewModel
import com.pushwoosh.Pushwoosh
import com.pushwoosh.notification.PushwooshNotificationSettings
import java.util.HashSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AuthorFragment : GlobalFragment() {
    /**
     * Stays null until the author loads; before that, analytics calls receive null and interest
     * calls are skipped.
     */
    private var authorId: String? = null
    /**
     * Kept in step with alertState. setRegisterAlerts sets it from preferences and doRegister
     * toggles it.
     */
    private var isAuthorAlreadyReg = false
    /**
     * Only myObradexClick uses this scope; its work runs on the IO dispatcher.
     */
    private val coroutineScope = CoroutineScope(Job() + Dispatchers.IO)
    private val viewModel by viewModels<AuthorViewModel>()
    /**
     * Scoped to the activity, so this fragment shares the instance with any other fragment that
     * asks for it from the same activity.
     */
    private val mySectionViewModel : MySectionViewModel by activityViewModels()
    private val args: AuthorFragmentArgs by navArgs()
    private var authorName: String? = ""
    private var authorPath = ""
    private var authorImagePath: String? = ""
    /**
     * These four states are handed to the composable, so assigning one of them redraws the
     * matching part of the screen.
     */
    private val dataAuthorState: MutableState<Author?> = mutableStateOf(null)
    private val alertState = mutableStateOf(false)
    private val myObradexState = mutableStateOf(false)
    private val titleNameState = mutableStateOf(false)

    companion object {
        private val TAG = AuthorFragment::class.java.simpleName
        const val EXTRA_URL = "url"
        const val EXTRA_AUTHOR_ID = "authorId"
        const val EXTRA_FROM_ARTICLE_URL = "fromArticleUrl"
        const val EXTRA_FROM_ARTICLE_ID = "fromArticleId"
    }


    /**
     * Returns a ComposeView whose content is the author composable; each click lambda forwards to
     * the fragment method of the same purpose.
     */
    @SuppressLint("FlowOperatorInvokedInComposition")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = ComposeView(requireContext()).apply {
        setContent {
            com.renvevik.ui.AuthorFragment(
                fragment = findFragment(),
                dataAuthorState = dataAuthorState,
                alertState = alertState,
                myObradexState = myObradexState,
                titleNameState = titleNameState,
                alertClick = {
                    doRegister()
                },
                myObradexClick = {
                    myObradexClick()
                },
                backButtonClick = {
                    findNavController().popBackStack()
                },
                emailClick = {
                    goEmail(it)
                },
                twitterClick = {
                    goTwitter(it)
                },
                facebookClick = {
                    goFacebook(it)
                },
                instagramClick = {
                    goInstagram(it)
                },
                authorItemClick = {
                    openSearchArticle(it)
                },
            )
        }
    }



    /**
     * Loading starts here rather than in onCreateView because the observers are bound to
     * viewLifecycleOwner.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getAuthorData()
    }



    /**
     * Resolves the theme attribute sectionHeaderBgColor to a resource id and tints the status bar
     * with it; any failure, such as a host activity that is not a GlobalActivity, is ignored.
     */
    override fun onResume() {
        super.onResume()
        try {
            val typedValue = TypedValue()
            requireContext().theme.resolveAttribute(R.attr.sectionHeaderBgColor, typedValue, true)
            val col = typedValue.resourceId
            (activity as GlobalActivity?)!!.setStatusBarColor(Utils.getColor(requireContext(), col))
        } catch (e: Exception) {
        }

        // On the first resume authorName is still "", so the screen analytics are sent by
        // getAuthorData after loading instead; later resumes send them again.
        if (authorName != null && authorName != "") {
            sdkRegister()
        }
    }

    /**
     * If the pushAlerts preference is on (default true), re-registers with Pushwoosh using the
     * saved tags and followed-author set, so follow changes made through doRegister are applied
     * when the user leaves the page.
     */
    override fun onPause() {
        super.onPause()
        try {
            if (Preferences.getInstance().getBooleanPreference("pushAlerts", true)) {
                val pushwoosh = Pushwoosh.getInstance()
                PushwooshNotificationSettings.setMultiNotificationMode(true)

                val usersTags: MutableSet<Any> = HashSet()

                val tagsMap = Preferences.getInstance().getObjectPreference("pushTags", object : TypeToken<HashSet<Map<String?, String?>?>?>() {}.type) as Set<Map<String?, String?>?>

                val authorstMap: Set<String>? = Preferences.getInstance().getStringSetPreference("pushAuthors")

                Utils.pushwooshRegister(pushwoosh, requireContext(), tagsMap, authorstMap)
            }
        } catch (e: Exception) {
        }
    }



    /**
     * Shows a progress dialog, derives the author id and observes the author LiveData; any
     * exception is logged and leaves the page empty.
     */
    private fun getAuthorData() {
        try {
            var urlId: String?
            val progressDialog = Utils.getProgressDialog(requireContext())
            progressDialog.show()

            // Cancels the dialog after 4000 ms so it cannot stay up if no author ever arrives; in
            // the usual case the observer dismisses it first.
            val handler = Handler()
            handler.postDelayed(Runnable {
                if (progressDialog != null) {
                    if (progressDialog.isShowing) {
                        try {
                            progressDialog.cancel()
                        } catch (e: Exception) {
                        }
                    }
                }
            }, 4000)

            val url = args.url
            if (url != null) {
                // The author id sits between the writer path segment and the "?author" query
                urlId = if (url.contains("ty-writer/")) {
                    url.substring(url.indexOf("ty-writer/") + 10, url.indexOf("?author"))
                } else {
                    url.substring(url.indexOf("cmlink/") + 7, url.indexOf("?author")).replace("WRITER-".toRegex(), "")
                }
                if (urlId == null) {
                    urlId = args.authorId
                }
            } else {
                urlId = args.authorId
            }

            // Without an id nothing is requested, and the dialog closes only when the timeout
            // fires.
            if (urlId != null) {

                // Runs on every emission. A null author is still written to the state, but none of
                // the follow-up work below runs for it.
                viewModel.getAuthor(urlId, null).observe(viewLifecycleOwner) { author ->
                    if (progressDialog != null) {
                        progressDialog.dismiss()
                    }
                    dataAuthorState.value = author

                    // The name and id must be assigned first, because setRegisterAlerts builds its
                    // entry from them and setRegisteredMyObradex needs the id.
                    author?.let {
                        authorName = author.name
                        authorId = urlId
                        authorImagePath = author.imagePath
                        setRegisterAlerts()
                        setRegisteredMyObradex()
                        sdkRegister()
                        sendBiRequest()
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, e.message, e)
        }
    }

    /**
     * A null or empty address does nothing. Otherwise it logs an analytics action and opens a
     * mailto SENDTO chooser, ignoring failures in either step.
     */
    fun goEmail(email: String?) {
        if (email != null && email != "") {
            try {
                val analyticsHub = AnalyticsHub.getInstance()
                if (analyticsHub != null) {
                    val biAction = Utils.BI_ACTION_ENGAGE_WITH_INTERACTIVE_FEATURE
                    analyticsHub.action(action = biAction, authorId = authorId, writerName = authorName, feature = "email writer", campaignDetails = "email icon", featureType = "content", pageType = "Author", authorName = authorName)
                }
            } catch (e: Exception) {
            }

            try {
                val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto", email, null))
                ContextCompat.startActivity(requireContext(), Intent.createChooser(emailIntent, null), null)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * By default the chooser views the given address. If the Twitter app is installed and enabled,
     * the intent is replaced with one for the app's profile screen.
     */
    fun goTwitter(twitterAddress: String?) {
        var uri: Uri? = Uri.parse(twitterAddress)

        var intent: Intent? = Intent(Intent.ACTION_VIEW, uri)

        try {
            val analyticsHub = AnalyticsHub.getInstance()
            if (analyticsHub != null) {
                val biAction = Utils.BI_ACTION_ENGAGE_WITH_INTERACTIVE_FEATURE
                analyticsHub.action(action = biAction, authorId = authorId, writerName = authorName, feature = "go to writer's X (twitter) page", campaignDetails = "X icon", featureType = "content", pageType = "Author", authorName = authorName)
            }
        } catch (e: Exception) {
        }

        // Open the profile directly in the Twitter app when it is installed and enabled
        try {
            val info = requireActivity().packageManager.getApplicationInfo("com.twitter.android", 0)
            if (info.enabled) {
                var name: String? = ""
                // The markers must appear after position 0. An address with twitter.com/ followed
                // by abc gives abc (12 is the length of "twitter.com/"), and one with /#!/abc
                // skips the 4 marker characters and also gives abc.
                if (twitterAddress!!.indexOf("/#!/") > 0) {
                    name = twitterAddress.substring(twitterAddress.indexOf("/#!/") + 4)
                } else if (twitterAddress.indexOf("twitter.com/") > 0) {
                    name = twitterAddress.substring(twitterAddress.indexOf("twitter.com/") + 12)
                }
                // If no screen name was found, the plain web intent built above is kept.
                if (name != "") {
                    uri = Uri.parse("twitter://user?screen_name=$name")
                    intent = Intent(Intent.ACTION_VIEW, uri)
                    try {
                        intent.setClassName("com.twitter.android", "com.twitter.android.ProfileActivity")
                    } catch (e: PackageManager.NameNotFoundException) {
                    }
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
        }

        ContextCompat.startActivity(requireContext(), Intent.createChooser(intent, null), null)
    }

    /**
     * Logs analytics and then starts the view intent directly, with no chooser. A null context or
     * a failure to start is silently skipped.
     */
    fun goInstagram(instagramAddress: String?) {

        try {
            val analyticsHub = AnalyticsHub.getInstance()
            if (analyticsHub != null) {
                val biAction = Utils.BI_ACTION_ENGAGE_WITH_INTERACTIVE_FEATURE
                analyticsHub.action(action = biAction, authorId = authorId, writerName = authorName, feature = "go to writer's instagram page", campaignDetails = "instagram icon", featureType = "content", pageType = "Author", authorName = authorName)
            }
        } catch (e: Exception) {
        }
        try {
            val instagramIntent = Intent(Intent.ACTION_VIEW)
            instagramIntent.data = Uri.parse(instagramAddress)
            context?.startActivity(instagramIntent)
        } catch (e: Exception) {
        }
    }

    fun goFacebook(facebook: String) {
        // A bare facebook.com prefix is rewritten to the www form before use; an empty address
        // does nothing.
        val finalFacebook = facebook.replace("http://facebook.com/", "http://www.facebook.com/")

        if (finalFacebook != "") {
            try {
                val analyticsHub = AnalyticsHub.getInstance()
                if (analyticsHub != null) {
                    val biAction = Utils.BI_ACTION_ENGAGE_WITH_INTERACTIVE_FEATURE
                    analyticsHub.action(action = biAction, authorId = authorId, writerName = authorName, feature = "go to writer's facebook page", campaignDetails = "facebook icon", featureType = "content", pageType = "Author", authorName = authorName)
                }
            } catch (e: Exception) {
            }

            var uri = Uri.parse(finalFacebook)
            try {
                val applicationInfo = requireActivity().packageManager.getApplicationInfo("com.facebook.katana", 0)
                if (applicationInfo.enabled) {
                    uri = Uri.parse("fb://facewebmodal/f?href=$finalFacebook")
                }
            } catch (ignored: PackageManager.NameNotFoundException) {
            }

            val intent = Intent(Intent.ACTION_VIEW, uri)
            ContextCompat.startActivity(requireContext(), Intent.createChooser(intent, null), null)
        }
    }

    /**
     * Looks for an exact "id##name" match in pushAuthors; for example, id 45 and name Ann give
     * "45##Ann". This method only ever raises the flag and never clears it.
     */
    private fun setRegisterAlerts() {
        val set = Preferences.getInstance().getStringSetPreference("pushAuthors")
        val entry = "$authorId##$authorName"
        if (set != null && set.contains(entry)) {
            isAuthorAlreadyReg = true
        }
        alertState.value = isAuthorAlreadyReg
    }

    /**
     * Sets myObradexState from whether the author is already a personal interest; does nothing
     * until authorId is known.
     */
    private fun setRegisteredMyObradex() {

        // Null interest results are ignored, so the state keeps its last value.
        authorId?.let { id ->
            val livedata = mySectionViewModel.checkInterest(requireContext(), id, true)

            livedata.observe(viewLifecycleOwner) { existInterest ->
                existInterest?.let { interest ->
                    myObradexState.value = interest.exist
                }
            }
        }
    }

    /**
     * Toggles following: the entry is removed if present and added otherwise. The whole set is
     * saved, a toast reports the change, and alertState updates the alert button.
     */
    fun doRegister() {
        val set = Preferences.getInstance().getStringSetPreference("pushAuthors") ?: HashSet()
        val entry = "$authorId##$authorName"
        var toastTitle = ""
        var toastText = ""
        // Both labels are chosen before the flag flips, so they describe the action being taken
        // now.
        val toastAction = if (!isAuthorAlreadyReg) "follow" else "unfollow"
        val biAction = if (!isAuthorAlreadyReg) Utils.BI_ACTION_AUTHOR_PAGE_AUTHOR_FOLLOW else Utils.BI_ACTION_AUTHOR_PAGE_AUTHOR_UNFOLLOW

        if (isAuthorAlreadyReg) {
            isAuthorAlreadyReg = false
            set?.remove(entry)
            toastTitle = getString(R.string.author_alerts_remove_toast_title)
            toastText = getString(R.string.author_alerts_remove_toast_text) + " " + authorName
        } else {
            if (entry.trim { it <= ' ' } != "") {
                isAuthorAlreadyReg = true
                set?.add(entry)
                toastTitle = getString(R.string.author_alerts_register_toast_title)
                toastText = getString(R.string.author_alerts_register_toast_text) + " " + authorName
            }
        }

        try {
            val analyticsHub = AnalyticsHub.getInstance()
            if (analyticsHub != null) {
                analyticsHub.action(action = biAction, authorId = authorId, additionalInfo = toastAction, writerName = authorName, feature = "follow writer", campaignDetails = "follow writer", featureType = "content", pageType = "Author", authorName = authorName)
            }
        } catch (e: Exception) {
        }

        // The stored value is cleared and then replaced with the updated set in full.
        Preferences.getInstance().removeVal("pushAuthors")
        Preferences.getInstance().setStringSetPreference("pushAuthors", set)
        Utils.showAuthorToast(requireActivity(), toastTitle, toastText)
        alertState.value = isAuthorAlreadyReg
    }

    fun myObradexClick() {
        // Runs on the IO scope; the branch uses the state read before either launch, so the
        // second launch flipping it does not change the action taken.
        val wasAdded = myObradexState.value
        // If authorId is null, no add or remove happens, but the analytics action is still sent
        // and the state still flips.
        coroutineScope.launch {
            val biIdentifier = when (wasAdded) {
                true -> {
                    authorId?.let {
                        mySectionViewModel.removePersonalInterest(requireContext(), it, true)
                    }
                    Utils.BI_ACTION_MY_OBRADEX_INTEREST_REMOVE
                }
                else -> {
                    authorId?.let {
                        mySectionViewModel.addPersonalInterest(requireContext(), it, true)
                    }
                    Utils.BI_ACTION_MY_OBRADEX_INTEREST_ADD
                }
            }
            try {
                val analyticsHub = AnalyticsHub.getInstance()
                analyticsHub?.action(action = biIdentifier, authorId = authorId, feature = authorName, campaignDetails = "button on author page", featureType = "content", pageType = "Author", writerName = authorName)
            } catch (e: Exception) {
            }
        }
        // Flips the displayed state right away, without waiting for the add or remove to finish.
        coroutineScope.launch {
            myObradexState.value = myObradexState.value != true
        }
    }


    /**
     * Passes the author's full article list through the MainController singleton and puts the
     * tapped article's index in the bundle. If the article is not in the list, indexOf gives -1;
     * if the list is null, the position is null.
     */
    fun openSearchArticle(article: Article?) {
        try {
            val actionId = R.id.action_global_articlePagerFragment

            val articles = dataAuthorState.value?.articles
            MainController.getInstance().articlesListForIntent = articles

            val bundle = Bundle()
            bundle.putSerializable("position", articles?.indexOf(article))
            bundle.putSerializable("from", resources.getString(R.string.search_results))
            bundle.putSerializable("referrerUrl", "http://www.news-site.example/writer-page");

            // Navigates with the activity's NavHostFragment controller, found by the
            // nav_host_fragment id, rather than this fragment's own controller.
            val navHost = (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            navHost.navController.navigate(actionId, bundle)
        } catch (e: Exception) {
        }

    }

    /**
     * Reports the screen, labelled with the author name, to Firebase, to the general analytics
     * registration and to Chartbeat.
     */
    private fun sdkRegister() {
        val params = Bundle()

        params.putString(FirebaseAnalyticsCustomParams.Param.screen_name, getString(R.string.firebase_screen_author) + " - " + authorName)

        Utils.firebaseAnalytics(requireContext(), FirebaseAnalyticsCustomParams.Event.view_screen, params)

        Utils.analyticsRegistration(requireContext(), getString(R.string.analytics_screen_author) + " - " + authorName, null, null)

        // Derives a Chartbeat id from authorPath relative to the base host. When none is found,
        // the screen title is passed as both the id and the title.
        val chartBeatId = Utils.getIdForChartbeat(authorPath, getString(R.string.base_host) + "/")

        if (chartBeatId != null) {
            Utils.chartBeatRegistration(requireContext(), chartBeatId, getString(R.string.analytics_screen_author) + " - " + authorName)
        }
        else {
            Utils.chartBeatRegistration(requireContext(), getString(R.string.analytics_screen_author) + " - " + authorName, getString(R.string.analytics_screen_author) + " - " + authorName)
        }
    }


    /**
     * Sends a page request of type Author carrying the writer name; failures are ignored.
     */
    private fun sendBiRequest() {
        try {
            val analyticsHub = AnalyticsHub.getInstance()
            if (analyticsHub != null) {
                analyticsHub.request(pageType = "Author", writerName = authorName)
            }
        } catch (e: Exception) {
        }
    }
}
