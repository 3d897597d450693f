/*
 * Shows search-result articles as type-12 teaser rows, reusing recycled row views. ViewUtil binds
 * each row. A tap records an analytics action, shares the result list through the MainController
 * singleton and opens ArticlePageActivity at the tapped position.
 */
package com.tm.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evmevex.R;
import com.tm.activities.ArticlePageActivity;
import com.tm.controller.MainController;
import com.tm.objects.Article;
import com.tm.util.Utils;
import com.tm.util.ViewUtil;

import java.util.ArrayList;
import java.util.HashSet;

public class SearchResultsListAdapter extends BaseAdapter {

	/**
	 * Static, so each new adapter replaces the inflater that every instance uses.
	 */
	private static LayoutInflater inflater;

	private HashSet<String> impressionsIdsSet;
	private final ArrayList<Article> articlesList;
	private TypedValue typedValue = new TypedValue();
	private Context context;
	ArrayList<Article> articleListsListForArticlePage;

	public SearchResultsListAdapter(final Context context, final ArrayList<Article> articlesList, ArrayList<Article> fullSectionArticlesList) {
		this.articlesList = articlesList;
		this.articleListsListForArticlePage = fullSectionArticlesList;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
	}

	@Override
	public int getCount() {
		return articlesList.size();
	}

	@Override
	public Object getItem(int position) {
		return articlesList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View rowView, ViewGroup parent) {

		// Inflates only when no recycled view is supplied.
		if (rowView == null) {
			rowView = inflater.inflate(R.layout.type_12_teaser_layout, null);
		}
		SectionPagetAdapter.ViewHolder holder = null;
		if (getItem(position) != null) {
			final Article article = (Article) getItem(position);
			// A new holder is filled on each bind and is not stored as the row's tag.
			holder = new SectionPagetAdapter.ViewHolder();
			final String referrerUrl = "http://www.news-site.example/search-results";
			ViewUtil.setupItemViewType12(context, article, rowView, holder, referrerUrl, typedValue, articlesList, impressionsIdsSet);
			rowView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// The analytics action is sent before navigation starts.
					Utils.sendTeaserBiAction(context, referrerUrl, article, "Search");
					Activity activity = (Activity) context;
					Intent intent = new Intent(activity, ArticlePageActivity.class);
					// The list goes through the controller singleton rather than intent extras,
					// and the position extra indexes into it.
					MainController.getInstance().setArticlesListForIntent(articlesList);

					// The position is the index of the article in articlesList.
					intent.putExtra("position", position);
					intent.putExtra("from", context.getResources().getString(R.string.search_results));
					intent.putExtra("referrerUrl", referrerUrl);
					
					activity.startActivity(intent);
					activity.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
					
				}
			});
		}
		return rowView;
	}

}
