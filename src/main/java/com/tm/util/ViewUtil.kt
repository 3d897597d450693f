/*
 * Provides view helpers for an article pager: two extension functions that flag a TextInputLayout
 * hint as required and grey out and disable a TextInputEditText, and setImageGallery, which turns
 * a row's two stacked image views into a timed slideshow when an article's main media is an image
 * gallery. All three are declared inside ViewUtilKt's companion object, so the extensions are
 * member extensions and resolve only where that companion is in scope as a receiver.
 * setImageGallery stores its CountDownTimer on the view holder, so rebinding the same holder
 * cancels the earlier slideshow before building a new one. The timer starts only after a 3-second
 * delay posted to a Handler.
 */
package com.tm.util

import android.os.CountDownTimer
import android.os.Handler
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.evmevex.R
import com.tm.adapters.SectionPagetAdapter
import com.tm.fragments.SectionPageFragment
import com.tm.objects.Article

class ViewUtilKt {
    companion object {

/**
 * Appends a space and an asterisk to the current hint and colours only those two characters with
 * the colour the theme gives for R.attr.exclusiveColorNew. For a hint "Email" of length 5 the span
 * covers indices 5 to 7. Each call appends another star, so calling it twice yields two stars.
 */
fun TextInputLayout.markRequiredInRed()
{
    val builder = SpannableStringBuilder()
    builder.append(this.hint)
    val typedValue = TypedValue()
    // resolveAttribute with resolveRefs true follows references, and ContextCompat.getColor reads
    // the resulting resourceId, so the attribute is expected to point at a colour resource.
    context.theme.resolveAttribute(R.attr.exclusiveColorNew, typedValue, true)
    val exclusiveColor = ContextCompat.getColor(context, typedValue.resourceId)
    val requiredStar = ForegroundColorSpan(exclusiveColor)
    val start = builder.length
    builder.append(" *")
    val end = builder.length
    // SPAN_INCLUSIVE_EXCLUSIVE gives the colour to text later inserted at the star's start, while
    // text appended after the star stays uncoloured.
    builder.setSpan(requiredStar, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    // SpannedString copies the builder's text and spans into an immutable hint.
    this.hint = SpannedString(builder)
}

/**
 * setTextColor with a single colour replaces the colour state list, so the gray stays after
 * isEnabled becomes false instead of switching to the theme's disabled colour.
 */
fun TextInputEditText.markDisabled(){
    this.setTextColor(ContextCompat.getColor(context,R.color.medium_gray))
    this.isEnabled=false
}

 /**
  * Caches the second image view and the caption view on viewHolder. When the article's main media
  * is an imageGallery with at least one image, it shows images[0] in imageView, loads images[1]
  * into the hidden imageView2, sets the first caption and arms a timer that alternates the two
  * views. It does nothing if the layout has no second_image view.
  */
 fun setImageGallery(fragment: SectionPageFragment,view: View,viewHolder: SectionPagetAdapter.ViewHolder?, item:Article) {
    // Any exception during setup is swallowed, for example requireContext throwing on a detached
    // fragment, and the views stay in whatever state was reached.
    try {

        viewHolder?.imageView2=view?.findViewById(R.id.second_image)
        viewHolder?.imageCaption=view?.findViewById(R.id.image_caption)

        if(viewHolder?.imageView2!=null) {
            // Only the imageGallery media type with a non-empty image list starts the slideshow.
            // Any other row keeps its views unchanged.
            if (item?.articlePageData?.articlePageMainMedia?.mediaType == "imageGallery" && item?.articlePageData?.articlePageMainMedia?.images != null && item?.articlePageData?.articlePageMainMedia?.images!!.size > 0) {
                // The video view is hidden and only imageView is shown, so imageView2 starts as
                // the hidden second layer.
                viewHolder?.videoView = view?.findViewById(R.id.VideoView)
                viewHolder?.videoView?.visibility = View.GONE
                viewHolder?.imageView?.visibility = View.VISIBLE
                viewHolder?.imageView2?.visibility = View.GONE
                // Starts at 1 because images[0] is already on screen, so the first tick sets the
                // caption of image 1.
                var currentImageIndex = 1
                // A recycled holder may still own a timer from its previous item. Cancelling it
                // stops that slideshow from writing into views now bound to this item.
                viewHolder.imageGalleryTimer?.cancel()
                // Every 3 seconds cross-fades between the two image views to the next gallery image
                viewHolder.imageGalleryTimer = object : CountDownTimer(1000000, 3000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Exceptions in a tick are caught, such as requireContext after the
                        // fragment detaches, so a failed tick does not escape the timer callback.
                        try {
                            // The main media is read again on every tick. If it is null, the tick
                            // changes nothing.
                            if (item?.articlePageData?.articlePageMainMedia != null) {

                                viewHolder?.imageCaption?.text =
                                    item?.articlePageData?.articlePageMainMedia?.images?.get(
                                        currentImageIndex
                                    )?.imageCaption
                                // The caption is taken before the index moves, and the index wraps
                                // at the last position. With 3 images the captions run 1, 2, 0
                                // while the loaded sources run 2, 0, 1, so each tick loads the
                                // image that follows the captioned one.
                                if (currentImageIndex >= item?.articlePageData?.articlePageMainMedia?.images!!.size - 1) {
                                    currentImageIndex = 0
                                } else {
                                    currentImageIndex++
                                }

                                var imageSRC:String? = null

                                // Each branch reads images[currentImageIndex].image, whatever
                                // item.type or item.image2 holds. Only the conditions around that
                                // read differ.
                                when{
                                    (item.type=="10" || item.type=="510" || item.type=="610")
                                    -> {
                                        imageSRC=item.articlePageData?.articlePageMainMedia?.images?.get(currentImageIndex)?.image
                                    }

                                    (item.type=="210")
                                    -> {
                                        imageSRC =
                                            if (item.articlePageData?.articlePageMainMedia?.images?.get(currentImageIndex)?.image != null && item.articlePageData?.articlePageMainMedia?.images?.get(currentImageIndex)?.image != "") {
                                                item.articlePageData?.articlePageMainMedia?.images?.get(
                                                    currentImageIndex
                                                )?.image
                                            } else {
                                                item.articlePageData?.articlePageMainMedia?.images?.get(
                                                    currentImageIndex
                                                )?.image
                                            }
                                    }else -> {
                                        imageSRC =
                                            if (item.image2 != null && item.image2!!.trim() != "") {
                                                item.articlePageData?.articlePageMainMedia?.images?.get(
                                                    currentImageIndex
                                                )?.image
                                            } else {
                                                item.articlePageData?.articlePageMainMedia?.images?.get(
                                                    currentImageIndex
                                                )?.image
                                            }
                                    }
                                }

                                // A null source skips the swap for this tick, but the index has
                                // already advanced, so that image is passed over.
                                imageSRC?.let {
                                    // The branch picks roles from current visibility. The view
                                    // that is VISIBLE receives the new URL through
                                    // Utils.fadeOutImageViewChenageSrc, and the other view goes to
                                    // Utils.fadeInView, both over 1000 ms.
                                    if(viewHolder?.imageView?.visibility==View.VISIBLE) {
                                        Utils.fadeOutImageViewChenageSrc(
                                            fragment.requireContext(),
                                            viewHolder?.imageView,
                                            1000,imageSRC
                                        );
                                        Utils.fadeInView(viewHolder?.imageView2, 1000)
                                    }
                                    else{
                                        Utils.fadeOutImageViewChenageSrc(
                                            fragment.requireContext(),
                                            viewHolder?.imageView2,
                                            1000,
                                            imageSRC
                                        );
                                        Utils.fadeInView(viewHolder?.imageView, 1000)
                                    }

                                }


                            }
                        } catch (ex: Exception) {

                        }
                    }

                    // When the countdown ends, whatever image is showing simply stays.
                    override fun onFinish() {

                    }
                }

          when{
                    (item.type=="10" || item.type=="510" || item.type=="610")
                    -> {
                        viewHolder.imageView?.let {
                            Glide.with(fragment.requireContext())
                                .load(item?.articlePageData?.articlePageMainMedia?.images?.get(0)?.image).thumbnail(
                                    Glide.with(
                                        fragment.requireContext()
                                    ).load(R.drawable.default_type_10)
                                ).into(it);
                        }
                        viewHolder.imageView2?.let {
                            Glide.with(fragment.requireContext())
                                .load(item?.articlePageData?.articlePageMainMedia?.images?.get(1)?.image).thumbnail(
                                    Glide.with(
                                        fragment.requireContext()
                                    ).load(R.drawable.default_type_10)
                                ).into(it);
                        }
                    }

                    (item.type=="210")
                    -> {
                        if (item.image1 != null && item.image1!!.trim() != "") {
                            viewHolder.imageView?.let {
                                Glide.with(fragment.requireContext())
                                    .load(item?.articlePageData?.articlePageMainMedia?.images?.get(0)?.image).thumbnail(
                                        Glide.with(
                                            fragment.requireContext()
                                        ).load(R.drawable.default_type_10)
                                    ).into(it);
                            }
                            viewHolder.imageView2?.let {
                                Glide.with(fragment.requireContext())
                                    .load(item?.articlePageData?.articlePageMainMedia?.images?.get(1)?.image).thumbnail(
                                        Glide.with(
                                            fragment.requireContext()
                                        ).load(R.drawable.default_type_10)
                                    ).into(it);
                            }
                        } else {
                            viewHolder.imageView?.let {
                                Glide.with(fragment.requireContext())
                                    .load(item?.articlePageData?.articlePageMainMedia?.images?.get(0)?.image).thumbnail(
                                        Glide.with(
                                            fragment.requireContext()
                                        ).load(R.drawable.default_type_10)
                                    ).into(it);
                            }
                            viewHolder.imageView2?.let {
                                Glide.with(fragment.requireContext())
                                    .load(item?.articlePageData?.articlePageMainMedia?.images?.get(1)?.image).thumbnail(
                                        Glide.with(
                                            fragment.requireContext()
                                        ).load(R.drawable.default_type_10)
                                    ).into(it);
                            }
                        }
                    }
                    else
                    -> {
                        if (item.image2 != null && item.image2!!.trim() != "") {
                            viewHolder.imageView?.let {
                                Glide.with(fragment.requireContext())
                                    .load(item?.articlePageData?.articlePageMainMedia?.images?.get(0)?.image).thumbnail(
                                        Glide.with(
                                            fragment.requireContext()
                                        ).load(R.drawable.default_type_10)
                                    ).into(it);
                            }
                            viewHolder.imageView2?.let {
                                Glide.with(fragment.requireContext())
                                    .load(item?.articlePageData?.articlePageMainMedia?.images?.get(1)?.image).thumbnail(
                                        Glide.with(
                                            fragment.requireContext()
                                        ).load(R.drawable.default_type_10)
                                    ).into(it);
                            }
                        } else {
                            viewHolder.imageView?.let {
                                Glide.with(fragment.requireContext())
                                    .load(item?.articlePageData?.articlePageMainMedia?.images?.get(0)?.image).thumbnail(
                                        Glide.with(
                                            fragment.requireContext()
                                        ).load(R.drawable.default_type_10)
                                    ).into(it);
                            }
                            viewHolder.imageView2?.let {
                                Glide.with(fragment.requireContext())
                                    .load(item?.articlePageData?.articlePageMainMedia?.images?.get(1)?.image).thumbnail(
                                        Glide.with(
                                            fragment.requireContext()
                                        ).load(R.drawable.default_type_10)
                                    ).into(it);
                            }

                        }
                    }
                }


                // The caption starts with images[0] to match the picture visible in imageView.
                viewHolder?.imageCaption?.text =
                    item?.articlePageData?.articlePageMainMedia?.images?.get(0)?.imageCaption
                // Handler() binds to the calling thread's Looper, so this expects to be called on
                // the main thread. The 3000 ms wait gives the first image one full interval before
                // the timer begins.
                Handler().postDelayed({
                    try {
                        // Cancel followed by start restarts the countdown from the full 1,000,000
                        // ms, even if the timer was already running.
                        viewHolder?.imageGalleryTimer?.cancel()
                        viewHolder?.imageGalleryTimer?.start()
                    } catch (ex: Exception) {

                    }
                }, 3000)


            }

        }
    }
    catch(ex:Exception)
    {

    }
}
    }
}
