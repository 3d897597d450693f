package com.tm.fragments.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evmevex.databinding.FragmentArticlePagerBinding
import com.tm.adapters.ArticlePageAdapter
import com.tm.controller.MainController
import com.tm.controller.Preferences
import com.tm.custom.CustomViewPager

/**
 * Pages through the articles that MainController holds for the opened list (or the one pushed
 * article), starting at the position the navigation arguments give.
 */
class ArticlePagerFragment : GlobalFragment() {

    private var _binding: FragmentArticlePagerBinding? = null
    /**
     * This getter throws between onDestroyView and the next onCreateView. Outside callers use
     * getPager, which returns null then.
     */
    private val binding get() = _binding!!

    fun getPager(): CustomViewPager? = _binding?.articleViewPager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentArticlePagerBinding.inflate(inflater, container, false)
        val args = ArticlePagerFragmentArgs.fromBundle(arguments ?: Bundle())
        // Pages live in the child fragment manager, so they go with this fragment. Passing this
        // lets each page reach the pager.
        binding.articleViewPager.adapter = ArticlePageAdapter(
            childFragmentManager, requireContext(), this,
            MainController.getInstance().articlesListForIntent, args.from,
            Preferences.getInstance().isLoggedIn, args.pushArticleId, null, null,
            args.isDeepLinking, args.referrerUrl
        )
        // The position is set after the adapter so that the page at that index exists.
        binding.articleViewPager.currentItem = args.position
        binding.back.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
