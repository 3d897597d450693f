/*
 * Shows a web page in an embedded WebView, taking its title and URL from the launching intent's
 * extras, and sends some links out to native screens or other apps. onCreate sets up the WebView
 * and loads the URL with extra headers, adding a dark-mode query parameter when needed. It then
 * installs a client that intercepts navigation. File uploads go through MyWebChromeClient, which
 * stores the page's callback in mUploadMessage and opens a system chooser; onActivityResult later
 * delivers the chosen URI and clears the callback. The header back button and system back both use
 * goBack, which walks WebView history before closing the activity.
 */
package com.tm.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.evmevex.R
import com.tm.fragments.login.PreLoginFragment
import com.tm.util.Utils
import java.util.Locale

class WebViewActivity : BottomMenuLayoutActivity() {
	/**
	 * Request code shared by onShowFileChooser and onActivityResult so the chooser's result can be
	 * recognized.
	 */
	val FILECHOOSER_RESULTCODE = 20
	/**
	 * The page's pending upload callback, set from a chooser launch until its result arrives.
	 */
	var mUploadMessage: ValueCallback<Array<Uri>>? = null
	private lateinit var webView: WebView

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setContentView(R.layout.activity_webview)
		setHeaderSizeAndPadding(false)

		setBack()

		// Force-unwrapped, so starting this activity with no extras throws here.
		val extras = intent.extras!!

		findViewById<TextView>(R.id.page_title).text = extras.getString("title")

		webView = findViewById(R.id.webview)
		webView.settings.javaScriptEnabled = true
		webView.clearFormData()
		webView.clearHistory()
		webView.clearCache(true)
		webView.settings.databaseEnabled = true
		webView.settings.domStorageEnabled = true
		// This plain client stays only when no url extra is given; otherwise it is replaced by
		// MyWebChromeClient at the end of the url block.
		webView.webChromeClient = WebChromeClient()

		Utils.addCookie(this)

		// Everything below runs only when a url extra exists; without one the WebView loads
		// nothing.
		extras.getString("url")?.let {
			val additionalHttpHeaders: MutableMap<String, String> = HashMap()
			additionalHttpHeaders["ismobileapp"] = "true"
			additionalHttpHeaders["platform"] = "app"

			val pd = Utils.getProgressDialog(this)
			pd!!.show()
			val h = Handler(Looper.getMainLooper())
			// Dismiss the loading dialog after two seconds
			h.postDelayed({
				if (pd != null && pd.isShowing) {
					try {
						pd.cancel()
					} catch (err: Exception) {
					}
				}
			}, 2000)

			var st = it
			if (Utils.needToActivateDarkMode(this)) {
				st = if (st.contains("?")) "$st&" + resources.getString(R.string.open_article_darkmode_param) else (st + "?" + resources.getString(R.string.open_article_darkmode_param))
			}

			webView.loadUrl(st, additionalHttpHeaders)
			webView.webViewClient = object : WebViewClient() {
				// Returning true stops the WebView from loading the URL, and false lets it load in
				// place. Checks run in order, so a URL matching several patterns takes the first
				// matching branch.
				override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
					// Phone and messaging links are handed to the system. If starting the intent
					// fails, the exception is swallowed and the WebView still does not navigate.
					if (url.startsWith("tel:") || url.startsWith("whatsapp:") || url.contains("wa.me")) {
						val tel = Intent(Intent.ACTION_VIEW)
						tel.data = Uri.parse(url)
						try {
							startActivity(tel)
						} catch (e: Exception) {
						}
						return true
					} else
						if (url.contains("login.themarker")) {
							try {
								val intent = Intent(this@WebViewActivity, SettingsActivity::class.java)
								// SettingsActivity is told by class name to open the pre-login
								// screen.
								intent.putExtra("loadFragmentClassName", PreLoginFragment::class.java.name)
								startActivity(intent)
								overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
							} catch (e: Exception) {
							}
							return true
						} else if (url.contains("/app-settings")) {
							try {
								val intent = Intent(this@WebViewActivity, SettingsActivity::class.java)
								startActivity(intent)
								overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
							} catch (e: Exception) {
							}
							return true
						}  else if (url.contains("/app-purchase-page")) {
							try {
								val intent = Intent(this@WebViewActivity, SubPurchaseActivity::class.java)
								intent.putExtra("pageType", "contact_us")
								startActivity(intent)
								overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out)
							} catch (e: Exception) {
							}
							return true
						} else if (url.lowercase(Locale.getDefault()).contains("closewebview")) {
							finish()
							overridePendingTransition(R.animator.slide_left_in, R.animator.slide_right_out)

							return true
						}
					return false
				}
			}
			webView.webChromeClient = MyWebChromeClient()
		}
	}


	inner class MyWebChromeClient : WebChromeClient() {
		override fun onShowFileChooser(
			webView: WebView,
			filePathCallback: ValueCallback<Array<Uri>>,
			fileChooserParams: FileChooserParams
		): Boolean {
			// An earlier chooser that was never answered gets null first, so the page does not
			// keep waiting on it.
			if (mUploadMessage != null) {
				mUploadMessage!!.onReceiveValue(null)
			}
			mUploadMessage = filePathCallback
			val i = Intent(Intent.ACTION_GET_CONTENT)
			i.addCategory(Intent.CATEGORY_OPENABLE)
			i.type = "*/*"
			startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE)
			// Returning true tells the WebView that the app will answer filePathCallback.
			return true
		}
	}

	private fun goBack() {
		if (webView.canGoBack()) {
			webView.goBack()
		} else {
			finish()
			overridePendingTransition(R.animator.slide_left_in, R.animator.slide_right_out)
		}
	}


	private fun setBack() {
		findViewById<View>(R.id.back).setOnClickListener {
			goBack()
		}
	}


	override fun onBackPressed() {
		goBack()
	}


	override fun onResume() {
		super.onResume()

	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
		super.onActivityResult(requestCode, resultCode, intent)
		if (requestCode == FILECHOOSER_RESULTCODE) {
			// A chooser result with no pending callback is ignored.
			if (null == mUploadMessage) {
				return
			}
			val result: Uri? =
				if (intent == null) null else intent.data
			// When nothing was picked the callback is answered with null.
			mUploadMessage!!.onReceiveValue(if (result != null) arrayOf(result) else null)
			// Cleared so the next chooser starts without a stale callback.
			mUploadMessage = null
		}
	}
}
