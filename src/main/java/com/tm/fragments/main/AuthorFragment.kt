package com.tm.fragments.main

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
import androidx.fragment.app.findFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.gson.reflect.TypeToken
import com.pushwoosh.Pushwoosh
import com.pushwoosh.notification.PushwooshNotificationSettings
import com.evmevex.R
import com.tm.activities.GlobalActivity
import com.tm.analytics.AnalyticsHub
import com.tm.controller.MainController
import com.tm.controller.Preferences
import com.tm.custom.FirebaseAnalyticsCustomParams
import com.tm.data.model.AuthorViewModel
import com.tm.objects.Article
import com.tm.objects.Author
import com.tm.util.Utils

/**
 * class AuthorFragment - This class is a controller for the Author fragment of the app
 *
 */
class AuthorFragment : GlobalFragment() {

    // ************************************************************************************************************//
    //                                            Members & Setters
    // ************************************************************************************************************//
    /**
     * For compose
     */
    private val viewModel: AuthorViewModel by viewModels()
    private val args: AuthorFragmentArgs by navArgs()


    var authorName: String? = ""
        private set

    /**
     * Path of the current author, used for the Chartbeat registration
     */
    private var authorPath: String = ""

    var authorImagePath: String? = ""
        private set

    var authorId: String? = null
        private set

    /**
     * state holding the loaded author
     */
    var dataAuthorState: MutableState<Author?> = mutableStateOf(null)

    var alertState: MutableState<Boolean> = mutableStateOf(false)

    var titleNameState: MutableState<Boolean> = mutableStateOf(false)

    /**
     * a save if the user has the given author its article alerts
     */
    private var isAuthorAlreadyReg = false

    // ************************************************************************************************************//
    //                                               lifecycle
    // ************************************************************************************************************//
    /**
     * Inflate the view of this fragment
     *
     * @param inflater instance of LayoutInflater class
     * @param container instance of ViewGroup class
     * @param savedInstanceState instance of Bundle class
     * @return View
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val composeView = ComposeView(requireContext()).apply {
            setContent {
                com.tm.ui.AuthorFragment(
                    findFragment(),
                    dataAuthorState,
                    alertState,
                    titleNameState,
                    { doRegister() },
                    { findNavController().popBackStack() },
                    { goEmail(it) },
                    { goTwitter(it) },
                    { goFacebook(it) },
                    { goTwitter(it) },
                    { openSearchArticle(it) }
                )
            }
        }
        return composeView
    }

    /**
     * Called immediately after onCreateView(LayoutInflater, ViewGroup, Bundle) has returned, but before any saved state has been restored in to the view.
     *
     * @param view instance of View interface
     * @param savedInstanceState instance of Bundle class
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getAuthorData()
    }


    /**
     * Called when the Fragment is visible to the user.
     */
    override fun onResume() {
        super.onResume()

        try {
            // Set status bar color to the section header background color
            val typedValue = TypedValue()
            requireContext().theme.resolveAttribute(
                R.attr.sectionHeaderBgColor,
                typedValue,
                true
            )
            // resourceId is the colour resource the theme attribute points to; any failure here
            // leaves the status bar unchanged.
            val headerBgColor = typedValue.resourceId
            (requireActivity() as GlobalActivity)
                .setStatusBarColor(
                    Utils
                        .getColor(
                            requireContext(),
                            headerBgColor
                        )
                )
        } catch (e: Exception) {
        }

        // Analytics are sent on resume only after a load has set the name; the first send happens
        // from the load callback instead.
        if (authorName != "") {
            sdkRegister()
        }
    }


    /**
     * Any case the user presses back button or somehow leaves the app save push alerts
     */
    override fun onPause() {
        super.onPause()

        /*
         * save the user push alerts registrations for articles
         */
        try {
            // Saved author and tag alerts are pushed to Pushwoosh on every pause, so changes made
            // on this screen take effect even if the user leaves the app.
            if (Preferences.getInstance().getBooleanPreference("pushAlerts", true)) {
                val pushwoosh = Pushwoosh.getInstance()
                PushwooshNotificationSettings.setMultiNotificationMode(true)
                Utils.pushwooshRegister(
                    pushwoosh,
                    requireContext(),
                    Preferences.getInstance().getObjectPreference(
                        "pushTags",
                        object : TypeToken<HashSet<Map<String, String>>>() {}
                            .type
                    ) as Set<Map<String?, String?>?>,
                    Preferences.getInstance().getStringSetPreference("pushAuthors")
                )
            }
        } catch (e: Exception) {
        }

    }


    /**
     * load the author data
     */
    private fun getAuthorData() {

        try {
            val dialog = Utils.getProgressDialog(requireContext())

            dialog.show()

            // Cancels the progress dialog after 4000 ms even if the author never arrives, so a
            // failed or slow load cannot leave the screen blocked.
            Handler().postDelayed({ if (dialog != null && dialog.isShowing) try { dialog.cancel() } catch (e: Exception) {  } }, 4000)


            /*
             * get the author id
             */
            var authorId: String? = null
            if (args.url != null && args.url != null) {
                if (args.url!!.contains("ty-writer/"))
                    // The id is the text between "ty-writer/" (10 characters) and "?author"; if
                    // the URL has no "?author", indexOf returns -1 and substring throws, which the
                    // outer catch logs and the author is never loaded.
                    authorId = args.url!!.substring(args.url!!.indexOf("ty-writer/") + 10, args.url!!.indexOf("?author"))
                else {
                    // Otherwise the id is taken between "cmlink/" (7 characters) and "?author"
                    // with every "WRITER-" removed, e.g. ".../cmlink/WRITER-123?author=x" gives
                    // "123"; a URL without "cmlink/" starts the cut at index 6.
                    var temp = args.url!!.substring(args.url!!.indexOf("cmlink/") + 7, args.url!!.indexOf("?author"))
                    temp = temp.replace("WRITER-".toRegex(), "")
                    authorId = temp
                }

                // Both branches above always assign a non-null substring, so the navigation
                // argument is used here only when no URL is given.
                if (authorId == null)
                    authorId = args.authorId

            } else {
                authorId = args.authorId
            }

            if (authorId == null)
                return
            val id = authorId

            // Observed with the view lifecycle owner so updates stop when the view is destroyed;
            // each non-null emission refreshes the name, id and image path and re-sends analytics
            // and the BI action.
            viewModel.getAuthor(id, null).observe(
                viewLifecycleOwner
            ) { author ->
                
                dialog?.dismiss()
                dataAuthorState.value = author
                if (author != null) {
                    authorName = author.name
                    // The member id is set only once an author has loaded, so alert keys and
                    // analytics built before that use a null id.
                    this.authorId = id
                    authorImagePath = author.imagePath
                    setRegisterAlerts()
                    sdkRegister()
                    sendBiActionRequest()
                }
            }

        }  catch (e: Exception) {
            Log.e(TAG,e.message, e)
        }

    }

    // ************************************************************************************************************//
    //                                        Auxiliary Functions
    // ************************************************************************************************************//

    /**
     *  open mail email client with the author's email address
     *
     * @param email String
     */
    /*package*/
    fun goEmail(email: String?) {
        if (email != null && email != "") {
            try {
                // A "mailto" URI opened with ACTION_SENDTO limits the chooser to mail apps; a
                // blank or null address does nothing.
                val mailIntent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null))
                ContextCompat.startActivity(requireContext(), Intent.createChooser(mailIntent, null), null)
            } catch (ig: Exception) { }
        }

    }

    /**
     * open Twitter app or site with the author's Twitter address
     *
     * @param twitterAddress String
     */
    /*package*/
    fun goTwitter(twitterAddress: String) {
        var intent = Intent(Intent.ACTION_VIEW, Uri.parse(twitterAddress))

        var uri: Uri
        try {
            val app = requireActivity().packageManager.getApplicationInfo("com.twitter.android", 0)
            if (app.enabled) {
                var screenName = ""
                if (twitterAddress.indexOf("/#!/") > 0)
                    screenName = twitterAddress.substring(twitterAddress.indexOf("/#!/") + 4)
                else if (twitterAddress.indexOf("twitter.com/") > 0)
                    screenName = twitterAddress.substring(twitterAddress.indexOf("twitter.com/") + 12)

                // without a screen name, fall back to opening the address itself
                if (screenName != "") {
                    uri = Uri.parse("twitter://user?screen_name=$screenName")
                    intent = Intent(Intent.ACTION_VIEW, uri)
                    intent.setClassName("com.twitter.android", "com.twitter.android.ProfileActivity")
                }
            }
        } catch (ignored: PackageManager.NameNotFoundException) {
        }

        /*
         * start the intent
         */
        ContextCompat.startActivity(requireContext(), Intent.createChooser(intent, null), null)
    }

    /**
     * open FACEBOOK app or site with the author's facebook address
     *
     * @param facebook String
     */
    /*package*/
    fun goFacebook(facebook: String) {
        var facebook = facebook
        facebook = facebook.replace("http://facebook.com/", "http://www.facebook.com/")
        if (facebook == "")
            return

        var uri: Uri? = null
        try {
            val app = requireActivity().packageManager.getApplicationInfo("com.facebook.katana", 0)
            if (app.enabled)
                // When the Facebook app is installed and enabled the page opens through its web
                // modal; otherwise the plain address is used.
                uri = Uri.parse("fb://facewebmodal/f?href=$facebook")
        } catch (ignored: PackageManager.NameNotFoundException) {
        }

        if (uri == null) {
            uri = Uri.parse(facebook)
        }

        /*
         * start the intent
         */
        val intent = Intent(Intent.ACTION_VIEW, uri)
        ContextCompat.startActivity(requireContext(), Intent.createChooser(intent, null), null)
    }


    /**
     * check if the user has the current author its alerts
     *
     */
    fun setRegisterAlerts() {

        // get the saved tags for article contents
        val allAuthorKeys =
            Preferences.getInstance().getStringSetPreference("pushAuthors")

        // Alert registrations are stored as "id##name"; both parts must match, so a renamed author
        // is not recognised as already registered.
        if (allAuthorKeys != null && allAuthorKeys.contains(authorId + "##" + authorName)) {
            isAuthorAlreadyReg = true
        }

        alertState.value = isAuthorAlreadyReg
    }


    /**
     * handle with author alerts
     *
     */
    fun doRegister() {
        var toastTitle: String = ""
        var toastText: String = ""

        val allAuthorKeys = Preferences.getInstance().getStringSetPreference("pushAuthors") ?: HashSet()

        // With a null id this builds "null##name", which is never blank, so the trim check below
        // always passes.
        val thisAuthorKey: String = authorId + "##" + authorName

        if (isAuthorAlreadyReg) {
            isAuthorAlreadyReg = false
            // The set from preferences is changed in place; with no saved set a new empty set is
            // used and written back.
            allAuthorKeys?.remove(thisAuthorKey)

            toastTitle = getString(R.string.author_alerts_remove_toast_title)
            toastText = getString(R.string.author_alerts_remove_toast_text) + " " + authorName
        } else {
            if (thisAuthorKey.trim { it <= ' ' } != "") {
                isAuthorAlreadyReg = true
                allAuthorKeys?.add(thisAuthorKey)

                toastTitle = getString(R.string.author_alerts_register_toast_title)
                toastText = getString(R.string.author_alerts_register_toast_text) + " " + authorName
            }
        }

        // The key is removed before it is written again so the edited set is stored as new rather
        // than compared with the stored instance.
        Preferences.getInstance().removeVal("pushAuthors")
        Preferences.getInstance().setStringSetPreference("pushAuthors", allAuthorKeys)

        // When the key is blank the toast is shown with empty title and text.
        Utils.showAuthorToast(requireActivity(), toastTitle, toastText)
        alertState.value = isAuthorAlreadyReg
    }


    /**
     * open the search Article page
     *
     * @param article
     */
    fun openSearchArticle(article: Article?) {
        try {
            val articlesList = dataAuthorState.value?.articles
            // The list is handed over through the controller rather than the bundle; the pager
            // reads it back using the position.
            MainController.getInstance().setArticlesListForIntent(articlesList)

            // pass the position, source screen and referrer to the next fragment
            val bundleArgs = Bundle()
            if (articlesList != null)
                // Position is -1 when the article is not in the list, and null when the author has
                // no articles loaded.
                bundleArgs.putSerializable("position", articlesList.indexOf(article))
            else
                bundleArgs.putSerializable("position", null)
            bundleArgs.putSerializable("from", resources.getString(R.string.search_results))
            bundleArgs.putSerializable("referrerUrl", "http://www.news-site.example/writer-page")

            // A missing nav host makes this cast throw, and the catch then skips navigation.
            val navHost = activity?.supportFragmentManager?.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            val navController = navHost.navController
            navController.navigate(R.id.action_global_articlePagerFragment, bundleArgs)

        } catch (e: Exception) {/*nothing*/
        }

    }


    // ************************************************************************************************************//
    //                                          Registration Section
    // ************************************************************************************************************//

    /**
     * This method registers the screen with the analytics sdk's
     */
    fun sdkRegister() {
        val params = Bundle()
        params.putString(FirebaseAnalyticsCustomParams.Param.screen_name, getString(R.string.firebase_screen_author) + " - " + authorName)
        Utils.firebaseAnalytics(requireContext(), FirebaseAnalyticsCustomParams.Event.view_screen, params)
        Utils.analyticsRegistration(requireContext(), getString(R.string.analytics_screen_author) + " - " + authorName)

        /*
         * CHARTBEAT
         */
        val authorParamForChartbeat = Utils.getIdForChartbeat(authorPath, getString(R.string.tm_host) + "/")
        // Chartbeat gets the path-derived id when one can be built, otherwise the screen title is
        // used as both id and title.
        if (authorParamForChartbeat != null)
            Utils.chartBeatRegistration(requireContext(), authorParamForChartbeat, getString(R.string.analytics_screen_author) + " - " + authorName)
        else
            Utils.chartBeatRegistration(requireContext(), getString(R.string.analytics_screen_author) + " - " + authorName, getString(R.string.analytics_screen_author) + " - " + authorName)

        Utils.kilkayaRegistration(requireContext(), args.url, getString(R.string.analytics_screen_author) + " - " + authorName, "section")
    }


    /**
     * send information to bi analytics
     *
     */
    fun sendBiActionRequest() {
        try {

            val fromId = args.fromArticleId ?: null
            val fromUrl = args.fromArticleUrl ?: null


            val analytics = AnalyticsHub.getInstance()
            // Source is the article the user came from and destination is this author; all listed
            // mandatory keys besides category and action are given fixed values.
            analytics?.action(
                null, // event category key, mandatory
                null, // event action key, mandatory
                Utils.BI_ACTION_ARTICLE_PAGE_AUTHOR, // server action (press, impression, pause, etc), mandatory
                null, // server action value, optional
                fromId, // source article id, optional
                null, // source article author, optional
                authorId, // destination article id, optional
                authorName, // destination article author, optional
                null, // modal type, optional
                null, // modal state (on,off), optional
                "writer byline", // event placement key, mandatory
                "content", // event object type key, mandatory
                null, // pagekey, optional
                null, // event number, optional
                null, // event index, optional
                null, // item id, optional
                null, // asset url, optional
                "Article", // destination screen type, mandatory
                null, // source page url, optional
                fromUrl, // referrer page url, optional
                null, // object key, optional
                null, // transaction id, optional
                null, // transaction price, optional
                null, // transaction currency, optiona
            )

        } catch (_: Exception) {

        }
    }

    companion object {
        const val EXTRA_AUTHOR_ID = "authorId"
        const val EXTRA_URL = "url"
        const val EXTRA_FROM_ARTICLE_ID = "fromArticleId"
        const val EXTRA_FROM_ARTICLE_URL = "fromArticleUrl"
        private const val TAG = "AuthorFragment"
    }

}
