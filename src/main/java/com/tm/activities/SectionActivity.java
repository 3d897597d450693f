/*
 * Shows one site section by hosting a SectionPageFragment inside a header with the section title
 * and a back button. onCreate reads the section name, URL and referrer from the intent extras,
 * styles the status bar and header, and then adds the fragment with its arguments. onResume
 * reports the screen to the analytics services unless MainController's backFromBackGround flag is
 * set, and it finishes a reading-list save that saveArticleDataBeforeLogin recorded before a
 * login. onStop cancels the requests tagged "section" on MainController's request queue.
 * setBottomDfp loads a bottom ad only for users without a product.
 */
package com.tm.activities;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.evmevex.R;
import com.evmevex.databinding.ActivitySectionBinding;
import com.tm.analytics.AnalyticsHub;
import com.tm.controller.MainController;
import com.tm.custom.FirebaseAnalyticsCustomParams;
import com.tm.fragments.SectionPageFragment;
import com.tm.interfaces.OuterSharingListener;
import com.tm.objects.Article;
import com.tm.util.ReadingListUtil;
import com.tm.util.SharingUtil;
import com.tm.util.Utils;

public class SectionActivity extends BottomMenuLayoutActivity  implements OuterSharingListener {

    private Window window;
    private ActivitySectionBinding binding;

    /**
     * Set together by saveArticleDataBeforeLogin and used once by onResume to complete the
     * reading-list action after the user returns from logging in.
     */
    private boolean loggedInFromRlist = false;
    private String loggedInReturnArticleId = null;
    private String loggedInReturnArticleLink = null;

    /**
     * Taken from the intent extras; secUrl is also passed to the fragment, to the analytics
     * services and to the ad request.
     */
    private String secUrl, secName, referrerUrl;

    public String getSecUrl(){
        return secUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // window must be assigned before setSectionHeader, which changes the status bar through
        // it.
        window = getWindow();

        // Requires the launching intent to carry extras, because getExtras is dereferenced without
        // a null check.
        secName = getIntent().getExtras().getString("NAME");
        secUrl = getIntent().getExtras().getString("URL");
        referrerUrl = getIntent().getExtras().getString("referrerUrl");
        setSectionHeader(secName);
        setBackBotton();
        initBottomLayoutElements();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        SectionPageFragment sectionPageFragment = new SectionPageFragment();
        // Fragment arguments: section URL and name, isHp false, and "seperated" true.
        Bundle b = new Bundle();
        try {
            b.putString("url", secUrl);
            b.putString("name", secName);
            b.putBoolean("isHp", false);
            b.putBoolean("seperated", true);
        }catch(Exception e){
        }
        sectionPageFragment.setArguments(b);
        fragmentTransaction.add(R.id.section_page_layout, sectionPageFragment);
        // commit is asynchronous, so the fragment is attached after onCreate returns.
        fragmentTransaction.commit();
    }

    public RelativeLayout getHeaderLayout(){
        return binding.pageHeader;
    }

    public void onMenuClick(View view){toggleMenu();}

    public void setSectionHeader(String name){
        // Clears the translucent status flag and lets the window draw the bar, so that the black
        // status bar color takes effect.
        setHeaderSizeAndPadding(false);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.black));
        binding.sectionPageTitle.setText(name);
    }

    private void setBackBotton(){
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SectionActivity.this.onBackPressed();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // One-shot flag: a resume that has it set skips the analytics reports and clears it, so
        // the next resume reports as usual.
        if (MainController.getInstance().backFromBackGround) {
            MainController.getInstance().backFromBackGround = false;
        } else {

            Utils.analyticsRegistration(getApplicationContext(), secName);
            Utils.chartBeatRegistration(this, secName, secName);
            try {
                // Section BI and Firebase reports are each wrapped separately, so a failure in one
                // does not stop the other or the reading-list step.
                String sectionUrl = Utils.getSectionUrlForBi(getApplicationContext(), secUrl);
                AnalyticsHub.getInstance().request("Section", sectionUrl);
            } catch (Exception e) {
            }
            try {
                Bundle parameters = new Bundle();
                parameters.putString(FirebaseAnalyticsCustomParams.Param.section_name, secName);
                parameters.putString(FirebaseAnalyticsCustomParams.Param.section_referral, "Click");
                Utils.firebaseAnalyticsScreen(this, secName, secUrl);
            } catch (Exception ex) {
            }

        }

        // When a login was started from a reading-list action, the save is retried on return for
        // the stored article. The long-press panel is hidden if that article is not yet in the
        // list, and the flag is reset so this runs only once.
        if(loggedInFromRlist){
            if(!ReadingListUtil.isArticleInReadingList(loggedInReturnArticleId)){
                binding.longPressLayout.layoutLongPress.setVisibility(View.GONE);
            }
            ReadingListUtil.onClickReadingList(
                    this,
                    binding.rlistAlertsLayout,
                    binding.lockGrayLayout,
                    loggedInReturnArticleId,
                    loggedInReturnArticleLink,
                (ImageView) binding.longPressLayout.layoutLongPress.findViewById(R.id.save_icon), 0);
            loggedInFromRlist = false;
        }
    }

    public void setBottomDfp() {
        try {
            // The ad view starts hidden and appears only after an ad loads, so a failed load
            // leaves no empty space.
            binding.dfpBottomSectionId.setVisibility(View.GONE);
            // Subscribers with a product get no ad. Otherwise the menu is aligned to the bottom,
            // and the request is targeted at the site_url string with secUrl appended.
            if (!Utils.hasProduct()) {
                alignMenuToBottom();
                AdListener adListener = new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        binding.dfpBottomSectionId.setVisibility(View.VISIBLE);
                    }
                };
                binding.dfpBottomSectionId.setAdListener(adListener);

                AdManagerAdRequest adRequest = Utils.getPublisherAdRequest(this, this.getString(R.string.site_url) + secUrl);
                binding.dfpBottomSectionId.loadAd(adRequest);
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (MainController.getInstance().mRequestQueue != null) {
            // Stops pending "section" requests when the screen is no longer visible; nothing is
            // cancelled when the queue was never created.
            MainController.getInstance().mRequestQueue.cancelAll("section");
        }
    }

    @Override
    public void showOuterSharing(Article article){
        // Passes this screen's long-press, alert and lock overlays so the sharing panel is drawn
        // inside them.
        SharingUtil.showOuterSharing(SectionActivity.this, binding.longPressLayout, binding.rlistAlertsLayout, binding.lockGrayLayout, article, 0);
    }

    @Override
    public void saveArticleDataBeforeLogin(boolean condidtion, String returnArticleId, String returnArticleLink){
        // Only records the values; onResume acts on them after the login screen returns.
        loggedInFromRlist = condidtion;
        loggedInReturnArticleId = returnArticleId;
        loggedInReturnArticleLink = returnArticleLink;

    }

}
