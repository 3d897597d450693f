/*
 * Binds article data to teaser views and routes teaser taps to the matching screen, intent or
 * browser. setupItemViewType12 resolves a themed default image and hands the view to
 * setGlobalTeaserValues, which fills title, date or live badge, author, star rating, image or
 * looping video and background, then installs a click listener that calls onClickArticle.
 * onClickArticle picks a destination from the article's type, link and section name, sending
 * analytics on the way, and hands ordinary articles to setRegularArticleOnclickActions, which
 * stores the list in MainController before navigating to the pager. The companion also holds
 * mutable ratio values, an ad-slot builder, an image sizing helper and two form-field helpers.
 * Many navigation paths cast the Context to Activity or NewMainActivity, so callers must pass an
 * activity context.
 */
package com.renvevik.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.webkit.WebView
import android.widget.ImageSwitcher
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.VideoView

import androidx.core.content.ContextCompat
import androidx.navigation.findNavController

import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.obradex.R
import com.renvevik.activities.GalleryActivity
import com.renvevik.activities.ImageActivity
import com.renvevik.activities.NewMainActivity
import com.renvevik.activities.SpecialOfferFullPageActivity
import com.renvevik.activities.SubPurchaseActivity
import com.renvevik.analytics.AnalyticsHub
import com.renvevik.controller.MainController
import com.renvevik.objects.Article
import com.renvevik.ui.gotoSection
import com.renvevik.ui.gotoWebBrowser

import java.util.ArrayList
import java.util.HashSet

import kotlin.math.roundToInt

import org.apache.commons.lang3.StringUtils

class ViewUtilNew {

    companion object {

        /**
         * Every value in this companion is a var, so any code can change it at runtime and all
         * later readers see the new value.
         */
        var CARD_SIDE_MARGIN_DP = 7

        /**
         * When such a ratio is passed to setWideImageSize it is width divided by height: 1.333f on
         * a 1080-pixel-wide image gives a height of round(1080 / 1.333) = 810.
         */
        var TYPE_10_IMAGE_RATIO = 1.333f
        var TYPE_14_IMAGE_RATIO = 1.333f

        var TYPE_210_IMAGE_RATIO = 1.0f
        var TYPE_410_IMAGE_RATIO = 1.727f

        var TYPE_15_IMAGE_RATIO = 1.75f

        var TYPE_17_IMAGE_RATIO = 1.0f

        var TYPE_20_IMAGE_RATIO = 1.727f

        var TYPE_21_IMAGE_RATIO = 1.3f

        var TYPE_30_IMAGE_RATIO = 0.85f

        var TYPE_41_IMAGE_RATIO = 1.725f

        var TYPE_50_IMAGE_RATIO = 1.333f

        var TYPE_51_IMAGE_RATIO = 1.0f

        /**
         * Names ending in WIDTH_PERCENT hold a fraction between 0 and 1 rather than a
         * width-to-height ratio.
         */
        var TYPE_54_IMAGE_RATIO_WIDTH_PERCENT = 0.3f

        var TYPE_60_IMAGE_RATIO_WIDTH_PERCENT = 0.25f

        var TYPE_90_IMAGE_RATIO = 0.85f

        var TYPE_91_IMAGE_RATIO = 1.0f

        var TYPE_92_IMAGE_RATIO = 1.0f

        var TYPE_93_IMAGE_RATIO = 1.3f

        var TYPE_931_IMAGE_RATIO = 1.3f

        var TYPE_932_IMAGE_RATIO = 1.0f

        var TYPE_933_IMAGE_RATIO = 0.85f

        var TYPE_94_IMAGE_RATIO = 1.0f

        var TYPE_115_IMAGE_RATIO = 1.77f

        var TYPE_122_IMAGE_RATIO = 1.7f

        var TYPE_123_IMAGE_RATIO = 1.0f

        var TYPE_125_IMAGE_RATIO_WIDTH_PERCENT = 0.19f

        var TYPE_172_IMAGE_RATIO = 0.85f

        var TYPE_191_IMAGE_RATIO = 1.0f

        var TYPE_192_IMAGE_RATIO = 1.77f

        var TYPE_194_TEASER_RATIO_WIDTH_PERCENT = 0.29f
        var TYPE_194_IMAGE_RATIO_WIDTH_PERCENT = 0.122f

        var TYPE_TRIPLE_IMAGE_RATIO_WIDTH_PERCENT = 0.14f

        /**
         * Besides any layout use, this is the default ratio that onClickArticle and
         * sendSubscriptionBannerBiAction report for type 500 banners when the link has no usable
         * "ratio" query parameter; at 2.302 getBannerFeatureByRatio reports it as " Small".
         */
        var TYPE_500_IMAGE_RATIO = 2.302f

        var TYPE_510_IMAGE_RATIO = 0.85f

        var TYPE_600_IMAGE_RATIO = 2.302f

        var TYPE_610_IMAGE_RATIO = 1.0f

        // General Popup
        var GENERAL_POPUP_RATIO = 0.364f

        // General Popup
        var GENERAL_POPUP_TEXT_RATIO = 0.27f

        // Onboarding Reminder
        var ONBOARDING_REMINDER_RATIO = 0.54f

        /**
         * Date pattern of day/month/year with 24-hour hours and minutes, e.g. 05/03/2024 14:07.
         */
        var counterDateFormat = "dd/MM/yyyy HH:mm"

        var TYPE_173_VIDEO_RATIO = 0.56f

        var TYPE_1112_IMAGE_RATIO = 1.828f


        /**
         * Binds a type-12 teaser and records its first impression: the caller owns
         * impressionsIdsSet and must keep the same set across binds for the deduplication by
         * article id to work.
         */
        fun setupItemViewType12(context: Context, view: View, article: Article, allArticlesList: ArrayList<Article>?,
                                typedValue: TypedValue, impressionsIdsSet: HashSet<String>, fromUrl: String?, pageType: String?) {
            // Resolves the theme attribute into the caller's TypedValue; its resourceId then
            // serves as the placeholder and fallback image for this teaser.
            context.theme.resolveAttribute(R.attr.defaultImgDrawableType12, typedValue, true)
            // Flags passed are showExclusive, showImage and showLive on, showCreditDate off, so
            // the date/live block is skipped and the pipe separator stays hidden for this type.
            setGlobalTeaserValues(context, article, allArticlesList, view, null, true,
                    true, true, false, typedValue.resourceId, view, false, fromUrl, pageType)

            // Computed before the id is added to the set, so the impression below is sent only on
            // the first bind of each id.
            val isNewImpression = !impressionsIdsSet.contains(article.id)
            try {
                if (!impressionsIdsSet.contains(article.id)) {
                    impressionsIdsSet.add(article.id!!)
                }
            } catch (e: Exception) {

            }

            try {
                if (isNewImpression) {
                    // The position sent is the article's index in the list, -1 if absent; if
                    // allArticlesList is null the !! throws, the catch swallows it and no
                    // impression is sent.
                    Utils.sendTeaserBiImpression(context, fromUrl, article, pageType, allArticlesList!!.indexOf(article), article.wrapperName)
                    impressionsIdsSet.add(article.id!!)
                }
            } catch (e: Exception) {

            }

        }


        /**
         * Builds a medium-rectangle ad view for a teaser and adds it to the view's dfp_wrapper;
         * the ad stays hidden until it loads, so an empty or failed slot takes no space.
         */
        fun setupItemViewDfp(context: Context?, view: View, article: Article, feedUrl: String?) {
            val viewHolder = CoreViewHolder()

            // Create an ad.
            viewHolder.mAdView = AdManagerAdView(context!!)
            viewHolder.mAdView?.visibility = View.GONE
            viewHolder.mAdView?.setAdSizes(AdSize.MEDIUM_RECTANGLE)
            val adUnitId = article.link?.replace("http:/", "")?.replace("https:/", "")
            if (adUnitId != null)
                viewHolder.mAdView?.adUnitId = adUnitId
            // Non-null cast: the layout must contain a LinearLayout with this id or the call
            // throws.
            val wrapper = view.findViewById(R.id.dfp_wrapper) as LinearLayout
            val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            viewHolder.mAdView?.layoutParams = lp
            wrapper.addView(viewHolder.mAdView)
            // Only onAdLoaded is overridden, so the view becomes visible only after a successful
            // load.
            viewHolder.mAdView?.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    viewHolder.mAdView?.visibility = View.VISIBLE
                }
            }

            // The request is built by Utils from the feed URL and loading starts right after the
            // view is attached to the wrapper.
            val publicherAdRequest = Utils.getPublisherAdRequest(context, feedUrl)

            viewHolder.mAdView?.loadAd(publicherAdRequest)
        }

        /**
         * Fills a teaser layout from an Article: each child view is looked up by id and filled
         * only when present, so one method serves many layouts. The order matters in two places:
         * the date is set before the credit block reads its text for the pipe, and stars, when
         * shown, hide the date afterwards. The holder is local unless passed in, so its references
         * are not kept after the call.
         */
        private fun setGlobalTeaserValues(context: Context, item: Article, articlesDataList: ArrayList<Article>?,
                                          view: View, vViewHolder: CoreViewHolder?, showExclusive: Boolean,
                                          showImage: Boolean, showLive: Boolean, showCreditDate: Boolean, defaultImg: Int,
                                          innerView: View, fromDoubleTeaser: Boolean, referrerUrl: String?, from: String?) {
            var viewHolder = vViewHolder
            if (viewHolder == null) {
                viewHolder = CoreViewHolder()
            }
            // Starts from item.exclusive; a counter title with visible text replaces it below.
            var realExclusive = item.exclusive

            // Hand-written trim of characters up to ' ' from both ends: start moves right past
            // leading blanks, then end moves left past trailing ones. Example: "  Live  " gives
            // start 2, end 5 and txt2 "Live".
            if (item.counter != null && item.counter!!.title != null) {
                val txt = item.counter!!.title
                var start = 0
                var end = txt!!.length - 1
                var foundStart = false

                while (start <= end) {
                    val charToCheck = if (foundStart) end else start
                    val whiteSpace = txt[charToCheck] <= ' '

                    if (!foundStart) {
                        if (!whiteSpace)
                            foundStart = true
                        else
                            start++
                    } else {
                        if (!whiteSpace)
                            break
                        else
                            end--
                    }
                }

                // An empty or all-blank title leaves start past end, so subSequence returns "" and
                // realExclusive keeps the article's own exclusive value.
                val txt2 = txt.subSequence(start, end + 1).toString()
                if (txt2 != "")
                    realExclusive = item.counter!!.title
            }

            // All findViewById lookups here cast to nullable types, so layouts missing a view
            // simply skip that part.
            viewHolder!!.title = view.findViewById(R.id.main_title) as TextView?
            if (viewHolder.title != null) {
                var newText = item.title
                val textColor = TypedValue()

                // The built text is RLM, exclusive label, " | ", RLM, title, so the label sits
                // before the title in a right-to-left line.
                if (showExclusive && !StringUtils.isEmpty(realExclusive)) {
                    // This is for displaying a red text before the title
                    val sb = SpannableString("\u200F" + realExclusive + " | \u200F" + newText)

                    context.theme.resolveAttribute(R.attr.redExclusiveTextColor, textColor, true)
                    val fcs = ForegroundColorSpan(Utils.getColor(context, textColor.resourceId))
                    // The span covers the leading RLM, the label, the space and the pipe, i.e.
                    // length + 3 characters: for a 9-letter label it is 0 to 12, leaving the
                    // following space and the title in the default color.
                    sb.setSpan(fcs, 0, realExclusive!!.length + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    viewHolder.title?.setText(sb)
                } else {
                    // Right-to-left mark before the title
                    viewHolder.title?.setText("\u200F" + item.title)
                }

                // Binge types 90, 91, 92, 94 and any type starting with "93", and the gallery type
                // 50, keep whatever text color the layout defines.
                if (item.type != null && (item.type == "90"
                                || item.type == "91"
                                || item.type == "92"
                                || item.type == "94"
                                || item.type!!.startsWith("93"))) {

                } else if (item.type != "50") {

                    // Gray marks already-read articles, but only for non-null types other than 30,
                    // 611, 111 and 112 with a non-null link that does not contain "LIVE"; those
                    // fall through to the type-specific colors below.
                    if (Utils.isArticleOnReadArticles(item.id) && item.type != null && item.type != "30" && item.type != "611" && item.type != "111" && item.type != "112" && item.link != null && !item.link!!.contains("LIVE")) {
                        viewHolder.title?.setTextColor(Utils.getColor(context, R.color.read_articles_gray))
                    } else if (item.type != null && item.type == "17") {
                        context.theme.resolveAttribute(R.attr.teaserTitleType17TextColor, textColor, true)
                        viewHolder.title?.setTextColor(Utils.getColor(context, textColor.resourceId))
                    } else if (item.type != null && item.type == "30") {
                        context.theme.resolveAttribute(R.attr.teaserTitleType30TextColor, textColor, true)
                        viewHolder.title?.setTextColor(Utils.getColor(context, textColor.resourceId))
                    } else if (item.type != null && (item.type == "95" || item.type == "35"
                                    || item.type == "36"
                                    || item.type == "611"
                                    || item.type == "190")) {
                        viewHolder.title?.setTextColor(Utils.getColor(context, R.color.white))
                    } else if (item.type == null || item.type != "97") {
                        if (item.type == "111" || item.type == "112"
                                || item.type == "115" || item.type == "116") {
                            // No black color on these types
                        } else {
                            context.theme.resolveAttribute(R.attr.teaserTitleTextColor, textColor, true)
                            viewHolder.title?.setTextColor(Utils.getColor(context, textColor.resourceId))
                        }
                    } else {
                        viewHolder.title?.setTextColor(Utils.getColor(context, R.color.special_list_title))
                    }
                }
            }

            viewHolder.date = view.findViewById(R.id.main_date) as TextView?
            if (showCreditDate && viewHolder.date != null) {
                // LIVE TEXT IN DATE
                if (showLive && item.live != null && item.live!!.equals("yes", ignoreCase = true) && item.type != "410") {
                    // Live badge path, taken only when showCreditDate is set, the layout has a
                    // date view, live equals "yes" ignoring case and the type is not 410.
                    viewHolder.liveImage = view.findViewById(R.id.main_live_image) as ImageView?
                    val anim = AlphaAnimation(1.0f, 0.0f)
                    // Alpha fades 1 to 0 in 500 ms and reverses forever, giving a full blink cycle
                    // of one second.
                    anim.duration = 500 //You can manage the blinking time with this parameter
                    anim.interpolator = LinearInterpolator()
                    anim.repeatCount = Animation.INFINITE
                    anim.repeatMode = Animation.REVERSE
                    viewHolder.liveImage?.startAnimation(anim)
                    // The date and the live layout are mutually exclusive: live hides the date,
                    // otherwise the live layout is hidden and the formatted publish date is shown.
                    viewHolder.date?.visibility = View.GONE
                    viewHolder.liveLayout = view.findViewById(R.id.main_live_layout)
                    viewHolder.liveLayout?.visibility = View.VISIBLE
                } else {
                    // ARTICLE DATE
                    viewHolder.liveLayout = view.findViewById(R.id.main_live_layout)
                    viewHolder.liveLayout?.visibility = View.GONE
                    viewHolder.date?.visibility = View.VISIBLE
                    viewHolder.date?.setText(Utils.getDateForTeaser(context, item.publishDate))
                }
            }

            // Credit is filled whenever the view exists, independent of showCreditDate.
            viewHolder.credit = view.findViewById(R.id.main_credit) as TextView?
            if (viewHolder.credit != null) {
                // ARTICLE AUTHOR
                viewHolder.credit?.setText(item.author)

                // Setting the pipe "|" between the author and the date for each article
                viewHolder.pipe = view.findViewById(R.id.pipe) as TextView?
                if (showCreditDate && viewHolder.date != null && viewHolder.date?.getText() != null && viewHolder.date?.getText() != "") {
                    // The pipe shows only when dates are enabled and the date view has non-empty
                    // text, so it never separates the author from an empty slot.
                    viewHolder.pipe?.visibility = View.VISIBLE
                } else {
                    viewHolder.pipe?.visibility = View.GONE
                }
                try {
                    // Types 13, 14 and 611 with review stars cap the credit at 60% of the root
                    // view's layout width, e.g. 1000 px gives a max width of 600; exceptions such
                    // as missing layout params are swallowed and leave the width uncapped.
                    if (item.type != null && (item.type == "13" || item.type == "14" || item.type == "611")) {
                        val parent = view.getLayoutParams().width
                        if (item.reviewStars != null && item.reviewStars!!.length != 0)
                            viewHolder.credit?.maxWidth = (parent * 0.6).roundToInt()
                    }
                } catch (e: Exception) {
                }

            }

            viewHolder.stars = view.findViewById(R.id.starsLayout) as LinearLayout?
            if (viewHolder.stars != null) {
                // Cleared on every bind so a recycled view never keeps stars from a previous
                // article.
                viewHolder.stars?.removeAllViews()
                // LTR order keeps the empty stars first, so the stars fill from the right even in a
                // right-to-left layout.
                viewHolder.stars?.setLayoutDirection(View.LAYOUT_DIRECTION_LTR)
                // Stays -1 when reviewStars is null or not a number, which skips the stars
                // entirely.
                var rating = -1
                var finalRating = 0f
                try {
                    // finalRating keeps the fraction and rating its integer part: "3.5" gives 3.5
                    // and 3.
                    finalRating = item.reviewStars!!.toFloat()
                    rating = finalRating.toInt()
                } catch (e: Exception) {
                }

                if (rating >= 0) {
                    for (i in 1..5) {

                        val imageView = ImageView(context)
                        val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                        imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.full_star))
                        // whiteStars is how many of the five positions are not full. Example 3.5:
                        // whiteStars is 2, so position 1 is empty, position 2 half, positions 3 to
                        // 5 full. A rating of 5 or more gives five full stars and 0 gives five
                        // empty ones.
                        val whiteStars = 5 - rating

                        if (whiteStars >= i) {
                            // The half star replaces the last non-full position only when the
                            // rating has a fraction.
                            if (finalRating > rating && whiteStars == i) {
                                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.half_star))
                            } else {
                                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.empty_star))
                            }
                        }

                        viewHolder.stars?.addView(imageView, lp)
                    }

                    // A valid rating also hides the date, so a rated teaser shows stars in its
                    // place.
                    viewHolder.stars?.visibility = View.VISIBLE

                    if (viewHolder.date != null)
                        viewHolder.date?.visibility = View.GONE
                }
            }

            if (showImage) {
                viewHolder.imageView = view.findViewById(R.id.main_image) as ImageView?
                viewHolder.videoView = view.findViewById(R.id.VideoView) as VideoView?

                if (viewHolder.imageView != null) {
                    // Animated path when the image URL contains ".gif" or animatedGif is
                    // non-empty; anything else goes to the static branch below.
                    if (item.image != null && item.image!!.contains(".gif") || !StringUtils.isEmpty(item.animatedGif)) {
                        // Video playback needs a VideoView in the layout; the !! on animatedGif
                        // runs only when the image is not a GIF, which here means animatedGif is
                        // non-empty.
                        if ((item.image != null && item.image!!.contains(".gif") || item.animatedGif!!.contains("_mp4"))
                                && viewHolder.videoView != null) {
                            try {
                                // A GIF image URL wins over the animatedGif field as the source.
                                val animatedGif: String?
                                if (item.image != null && item.image!!.contains(".gif")) {
                                    animatedGif = item.image
                                } else {
                                    animatedGif = item.animatedGif
                                }
                                // Sources containing "_mp4" play in the VideoView with the
                                // ImageView made invisible; other sources load through Glide as a
                                // GIF.
                                if (animatedGif != null && animatedGif.contains("_mp4")) {
                                    viewHolder.imageView?.visibility = View.INVISIBLE
                                    viewHolder.videoView?.visibility = View.VISIBLE
                                    // Looping is set once the player is prepared, so the clip
                                    // repeats silently in the teaser.
                                    viewHolder.videoView?.setOnPreparedListener { mp -> mp.isLooping = true }
                                    // Returning true marks every playback error as handled, so a
                                    // failed clip leaves an empty video area without further
                                    // callbacks.
                                    viewHolder.videoView?.setOnErrorListener { mp, what, extra ->
                                        // Returning true here means handling the error by ourselves.
                                        // When returning false the 'OnCompletionListener' will be called.
                                        true
                                    }
                                    // On API 26 and later the video requests no audio focus, so it
                                    // does not interrupt other audio.
                                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                                        viewHolder.videoView?.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE)
                                    }
                                    viewHolder.videoView?.setVideoPath(animatedGif)
                                    viewHolder.videoView?.start()
                                } else if (animatedGif != null) {
                                    // The default drawable loads as a thumbnail and shows until
                                    // the main image is ready.
                                    Glide.with(context).load(animatedGif)
                                            .thumbnail(Glide.with(context).load(defaultImg))
                                            .into(viewHolder.imageView!!)
                                }
                            } catch (e: Exception) {
                                // Any exception in the video or GIF setup falls back to loading
                                // item.animatedGif into the ImageView.
                                Glide.with(context).load(item.animatedGif)
                                        .thumbnail(Glide.with(context).load(defaultImg))
                                        .into(viewHolder.imageView!!)
                            }

                        } else {
                            // Reached when there is no VideoView or the animatedGif source is not
                            // an mp4; it always loads item.animatedGif, not item.image.
                            viewHolder.imageView?.visibility = View.VISIBLE
                            if (viewHolder.videoView != null)
                                viewHolder.videoView?.visibility = View.GONE
                            // Visibility is reset first because the view may be recycled from a
                            // teaser that showed video.
                            Glide.with(context).load(item.animatedGif)
                                    .thumbnail(Glide.with(context).load(defaultImg))
                                    .into(viewHolder.imageView!!)
                        }
                    } else {
                        viewHolder.imageView?.visibility = View.VISIBLE
                        if (viewHolder.videoView != null)
                            viewHolder.videoView?.visibility = View.GONE
                        // Static image path: loads item.image through Glide, or falls back to the
                        // default drawable on an empty URL or an exception.
                        if (!StringUtils.isEmpty(item.image)) {
                            try {
                                Glide.with(context).load(item.image)
                                        .thumbnail(Glide.with(context).load(defaultImg))
                                        .into(viewHolder.imageView!!)
                            } catch (e: Exception) {
                                // DEF image displaying
                                viewHolder.imageView?.setImageDrawable(context.resources.getDrawable(defaultImg))
                            }

                        } else {
                            viewHolder.imageView?.setImageDrawable(context.resources.getDrawable(defaultImg))
                        }
                    }
                }
            }

            // Filling the background color
            try {
                // Color.parseColor accepts forms like "#RRGGBB" or "#AARRGGBB"; an invalid string
                // throws, the catch swallows it and the background keeps its previous color.
                if (item.backgroundColor != null && item.backgroundColor!!.trim { it <= ' ' } != "") {
                    view.setBackgroundColor(Color.parseColor(item.backgroundColor))
                }
            } catch (e: Exception) {
            }

            // Podcast icon
            val podcastIcon = view.findViewById(R.id.podcast_icon) as ImageView?
            podcastIcon?.visibility = if (item.isPodcastArticle) View.VISIBLE else View.GONE

            // ClickListener
            if (item.link != null || (item.link?.length ?: 0) > 0) {
                // The listener is set whenever link is non-null, an empty link included; a null
                // link leaves any earlier listener on a recycled view in place.
                view.setOnClickListener { onClickArticle(context, item, articlesDataList, referrerUrl, from) }
            }
        }

        /**
         * Decides where a teaser tap goes, checked in this order: mailto links, teasers without a
         * section (except binge types), the my-section deep link, daily purchase banners, then
         * external browser, static article or section by link. Each handled case returns, so only
         * one destination runs.
         */
        fun onClickArticle(context: Context, article: Article, allArticlesList: ArrayList<Article>?, fromUrl: String?, pageType: String?) {

            // Game teaser types record their link through Utils before any navigation.
            if (article.type != null && (article.type == "60" || article.type == "54" || article.type == "55")) {
                Utils.updateGameInGamesDatesMap(article.link)
            }
            // Mail link
            if (article.link != null && article.link!!.contains("mailto:", ignoreCase = true)) {
                // Only the lowercase "mailto:" prefix is stripped; the rest, with any query, goes
                // to setMailLink.
                setMailLink(context, article.link!!.replace("mailto:", ""))
                return
            }

            // Teasers without a section (except binge teasers) are handled by their type
            if ((article.sectionName == null || article.sectionName == "")
                    && !(article.type != null && (article.type == "90" || article.type == "91"
                            || article.type == "92" || article.type!!.startsWith("93")
                            || article.type == "950"))) {
                // This whole branch handles articles with a null or empty section name that are
                // not binge types; it always ends with the return below.
                val type = article.type
                val link = article.link
                // Links without "?_app=true" whose article reports isSOpenExternal() open through
                // gotoWebBrowser with the title and link.
                if (link != null && !link.contains("?_app=true") && article.isSOpenExternal()) {
                    gotoWebBrowser((context as NewMainActivity), article.title!!, link)
                    return
                }

                // Banner types 500, 501 and 502 whose link names a purchase element or special
                // offer open native screens instead of a URL.
                if (type != null && (type == "500" || type == "501" || type == "502") && link != null
                        && (link.contains("purchaseElement") || link.contains("special-offer"))) {
                    if (link.contains("purchaseElement")) {
                        // Opening daily purchase page
                        sendSubscriptionBannerBiAction(context, article, fromUrl)
                        // Subscription page opens after its BI action is sent, with a
                        // right-to-left slide transition.
                        context.startActivity(Intent(context, SubPurchaseActivity::class.java))
                        (context as Activity).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out)
                    } else {
                        // Opening daily special offer page
                        try {
                            // Special offer page is told it comes from "home"; failures to start
                            // it are swallowed.
                            val specialOfferIntent = Intent(context, SpecialOfferFullPageActivity::class.java)
                            specialOfferIntent.putExtra("pageType", "home")
                            context.startActivity(specialOfferIntent)
                            (context as Activity).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out)
                        } catch (e: Exception) {

                        }
                    }
                } else if (type != null && (type == "500" || type == "501" || type == "502") && link != null
                        && !link.contains(context.getString(R.string.base_domain))) {
                    // External links open in Chrome
                    try {
                        // Banner links outside the base domain are pinned to the Chrome package;
                        // if it is not installed startActivity throws and the catch leaves the tap
                        // without effect.
                        val intentInternalBrowser = Intent(Intent.ACTION_VIEW)
                        intentInternalBrowser.data = Uri.parse(link)
                        intentInternalBrowser.setPackage("com.android.chrome")
                        context.startActivity(intentInternalBrowser)
                    } catch (e: Exception) {

                    }
                }
                // Photo Gallery
                else if (type == "50") {

                    // Gallery path: BI and Firebase events are each wrapped so their failures
                    // never block opening the gallery.
                    val activity = context as Activity
                    try {
                        // Wrapper and page positions are sent only when non-blank; a non-numeric
                        // position throws inside toInt and the catch skips the whole BI call.
                        AnalyticsHub.getInstance()?.action(null, null,
                                Utils.BI_ACTION_DAILY_PICS_TYPE, null,
                                null, article.type, null,
                                null, null,
                                context.getString(R.string.type_50_campaign_name), null, null,
                                null, null,
                                if (article.wrapperPosition != null && article.wrapperPosition!!.trim { it <= ' ' } != "") article.wrapperPosition!!.toInt() else null,
                                null,
                                if (article.pagePosition != null && article.pagePosition!!.trim { it <= ' ' } != "") article.pagePosition!!.toInt() else null,
                                pageType, null, fromUrl, null,
                                null, null, article.teaserId)

                    } catch (e: Exception) {}

                    try {
                        Utils.firebaseAnalytics(context, "OpenGallery", null)
                    } catch (e: Exception) {
                    }

                    val galleryIntent = Intent(activity, GalleryActivity::class.java)
                    val base = activity.resources.getString(R.string.base_url)
                    val galleryLink = article.link
                    // Relative links get base_url prepended: with base B, "/gallery/1" becomes B +
                    // "/gallery/1"; links already containing B pass unchanged. A null link throws
                    // here.
                    galleryIntent.putExtra("url", if (!galleryLink!!.contains(base)) base + galleryLink else galleryLink)

                    activity.startActivity(galleryIntent)
                    activity.overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out)
                }
                // Image page
                else if (type == "41") {

                    // Image page uses the same base-URL prefixing as the gallery, then a fade
                    // transition.
                    val imageGallery = Intent(context, ImageActivity::class.java)
                    val base = context.resources.getString(R.string.base_url)
                    val imageLink = article.link
                    imageGallery.putExtra("url", if (!imageLink!!.contains(base)) base + imageLink else imageLink)
                    context.startActivity(imageGallery)
                    (context as Activity).overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out)
                }
                // Inner browser
                else if (type == "82") {

                    // Type 82 opens the link in the in-app browser through Utils.
                    Utils.openInnerBrowser(context, article.link)
                }
                else if (type != "570") {
                    // Type 570 does nothing on tap. Otherwise: type 116 with an empty link stops,
                    // type 65 opens a single article by id, and every other type goes to
                    // setRegularArticleOnclickActions unless it is 21, 95, 97, 82, 86, 600, 550,
                    // or 500 with an exclusive value of "image".
                    if (type == "116") {
                        if (article.link == null || article.link!!.length == 0)
                            return
                    }
                    if (type == "65") {
                        if (article.link != null && article.link!!.length != 0) {
                            try {
                                // Position here is 1-based; a null list makes the !! throw and the
                                // catch drops only the analytics call, the navigation below still
                                // runs.
                                AnalyticsHub.getInstance()?.actionArticle(Utils.BI_ACTION_TEASER_TYPE,
                                        null,
                                        article,
                                        null,
                                        article.id,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        allArticlesList!!.indexOf(article) + 1,
                                        pageType ?: "Section",
                                        fromUrl)

                            } catch (e : Exception) {}

                            val bundle = Bundle()
                            bundle.putSerializable("position", 0)
                            bundle.putSerializable("isSingle", "true")
                            bundle.putSerializable("isFromTeaserLink", true)
                            bundle.putSerializable("isOpen", article.isOpen)
                            bundle.putSerializable("from", context.resources.getString(R.string.main_page_main_title))
                            // The link itself is passed as the article id to load, with position 0
                            // and isSingle set so the pager shows just this article.
                            bundle.putSerializable("pushArticleId", article.link)
                            (context as Activity).findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_articlePagerFragment, bundle)
                        }
                    } else if (!(type == "21" || type == "95"
                            || type == "97" || type == "82" || type == "86" || type == "500" && article.exclusive != null && article.exclusive!!.equals("image", ignoreCase = true) || type == "600" || type == "550")) {
                        // For default article on-click actions
                        setRegularArticleOnclickActions(context, article, allArticlesList, fromUrl, pageType)
                    }
                }
                // Stops teasers without a section from reaching the section-based routing below.
                return
            }

            // My section deep link
            if (article.link != null && (article.link!!.contains(context.getString(R.string.my_section_deepl_link_id)) || article.link!!.contains(context.getString(R.string.my_section_deepl_link_id_new)))) {
                // Links containing either my-section deep-link id open the personal page with the
                // far-right tab marked as last clicked.
                val navController = (context as Activity).findNavController(R.id.nav_host_fragment)
                val navBundle = Bundle()
                navBundle.putSerializable("lastClickedTab", "farRight")
                navController.navigate(R.id.action_global_forMePage, navBundle)
                return
            }

            // Changing the section name to "binge" in case we're on a binge teaser.
            val sectionName: String
            // Binge types are routed under the binge section name; the branch above returned for
            // every other article lacking a section, so the !! here only sees a non-empty section
            // name.
            if (article.type != null) {
                sectionName = if (article.type == "90" || article.type == "91"
                        || article.type == "92" || article.type!!.startsWith("93")
                        || article.type == "950") {
                    context.getString(R.string.binge_section_name)
                } else {
                    article.sectionName!!
                }
            } else {
                sectionName = article.sectionName!!
            }
            // Daily banners send both a classic analytics event and a Firebase event labelled with
            // title and section.
            if (article.type != null && article.type == "500") {
                Utils.sendAnalyticsEvent(context, "Daily Banner", article.title, article.sectionName, null, null)
                Utils.sendFirebaseAnalyticsEvent(context, "daily_banner_event", "Daily Banner", article.title, article.sectionName)
            }

            // Opening daily purchase page
            if ((article.type != null && (article.type == "500"
                            || article.type == "501"
                            || article.type == "502")) && article.link != null && article.link!!.contains("purchaseElement")) {
                // Same purchase handling as in the no-section branch, reached by banners that do
                // have a section.
                sendSubscriptionBannerBiAction(context, article, fromUrl)
                context.startActivity(Intent(context, SubPurchaseActivity::class.java))
                (context as Activity).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out)
                return
            }

            // Default is TYPE_500_IMAGE_RATIO; a "ratio" query parameter in the link overrides it
            // and an unparsable value leaves the default.
            var imageRatioForBiFeature: Float

            if (article.type != null && article.type == "500") {
                try {
                    imageRatioForBiFeature = TYPE_500_IMAGE_RATIO
                    try {
                        val url = Uri.parse(article.link)
                        val bundle = Utils.parseUrlQueryString(url.query)
                        if (bundle.containsKey("ratio"))
                            imageRatioForBiFeature = bundle.getString("ratio")!!.toFloat()
                    } catch (e: Exception) {
                    }

                    // The ratio only selects the banner feature label sent to BI; any failure in
                    // this call is swallowed.
                    AnalyticsHub.getInstance()?.action(null, null,
                            Utils.BI_ACTION_TEASER_SECTION_TYPE, null,
                            null, article.type, null,
                            null, null,
                            null, getBannerFeatureByRatio(context, imageRatioForBiFeature), "Content",
                            null, null,
                            if (article.wrapperPosition != null && article.wrapperPosition!!.trim { it <= ' ' } != "") article.wrapperPosition!!.toInt() else null,
                            null,
                            if (article.pagePosition != null && article.pagePosition!!.trim { it <= ' ' } != "") article.pagePosition!!.toInt() else null,
                            pageType, null, fromUrl, null, null,
                            null, article.teaserId)
                } catch (e: Exception) {

                }

            }
            // A null link ends the tap with no navigation; otherwise external links, static
            // articles matched by "ty-article-static" ignoring case, and section pages are tried
            // in that order.
            val link = article.link
            if (link != null) {
                if (!link.contains("?_app=true") && article.isSOpenExternal()) {
                    gotoWebBrowser((context as NewMainActivity), article.title!!, link)
                } else if (link.contains("ty-article-static", ignoreCase = true)) {
                    val navBundle = Bundle()
                    navBundle.putSerializable("url", link)
                    navBundle.putSerializable("referrerUrl", fromUrl)
                    (context as Activity).findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_staticArticleFragment, navBundle)
                } else {
                    // Sections are opened through gotoSection with the section name resolved above
                    // and the referrer URL.
                    gotoSection((context as NewMainActivity), sectionName, link, fromUrl)
                }
            }
        }

        /**
         * Default tap action for ordinary articles: sends a BI action, then opens a story, static
         * or paged article view. Analytics failures are swallowed so navigation always follows.
         */
        fun setRegularArticleOnclickActions(context: Context, article: Article, allArticlesList: ArrayList<Article>?, fromUrl: String?, pageType: String?) {
            try {
                // Prepared BI JSON on the article wins; otherwise a generic teaser action is built
                // from the article, with "Section" as page type when none is given.
                if (article.biData != null && article.biData!!.isNotEmpty()) {
                    AnalyticsHub.getInstance()?.actionJson(article.biData, fromUrl,
                            pageType ?: "Section", article.wrapperName)
                } else {
                    try {
                        AnalyticsHub.getInstance()?.actionArticle(Utils.BI_ACTION_TEASER_TYPE,
                                null,
                                article,
                                null,
                                article.id,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                pageType ?: "Section",
                                fromUrl)
                    } catch (e: Exception) {}
                }
            } catch (e: Exception) {}
            // Opening Story Article
            if (article.isStoryArticle() || (article.link != null && article.link!!.contains(context.getString(R.string.twenty_questions_article_prefix)))) {
                // Story articles and links with the twenty-questions prefix open the story
                // fragment with the link and referrer.
                val navBundle = Bundle()
                navBundle.putSerializable("url", article.link)
                navBundle.putSerializable("referrerUrl", fromUrl)
                (context as Activity).findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_storyArticleFragment, navBundle)
            } else if (article.isStaticArticle) {
                val navBundle = Bundle()
                navBundle.putSerializable("url", article.link)
                navBundle.putSerializable("referrerUrl", fromUrl)
                (context as Activity).findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_staticArticleFragment, navBundle)
            } else {
                // Daily banners report the link when externalWindow is "yes" after trimming,
                // ignoring case, and the article id otherwise.
                if (article.type != null && article.type == "500") {
                    if (article.externalWindow != null && article.externalWindow!!.trim { it <= ' ' }.equals("yes", ignoreCase = true)) {
                        Utils.sendAnalyticsEvent(context, "Daily Banner", article.title, article.link, null, null)
                        Utils.sendFirebaseAnalyticsEvent(context, "daily_banner_event", "Daily Banner", article.title, article.link)
                    } else {
                        Utils.sendAnalyticsEvent(context, "Daily Banner", article.title, article.id, null, null)
                        Utils.sendFirebaseAnalyticsEvent(context, "daily_banner_event", "Daily Banner", article.title, article.id)
                    }

                }
                // The full list goes to the MainController singleton while the bundle carries only
                // the index, so list and index must come from the same list.
                MainController.getInstance().setArticlesListForIntent(allArticlesList)

                try {
                    val bundle = Bundle()
                    // indexOf gives -1 when the article is not in the list, and a null list sends
                    // a null position; navigation failures are swallowed.
                    bundle.putSerializable("position", if (allArticlesList != null) allArticlesList.indexOf(article) else null)
                    bundle.putSerializable("from", "")
                    bundle.putSerializable("referrerUrl", fromUrl)
                    (context as Activity).findNavController(R.id.nav_host_fragment).navigate(R.id.action_global_articlePagerFragment, bundle)
                } catch (e: Exception) {

                }

            }
        }

        private fun setMailLink(context: Context, email: String) {

            val FIRST_PARAM = "?"
            var link = email
            var bundle: Bundle? = null
            var emailBody: String? = null
            var subject: String? = null
            try {
                // Splits at the first "?": text before it is the recipient, text after it is
                // parsed into a Bundle by Utils.parseUrlQueryString.
                if (link.contains(FIRST_PARAM)) {
                    val params = link.substring(link.indexOf(FIRST_PARAM) + 1)
                    link = link.substring(0, link.indexOf(FIRST_PARAM))
                    bundle = Utils.parseUrlQueryString(params)
                }

                // The mailto URI is empty; the recipient travels in EXTRA_EMAIL as a one-element
                // array.
                val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto", "", null))
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(link))
                // Subject and body are added only when their keys are present, so a plain address
                // opens an empty draft.
                if (bundle != null && bundle.containsKey("subject")) {
                    subject = bundle.getString("subject")
                    intent.putExtra(Intent.EXTRA_SUBJECT,
                            subject)
                }
                if (bundle != null && bundle.containsKey("body")) {
                    emailBody = bundle.getString("body")
                    intent.putExtra(Intent.EXTRA_TEXT,
                            emailBody)
                }
                (context as Activity).startActivity(Intent.createChooser(intent, context.resources.getString(R.string.send_email_to_obradex_text)))
            } catch (e: Exception) {

            }

        }

        // Sending BI action
        private fun sendSubscriptionBannerBiAction(context: Context, article: Article, url: String?) {
            // BI for subscription banners, always reported with page type "Home", category
            // "Subscription" and "Marketing"; every failure is swallowed so the purchase page
            // still opens.
            try {
                // Same ratio rule as in onClickArticle: default TYPE_500_IMAGE_RATIO, overridden
                // by a parsable "ratio" query parameter.
                var imageRatioForBiFeature = TYPE_500_IMAGE_RATIO

                try {
                    val uri = Uri.parse(article.link)
                    val bundle = Utils.parseUrlQueryString(uri.query)
                    if (bundle.containsKey("ratio"))
                        imageRatioForBiFeature = bundle.getString("ratio")!!.toFloat()
                } catch (e: Exception) {
                }

                AnalyticsHub.getInstance()?.action(null, null,
                        Utils.BI_ACTION_PURCHASE_LINK_TYPE, null,
                        null, article.type, null,
                        null, null,
                        "Subscription", getBannerFeatureByRatio(context, imageRatioForBiFeature), "Marketing",
                        null, null,
                        if (article.wrapperPosition != null && article.wrapperPosition!!.trim { it <= ' ' } != "") article.wrapperPosition!!.toInt() else null,
                        null,
                        if (article.pagePosition != null && article.pagePosition!!.trim { it <= ' ' } != "") article.pagePosition!!.toInt() else null,
                        "Home", null, url, null, null,
                        null, article.teaserId)
            } catch (e: Exception) {

            }
        }

        /**
         * Appends a size word to the resource prefix: ratios above 1 give " Small", exactly 1
         * gives " Square", anything below 1 gives " Tall". Example: 2.302 gives " Small", 0.85
         * gives " Tall".
         */
        fun getBannerFeatureByRatio(context: Context, ratio: Float): String {
            var result = context.getString(R.string.type_500_bi_feature_pre)
            if (ratio > 1)
                result += " Small"
            else if (ratio == 1f)
                result += " Square"
            else
                result += " Tall"

            return result
        }

        /**
         * Sizes an image, and optionally its video, to the screen width with height derived from
         * the ratio. Does nothing for a null context or image.
         */
        fun setWideImageSize(context: Context?, imageView: ImageView?, videoView: VideoView?, imgRatio: Float, isCard: Boolean) {
            if (context == null || imageView == null)
                return

            val metrics = context.resources.displayMetrics
            // The image must already have RelativeLayout.LayoutParams, otherwise this cast throws.
            val params = imageView.layoutParams as RelativeLayout.LayoutParams
            val deviceWidth = metrics.widthPixels
            if (isCard) {
                // Margin in pixels is CARD_SIDE_MARGIN_DP times xdpi / 160. Example: xdpi 320
                // gives 14 px per side, so a 1080 px screen yields width 1052 and, at ratio 1.333,
                // height round(1052 / 1.333) = 789.
                val sideMargin = Math.round((CARD_SIDE_MARGIN_DP * (metrics.xdpi / DisplayMetrics.DENSITY_DEFAULT)))
                params.width = deviceWidth - (sideMargin * 2)
                params.height = Math.round(params.width / imgRatio)
            } else {
                // Without a card the image spans the full screen width: 1080 at ratio 1.727 gives
                // height 625.
                params.width = deviceWidth
                params.height = Math.round(deviceWidth / imgRatio)
            }
            imageView.layoutParams = params
            // The video view gets the same LayoutParams object as the image, so both views share
            // one size.
            videoView?.layoutParams = params
        }

        /**
         * Grays out the field's text and disables input; the returned value is only the Unit from
         * with.
         */
        fun markDisabled(editText: TextInputEditText) = with(editText) {
            setTextColor(ContextCompat.getColor(context, R.color.medium_gray))
            isEnabled = false
        }

        // Appends a red " *" to the hint
        fun markRequiredInRed(layout: TextInputLayout) = with(layout) {
            // Rebuilds the hint from its current text plus " *", so each call adds another marker;
            // call it once per layout.
            val builder = SpannableStringBuilder()
            builder.append(hint)
            val textColor = TypedValue()
            context.theme.resolveAttribute(R.attr.exclusiveColorNew, textColor, true)
            val fcs = ForegroundColorSpan(ContextCompat.getColor(context, textColor.resourceId))
            // Start of the span is the length before " *", so only the marker is colored with the
            // theme's exclusive color.
            val start = builder.length
            builder.append(" *")
            builder.setSpan(fcs, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            hint = SpannedString(builder)
        }
    }

    /**
     * Plain holder of nullable view references; setGlobalTeaserValues fills title, date, live
     * views, credit, pipe, stars and image or video, and setupItemViewDfp fills mAdView.
     */
    class CoreViewHolder {
        var title: TextView? = null
        var date: TextView? = null
        var credit: TextView? = null
        var creditDateLayout: View? = null
        var pipe: TextView? = null
        var exclusive: TextView? = null
        var customTv1: TextView? = null
        var customTv2: TextView? = null
        var customTv3: TextView? = null
        var commentCount: TextView? = null
        var imageView: ImageView? = null
        var videoView: VideoView? = null
        var imageView2: ImageView? = null
        var caricatureTitle: TextView? = null
        var liveLayout: View? = null
        var liveImage: ImageView? = null
        var imageViewLeftSmall: ImageView? = null
        var imageViewTopSmall: ImageView? = null
        var imageViewRightSmall: ImageView? = null
        var tldr: TextView? = null
        var tldrBg: View? = null
        var tldrLayout: View? = null
        var imageViewCentered: ImageView? = null
        var imageViewBottomSmall: ImageView? = null
        var mAdView: AdManagerAdView? = null
        var layout: View? = null
        var blockBottom: View? = null
        var secondCardView: View? = null
        var firstCardView: View? = null
        var topView: View? = null
        var view1: View? = null
        var view2: View? = null
        var loadMoreButton: View? = null
        var bgView: View? = null
        var innerView: View? = null
        var counterView: View? = null
        var counterExclusive: TextView? = null
        var hourDozens: TextView? = null
        var hourUnits: TextView? = null
        var minutesDozens: TextView? = null
        var minutesUnits: TextView? = null
        var secondsDozens: TextView? = null
        var secondsUnits: TextView? = null
        var daysHundreds: TextView? = null
        var daysDozens: TextView? = null
        var daysUnits: TextView? = null
        var description: TextView? = null
        var imageSwitcher: ImageSwitcher? = null
        var cameraCircle: TextView? = null
        var imageNumber: TextView? = null
        var photosNumber: TextView? = null
        var imageCaption: TextView? = null
        var adTypeLabel: TextView? = null
        var timeLeft: TextView? = null
        var stars: LinearLayout? = null
        var webview: WebView? = null
    }
}
