/*
 * Shows one author's page: a list header with the author's image, name, contact icons and an
 * alerts-registration box, followed by that author's articles. onCreate inflates the layout, adds
 * the header as the list's first row and installs a scroll listener that shrinks the image and
 * swaps the header name for the toolbar title; it then calls getAuthorData. getAuthorData resolves
 * the author id from the "url" extra or the author-id extra and observes the view model. Each
 * delivered author runs loadImage, loadIcons, setRegisterAlerts, loadArticles and sdkRegister in
 * that order, because loadIcons sets authorName and authorPath, which the later steps read.
 * Reading-list state saved before a login is consumed once in onResume.
 */
package com.tm.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.evmevex.R;
import com.evmevex.databinding.ActivityAuthorBinding;
import com.tm.adapters.AuthorArticlesListAdapter;
import com.tm.controller.MainController;
import com.tm.controller.Preferences;
import com.tm.custom.BoldHebrewCheckTextView;
import com.tm.custom.CircleImageView;
import com.tm.custom.FirebaseAnalyticsCustomParams;
import com.tm.data.model.AuthorViewModel;
import com.renvevik.interfaces.INetworkListener;
import com.tm.interfaces.OuterSharingListener;
import com.tm.objects.Article;
import com.tm.objects.ArticlesList;
import com.tm.objects.Author;
import com.tm.util.LoadingUtil;
import com.tm.util.ReadingListUtil;
import com.tm.util.SharingUtil;
import com.tm.util.Utils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Activity for author view.
 */
public class AuthorActivity extends BottomMenuLayoutActivity implements INetworkListener, OuterSharingListener {

    public static final String TAG = "AuthorActivity";
    public static final String EXTRA_AUTHOR_ID = "author-id";
    private MainController mainController = MainController.getInstance();
    private ActivityAuthorBinding binding;
    private View header;
    private TextView emailIcon;
    private TextView facebookIcon;
    private TextView twitterIcon;
    private CircleImageView imageView;
    /**
     * Scroll distance in dp at which the author image's scale reaches zero; at half this distance
     * the scale is 0.5.
     */
    private final int SCROLL_THRESHOLD = 71;
    /**
     * The toolbar title's top, in dp, is clamped between TOP_MIN and TOP_MAX, starting from
     * TOP_BASE minus the header's scrolled distance.
     */
    private final int TOP_MIN = 15;
    private final int TOP_MAX = 60;
    private final int TOP_BASE = 130;
    /**
     * Pivot in dp for scaling the author image, so it shrinks toward this point rather than its
     * centre.
     */
    private final int PIVOT_X = 50;
    private final int PIVOT_Y = 35;
    private Context context;
    private BoldHebrewCheckTextView txtAuthorName;
    private String authorName;
    private String authorId;
    private Typeface font;
    private RelativeLayout iconsContainer;
    private View regAlertsView;
    /**
     * Mirrors whether "authorId##authorName" is in the "pushAuthors" preference set; set in
     * setRegisterAlerts and flipped on each click of the alerts box.
     */
    private boolean isAuthorAlreadyReg;
    private TextView regAlertsText;
    /**
     * Set by saveArticleDataBeforeLogin and consumed once in onResume.
     */
    private boolean loggedInFromRlist = false;
    private String loggedInReturnArticleId = null;
    private String loggedInReturnArticleLink = null;
    private String authorPath;
    private AuthorViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAuthorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewModel = new ViewModelProvider(this).get(AuthorViewModel.class);
        context = this;
        font = mainController.getFont();

        // Inflated against the list without attaching, then added as a header, so it is list
        // position 0 and the first child's top measures how far the header has scrolled.
        header = getLayoutInflater().inflate(R.layout.list_header_author, binding.articlesList, false);
        binding.articlesList.addHeaderView(header);

        emailIcon = header.findViewById(R.id.email_icon);
        emailIcon.setTypeface(font);
        facebookIcon = header.findViewById(R.id.facebook_icon);
        facebookIcon.setTypeface(font);
        twitterIcon = header.findViewById(R.id.twitter_icon);
        twitterIcon.setTypeface(font);
        // Looked up in the activity layout, not in the header, so the scroll listener scales this
        // view in place.
        imageView = findViewById(R.id.authorImage);
        imageView.setPivotX(Utils.convertDpToPixel(PIVOT_X, context));
        imageView.setPivotY(Utils.convertDpToPixel(PIVOT_Y, context));
        txtAuthorName = header.findViewById(R.id.authorName);
        iconsContainer = header.findViewById(R.id.iconsContainer);

        // Scrolling drives the collapsing header: the further the header scrolls, the smaller the
        // image and the higher the title.
        binding.articlesList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Runs on every scroll-state change, regardless of position.
                Utils.checkOuterSharingIsOpened();
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Any exception in the calculation is swallowed, leaving the views at their last
                // values.
                try {
                    float headerTop = 0;
                    // Once the header is off screen, 1000 dp stands in for its offset so both
                    // clamps below hit their limits: the title top becomes 15 and the scale
                    // becomes 0.
                    if (binding.articlesList.getFirstVisiblePosition() > 0) {
                        headerTop = 1000;
                    } else if (binding.articlesList.getChildAt(0) != null) {
                        headerTop = Math.abs(Utils.convertPixelsToDp(binding.articlesList.getChildAt(0).getTop(), context));
                    }

                    // Example: a header scrolled 35.5 dp gives 130 - 35.5 = 94.5, clamped to 60.
                    // At 100 dp it gives 30, which is kept. At 120 dp it gives 10, clamped to 15.
                    float top = TOP_BASE - headerTop;
                    if (top < TOP_MIN) {
                        top = TOP_MIN;
                    }
                    if (top > TOP_MAX) {
                        top = TOP_MAX;
                    }
                    binding.title.setTop(Math.round(Utils.convertDpToPixel(top, context)));

                    // Example: headerTop 35.5 gives (100 - 50) / 100 = 0.5. At 71 dp or more the
                    // result is 0 or below, so it is clamped to 0.
                    float scale = (100 - (headerTop * 100 / SCROLL_THRESHOLD)) / 100;
                    if (scale < 0) {
                        scale = 0;
                    }
                    if (scale > 1) {
                        scale = 1;
                    }

                    // Exactly one of the two name views is visible. The header name shows while
                    // any part of the image remains, and the toolbar title shows only when the
                    // image is fully collapsed.
                    if (scale == 0) {
                        txtAuthorName.setVisibility(View.INVISIBLE);
                        binding.title.setVisibility(View.VISIBLE);
                    } else {
                        txtAuthorName.setVisibility(View.VISIBLE);
                        binding.title.setVisibility(View.INVISIBLE);
                    }

                    imageView.setScaleX(scale);
                    imageView.setScaleY(scale);

                } catch (Exception e) {
                }
            }
        });
        // Called last, because the observer it registers writes into the header views found above.
        getAuthorData();
    }

    /**
     * Closes the activity with the reverse slide animation.
     */
    public void goBack() {
        finish();
        overridePendingTransition(R.animator.slide_left_in, R.animator.slide_right_out);
    }

    /**
     * Collect Analytics data
     */
    private void sdkRegister() {
        // Reports the screen as "<author screen> - <name>" to Firebase, the general analytics
        // helper and Chartbeat. It runs after each author load and on each resume once authorName
        // is set, so one visit can report several times.
        Bundle dataToSend1 = new Bundle();
        dataToSend1.putString(FirebaseAnalyticsCustomParams.Param.screen_name, getString(R.string.firebase_screen_author) + " - " + authorName);
        Utils.firebaseAnalytics(this, FirebaseAnalyticsCustomParams.Event.view_screen, dataToSend1);
        Utils.analyticsRegistration(getApplicationContext(), getString(R.string.analytics_screen_author) + " - " + authorName);
        // The Chartbeat resource is derived from authorPath relative to the site host. When no id
        // can be derived, the screen title is used as the resource as well.
        String resource = Utils.getIdForChartbeat(authorPath, getString(R.string.tm_host) + "/");
        if (resource != null) {
            Utils.chartBeatRegistration(this, resource, getString(R.string.analytics_screen_author) + " - " + authorName);
        } else {
            Utils.chartBeatRegistration(this, getString(R.string.analytics_screen_author) + " - " + authorName, getString(R.string.analytics_screen_author) + " - " + authorName);
        }
    }

    /**
     * Get data from the server for author and update the view
     */
    private void getAuthorData() {
        // The dialog is dismissed either by the first author delivered to the observer or by the
        // catch block below.
        ProgressDialog loadingDialog = LoadingUtil.INSTANCE.getLoadingDialog(this, R.string.data_loader_title);
        try {
            loadingDialog.show();
            // A missing extras bundle throws here and is handled by the catch block.
            String url = getIntent().getExtras().getString("url");
            String query = null;
            String authorId = null;
            if (url != null) {
                // The query is the part of the url from "link=" onward, or the whole url when it
                // has no "link=".
                query = url.contains("link=") ? url.substring(url.indexOf("link=")) : url;
                if (url.contains("ty-writer/")) {
                    // Example: ".../ty-writer/123?author=x" yields "123". A url without "?author"
                    // makes indexOf return -1, so substring throws and the load ends in the catch
                    // block.
                    authorId = url.substring(url.indexOf("ty-writer/") + "ty-writer/".length(), url.indexOf("?author"));
                } else {
                    // Example: ".../cmlink/WRITER-123?author=x" gives "WRITER-123", and the next
                    // line strips the prefix to "123".
                    authorId = url.substring(url.indexOf("cmlink/") + "cmlink/".length(), url.indexOf("?author"));
                    authorId = authorId.replaceAll("WRITER-", "");
                }
            } else {
                authorId = getIntent().getExtras().getString(EXTRA_AUTHOR_ID);
            }

            if (authorId != null) {
                // The local id shadows the field. It is copied here so setRegisterAlerts can build
                // its preference key.
                this.authorId = authorId;
                String finalQuery = query;
                String finalUrl = url;
                // The observer runs for every author value delivered, and each time it rebuilds
                // the whole page. loadIcons must come before setRegisterAlerts and sdkRegister,
                // because it sets authorName and authorPath, which they read.
                viewModel.getAuthor(authorId, query).observe(this, author -> {
                    loadingDialog.dismiss();
                    loadImage(author.getImagePath());
                    loadIcons(author);
                    setRegisterAlerts();
                    loadArticles(finalUrl, author.getArticles());
                    sdkRegister();
                });
            }

        } catch (Exception e) {
            loadingDialog.dismiss();
            Log.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * Update author image
     *
     * @param imagePath absolute image path
     */
    private void loadImage(String imagePath) {
        // A null path keeps whatever image the layout already shows. Picasso shows the avatar
        // drawable while loading and on failure, and its callbacks do nothing.
        if (imagePath != null) {
            try {
                Picasso.with(this).load(imagePath)
                        .placeholder(R.drawable.avatar)
                        .error(R.drawable.avatar)
                        .into(imageView, new Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError() {
                            }
                        });
            } catch (Exception e) {
                // Only exceptions thrown synchronously while building the request reach here, and
                // they show the error dialog.
                onFail(e);
            }
        }
    }

    /**
     * Update icons on header
     *
     * @param author
     */
    private void loadIcons(final Author author) {

        try {
            // authorName and authorPath are stored first, because setRegisterAlerts, sdkRegister
            // and onResume read them.
            authorName = author.getName();
            authorPath = author.getPath();
            binding.title.setText(authorName);
            if (authorName != null) {
                txtAuthorName.setText(authorName);
            }
            // Becomes true if any of the three contacts is present. The icons container is shown
            // only in that case.
            Boolean hasContact = false;
            final String emailAddress = author.getEmail();
            if (emailAddress != null && !emailAddress.equals("")) {
                hasContact = true;
                emailIcon.setVisibility(View.VISIBLE);
                emailIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", emailAddress, null));
                            // Opens a chooser for a mailto address with the author's email.
                            startActivity(Intent.createChooser(intent, null));
                        } catch (Exception e) {
                        }
                    }
                });
            }

            if (author != null && author.getFbAddress() != null) {
                String url = author.getFbAddress().replace("http://facebook.com/", "http://www.facebook.com/");
                final String facebookAddress = url;
                if (facebookAddress != null && !facebookAddress.equals("")) {
                    hasContact = true;
                    facebookIcon.setVisibility(View.VISIBLE);
                    facebookIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Uri uri = Uri.parse(facebookAddress);
                            try {
                                ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo("com.facebook.katana", 0);
                                if (applicationInfo.enabled) {
                                    uri = Uri.parse("fb://facewebmodal/f?href=" + facebookAddress);
                                }
                            } catch (final PackageManager.NameNotFoundException e) {
                            }
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(Intent.createChooser(intent, null));
                        }
                    });
                }
            }

            final String twitterAddress = author.getTwitterAddress();
            if (twitterAddress != null && !twitterAddress.equals("")) {
                hasContact = true;
                twitterIcon.setVisibility(View.VISIBLE);
                twitterIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Uri uri = Uri.parse(twitterAddress);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        try {
                            // With the Twitter app installed and enabled, the screen name is
                            // extracted to open the app's profile screen. Without it, the plain
                            // web address is opened.
                            ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo("com.twitter.android", 0);
                            if (applicationInfo.enabled) {
                                String userName = "";
                                if (twitterAddress.indexOf("/#!/") > 0) {
                                    userName = twitterAddress.substring(twitterAddress.indexOf("/#!/") + 4);
                                } else {
                                    if (twitterAddress.indexOf("twitter.com/") > 0) {
                                        userName = twitterAddress.substring(twitterAddress.indexOf("twitter.com/") + "twitter.com/".length());
                                    }
                                }
                                if (!userName.equals("")) {
                                    uri = Uri.parse("twitter://user?screen_name=" + userName);
                                    intent = new Intent(Intent.ACTION_VIEW, uri);
                                    try {
                                        intent.setClassName("com.twitter.android", "com.twitter.android.ProfileActivity");
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        } catch (final PackageManager.NameNotFoundException e) {
                        }
                        // Whichever intent was chosen, app or web, goes through a chooser.
                        startActivity(Intent.createChooser(intent, null));
                    }
                });
            }

            if (hasContact) {
                iconsContainer.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
        }
    }

    /**
     * update articles
     *
     * @param url      author page url
     * @param articles data
     */
    private void loadArticles(String url, ArrayList<Article> articles) {
        try {
            // An empty article list sets no adapter, so the list shows only the header.
            ArticlesList articlesList = new ArticlesList();
            articlesList.setArticles(articles);
            if (articlesList.getSize() > 0) {

                AuthorArticlesListAdapter adapter = new AuthorArticlesListAdapter(this, articlesList, authorName, url);
                binding.articlesList.setAdapter(adapter);
                binding.articlesList.setDivider(null);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Setting behavior for register author alerts box
     */
    private void setRegisterAlerts() {
        try {

            // "pushAuthors" holds one "authorId##authorName" entry per registered author, for
            // example "123##Name". The box starts in its "remove" state only if the entry is
            // present.
            Set<String> stringSet = Preferences.getInstance().getStringSetPreference("pushAuthors");
            regAlertsView = header.findViewById(R.id.alerts_reg_layout);
            regAlertsText = header.findViewById(R.id.alert_text);
            final String authorStr = authorId + "##" + authorName;
            if (stringSet != null && stringSet.contains(authorStr)) {
                isAuthorAlreadyReg = true;
                regAlertsText.setText(R.string.author_alerts_remove);
                regAlertsView.setBackground(ContextCompat.getDrawable(this, R.drawable.alert_reg_pressed_box));
            }

            // Each click flips between registered and unregistered, updating the box text and
            // background, the stored set and a custom toast.
            regAlertsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String toastTitle = "";
                    String toastText = "";
                    // The custom toast layout is inflated fresh on each click, and the same check
                    // image is shown in both outcomes.
                    View layout = getLayoutInflater().inflate(R.layout.custom_toast_author_alerts,
                            (ViewGroup) findViewById(R.id.toast_layout_root));
                    View imageViewChecked = layout.findViewById(R.id.toast_check_img);
                    View imageViewPen = layout.findViewById(R.id.toast_mark_icn);
                    TextView textViewTitle = layout.findViewById(R.id.title);
                    TextView textViewText = layout.findViewById(R.id.text);

                    // The set is read again on each click so that changes made elsewhere are seen.
                    // A missing preference starts an empty set.
                    Set<String> stringSet = Preferences.getInstance().getStringSetPreference("pushAuthors");
                    if (stringSet == null) {
                        stringSet = new HashSet<>();
                    }

                    if (isAuthorAlreadyReg) {
                        isAuthorAlreadyReg = false;
                        stringSet.remove(authorStr);
                        regAlertsText.setText(R.string.author_alerts_register);
                        regAlertsView.setBackground(ContextCompat.getDrawable(AuthorActivity.this, R.drawable.alert_reg_box));
                        toastTitle = getString(R.string.author_alerts_remove_toast_title);
                        toastText = getString(R.string.author_alerts_remove_toast_text) + " " + authorName;
                    } else {
                        if (authorStr != null && !authorStr.trim().equals("")) {
                            isAuthorAlreadyReg = true;
                            stringSet.add(authorStr);
                            regAlertsText.setText(R.string.author_alerts_remove);
                            regAlertsView.setBackground(ContextCompat.getDrawable(AuthorActivity.this, R.drawable.alert_reg_pressed_box));
                            toastTitle = getString(R.string.author_alerts_register_toast_title);
                            toastText = getString(R.string.author_alerts_register_toast_text) + " " + authorName;
                        }
                    }

                    imageViewChecked.setVisibility(View.VISIBLE);
                    imageViewPen.setVisibility(View.GONE);
                    // The key is removed before the updated set is written back under the same
                    // name.
                    Preferences.getInstance().removeVal("pushAuthors");
                    Preferences.getInstance().setStringSetPreference("pushAuthors", stringSet);
                    textViewTitle.setText(toastTitle);
                    textViewText.setText(toastText);
                    // Built from the application context with a custom view, centred vertically,
                    // and shown for a short duration.
                    Toast toast = new Toast(context.getApplicationContext());
                    toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setView(layout);
                    toast.show();
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public void onFail(final Exception e) {
        onError();
    }

    /**
     * Present error alert
     */
    private void onError() {
        // No dialog is shown for an activity that is destroyed or finishing.
        if (isDestroyed()) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        try {
            String error = "";
            // The message depends on connectivity: the network error when offline, otherwise a
            // general error.
            if (!Utils.isOnline(getBaseContext())) {
                error = getString(R.string.network_error);
            } else {
                error = getString(R.string.general_error_1);
            }
            new AlertDialog.Builder(this)
                    .setMessage(error)
                    .setPositiveButton(
                            getString(R.string.try_again),
                            dialogClickListener)
                    .setNegativeButton(getString(R.string.exit),
                            dialogClickListener).show();
        } catch (Exception e) {
        }
    }

    /**
     * Shared by both dialog buttons. "Try again" reruns the whole load through getAuthorData,
     * which shows a new loading dialog and requests the author again. "Exit" closes the activity.
     */
    private DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    getAuthorData();
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    finish();
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume, before any author has loaded, sends nothing, because sdkRegister also
        // runs when the data arrives.
        if (authorName != null && !authorName.equals("")) {
            sdkRegister();
        }

        // After returning from a login started by a reading-list action, the long-press layout is
        // hidden if the saved article is not in the reading list. The stored article's
        // reading-list action is then replayed once, and the flag is cleared so later resumes skip
        // it.
        if (loggedInFromRlist) {
            if (!ReadingListUtil.isArticleInReadingList(loggedInReturnArticleId)) {
                binding.longPressLayout.layoutLongPress.setVisibility(View.GONE);
            }
            ReadingListUtil.onClickReadingList(this, binding.rlistAlertsLayout, binding.lockGrayLayout, loggedInReturnArticleId,
                    loggedInReturnArticleLink, (ImageView) binding.longPressLayout.layoutLongPress.findViewById(R.id.save_icon), 0);
            loggedInFromRlist = false;
        }
    }

    @Override
    public void showOuterSharing(Article article) {
        SharingUtil.showOuterSharing(this, binding.longPressLayout, binding.rlistAlertsLayout, binding.lockGrayLayout, article, 0);
    }

    @Override
    public void saveArticleDataBeforeLogin(boolean loggedInFromRlist, String loggedInReturnArticleId, String loggedInReturnArticleLink) {
        this.loggedInFromRlist = loggedInFromRlist;
        this.loggedInReturnArticleId = loggedInReturnArticleId;
        this.loggedInReturnArticleLink = loggedInReturnArticleLink;
    }
}
