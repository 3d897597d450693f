/*
 * Runs a free-text article search and shows the results in a list, or an empty-state view when
 * nothing matches. A search starts from the keyboard's search or Enter action, from a "searchVal"
 * extra in the launching intent, or from the try-again button of the network error dialog.
 * onSearchExecute URL-encodes the typed text and hands a request URL to GetContentAsyncTask.
 * Results arrive in the overridden onSuccess and onFail: a non-null result is flattened into one
 * article list by setView, while a null result or an exception leads to a network or general error
 * dialog, chosen by Utils.isOnline. Both dialogs share dialogClickListener.
 */
package com.tm.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.evmevex.R;
import com.tm.adapters.SearchResultsListAdapter;
import com.tm.controller.GetContentAsyncTask;
import com.tm.controller.MainController;
import com.tm.objects.Article;
import com.tm.objects.ArticlesList;
import com.tm.util.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class SearchActivity extends BottomMenuLayoutActivity {
    /**
     * Shared controller singleton; here it only supplies the typeface.
     */
    private MainController mainController = MainController.getInstance();
    private TextView menuIconView;
    private Typeface font;
    /**
     * Filled by onSuccess and read by setView; it stays null until the first search returns a
     * result.
     */
    ArrayList<ArticlesList> articleListsList;
    private EditText searchTextEditBox;
    private TextView magIconView;
    private ImageView backIconView;
    private TextView cancelIconView;
    View emptyView;
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        font = mainController.getFont();

        searchTextEditBox = (EditText) findViewById(R.id.search_text);
        searchTextEditBox.setHintTextColor(getResources().getColor(R.color.header_hint));
        listView  = (ListView) findViewById(R.id.results_view);
        emptyView = findViewById(R.id.no_results_view);

        OnEditorActionListener onEditorActionListener = new OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Both the key-down and the key-up of a hardware Enter press reach this listener,
                // so any non-down event is rejected to make one press run one search.
                if ((event != null && (event.getAction() != KeyEvent.ACTION_DOWN))) {
                    return false;
                }

                // A null event means the soft keyboard sent an editor action, so every such action
                // counts as a search, whatever its actionId.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || event == null || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    onSearchExecute();
                    return true;
                }
                return false;
            }
        };
        searchTextEditBox.setOnEditorActionListener(onEditorActionListener);

        searchTextEditBox.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The cursor is shown only while the box has focus.
                if(hasFocus){
                    searchTextEditBox.setCursorVisible(true);
                } else{
                    searchTextEditBox.setCursorVisible(false);
                }
            }
        });

        TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Shows the cancel icon while the box holds text and hides it when the box is
                    // empty; any exception here is swallowed.
                    if(searchTextEditBox.getText().length()>0){
                        cancelIconView.setVisibility(View.VISIBLE);
                    }else{
                        cancelIconView.setVisibility(View.GONE);
                    }
                }catch(Exception e){}
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        searchTextEditBox.addTextChangedListener(textWatcher);
        setIcons();
        // This must run after listView is looked up, because the method does nothing when listView
        // is null.
        setListListenerForOuterSharing();

        Intent intent = getIntent();
        // A non-null "searchVal" extra fills the box and searches at once; with no extras or no
        // such value, the box just takes focus.
        if(intent!=null && intent.getExtras() !=null){
            String searchVal = intent.getExtras().getString("searchVal");
            if(searchVal!=null){
                searchTextEditBox.setText(searchVal);
                onSearchExecute();
            } else {
                searchTextEditBox.requestFocus();
            }
        } else {
            searchTextEditBox.requestFocus();
        }

    }

    private void onSearchExecute() {
        // An empty box sends no request.
        if(searchTextEditBox.getText().length()>0) {

            String query = null;
            try {
                // The text is form-encoded as UTF-8 so spaces and symbols survive in the query
                // string, for example "red car" becomes "red+car". On an encoding error the search
                // is dropped without any message.
                query = URLEncoder.encode(searchTextEditBox.getText().toString(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                return;
            }
            // The request URL is the search_url string followed by "?text=" and the encoded query.
            new GetContentAsyncTask(this, true, getString(R.string.search_loader_title)).execute(getString(R.string.search_url) + "?text=" + query, null, getString(R.string.articles_json_array), false, true);
        }
    }

    @Override
    public void onSuccess(Object object) {
        try {
            // Hides the soft keyboard from whichever view has focus before showing results or an
            // error.
            View view = this.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            if (object != null) {
                // Unchecked cast; if the result is not this type, the exception goes to onFail
                // through the catch below.
                articleListsList = (ArrayList<ArticlesList>) object;
                setView();
            } else {
                // A null result is treated as a failure, and connectivity decides which dialog the
                // user sees.
                if (!Utils.isOnline(getBaseContext())) {
                    onNetworkError();
                } else {
                    onError();
                }
            }
        }catch(Exception e){
            onFail(e);
        }
    }

    private void setIcons() {
    }

    private void setView() {
        // The articles of every list found, as one list of teasers
        ArrayList<Article> articles = new ArrayList<>();
        for (ArticlesList list : articleListsList) articles.addAll(list.getArticles());
        if (articles.isEmpty()) {
            noResults();
            return;
        }
        // The same flattened list is passed as both list arguments of the adapter.
        listView.setAdapter(new SearchResultsListAdapter(this, articles, articles));
        emptyView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }

    private void onError() {
        // The neutral button reaches dialogClickListener, which handles only positive and
        // negative, so this button only closes the dialog.
        new AlertDialog.Builder(this)
                .setMessage(getResources().getString(R.string.search_page_error))
                .setNeutralButton(getString(R.string.close_button), dialogClickListener)
                .show();
    }

    private void noResults() {
        emptyView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
    }

    @Override
    public void onFail(Exception error) {
        // Same branching as a null result in onSuccess: offline gets the retry dialog, and online
        // gets the general error.
        if (!Utils.isOnline(getBaseContext())) {
            onNetworkError();
        }else {
            onError();
        }
    }

    private void onNetworkError() {
        // No dialog is built for an activity that is destroyed or finishing, since its window can
        // no longer show one.
        if (this.isDestroyed()) return;
        if(this.isFinishing())return;
        try {
            String networkErrorMessage = getString(R.string.network_error);
            new AlertDialog.Builder(this)
                    .setMessage(networkErrorMessage)
                    .setPositiveButton(getString(R.string.try_again), dialogClickListener)
                    .setNegativeButton(getString(R.string.exit), dialogClickListener)
                    .show();
        }catch (Exception ignored){}
    }

    /**
     * Shared by both error dialogs: the negative button closes this screen with a slide-back
     * animation, and the positive button repeats the search with the box's current text.
     */
    private DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_NEGATIVE:
                    SearchActivity.this.finish();
                    overridePendingTransition(R.animator.slide_left_in, R.animator.slide_right_out);
                    break;
                case DialogInterface.BUTTON_POSITIVE:
                    onSearchExecute();
                    break;
            }
        }
    };

    public void onMenuClick() {
        toggleMenu();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground: it re-checks the sharing popup and reports the
        // search screen to the analytics services.
        Utils.checkOuterSharingIsOpened();
        Utils.analyticsRegistration(getApplicationContext(), getString(R.string.analytics_screen_search));
        Utils.chartBeatRegistration(this, getString(R.string.chartbeat_search_id), getString(R.string.chartbeat_search_id));
    }

    // Re-check the outer-sharing popup whenever the list's scroll state changes
    private void setListListenerForOuterSharing() {
        if(listView!=null) {
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    Utils.checkOuterSharingIsOpened();
                }
                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}
            });
        }
    }






}
