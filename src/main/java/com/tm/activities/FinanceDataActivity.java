/*
 * Shows market index sections and stock lists as two swipeable pagers, each with a row of tappable
 * titles and a row of dot indicators. Data is loaded whenever the screen resumes or the user pulls
 * to refresh: updateFinanceDataFromServer shows a progress dialog and starts GetFinanceAsyncTask,
 * which is handed this activity. onSuccess picks known sections out of the result by name and
 * splits them into an index list and a stocks list. setView then rebuilds titles, indicators and
 * pager adapters from those lists. Page-change listeners keep the highlighted title and dot in
 * step with the pager and keep pull-to-refresh off while a pager is moving.
 */
package com.tm.activities;

import android.app.ProgressDialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

import com.evmevex.R;
import com.tm.adapters.FinancePagerAdapter;
import com.tm.controller.GetFinanceAsyncTask;
import com.tm.custom.CustomSwipeRefreshLayout;
import com.tm.objects.IndexSection;
import com.tm.util.Utils;

import java.util.ArrayList;

public class FinanceDataActivity extends BottomMenuLayoutActivity {
	private ImageView menuIconView;
	private ImageView backIconView;
	private ProgressDialog progressDialog;
	private CustomSwipeRefreshLayout mSwipeRefreshLayout;
	private SwipeRefreshLayout.OnRefreshListener onRefreshListener;
	
	private ArrayList<IndexSection> indexesSections;
	private ArrayList<IndexSection> stocksSections;
	private ArrayList<View> indexTitleViews;
	private ArrayList<View> indexIndicatorViews;
	private ArrayList<View> stocksTitleViews;
	private ArrayList<View> stocksIndicatorViews;
	private ViewPager indexPager;
	private ViewPager stocksPager;
	private FinancePagerAdapter indexAdapter;
	private FinancePagerAdapter stocksAdapter;
	private LinearLayout indexTitlesLayout;
	private LinearLayout stocksTitlesLayout;
	private LinearLayout indexIndicatorsLayout;
	private LinearLayout stocksIndicatorsLayout;
	private LinearLayout indexPagerWrapper;
	private LinearLayout stocksPagerWrapper;
	private ScrollView scrollView;

	/**
	 * Minus one means no page has been chosen yet; the first setView replaces it with the last
	 * section's position, and later refreshes keep whatever page the user last selected.
	 */
	private int currentIndexPos = -1;
	private int currentStocksPos = -1;
	private float finLinePx;
	private static int FINANCE_LINE_HEIGHT_DP = 40;
	
	private Resources resources;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_finance);
		resources = getResources();
		// Converts the dp constant to pixels for this screen, e.g. 40 dp at a density of 2.0 gives
		// 80 px.
		finLinePx = TypedValue
				.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
						FINANCE_LINE_HEIGHT_DP, resources.getDisplayMetrics());
	
		indexTitlesLayout = (LinearLayout) findViewById(R.id.finance_page_index_titles);
		stocksTitlesLayout = (LinearLayout) findViewById(R.id.finance_page_stocks_titles);
		indexIndicatorsLayout = (LinearLayout) findViewById(R.id.finance_page_index_indicators);
		stocksIndicatorsLayout = (LinearLayout) findViewById(R.id.finance_page_stocks_indicators);
		indexPagerWrapper = (LinearLayout) findViewById(R.id.index_pager_wrapper);
		stocksPagerWrapper = (LinearLayout) findViewById(R.id.stocks_pager_wrapper);
		scrollView = (ScrollView) findViewById(R.id.finance_page_scrollview);
		
		
		// Runs after scrollView is looked up, because setSwipeRefresh hands that view to the
		// refresh layout.
		setSwipeRefresh();

		setViewPagers();
		
		setIcons();
	}

	private void setProgressDialog(){
		progressDialog = new ProgressDialog(this);
    	progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    	progressDialog.setTitle(getString(R.string.data_loader_title));
	    progressDialog.setCancelable(false);
	    progressDialog.setIndeterminate(true);
	    progressDialog.setMax(100);
	    progressDialog.setProgress(0);
	    progressDialog.show();
	    try{
	    	int dividerColor = Utils.getColor(this, R.color.input_title_focus);
	    	// The platform dialog's title and divider views are found by identifier in the android
	    	// package; any exception here, such as a null view, leaves the dialog with its default
	    	// look while it stays shown.
	    	int titlId = getResources().getIdentifier("alertTitle", "id", "android");
	        TextView titleView = (TextView) progressDialog.getWindow().getDecorView().findViewById(titlId);
	        titleView.setTextColor(dividerColor);
	        int dividerId = getResources().getIdentifier("titleDivider", "id", "android");
	        View divider = progressDialog.getWindow().getDecorView().findViewById(dividerId);
	        divider.setBackgroundColor(dividerColor);
	    }catch(Exception ex){
	    	
	    }
	}
	
	private void setSwipeRefresh(){
		mSwipeRefreshLayout = (CustomSwipeRefreshLayout) findViewById(R.id.finance_page_swipe_layout);
		mSwipeRefreshLayout.setMyScrollableView(scrollView);
		
		onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// The refresh spinner is hidden at once; the progress dialog opened by
				// updateFinanceDataFromServer shows the loading state instead.
				if (mSwipeRefreshLayout != null)
                    mSwipeRefreshLayout.setRefreshing(false);
				
				updateFinanceDataFromServer();
			}
		};
		mSwipeRefreshLayout.setOnRefreshListener(onRefreshListener);
	}
	
	private void setViewPagers() {
		
		indexPager = (ViewPager) findViewById(R.id.index_pager);
		stocksPager = (ViewPager) findViewById(R.id.stocks_pager);
		
		OnPageChangeListener indexPageListener = new OnPageChangeListener() {

			@Override
			public void onPageSelected(int pos) {
				currentIndexPos = pos;
			}

			@Override
			public void onPageScrolled(int pos, float arg1, int arg2) {
				// pos is the leftmost page visible during the scroll, so the highlight moves to a
				// new title only once that page takes the left edge.
				setTitlesAndIndicatorsAfterScroll(indexTitleViews, indexIndicatorViews, pos);
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
				boolean stateIdle = (state == ViewPager.SCROLL_STATE_IDLE);
				// Pull-to-refresh is enabled only while the pager is idle, so a sideways drag or
				// settle is not also taken as a pull down.
				mSwipeRefreshLayout.setEnabled(stateIdle);
				
				if(stateIdle) {
					setPagerSizeAfterScroll(indexPager, indexAdapter, currentIndexPos);
				}
			}
		};

		OnPageChangeListener stocksPageListener = new OnPageChangeListener() {

			@Override
			public void onPageSelected(int pos) {
				currentStocksPos = pos;
			}

			@Override
			public void onPageScrolled(int pos, float arg1, int arg2) {
				setTitlesAndIndicatorsAfterScroll(stocksTitleViews, stocksIndicatorViews, pos);
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
				boolean stateIdle = (state == ViewPager.SCROLL_STATE_IDLE);
				mSwipeRefreshLayout.setEnabled(stateIdle);
				if(stateIdle) {
					setPagerSizeAfterScroll(stocksPager, stocksAdapter, currentStocksPos);
				}
			}
		};

		indexPager.addOnPageChangeListener(indexPageListener);
		stocksPager.addOnPageChangeListener(stocksPageListener);
	}
	
	private void updateFinanceDataFromServer() {
		setProgressDialog();
		// Each call opens a new dialog and replaces the field, so only the newest dialog is
		// dismissed by setView or noResults.
		new GetFinanceAsyncTask(this).execute(getString(R.string.finance_page_url));
	}

	@Override
	public void onFail(Exception e) {
		noResults();
	}

	@Override
	public void onSuccess(Object result) {
		try {
			if (result != null) {
				// The cast is unchecked; if an element is not an IndexSection, reading it below
				// throws and the catch sends the failure to onFail.
				ArrayList<IndexSection> indexes = (ArrayList<IndexSection>) result;
				if (indexes != null) {
					indexesSections = new ArrayList<IndexSection>();
					stocksSections = new ArrayList<IndexSection>();
					IndexSection exc = null;
					IndexSection ws = null;
					IndexSection ta = null;
					IndexSection down = null;
					IndexSection up = null;
					IndexSection active = null;
					
					// Names are matched case-insensitively against string resources; entries that
					// are null, have no name or match none are ignored, and a later entry with a
					// repeated name replaces the earlier one.
					for (int i=0; i<indexes.size(); i++) {
						IndexSection is = indexes.get(i);
						if(is != null && is.getName() != null && is.getName().equalsIgnoreCase(getString(R.string.finance_index_ta))){
							ta = is;
						}else if(is != null && is.getName() != null && is.getName().equalsIgnoreCase(getString(R.string.finance_index_ws))){
							ws = is;
						}else if(is != null && is.getName() != null && is.getName().equalsIgnoreCase(getString(R.string.finance_index_exc))){
							exc = is;
						}else if(is != null && is.getName() != null && is.getName().equalsIgnoreCase(getString(R.string.finance_stock_up))){
							up = is;
						}else if(is != null && is.getName() != null && is.getName().equalsIgnoreCase(getString(R.string.finance_stock_down))){
							down = is;
						}else if(is != null && is.getName() != null && is.getName().equalsIgnoreCase(getString(R.string.finance_stock_active))){
							active = is;
						}
					}
					
					// Fixed display order, whatever order the server used. A name that was not
					// found is skipped, so each list holds at most three entries.
					if (exc != null) indexesSections.add(exc);
					if (ws != null) indexesSections.add(ws);
					if (ta != null) indexesSections.add(ta);
					if (active != null) stocksSections.add(active);
					if (down != null) stocksSections.add(down);
					if (up != null) stocksSections.add(up);
					
					// setView still runs when nothing matched; both lists are then empty, so no
					// pager is built, but the content is shown and the dialog dismissed.
					setView();
				}
			} else {
				noResults();
			}
		} catch (Exception e) {
			onFail(e);
		}
	}
	

	private void setView() {
		// Old rows are removed first, because each refresh inflates a fresh set of titles and
		// indicators.
		indexTitlesLayout.removeAllViews();
		stocksTitlesLayout.removeAllViews();
		indexIndicatorsLayout.removeAllViews();
		stocksIndicatorsLayout.removeAllViews();
		mSwipeRefreshLayout.setVisibility(View.VISIBLE);
	
		if (indexesSections != null && indexesSections.size() > 0) {
			indexTitleViews = new ArrayList<View>();
			indexIndicatorViews = new ArrayList<View>();
			// The last section is always highlighted first, e.g. with three index sections title
			// and dot 2 are marked.
			setTitlesAndIndicators(indexesSections, indexTitlesLayout, indexTitleViews, indexIndicatorsLayout, indexIndicatorViews, indexesSections.size()-1, indexPager);

			indexAdapter = new FinancePagerAdapter(getSupportFragmentManager(), indexesSections);
			// Only the first load sets the start page; with three sections it becomes 2.
			if (currentIndexPos == -1) {
				currentIndexPos = indexesSections.size()-1;
			}

			setPagerAdapter(indexAdapter, indexesSections, indexPager, currentIndexPos);
			setTreeObserver(indexPagerWrapper, indexPager, indexAdapter, currentIndexPos);
			
		}

		if (stocksSections != null && stocksSections.size() > 0) {
			stocksTitleViews = new ArrayList<View>();
			stocksIndicatorViews = new ArrayList<View>();
			setTitlesAndIndicators(stocksSections, stocksTitlesLayout, stocksTitleViews, stocksIndicatorsLayout, stocksIndicatorViews, stocksSections.size()-1, stocksPager);
			stocksAdapter = new FinancePagerAdapter(getSupportFragmentManager(), stocksSections);
			if (currentStocksPos == -1) {
				currentStocksPos = stocksSections.size()-1;
			}

			setPagerAdapter(stocksAdapter, stocksSections, stocksPager, currentStocksPos);
			setTreeObserver(stocksPagerWrapper, stocksPager, stocksAdapter, currentStocksPos);
		}
		
		// The dialog is closed 1500 ms later, not at once, and the field is set to null in finally
		// so later code sees no open dialog.
		if (progressDialog != null) {
			new android.os.Handler().postDelayed(
			        new Runnable() {
			            public void run() {
			            	try{
			            		progressDialog.dismiss();
			            	}catch(Exception ex){
			            		
			            	}finally{
			            		progressDialog = null;
			            		
			            	}
			            }
			        }, 1500);
		}
	
	}

	/**
	 * Builds one title row and one dot per section, then marks the entry at startPosition green
	 * with a visible underline; startPosition must be below list.size() or get throws.
	 */
	private void setTitlesAndIndicators(ArrayList<IndexSection> list, LinearLayout titlesLayout, final ArrayList<View> titleViews, LinearLayout indicatorsLayout, ArrayList<View> indicatorViews, int startPosition, final ViewPager pager){
		setTitleAndIndicatorsLayout(list, titlesLayout, titleViews, indicatorsLayout, indicatorViews, pager);
		View viewSelect = titleViews.get(startPosition);
		((TextView)viewSelect.findViewById(R.id.title_name)).setTextColor(Utils.getColor(this, R.color.main_green_color));
		viewSelect.findViewById(R.id.title_underline).setVisibility(View.VISIBLE);
		
		View indicatorSelect = indicatorViews.get(startPosition);
		final ImageView imageViewIndic = (ImageView)indicatorSelect.findViewById(R.id.finance_indicator_image);
		imageViewIndic.setImageDrawable(Utils.getDrawable(this, getResources(), R.drawable.green_indicator_circle));
	}
	
	private void setPagerAdapter(FinancePagerAdapter mAdapter, ArrayList<IndexSection> list, ViewPager pager, int startPosition){
		pager.setAdapter(mAdapter);
		pager.setCurrentItem(startPosition, false);
		// The page limit equals the start position, e.g. 2 with three sections, which keeps two
		// pages on each side in memory so all three stay alive; with one section the value 0 is
		// raised to the pager's minimum of 1.
		pager.setOffscreenPageLimit(startPosition);
	}

	private void setTreeObserver(final LinearLayout pagerWrapper, final ViewPager pager, final FinancePagerAdapter adapter, final int pos) {}
	
	private void setTitleAndIndicatorsLayout(ArrayList<IndexSection> list, LinearLayout titlesLayout, final ArrayList<View> titleViews, LinearLayout indicatorsLayout, ArrayList<View> indicatorViews, final ViewPager pager) {
		
		for (int i=0; i<list.size(); i++) {
			// Inflated with no parent, so the row only gets LinearLayout params once addView below
			// attaches it, which is why the cast further down comes after addView.
			View row = getLayoutInflater().inflate(R.layout.finance_index_title_layout, null);
			TextView titleNameView = (TextView)row.findViewById(R.id.title_name);
			titleNameView.setText(list.get(i).getName());
			titlesLayout.addView(row);
			// Measuring with 0 specs means unspecified, giving the text's natural width.
			titleNameView.measure(0, 0);
			
			LinearLayout.LayoutParams rowParams = (LinearLayout.LayoutParams) row.getLayoutParams();
			// The row is as wide as the text plus its left margin and the underline as wide as the
			// text alone, e.g. text of 120 px with a 16 px margin gives a 136 px row and a 120 px
			// underline.
			rowParams.width = titleNameView.getMeasuredWidth() + ((RelativeLayout.LayoutParams) titleNameView.getLayoutParams()).leftMargin;
			row.setLayoutParams(rowParams);
			View view = row.findViewById(R.id.title_underline);
			RelativeLayout.LayoutParams lineParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
			lineParams.width = titleNameView.getMeasuredWidth();
			view.setLayoutParams(lineParams);
			
			row.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The position is looked up when clicked, not captured in the loop, so it
					// matches the row's place in titleViews at that time.
					int index = titleViews.indexOf(v);
					pager.setCurrentItem(index, true);
				}
			});

			titleViews.add(row);
		
			// Every dot starts gray; setTitlesAndIndicators turns the starting one green
			// afterwards.
			View indicatorRow = getLayoutInflater().inflate(R.layout.finance_circle_indicator_layout, null);
			final ImageView grayIndicatorImage = (ImageView)indicatorRow.findViewById(R.id.finance_indicator_image);
			grayIndicatorImage.setImageDrawable(Utils.getDrawable(this, getResources(), R.drawable.gray_indicator_circle));
			indicatorsLayout.addView(indicatorRow);
			indicatorViews.add(indicatorRow);
		}
	}

	/**
	 * Marks the title and dot at pos green with its underline and sets all others gray with hidden
	 * underlines; indicatorViews must have at least as many entries as titleViews.
	 */
	private void setTitlesAndIndicatorsAfterScroll(ArrayList<View> titleViews, ArrayList<View> indicatorViews, int pos){
		if(titleViews != null && titleViews.size() > 0){
			for (int i=0; i< titleViews.size(); i++) {
				View view = titleViews.get(i);
				View indicatorView = indicatorViews.get(i);
				if(i == pos ){
					((TextView)view.findViewById(R.id.title_name)).setTextColor(Utils.getColor(this, R.color.main_green_color));
					view.findViewById(R.id.title_underline).setVisibility(View.VISIBLE);
					final ImageView imageViewIndic = (ImageView)indicatorView.findViewById(R.id.finance_indicator_image);
					imageViewIndic.setImageDrawable(Utils.getDrawable(this, getResources(), R.drawable.green_indicator_circle));
				}else{
					((TextView)view.findViewById(R.id.title_name)).setTextColor(Utils.getColor(this, R.color.finance_gray));
					view.findViewById(R.id.title_underline).setVisibility(View.INVISIBLE);
					ImageView grayIndicatorImage = (ImageView)indicatorView.findViewById(R.id.finance_indicator_image);
					((ImageView)indicatorView.findViewById(R.id.finance_indicator_image)).setImageDrawable(Utils.getDrawable(this, getResources(), R.drawable.gray_indicator_circle));
				
				}
			}
		}
	}
	
	private void setPagerSizeAfterScroll(ViewPager pager, FinancePagerAdapter adapter, int curPos){}
	
	/**
	 * Dismisses the dialog at once and hides the whole refreshable content area.
	 */
	private void noResults() {
		
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		mSwipeRefreshLayout.setVisibility(View.GONE);	
		
	}
	
	
	@Override
	protected void onResume() {

		super.onResume();
		// Data is reloaded on every resume, not only on first creation, then the screen title is
		// registered with the tracking helpers in Utils.
		updateFinanceDataFromServer();
		Utils.analyticsRegistration(getApplicationContext(), getString(R.string.finance_title));
		Utils.chartBeatRegistration(FinanceDataActivity.this, getString(R.string.finance_title), getString(R.string.finance_title));
		Utils.kilkayaRegistration(FinanceDataActivity.this, "https://finance.portal.example", getString(R.string.finance_title), "section");
		
	}
	
	@Override
	public void onBackPressed() {
		// Routed through goBack so the system back key uses the same slide animation as the header
		// back icon.
		goBack();
	}
	
	/**
	 * Must run after setContentView, because it looks up the header icons before wiring their
	 * listeners.
	 */
	private void setIcons(){
		menuIconView = (ImageView) findViewById(R.id.finance_header_menu);
		backIconView = (ImageView) findViewById(R.id.finance_header_back);
		setOnClickListeners();
	}
	
	private void setOnClickListeners(){
		menuIconView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onMenuClick();
			}
		});
		
		backIconView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				goBack();
			}
		});
	}
	
	public void onMenuClick(){
		toggleMenu();
	}
	
	public void goBack(){
		finish();
		// Called right after finish so the slide animation replaces the default exit transition.
		overridePendingTransition(R.animator.slide_left_in, R.animator.slide_right_out);
	}
	
	/**
	 * Exposes the refresh layout to other code that has a reference to this activity.
	 */
	public SwipeRefreshLayout getSwipeRefreshLayout() {
		return mSwipeRefreshLayout;
	}
	
}
