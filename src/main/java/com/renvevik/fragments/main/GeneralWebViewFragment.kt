/*
 * Shows a web page in a WebView, taking its URL and title from navigation arguments, and sends
 * certain link taps to native screens or other apps instead of loading them. onCreateView inflates
 * the binding and pads the header. onViewCreated then clears the WebView's stored data, loads the
 * URL with an extra header and an optional dark-mode parameter, and installs a WebViewClient that
 * intercepts links, plus MyWebChromeClient for uploads. MyWebChromeClient hands the upload
 * callback to the host NewMainActivity and opens a system chooser under FILECHOOSER_RESULTCODE, so
 * that activity's result handling has to deliver the chosen files. onResume calls Utils.addCookie
 * each time the fragment returns to the foreground.
 */
package com.renvevik.fragments.main

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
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
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obradex.R
import com.obradex.databinding.FragmentWebviewBinding
import com.renvevik.activities.LoginActivity
import com.renvevik.activities.NewMainActivity
import com.renvevik.activities.SettingsActivity
import com.renvevik.activities.SubPurchaseActivity
import com.renvevik.ui.login.LoginScreenNavigation
import com.renvevik.util.BrowseFilesDelegate
import com.renvevik.util.CameraCaptureDelegate
import com.renvevik.util.Utils
import kotlinx.coroutines.CoroutineScope
import java.util.Locale
import kotlin.coroutines.CoroutineContext

class GeneralWebViewFragment : GlobalFragment() {

    private val args: GeneralWebViewFragmentArgs by navArgs()
    private var _binding: FragmentWebviewBinding? = null
    private var webView: WebView? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        _binding = FragmentWebviewBinding.inflate(inflater, container, false)
        val rootView: View = binding.root

        setHeaderSizeAndPadding(binding.webviewPageLayout, false)
        // On API 35 and above this overwrites all four paddings set on the line before: the top
        // becomes the status-bar height and the other sides become zero.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            binding.webviewPageLayout.setPadding(0, Utils.getStatusBarHeight(context), 0, 0)
        }

        return rootView
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        webView = binding.webview
        webView?.let {
            it.settings.javaScriptEnabled = true
            // Form data, history and cache are cleared before each load, and clearCache(true) also
            // removes disk-cached files, so the page opens without data left by earlier visits.
            it.clearFormData()
            it.clearHistory()
            it.clearCache(true)
            it.settings.databaseEnabled = true
            it.settings.domStorageEnabled = true

            val url = args.url
            val title= args.title
            title?.let { t ->
                binding.title.text = t
            }

            url?.let { u ->
                val headers: MutableMap<String, String> = HashMap()
                // The header is passed only to this one loadUrl call and is not added to later
                // navigations inside the page.
                headers["ismobileapp"] = "true"

                val progressDialog = Utils.getProgressDialog(context)
                progressDialog.show()

                // The dialog is cancelled after a fixed 2000 ms, whether or not the page has
                // finished loading. Exceptions from cancel, such as one raised after the window is
                // gone, are ignored.
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    if (progressDialog != null && progressDialog.isShowing) {
                        try {
                            progressDialog.cancel()
                        } catch (_: Exception) {
                        }
                    }
                }, 2000)

                var urlToLoad = u

                // A URL that already has a query gets the parameter after '&', and any other URL
                // gets it after '?'. For example, "page?id=1" becomes "page?id=1&" followed by the
                // parameter, and "page" becomes "page?" followed by the parameter.
                if (Utils.needToActivateDarkMode(context)) {
                    urlToLoad += (if (u.contains("?"))
                        "&"
                    else
                        "?") + requireContext().resources.getString(R.string.open_article_darkmode_param)
                }

                it.loadUrl(urlToLoad, headers)
                it.webViewClient = object : WebViewClient() {
                    // The checks run in order and the first match wins, so a URL containing both
                    // "/app-settings" and "closewebview" opens settings and the fragment stays
                    // open. Returning true stops the WebView from loading the URL, and false lets
                    // it load.
                    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {

                        return if (url.startsWith("mailto:")) {
                            try {
                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                requireContext().startActivity(intent)
                            } catch (_: Exception) {
                            }

                            true
                        } else if (url.startsWith("tel:") || url.startsWith("whatsapp:") || url.contains("wa.me")) {
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse(url)
                            try {
                                startActivity(intent)
                            } catch (_: Exception) {
                            }

                            true
                        } else if (url.contains(getString(R.string.login_link_prefix))) {
                            try {
                                val intent = Intent(requireContext(), LoginActivity::class.java)
                                val bundle = Bundle()
                                bundle.putString("screen_name", LoginScreenNavigation.PreLogin.route)
                                intent.putExtras(bundle)
                                startActivity(intent)
                                requireActivity().overridePendingTransition(
                                    R.anim.fade_in,
                                    R.anim.fade_out
                                )
                            } catch (_: Exception) {

                            }

                            true
                        } else if (url.contains("/app-settings")) {

                            try {
                                val intent = Intent(context, SettingsActivity::class.java)
                                context?.startActivity(intent)
                                (context as Activity).overridePendingTransition(
                                    R.anim.fade_in,
                                    R.anim.fade_out
                                )
                            } catch (_: Exception) {

                            }

                            true
                        } else if (url.contains("/app-purchase-page")) {

                            try {
                                startActivity(Intent(requireContext(), SubPurchaseActivity::class.java))
                                activity?.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out)
                            } catch (_: Exception) {

                            }

                            true
                        } else if (url.lowercase(Locale.getDefault()).contains("closewebview")) {

                            findNavController().popBackStack()
                            true
                        } else {

                            false
                        }
                    }
                }
                it.webChromeClient = MyWebChromeClient()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so cookies are added again after returning
        // from the login, settings or purchase screens.
        Utils.addCookie(activity)
    }

    fun setWebChromeClient(fileChooserDelegate: FileChooserDelegate): WebChromeClient {
        return object : WebChromeClient() {
            override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri?>?>, fileChooserParams: FileChooserParams): Boolean {
                return if (verifyStoragePermissions(FileChooserDelegate.FILECHOOSER_RESULTCODE)) {
                    fileChooserDelegate.onShowFileChooser(filePathCallback, object : FileChooserParams() {
                        override fun getAcceptTypes(): Array<String> {
                            return arrayOf("image/*")
                        }

                        override fun isCaptureEnabled(): Boolean {
                            return true
                        }

                        override fun getTitle(): CharSequence? {
                            return fileChooserParams.title
                        }

                        override fun getFilenameHint(): String? {
                            return fileChooserParams.filenameHint
                        }

                        override fun createIntent(): Intent {
                            return fileChooserParams.createIntent()
                        }

                        override fun getMode(): Int {
                            return MODE_OPEN_MULTIPLE;
                        }
                    })
                } else {
                    false
                }
            }
        }
    }

    /**
     * Returns true only when write, read and camera permissions are all granted. If the fragment
     * has no activity, all three checks give null, which is not PERMISSION_GRANTED, so it returns
     * false without requesting anything.
     */
    fun verifyStoragePermissions(requestCode: Int): Boolean {
        val writePermission = activity?.let {
            ActivityCompat.checkSelfPermission(it, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        val readPermission = activity?.let {
            ActivityCompat.checkSelfPermission(it, Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        val cameraPermission = activity?.let {
            ActivityCompat.checkSelfPermission(it, Manifest.permission.CAMERA)
        }

        // If any of these permissions is missing, request the External Storage Permissions
        if (
            writePermission != PackageManager.PERMISSION_GRANTED ||
            readPermission != PackageManager.PERMISSION_GRANTED ||
            cameraPermission != PackageManager.PERMISSION_GRANTED
        ) {
            activity?.let {
                // The camera permission, also required for a true result, is requested with the
                // two storage permissions.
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

            return false
        }
        return true
    }

    /**
     * The browse intent is the chooser's main target and the camera intent, if any, is offered
     * alongside it. The chooser is started on the context cast to Activity, so the context must be
     * an Activity.
     */
    class FileChooserDelegate(val context: Context) : CoroutineScope {

        private var uploadCallback: ValueCallback<Array<Uri?>?>? = null
        private val browseFilesDelegate: BrowseFilesDelegate = BrowseFilesDelegate(context)
        private val cameraCaptureDelegate: CameraCaptureDelegate = CameraCaptureDelegate(context)

        fun onShowFileChooser(filePathCallback: ValueCallback<Array<Uri?>?>, params: WebChromeClient.FileChooserParams): Boolean {
            // A new request replaces any callback stored from an earlier one.
            this.uploadCallback = filePathCallback
            openChooser(params)
            return true
        }

        private fun openChooser(params: WebChromeClient.FileChooserParams) {
            val cameraIntent = cameraCaptureDelegate.buildIntent(params)
            val browseIntent = browseFilesDelegate.buildIntent(params)
            // listOfNotNull drops a null camera intent, which leaves EXTRA_INITIAL_INTENTS as an
            // empty array.
            val intents = listOfNotNull(cameraIntent).toTypedArray()

            val chooserIntent = Intent(Intent.ACTION_CHOOSER)
            chooserIntent.putExtra(Intent.EXTRA_INTENT, browseIntent)
            chooserIntent.putExtra(Intent.EXTRA_TITLE, params.title)
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents)

            (context as Activity).startActivityForResult(
                Intent.createChooser(chooserIntent, "File Chooser"),
                FILECHOOSER_RESULTCODE
            )
        }

        override val coroutineContext: CoroutineContext
            get() = TODO("Not yet implemented")

        companion object {
            // The same request code is used by MyWebChromeClient, so one result handler in the
            // activity receives both kinds of request.
            val FILECHOOSER_RESULTCODE = 20
        }
    }

    inner class MyWebChromeClient : WebChromeClient() {
        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            // Any callback still pending is answered with null, meaning cancelled, before the new
            // one is stored, so the earlier request is closed. Both casts need the host activity
            // to be a NewMainActivity.
            val mUploadMessage = (activity as NewMainActivity).mUploadMessage
            mUploadMessage?.onReceiveValue(null)
            (activity as NewMainActivity).mUploadMessage = filePathCallback
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            // Any MIME type is accepted, and the accept types in fileChooserParams are not read.
            intent.type = "*/*"
            activity?.startActivityForResult(
                Intent.createChooser(intent, "File Chooser"),
                FileChooserDelegate.FILECHOOSER_RESULTCODE
            )
            return true
        }
    }
}
