/*
 * Lists an author's articles as teaser rows in a ListView. Each row, when tapped, opens
 * ArticlePageActivity at that article. getView fills a recycled or newly inflated row through
 * ViewUtil.setupItemViewType12, then attaches a click listener. The listener first reports the tap
 * through Utils.sendTeaserBiAction, then hands the whole article list to both MainController and
 * the Intent extras.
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
import com.tm.objects.ArticlesList;
import com.tm.util.Utils;
import com.tm.util.ViewUtil;

import java.util.HashSet;

public class AuthorArticlesListAdapter extends BaseAdapter {

    private final ArticlesList articlesList;
    /**
     * This field is static, so every instance shares one inflater, and each constructor call
     * replaces it.
     */
    private static LayoutInflater inflater = null;
    private Context context;
    private String title;
    private String fromUrl;

    private HashSet<String> impressionsIdsSet;

    public AuthorArticlesListAdapter(Context paramActivity, ArticlesList paramArticlesList, String title, String fromUrl) {
        this.articlesList = paramArticlesList;
        inflater = (LayoutInflater) paramActivity.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        this.context = paramActivity;
        this.title = title;
        this.fromUrl = fromUrl;
    }

    @Override
    public int getCount() {
        // The row count comes straight from the ArticlesList, so a null list would throw here.
        return articlesList.getSize();
    }

    public Object getItem(int position) {
        return articlesList.getArticle(position);
    }

    public long getItemId(int position) {
        // Ids are positions, so they are not stable when the list changes.
        return (long) position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = convertView;

        // A recycled row is reused as is. setupItemViewType12 must overwrite every field, or a
        // recycled row would keep the previous article's content.
        if (vi == null)
            vi = inflater.inflate(R.layout.type_12_teaser_layout, null);
        if (null != getItem(position)) {
            Article vo = (Article) getItem(position);
            // A new holder is made on every bind and is not stored on the view.
            SectionPagetAdapter.ViewHolder viewHolder = new SectionPagetAdapter.ViewHolder();
            ViewUtil.setupItemViewType12(this.context, vo, vi, viewHolder,fromUrl,new TypedValue(), articlesList.getArticles(), impressionsIdsSet);
            vi.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Any failure while reporting the tap is swallowed, so navigation still
                    // happens.
                    try{
                        String from2 = "Writer Page";
                        String referrerUrl = "http://www.news-site.example/writer-page";
                        Utils.sendTeaserBiAction(context, referrerUrl, articlesList.getArticles().get(position), from2);
                    }catch (Exception e){
                    }
                    MainController mc=  MainController.getInstance();

                    mc.setArticlesListForIntent(articlesList.getArticles());
                    // The adapter must be built with an Activity context, or this cast fails when
                    // a row is tapped.
                    Activity activity = ((Activity) context);
                    Intent myIntent = new Intent(activity, ArticlePageActivity.class);
                    myIntent.putExtra("articles", articlesList.getArticles());
                    // The position refers to the list sent in "articles", so both must come from
                    // the same ArticlesList.
                    myIntent.putExtra("position", position);
                    myIntent.putExtra("from", title);
                    myIntent.putExtra("referrerUrl", "http://www.news-site.example/writer-page");
                    activity.startActivity(myIntent);
                    activity.overridePendingTransition(R.animator.slide_right_in, R.animator.slide_left_out);



                }
            });
        }

        return vi;
    }


}
