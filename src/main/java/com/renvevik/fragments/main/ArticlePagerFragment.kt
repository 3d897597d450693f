package com.renvevik.fragments.main

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.obradex.databinding.FragmentArticlePagerBinding
import com.renvevik.adapters.ArticlePageAdapter
import com.renvevik.controller.MainController
import com.renvevik.controller.Preferences
import com.renvevik.custom.CustomViewPager
import com.renvevik.fragments.OpenArticleFragment
import com.renvevik.objects.Article
import com.renvevik.util.PurchaseUtil
import com.renvevik.util.SharingUtil
import com.renvevik.util.Utils
import com.renvevik.util.bubblelib.BubbleView
import com.renvevik.viewmodel.OffersViewModel

/**
 * The article pages: a pager of OpenArticleFragment pages over the list of articles that was
 * opened (MainController's list for the intent), or the single article a push or link names. The
 * pages reach the shared header, the pager and billing through this fragment.
 */
class ArticlePagerFragment : GlobalFragment(), PurchasesUpdatedListener {

    private val args: ArticlePagerFragmentArgs by navArgs()
    private var _binding: FragmentArticlePagerBinding? = null
    private val binding get() = _binding!!
    private var authorTooltipShown = false
    private var bubbleView: BubbleView? = null
    private val offersViewModel by viewModels<OffersViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentArticlePagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.articlePageStatusBarSpacer.layoutParams.height = Utils.getStatusBarHeight(context)
        binding.back.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        // The header's share, gift and reading list icons act on the page the pager shows
        binding.shareIcon.setOnClickListener { currentPage()?.let { Utils.urlShare(requireActivity(), it.shareTitle, it.shareUrl, null) } }
        binding.giftIcon.setOnClickListener { currentPage()?.let { SharingUtil.giftShare(it, offersViewModel, it.shareUrl.orEmpty(), it.shareTitle.orEmpty(), it.curArticleId) } }
        binding.readingListIcon.setOnClickListener { currentPage()?.onClickReadingList() }
        // A push, a link or a single teaser opens just that article
        val single = args.isSingle == "true" || args.pushArticleId != null && MainController.getInstance().articlesListForIntent.isNullOrEmpty()
        val articles: ArrayList<Article> = if (single) ArrayList() else ArrayList(MainController.getInstance().articlesListForIntent ?: ArrayList())
        binding.articleViewPager.adapter = ArticlePageAdapter(
            childFragmentManager, requireContext(), this, articles, args.from,
            Preferences.getInstance().isLoggedIn(), if (single) args.pushArticleId else null, null,
            args.isDeepLinking, args.isFromTeaserLink, args.referrerUrl, args.blogItems, args.isOpen
        )
        if (!single) binding.articleViewPager.currentItem = args.position
        setPagerTopPadding(getHeaderPxHeight())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearFullScreen()
        _binding = null
    }

    fun getPager(): CustomViewPager = binding.articleViewPager

    private fun currentPage() = (binding.articleViewPager.adapter as? ArticlePageAdapter)?.currentFragment as? OpenArticleFragment

    fun getHeaderView(): View = binding.articlePageHeader

    fun getStatusBarSpacerView(): View = binding.articlePageStatusBarSpacer

    fun getBackBotton(): View = binding.back

    fun getRlistImageView(): ImageView = binding.readingListIcon

    fun getBubbleView(): BubbleView? = bubbleView

    fun getHeaderPxHeight(): Int = binding.articlePageHeader.height.takeIf { it > 0 } ?: binding.articlePageHeader.layoutParams.height.coerceAtLeast(0)

    fun getIfAuthorTooltipShown(): Boolean = authorTooltipShown

    fun setAuthorTooltipShown(shown: Boolean) {
        authorTooltipShown = shown
    }

    fun setPagerTopPadding(px: Int) {
        binding.articleViewPager.setPadding(0, px, 0, 0)
    }

    /** Slides the pages up when the header hides (true) and back down when it shows. */
    fun animatePagerTopPadding(up: Boolean) {
        val from = binding.articleViewPager.paddingTop
        val to = if (up) 0 else getHeaderPxHeight()
        ValueAnimator.ofInt(from, to).apply {
            duration = 250
            addUpdateListener { _binding?.let { b -> b.articleViewPager.setPadding(0, it.animatedValue as Int, 0, 0) } }
            start()
        }
    }

    fun setFullScreen() {
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    fun clearFullScreen() {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    /** Starts the purchase of the product a page asked for. */
    fun activateBilling(productName: String, oldProductId: String?) {
        PurchaseUtil.purchaseProduct(productName, this, oldProductId)
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        Utils.onPurchaseResult(requireActivity(), billingResult.responseCode, purchases)
    }
}
