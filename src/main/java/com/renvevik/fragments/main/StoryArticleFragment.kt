package com.renvevik.fragments.main

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.navigation.fragment.navArgs
import com.obradex.R
import com.obradex.databinding.ActivityStoryArticleBinding
import com.renvevik.util.Utils

/**
 * Shows a story article page, whose address the arguments give, in a web view of its own.
 */
class StoryArticleFragment : GlobalFragment() {

    private val args: StoryArticleFragmentArgs by navArgs()
    private var _binding: ActivityStoryArticleBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ActivityStoryArticleBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.articlePageStatusBarSpacer.layoutParams.height = Utils.getStatusBarHeight(context)
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.domStorageEnabled = true
        binding.webview.webViewClient = WebViewClient()
        args.url?.let { url ->
            // The page is asked for its dark version when the app is dark
            val urlToLoad = if (Utils.needToActivateDarkMode(context))
                url + (if (url.contains("?")) "&" else "?") + getString(R.string.open_article_darkmode_param)
            else url
            binding.webview.loadUrl(urlToLoad, mapOf("ismobileapp" to "true"))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
