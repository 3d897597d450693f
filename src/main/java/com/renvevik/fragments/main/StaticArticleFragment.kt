package com.renvevik.fragments.main

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.navigation.fragment.navArgs
import com.obradex.R
import com.obradex.databinding.ActivityStaticArticleBinding
import com.renvevik.util.Utils

/**
 * Shows a static article page, whose address the arguments give, in a web view of its own.
 */
class StaticArticleFragment : GlobalFragment() {

    private val args: StaticArticleFragmentArgs by navArgs()
    private var _binding: ActivityStaticArticleBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ActivityStaticArticleBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.close.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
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
