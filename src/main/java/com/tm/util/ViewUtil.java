/*
 * Builds and fills the teaser views of section article lists, choosing the layout and binding
 * logic from a string type code. setView is the entry point. It inflates the layout for the type
 * when no recycled view is passed, then hands off to one setupItemViewType method per type. Most
 * of those size the main image with setWideImageSize, fill the shared fields through
 * setupGlobalItemValues (title, date or live badge, credit, static, animated or video image,
 * comment count, long-press sharing) and report a teaser impression once per article id. The
 * impression id set, the WebView cache and the ad-unit map are owned by the caller and shared
 * across binds, and every bind overwrites the ViewHolder fields it touches. teaserClickListener
 * attaches the tap behaviour separately and leaves alone the types whose setup installs its own
 * listeners.
 */
package com.tm.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Browser;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;
import com.google.gson.reflect.TypeToken;
import com.pushwoosh.Pushwoosh;
import com.pushwoosh.notification.PushwooshNotificationSettings;
import com.squareup.picasso.Picasso;
import com.evmevex.R;
import com.evmevex.databinding.LayoutRlistAlertsBinding;
import com.tm.activities.AgentActivity;
import com.tm.activities.ArticlePageActivity;
import com.tm.activities.BottomMenuLayoutActivity;
import com.tm.activities.ConsultantsActivity;
import com.tm.activities.GalleryActivity;
import com.tm.activities.GlobalActivity;
import com.tm.activities.ImageActivity;
import com.tm.activities.LoginActivity;
import com.tm.activities.MainActivity;
import com.tm.activities.SectionActivity;
import com.tm.activities.SpecialOfferFullPageActivity;
import com.tm.activities.SubPurchaseActivity;
import com.tm.adapters.SectionPagetAdapter;
import com.tm.adapters.SectionPagetAdapter.ViewHolder;
import com.tm.controller.MainController;
import com.tm.controller.Preferences;
import com.tm.custom.BoldHebrewCheckTextView;
import com.tm.custom.CustomViewPager;
import com.tm.custom.PaddingBackgroundColorSpan;
import com.tm.fragments.SectionPageFragment;
import com.tm.interfaces.OuterSharingListener;
import com.tm.objects.Article;
import com.tm.objects.NavigationItem;
import com.renvevik.objects.PushTag;
import com.tm.objects.SectionListItem;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class ViewUtil {

    /**
     * Image ratios are width divided by height, so each sizing call computes height = width /
     * ratio; a 1080 px wide image at 1.333 gets a height of round(810.2) = 810 px.
     */
    static float TYPE_10_IMAGE_RATIO = 1.333f;

    static float TYPE_17_IMAGE_RATIO = 1.000f;

    static float TYPE_410_IMAGE_RATIO = 1.727f;

    static float TYPE_15_IMAGE_RATIO = 1.75f;

    static float TYPE_20_IMAGE_RATIO = 1.727f;

    static float TYPE_31_IMAGE_RATIO = 2.323f;

    static float TYPE_30_IMAGE_RATIO = 0.85f;

    static float TYPE_70_IMAGE_RATIO = 1.618f;

    static float TYPE_210_IMAGE_RATIO = 1.0f;

    static float TYPE_41_IMAGE_RATIO = 1.725f;

    /**
     * The type-50 width percentages are fractions of the card width (screen width minus both side
     * margins), not of the full screen width.
     */
    static float TYPE_50_LARGE_IMAGE_WIDTH_PERCENT = 0.593f;

    static float TYPE_50_LARGE_IMAGE_RATIO = 1.082f;

    static float TYPE_50_SMALL_IMAGE_WIDTH_PERCENT = 0.396f;

    static float TYPE_50_SMALL_IMAGE_RATIO = 1.475f;

    static float TYPE_500_IMAGE_RATIO = 2.302f;

    static float TYPE_550_IMAGE_RATIO = 2.302f;

    static float TYPE_600_IMAGE_RATIO = 2.302f;

    /**
     * Callers turn dp margins into pixels as xdpi / DisplayMetrics.DENSITY_DEFAULT * dp. At xdpi
     * 420 this is 420 / 160 * 7 = 18.375, rounded to 18 px per side.
     */
    static int CARD_SIDE_MARGIN_DP = 7;

    /**
     * Card side margin in dp used only by the type-900 HTML teaser to work out the width of its
     * embedded WebView.
     */
    static int FULL_SIZE_CARD_MARGIN_DP = 7;

    static int OUTER_SHARING_ICON_WIDTH = 40;

    /**
     * Binds the type-10 wide teaser: a full-screen-width image at TYPE_10_IMAGE_RATIO, plain
     * title, live badge, date and an exclusive label set by this method itself. It takes a
     * Fragment rather than a Context because the teaser image gallery needs a SectionPageFragment.
     * The impression is reported once for each id in impressionsIdsSet.
     */
    public static final void setupItemViewType10(final Fragment fragment, Article item, final View v, final ViewHolder vh,
                                                 final String secUrl, TypedValue color, ArrayList<Article> fullSectionArticlesList, HashSet<String> impressionsIdsSet) {
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // method must only run while the fragment is added.
        final Context context = fragment.requireContext();
        vh.imageView = (ImageView) v.findViewById(R.id.main_image);
        vh.videoView = v.findViewById(R.id.VideoView);
        // isFullSize is false, so the image spans the full screen width with no card margins, and
        // any VideoView gets the same size so an mp4 teaser lines up exactly with the image it
        // replaces.
        setWideImageSize(context, vh.imageView, vh.videoView, TYPE_10_IMAGE_RATIO, false);
        // The exclusive flag is false here, so the exclusive text stays out of the title and goes
        // to the separate exclusive label, whose visibility the lines below control.
        setupGlobalItemValues(context, item, v, false, true, true, true, false, R.drawable.default_type_10, vh, v, false, null);
        String exclusive = item.getExclusive();
        vh.exclusive = (TextView) v.findViewById(R.id.exclusive);
        // Text and visibility are set in both branches because the view may be recycled from an
        // item that had a label; skipping the else would leave a stale label showing.
        if (!StringUtils.isEmpty(exclusive)) {
            vh.exclusive.setText(exclusive);
            vh.exclusive.setVisibility(View.VISIBLE);
        } else {
            vh.exclusive.setText("");
            vh.exclusive.setVisibility(View.GONE);
        }
        //set teaser image gallery in section
        if (fragment instanceof SectionPageFragment) {
            // Only a SectionPageFragment host gets the teaser image gallery. setupGlobalItemValues
            // has already skipped loading the main image when the layout has a second image and
            // the article's main media is a non-empty image gallery.
            ViewUtilKt.Companion.setImageGallery((SectionPageFragment) fragment, v, vh, item);
        }
        // The id goes into the set only after the report call returns, so if reporting throws, the
        // catch swallows it and the impression is tried again on the next bind. indexOf gives the
        // article's position in the whole section, or -1 if it is absent.
        try{
            if(!impressionsIdsSet.contains(item.getId())){
                Utils.sendTeaserBiImpression(context,secUrl,item,"section",fullSectionArticlesList.indexOf(item),item.getSectionParentTitle());
                impressionsIdsSet.add(item.getId());
            }
        }catch (Exception ex){
        }
    }

    /**
     * Same binding as type 10 but with a square image (TYPE_210_IMAGE_RATIO 1.0) and a default
     * drawable taken from the current theme instead of a fixed resource.
     */
    public static final void setupItemViewType210(final Fragment fragment, Article item, final View v, final ViewHolder vh,
                                                 final String secUrl, TypedValue color, ArrayList<Article> fullSectionArticlesList, HashSet<String> impressionsIdsSet) {
        final Context context = fragment.requireContext();
        vh.imageView = (ImageView) v.findViewById(R.id.main_image);
        vh.videoView = v.findViewById(R.id.VideoView);
        item.setImage(item.getImage());
        setWideImageSize(context, vh.imageView, vh.videoView, TYPE_210_IMAGE_RATIO, false);
        // resolveAttribute writes into the shared TypedValue that the caller passes in, so
        // resourceId must be read right after this call, before anything else resolves another
        // attribute into the same object.
        context.getTheme().resolveAttribute(R.attr.defaultImgDrawableType10, color, true);
        // color.resourceId now holds the theme's default type-10 drawable; it is used as both
        // placeholder and error image for the main picture.
        setupGlobalItemValues(context, item, v, false, true, true, true, false, color.resourceId, vh, v, false, null);
        String exclusive = item.getExclusive();
        vh.exclusive = (TextView) v.findViewById(R.id.exclusive);
        if (!StringUtils.isEmpty(exclusive)) {
            vh.exclusive.setText(exclusive);
            vh.exclusive.setVisibility(View.VISIBLE);
        } else {
            vh.exclusive.setText("");
            vh.exclusive.setVisibility(View.GONE);
        }
        //set teaser image gallery in section
        if (fragment instanceof SectionPageFragment) {
            ViewUtilKt.Companion.setImageGallery((SectionPageFragment) fragment, v, vh, item);
        }
        try{
            if(!impressionsIdsSet.contains(item.getId())){
                Utils.sendTeaserBiImpression(context,secUrl,item,"section",fullSectionArticlesList.indexOf(item),item.getSectionParentTitle());
                impressionsIdsSet.add(item.getId());
            }
        }catch (Exception ex){
        }

    }

    /**
     * Binds the type-211 teaser: global fields first, then a fixed title colour and an optional
     * author suffix. There is no image sizing. The order matters because setupGlobalItemValues
     * writes the title text, which this method then replaces.
     */
    public static final void setupItemViewType211(final Context context, Article item, final View v, final ViewHolder vh,
                                                 final String secUrl, TypedValue color, ArrayList<Article> fullSectionArticlesList, HashSet<String> impressionsIdsSet) {

        // Only the default image id is taken from the theme here; image loading itself is turned
        // on by the image flag passed to setupGlobalItemValues.
        context.getTheme().resolveAttribute(R.attr.defaultImgDrawableType10, color, true);
        setupGlobalItemValues(context, item, v, false, true, true, true, false, color.resourceId, vh, v, false, null);
        vh.title = (TextView) v.findViewById(R.id.main_title);
        // The colour is set on every bind so a recycled title view does not keep the colour of
        // another teaser type.
        vh.title.setTextColor(Utils.getColor(context, R.color.type_211_title));
        try{
            // With a non-blank author the title becomes e.g. "Headline | Name"; with a null or
            // blank author the title written by setupGlobalItemValues stays as it is.
            if(item.getAuthor()!=null && !item.getAuthor().trim().equals("")){
                vh.title.setText(item.getTitle()+" | "+item.getAuthor());
            }
        }catch (Exception ex){}
        try{
            if(!impressionsIdsSet.contains(item.getId())){
                Utils.sendTeaserBiImpression(context,secUrl,item,"section",fullSectionArticlesList.indexOf(item),item.getSectionParentTitle());
                impressionsIdsSet.add(item.getId());
            }
        }catch (Exception ex){
        }

    }


    /**
     * Text-only teaser: the exclusive text goes into the title with a coloured prefix and a date
     * is shown. The image flag is off, so the default image id 0 is never loaded. setView also
     * uses this method for type 111.
     */
    public static final void setupItemViewType11(Context context, Article item, View v, ViewHolder vh, String secUrl, TypedValue color, ArrayList<Article> fullSectionArticlesList, HashSet<String> impressionsIdsSet) {
        // Flags in order: exclusive, image, live, date, comments, then the default image id, and
        // the card view itself serves as the long-press sharing target.
        setupGlobalItemValues(context, item, v, true, false, false, true, false, 0, vh, v, false, null);
        try{
            if(!impressionsIdsSet.contains(item.getId())){
                Utils.sendTeaserBiImpression(context,secUrl,item,"section",fullSectionArticlesList.indexOf(item),item.getSectionParentTitle());
                impressionsIdsSet.add(item.getId());
            }
        }catch (Exception ex){
        }
    }

    /**
     * Small teaser with coloured exclusive prefix, image, live badge and date. The image keeps its
     * layout-defined size because no ratio is applied here.
     */
    public static final void setupItemViewType12(Context context, Article item, View v, ViewHolder vh, String secUrl, TypedValue color, ArrayList<Article> fullSectionArticlesList, HashSet<String> impressionsIdsSet) {
        setupGlobalItemValues(context, item, v, true, true, true, true, false, R.drawable.default_type_12, vh, v, false, null);
        try{
            if(!impressionsIdsSet.contains(item.getId())){
                Utils.sendTeaserBiImpression(context,secUrl,item,"section",fullSectionArticlesList.indexOf(item),item.getSectionParentTitle());
                impressionsIdsSet.add(item.getId());
            }
        }catch (Exception ex){
        }
    }

    /**
     * Binds a two-card row for type 13. nextItem may be null, in which case only the first card is
     * filled. The image flag is off, so the 1.7735 ratio and the default drawable passed on are
     * not applied to either card.
     */
    public static final void setupItemViewType13(Context context, Article item, Article nextItem,
                                                 View v, ArrayList<Article> artList, int pos, String from, ViewHolder vh, TypedValue color, String secUrl, HashSet<String> impressionsIdsSet) {
        // adjustWidth is true, so each card is set to half the screen width minus a margin before
        // its values are filled.
        setupGlobaDoublelItemsValues(context, item, nextItem, v, true, false, false, false, false, R.id.type_13_first_card_layout, R.id.type_13_second_card_layout, 1.7735f, artList, pos,
                from, R.drawable.default_type_14, vh, null, false,secUrl, true);

        try{
            // Both cards are reported under the first item's id only, so the second card's
            // impression is sent once along with the first and never on its own.
            if(!impressionsIdsSet.contains(item.getId())){
                Utils.sendTeaserBiImpression(context,secUrl,item,"section",artList.indexOf(item),item.getSectionParentTitle());
                if(nextItem!=null){
                    Utils.sendTeaserBiImpression(context,secUrl,nextItem,"section",artList.indexOf(nextItem),nextItem.getSectionParentTitle());
                }
                impressionsIdsSet.add(item.getId());
            }
        }catch (Exception ex){
        }

    }

    /**
     * Two-card row for type 14 with images, live badge and date. Each card image gets the
     * half-card width with height halfWidth / 1.333; for a 519 px card this is round(389.3) = 389
     * px.
     */
    public static final void setupItemViewType14(Context context, Article item, Article nextItem,
                                                 View v, ArrayList<Article> artList, int pos, String from, ViewHolder vh, TypedValue color, String secUrl, HashSet<String> impressionsIdsSet) {
        // animatedGif is false, so taps on the cards open the article pager rather than starting a
        // video.
        setupGlobaDoublelItemsValues(context, item, nextItem, v, true, true, true, true, false, R.id.type_14_first_card_layout, R.id.type_14_second_card_layout, 1.333f, artList, pos,
                from, R.drawable.default_type_14, vh, null, false, secUrl, true);

        try{
            if(!impressionsIdsSet.contains(item.getId())){
                Utils.sendTeaserBiImpression(context,secUrl,item,"section",artList.indexOf(item),item.getSectionParentTitle());
                if(nextItem!=null){
                    Utils.sendTeaserBiImpression(context,secUrl,nextItem,"section",artList.indexOf(nextItem),nextItem.getSectionParentTitle());
                }
                impressionsIdsSet.add(item.getId());
            }
        }catch (Exception ex){
        }
    }

    /**
     * Full-size card teaser: the image is the screen width minus two side margins at
     * TYPE_15_IMAGE_RATIO, and long-press sharing is bound to the inner type_15_layout rather than
     * the whole row.
     */
    public static final void setupItemViewType15(Context context, Article item, View v, ViewHolder vh, String secUrl,
                                                 TypedValue color, ArrayList<Article> fullSectionArticlesList, HashSet<String> impressionsIdsSet) {
        vh.imageView = (ImageView) v.findViewById(R.id.main_image);
        vh.videoView = v.findViewById(R.id.VideoView);
        // With isFullSize true, a 1080 px screen at xdpi 420 gives 1080 - 2 * 18 = 1044 px width
        // and round(1044 / 1.75) = 597 px height.
        setWideImageSize(context, vh.imageView, vh.videoView, TYPE_15_IMAGE_RATIO, true);
        setupGlobalItemValues(context, item, v, true, true, true, true, false, R.drawable.default_type_15, vh, v.findViewById(R.id.type_15_layout), false, null);
        try{
            if(!impressionsIdsSet.contains(item.getId())){
                Utils.sendTeaserBiImpression(context,secUrl,item,"section",fullSectionArticlesList.indexOf(item),item.getSectionParentTitle());
                impressionsIdsSet.add(item.getId());
            }
        }catch (Exception ex){
        }
    }

    /**
     * Uses the same flags as type 12. setView only decides between the dark and light layouts for
     * this type when the view is first inflated.
     */
    public static final void setupItemViewType16(Context context, Article item, View v, ViewHolder vh, String secUrl, TypedValue color, ArrayList<Article> fullSectionArticlesList, HashSet<String> impressionsIdsSet) {
        setupGlobalItemValues(context, item, v, true, true, true, true, false, R.drawable.default_type_12, vh, v, false, null);
        try{
            if(!impressionsIdsSet.contains(item.getId())){
                Utils.sendTeaserBiImpression(context,secUrl,item,"section",fullSectionArticlesList.indexOf(item),item.getSectionParentTitle());
                impressionsIdsSet.add(item.getId());
            }
        }catch (Exception ex){
        }
    }

    /**
     * Full-size square teaser with a separate exclusive label and no title prefix, since the
     * exclusive flag passed on is false.
     */
    public static final void setupItemViewType17(Context context, Article item, View v, ViewHolder vh, String secUrl,
                                                 TypedValue color, ArrayList<Article> fullSectionArticlesList, HashSet<String> impressionsIdsSet) {
        vh.imageView = (ImageView) v.findViewById(R.id.main_image);
        vh.videoView = v.findViewById(R.id.VideoView);
        // The ratio is 1.0, so the image height equals the card width, e.g. 1044 x 1044 px on the
        // 1080 px example screen.
        setWideImageSize(context, vh.imageView, vh.videoView, TYPE_17_IMAGE_RATIO, true);
        setupGlobalItemValues(context, item, v, false, true, true, true, false, R.drawable.default_type_12, vh, v, false, null);
        String exclusive = item.getExclusive();
        vh.exclusive = (TextView) v.findViewById(R.id.exclusive);
        if (!StringUtils.isEmpty(exclusive)) {
            vh.exclusive.setText(exclusive);
            vh.exclusive.setVisibility(View.VISIBLE);
        } else {
            vh.exclusive.setText("");
            vh.exclusive.setVisibility(View.GONE);
        }
        try{
            if(!impressionsIdsSet.contains(item.getId())){
                Utils.sendTeaserBiImpression(context,secUrl,item,"section",fullSectionArticlesList.indexOf(item),item.getSectionParentTitle());
                impressionsIdsSet.add(item.getId());
            }
        }catch (Exception ex){
        }

    }

    /**
     * Podcast teaser. Tapping the image starts or resumes the shared audio player in the hosting
     * BottomMenuLayoutActivity, and a registration link, when present, opens outside the app.
     * Player state is kept in Preferences under the "player…" keys so the player can tell a new
     * episode from the one already loaded.
     */
    public static final void setupItemViewType18(Context context, final Article item, View v, ViewHolder vh, String secUrl, TypedValue color, ArrayList<Article> fullSectionArticlesList, HashSet<String> impressionsIdsSet) {
        // Resolves the theme's default type-12 drawable into the shared TypedValue before its
        // resourceId is handed to setupGlobalItemValues.
        context.getTheme().resolveAttribute(R.attr.defaultImgDrawableType12, color, true);
        setupGlobalItemValues(context, item, v, false, false, true, true, false, color.resourceId, vh, v, false, null);
        // The item is captured by the listener, so the click acts on the article bound at that
        // moment. A recycled view gets a new listener on every bind.
        v.findViewById(R.id.main_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (item.getAudio() != null && !item.getAudio().equals("")) {
                        Uri url = Uri.parse(item.getAudio());
                        boolean newUrl = false;
                        String title = item.getPodcastName();
                        String image = item.getPodcastImage();
                        // The stored value is compared with url.getPath(), not the full URL, so
                        // two audio links that differ only in host or query count as the same
                        // episode.
                        if (Preferences.getInstance().getStringPreference("playerUrl") != null && Preferences.getInstance().getStringPreference("playerUrl").equals(url.getPath())) {
                            //check if url is new
                            newUrl = false;
                        } else {
                            // For a new episode all player preferences are rewritten before the
                            // visibility check below, so they change even when the player layout
                            // is already open and nothing else happens.
                            newUrl = true;
                            Preferences.getInstance().setStringPreference("playerUrl", url.getPath());
                            Preferences.getInstance().setStringPreference("playerTitle", title);
                            Preferences.getInstance().setStringPreference("playerExclusive", item.getExclusive());
                            Preferences.getInstance().setStringPreference("playerRegisterLink", item.getPodcastRegister());
                            Preferences.getInstance().setStringPreference("playerImage", image);
                            Preferences.getInstance().setStringPreference("playerShareUrl", item.getCanonicalLink());

                        }
                        if (((BottomMenuLayoutActivity) context).getPlayerLayout().getVisibility() == View.GONE) {
                            // The player is only acted on while its layout is hidden. A new
                            // episode sets the player's metadata and opens with the audio URL,
                            // while the same episode reopens with an empty string. Any failure,
                            // including a host that is not a BottomMenuLayoutActivity, is
                            // swallowed by the outer catch.
                            if (newUrl) {
                                //is new
                                ((BottomMenuLayoutActivity) context).setPlayerLayout(image, title, item.getExclusive(), item.getPodcastRegister());
                                ((BottomMenuLayoutActivity) context).openPlayerLayout(item.getAudio());
                            } else {
                                //is not new
                                ((BottomMenuLayoutActivity) context).openPlayerLayout("");
                            }
                        }

                    }
                } catch (Exception e) {
                }

            }
        });
        //if register to podcasts is not empty
        if (item.getPodcastRegister() != null && !item.getPodcastRegister().trim().equals("")) {
            // Bound only when a non-blank registration link exists; otherwise the registration
            // text keeps whatever listener an earlier bind gave it.
            v.findViewById(R.id.podcast_register_text).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // First try: a generic ACTION_VIEW carrying this app as EXTRA_REFERRER. If
                        // no app handles it or starting fails, the catch falls back to a fixed
                        // browser package.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(item.getPodcastRegister()));
                        intent.putExtra(Intent.EXTRA_REFERRER, Uri.parse("android-app://" + context.getPackageName()));
                        context.startActivity(intent);
                    } catch (Exception ex) {
                        try {
                            // Second try pins the intent to one browser package. If that is not
                            // installed, the last fallback opens the link in the app's inner
                            // browser.
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(item.getPodcastRegister()));
                            intent.setPackage("com.android.chrome");
                            context.startActivity(intent);
                            ((Activity) context).overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
                        } catch (Exception ex1) {
                            // Last fallback, reached only after both external intents have thrown.
                            Utils.openInnerBrowser(context, item.getPodcastRegister());
                        }
                    }
                }
            });
        }
        try{
            if(!impressionsIdsSet.contains(item.getId())){
                Utils.sendTeaserBiImpression(context,secUrl,item,"section",fullSectionArticlesList.indexOf(item),item.getSectionParentTitle());
                impressionsIdsSet.add(item.getId());
            }
        }catch (Exception ex){
        }
    }

    /**
     * Wide teaser like type 10 at TYPE_20_IMAGE_RATIO (1.727), without the image gallery. It shows
     * a separate exclusive label rather than a title prefix.
     */
    public static final void setupItemViewType20(Context context, Article item, View v, ViewHolder vh, String secUrl, TypedValue color, ArrayList<Article> fullSectionArticlesList, HashSet<String> impressionsIdsSet) {
        vh.imageView = (ImageView) v.findViewById(R.id.main_image);
        vh.videoView = v.findViewById(R.id.VideoView);
        setWideImageSize(context, vh.imageView, vh.videoView, TYPE_20_IMAGE_RATIO, false);
        setupGlobalItemValues(context, item, v, false, true, true, true, false, R.drawable.default_type_20, vh, v, false, null);
        String exclusive = item.getExclusive();
        vh.exclusive = (TextView) v.findViewById(R.id.exclusive);
        if (!StringUtils.isEmpty(exclusive)) {
            vh.exclusive.setText(exclusive);
            vh.exclusive.setVisibility(View.VISIBLE);
        } else {
            vh.exclusive.setText("");
            vh.exclusive.setVisibility(View.GONE);
        }
        try{
            if(!impressionsIdsSet.contains(item.getId())){
                Utils.sendTeaserBiImpression(context,secUrl,item,"section",fullSectionArticlesList.indexOf(item),item.getSectionParentTitle());
                impressionsIdsSet.add(item.getId());
            }
        }catch (Exception ex){
        }
    }


    /**
     * Type-30 teaser: a tall image (ratio 0.85, so taller than wide) with a title drawn on a
     * padded coloured background. A separate background view is stretched to the measured title
     * height.
     */
    public static final void setupItemViewType30(Context context, Article item, View v, ViewHolder vh, String secUrl, TypedValue color, ArrayList<Article> fullSectionArticlesList, HashSet<String> impressionsIdsSet) {
        vh.imageView = (ImageView) v.findViewById(R.id.main_image);
        vh.videoView = v.findViewById(R.id.VideoView);
        // At 0.85 a 1080 px wide image becomes round(1270.6) = 1271 px tall.
        setWideImageSize(context, vh.imageView, vh.videoView, TYPE_30_IMAGE_RATIO, false);
        setupGlobalItemValues(context, item, v, false, true, false, false, false, R.drawable.default_type_30, vh, v, false, null);
        String exclusive = item.getExclusive();
        if (!StringUtils.isEmpty(exclusive)) {
            vh.exclusive = (TextView) v.findViewById(R.id.main_title);
            vh.exclusive.setText(exclusive + " | " + item.getTitle());
        }
        // Resolves the title background colour from the theme into the shared TypedValue;
        // resourceId is read right after, on the next line but one.
        context.getTheme().resolveAttribute(R.attr.teaserTitleType30BgColor, color, true);
        SpannableString sp = new SpannableString(item.getTitle());
        // The span covers the whole title and carries 10 as its padding argument, so the coloured
        // box follows each wrapped line of text instead of filling a rectangle.
        sp.setSpan(new PaddingBackgroundColorSpan(Utils.getColor(context, color.resourceId), 10), 0, sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        vh.title.setText(sp);        
        // The title is measured by hand at exactly the screen width with unbounded height, because
        // during binding the view has not been laid out yet and getHeight would still be 0.
        vh.title.measure(View.MeasureSpec.makeMeasureSpec(Utils.getScreenWidth(context), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int titleHeight = vh.title.getMeasuredHeight();
        // Gives the yellow_bg view the measured title height so it stays flush with the title text
        // however many lines it wraps to.
        View v1 = v.findViewById(R.id.yellow_bg);
        RelativeLayout.LayoutParams ll = (RelativeLayout.LayoutParams) v1.getLayoutParams();
        ll.height = titleHeight;
        v1.setLayoutParams(ll);
        try{
            if(!impressionsIdsSet.contains(item.getId())){
                Utils.sendTeaserBiImpression(context,secUrl,item,"section",fullSectionArticlesList.indexOf(item),item.getSectionParentTitle());
                impressionsIdsSet.add(item.getId());
            }
        }catch (Exception ex){
        }


    }


    /**
     * Full-size card teaser at TYPE_31_IMAGE_RATIO (2.323) with a coloured exclusive prefix in the
     * title and sharing bound to type_31_layout.
     */
    public static final void setupItemViewType31(Context context, Article item, View v, ViewHolder vh, String secUrl, TypedValue color, ArrayList<Article> fullSectionArticlesList, HashSet<String> impressionsIdsSet) {
        vh.imageView = (ImageView) v.findViewById(R.id.main_image);
        vh.videoView = v.findViewById(R.id.VideoView);
        // On the 1044 px example card width the image is round(1044 / 2.323) = 449 px tall.
        setWideImageSize(context, vh.imageView, vh.videoView, TYPE_31_IMAGE_RATIO, true);
        setupGlobalItemValues(context, item, v, true, true, false, false, false, R.drawable.default_type_31, vh, v.findViewById(R.id.type_31_layout), false, null);
        try{
            if(!impressionsIdsSet.contains(item.getId())){
                Utils.sendTeaserBiImpression(context,secUrl,item,"section",fullSectionArticlesList.indexOf(item),item.getSectionParentTitle());
                impressionsIdsSet.add(item.getId());
            }
        }catch (Exception ex){
        }
    }

    /**
     * Teaser with title, image, live badge and a comment counter drawn with the given icon font.
     * The comments flag makes setupGlobalItemValues fill the counter, which this method then
     * overwrites.
     */
    public static final void setupItemViewType40(Context context, Article item, View v, Typeface font, ViewHolder vh, String secUrl, TypedValue color, ArrayList<Article> fullSectionArticlesList, HashSet<String> impressionsIdsSet) {
        context.getTheme().resolveAttribute(R.attr.defaultImgDrawableType12, color, true);
        setupGlobalItemValues(context, item, v, true, true, true, false, true, R.drawable.default_type_12, vh, v, false, font);
        vh.commentCount = (TextView) v.findViewById(R.id.main_comment_count);
        // Runs after setupGlobalItemValues, so the raw count replaces the "N comments" text
        // written there, and it is set even when the count is zero or empty.
        vh.commentCount.setText(item.getCommentsCount());
        try{
            if(!impressionsIdsSet.contains(item.getId())){
                Utils.sendTeaserBiImpression(context,secUrl,item,"section",fullSectionArticlesList.indexOf(item),item.getSectionParentTitle());
                impressionsIdsSet.add(item.getId());
            }
        }catch (Exception ex){
        }
    }

    /**
     * Cartoon teaser: a full-size image at TYPE_41_IMAGE_RATIO and an optional caption made of a
     * bold label, a pipe and the publish date.
     */
    public static final void setupItemViewType41(Context context, Article item, View v, ViewHolder vh, String secUrl, TypedValue color, ArrayList<Article> fullSectionArticlesList, HashSet<String> impressionsIdsSet) {
        vh.imageView = (ImageView) v.findViewById(R.id.main_image);
        vh.videoView = v.findViewById(R.id.VideoView);
        setWideImageSize(context, vh.imageView, vh.videoView, TYPE_41_IMAGE_RATIO, true);
        vh.caricatureTilte = (TextView) v.findViewById(R.id.main_caricature_title);
        if(vh.caricatureTilte!=null){
            // The caption is built only if the layout contains main_caricature_title, so layouts
            // without it bind without error.
            String cartoonTitle = context.getString(R.string.caricature_title);
            SpannableString spanTitle = new SpannableString(cartoonTitle+" | "+item.getPublishDate());
            // Only the label part is bold: the span runs from 0 to the label's length, so " |
            // date" stays in the normal style.
            spanTitle.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, cartoonTitle.length(), 0);
            vh.caricatureTilte.setText(spanTitle);
        }
        setupGlobalItemValues(context, item, v, false, true, false, false, false, R.drawable.default_type_20, vh, v.findViewById(R.id.type_41_layout), false, null);
        try{
            if(!impressionsIdsSet.contains(item.getId())){
                Utils.sendTeaserBiImpression(context,secUrl,item,"section",fullSectionArticlesList.indexOf(item),item.getSectionParentTitle());
                impressionsIdsSet.add(item.getId());
            }
        }catch (Exception ex){
        }

    }

    /**
     * Two-card row with images and comment counters in the given font. No impression is reported
     * for this type.
     */
    public static final void setupItemViewType42(Context context, Article item, Article nextItem, View v, ArrayList<Article> artList, int pos, String from, ViewHolder vh, Typeface font, TypedValue color, String secUrl) {
        setupGlobaDoublelItemsValues(context, item, nextItem, v, false, true, false, false, true, R.id.type_42_first_card_layout, R.id.type_42_second_card_layout, 1.7735f, artList, pos,
                from, R.drawable.default_type_14, vh, font, false,secUrl, true);
    }

    /**
     * Gallery teaser with one large and two small images whose sizes are fractions of the card
     * width. It also shows a photo count and a camera glyph in the icon font. No impression is
     * reported.
     */
    public static final void setupItemViewType50(Context context, Article item, View v, Typeface font, ViewHolder vh, TypedValue color) {
        // With xdpi 420 the side margin is round(420 / 160 * 7) = 18 px, so a 1080 px screen
        // leaves a card width of 1080 - 36 = 1044 px.
        int side_margin_px = Math.round((context.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT) * CARD_SIDE_MARGIN_DP);
        DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();
        int width = displaymetrics.widthPixels - side_margin_px * 2;
        vh.imageView = (ImageView) v.findViewById(R.id.main_image);
        RelativeLayout.LayoutParams imageViewParams = (RelativeLayout.LayoutParams) vh.imageView.getLayoutParams();
        // Large image: round(1044 * 0.593) = 619 px wide and round(619 / 1.082) = 572 px tall.
        imageViewParams.width = Math.round(width * TYPE_50_LARGE_IMAGE_WIDTH_PERCENT);
        imageViewParams.height = Math.round(imageViewParams.width / TYPE_50_LARGE_IMAGE_RATIO);
        vh.imageView.setLayoutParams(imageViewParams);
        vh.imageViewTopSmall = (ImageView) v.findViewById(R.id.top_small_image);
        RelativeLayout.LayoutParams imageViewTopParams = (RelativeLayout.LayoutParams) vh.imageViewTopSmall.getLayoutParams();
        // Small top image: round(1044 * 0.396) = 413 px wide and round(413 / 1.475) = 280 px tall.
        imageViewTopParams.width = Math.round(width * TYPE_50_SMALL_IMAGE_WIDTH_PERCENT);
        imageViewTopParams.height = Math.round(imageViewTopParams.width / TYPE_50_SMALL_IMAGE_RATIO);
        vh.imageViewTopSmall.setLayoutParams(imageViewTopParams);
        vh.imageViewBottomSmall = (ImageView) v.findViewById(R.id.bottom_small_image);
        RelativeLayout.LayoutParams imageViewBottomParams = (RelativeLayout.LayoutParams) vh.imageViewBottomSmall.getLayoutParams();
        imageViewBottomParams.width = Math.round(width * TYPE_50_SMALL_IMAGE_WIDTH_PERCENT);
        // The bottom height comes from the top image's width, which equals the bottom image's
        // width, so both small images end up the same size.
        imageViewBottomParams.height = Math.round(imageViewTopParams.width / TYPE_50_SMALL_IMAGE_RATIO);
        vh.imageViewBottomSmall.setLayoutParams(imageViewBottomParams);
        setupGlobalItemValues(context, item, v, false, true, false, false, false, R.drawable.default_type_12, vh, v.findViewById(R.id.type_50_layout_inner), false, null);
        // Small images load through Picasso with the default drawable as placeholder and error
        // image; an empty URL shows the default drawable directly.
        setImageValue(context, v, vh.imageViewTopSmall, item.getImage1(), R.drawable.default_type_12);
        setImageValue(context, v, vh.imageViewBottomSmall, item.getImage2(), R.drawable.default_type_12);
        vh.photosNumber = (TextView) v.findViewById(R.id.photos_number);
        // The count is joined with a localized word, e.g. 12 and "photos" give "12 photos".
        vh.photosNumber.setText(item.getItemsCount() + " " + context.getString(R.string.photos));
        vh.cameraCircle = (TextView) v.findViewById(R.id.camera_circle);
        vh.cameraCircle.setTypeface(font);
    }

    /**
     * Video teaser: a full-width image at the golden-ratio constant TYPE_70_IMAGE_RATIO. The tap
     * behaviour that starts the video is installed by teaserClickListener.
     */
    public static final void setupItemViewType70(Context context, Article item, final View v, ViewHolder vh, String secUrl, TypedValue color, ArrayList<Article> fullSectionArticlesList, HashSet<String> impressionsIdsSet) {
        vh.imageView = (ImageView) v.findViewById(R.id.main_image);
        vh.videoView = v.findViewById(R.id.VideoView);
        setWideImageSize(context, vh.imageView, vh.videoView, TYPE_70_IMAGE_RATIO, false);
        setupGlobalItemValues(context, item, v, false, true, false, false, false, R.drawable.default_type_10, vh, v, false, null);
        try{
            if(!impressionsIdsSet.contains(item.getId())){
                Utils.sendTeaserBiImpression(context,secUrl,item,"section",fullSectionArticlesList.indexOf(item),item.getSectionParentTitle());
                impressionsIdsSet.add(item.getId());
            }
        }catch (Exception ex){
        }

    }

    /**
     * Builds a horizontal strip of cards from the chain of articles that starts at firstItem and
     * follows getNextArticle. Each card opens its video. After layout the strip is scrolled to its
     * right end. Scroll offsets are written into the holder on every scroll change.
     */
    public static final void setupItemViewType71(final Context context, Article firstItem, View v, ArrayList<Article> artList, int pos, String from, final ViewHolder vh, Typeface font, TypedValue color) {
        vh.horizontalScrollView = (HorizontalScrollView) v.findViewById(R.id.type_71_scroll_layout);
        vh.horizontalScrollViewInnerLayout = (LinearLayout) v.findViewById(R.id.type_71_scroll_inner_layout);
        vh.horizontalViewsArray = new ArrayList<View>();
        // Clears the cards of any earlier bind, because a recycled holder still holds the previous
        // strip.
        vh.horizontalScrollViewInnerLayout.removeAllViews();
        // Records the current scroll offsets into the holder so code outside this method can read
        // where the strip was scrolled to.
        vh.horizontalScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                vh.horizontalScrollViewPosX = vh.horizontalScrollView.getScrollX();
                vh.horizontalScrollViewPosY = vh.horizontalScrollView.getScrollY();
            }
        });
        DisplayMetrics displaymetrics = new DisplayMetrics();
        final Activity activity = (Activity) context;
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // Each card is the screen width divided by 1.6, truncated; a 1080 px screen gives 675 px
        // cards.
        int cardWidth = Double.valueOf(displaymetrics.widthPixels / 1.6).intValue();
        List<Article> articles = new ArrayList<Article>();
        Article article = firstItem;
        // Walks the linked chain until getNextArticle returns null. A chain that loops back on
        // itself would never end, so the data must form a simple list.
        while (article != null) {
            articles.add(article);
            article = article.getNextArticle();
        }
        // The list is reversed, so the first article of the chain is added last and sits at the
        // right end of the strip, where the delayed scroll below lands.
        Collections.reverse(articles);
        for (int i = 0; i < articles.size(); i++) {
            final Article item = articles.get(i);
            // Every card is inflated fresh with no parent; it gets its layout params when it is
            // added to the inner layout.
            vh.horizontalViewsArray.add(i, activity.getLayoutInflater().inflate(R.layout.type_71_teaser_inner, null));
            final View innerView = vh.horizontalViewsArray.get(i);
            setupGlobalItemValues(context, item, innerView, false, true, false, false, false, R.drawable.default_type_12, vh, innerView, true, null);
            RelativeLayout.LayoutParams mainImgLayoutParams = (RelativeLayout.LayoutParams) innerView.findViewById(R.id.main_image).getLayoutParams();
            // Card image height is cardWidth / 1.7735; for 675 px cards this is round(380.6) = 381
            // px.
            mainImgLayoutParams.height = Math.round(cardWidth / 1.7735f);
            innerView.findViewById(R.id.main_image).setLayoutParams(mainImgLayoutParams);
            innerView.setOnClickListener(new View.OnClickListener() {
                final Activity activity = (Activity) context;

                @Override
                public void onClick(View v) {
                    try {
                        // First tries the video-app URI scheme built from the id extracted from
                        // the link, asking for fullscreen.
                        String id = Utils.getYoutubeVideoId(item.getLink());
                        Intent intnt = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + id));
                        intnt.putExtra("force_fullscreen", true);
                        activity.startActivity(intnt);
                    } catch (ActivityNotFoundException ex) {
                        // When no app handles that scheme, the plain link is opened with
                        // ACTION_VIEW instead. An ActivityNotFoundException from this second
                        // intent is not caught.
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getLink()));
                        i.putExtra("force_fullscreen", true);
                        activity.startActivity(i);
                    }
                }
            });
            vh.horizontalScrollViewInnerLayout.addView(innerView, new LinearLayout.LayoutParams(cardWidth, LinearLayout.LayoutParams.WRAP_CONTENT));

        }
        // The scroll is posted rather than run now because the inner layout has no width until the
        // next layout pass. Failures inside the runnable are ignored.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                try {
                    vh.horizontalScrollView.scrollTo(vh.horizontalScrollViewInnerLayout.getWidth(), 0);
                } catch (Exception ex) {

                }
            }
        }, 1L);
    }

    /**
     * Two-card row where animatedGif is true, so taps on either card start the video through
     * Utils.activateVideo instead of opening the article pager.
     */
    public static final void setupItemViewType72(Context context, Article item, Article nextItem, View v, ArrayList<Article> artList, int pos, String from, ViewHolder vh, Typeface font, TypedValue color, String secUrl) {
        setupGlobaDoublelItemsValues(context, item, nextItem, v, false, true, false, false, false, R.id.type_72_first_layout, R.id.type_72_second_layout, 1.7735f, artList, pos,
                from, R.drawable.default_type_14, vh, font, true, secUrl, true);
    }

    /**
     * Plain teaser with title, image, live badge and date. teaserClickListener gives type 82 a tap
     * that opens the link in the inner browser.
     */
    public static final void setupItemViewType82(Context context, Article item, View v, ViewHolder vh, String secUrl, TypedValue color, ArrayList<Article> fullSectionArticlesList, HashSet<String> impressionsIdsSet) {
        setupGlobalItemValues(context, item, v, false, true, true, true, false, R.drawable.default_type_12, vh, v, false, null);
        try{
            if(!impressionsIdsSet.contains(item.getId())){
                Utils.sendTeaserBiImpression(context,secUrl,item,"section",fullSectionArticlesList.indexOf(item),item.getSectionParentTitle());
                impressionsIdsSet.add(item.getId());
            }
        }catch (Exception ex){
        }
    }

    /**
     * Section-link teaser (setView uses it for type 97). A tap on the inner layout either switches
     * the main pager to the matching section page or opens the section in its own SectionActivity.
     */
    public static final void setupItemViewType95(final Context context, final Article item, View v, final ArrayList<NavigationItem> navItems, ViewHolder vh, final String secUrl) {
        setupGlobalItemValues(context, item, v, false, false, false, false, false, R.drawable.default_type_12, vh, v, false, null);
        vh.innerView = v.findViewById(R.id.type_95_inner_layout);
        // The link is stored as the view tag, and the click handler reads it back from the clicked
        // view, so the handler always uses the link of the current bind.
        vh.innerView.setTag(item.getLink());
        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = (String) v.getTag();
                int currentSectionPosition = -1;
                // Matches the link against non-empty navigation URLs ignoring case; the first
                // match wins and its position is kept.
                for (NavigationItem navItem : navItems) {
                    if (!StringUtils.isEmpty(navItem.getUrl()) && navItem.getUrl().equalsIgnoreCase(url)) {
                        currentSectionPosition = navItem.getPosition();
                        break;
                    }
                }
                // -1 means no navigation item matched, so the section opens in a new
                // SectionActivity that carries the link, the exclusive text as its name and the
                // current section URL as referrer.
                if (currentSectionPosition == -1) {
                    Intent sectionIntent = new Intent(context, SectionActivity.class);
                    sectionIntent.putExtra("URL", url);
                    sectionIntent.putExtra("NAME", item.getExclusive());
                    sectionIntent.putExtra("referrerUrl", secUrl);
                    context.startActivity(sectionIntent);
                    ((Activity) context).overridePendingTransition(R.animator.slide_left_in, R.animator.slide_right_out);
                } else {
                    // Pages are counted from the end: with 10 navigation items and position 3 the
                    // pager jumps to page 7 without animation. If the host is not MainActivity, a
                    // matching section does nothing.
                    if (context instanceof MainActivity) {
                        ((ViewPager) ((Activity) context).findViewById(R.id.mainPageViewPager)).setCurrentItem(navItems.size() - currentSectionPosition, false);
                    }
                }
            }
        };
        vh.innerView.setOnClickListener(onClickListener);
    }


    /**
     * Numbered list teaser: shows pos as the number, then the usual title, image, live badge and
     * date.
     */
    public static final void setupItemViewType110(Context context, Article item, View v, int pos, ViewHolder vh, String secUrl, TypedValue color, ArrayList<Article> fullSectionArticlesList, HashSet<String> impressionsIdsSet) {
        vh.imageNumber = (TextView) v.findViewById(R.id.main_image_number);
        if (vh.imageNumber != null) {
            // setView passes pos + 1, so the first row shows "1" rather than "0".
            vh.imageNumber.setText(Integer.toString(pos));
        }
        setupGlobalItemValues(context, item, v, true, true, true, true, false, R.drawable.default_type_12, vh, v, false, null);
        try{
            if(!impressionsIdsSet.contains(item.getId())){
                Utils.sendTeaserBiImpression(context,secUrl,item,"section",fullSectionArticlesList.indexOf(item),item.getSectionParentTitle());
                impressionsIdsSet.add(item.getId());
            }
        }catch (Exception ex){
        }

    }

    /**
     * Top-of-page teaser: when the article's page position is "1", a border view at the top is
     * given the status bar height so the content below starts under the bar.
     */
    public static final void setupItemViewType310(Context context, Article item, View v, ViewHolder vh, String secUrl, TypedValue color, ArrayList<Article> fullSectionArticlesList, HashSet<String> impressionsIdsSet) {

        context.getTheme().resolveAttribute(R.attr.defaultImgDrawableType12, color, true);
        // Only the string "1" triggers the border, and this method never hides it, so its
        // visibility for other positions comes from the layout.
        if (item != null && item.getPagePosition() != null && item.getPagePosition().equals("1")) {
            int statusBarHeight = Utils.getStatusBarHeight(context);
            vh.topView = v.findViewById(R.id.type_310_hp_top_border);
            RelativeLayout.LayoutParams topLp = (RelativeLayout.LayoutParams) vh.topView.getLayoutParams();
            topLp.height = statusBarHeight;
            vh.topView.setLayoutParams(topLp);
            vh.topView.setVisibility(View.VISIBLE);
        }
        setupGlobalItemValues(context, item, v, false, false, false, false, false, color.resourceId, vh, v.findViewById(R.id.type_310_layout), false, null);
        try{
            if(!impressionsIdsSet.contains(item.getId())){
                Utils.sendTeaserBiImpression(context,secUrl,item,"section",fullSectionArticlesList.indexOf(item),item.getSectionParentTitle());
                impressionsIdsSet.add(item.getId());
            }
        }catch (Exception ex){
        }

    }

    /**
     * Live teaser: a blinking circle, a full-width image at TYPE_410_IMAGE_RATIO, a status-bar
     * border on the first page position, and a separate exclusive label.
     */
    public static final void setupItemViewType410(Context context, Article item, View v, ViewHolder vh, String secUrl, TypedValue color, ArrayList<Article> fullSectionArticlesList, HashSet<String> impressionsIdsSet) {
        vh.imageView = (ImageView) v.findViewById(R.id.main_image);
        vh.videoView = v.findViewById(R.id.VideoView);
        // Changes the Article itself so its main image becomes image2. The change outlives this
        // bind and is what setupGlobalItemValues then loads.
        item.setImage(item.getImage2());

        vh.liveImage = (ImageView) v.findViewById(R.id.circle_image);
        // The circle fades from opaque to transparent over one second and back, repeating, which
        // gives a steady blink.
        Animation animation = new AlphaAnimation(1, 0); // Change alpha from fully visible to invisible
        animation.setDuration(1000); // duration - one second
        animation.setInterpolator(new LinearInterpolator()); // do not alter animation rate
        animation.setRepeatCount(Animation.INFINITE); // Repeat animation infinitely
        animation.setRepeatMode(Animation.REVERSE); // Reverse animation at the end so the button will fade back in
        vh.liveImage.startAnimation(animation);

        setWideImageSize(context, vh.imageView, vh.videoView, TYPE_410_IMAGE_RATIO, false);
        context.getTheme().resolveAttribute(R.attr.defaultImgDrawableType10, color, true);
        int imageDefId = color.resourceId;
        // Same first-position border as type 310, sized to the status bar height through
        // Utils.getStatusBarHeight.
        if (item != null && item.getPagePosition() != null && item.getPagePosition().equals("1")) {
            int statusBarHeight = Utils.getStatusBarHeight(context);
            vh.topView = v.findViewById(R.id.type_410_hp_top_border);
            RelativeLayout.LayoutParams topLp = (RelativeLayout.LayoutParams) vh.topView.getLayoutParams();
            topLp.height = statusBarHeight;
            vh.topView.setLayoutParams(topLp);
            vh.topView.setVisibility(View.VISIBLE);
        }
        setupGlobalItemValues(context, item, v, false, true, true, true, false, imageDefId, vh, v, false, null);
        String exclusive = item.getExclusive();
        vh.exclusive = (TextView) v.findViewById(R.id.exclusive);
        if (!StringUtils.isEmpty(exclusive)) {
            vh.exclusive.setText(exclusive);
            vh.exclusive.setVisibility(View.VISIBLE);
        } else {
            vh.exclusive.setText("");
            vh.exclusive.setVisibility(View.GONE);
        }
        try{
            if(!impressionsIdsSet.contains(item.getId())){
                Utils.sendTeaserBiImpression(context,secUrl,item,"section",fullSectionArticlesList.indexOf(item),item.getSectionParentTitle());
                impressionsIdsSet.add(item.getId());
            }
        }catch (Exception ex){
        }
    }
    /**
     * Timeline item: the title is measured so the circle-and-line strip beside it matches its
     * height, and the exclusive field serves as a marker, "first" for extra top spacing and "last"
     * to hide the connecting line. setView sets "last" before calling this method.
     */
    public static final void setupItemViewType411(Context context, Article item, View v, ViewHolder vh, String secUrl, TypedValue color, ArrayList<Article> fullSectionArticlesList, HashSet<String> impressionsIdsSet) {
        vh.title = (BoldHebrewCheckTextView)v.findViewById(R.id.title);
        vh.title.setText(item.getTitle());
        // Title width is the screen width minus 26 dp; this must match the width the layout gives
        // the title, or the measured height will differ from the drawn one.
        int titleWidth = Math.round(Utils.getScreenWidth(context) - Utils.convertDpToPixel(26,context));
        vh.title.measure(View.MeasureSpec.makeMeasureSpec(titleWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int titleHeight = vh.title.getMeasuredHeight();
        View v1 = v.findViewById(R.id.circle_line_layout);
        // The strip height is set to the measured title height so the vertical line runs exactly
        // alongside the text.
        RelativeLayout.LayoutParams ll = (RelativeLayout.LayoutParams) v1.getLayoutParams();
        ll.height = titleHeight;
        v1.setLayoutParams(ll);
        //set 20px margin to first item
        v1 = v.findViewById(R.id.type_411_inner_layout);
        ll = (RelativeLayout.LayoutParams) v1.getLayoutParams();
        // For "first", a 20 px top margin and 50 px top padding are raw pixel values, not dp. The
        // else branch resets both to 0 so a recycled view loses the spacing.
        if(item.getExclusive()!=null && item.getExclusive().equals("first")){
            ll.topMargin = 20;
            v1.setLayoutParams(ll);
            v1.setPadding(0,50,0,0);
        }else{
            ll.topMargin = 0;
            v1.setLayoutParams(ll);
            v1.setPadding(0,0,0,0);
        }
        //hide the line on the last item
        if(item.getExclusive()!=null && item.getExclusive().equals("last")){
            // The connecting line is hidden only for the "last" marker and shown again otherwise,
            // so recycled rows get it back.
            v1 = v.findViewById(R.id.circle_line_layout);
            v1.findViewById(R.id.line).setVisibility(View.GONE);
        }else{
            v1 = v.findViewById(R.id.circle_line_layout);
            v1.findViewById(R.id.line).setVisibility(View.VISIBLE);
        }

        try{
            if(!impressionsIdsSet.contains(item.getId())){
                Utils.sendTeaserBiImpression(context,secUrl,item,"section",fullSectionArticlesList.indexOf(item),item.getSectionParentTitle());
                impressionsIdsSet.add(item.getId());
            }
        }catch (Exception ex){
        }
    }
    /**
     * Banner teaser: a full-size image whose ratio defaults to the value passed in but can be set
     * by a "ratio" query parameter on the article link.
     */
    public static final void setupItemViewType500(final Context context, Article item, View v, final ViewHolder vh, TypedValue color, float ratio, HashSet<String> impressionsIdsSet) {
        context.getTheme().resolveAttribute(R.attr.defaultImgDrawableType12, color, true);
        int imageDefId = color.resourceId;
        boolean isPurchase = false;
        if (item != null && item.getLink() != null && item.getLink().contains("purchaseElement")) {
            isPurchase = true;
        }

        // A link such as ".../banner?ratio=1.5" overrides the default; a missing link, missing
        // parameter or unparsable number throws into the catch and the passed ratio is kept.
        try {
            Uri url = Uri.parse(item.getLink());
            Bundle params = Utils.parseUrlQueryString(url.getQuery());
            if (params.containsKey("ratio")) {
                ratio = Float.parseFloat(params.getString("ratio"));
            }
        } catch (Exception e) {
        }

        vh.imageView = (ImageView) v.findViewById(R.id.main_image);
        vh.videoView = v.findViewById(R.id.VideoView);
        // With ratio 1.5 on the 1044 px example card width the banner is round(1044 / 1.5) = 696
        // px tall.
        setWideImageSize(context, vh.imageView, vh.videoView, ratio, true);
        // The default image id was resolved from the theme before the ratio parsing, so later
        // changes to the TypedValue do not affect it.
        setupGlobalItemValues(context, item, v, false, true, false, false, false, imageDefId, vh, v, false, null);

    }

    /**
     * Consultants teaser: global fields first, then image sizing, then a tap on the inner layout
     * that opens ConsultantsActivity. Sizing after setupGlobalItemValues only changes layout
     * params, so the image loaded there is not affected.
     */
    public static final void setupItemViewType550(final Context context, Article item, View v, final ViewHolder vh, TypedValue color) {
        setupGlobalItemValues(context, item, v, false, true, false, false, false, R.drawable.default_type_12, vh, v, false, null);
        vh.imageView = (ImageView) v.findViewById(R.id.main_image);
        vh.videoView = v.findViewById(R.id.VideoView);
        setWideImageSize(context, vh.imageView, vh.videoView, TYPE_550_IMAGE_RATIO, true);
        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(context, ConsultantsActivity.class);
                    boolean external = false;
                    try {
                        // isSingle is true only for an externalWindow value of "yes", ignoring
                        // case and surrounding spaces; anything else, null included, gives false.
                        if (item.getExternalWindow() != null && item.getExternalWindow().trim().equalsIgnoreCase("yes")) {
                            external = true;
                        }
                    } catch (Exception e) {
                    }
                    intent.putExtra("isSingle", external);
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                } catch (Exception e) {
                }
            }
        };
        vh.innerView = v.findViewById(R.id.type_550_inner_layout);
        vh.innerView.setOnClickListener(onClickListener);
    }

    /**
     * Push-topic teaser: visible only when push alerts are off or the stored push tag whose name
     * equals this article's title is disabled. A tap enables that tag, saves and registers the
     * tags again, turns alerts on and swaps the image to the confirmation image.
     */
    public static final void setupItemViewType600(final Context context, final Article item, View v, final ViewHolder vh, final String secUrl, TypedValue color, ArrayList<Article> fullSectionArticlesList, HashSet<String> impressionsIdsSet) {
        final String title = item.getTitle();

        setupGlobalItemValues(context, item, v, false, true, false, false, false, R.drawable.default_type_12, vh, v, false, null);
        vh.imageView = (ImageView) v.findViewById(R.id.main_image);
        vh.imageView2 = (ImageView) v.findViewById(R.id.main_image_2);
        vh.videoView = v.findViewById(R.id.VideoView);
        setWideImageSize(context, vh.imageView, vh.videoView, TYPE_600_IMAGE_RATIO, true);
        setWideImageSize(context, vh.imageView2, vh.videoView, TYPE_600_IMAGE_RATIO, true);
        if (vh.imageView2 != null) {
            // The second image loads through Picasso with the default drawable as placeholder and
            // error image; it sits ready while the first image is what is shown before a tap.
            if (!StringUtils.isEmpty(item.getImage2())) {
                Picasso.with(context).load(item.getImage2()).placeholder(R.drawable.default_type_12).error(R.drawable.default_type_12).into(vh.imageView2);
            } else {
                vh.imageView2.setImageDrawable(context.getResources().getDrawable(R.drawable.default_type_12));
            }
        }
        // Starts false, so any exception while reading the stored tags leaves the teaser hidden.
        boolean showTeaser = false;
        vh.innerView = v.findViewById(R.id.type_600_inner_layout);
        vh.innerView.setTag(item.getTitle());


        // The tags are stored as a set of string maps with "tag" and "enable" keys and read back
        // through a Gson TypeToken, which keeps the generic type that Java erases at runtime.
        try {
            HashSet<Map<String, String>> pushTags = new HashSet<Map<String, String>>();
            Type setType = new TypeToken<HashSet<Map<String, String>>>() {
            }.getType();
            pushTags = (HashSet<Map<String, String>>) Preferences.getInstance().getObjectPreference("pushTags", setType);
            boolean tagExist = false;
            boolean pushAlerts = Preferences.getInstance().getBooleanPreference("pushAlerts", true);
            // With no stored tags the loop never runs and the teaser stays hidden, even when push
            // alerts are off.
            if (pushTags != null && pushTags.size() > 0) {
                for (Map<String, String> singlePushTag : pushTags) {
                    //show teaser if push alerts are off or the tag is disabled
                    if (!pushAlerts || (singlePushTag != null && singlePushTag.get("tag") != null && singlePushTag.get("tag").equalsIgnoreCase(title) && singlePushTag.get("enable").equalsIgnoreCase("false"))) {
                        // A match is either alerts turned off globally (any tag entry then
                        // qualifies) or a tag whose name equals the title ignoring case and whose
                        // "enable" is "false". A matching tag with no "enable" key throws, and the
                        // catch leaves the teaser hidden.
                        tagExist = true;
                        break;
                    }
                }
            }
            showTeaser = (tagExist) ? true : false;
        } catch (Exception e) {
        }

        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The tag is read from the clicked view, where this method stored the article
                    // title.
                    String tag = (String) v.getTag();
                    HashSet<Map<String, String>> pushTags = new HashSet<Map<String, String>>();
                    Type setType = new TypeToken<HashSet<Map<String, String>>>() {
                    }.getType();
                    pushTags = (HashSet<Map<String, String>>) Preferences.getInstance().getObjectPreference("pushTags", setType);
                    if (pushTags != null && pushTags.size() > 0) {
                        for (Map<String, String> singlePushTag : pushTags) {
                            if (singlePushTag != null && singlePushTag.get("tag") != null && tag != null) {
                                // Only the first stored tag whose name equals the view's tag,
                                // ignoring case, is handled; the break below ends the loop after
                                // it.
                                if (tag != null && (singlePushTag.get("tag").equalsIgnoreCase(tag))) {
                                    // Updates the map inside the set that was just read; the whole
                                    // set is then removed and written again so the stored value
                                    // matches.
                                    singlePushTag.put("enable", "true");
                                    //remove old SP because array is updated
                                    Preferences.getInstance().removeVal("pushTags");
                                    //set SP again
                                    Preferences.getInstance().setObjectPreference("pushTags", pushTags, setType);
                                    //register tags to pushwoosh
                                    PushwooshNotificationSettings.setMultiNotificationMode(true);
                                    // Registration sends the updated topic tags together with the
                                    // stored author set, so both kinds of subscription are
                                    // registered in one call.
                                    Set<String> pushAuthors = Preferences.getInstance().getStringSetPreference("pushAuthors");
                                    Utils.pushwooshRegister(Pushwoosh.getInstance(), context.getApplicationContext(), pushTags, pushAuthors);
                                    //register tags to pushwoosh - end
                                    //set push alerts true if it is not
                                    if (!Preferences.getInstance().getBooleanPreference("pushAlerts", true)) {
                                        // Turns the global alert switch back on, since enabling
                                        // one topic would have no effect while alerts are off.
                                        Preferences.getInstance().setBooleanPreference("pushAlerts", true);
                                    }
                                    //change status int press menu
                                    MainController m = MainController.getInstance();
                                    // Also updates the in-memory list kept by MainController so
                                    // other screens reading it see the tag as enabled without
                                    // reloading preferences.
                                    if (m.pushTagsList != null && m.pushTagsList.size() > 0) {
                                        for (PushTag singlePushTag2 : m.pushTagsList) {
                                            if (singlePushTag2 != null && singlePushTag2.getTag() != null && singlePushTag2.getTag().equalsIgnoreCase(tag)) {
                                                singlePushTag2.setEnable(true);
                                                break;
                                            }
                                        }
                                    }
                                    // Hides the prompt image and shows the second image in its
                                    // place as feedback; the teaser itself stays visible until the
                                    // next bind decides again.
                                    vh.imageView.setVisibility(View.GONE);
                                    vh.imageView2.setVisibility(View.VISIBLE);
                                    break;
                                }
                            }
                        }
                    }

                } catch (Exception ex) {
                }
            }
        };
        // The whole row is hidden when there is nothing to offer. The click listener is attached
        // only when the teaser is shown.
        if (showTeaser) {
            v.setVisibility(View.VISIBLE);
            vh.innerView.setVisibility(View.VISIBLE);
            vh.innerView.setOnClickListener(onClickListener);

        } else {
            v.setVisibility(View.GONE);
            vh.innerView.setVisibility(View.GONE);
        }

        try{
            if(!impressionsIdsSet.contains(item.getId())){
                Utils.sendTeaserBiImpression(context,secUrl,item,"section",fullSectionArticlesList.indexOf(item),item.getSectionParentTitle());
                impressionsIdsSet.add(item.getId());
            }
        }catch (Exception ex){
        }

    }

    /**
     * HTML embed teaser: shows a WebView for the article's HTML link, reusing an already loaded
     * WebView from the caller's map when one exists, and sizes it from query parameters on the
     * link.
     */
    public static final void setupItemViewType900(Context context, Article item, View v, ViewHolder vh, HashMap<String, WebView> webViews, String secUrl, ArrayList<Article> fullSectionArticlesList, HashSet<String> impressionsIdsSet) {
        try {
            String url = item.getHtmlLink();
            // Interactive mode is on only for an openHtml value of "true" ignoring case and
            // spaces; otherwise touches on the embed act as taps on the teaser.
            boolean isOpenHtml = ((item.getOpenHtml() == null || !item.getOpenHtml().trim().equalsIgnoreCase("true"))) ? false : true;
            LinearLayout ll = (LinearLayout) v.findViewById(R.id.type_900_layout);
            LinearLayout webViewLoaderLayout = (LinearLayout) v.findViewById(R.id.type_900_loading);
            // The map key is the raw HTML link, so two teasers with the same link share one
            // WebView and only the last bound one shows it.
            boolean isNewWebView = !webViews.containsKey(url);
            // A new WebView is created only on a cache miss; the matching cached one is fetched on
            // the next lines.
            WebView webView = isNewWebView ? setWebView(context, v, isOpenHtml, secUrl, webViewLoaderLayout) : null;
            if (!isNewWebView) {
                webView = webViews.get(url);
            }
            v.setClickable(true);
            int webViewHeight = 0;
            try {
                Uri uri = Uri.parse(url);
                Bundle params = Utils.parseUrlQueryString(uri.getQuery());
                DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();
                // Width is the screen width minus two FULL_SIZE_CARD_MARGIN_DP margins, e.g. 1080
                // - 2 * 18 = 1044 px at xdpi 420.
                int width = displaymetrics.widthPixels - Math.round((context.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT) * FULL_SIZE_CARD_MARGIN_DP) * 2;
                // "fixed" gives a height in dp that is scaled by display density: fixed=200 at
                // density 2.625 gives 525 px.
                if (params.containsKey("fixed")) {
                    String height = params.getString("fixed");
                    webViewHeight = Math.round(displaymetrics.density * Integer.parseInt(height));
                } else {
                    try {
                        String height = params.getString("height");
                        String widthParam = params.getString("width");
                        // Without "fixed", height/width gives an aspect ratio applied to the card
                        // width: height=250, width=300 on 1044 px gives round(870.0) = 870 px.
                        // Missing or bad values leave the height 0.
                        webViewHeight = Math.round((Float.parseFloat(height) / Float.parseFloat(widthParam)) * width);
                    } catch (Exception e) {
                    }
                }
                // Only a new WebView loads and is cached, so a reused one keeps its page and
                // scroll state instead of reloading on every bind.
                if (isNewWebView) {
                    String htmlUrl = item.getHtmlLink();
                    if (htmlUrl != null && Utils.needToActivateDarkMode(context)) {
                        // In dark mode a parameter is appended, joined with "&" when the link
                        // already has a query and "?" otherwise.
                        htmlUrl = htmlUrl + (htmlUrl.contains("?") ? "&" : "?") + context.getResources().getString(R.string.open_article_darkmode_param);
                    }
                    webView.loadUrl(htmlUrl);
                    webViews.put(url, webView);
                }
                // A cached WebView may still be attached to an earlier teaser view. addView throws
                // IllegalStateException for a view that has a parent, so that parent is cleared
                // first.
                if (webView.getParent() != null && webView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) webView.getParent()).removeAllViews();
                }
                ll.removeAllViews();
                // A height of 0 means no usable size parameters, so the WebView fills the width
                // and wraps its content height instead.
                if (webViewHeight != 0) {
                    ll.addView(webView, width, webViewHeight);
                } else {
                    ll.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                }
            } catch (Exception e) {
            }
        } catch (Exception ex) {
        }
        try{
            if(!impressionsIdsSet.contains(item.getId())){
                Utils.sendTeaserBiImpression(context,secUrl,item,"section",fullSectionArticlesList.indexOf(item),item.getSectionParentTitle());
                impressionsIdsSet.add(item.getId());
            }
        }catch (Exception ex){
        }
    }

    /**
     * Creates a WebView for the type-900 embed: touch handling for interactive or tap-only mode,
     * settings for the embed, a loading indicator tied to page events, and routing of every link
     * the page opens.
     */
    private static WebView setWebView(final Context context, final View teaserView, final boolean isOpenHtml, final String secUrl, View webViewLoaderLayout) {
        WebView webView = new WebView(context);
        // The main pager is captured only when the host is MainActivity; otherwise swipe locking
        // below is skipped.
        final CustomViewPager finalPager = (context instanceof MainActivity) ? ((MainActivity) context).getPager() : null;
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent d) {
                // In tap-only mode every touch event is consumed, and the teaser's click fires on
                // finger up, so the page never receives touches.
                if (!isOpenHtml) {
                    //pass the click on to the teaser
                    if (d.getAction() == MotionEvent.ACTION_UP) {
                        teaserView.performClick();
                    }
                    // Returning true consumes the event, so the WebView neither scrolls nor
                    // follows links in tap-only mode.
                    return true;
                }
                try {
                    if (finalPager != null) {
                        //disable swipe for pager
                        if (d.getAction() == MotionEvent.ACTION_DOWN) {
                            // Pager swiping is turned off at finger down so horizontal gestures
                            // inside the embed do not change the page.
                            finalPager.setPagingEnabled(false);
                        }
                        // Swiping comes back one second after the gesture ends or is cancelled;
                        // the delay keeps the end of a fling from turning the pager.
                        if (d.getAction() == MotionEvent.ACTION_UP || d.getAction() == MotionEvent.ACTION_CANCEL) {
                            Handler h = new Handler();
                            h.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        finalPager.setPagingEnabled(true);
                                    } catch (Exception e) {
                                    }
                                }
                            }, 1000);
                        }
                    }
                } catch (Exception ex) {
                }
                // Returning false lets the WebView handle the event itself in interactive mode.
                return false;
            }
        });
        webView.getSettings().setDisplayZoomControls(false);
        // JavaScript and DOM storage are required for interactive embeds; window opening and
        // multiple windows are off, so pop-ups go through shouldOverrideUrlLoading.
        webView.getSettings().setJavaScriptEnabled(true); //Allow JavaScript execution.
        webView.getSettings().setDomStorageEnabled(true); //Use DOM storage for local storage.
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        webView.getSettings().setSupportMultipleWindows(false);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setUseWideViewPort(true);                
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // LOAD_NO_CACHE makes each load fetch fresh content instead of using the HTTP cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setMinimumFontSize(1);
        webView.getSettings().setMinimumLogicalFontSize(1);
        webView.setFocusable(true);
        webView.setFocusableInTouchMode(true);
        // The loading layout is shown at page start and hidden at page finish, so it covers
        // redirects and later navigations too.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                webViewLoaderLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                webViewLoaderLayout.setVisibility(View.GONE);
            }

            // Routes links by substring, checked in order: share-all, image share, external
            // article paths, site links, and anything else to an external browser. Every branch
            // returns true, so the WebView itself never navigates away from the embed.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                Bundle params = Utils.parseUrlQueryString(uri.getQuery());
                // A share-all link hands image URL, title and text from its query to the host
                // activity with no target, leaving the choice of target to the host.
                if (url.contains("shareall")) {
                    try {
                        String imageUrl = params.getString("imageUrl");
                        String title = params.getString("title");
                        String text = params.getString("text");
                        if (context instanceof BottomMenuLayoutActivity) {
                            ((BottomMenuLayoutActivity) context).getImage(imageUrl, title, text, null);
                        }
                    } catch (Exception e) {
                    }
                    return true;
                } else if (url.contains("image.share.")) {
                    try {
                        String imageUrl = params.getString("imageUrl");
                        String title = params.getString("title");
                        String text = params.getString("text");
                        // The share target is a short code picked by the first matching substring
                        // in the URL; with no match it stays null, as in share-all.
                        String shareTo = null;
                        if(url.contains("facebook")){
                            shareTo = "fb";
                        }else if(url.contains("whatsapp")){
                            shareTo = "wa";
                        }else if(url.contains("twitter")){
                            shareTo = "tw";
                        }
                        if (context instanceof BottomMenuLayoutActivity) {
                            ((BottomMenuLayoutActivity) context).getImage(imageUrl, title, text,shareTo);
                        }
                    } catch (Exception e) {
                    }
                    return true;
                } else if (url.contains("EXT") || url.contains("STATIC") || url.contains("-ext/") || url.contains("ty-article-static")) {
                    // This check comes before the site-host check, so an on-site URL containing
                    // "EXT", "STATIC", "-ext/" or "ty-article-static" opens in the fixed browser
                    // package with a header carrying the user's type.
                    try {
                        Bundle extra_headers = new Bundle();
                        extra_headers.putString(context.getString(R.string.ext_article_payer_param), MainController.getInstance().getUserType());
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        intent.setPackage("com.android.chrome");
                        intent.putExtra(Browser.EXTRA_HEADERS, extra_headers);
                        context.startActivity(intent);
                    } catch (Exception ex) {
                    }
                    return true;
                } else if (url.contains("newsportal.example/")) {
                    // Site links open inside the app: a link with appSectionName opens a section
                    // screen, and an article-like link opens the article pager. A site link
                    // matching neither is swallowed because the branch still returns true.
                    try {
                        if (url.contains("appSectionName")) {
                            // The section URL is marked for app rendering either by adding
                            // "_app=true" as a query parameter or by inserting a mobileApp path
                            // segment after the host, depending on Utils.isBrightspot.
                            if (Utils.isBrightspot()) {
                                if (!url.contains("_app=true")) {
                                    if (url.contains("?")) {
                                        url += "&_app=true";
                                    } else {
                                        url += "?_app=true";
                                    }
                                }
                            } else {
                                //check if link is appSection link - make mobileApp in url
                                if (!url.contains("mobileApp")) {
                                    // Only the first host prefix gets the mobileApp segment
                                    // inserted, and URLs that already contain mobileApp are left
                                    // as they are.
                                    url = url.replace("newsportal.example/", "newsportal.example/mobileApp/");
                                }
                            }
                            String sectionName = params.getString("appSectionName");
                            Intent sectionIntent = new Intent(context, SectionActivity.class);
                            sectionIntent.putExtra("URL", url);
                            sectionIntent.putExtra("NAME", sectionName);
                            sectionIntent.putExtra("referrerUrl", secUrl);
                            context.startActivity(sectionIntent);
                            ((Activity) context).overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
                        } else if (url.contains("1.") || url.contains("ty-article")) {
                            // Article links are handed over whole as the pushArticleId extra for
                            // the article screen to resolve, with the main page title as the
                            // origin label.
                            Intent intent = new Intent(context, ArticlePageActivity.class);
                            intent.putExtra("pushArticleId", url);
                            intent.putExtra("from", context.getResources().getString(R.string.main_page_main_title));
                            intent.putExtra("referrerUrl", secUrl);
                            context.startActivity(intent);
                            ((Activity) context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                        }
                    } catch (Exception e) {
                    }
                    return true;
                }
                // Any other link tries the fixed browser package first and falls back to the inner
                // browser when that throws.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    intent.setPackage("com.android.chrome");
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
                } catch (Exception ex) {
                    Utils.openInnerBrowser(context, url);
                }
                return true;
            }
        });
        return webView;
    }

    //dfp
    public static final void setupItemViewDfp(Context context, View v, ViewHolder vh, Article item,String secUrl) {
        // Creates a medium-rectangle ad view, adds it to the wrapper and loads it, keeping it
        // hidden until an ad arrives. setView calls this only when it has just inflated the
        // layout, so a recycled view keeps its existing ad and does not request again.
        vh.mAdView = new AdManagerAdView(context);
        vh.mAdView.setVisibility(View.GONE);
        vh.mAdView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
        String unitId = item.getLink().replace("http:/", "").replace("https:/", "");
        vh.mAdView.setAdUnitId(unitId);

        LinearLayout adWrapperLayout = (LinearLayout) v.findViewById(R.id.dfp_wrapper);
        LinearLayout.LayoutParams mAdViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        vh.mAdView.setLayoutParams(mAdViewParams);
        adWrapperLayout.addView(vh.mAdView);
        // The view becomes visible only on load; after a failed load it stays GONE, so no empty
        // box takes up space.
        vh.mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                vh.mAdView.setVisibility(View.VISIBLE);
            }
        });
        
        // The request is built per section URL, so ads can be targeted to the section being shown.
        AdManagerAdRequest adRequest = Utils.getPublisherAdRequest(context, secUrl);
        vh.mAdView.loadAd(adRequest);
    }

    /**
     * Native custom-format ad teaser: shows a cached ad's title, type label and image and forwards
     * taps to it. When no loaded ad is cached for the unit it shows placeholder content and sends
     * a load request.
     */
    public final static void setUpItemViewNativeAd(Context context, Article item, final View v, ViewHolder vh, final HashMap<String, SectionPagetAdapter.AdUnit> adViewsMap, String secUrl, TypedValue color) {
        String unitId = item.getLink().replace("http:/", "").replace("https:/", "");
        String template_id = context.getString(R.string.nativeAdTemplateId);
        String title_field_name = context.getString(R.string.nativeAdTitleFieldName);
        String ad_type_field_name = context.getString(R.string.nativeAdAdTypeFieldName);
        String image_field_name = context.getString(R.string.nativeAdImageFieldName);
        vh.title = (BoldHebrewCheckTextView) v.findViewById(R.id.main_title);
        vh.adTypeLabel = (BoldHebrewCheckTextView) v.findViewById(R.id.advertisement);
        vh.imageView = (ImageView) v.findViewById(R.id.main_image);
        // The font is read from assets on each bind; the path must exist in assets or
        // createFromAsset throws.
        Typeface tfBold = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Bold.ttf");
        vh.title.setTypeface(tfBold);
        vh.adTypeLabel.setTypeface(tfBold);
        vh.title.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
        context.getTheme().resolveAttribute(R.attr.teaserTitleTextColor, color, true);
        vh.title.setTextColor(Utils.getColor(context, color.resourceId));
        // A cached entry counts only if its ad object is non-null; an entry without an ad falls
        // through to the placeholder branch.
        if (adViewsMap != null && adViewsMap.get(unitId) != null && adViewsMap.get(unitId).getAd() != null) {
            vh.title.setText(adViewsMap.get(unitId).getTitle());
            vh.adTypeLabel.setText(adViewsMap.get(unitId).getAdType());
            vh.imageView.setImageDrawable(adViewsMap.get(unitId).getImageDrawable());
            v.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    adViewsMap.get(unitId).getAd().performClick("Native Ad Click");
                }
            });
        } else {
            // Placeholder content: empty title, transparent title background and the default
            // image, so a recycled view does not show another ad's content.
            vh.title.setText("");
            vh.title.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
            vh.imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.default_type_12));
            // The loader asks for the custom format template named in resources for this unit id.
            AdLoader adLoader = new AdLoader.Builder(context, unitId)
                    .forCustomFormatAd(template_id,
                            new NativeCustomFormatAd.OnCustomFormatAdLoadedListener() {
                                @Override
                                public void onCustomFormatAdLoaded(final NativeCustomFormatAd ad) {
                                }
                            }, null).withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError errorCode) {
                        }
                    }).build();
            adLoader.loadAd(Utils.getPublisherAdRequest(context, secUrl));

        }

    }

    /**
     * Fills a two-card row: optionally sizes both cards to half the screen, wires their taps
     * (video or article pager), sizes their images and fills each card through
     * setupGlobalItemValues. The second card is filled and made visible only when nextItem is
     * non-null.
     */
    public static void setupGlobaDoublelItemsValues(Context context, Article item, Article nextItem, View v,
                                                    boolean exclusive, boolean image, boolean live, boolean date, boolean comments, int firstCardId, int secondCardId,
                                                    float ratio,
                                                    ArrayList<Article> artList, int pos,
                                                    String from, int imageDefId, ViewHolder vh, Typeface font, boolean animatedGif, String secUrl, boolean adjustWidth) {

        DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();
        int width = displaymetrics.widthPixels;
        // Half-card margin is 8 dp converted by xdpi, e.g. round(420 / 160 * 8) = 21 px.
        int margin_px = Math.round((context.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT) * 8);
        vh.firstCardView = v.findViewById(firstCardId);

        ViewGroup.LayoutParams para = vh.firstCardView.getLayoutParams();

        // width / 2 is integer division, so rounding has no effect. A 1080 px screen with a 21 px
        // margin gives 519 px per card, and this value is used for image heights even when
        // adjustWidth is false.
        int halfWidth = Math.round(width / 2) - margin_px;
        if(adjustWidth){            
            para.width = halfWidth;
            vh.firstCardView.setLayoutParams(para);
        }
        vh.secondCardView = v.findViewById(secondCardId);
        if(adjustWidth){
            // The second card's params are cast to RelativeLayout.LayoutParams, so its parent must
            // be a RelativeLayout or the cast throws.
            para = (RelativeLayout.LayoutParams) vh.secondCardView.getLayoutParams();
            para.width = Math.round(width / 2) - margin_px;
            vh.secondCardView.setLayoutParams(para);
        }

        //set video-click
        if (animatedGif) {            
            // In video mode each card starts its own article's video; the second card's listener
            // is built even when nextItem is null.
            vh.firstCardView.setOnClickListener(ViewUtil.getOnClickListenerForDoubleTeaserVideo((Activity) context, item));
            vh.secondCardView.setOnClickListener(ViewUtil.getOnClickListenerForDoubleTeaserVideo((Activity) context, nextItem));
        } else {
            vh.firstCardView.setOnClickListener(ViewUtil.getOnClickListenerForDoubleTeaser((Activity) context, item, artList, pos, from,secUrl));
            vh.secondCardView.setOnClickListener(ViewUtil.getOnClickListenerForDoubleTeaser((Activity) context, nextItem, artList, pos + 1, from,secUrl));
        }

        //setup view's values
        if (image) {
            // Image height is halfWidth / ratio, e.g. round(519 / 1.333) = 389 px. The VideoView
            // gets the same params object so an mp4 preview matches the image exactly.
            RelativeLayout.LayoutParams mainImgLayoutParams = (RelativeLayout.LayoutParams) vh.firstCardView.findViewById(R.id.main_image).getLayoutParams();
            mainImgLayoutParams.height = Math.round(halfWidth / ratio);
            vh.firstCardView.findViewById(R.id.main_image).setLayoutParams(mainImgLayoutParams);
            if (vh.firstCardView.findViewById(R.id.VideoView) != null) {
                vh.firstCardView.findViewById(R.id.VideoView).setLayoutParams(mainImgLayoutParams);
            }
        }

        setupGlobalItemValues(context, item, vh.firstCardView, exclusive, image, live, date, comments, imageDefId, vh, vh.firstCardView.findViewById(R.id.type_double_inner_layout), true, font);
        // When there is no partner article the second card's content and visibility are left as
        // they were, so the layout must define how a lone card looks.
        if (nextItem != null) {
            if (image) {
                RelativeLayout.LayoutParams mainImgLayoutParams = (RelativeLayout.LayoutParams) vh.secondCardView.findViewById(R.id.main_image).getLayoutParams();
                mainImgLayoutParams.height = Math.round(halfWidth / ratio);
                vh.secondCardView.findViewById(R.id.main_image).setLayoutParams(mainImgLayoutParams);
                if (vh.secondCardView.findViewById(R.id.VideoView) != null) {
                    vh.secondCardView.findViewById(R.id.VideoView).setLayoutParams(mainImgLayoutParams);
                }
            }

            setupGlobalItemValues(context, nextItem, vh.secondCardView, exclusive, image, live, date, comments, imageDefId, vh, vh.secondCardView.findViewById(R.id.type_double_inner_layout), true, font);
            vh.secondCardView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns a tap handler that reports a teaser action and opens the article pager at the tapped
     * article inside the full list.
     */
    private static OnClickListener getOnClickListenerForDoubleTeaser(final Activity activity, final Article item, final ArrayList<Article> artList, final int pos, final String from,final String secUrl) {
        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    Utils.sendTeaserBiAction(activity,secUrl,item,null);
                }catch (Exception ex){}
                // The list goes both to MainController and into the intent extras, so the article
                // screen can read it either way.
                MainController.getInstance().setArticlesListForIntent(artList);
                Intent intent = new Intent(activity, ArticlePageActivity.class);
                intent.putExtra("articles", artList);
                // The position is looked up with indexOf on each click rather than using pos, so
                // it follows the article even if the list changed after binding; an absent article
                // gives -1.
                intent.putExtra("position", artList.indexOf(item));
                intent.putExtra("from", from);
                intent.putExtra("referrerUrl", secUrl);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.animator.slide_right_in, R.animator.slide_left_out);
            }
        };
    }

    /**
     * Returns a tap handler that starts the given article's video through Utils.activateVideo.
     */
    private static OnClickListener getOnClickListenerForDoubleTeaserVideo(final Activity activity, final Article item) {
        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.activateVideo(activity, item);
            }
        };
    }

    /**
     * Fills the fields that teaser layouts share. Each field is looked up in v and skipped when
     * the layout lacks it, so one method serves many layouts. The flags choose the exclusive title
     * prefix, image loading, the live badge, the date pipe and comment counts. The step order
     * matters: views found here are stored in vh, and later lines and callers read them.
     */
    public static void setupGlobalItemValues(Context context, Article item, View v,
                                             boolean exclusive, boolean image, boolean live, boolean date, boolean comments, int imageDefId,
                                             ViewHolder vh, View innerView, boolean fromDouble, Typeface font) {
        String exclusiveText = item.getExclusive();

        vh.title = (TextView) v.findViewById(R.id.main_title);
        // Each title starts with U+200F, the right-to-left mark, so mixed-direction text lays out
        // right to left.
        if (vh.title != null) {
            String text = item.getTitle();
            TypedValue color = new TypedValue();
            if (exclusive && !StringUtils.isEmpty(exclusiveText)) {
                SpannableString sp = new SpannableString(exclusiveText + " | \u200F" + text);
                context.getTheme().resolveAttribute(R.attr.redExclusiveTextColor, color, true);
                // The colour span ends at label length + 2, covering the label, the space and the
                // pipe, e.g. characters 0 to 6 for "Live |".
                sp.setSpan(new ForegroundColorSpan(Utils.getColor(context, color.resourceId)), 0, exclusiveText.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                vh.title.setText(sp);
            } else {
                vh.title.setText("\u200F" + item.getTitle());
            }
        }
        vh.date = (TextView) v.findViewById(R.id.main_date);
        if (vh.date != null) {
            // The live badge replaces the date only when the flag is set and the article's live
            // value is "yes" ignoring case. It blinks every half second, faster than the
            // one-second circle of type 410.
            if (live && item.getLive() != null && item.getLive().equalsIgnoreCase("yes")) {
                vh.liveImage = (ImageView) v.findViewById(R.id.main_live_image);
                Animation animation = new AlphaAnimation(1, 0); // Change alpha from fully visible to invisible
                animation.setDuration(500); // duration - half a second
                animation.setInterpolator(new LinearInterpolator()); // do not alter animation rate
                animation.setRepeatCount(Animation.INFINITE); // Repeat animation infinitely
                animation.setRepeatMode(Animation.REVERSE); // Reverse animation at the end so the button will fade back in
                vh.liveImage.startAnimation(animation);
                vh.date.setVisibility(View.GONE);
                vh.liveLayout = v.findViewById(R.id.main_live_layout);
                vh.liveLayout.setVisibility(View.VISIBLE);
            } else {
                // The live layout is hidden before the date is shown so a recycled row that was
                // live loses its badge. The layout must contain main_live_layout whenever it has
                // main_date.
                vh.liveLayout = v.findViewById(R.id.main_live_layout);
                vh.liveLayout.setVisibility(View.GONE);
                vh.date.setVisibility(View.VISIBLE);
                vh.date.setText(Utils.getDateForTeaser(context, item.getPublishDate()));
            }
        }
        vh.credit = (TextView) v.findViewById(R.id.main_credit);
        if (vh.credit != null) {
            vh.credit.setText(item.getAuthor());
            // The pipe between credit and date is shown when there is a publish date; this method
            // never hides it.
            if (date) {
                vh.pipe = (TextView) v.findViewById(R.id.pipe);
                if (vh.pipe != null && item.getPublishDate() != null && !item.getPublishDate().isEmpty()) {
                    vh.pipe.setVisibility(View.VISIBLE);
                }
            }
        }
        //set podcast icon to credit
        if (vh.credit != null) {
            // The podcast icon goes only on the listed teaser types; every other case clears the
            // compound drawables so a recycled credit view loses an old icon.
            if (item.isPodcastArticle()) {
                // The type comparison calls equals on getType, so a podcast article reaching this
                // check must have a non-null type.
                if (item.getType().equals("10") || item.getType().equals("110") || item.getType().equals("210") || item.getType().equals("12") || item.getType().equals("13") || item.getType().equals("14")
                        || item.getType().equals("114") || item.getType().equals("15") || item.getType().equals("16") || item.getType().equals("17") || item.getType().equals("20")) {
                    //set podcast icon with 15px padding
                    try {
                        if (Utils.needToActivateDarkMode(context)) {
                            vh.credit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_podcast_dark, 0);
                        } else {
                            vh.credit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_podcast, 0);
                        }
                        vh.credit.setCompoundDrawablePadding(15);
                    } catch (Exception ex) {
                    }
                } else {
                    vh.credit.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            } else {
                vh.credit.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
        // Image loading is skipped when the layout has a second image and the article's main media
        // is an image gallery with at least one image, leaving those views to the gallery binding.
        if (image) {
            //skip teasers that show a full width image gallery
            if (v.findViewById(R.id.second_image) == null
                    || item.getArticlePageData() == null || item.getArticlePageData().getArticlePageMainMedia() == null || item.getArticlePageData().getArticlePageMainMedia().getMediaType() == null
                    || !item.getArticlePageData().getArticlePageMainMedia().getMediaType().equalsIgnoreCase("imageGallery")
                    || item.getArticlePageData().getArticlePageMainMedia().getImages() == null || item.getArticlePageData().getArticlePageMainMedia().getImages().size() == 0) {
                //not the full width image
                if (item.getImage() != null && item.getImage().contains(".gif") || !StringUtils.isEmpty(item.getAnimatedGif())) {
                    // Animated path: the image is a .gif or an animated source exists.
                    vh.imageView = (ImageView) v.findViewById(R.id.main_image);
                    vh.videoView = v.findViewById(R.id.VideoView);
                    if (vh.imageView != null) {
                        // Video playback needs both an mp4-style source ("_mp4" in the name) or a
                        // .gif image, and a VideoView in the layout; otherwise the animated source
                        // goes to Glide below.
                        if (((item.getImage() != null && item.getImage().contains(".gif")) || (item.getAnimatedGif() != null && item.getAnimatedGif().contains("_mp4"))) && vh.videoView != null) {
                            try {
                                // A .gif main image has priority over the animatedGif field as the
                                // path to play.
                                String path = (item.getImage() != null && item.getImage().contains(".gif")) ? item.getImage() : item.getAnimatedGif();
                                //new onther format, not gif
                                if (path != null && path.contains("_mp4")) {
                                    vh.imageView.setVisibility(View.INVISIBLE);
                                    vh.videoView.setVisibility(View.VISIBLE);
                                    // mp4 previews play on a loop, with the image made INVISIBLE
                                    // rather than GONE so it keeps its place in the layout.
                                    vh.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                        @Override
                                        public void onPrepared(MediaPlayer mp) {
                                            mp.setLooping(true);
                                        }
                                    });
                                    // Returning true marks playback errors as handled, which stops
                                    // the platform's error dialog; the preview just stays blank.
                                    vh.videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                        @Override
                                        public boolean onError(MediaPlayer mp, int what, int extra) {
                                            return true;
                                        }
                                    });
                                    // From API 26, AUDIOFOCUS_NONE keeps the silent preview from
                                    // taking audio focus and pausing other audio.
                                    if (Build.VERSION.SDK_INT >= 26) {
                                        vh.videoView.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE);
                                    }
                                    vh.videoView.setVideoPath(path);
                                    vh.videoView.start();
                                } else {
                                    //old fresher, gif file
                                    if (path != null) {
                                        // GIFs load with Glide, which animates them, and the
                                        // default drawable serves as a thumbnail while loading.
                                        Glide.with(context).load(path).thumbnail(Glide.with(context).load(imageDefId)).into(vh.imageView);                                        
                                    }
                                }
                            } catch (Exception ex) {
                                Glide.with(context).load(item.getAnimatedGif()).thumbnail(Glide.with(context).load(imageDefId)).into(vh.imageView);
                            }
                        } else {
                            // Reached when the animated source is not mp4 or there is no
                            // VideoView; the animatedGif field is loaded into the image view.
                            vh.imageView.setVisibility(View.VISIBLE);
                            if (vh.videoView != null) {
                                vh.videoView.setVisibility(View.GONE);
                            }
                            Glide.with(context).load(item.getAnimatedGif()).thumbnail(Glide.with(context).load(imageDefId)).into(vh.imageView);
                        }
                    }
                } else {
                    //it is not full width image and it is not animated gif
                    vh.imageView = (ImageView) v.findViewById(R.id.main_image);
                    vh.videoView = v.findViewById(R.id.VideoView);
                    if (vh.imageView != null) {
                        vh.imageView.setVisibility(View.VISIBLE);
                        if (vh.videoView != null) {
                            vh.videoView.setVisibility(View.GONE);
                        }
                        // Static images load with Picasso, using the default drawable as both
                        // placeholder and error; an empty URL shows the default directly.
                        if (!StringUtils.isEmpty(item.getImage())) {
                            Picasso.with(context).load(item.getImage()).placeholder(imageDefId).error(imageDefId).into(vh.imageView);
                        } else {
                            vh.imageView.setImageDrawable(context.getResources().getDrawable(imageDefId));
                        }
                    }
                }
            }
        }
        // The separate exclusive label is written only when the title did not already carry the
        // exclusive text. This method never clears or hides the label; callers that need that do
        // it themselves.
        vh.exclusive = (TextView) v.findViewById(R.id.exclusive);
        if (vh.exclusive != null) {
            // With the exclusive flag on, the label is left untouched, so the exclusive text never
            // appears twice.
            if (!exclusive && !StringUtils.isEmpty(exclusiveText)) {
                vh.exclusive.setText(exclusiveText);
            }
        }
        try {
            String commentsCount = item.getCommentsCount();
            // The counter shows only for a positive numeric count. A non-numeric count throws in
            // parseInt, and the catch leaves the layout as it was.
            if (comments && commentsCount != null && !commentsCount.equalsIgnoreCase("") && Integer.parseInt(commentsCount) > 0) {
                vh.commentIcon = (TextView) v.findViewById(R.id.main_comment_icon);
                if (font != null) {
                    vh.commentIcon.setTypeface(font);
                }
                vh.commentCount = (TextView) v.findViewById(R.id.main_comment_count);
                vh.commentCount.setText(item.getCommentsCount() + " " + context.getString(R.string.comments));
                vh.commentsLayout = v.findViewById(R.id.comments_count_layout);
                vh.commentsLayout.setVisibility(View.VISIBLE);
            } else {
                vh.commentsLayout.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
        }

        // Long-press sharing is attached last, to the whole view v.
        setOuterSharingLayout(context, v, vh, innerView, fromDouble, item);
    }

    /**
     * Loads a URL into the given image with the default drawable as placeholder and error image,
     * or shows the default directly when the URL is empty.
     */
    private static void setImageValue(Context context, View v, ImageView image, String url, int imageDefId) {
        if (!StringUtils.isEmpty(url)) {
            Picasso.with(context).load(url).placeholder(imageDefId).error(imageDefId).into(image);
        } else {
            image.setImageDrawable(context.getResources().getDrawable(imageDefId));
        }
    }

    /**
     * Sizes an image, and optionally its VideoView, to a wide box at the given ratio. Full size
     * means screen width minus two card margins; otherwise the full screen width is used. A null
     * context or image view returns without changes.
     */
    public static void setWideImageSize(final Context context, final ImageView imageView, final VideoView videoView, final float ratio, boolean isFullSize) {
        if (context == null || imageView == null) {
            return;
        }
        int margin_px = 0;
        DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();
        int width = displaymetrics.widthPixels;
        int screenWidth = width;
        RelativeLayout.LayoutParams mainImgLayoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        // Full-size example: 1080 px screen, xdpi 420, margin 18 px, so width 1044 px and height
        // round(1044 / ratio).
        if (isFullSize) {
            margin_px = Math.round((context.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT) * CARD_SIDE_MARGIN_DP);
            mainImgLayoutParams.width = width - margin_px * 2;
            mainImgLayoutParams.height = Math.round(mainImgLayoutParams.width / ratio);
        } else {
            // Not full size: width is the screen width, e.g. 1080 / 1.727 gives round(625.4) = 625
            // px height.
            mainImgLayoutParams.width = width;
            mainImgLayoutParams.height = Math.round(screenWidth / ratio);
        }
        imageView.setLayoutParams(mainImgLayoutParams);
        if (videoView != null) {
            // The VideoView receives the same LayoutParams object as the image, so both share one
            // size. Both must sit in a RelativeLayout because of the cast above.
            videoView.setLayoutParams(mainImgLayoutParams);
        }
    }

    /**
     * Sets a settings row title, prefixed with the right-to-left mark like teaser titles. The
     * layout must contain a BoldHebrewCheckTextView as main_title.
     */
    public static void setSettingsTitleTextView(View v, String title) {
        BoldHebrewCheckTextView mainTitle = (BoldHebrewCheckTextView) v.findViewById(R.id.main_title);
        mainTitle.setText("\u200F" + title);
    }

    /**
     * Attaches long-press sharing to v when an article is given. The host context must implement
     * OuterSharingListener; if it does not, the ClassCastException is swallowed and the long press
     * does nothing.
     */
    public static void setOuterSharingLayout(final Context context, final View v, final ViewHolder vh, final View innerView, final boolean fromDouble, final Article article) {
        if (article != null) {
            v.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(final View v1) {
                    try {
                        ((OuterSharingListener) context).showOuterSharing(article);
                    } catch (Exception ex) {
                    }
                    // Returning true consumes the long press, so no regular click follows it.
                    return true;
                }
            });
        }
    }

    /**
     * Wires four share buttons inside shareLayout to the matching Utils share helpers for the
     * article's canonical link. Each handler reads the article when clicked.
     */
    private static void setSharingActions(final Context context, View shareLayout, final Article article) {
        //set facebook funcation
        View.OnClickListener fbOnclickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.facebookShare((Activity) context, article.getCanonicalLink());
            }
        };
        shareLayout.findViewById(R.id.facebook_btn).setOnClickListener(fbOnclickListener);
        //set facebook funcation - end
        //set whatsapp funcation
        View.OnClickListener whatsOnclickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.whatsappShare(context, article.getTitle(), article.getCanonicalLink());
            }
        };
        shareLayout.findViewById(R.id.wtsp_btn).setOnClickListener(whatsOnclickListener);
        //set whatsapp funcation - end
        //set twitter funcation
        View.OnClickListener twitterOnclickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.twiiterShare(context, article.getTitle(), article.getCanonicalLink());
            }
        };
        shareLayout.findViewById(R.id.twitter_btn).setOnClickListener(twitterOnclickListener);
        //set twitter funcation - end
        //set email function
        View.OnClickListener mailOnclickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.emailShare(context, article.getTitle(), article.getCanonicalLink());
            }
        };
        shareLayout.findViewById(R.id.mail_btn).setOnClickListener(mailOnclickListener);
        //set mail function - end
    }


    /**
     * Entry point for one list row: inflates the layout for type when v is null, then calls the
     * matching setup and returns the view. Types 65 and 19 return views built by ViewBindingUtil
     * and ignore v. An unknown type returns v unchanged, or null when none was passed. Inflation
     * casts context to Activity, so the context must be an Activity.
     */
    public static View setView(final Context context, final Fragment fragment, final Article item, final ViewHolder vh,
                               String type, int pos, Typeface font, ArrayList<SectionListItem> artList,
                               ArrayList<Article> fullSectionArticlesList, String secName, final HashMap<String, SectionPagetAdapter.AdUnit> adViewsMap,
                               String secUrl, final ArrayList<NavigationItem> navItems, View v, HashMap<String, WebView> webViews, HashSet<String> impressionsIdsSet, SectionListItem nextItem) {
        // One TypedValue is shared by the whole setup call; methods that resolve theme attributes
        // overwrite it in turn.
        TypedValue color = new TypedValue();
        // The switch is on a String, so a null type throws NullPointerException before any case is
        // reached.
        switch (type) {
            case "10":
                //inflate only when no view is passed, then set up
                if (v == null) {
                    // Inflating with a null root ignores attachToRoot and returns the inflated
                    // view itself, without parent layout params.
                    LayoutInflater inflater = (LayoutInflater) ((Activity) context).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    v = inflater.inflate(R.layout.type_10_teaser_layout, null, true);
                }
                ViewUtil.setupItemViewType10(fragment, item, v, vh, secUrl, color, fullSectionArticlesList, impressionsIdsSet);
                break;
            case "11":
                if (v == null) {
                    LayoutInflater inflater = (LayoutInflater) ((Activity) context).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    v = inflater.inflate(R.layout.type_11_teaser_layout, null, true);
                }
                ViewUtil.setupItemViewType11(context, item, v, vh, secUrl, color, fullSectionArticlesList, impressionsIdsSet);
                break;
            case "12":
                if (v == null) {
                    LayoutInflater inflater = (LayoutInflater) ((Activity) context).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    v = inflater.inflate(R.layout.type_12_teaser_layout, null, true);
                }
                ViewUtil.setupItemViewType12(context, item, v, vh, secUrl, color, fullSectionArticlesList, impressionsIdsSet);
                break;
            case "65":
                // Breaking news is bound entirely by ViewBindingUtil, which builds its own view.
                return ViewBindingUtil.INSTANCE.bindBreakingNewsItem(context, vh, item, fullSectionArticlesList,secName);
            case "13":
                if (v == null) {
                    LayoutInflater inflater = (LayoutInflater) ((Activity) context).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    v = inflater.inflate(R.layout.type_13_teaser_layout, null, true);
                }
                Article nextArticle = null;
                // A partner article is taken only while pos is within the row list and only if it
                // has the same type; otherwise the row shows one card.
                if (pos < artList.size()) {
                    Article curItem = item;
                    nextArticle = curItem.getNextArticle();
                    // A next article of another type, or with no type, is dropped so rows of
                    // different types are not mixed.
                    if (nextArticle != null && (nextArticle.getType() == null || !nextArticle.getType().equals("13"))) {
                        nextArticle = null;
                    }
                }
                // Position and list come from the full section list, not the row list, so taps
                // open the article pager at the right index.
                ViewUtil.setupItemViewType13(context, item, nextArticle, v, fullSectionArticlesList, fullSectionArticlesList.indexOf(item), secName, vh, color, secUrl, impressionsIdsSet);
                break;
            case "14":
                if (v == null) {
                    LayoutInflater inflater = (LayoutInflater) ((Activity) context).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    v = inflater.inflate(R.layout.type_14_teaser_layout, null, true);
                }
                nextArticle = null;
                if (pos < artList.size()) {
                    nextArticle = item.getNextArticle();
                    if (nextArticle != null && (nextArticle.getType() == null || !nextArticle.getType().equals("14"))) {
                        nextArticle = null;
                    }
                }
                ViewUtil.setupItemViewType14(context, item, nextArticle, v, fullSectionArticlesList, fullSectionArticlesList.indexOf(item), secName, vh, color, secUrl, impressionsIdsSet);
                break;

            case "15":
                if (v == null) {
                    LayoutInflater inflater = (LayoutInflater) ((Activity) context).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    v = inflater.inflate(R.layout.type_15_teaser_layout, null, true);
                }
                ViewUtil.setupItemViewType15(context, item, v, vh, secUrl, color, fullSectionArticlesList, impressionsIdsSet);
                break;

            case "16":
                // The dark or light layout is chosen only when inflating; a recycled view keeps
                // the theme it was inflated with.
                if (Utils.needToActivateDarkMode(context)) {
                    if (v == null) {
                        LayoutInflater inflater = (LayoutInflater) ((Activity) context).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        v = inflater.inflate(R.layout.type_16_teaser_layout_dark, null, true);
                    }
                } else {
                    // light theme
                    if (v == null) {
                        LayoutInflater inflater = (LayoutInflater) ((Activity) context).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        v = inflater.inflate(R.layout.type_16_teaser_layout, null, true);
                    }
                }
                ViewUtil.setupItemViewType16(context, item, v, vh, secUrl, color, fullSectionArticlesList, impressionsIdsSet);
                break;

            case "17":
                if (v == null) {
                    LayoutInflater inflater = (LayoutInflater) ((Activity) context).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    v = inflater.inflate(R.layout.type_17_teaser_layout, null, true);
                }
                ViewUtil.setupItemViewType17(context, item, v, vh, secUrl, color, fullSectionArticlesList, impressionsIdsSet);
                break;

            case "18":
                if (v == null) {
                    LayoutInflater inflater = (LayoutInflater) ((Activity) context).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    v = inflater.inflate(R.layout.type_18_teaser_layout, null, true);
                }
                ViewUtil.setupItemViewType18(context, item, v, vh, secUrl, color, fullSectionArticlesList, impressionsIdsSet);
                break;

            case "19":
                // The weekend teaser is built by ViewBindingUtil and its view is returned
                // directly.
                return ViewBindingUtil.INSTANCE.bindWeekendTeaser(context,vh,item,pos,fullSectionArticlesList,secUrl);

            case "20":
                //image visible, ratio 1:1.727
                if (v == null) {
                    LayoutInflater inflater = (LayoutInflater) ((Activity) context).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    v = inflater.inflate(R.layout.type_20_teaser_layout, null, true);
                }
                ViewUtil.setupItemViewType20(context, item, v, vh, secUrl, color, fullSectionArticlesList, impressionsIdsSet);
                break;
            case "30":
                if (v == null) {
                    LayoutInflater inflater = (LayoutInflater) ((Activity) context).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    v = inflater.inflate(R.layout.type_30_teaser_layout, null, true);
                }
                ViewUtil.setupItemViewType30(context, item, v, vh, secUrl, color, fullSectionArticlesList, impressionsIdsSet);
                break;
            case "31":
                //image visible, ratio 2.323
                if (v == null) {
                    LayoutInflater inflater = (LayoutInflater) ((Activity) context).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    v = inflater.inflate(R.layout.type_31_teaser_layout, null, true);
                }
                ViewUtil.setupItemViewType31(context, item, v, vh, secUrl, color, fullSectionArticlesList, impressionsIdsSet);
                break;
            case "40":
                //similar to 10, add comments count icon
                if (v == null) {
                    LayoutInflater inflater = (LayoutInflater) ((Activity) context).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    v = inflater.inflate(R.layout.type_40_teaser_layout, null, true);
                }
                ViewUtil.setupItemViewType40(context, item, v, font, vh, secUrl, color, fullSectionArticlesList, impressionsIdsSet);
                break;
            case "41":
                if (v == null) {
                    LayoutInflater inflater = (LayoutInflater) ((Activity) context).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    v = inflater.inflate(R.layout.type_41_teaser_layout, null, true);
                }
                ViewUtil.setupItemViewType41(context, item, v, vh, secUrl, color, fullSectionArticlesList, impressionsIdsSet);
                break;
            case "42":
                if (v == null) {
                    LayoutInflater inflater = (LayoutInflater) ((Activity) context).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    v = inflater.inflate(R.layout.type_42_teaser_layout, null, true);
                }
                nextArticle = null;
                if (pos < artList.size()) {
                    nextArticle = item.getNextArticle();
                    if (nextArticle != null && (nextArticle.getType() == null || !nextArticle.getType().equals("42"))) {
                        nextArticle = null;
                    }
                }
                ViewUtil.setupItemViewType42(context, item, nextArticle, v, fullSectionArticlesList, fullSectionArticlesList.indexOf(item), secName, vh, font, color, secUrl);
                break;
            case "50":
                if (v == null) {
                    LayoutInflater inflater = (LayoutInflater) ((Activity) context).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    v = inflater.inflate(R.layout.type_50_teaser_layout, null, true);
                }
                ViewUtil.setupItemViewType50(context, item, v, font, vh, color);
                break;
            case "70":
                if (v == null) {
                    LayoutInflater inflater = (LayoutInflater) ((Activity) context).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    v = inflater.inflate(R.layout.type_70_teaser_layout, null, true);
                }
                ViewUtil.setupItemViewType70(context, item, v, vh, secUrl, color, fullSectionArticlesList, impressionsIdsSet);
                break;
            case "71":
                if (v == null) {
                    LayoutInflater inflater = (LayoutInflater) ((Activity) context).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    v = inflater.inflate(R.layout.type_71_teaser_layout, null, true);
                }
                ViewUtil.setupItemViewType71(context, item, v, fullSectionArticlesList, fullSectionArticlesList.indexOf(item), secName, vh, font, color);
                break;
            case "72":
                if (v == null) {
                    LayoutInflater inflater = (LayoutInflater) ((Activity) context).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    v = inflater.inflate(R.layout.type_72_teaser_layout, null, true);
                }
                nextArticle = null;
                if (pos < artList.size()) {
                    nextArticle = item.getNextArticle();
                    if (nextArticle != null && (nextArticle.getType() == null || !nextArticle.getType().equals("72"))) {
                        nextArticle = null;
                    }
                }
                ViewUtil.setupItemViewType72(context, item, nextArticle, v, fullSectionArticlesList, fullSectionArticlesList.indexOf(item), secName, vh, font, color, secUrl);
                break;
            case "82":
                if (v == null) {
                    LayoutInflater inflater = (LayoutInflater) ((Activity) context).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    v = inflater.inflate(R.layout.type_82_teaser_layout, null, true);
                }
                ViewUtil.setupItemViewType82(context, item, v, vh, secUrl, color, fullSectionArticlesList, impressionsIdsSet);
                break;
            case "80":
            case "81":
                // Types 80 and 81 share one ad layout.
                if (v == null) {
                    LayoutInflater inflater = (LayoutInflater) ((Activity) context).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    v = inflater.inflate(R.layout.type_81_teaser_layout, null, true);
                    // The ad is set up only inside the inflate branch, so a recycled ad row is
                    // returned without a new request.
                    ViewUtil.setupItemViewDfp(context, v, vh, item, secUrl);
                }
                break;
            case "86":
                if (Utils.needToActivateDarkMode(context)) {
                    if (v == null) {
                        LayoutInflater inflater = (LayoutInflater) ((Activity) context).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        v = inflater.inflate(R.layout.type_86_teaser_layout_dark, null, true);
                    }
                } else {
                    //light mode adapter
                    if (v == null) {
                        LayoutInflater inflater = (LayoutInflater) ((Activity) context).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        v = inflater.inflate(R.layout.type_86_teaser_layout, null, true);
                    }
                }
                ViewUtil.setUpItemViewNativeAd(context, item, v, vh, adViewsMap, secUrl, color);
                break;
            // Type 96 inflates an empty layout with no binding.
            case "96":
                //empty teaser
                if (v == null) {
                    LayoutInflater inflater = (LayoutInflater) ((Activity) context).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    v = inflater.inflate(R.layout.type_96_teaser_layout, null, true);
                }
                break;
            case "97":
                if (Utils.needToActivateDarkMode(context)) {
                    if (v == null) {
                        LayoutInflater inflater = (LayoutInflater) ((Activity) context).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        v = inflater.inflate(R.layout.type_97_teaser_layout_dark, null, true);
                    }
                } else {
                    if (v == null) {
                        LayoutInflater inflater = (LayoutInflater) ((Activity) context).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        v = inflater.inflate(R.layout.type_97_teaser_layout, null, true);
                    }
                }
                // Type 97 is bound by the type-95 section-link setup.
                ViewUtil.setupItemViewType95(context, item, v, navItems, vh, secUrl);
                break;
            case "110":
                if (v == null) {
                    LayoutInflater inflater = (LayoutInflater) ((Activity) context).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    v = inflater.inflate(R.layout.type_110_teaser_layout, null, true);
                }
                // The row shows pos + 1, so numbering starts at 1.
                ViewUtil.setupItemViewType110(context, item, v, pos + 1, vh, secUrl, color, fullSectionArticlesList, impressionsIdsSet);
                break;
            case "111":
                if (v == null) {
                    LayoutInflater inflater = (LayoutInflater) ((Activity) context).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    v = inflater.inflate(R.layout.type_111_teaser_layout, null, true);
                }
                // Type 111 uses the type-11 text teaser setup with its own layout.
                ViewUtil.setupItemViewType11(context, item, v, vh, secUrl, color, fullSectionArticlesList, impressionsIdsSet);
                break;
            case "210":
                //inflate only when no view is passed, then set up
                if (v == null) {
                    LayoutInflater inflater = (LayoutInflater) ((Activity) context).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    v = inflater.inflate(R.layout.type_210_teaser_layout, null, true);
                }
                ViewUtil.setupItemViewType210(fragment, item, v, vh, secUrl, color, fullSectionArticlesList, impressionsIdsSet);
                break;
            case "211":
                if (v == null) {
                    LayoutInflater inflater = (LayoutInflater) ((Activity) context).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    v = inflater.inflate(R.layout.type_211_teaser_layout, null, true);
                }
                ViewUtil.setupItemViewType211(context, item, v, vh, secUrl, color, fullSectionArticlesList, impressionsIdsSet);
                break;
            case "310":
                if (v == null) {
                    LayoutInflater inflater = (LayoutInflater) ((Activity) context).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    v = inflater.inflate(R.layout.type_310_teaser_layout, null, true);
                }
                ViewUtil.setupItemViewType310(context, item, v, vh, secUrl, color, fullSectionArticlesList, impressionsIdsSet);
                break;
            case "410":
                //image visible, ratio 1:1.727
                if (v == null) {
                    LayoutInflater inflater = (LayoutInflater) ((Activity) context).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    v = inflater.inflate(R.layout.type_410_teaser_layout, null, true);
                }
                ViewUtil.setupItemViewType410(context, item, v, vh, secUrl, color, fullSectionArticlesList, impressionsIdsSet);
                break;
            case "411":
                if (v == null) {
                    LayoutInflater inflater = (LayoutInflater) ((Activity) context).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    v = inflater.inflate(R.layout.type_411_teaser_layout, null, true);
                }
                // The item is marked "last" (hiding the timeline line) when there is no next
                // entry, when the next entry has a title, or when the next article's type is not
                // 411. This write changes the Article itself.
                if(nextItem == null || nextItem.getTitle()!=null || !nextItem.getArticle().getType().equals("411")){
                    item.setExclusive("last");
                }
                ViewUtil.setupItemViewType411(context, item, v, vh, secUrl, color, fullSectionArticlesList, impressionsIdsSet);
                break;
            case "500":
                if (v == null) {
                    LayoutInflater inflater = (LayoutInflater) ((Activity) context).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    v = inflater.inflate(R.layout.type_500_teaser_layout, null, true);
                }
                // Banners start at TYPE_500_IMAGE_RATIO, which a "ratio" query parameter on the
                // link can override.
                ViewUtil.setupItemViewType500(context, item, v, vh, color, TYPE_500_IMAGE_RATIO,impressionsIdsSet);

                break;
            case "550":
                if (v == null) {
                    LayoutInflater inflater = (LayoutInflater) ((Activity) context).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    v = inflater.inflate(R.layout.type_550_teaser_layout, null, true);
                }
                ViewUtil.setupItemViewType550(context, item, v, vh, color);
                break;
            case "600":
                if (v == null) {
                    LayoutInflater inflater = (LayoutInflater) ((Activity) context).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    v = inflater.inflate(R.layout.type_600_teaser_layout, null, true);
                }
                ViewUtil.setupItemViewType600(context, item, v, vh, secUrl, color, fullSectionArticlesList,impressionsIdsSet);
                break;
            case "900":
                if (v == null) {
                    LayoutInflater inflater = (LayoutInflater) ((Activity) context).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    v = inflater.inflate(R.layout.type_900_teaser_layout, null, true);
                }
                ViewUtil.setupItemViewType900(context, item, v, vh, webViews, secUrl, fullSectionArticlesList,impressionsIdsSet);
                break;
        }
        // For most types this is the same view that was passed in, or the one just inflated.
        return v;
    }

    /**
     * Attaches the tap behaviour for a teaser row. Section teasers (non-empty section name) open a
     * purchase, offer, agents or section screen. Article teasers pick a per-type action, skip
     * types whose setup wires its own listeners, and otherwise open the article pager. context
     * must be an Activity because of the cast below.
     */
    public static void teaserClickListener(final Context context, final Article item, final String secName, final String secUrl, final ArrayList<Article> fullSectionArticlesList, View v) {
        // Cast once up front, so a non-Activity context throws here before any listener is
        // attached.
        final Activity activity = (Activity) context;

    /*set listener for articles*/
        if (item.getSectionName() != null && !item.getSectionName().equals("")) {
            // Section-teaser handler: checks in order purchase or special offer, then the agents
            // path, then a plain section screen.
            OnClickListener onClickListener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type-500 banners send an analytics event labelled with title and section
                    // name before the navigation below.
                    if (item != null && item.getType() != null && item.getType().equals("500")) {
                        Utils.sendAnalyticsEvent(context, "Daily Banner", item.getTitle(), item.getSectionName());
                        Utils.sendFirebaseAnalyticsEvent(context, "daily_banner_event", "Daily Banner", item.getTitle(), item.getSectionName());
                    }
                    //receive subcription action
                    if (item != null && item.getType() != null && item.getType().equals("500") && item.getLink() != null && (item.getLink().contains("purchaseElement") || item.getLink().contains("special-offer"))) {

                        // "purchaseElement" is checked before "special-offer", so a link
                        // containing both opens the purchase screen.
                        if (item.getLink().contains("purchaseElement")) {
                            Intent intent = new Intent(context, SubPurchaseActivity.class);
                            intent.putExtra("pageType", "section");
                            context.startActivity(intent);
                            ((Activity) context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                        } else if (item.getLink().contains("special-offer")) {
                            try {
                                Intent intent = new Intent(context, SpecialOfferFullPageActivity.class);
                                intent.putExtra("pageType", "home");
                                context.startActivity(intent);
                                ((Activity) context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                            } catch (Exception e) {
                            }
                        }
                    } else if (item.getLink() != null && item.getLink().equals(Utils.getAgentsSectionPath())) {
                        // A link equal to the agents section path opens AgentActivity instead of a
                        // generic section screen.
                        Intent intent = new Intent(context, AgentActivity.class);
                        context.startActivity(intent);
                        ((Activity) context).overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
                    } else {
                        //not subscription action
                        Intent sectionIntent = new Intent(context, SectionActivity.class);
                        // Default: the section opens with its link, name and the current section
                        // as referrer.
                        sectionIntent.putExtra("URL", item.getLink());
                        sectionIntent.putExtra("NAME", item.getSectionName());
                        sectionIntent.putExtra("referrerUrl", secUrl);
                        context.startActivity(sectionIntent);
                        ((Activity) context).overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
                    }
                }
            };
            v.setOnClickListener(onClickListener);
        } else {
            // type is read once when the listener is attached. Comparisons below call equals on
            // it, so a null type throws unless the consultants branch matches first.
            String type = item.getType();
            // Handler for article teasers; besides the default case, type 18 also uses it,
            // attached only to the title.
            OnClickListener articleClickListener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item != null && item.getType() != null && item.getType().equals("500")) {
                        // The analytics label is the link for external-window banners and the
                        // article id otherwise.
                        if(item.getExternalWindow()!=null && item.getExternalWindow().trim().equalsIgnoreCase("yes")){
                            Utils.sendAnalyticsEvent(context, "Daily Banner", item.getTitle(), item.getLink());
                            Utils.sendFirebaseAnalyticsEvent(context, "daily_banner_event", "Daily Banner", item.getTitle(), item.getLink());
                        }else{
                            Utils.sendAnalyticsEvent(context, "Daily Banner", item.getTitle(), item.getId());
                            Utils.sendFirebaseAnalyticsEvent(context, "daily_banner_event", "Daily Banner", item.getTitle(), item.getId());
                        }
                    }
                    //receive subcription action
                    if (item != null && item.getType() != null && item.getType().equals("500") && item.getLink() != null && (item.getLink().contains("purchaseElement") || item.getLink().contains("special-offer"))) {

                        if (item.getLink().contains("purchaseElement")) {
                            Intent intent = new Intent(context, SubPurchaseActivity.class);
                            intent.putExtra("pageType", "section");
                            context.startActivity(intent);
                            ((Activity) context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                        } else if (item.getLink().contains("special-offer")) {
                            try {
                                Intent intent = new Intent(context, SpecialOfferFullPageActivity.class);
                                intent.putExtra("pageType", "home");
                                context.startActivity(intent);
                                ((Activity) context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                            } catch (Exception e) {
                            }
                        }
                    } else {
                        // Reporting errors are swallowed so the article still opens.
                        try {
                            Utils.sendTeaserBiAction(activity, secUrl, item, null);
                        } catch (Exception ex) {
                        }
                        // Puts the list both into MainController and into the intent extras before
                        // opening the pager, matching the double-teaser handler.
                        MainController.getInstance().setArticlesListForIntent(fullSectionArticlesList);
                        Intent intent = new Intent(activity, ArticlePageActivity.class);
                        intent.putExtra("articles", fullSectionArticlesList);
                        // indexOf is evaluated on click, giving -1 if the article is no longer in
                        // the list.
                        intent.putExtra("position", fullSectionArticlesList.indexOf(item));
                        intent.putExtra("from", secName);
                        intent.putExtra("referrerUrl", secUrl);
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.animator.slide_right_in, R.animator.slide_left_out);
                    }
                }
            };
            // The consultants check comes first and runs for any type, matched by the exclusive
            // text equal to a resource string after trimming.
            if(item!=null && item.getExclusive()!=null && item.getExclusive().trim().equals(context.getString(R.string.consultants_exclusive_link))){                
                v.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            try {
                                Utils.sendAnalyticsEvent(context, "advisors section app", "advisors section app Clicked", item.getType());
                                Utils.sendFirebaseAnalyticsEvent(context, "advisors section app", "advisors section app", "advisors section app Clicked", item.getType());

                            } catch (Exception ex) {

                            }
                            try {
                                Intent intent = new Intent(context, ConsultantsActivity.class);
                                // isSingle is true only for an externalWindow value of "yes",
                                // ignoring case and spaces.
                                intent.putExtra("isSingle", (item.getExternalWindow() != null && item.getExternalWindow().trim().equalsIgnoreCase("yes")));
                                context.startActivity(intent);
                                ((Activity)context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                            } catch (Exception e) {

                            }
                        }
                });
            }
            else if (type.equals("50")) {
                // Gallery and image teasers turn relative links into absolute ones: "/gallery/1"
                // becomes the base URL followed by "/gallery/1". A link that already contains the
                // base URL is passed as it is. A null link throws on click.
                v.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, GalleryActivity.class);
                        String baseUrl = activity.getResources().getString(R.string.base_url);
                        String url = item.getLink();
                        // contains rather than startsWith is used, so a link that has the base URL
                        // anywhere in it is left unchanged.
                        if (!url.contains(baseUrl)) {
                            url = baseUrl + url;
                        }
                        intent.putExtra("url", url);
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
                    }
                });
            } else if (type.equals("41")) {
                v.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, ImageActivity.class);
                        String baseUrl = activity.getResources().getString(R.string.base_url);
                        String url = item.getLink();
                        if (!url.contains(baseUrl)) {
                            url = baseUrl + url;
                        }
                        intent.putExtra("url", url);
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
                    }
                });
            } else if (type.equals("70")) {
                // Video teasers start playback through Utils.activateVideo.
                v.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.activateVideo(activity, item);
                    }
                });
            } else if (type.equals("82")) {
                // Type 82 opens its link in the in-app browser.
                v.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.openInnerBrowser(activity, item.getLink());
                    }
                });
            } else if (type.equals("18")) {
                // adjust for video
                v.findViewById(R.id.main_title).setOnClickListener(articleClickListener);
            } else if (type.equals("95") || type.equals("97") ||  type.equals("13") || type.equals("14") ||  type.equals("42") || type.equals("71") || type.equals("72") || type.equals("86") || (type.equals("500") && item.getExclusive()!=null && item.getExclusive().equalsIgnoreCase("image")) || type.equals("600") || type.equals("65")) {
                //don't set because we need different listeners
            } else {
                // Every remaining type opens the article pager from a tap anywhere on the row.
                v.setOnClickListener(articleClickListener);
            }

        }
    /*set listener for articles end*/
    }

    /**
     * Builds a banner feature label from a resource prefix and the image ratio: above 1 is
     * "Small", exactly 1 is "Square", below 1 is "Tall". The default 2.302 gives the prefix plus
     * "Small".
     */
    public static String getBannerFeatureByRatio(Context context, float ratio) {
        String ret = context.getString(R.string.type_500_bi_feature_pre);
        // The comparisons are on floats, so only an exact 1.0 gives "Square"; 1.0001 already
        // counts as "Small".
        if (ratio > 1) {
            ret += "Small";
        } else if (ratio == 1) {
            ret += "Square";
        } else {
            ret += "Tall";
        }
        return ret;
    }

    /**
     * Wires the share and save buttons of a long-press share layout. Share actions hide the layout
     * before sharing. Save sends logged-out users to login after storing the pending article, and
     * otherwise toggles the reading-list entry within a size limit. Exceptions in the setup and in
     * each handler are swallowed.
     */
    public static void setSharingActions(final Context context, LayoutRlistAlertsBinding binding, final RelativeLayout root, final View shareLayout, final Article article, int position) {
        try {
            //set facebook function
            OnClickListener fbOnclickListener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The layout is hidden first so it is already gone when the share flow
                        // opens.
                        shareLayout.setVisibility(View.GONE);
                        Utils.facebookShare((Activity) context, article.getCanonicalLink());
                    } catch (Exception ex) {
                    }
                }
            };
            shareLayout.findViewById(R.id.facebook_btn).setOnClickListener(fbOnclickListener);
            //set facebook funcation - end
            //set whatsapp function
            OnClickListener whatsOnclickListener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        shareLayout.setVisibility(View.GONE);
                        Utils.whatsappShare(context, article.getTitle(), article.getCanonicalLink());
                    } catch (Exception ex) {
                    }
                }
            };
            shareLayout.findViewById(R.id.wtsp_btn).setOnClickListener(whatsOnclickListener);
            //set whatsapp funcation - end
            //set twitter funcation
            OnClickListener twitterOnclickListener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        shareLayout.setVisibility(View.GONE);
                        Utils.twiiterShare(context, article.getTitle(), article.getCanonicalLink());
                    } catch (Exception ex) {
                    }
                }
            };
            shareLayout.findViewById(R.id.twitter_btn).setOnClickListener(twitterOnclickListener);
            //set twitter funcation - end

            //set layout_longpress_save_layout function
            OnClickListener saveOnclickListener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        //if user not logged in show login action
                        if (!Preferences.getInstance().isLoggedIn()) {
                            // The pending save is handed to the host only if it implements
                            // OuterSharingListener, so the article can be saved once login
                            // succeeds.
                            if (context instanceof OuterSharingListener) {
                                ((OuterSharingListener) context).saveArticleDataBeforeLogin(true, article.getId(), article.getCanonicalLink());
                            }
                            // The login screen opens whether or not the pending data could be
                            // stored.
                            Intent startIntent = new Intent(context, LoginActivity.class);
                            context.startActivity(startIntent);
                            ((Activity) context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        } else {
                            // Save proceeds when the limit message is turned off, no list is
                            // loaded, the article is already saved (so the tap removes it) or the
                            // list has fewer than 100 entries; otherwise the tap does nothing
                            // here.
                            String artId = article.getId();
                            ArrayList<String> artIds = null;
                            artIds = MainController.getInstance().getReadingListIds();
                            //act if the limit message is off, the article is already saved or the list has less than 100 articles
                            if (Preferences.getInstance().getBooleanPreference("readingListLimitDontShowMessage", false) || artIds == null || artIds.contains(artId) || artIds.size() < 100) {
                                // The layout is hidden only when the tap adds the article; on
                                // removal it stays open so the save icon can show the change.
                                if (!ReadingListUtil.isArticleInReadingList(article.getId())) {
                                    //hide sharing layout only if it is adding action
                                    shareLayout.setVisibility(View.GONE);
                                }
                                // The context is cast to GlobalActivity, so this only works from
                                // such a host; the save icon view is passed so its state can be
                                // updated.
                                ReadingListUtil.onClickReadingList((GlobalActivity) context, binding, root, article.getId(), article.getCanonicalLink(), (ImageView) shareLayout.findViewById(R.id.save_icon), position);
                            }

                        }
                    } catch (Exception ex) {
                    }
                }
            };
            // The save row is wired last; if an earlier findViewById returned null, the outer
            // catch skips this line and the save row gets no handler.
            shareLayout.findViewById(R.id.layout_longpress_save_layout).setOnClickListener(saveOnclickListener);
            //set layout_longpress_save_layout function - end
        } catch (Exception ex) {
        }
    }

}
