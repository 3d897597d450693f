/*
 * Shows a web page in a WebView using the optional url and title from the navigation arguments,
 * with JavaScript and DOM storage on, two custom request headers and an optional dark-mode query
 * parameter. A WebViewClient catches mailto, phone and WhatsApp links and three in-app routes, and
 * starts activities for them instead of loading them in place. MyWebChromeClient handles page file
 * pickers by storing the WebView callback in NewMainActivity's mUploadMessage and starting a
 * chooser on the activity with FILECHOOSER_RESULTCODE. setWebChromeClient builds another path
 * through FileChooserDelegate, which first requires storage and camera permissions. onResume calls
 * Utils.addCookie each time the fragment resumes.
 */
package com.tm.fragments.main

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.app.ActivityCompat
import androidx.navigation.fragment.navArgs
import com.renvevik.util.BrowseFilesDelegate
import com.renvevik.util.CameraCaptureDelegate
import com.evmevex.R
import com.evmevex.databinding.FragmentWebviewBinding
import com.tm.activities.NewMainActivity
import com.tm.activities.SettingsActivity
import com.tm.activities.SubPurchaseActivity
import com.tm.fragments.login.PreLoginFragment
import com.tm.util.Utils
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

class GeneralWebViewFragment : GlobalFragment() {
    private lateinit var webView: WebView
    private var _binding: FragmentWebviewBinding? = null
    /**
     * Valid only after onCreateView assigns _binding; any earlier access throws
     * NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Read lazily from the fragment's arguments Bundle through
     * GeneralWebViewFragmentArgs.fromBundle.
     */
    private val args by navArgs<GeneralWebViewFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater, container:ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentWebviewBinding.inflate(inflater, container, false)
        setHeaderSizeAndPadding(binding.webviewPageLayout, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        webView = binding.webview
        webView.settings.javaScriptEnabled = true
        // Clears form data, history and cache, with disk files included because of true, so each
        // opening starts without this WebView's earlier page state.
        webView.clearFormData()
        webView.clearHistory()
        webView.clearCache(true)
        webView.settings.setDatabaseEnabled(true)
        webView.settings.domStorageEnabled = true

        val url = args.url
        val title = args.title

        // A null title leaves the layout's own text in place.
        if (title != null) {
            binding.title.text = title
        }

        // With a null url nothing is loaded and neither client is installed, so the WebView stays
        // blank.
        if (url != null) {
            // These headers go only with the first loadUrl request; pages reached later by
            // following links do not carry them.
            val headers: MutableMap<String, String> = HashMap()
            headers["ismobileapp"] = "true"
            headers["platform"] = "app"

            val progressDialog = Utils.getProgressDialog(context)
            progressDialog.show()
            val handler = Handler(Looper.getMainLooper())
            // The dialog is closed after a fixed 2 seconds, whatever the page's load state. The
            // isShowing check skips a dialog that is already gone, and any exception from cancel
            // is ignored.
            handler.postDelayed({
                if (progressDialog != null && progressDialog.isShowing) {
                    try {
                        progressDialog.cancel()
                    } catch (ignore: Exception) {
                    }
                }
            }, 2000L)

            val updatedUrl = if (Utils.needToActivateDarkMode(context)) {
                val separator = if (url.contains("?")) "&" else "?"
                "$url${separator}${requireContext().resources.getString(R.string.open_article_darkmode_param)}"
            } else url

            webView.loadUrl(updatedUrl, headers)

            webView.webViewClient = object : WebViewClient() {
                // Returning true stops the WebView from loading the URL; false lets it load in
                // place. The checks run in order, so a URL that matches several of them is handled
                // by the first match.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    // Handle mailto: links
                    if (url.startsWith("mailto:")) {
                        try {
                            requireContext().startActivity(
                                Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            )
                        } catch (e: Exception) {
                        }
                        return true
                    }

                    // Handle phone and WhatsApp links
                    if (url.startsWith("tel:") ||
                        url.startsWith("whatsapp:") ||
                        url.contains("wa.me")) {
                        // "wa.me" is matched anywhere in the URL, so an ordinary https link to
                        // that host also leaves the WebView through ACTION_VIEW.
                        val viewIntent = Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse(url)
                        }
                        // Like the mailto branch, an exception here, such as
                        // ActivityNotFoundException when no app handles the link, is ignored.
                        try {
                            startActivity(viewIntent)
                        } catch (e: Exception) {
                        }
                        return true
                    }

                    // The match is a plain substring match anywhere in the URL. The intent passes
                    // PreLoginFragment's class name under the loadFragmentClassName extra.
                    if (url.contains("login.obradex")) {
                        try {
                            val intent = Intent(context, SettingsActivity::class.java)
                            intent.putExtra(
                                "loadFragmentClassName",
                                PreLoginFragment::class.java.name
                            )
                            // The activity starts before the cast to Activity runs. If the cast
                            // fails, the catch only loses the fade transition.
                            context?.startActivity(intent)
                            (context as Activity).overridePendingTransition(
                                R.anim.fade_in,
                                R.anim.fade_out
                            )
                        } catch (e: Exception) {
                        }
                        return true
                    } else if (url.contains("/app-settings")) {
                        try {
                            val intent = Intent(context, SettingsActivity::class.java)
                            context?.startActivity(intent)
                            (context as Activity).overridePendingTransition(
                                R.anim.fade_in,
                                R.anim.fade_out
                            )
                        } catch (e: Exception) {
                        }
                        return true
                    } else if (url.contains("/app-purchase-page")) {
                        // This branch uses requireContext and the fragment's own startActivity,
                        // and passes pageType "contact_us".
                        try {
                            val intent = Intent(requireContext(), SubPurchaseActivity::class.java)
                            intent.putExtra("pageType", "contact_us")
                            startActivity(intent)
                            activity?.overridePendingTransition(
                                R.anim.slide_right_in,
                                R.anim.slide_left_out
                            )
                        } catch (e: Exception) {
                        }
                        return true
                    }
                    // Any URL that matches none of the checks above loads normally inside the
                    // WebView.
                    return false
                }
            }
            webView.webChromeClient = MyWebChromeClient()
        }
    }

    override fun onResume() {
        super.onResume()
        // This also runs when the user returns from the activities launched by the link handlers
        // above.
        Utils.addCookie(activity)
    }

    inner class MyWebChromeClient : WebChromeClient() {
        /**
         * Before storing the new callback, any earlier callback gets null so its pending request
         * ends. Both casts throw ClassCastException if the host activity is not NewMainActivity.
         * Returning true tells the WebView that the app now owns filePathCallback.
         */
        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            // Cancel any pending upload before starting a new one
            (activity as NewMainActivity).mUploadMessage?.onReceiveValue(null)

            (activity as NewMainActivity).mUploadMessage = filePathCallback
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "*" + "/" + "*"
            // The request is started on the activity, not the fragment, so the result reaches the
            // activity's onActivityResult with request code 20.
            activity?.startActivityForResult(
                Intent.createChooser(intent, "File Chooser"), FileChooserDelegate.FILECHOOSER_RESULTCODE
            )
            return true
        }
    }

    /**
     * The returned client wraps the page's params but forces multiple selection, image MIME types
     * and capture. It keeps the page's title, filename hint and createIntent. If permissions are
     * missing it requests them and returns false, so the WebView drops this request and the
     * callback is not kept.
     */
    fun setWebChromeClient(fileChooserDelegate: FileChooserDelegate): WebChromeClient {
        return object : WebChromeClient() {

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                return if (verifyStoragePermissions(FileChooserDelegate.FILECHOOSER_RESULTCODE)) {
                    (fileChooserDelegate.onShowFileChooser(filePathCallback, object : WebChromeClient.FileChooserParams() {
                        override fun getMode(): Int = FileChooserParams.MODE_OPEN_MULTIPLE

                        override fun getAcceptTypes(): Array<String> = arrayOf("image/*")

                        override fun isCaptureEnabled(): Boolean = true

                        override fun getTitle(): CharSequence? = fileChooserParams.title

                        override fun getFilenameHint(): String? = fileChooserParams.filenameHint

                        override fun createIntent(): Intent {
                            return fileChooserParams.createIntent()
                        }
                    }))
                } else false
            }

        }
    }

    /**
     * Returns true only when all three permissions are granted. If activity is null, each check
     * gives null, which is not PERMISSION_GRANTED, so the result is false and no request is made.
     */
    fun verifyStoragePermissions(requestCode: Int): Boolean {
        val permission1 = activity?.let {
            ActivityCompat.checkSelfPermission(
                it,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
        val permission2 = activity?.let {
            ActivityCompat.checkSelfPermission(
                it,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
        val permissionCamera = activity?.let {
            ActivityCompat.checkSelfPermission(
                it,
                Manifest.permission.CAMERA
            )
        }
        return if ((permission1 != PackageManager.PERMISSION_GRANTED) || (permission2 != PackageManager.PERMISSION_GRANTED) || permissionCamera != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            activity?.let {
                ActivityCompat.requestPermissions(
                    it,
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    ),
                    requestCode
                )
            }
            false
        } else {
            true
        }
    }

    /**
     * Stores the WebView callback and opens one chooser with file browsing as the main intent and
     * the camera intent as an extra option. context must be an Activity, or the cast in
     * openChooser throws.
     */
    class FileChooserDelegate (val context: Context) : CoroutineScope {
        private var uploadCallback: ValueCallback<Array<Uri>>? = null

        private val browseFilesDelegate = BrowseFilesDelegate(context)
        private val cameraCaptureDelegate = CameraCaptureDelegate(context)

        companion object {
            // Both chooser paths in this file use this request code, so result handling cannot
            // tell them apart by code.
            val FILECHOOSER_RESULTCODE = 20
        }

        fun onShowFileChooser(filePathCallback: ValueCallback<Array<Uri>>, params: WebChromeClient.FileChooserParams): Boolean {
            // A new request replaces any callback already stored here.
            uploadCallback = filePathCallback
            openChooser(params)

            return true
        }

        private fun openChooser(params: WebChromeClient.FileChooserParams) {
            val intentCamera = cameraCaptureDelegate.buildIntent(params)
            val intentFiles = browseFilesDelegate.buildIntent(params)
            // When cameraCaptureDelegate returns null, this array is empty and the chooser offers
            // only the file-browsing intent.
            val alternativeIntents = arrayOf(intentCamera).filterNotNull().toTypedArray()

            val intentChooser = Intent(Intent.ACTION_CHOOSER).apply {
                putExtra(Intent.EXTRA_INTENT, intentFiles)
                putExtra(Intent.EXTRA_TITLE, params.title)
                putExtra(Intent.EXTRA_INITIAL_INTENTS, alternativeIntents)
            }

            (context as Activity).startActivityForResult(Intent.createChooser(intentChooser, "File Chooser"), FILECHOOSER_RESULTCODE)
        }

        override val coroutineContext: CoroutineContext
            get() = TODO("Not yet implemented")
    }
}
