/*
 * Builds the rows of a section page list from SectionListItem entries. Each entry is either a
 * title row (it has a title) or an article teaser (no title, it holds an Article). getView picks a
 * layout from the row's position, title text and type: an optional purchase banner replaces row 0,
 * title rows get one of several header layouts, and article rows are built by ViewUtil.setView
 * with a ViewHolder carried in the view's tag. The adapter keeps one ad map, one web view map and
 * one impression ID set and passes the same instances into every ViewUtil.setView call. The
 * finance header reads cached finance data from Preferences and asks FinanceUtil for fresh data
 * once the cache is older than the refresh window.
 */
package com.tm.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;
import com.google.gson.reflect.TypeToken;
import com.evmevex.R;
import com.tm.activities.BottomMenuLayoutActivity;
import com.tm.activities.FinanceMainActivity;
import com.tm.activities.SectionActivity;
import com.tm.controller.MainController;
import com.tm.controller.Preferences;
import com.tm.fragments.SectionPageFragment;
import com.tm.objects.Article;
import com.tm.objects.FinanceObject;
import com.tm.objects.NavigationItem;
import com.tm.objects.SectionListItem;
import com.tm.util.FinanceUtil;
import com.tm.util.PurchaseUtil;
import com.tm.util.TitleViewUtil;
import com.tm.util.Utils;
import com.tm.util.ViewUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;

public class SectionPagetAdapter extends BaseAdapter {
    /**
     * Number of minutes a cached finance snapshot counts as fresh. setFinanceView adds it to the
     * stored update time, so 5 gives 5 * 60 * 1000 = 300000 ms.
     */
    private static int FINANCE_REFRESH_MINUTES = 5;
    private final ArrayList<SectionListItem> sectionItems;
    /**
     * Static, so each construction overwrites the inflater that every instance uses with one from
     * the newest fragment's activity.
     */
    private static LayoutInflater inflater = null;
    private ArrayList<Article> fullSectionArticlesList;
    private Fragment fragment;
    private String secName;
    private ArrayList<NavigationItem> navItems;
    /**
     * The same map instance goes into every ViewUtil.setView call, so its entries outlive any
     * single row binding for the life of this adapter.
     */
    private HashMap<String, WebView> webViewMap;
    /**
     * Shared across all rows in the same way as webViewMap: one set per adapter, handed to
     * ViewUtil.setView on every bind.
     */
    private HashSet<String> impressionsIdsSet;
    private String url;
    private boolean displayBanner;
    private boolean displayLoader;
    private boolean displayPersonalTitle;
    /**
     * Stays empty unless the host activity is a BottomMenuLayoutActivity, and it is only forwarded
     * to the breaking news title builder.
     */
    private String pageType = "";
    private Typeface font = MainController.getInstance().getFont();
    /**
     * Static and replaced by a new empty map in every constructor, so building a second adapter
     * drops whatever the first one had placed in it.
     */
    public static HashMap<String, AdUnit> adMap;

    private Context context;

    /**
     * The fragment must be attached to an activity. context comes from f.getActivity() and is used
     * at once for the inflater, so a detached fragment makes construction fail. The item and
     * article lists are kept by reference, so later changes to them show up in getCount and
     * getView.
     */
    public SectionPagetAdapter(Fragment f,
                               ArrayList<SectionListItem> sectionItems,
                               ArrayList<Article> fullSectionArticlesList, String secName, ArrayList<NavigationItem> navItems, String url, boolean displayBanner,boolean displayPersonalTitle, boolean displayLoader) {

        this.sectionItems = sectionItems;
        this.fullSectionArticlesList = fullSectionArticlesList;

        this.fragment = f;
        this.context = f.getActivity();

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.secName = secName;


        this.navItems = navItems;
        adMap = new HashMap<>();
        webViewMap = new HashMap<>();
        impressionsIdsSet = new HashSet<String>();

        this.url = url;
        this.displayBanner = displayBanner;
        this.displayLoader = displayLoader;
        this.displayPersonalTitle=displayPersonalTitle;

        if(context instanceof BottomMenuLayoutActivity){
            this.pageType = ((BottomMenuLayoutActivity) context).getPageType();
        }

    }

    public int getCount() {
        return sectionItems.size();
    }

    public Object getItem(int position) {

        return sectionItems.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * A large fixed count keeps the values getItemViewType returns (0, 96, 979 and numeric article
     * types below 10000) inside the range 0 to count minus one that the list view requires.
     */
    public int getViewTypeCount() {
        return 10000;
    }

    @Override
    public int getItemViewType(int position) {

        int type = 96;


        try {


            SectionListItem listItem = (SectionListItem) getItem(position);



            if (listItem.getTitle() != null) {

                String title = listItem.getTitle();
                if(title.equalsIgnoreCase(context.getString(R.string.finance_list_title))){
                    type =979;
                }else {
                    type = 0;
                }

            } else {
                type = Integer.parseInt(listItem.getArticle().getType());

            }

        } catch (Exception e) {
        }

        return type;
    }

    /**
     * Checks run in a fixed order: the banner at position 0 first, then title rows by the first
     * matching branch, then article rows. A null result at the end is replaced by an empty View.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = null;

        final ViewHolder holder;

        SectionListItem listItem = (SectionListItem) getItem(position);
        SectionListItem nextItem = null;

        // Lookahead to the following row, which is handed to ViewUtil.setView. On the last row
        // getItem throws, and nextItem stays null.
        try {
            nextItem = (SectionListItem) getItem(position + 1);
        } catch (Exception e) {
        }

        final SectionListItem item = listItem;


        // The banner takes the place of the item at position 0 only when banners are enabled and
        // the "isSticky" preference is false. Its three texts come from preferences. Any failure
        // while building it leaves vi null, so an empty View is returned instead.
        if (position == 0 && displayBanner && !Preferences.getInstance().getBooleanPreference("isSticky")){

            try {
                vi = inflater.inflate(R.layout.purchase_banner_dynamic, null);

                final TextView title = (TextView) vi.findViewById(R.id.purchase_banner_dynamic_title);
                final TextView text = (TextView) vi.findViewById(R.id.purchase_banner_dynamic_text);
                final TextView button = (TextView) vi.findViewById(R.id.purchase_banner_dynamic_button);

                title.setText(Preferences.getInstance().getStringPreference("purchaseElementBoldText"));
                text.setText(Preferences.getInstance().getStringPreference("purchaseElementText"));
                button.setText(Preferences.getInstance().getStringPreference("purchaseElementButtonText"));

                button.setOnClickListener(v -> {
                    try {
                        // The click casts the host activity to PurchasesUpdatedListener. If the
                        // activity is not one, the exception is swallowed and the tap does
                        // nothing.
                        PurchaseUtil.purchaseProduct(Preferences.getInstance().getStringPreference("purchaseElementType"), (PurchasesUpdatedListener) fragment.getActivity(), null);
                    } catch (Exception ignored) {
                    }

                });
            } catch (Exception ignored) { }

        }else {

            if (listItem.getTitle() != null) {

                // The "special" type is matched case-insensitively. The dark variant of the layout
                // is inflated when Utils.needToActivateDarkMode reports dark mode.
                if(item.getType()!= null && item.getType().equalsIgnoreCase("special")){
                    if (Utils.needToActivateDarkMode(context)) {
                        vi = inflater.inflate(R.layout.section_title_special_dark, null);
                    }else {
                        vi = inflater.inflate(R.layout.section_title_special, null);
                    }
                    ((TextView) vi.findViewById(R.id.list_title))
                            .setText(item.getTitle());
                    ((TextView) vi.findViewById(R.id.list_description))
                            .setText(item.getDescription());

                }else if (listItem.getTitle().equalsIgnoreCase(context.getString(R.string.marker_tv_title))) {

                    vi = inflater.inflate(R.layout.row_tv_section_title, null);
                    ((TextView) vi.findViewById(R.id.list_title))
                            .setText(listItem.getTitle());

                } else if (item.getType() != null && item.getType().equals(SectionPageFragment.TYPE_PERSONAL_LIST)) {

                    // Returns a bare View directly when the personal title is hidden, skipping the
                    // common return at the end. While loading, it shows the title with a Lottie
                    // loader whose animation file depends on dark mode; otherwise it uses the
                    // plain title row. Any failure leaves vi null.
                    try {
                        if (!displayPersonalTitle) return new View(context);
                        if (displayLoader) {
                            vi = inflater.inflate(R.layout.loader_personal_list_layout, null);
                            try {
                                ((TextView) vi.findViewById(R.id.list_title)).setText(item.getTitle());
                                String animationFileName = "hp_personal_loader.json";
                                if (Utils.needToActivateDarkMode(context)) {
                                    animationFileName = "hp_personal_loader_dark.json";
                                }
                                LottieAnimationView animationView = vi.findViewById(R.id.animation_live);
                                animationView.setAnimation(animationFileName);
                                animationView.playAnimation();
                            } catch (Exception ignored) {
                            }
                        } else {
                            vi = inflater.inflate(R.layout.row_section_title, null);
                            try {
                                ((TextView) vi.findViewById(R.id.list_title)).setText(item.getTitle());
                            } catch (Exception ignored) {
                            }
                        }
                    } catch (Exception e){
                        vi = null;
                    }

                }
                else if (listItem.getTitle().equalsIgnoreCase(context.getString(R.string.finance_list_title))) {
                    // The finance header is built and filled only when there is no recycled view.
                    // A recycled view is returned untouched, which relies on getItemViewType
                    // giving this row its own type of 979. So setFinanceView runs once per
                    // inflation, not on every bind.
                    if(convertView == null) {
                        vi = inflater.inflate(R.layout.view_hp_finance, null);
                        ((TextView) vi.findViewById(R.id.list_title)).setText(context.getString(R.string.finance_list_title));
                        vi.findViewById(R.id.link_layout).setVisibility(View.VISIBLE);
                        View.OnClickListener clickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(context, FinanceMainActivity.class);
                                context.startActivity(intent);
                                ((Activity) context).overridePendingTransition(R.anim.slide_left_in,
                                        R.anim.slide_right_out);
                            }
                        };
                        vi.setOnClickListener(clickListener);
                        setFinanceView(vi);
                    }else{
                        vi = convertView;
                    }

                }
                else if (item.getType() != null && item.getType().equalsIgnoreCase(context.getString(R.string.weekend_type))){
                    // The weekend type is matched case-insensitively against a string resource.
                    // The builder receives parent in addition to the inflater and item.
                    vi = TitleViewUtil.INSTANCE.getWeekendSectionTitle(inflater, parent, item);
                }
                else if(item.getTitle().equalsIgnoreCase(context.getString(R.string.breaking_news_title))){
                    // The breaking news title also receives pageType, which is empty unless the
                    // host is a BottomMenuLayoutActivity.
                    vi = TitleViewUtil.INSTANCE.getBreakingNewsTitle(inflater, parent, item, pageType);
                }
                else {
                    vi = inflater.inflate(R.layout.row_section_title, null);
                    ((TextView) vi.findViewById(R.id.list_title)).setText(item.getTitle());

                    // The header becomes clickable only when the link is non-blank after trimming.
                    // It opens SectionActivity with the link, the title and this page's url as
                    // referrerUrl.
                    if (item.getLink() != null && !item.getLink().trim().equals("")) {
                        vi.findViewById(R.id.link_layout).setVisibility(View.VISIBLE);
                        View.OnClickListener clickListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(context, SectionActivity.class);
                                intent.putExtra("URL", item.getLink());
                                intent.putExtra("NAME", item.getTitle());
                                intent.putExtra("referrerUrl", url);
                                context.startActivity(intent);
                                ((Activity) context).overridePendingTransition(R.anim.slide_left_in,
                                        R.anim.slide_right_out);
                            }
                        };

                        vi.setOnClickListener(clickListener);
                    }
                }
            } else {
                // Article rows: the layout and its data binding are delegated to ViewUtil.setView,
                // which receives the recycled view only when its tag holds a ViewHolder.
                Article article = listItem.getArticle();

                // A fresh ViewHolder is made when nothing tagged with a holder is recycled; otherwise
                // the holder stored in the recycled view's tag is reused.
                if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {

                    holder = new ViewHolder();

                    vi = ViewUtil.setView(context, fragment,article,holder,article.getType(),position,font,
                            sectionItems,fullSectionArticlesList,secName,adMap,url,navItems,null,webViewMap,impressionsIdsSet,nextItem);

                } else {

                    holder = (ViewHolder) convertView.getTag();
                    vi = ViewUtil.setView(context, fragment,article,holder,article.getType(),position,font,
                            sectionItems,fullSectionArticlesList,secName,adMap,url,navItems,convertView,webViewMap,impressionsIdsSet,nextItem);

                }

                // The holder is stored on the view, and the teaser click attached, only for an
                // article with a non-null type and a built view. Other article rows get neither.
                if (article != null && article.getType() != null && vi!=null) {

                    vi.setTag(holder);
                    ViewUtil.teaserClickListener(context,article,secName,url,fullSectionArticlesList,vi);

                }


            }
        }

        // A null vi is turned into an empty View so the list never receives null from getView.
        try {
            if (vi != null) {
                return vi;
            } else {
                return new View(context);
            }
        } catch (Exception e) {
            return new View(context);
        }

    }

    /**
     * Holds the child views of an article row. An instance travels with the row in its tag and is
     * handed back to ViewUtil.setView when the row is recycled.
     */
    public static class ViewHolder {
        public ImageView imageView;
        public ImageView liveImage;
        public ImageView imageView2;
        public TextView adTypeLabel;
        public TextView commentIcon;
        public TextView commentCount;
        public TextView title;
        public TextView caricatureTilte;
        public TextView date;
        public TextView pipe;
        public TextView exclusive;
        public TextView cameraCircle;
        public TextView credit;

        public ImageView imageViewBottomSmall;
        public ImageView imageViewTopSmall;
        public TextView imageCaption;
        public TextView photosNumber;
        public TextView imageNumber;
        public CountDownTimer imageGalleryTimer;

        public View layout;
        public View firstCardView;
        public View secondCardView;
        public View topView;
        public View innerView;
        public LinearLayout horizontalScrollViewInnerLayout;
        public ArrayList<View> horizontalViewsArray;
        public HorizontalScrollView horizontalScrollView;
        public int horizontalScrollViewPosX;
        public int horizontalScrollViewPosY;
        public VideoView videoView;
        public View sharingLayout;
        public View secondSharingLayout;
        public View liveLayout;
        public View commentsLayout;
        public WebView webview;
        public AdManagerAdView mAdView;
    }

    // Shows cached finance data while it is fresh; otherwise shows any cached data and refreshes from the server.
    private void setFinanceView(final View view) {
        ArrayList<FinanceObject> financeObjectList = null;

        Date lastUpdateDateTime = null;
        try {
            Type type = new TypeToken<ArrayList<FinanceObject>>() {
            }.getType();
            financeObjectList = (ArrayList<FinanceObject>) Preferences.getInstance().getObjectPreference("financeHpData", type);
        } catch (Exception e) {
        }

        // A stored time of 0, which is also the default when nothing is stored, leaves
        // lastUpdateDateTime null and forces the server path.
        long lastUpdateDateTimeL = Preferences.getInstance().getLongPreference("financeHpDataLastUpdated", 0);
        if (lastUpdateDateTimeL != 0) {
            // The expiry time is the last update plus the window: a stored 1000000 ms gives
            // 1300000 ms.
            lastUpdateDateTime = new Date(lastUpdateDateTimeL + FINANCE_REFRESH_MINUTES * 60 * 1000);
        }

        // Data counts as fresh while the current time is not after the expiry, so a request made
        // exactly at the expiry still uses the cache.
        if (financeObjectList != null && lastUpdateDateTime != null && (!new Date().after(lastUpdateDateTime))) {
            FinanceUtil.Companion.setViewWithFinanceData(financeObjectList, fragment, view);

        } else {
            // Stale cached data is drawn first, so the row is not empty while the server request
            // runs.
            if (financeObjectList != null) {
                FinanceUtil.Companion.setViewWithFinanceData(financeObjectList, fragment, view);
            }
            FinanceUtil.Companion.getFinanceDateFromServer(context, fragment, view);

        }
    }

    /**
     * Wraps one native custom format ad. The field names used to read its assets come from string
     * resources set in the constructor, and the text getters return "" when a field has no text.
     */
    public static class AdUnit {

        NativeCustomFormatAd ad;
        Context context;

        String imageFieldName;
        String adTypeFieldName;
        String adTypeSponsoredBy;
        String titleFieldName;


        public NativeCustomFormatAd getAd() {
            return ad;
        }

        public void setAd(NativeCustomFormatAd ad) {
            this.ad = ad;
        }

        public Context getContext() {
            return context;
        }

        public void setContext(Context context) {
            this.context = context;
        }


        public CharSequence getTitle(){
            if (ad.getText(titleFieldName) != null) {
                return ad.getText(titleFieldName);
            } else return "";
        }

        public CharSequence getSponsoredBy(){
            if (ad.getText(adTypeSponsoredBy) != null) {
                return ad.getText(adTypeSponsoredBy);
            } else return "";
        }

        /**
         * When the ad-type field has text, the label starts as the marketing content string. A
         * non-empty sponsored-by value turns it into the in-collaboration string, a space and the
         * sponsor name. An exception here, such as a null sponsored-by text, keeps the default
         * label. Without an ad-type field the result is "".
         */
        public CharSequence getAdType(){
            if (ad.getText(adTypeFieldName) != null) {

                CharSequence adTypeText;
                adTypeText = context.getText(R.string.marketing_content);

                try {
                    if (!ad.getText(adTypeSponsoredBy).equals("")) {

                        adTypeText = context.getString(R.string.in_collaboration) + " " + ad.getText(adTypeSponsoredBy);
                    }

                } catch (Exception ignored) {
                }


                return adTypeText;

            } else return "";
        }

        /**
         * Falls back to the bundled default_type_12 drawable when the ad has no image under the
         * configured field name.
         */
        public Drawable getImageDrawable(){
            if (ad.getImage(imageFieldName) != null) {
                return ad.getImage(imageFieldName).getDrawable();
            }else
                return ContextCompat.getDrawable(context,R.drawable.default_type_12);
        }

        /**
         * The field names are resolved once from string resources; each getter then looks them up
         * on the ad on every call.
         */
        public AdUnit(NativeCustomFormatAd adInfo, Context context) {
            setAd(adInfo);
            setContext(context);

            titleFieldName = context.getString(R.string.nativeAdTitleFieldName);
            adTypeFieldName = context.getString(R.string.nativeAdAdTypeFieldName);
            imageFieldName = context.getString(R.string.nativeAdImageFieldName);
            adTypeSponsoredBy = context.getString(R.string.nativeAdAdTypeSponsoredBy);
        }
    }
}
