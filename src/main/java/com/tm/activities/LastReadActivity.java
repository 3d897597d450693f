/*
 * Lists recently read articles from Utils.getLastReadArticlesList and shows an empty-state layout
 * instead when there are none. The list is read once in onCreate and is not refreshed on resume.
 * Each resume logs a screen view to Firebase, analytics and Chartbeat and checks outer sharing,
 * and so does every change of scroll state.
 */
package com.tm.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.evmevex.R;
import com.tm.adapters.LastReadListAdapter;
import com.tm.custom.FirebaseAnalyticsCustomParams;
import com.tm.objects.Article;
import com.tm.util.Utils;

import java.util.ArrayList;

public class LastReadActivity extends BottomMenuLayoutActivity {

	private ArrayList<Article> articlesList;
	private LastReadListAdapter adapter;
	private ListView listView;
	private LinearLayout emptyView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_last_read_list);
		listView = (ListView) findViewById(R.id.results_view);
		emptyView = (LinearLayout) findViewById(R.id.rlist_page_no_results_layout);
		articlesList = Utils.getLastReadArticlesList();
		// A null or empty list shows the empty view instead of the list.
		if (articlesList == null || articlesList.size() == 0) {
			noResults();
		} else {
			setView();
		}
		setHeaderSizeAndPadding(false);
		setListListenerForOuterSharing();
	}
	
	private void setView() {
		// setView checks the list again, so calling it with no articles also falls back to the
		// empty view.
		if (articlesList != null && articlesList.size() > 0) {
			emptyView.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			adapter = new LastReadListAdapter(this, articlesList);
			// Removing the divider leaves the spacing between rows to the adapter's row views.
			listView.setDivider(null);
			listView.setAdapter(adapter);
		} else {
			noResults();
		}
	}
	
	private void noResults() {
		listView.setVisibility(View.GONE);
		emptyView.setVisibility(View.VISIBLE);
	}
	
//***********************************************
//		      Get Data
//***********************************************
	
	@Override
	public void onFail(Exception exception) {
		// A failure swaps the list for the empty view.
		noResults();
	}

//*****************************************************************
// 							lifecycle
//*****************************************************************
	@Override
	protected void onResume() {
		super.onResume();

		Utils.checkOuterSharingIsOpened();

		Bundle bundle = new Bundle();
		bundle.putString(FirebaseAnalyticsCustomParams.Param.screen_name, getString(R.string.firebase_screen_last_read));
		Utils.firebaseAnalytics(this,  FirebaseAnalyticsCustomParams.Event.view_screen, bundle);

		Utils.analyticsRegistration(this.getApplicationContext(), getString(R.string.analytics_screen_last_read));
		Utils.chartBeatRegistration(this, getString(R.string.analytics_screen_last_read),  getString(R.string.analytics_screen_last_read));
	}

	private void setListListenerForOuterSharing(){
		// The guard keeps the method from failing when the list view is missing from the layout.
		if (listView!=null) {
			listView.setOnScrollListener(new AbsListView.OnScrollListener() {
				@Override
				public void onScrollStateChanged(AbsListView view, int scrollState) {
					Utils.checkOuterSharingIsOpened();
				}

				@Override
				public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				}

			});
		}
	}
}
