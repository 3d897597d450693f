/*
 * Keeps app-wide state in a single eagerly created instance: icon font, screen width in dp, a
 * Volley request queue, app version, home page data, reading lists, weather and ticker data, ad
 * counters and the views currently open for sharing and weather. init must be called with a
 * Context first, since it connects Preferences to the default SharedPreferences and creates the
 * font, queue, version and ad builder. Home page data arrives either as a MainPageData object or
 * as a map keyed by string resources. Both setters copy the side button links into Preferences,
 * and the getters fall back to those stored values when the in-memory data is null.
 */
package com.tm.controller;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;

import com.android.billingclient.api.ProductDetails;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.ralsalix.android.adbuilder.DMPAdBuilder;
import com.google.gson.reflect.TypeToken;
import com.evmevex.R;
import com.tm.data.remote.dto.Config;
import com.tm.data.remote.dto.LoginIntro;
import com.tm.data.remote.dto.MainPageData;
import com.tm.objects.Article;
import com.tm.objects.ArticlesList;
import com.tm.objects.BottomMenuItem;
import com.tm.objects.Index;
import com.tm.objects.Link;
import com.tm.objects.NavigationItem;
import com.renvevik.objects.PushTag;
import com.tm.objects.WeatherItem;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.lang3.SerializationUtils;

public class MainController
{
	/**
	 * Built when the class loads, so getInstance never returns null and needs no locking to create
	 * it.
	 */
	private static final MainController instance = new MainController();
	private Typeface					font;
	private MainPageData				mainPageData;
	private HashMap<String, Object>		mainPageDataMap;
	private ArrayList<Article>			readingList;
	private ArrayList<String>			readingListIds;
	private String						appVersion;

	public RequestQueue					mRequestQueue;

	/**
	 * Read by needToAd: 0 disables the ad check, and any positive value n makes it fire on one
	 * call in n + 1 after a reset.
	 */
	public int							maavaron;
	/**
	 * Starts at 0 rather than -1, so before the first reset or hit the cycle is one call shorter.
	 */
	private int							maavaronIndex;
	public ArrayList<PushTag>			pushTagsList;
	public boolean						checkUserProduct		= true;
	public boolean						loadHpFromServer		= false;
	public boolean						backFromSplash			= false;
	public boolean						backFromBackGround		= false;
	public boolean						appPaused				= false;

	public String						closedArticleState;

	ArrayList<BottomMenuItem>			bottomNavItems;

	
	public String						closedArticleStateDefaultJson;
	public String						closedArticleStateSpecialJson;

	public String						commercialSection;
	public String						commercialSectionLink;

	/**
	 * setArticlesListForIntent replaces this with serialized copies of the given articles.
	 */
	public ArrayList<Article>			articlesListForIntent;

	private float						screenDpWidth;

	private View						outerSharingView;

	public HashMap<String, ProductDetails>	productsDetails;

	public int							topAdSize;
	public int							topAdWidth;

	public int							topAdSize1;
	public int							topAdWidth1;

	public MediaPlayer					mediaPlayer;

	public String						transparentHeaderInArticles;

	public int							topAdShown				= 0;
	
	private ArrayList<WeatherItem> 		weatherItemsIs;
	private ArrayList<WeatherItem> 		weatherItemsWo;
	private ArrayList<Index> 			tickerIndexes;
	private View 						openWeatherView;
	/**
	 * Stays 0 whenever no weather view is open; see setOpenWeatherView.
	 */
	private int 						openWeatherIndex = 0;

	// maavaron on homepage
	public boolean firstArticleMaavaronShown = false;
	public boolean showSecondScreenMaavaron = false;
	public boolean maavaronClosed = false;
	
	public int minVersion;
	private DMPAdBuilder dmpAdBuilder;
	
	
	private MainController()
	{
	}

	public static MainController getInstance()
	{
		return instance;
	}

	public void init(Context context)
	{
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
		Preferences.getInstance().init(pref);
		// The context is set only if none is stored, so a later init with a different context
		// keeps the first one.
		if (Preferences.getInstance().getContext() == null)
			Preferences.getInstance().setContext(context);

		DisplayMetrics dMetrics = context.getResources().getDisplayMetrics();
		// Width in density-independent pixels, e.g. 1080 px at density 3.0 gives 360.
		screenDpWidth = dMetrics.widthPixels / dMetrics.density;

		// icon font
		font = Typeface.createFromAsset(context.getResources().getAssets(), "htzIcons.ttf");

		// Each init call creates a new queue and drops the reference to any earlier one.
		mRequestQueue = Volley.newRequestQueue(context);

		setAppVerion(context);
		
		dmpAdBuilder = new DMPAdBuilder(context, context.getString(R.string.idx_provider_id), null);
	}

	private void setAppVerion(Context context)
	{
		try {
			appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		}

		catch (Exception pNFE) {
			// When the package lookup throws, the version becomes "0" instead of staying null.
			appVersion = "0";
		}
	}

	public float getScreenDpWidth()
	{
		return screenDpWidth;
	}

	public void resetAdvertismentsIndex()
	{
		maavaronIndex = -1;
	}

	/**
	 * Counts calls between ads: returns false when maavaron is 0, else raises the index and fires
	 * once it reaches maavaron, resetting it to -1. With maavaron 3 after a reset the index goes
	 * 0, 1, 2, 3, so the fourth call returns true.
	 */
	public boolean needToAd()
	{
		if (maavaron == 0)
		{
			return false;
		}

		maavaronIndex++;
		if (maavaronIndex >= maavaron)
		{
			maavaronIndex = -1;
			return true;
		}
		return false;
	}

	public MainPageData getMainPageData()
	{
		return mainPageData;
	}

	public void setMainPageData(MainPageData mainPageData)
	{
		this.mainPageData = mainPageData;

		// A null argument clears the field without touching the links, config and navigation
		// already in Preferences, which the getters then fall back to.
		if (this.mainPageData != null)
		// put buttons into preferences
		{
			// If a write throws, the rest are skipped silently, and keys written before it keep
			// their new values.
			try
			{
				Type linkType = new TypeToken<Link>() {}.getType();
				Preferences.getInstance().setObjectPreference("leftButtonLink",
					this.mainPageData.getLeftExtraButton(), linkType);
				Preferences.getInstance().setObjectPreference("rightButtonLink",
					this.mainPageData.getRightExtraButton(), linkType);
				Preferences.getInstance().setObjectPreference("farLeftButtonLink",
					this.mainPageData.getFarLeftExtraButton(), linkType);
				Preferences.getInstance().setObjectPreference("farRightButtonLink",
					this.mainPageData.getFarRightExtraButton(), linkType);

				// configuration of main page
				Type configurationType = new TypeToken<Config>() {}.getType();
				Preferences.getInstance().setObjectPreference("mainMapConfiguration",
					this.mainPageData.getConfig(), configurationType);

				// navigation items
				Type navItemType = new TypeToken<ArrayList<NavigationItem>>() {}.getType();
				// The swipe items below reuse the same list type and are read back by
				// getSwipeItems under mainMapSwipe.
				Preferences.getInstance().setObjectPreference("mainMapNavigation",
					this.mainPageData.getNavigationItems(), navItemType);
				// swipes items
				Preferences.getInstance().setObjectPreference("mainMapSwipe",
					this.mainPageData.getSwipeItems(), navItemType);

				// loginIntro items
				Type loginIntroType = new TypeToken<LoginIntro>() {}.getType();
				Preferences.getInstance().setObjectPreference("loginIntro",
					this.mainPageData.getLoginIntro(), loginIntroType);


			}
			catch (Exception e)
			{
			}

		}
	}

	public HashMap<String, Object> getMainPageDataMap()
	{
		return mainPageDataMap;
	}

	public void setMainPageDataMap(HashMap<String, Object> cahceData, Resources resources)
	{
		// A null map is still stored; the first get below then throws and is caught, so no link is
		// written.
		this.mainPageDataMap = cahceData;

		// put direct button data into preferences
		try
		{
			// Map keys are the string resources' values, while the stored keys match those written
			// by setMainPageData, so both setters feed the same fallback.
			Type linkType = new TypeToken<Link>() {}.getType();
			Preferences.getInstance().setObjectPreference("leftButtonLink",
				(Link) this.mainPageDataMap.get(resources.getString(R.string.main_page_data_map_left_button)), linkType);
			Preferences.getInstance().setObjectPreference("rightButtonLink",
				(Link) this.mainPageDataMap.get(resources.getString(R.string.main_page_data_map_right_button)), linkType);
			Preferences.getInstance().setObjectPreference("farLeftButtonLink",
				(Link) this.mainPageDataMap.get(resources.getString(R.string.main_page_data_map_far_left_button)), linkType);
			Preferences.getInstance().setObjectPreference("farRightButtonLink",
				(Link) this.mainPageDataMap.get(resources.getString(R.string.main_page_data_map_far_right_button)), linkType);

		}
		catch (Exception e){ }
	}

	/**
	 * Prefers the in-memory MainPageData and falls back to the stored list. An exception yields an
	 * empty list; otherwise the stored lookup's result is returned as is.
	 */
	public ArrayList<NavigationItem> getNavigationItems(Resources resources)
	{
		try
		{
			if (mainPageData != null && mainPageData.getNavigationItems() != null)
			{
				return mainPageData.getNavigationItems();
			} else{
				// try to get from preferences
				Type navItemType = new TypeToken<ArrayList<NavigationItem>>(){}.getType();
				return (ArrayList<NavigationItem>) Preferences.getInstance().getObjectPreference("mainMapNavigation", navItemType);
			}

		}
		catch (Exception e)
		{
			return new ArrayList<>();
		}
	}


	/**
	 * Reads the map, not MainPageData, and falls back to the list saved by setMainPageData; unlike
	 * getNavigationItems it returns null on an exception.
	 */
	public ArrayList<NavigationItem> getSwipeItems(Resources resources)
	{
		try
		{
			if (mainPageDataMap != null && mainPageDataMap.get(resources.getString(R.string.main_page_data_map_swipe)) != null)
			{
				return (ArrayList<NavigationItem>) mainPageDataMap.get(resources.getString(R.string.main_page_data_map_swipe));
			} else {
				// try to get from preferences
				Type navItemType = new TypeToken<ArrayList<NavigationItem>>(){}.getType();
				return (ArrayList<NavigationItem>) Preferences.getInstance().getObjectPreference("mainMapSwipe", navItemType);
			}

		}
		catch (Exception e)
		{
			return null;
		}
	}

	/**
	 * Comes only from the map: null when no map is set, with no Preferences fallback.
	 */
	public ArrayList<ArticlesList> getArticlesList(Resources resources)
	{
		try
		{
			if (mainPageDataMap == null)
				return null;

			return (ArrayList<ArticlesList>) mainPageDataMap.get(resources.getString(R.string.main_page_data_map_articles));
		}
		catch (Exception e)
		{
			return null;
		}
	}

	public ArrayList<BottomMenuItem> getBottomNavigationItems()
	{
		return bottomNavItems;
	}

	public void setBottomNavigationItems(ArrayList<BottomMenuItem> items)
	{
		bottomNavItems = items;
	}

	public Typeface getFont()
	{
		return font;
	}

	/**
	 * Created lazily, so callers always get a list they can add to, and it stays in the singleton.
	 */
	public ArrayList<Article> getReadingList()
	{
		if (readingList == null)
		{
			readingList = new ArrayList<>();
		}
		return readingList;
	}

	public void setReadingList(ArrayList<Article> readingList)
	{
		this.readingList = readingList;
	}

	/**
	 * Same lazy creation as getReadingList; the two lists are kept separately and nothing here
	 * keeps them in step.
	 */
	public ArrayList<String> getReadingListIds()
	{
		if (readingListIds == null)
		{
			readingListIds = new ArrayList<>();
		}
		return readingListIds;
	}

	public void setReadingListIds(ArrayList<String> readingListIds)
	{
		this.readingListIds = readingListIds;
	}

	public String getAppVersion()
	{
		return appVersion;
	}

	/**
	 * Checks in order: logged in with a product gives "payer" even for a Google buyer, logged in
	 * without one gives "google" for a Google buyer else "registered", and logged out gives
	 * "google" or "anonymous".
	 */
	public String getUserType()
	{
		if (Preferences.getInstance().isLoggedIn())
		{
			if (Preferences.getInstance().hasProduct())
				return "payer";
			else if (Preferences.getInstance().isGoogleBuyer())
				return "google";
			else return "registered";
		}
		else if (Preferences.getInstance().isGoogleBuyer())
		{
			return "google";
		}
		else return "anonymous";
	}

	/**
	 * Same ladder as getUserType, but it tests hasHtzProduct and never returns "google".
	 */
	public String getHTZUserType()
	{
		if (Preferences.getInstance().isLoggedIn())
		{
			if (Preferences.getInstance().hasHtzProduct())
				return "payer";
			else return "registered";

		}
		else return "anonymous";
	}

	public View getOuterSharingView()
	{
		return outerSharingView;
	}

	/**
	 * Before replacing, hides the previous view's outer_sharing_layout and clears its animation,
	 * so only one sharing panel shows at a time; passing null just closes the old one. Any
	 * exception leaves no view stored.
	 */
	public void setOuterSharingView(
			View v_outerSharingView)
	{
		try
		{
			if (outerSharingView != null && outerSharingView.findViewById(R.id.outer_sharing_layout) != null)
			{
				outerSharingView.findViewById(R.id.outer_sharing_layout).setVisibility(View.GONE);
				outerSharingView.findViewById(R.id.outer_sharing_layout).clearAnimation();
			}

			outerSharingView = v_outerSharingView;
		}
		catch (Exception e)
		{
			outerSharingView = null;
		}
	}

	/**
	 * Works like setOuterSharingView for weather_item_days_layout and records the index only with
	 * a non-null view; null or an exception resets the index to 0.
	 */
	public void setOpenWeatherView(
			View v_openWeatherView, int weatherViewIndex)
	{
		try
		{
			if (openWeatherView != null && openWeatherView.findViewById(R.id.weather_item_days_layout) != null)
			{
				openWeatherView.findViewById(R.id.weather_item_days_layout).setVisibility(View.GONE);
			}

			openWeatherView = v_openWeatherView;

			if (v_openWeatherView != null) {
				openWeatherIndex = weatherViewIndex;
			} else{
				openWeatherIndex = 0;
			}
		}
		catch (Exception e)
		{
			openWeatherView = null;
			openWeatherIndex = 0;
		}
	}

	public int getOpenWeatherIndex() {
		return openWeatherIndex;
	}

	public View getOpenWeatherView()
	{
		return openWeatherView;
	}

	public ArrayList<WeatherItem> getWeatherItemsIs() {
		return weatherItemsIs;
	}

	public void setWeatherItemsIs(ArrayList<WeatherItem> weatherItemsIs) {
		this.weatherItemsIs = weatherItemsIs;
	}

	public ArrayList<WeatherItem> getWeatherItemsWo() {
		return weatherItemsWo;
	}

	public void setWeatherItemsWo(ArrayList<WeatherItem> weatherItemsWo) {
		this.weatherItemsWo = weatherItemsWo;
	}

	public ArrayList<Index> getTickerIndexes() {
		return tickerIndexes;
	}

	public void setTickerIndexes(ArrayList<Index> tickerIndexes) {
		this.tickerIndexes = tickerIndexes;
	}

	/**
	 * Fills a fresh list with serialized deep copies, so later edits to the given articles do not
	 * reach it; a null list throws, since the loop is outside any try.
	 */
	public void setArticlesListForIntent(ArrayList<Article> articles) {
		articlesListForIntent = new ArrayList<>();
			for (Article almIter : articles )
			{
				Article cloneAlmIter = SerializationUtils.clone(almIter);
				articlesListForIntent.add(cloneAlmIter);
			}
	}

	/**
	 * Uses the map when one is set, otherwise the link stored by the setters. An unknown or null
	 * direction gives null in both cases: with no map it falls through to mainPageDataMap.get,
	 * which throws and is caught.
	 */
	public Link getButtonItem(Resources resources, String direction) {
		try{
			if (mainPageDataMap == null)
			{
				Type linkType = new TypeToken<Link>() {}.getType();
				if (direction != null && direction.equals("left")) {
					return (Link) Preferences.getInstance().getObjectPreference("leftButtonLink", linkType);
				} else if (direction != null && direction.equals("right")) {
					return (Link) Preferences.getInstance().getObjectPreference("rightButtonLink", linkType);
				}else if (direction != null && direction.equals("farLeft")) {
					return (Link) Preferences.getInstance().getObjectPreference("farLeftButtonLink", linkType);
				}else if (direction != null && direction.equals("farRight")) {
					return (Link) Preferences.getInstance().getObjectPreference("farRightButtonLink", linkType);
				}
			}
		if (direction != null && direction.equals("left")) {
				return (Link) mainPageDataMap.get(resources.getString(R.string.main_page_data_map_left_button));
		} else if (direction != null && direction.equals("right")) {
			return (Link) mainPageDataMap.get(resources.getString(R.string.main_page_data_map_right_button));
		} else if (direction != null && direction.equals("farRight")) {
			return (Link) mainPageDataMap.get(resources.getString(R.string.main_page_data_map_far_right_button));
		} else if (direction != null && direction.equals("farLeft")) {
			return (Link) mainPageDataMap.get(resources.getString(R.string.main_page_data_map_far_left_button));
		}
		}
		catch (Exception e){ }
		return null;
	}

	/**
	 * Same as the map version but reads MainPageData; when that is null, the stored links written
	 * by either setter are returned.
	 */
	public Link getButtonItem(String direction) {
		try{
			if (mainPageData == null)
			{
				Type linkType = new TypeToken<Link>() {}.getType();
				if (direction != null && direction.equals("left")) {
					return (Link) Preferences.getInstance().getObjectPreference("leftButtonLink", linkType);
				} else if (direction != null && direction.equals("right")) {
					return (Link) Preferences.getInstance().getObjectPreference("rightButtonLink", linkType);
				}else if (direction != null && direction.equals("farLeft")) {
					return (Link) Preferences.getInstance().getObjectPreference("farLeftButtonLink", linkType);
				}else if (direction != null && direction.equals("farRight")) {
					return (Link) Preferences.getInstance().getObjectPreference("farRightButtonLink", linkType);
				}
			}
			if (direction != null && direction.equals("left")) {
				return mainPageData.getLeftExtraButton();
			} else if (direction != null && direction.equals("right")) {
				return mainPageData.getRightExtraButton();
			} else if (direction != null && direction.equals("farLeft")) {
				return mainPageData.getFarLeftExtraButton();
			} else if (direction != null && direction.equals("farRight")) {
				return mainPageData.getFarRightExtraButton();
			}
		}
		catch (Exception e){ }
		return null;
	}

	/**
	 * Maps "mostPopular" to "/most" and "finance" to "/finance", ignoring case, and returns the
	 * first button of farRight, right, farLeft, left whose path contains it. E.g. with right at
	 * /finance/x and left at /finance it returns "right"; any other value returns null.
	 */
	public String getLinkLocation(String value){
		Link leftLink = getButtonItem("left");
		Link farLeftLink = getButtonItem("farLeft");
		Link rightLink = getButtonItem("right");
		Link farRightLink = getButtonItem("farRight");

		String pathToCheck = null;

		if (value != null && value.equalsIgnoreCase("mostPopular")){
			pathToCheck = "/most";
		}
		if (value != null && value.equalsIgnoreCase("finance")){
			pathToCheck = "/finance";
		}

		if (pathToCheck == null)
			return null;

		if (farRightLink != null &&
			farRightLink.getPath() != null &&
			farRightLink.getPath().contains(pathToCheck))
			return "farRight";

		if (rightLink != null &&
				rightLink.getPath() != null &&
				rightLink.getPath().contains(pathToCheck))
			return "right";

		if (farLeftLink != null &&
				farLeftLink.getPath() != null &&
				farLeftLink.getPath().contains(pathToCheck))
			return "farLeft";

		if (leftLink != null &&
				leftLink.getPath() != null &&
				leftLink.getPath().contains(pathToCheck))
			return "left";

		return null;

	}

	/**
	 * Null until init has run.
	 */
	public DMPAdBuilder getDMPAdBuilder(){
		return dmpAdBuilder;
	}
}
