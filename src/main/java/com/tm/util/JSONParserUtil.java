/*
 * Turns JSON into the app's model objects and plain maps, most often from text fetched by an HTTP
 * GET in getJSONData. getObjectFromJson is the main path: it reads a page's configuration array
 * (banner, config, extra buttons, swipe items) and header navigation through the private helpers,
 * then builds ArticlesList objects whose articles are rewritten by type and filtered by
 * showArticle against the login and purchase state held in Preferences. The other public methods
 * parse finance index feeds, product and id lists, and single values or flat maps. Errors are
 * swallowed almost everywhere and show up as null, empty or partly filled results, or 0, instead
 * of exceptions. Only getJSONData lets its exceptions reach the caller.
 */
package com.tm.util;

import android.content.res.Resources;
import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evmevex.R;
import com.tm.controller.Preferences;
import com.tm.data.remote.dto.LoginIntro;
import com.tm.fragments.SectionPageFragment;
import com.tm.objects.Article;
import com.tm.objects.ArticlePageData;
import com.tm.objects.ArticlesList;
import com.tm.objects.BiData;
import com.tm.objects.Configuration;
import com.tm.objects.Image;
import com.tm.objects.Index;
import com.tm.objects.IndexSection;
import com.tm.objects.Link;
import com.tm.objects.NavigationItem;
import com.renvevik.objects.PushTag;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Convert JSON to pojo
 *
 */
public class JSONParserUtil {
	/**
	 * On the main page the list whose title equals the flash_title resource is cut to this many
	 * items, whatever the feed sends; if the feed has fewer, the missing index throws inside the
	 * per-item try and that item is skipped.
	 */
	private static int DEFAULT_BREAKING_NEWS_NUM=2;
	/**
	 * Static, so every call and thread shares it; it only holds how many related items
	 * getObjectFromJson is inserting, and is overwritten before each use.
	 */
	private static int relatedNum=0;
	

	/*
	 * 
	 * serialize the named json arrays into maps of key/value pairs
	 */
	@SuppressWarnings("unchecked")
	public static Map<String, Map<String, String>> getFromJson(String url, List<String> arrays) {
		JSONObject jObj;
		// For each requested array name, all objects in that array are merged into one flat map,
		// so a key repeated across objects keeps the last value seen.
		Map<String, Map<String, String>> objectMaps = new HashMap<String, Map<String, String>>();

		try {
			String jsonText = getJSONData(url);
			jObj = new JSONObject(jsonText);
			for (String arrDataName : arrays) {
				Map<String, String> temp = new HashMap<String, String>();
				// A missing array name throws and ends the whole loop, so the result holds only
				// the arrays finished before the failure, or is empty if the fetch or parse failed
				// first.
				JSONArray jsonArray = jObj.getJSONArray(arrDataName);
				for (int i = 0; i < jsonArray.length(); i++) {

					JSONObject jsonTemp = jsonArray.getJSONObject(i);
					Iterator<String> iterator = jsonTemp.keys();
					while (iterator.hasNext()) {
						String key = iterator.next();
						// The cast requires string values; a number or nested object throws and is
						// handled like a missing array.
						temp.put(key, (String) jsonTemp.get(key));
					}
				}
				objectMaps.put(arrDataName, temp);
			}
		} catch (Exception e) {
		}

		return objectMaps;
	}
	/**
	 * Get the object list from JSON object
	 * @param jObj
	 * @param jsonFieldName
	 * @return
	 */
	public static Object getObjectFromJson(Resources res, JSONObject jObj, String url, String jsonFieldName, boolean isMainPage, boolean serialize)  {
		// The result is mainDataMap when isMainPage and sectionDataMap otherwise, keyed by string
		// resources and holding mixed value types (lists, Configuration, Link, banner String), so
		// callers must cast. It is never null; after a failure the entries put so far are
		// returned.
		List<ArticlesList> articlesListArray = new ArrayList<ArticlesList>();
		Map<String, Object> mainDataMap = new HashMap<String, Object>();
		Map<String, Object> sectionDataMap = new HashMap<String, Object>();



		try{

			// With serialize set, the passed jObj is replaced by JSON downloaded from url; without
			// it url is ignored and jObj must be non-null, or the outer catch returns an empty
			// map.
			if(serialize){
				String jsonText = getJSONData(url);
				jObj = new JSONObject(jsonText);
			}


			String banner = null;
			try {


				// configuration is read as a string and parsed again as an array; the first
				// element holding "banner" wins, and any error here just leaves banner null
				// without stopping the page parse.
				JSONArray jObj2 = new JSONArray(jObj.getString("configuration"));

				for(int i= 0 ; i < jObj2.length() ;i++) { 	
					JSONObject js = jObj2.getJSONObject(i);
					if(js.has("banner")){
						banner = js.getJSONObject("banner").getString("url");
						break;
					}

				}

			} catch (Exception e1) {
			}
			if(isMainPage){//We got here the navigation menu, the configuration and the left and right buttons
				mainDataMap.put(res.getString(R.string.main_page_data_map_navigation),getNavItemsList(res, jObj,false));
				mainDataMap.put(res.getString(R.string.main_page_data_map_swipe),getNavItemsList(res, jObj, true));
				// If "configuration" is absent, getString throws after navigation and swipe are
				// already stored, and the outer catch returns the map with just those two entries.
				mainDataMap.put(res.getString(R.string.main_page_data_map_configurations),getConfigurationFromJson(jObj.getString("configuration")));
				mainDataMap.put(res.getString(R.string.main_page_data_map_left_button), getExtraButton(res, jObj, "left"));
				mainDataMap.put(res.getString(R.string.main_page_data_map_right_button), getExtraButton(res, jObj, "right"));

				// Blank banners are dropped, so a value of "  " is never stored.
				if (banner != null && !banner.trim().equals(""))
					mainDataMap.put(res.getString(R.string.banner_json_field), banner);

			}else{
				if (banner != null && !banner.trim().equals(""))
					sectionDataMap.put(res.getString(R.string.banner_json_field), banner);
			}
			// get values
			JSONArray jArray =  jObj.getJSONArray(jsonFieldName);

			// Each entry of the jsonFieldName array becomes one ArticlesList; if that array is
			// absent the articles key is never set.
			for (int j = 0; j < jArray.length(); j++) {

				JSONObject jTemp = jArray.getJSONObject(j);
				// The list is added to the result only if it kept at least one article, is the
				// personal list type while the user is logged in, or has the finance list title,
				// so those two kinds survive even when empty.
				ArticlesList al = new ArticlesList();
				String title = jTemp.optString("title");
				String link = jTemp.optString("link");			
				String description = jTemp.optString("description");
				String type  = jTemp.optString("type");
				String listId = jTemp.optString("listId");
				String typeMapping = jTemp.optString("typesMapping");
				JSONArray jArray2 = new JSONArray();
				// An entry without "items" keeps the empty array, giving a list with no articles.
				try {
					jArray2 = jTemp.getJSONArray("items");
				} catch (Exception e) {
				}

				al.setTitle(title);
				al.setDescription(description);
				al.setType(type);
				al.setLink(link);
				al.setListId(listId);
				al.setTypesMapping(typeMapping);

				int itemsNum = 0;
				if (title != null && title.equals(res.getString(R.string.flash_title)) && isMainPage){
					itemsNum  = DEFAULT_BREAKING_NEWS_NUM;
				}
				else
					itemsNum = jArray2.length();
				JSONArray relatedArray=null;
				JSONObject currRelatedArticle;
				// jArray2 and itemsNum can grow inside this loop when related items are inserted,
				// so the bound is re-read each pass and the inserted items are parsed as articles
				// in later passes.
				for (int k = 0; k < itemsNum; k++) {
					Article article = new Article();
					try {
						// An index past the end (for example the flash list with only one item)
						// throws here and only that item is skipped by the catch below.
						if (jArray2.get(k) != null)
						{
							JSONObject itemsJsonObject = jArray2.getJSONObject(k);
							boolean isInjectedArticle = itemsJsonObject.optString("type").equals("210");

							// optString gives an empty string for absent keys, so unset article
							// fields are "" rather than null.
							article.setTitle(itemsJsonObject.optString("title"));
							article.setAuthor(itemsJsonObject.optString("author"));
							article.setExclusive(itemsJsonObject.optString("exclusive"));
							article.setLink(itemsJsonObject.optString("link"));
							article.setCanonicalLink(itemsJsonObject.optString("canonicalLink"));
							article.setImage(itemsJsonObject.optString("image"));
							article.setImage1(itemsJsonObject.optString("image1"));
							article.setImage2(itemsJsonObject.optString("image2"));
							article.setPremiumImage(itemsJsonObject.optString("premiumImage"));
							article.setAnimatedGif(itemsJsonObject.optString("animatedGif"));
							article.setPublishDate(itemsJsonObject.optString("date"));
							article.setFirstParagraph(itemsJsonObject.optString("firstParagraph"));
							article.setCost(itemsJsonObject.optString("cost"));
							article.setId(itemsJsonObject.optString("id"));
							article.setType(itemsJsonObject.optString("type"));
							article.setLive(itemsJsonObject.optString("live"));
							article.setCommentsCount(itemsJsonObject.optString("commentsCount"));
							article.setItemsCount(itemsJsonObject.optString("itemsCount"));
							article.setExternalWindow(itemsJsonObject.optString("externalWindow"));
							article.setHtmlLink(itemsJsonObject.optString("htmlLink"));
							article.setSectionName(itemsJsonObject.optString("sectionName"));
							article.setUserType(itemsJsonObject.optString("userType"));
							article.setExcludeListForUserTypes(itemsJsonObject.optString("excludeListForUserTypes"));
							article.setPagePosition(itemsJsonObject.optString("pagePosition"));
							article.setWrapperPosition(itemsJsonObject.optString("wrapperPosition"));
							article.setWrapperName(itemsJsonObject.optString("wrapperName"));
							article.setOpenHtml(itemsJsonObject.optString("openHtml"));
							article.setAudio(itemsJsonObject.optString("audio"));
							article.setPodcastName(itemsJsonObject.optString("podcast_name"));
							article.setPodcastImage(itemsJsonObject.optString("podcast_image"));
							article.setPodcastRegister(itemsJsonObject.optString("google_podcast"));
							article.setRelatedJson(itemsJsonObject.optString("related"));
							article.setArticlePageDataJson(itemsJsonObject.optString("articlePageData"));
							article.setSubType(itemsJsonObject.optString("subType"));
							article.setReviewStars(itemsJsonObject.optString("reviewStars"));
							article.setArticleType(itemsJsonObject.optString("articleType"));
							// optBoolean gives false when "alert" is absent.
							article.setHasAlert(itemsJsonObject.optBoolean("alert"));
							article.setSection(itemsJsonObject.optString("section"));
							article.setSubTitle(itemsJsonObject.optString("subtitle"));
							article.setTags(itemsJsonObject.optString("tags"));

							try {
								// ArticlePageData is deserialized only for types "10" and "210" as
								// sent by the feed, before the type rewrites below; a Gson failure
								// just leaves it unset.
								if((article.getType().equals("10")) || (article.getType().equals("210")))
									article.setArticlePageData(new Gson().fromJson(itemsJsonObject.optString("articlePageData"),ArticlePageData.class));
							} catch (Exception e) {
							}
							//Add externalWindow to articles that their canonicalLink represent that
							if(article.getCanonicalLink() != null && (article.getCanonicalLink().contains("EXT-") 
									|| article.getCanonicalLink().contains("-ext/") || article.getCanonicalLink().contains("STATIC-") || article.getCanonicalLink().contains("ty-article-static") ))
								article.setExternalWindow("yes");
							//add Special- to 95
							if(al.getType() != null && al.getType().equalsIgnoreCase("special") && article.getType()!=null && article.getType().equals("95") )
								article.setType("97");

							// The order of rewrites matters: a "10" with a non-blank image1
							// becomes "410" if image2 is also non-blank, else "210"; for example
							// image1 "a.jpg" with image2 "" gives "210". The noImage check next
							// therefore only sees items still "10", those with a blank image1.
							if(article.getType() != null && (article.getType().equals("10") && (article.getImage1() != null && !article.getImage1().trim().equals("")))){
								if(article.getImage2() != null && !article.getImage2().trim().equals("")) {
									article.setType("410");
								}
								else {
									article.setType("210");

								}
							}
							// A remaining "10" whose noImage is the string "true" becomes "310".
							if(article.getType() != null && (article.getType().equals("10") && (itemsJsonObject.optString("noImage") != null && itemsJsonObject.optString("noImage").equals("true")))){
								article.setType("310");
							}

							// Insert the related articles right after the current item
							if (article.getType() != null && (article.getType().equals("210") || article.getType().equals("410")) && article.getRelatedJson() != null && !article.getRelatedJson().trim().equals("") )
							{
								// Related items are spliced in right after the current item.
								// Example: items [A, B, C], k=0, A is "410" with related [r1, r2]
								// gives [A, r1, r2, B, C] and itemsNum 5; if A were "210" only r1
								// is inserted, giving [A, r1, B, C].
								try
								{
									relatedArray = new JSONArray(article.getRelatedJson());
									JSONArray jsonArrayResult = new JSONArray();

									if(relatedArray.length()>0)
									{

										int j2=0;
										// Items 0 to k inclusive are copied first so everything up
										// to the current item keeps its position.
										for(;j2<=k;j2++)
											jsonArrayResult.put(j2, jArray2.get(j2));
										relatedNum = !article.getType().equals("210") ? relatedArray.length() : 1;

										for(int g=0;g<relatedNum;g++)
										{
											// A related element that is not an object throws, and
											// the catch discards the whole splice because jArray2
											// is only replaced afterwards.
											currRelatedArticle = (JSONObject) relatedArray.get(g);
											jsonArrayResult.put(j2, currRelatedArticle);
											j2++;
										}
										for(int g=k+1;g<jArray2.length();g++)
											jsonArrayResult.put(jArray2.get(g));

										jArray2 = jsonArrayResult;
										itemsNum = jsonArrayResult.length();
									}
								}
								catch(Exception e)
								{
								}
							}
							try {
								// bi_data is kept as its JSON text, not parsed.
								if (itemsJsonObject.has("bi_data")){
									article.setBiData(itemsJsonObject.get("bi_data").toString());
								}
							} catch (Exception e) {
							}

							// A filtered-out article still used its slot in itemsNum; only adding
							// it to the list is skipped.
							if(showArticle(article)) // filter according to user_type
								al.addArticle(article);
						}
					} catch (Exception e) {
					}
				}
				//Add the current ArticlesList only if has articles
				if ((al.getArticles() != null && al.getArticles().size()>0) || (al.getType() != null && al.getType().equals(SectionPageFragment.TYPE_PERSONAL_LIST)  && Preferences.getInstance().isLoggedIn()) || (al.getTitle() != null && al.getTitle().equalsIgnoreCase(res.getString(R.string.finance_list_title))))
					articlesListArray.add(al);
			}	

			if(isMainPage)
				mainDataMap.put(res.getString(R.string.main_page_data_map_articles), articlesListArray);
			else{
				sectionDataMap.put(res.getString(R.string.main_page_data_map_articles), articlesListArray);
			}

		}catch (Exception e) {
		}
		// The chosen map is returned even when parsing failed partway.
		if (isMainPage)
			return mainDataMap;
		else
			return sectionDataMap;

	}

	/**
	 * Takes the first configuration element holding the extra-buttons key and returns a Link built
	 * from the first item that has the given side key. name, type, id and path are all required; a
	 * missing one throws and the search moves to the next item. Null comes back when nothing
	 * matches, "configuration" is missing, or no element held the key (items stays null and the
	 * loop throws).
	 */
	private static Link getExtraButton(Resources res, JSONObject jObj, String side) {
		List<Link> extraButtons = new ArrayList<Link>();
		try{
			JSONArray jObj2 = jObj.getJSONArray("configuration");
			JSONArray items = null;

			for(int i= 0 ; i < jObj2.length() ;i++) { 		 	
				JSONObject js = jObj2.getJSONObject(i);

				if(js.has(res.getString(R.string.main_page_data_map_extra_buttons))){
					items = js.getJSONArray(res.getString(R.string.main_page_data_map_extra_buttons));
					break;
				}	 		
			}

			for(int i=0; i<items.length();i++){
				try {

					if (items.get(i) != null) {

						JSONObject js = items.getJSONObject(i);
						if (js.has(side)) {
							js = (JSONObject) js.get(side);
							Link l = new Link();		
							l.setName(js.getString("name"));
							l.setType(js.getString("type"));
							l.setId(js.getString("id"));
							l.setPath(js.getString("path"));
							return l;
						}
					}	

				}
				catch (Exception e) {
				}
			}

			Collections.reverse(extraButtons);
		}catch (Exception e) {
		}
		return null;
	}

	/**
	 * Decides visibility from the current user state in two passes: any match in the exclusion
	 * list hides the article, then a blank userType shows it, otherwise one of its audiences must
	 * match. Both use contains, so a value lists audiences by substring. An unexpected exception
	 * shows the article.
	 */
	private static boolean showArticle(Article article) {
		try{
			String user_type=article.getUserType();
			String exlist=article.getExcludeListForUserTypes();
			if (exlist==null)
				exlist="";

			// For example, an exclusion of "anonymous" hides the article from users who are
			// neither logged in nor a Google buyer.
			if((exlist.contains("anonymous")) && (!Preferences.getInstance().isLoggedIn()) && !Preferences.getInstance().isGoogleBuyer())
			{
				return false;
			}
			if((exlist.contains("registered")) && (Preferences.getInstance().isLoggedIn()) && !Preferences.getInstance().hasProduct()){
				return false;
			}
			if((exlist.contains("payer")) 	&& (Preferences.getInstance().isGoogleBuyer() || (Preferences.getInstance().hasProduct()))){
				return false;
			}
			if((exlist.contains("consultants")) && (Preferences.getInstance().isLoggedIn()) && (Preferences.getInstance().getStringPreference("consultantsAccess", "false").trim().equals("true"))){
				return false;
			}
			if((exlist.contains("agents")) &&  (Preferences.getInstance().getBooleanPreference("agentsAccess"))){
				return false;
			}

			if(user_type == null || user_type.trim().equals("")) {
				return true;
			}
			if((user_type.contains("anonymous")) && (!Preferences.getInstance().isLoggedIn()) && (!Preferences.getInstance().isGoogleBuyer())){
				return true;
			}
			if((user_type.contains("registered")) && (Preferences.getInstance().isLoggedIn()) && (!Preferences.getInstance().hasProduct())){
				return true;
			}
			// Grouping is (logged in and has a product) or Google buyer, so a Google buyer who is
			// not logged in still sees a "payer" article.
			if((user_type.contains("payer")) && ((Preferences.getInstance().isLoggedIn()) && (Preferences.getInstance().hasProduct()) || (Preferences.getInstance().isGoogleBuyer()))){
				return true;
			}
			if((user_type.contains("consultants")) && (Preferences.getInstance().isLoggedIn()) && (Preferences.getInstance().getStringPreference("consultantsAccess", "false").trim().equals("true"))){
				return true;
			}
			if((user_type.contains("agents")) &&  (Preferences.getInstance().getBooleanPreference("agentsAccess"))){
				return true;
			}
			// A non-blank userType that matched no audience hides the article, for example
			// "registered" for a logged-in user who has a product.
			return false;

		}catch (Exception e)
		{
		}

		return true;
	}



	/*
	 * Parses the navigation items (or the swipe navigation items, preceded by the home page item) from the main page JSON.
	 */
	private static ArrayList<NavigationItem> getNavItemsList(Resources res, JSONObject jObj, boolean isSwipe) {
		// In swipe mode items come from the configuration element holding the swipe key and a home
		// item is added first at position 0; otherwise they come from the header element holding
		// the navigation key.
		ArrayList<NavigationItem> navigationItems = new ArrayList<NavigationItem>();
		try{
			JSONArray items = null;
			if (isSwipe) {
				JSONArray configArray = jObj.getJSONArray("configuration");
				for(int i= 0 ; i < configArray.length() ; i++) { 		 	
					JSONObject js = configArray.getJSONObject(i);
					if(js.has(res.getString(R.string.main_page_data_map_swipe))){
						items = js.getJSONArray(res.getString(R.string.main_page_data_map_swipe));
						break;
					}
				}
				NavigationItem homeMain = new NavigationItem();
				homeMain.setName(res.getString(R.string.main_page_main_title));
				homeMain.setUrl(Utils.getHomePageUrl(res, true));
				homeMain.setPosition(0);
				homeMain.setShown(true);
				navigationItems.add(homeMain);

			}else{
				JSONArray headerArray = jObj.getJSONArray("header");
				for(int i= 0 ; i < headerArray.length() ; i++) { 		 	
					JSONObject js = headerArray.getJSONObject(i);
					if(js.has(res.getString(R.string.main_page_data_map_navigation))){
						items = js.getJSONArray(res.getString(R.string.main_page_data_map_navigation));
						break;
					}
				}

			}
			// If no element held the key, items is null and the outer catch returns just the home
			// item (swipe) or an empty list, without the reversal.
			for(int i=0; i<items.length();i++){
				NavigationItem item= new NavigationItem();
				try {
					if (items.get(i) != null) {
						JSONObject js = items.getJSONObject(i);
						item.setName(js.optString("name"));
						item.setUrl(js.optString("url"));
						item.setSub(false);
						item.setShown(true);
						try {
							JSONArray pagesArray = js.getJSONArray("pages");
							if (pagesArray!=null && pagesArray.length()>0){
								ArrayList<NavigationItem> subItems = new ArrayList<NavigationItem>();
								for (int j = 0; j < pagesArray.length(); j++) {
									JSONObject pageObj = (JSONObject) pagesArray.get(j);
									NavigationItem subItem = new NavigationItem();
									subItem.setName(pageObj.optString("name"));
									subItem.setUrl(pageObj.optString("url"));
									subItem.setSub(true);
									// From the third page on, sub-items are hidden and one "more"
									// entry is put before the third; for example four pages give
									// [p0 shown, p1 shown, more, p2 hidden, p3 hidden].
									if (j>=2){
										subItem.setShown(false);
										if (j==2){
											NavigationItem more = new NavigationItem();
											more.setType("more");
											more.setShown(true);
											more.setParentItem(item);
											subItems.add(more);
										}
									}
									else{
										subItem.setShown(true);
									}
									subItem.setParentItem(item);
									subItems.add(subItem);
								}
								item.setSubItems(subItems);
							}
						} catch (Exception e) {
						}
						// Top-level positions start at 2, after the home item's 0.
						item.setPosition(i+2);
						navigationItems.add(item);
					}

				} catch (Exception e) { }
			}
			// The reversal covers the whole list, so in swipe mode the home item ends up last.
			Collections.reverse(navigationItems);
		}catch (Exception e) { }
		return navigationItems;
	}
	/**
	 * Uses the first configuration element holding "config". Every "version" field is read with
	 * getString, so a missing one throws there: fields already set stay, later ones and pushTags
	 * stay unset, and the outer catch returns the partly filled object. Never null.
	 */
	public static Configuration getConfigurationFromJson(String jsonString)
	{
		Configuration config=new Configuration();
		try
		{

			JSONArray jsonArray=new JSONArray(jsonString);
			JSONObject confObj=null;
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject currObj = jsonArray.getJSONObject(i);
				if (currObj.has("config"))
				{
					confObj = currObj.getJSONObject("config");
					break;
				}
			}
			if (confObj!=null && confObj.has("version")){
				JSONObject versionObj = confObj.getJSONObject("version");
				config.setMaavaron(versionObj.getString("maavaron"));
				config.setMinVersion(versionObj.getString("androidMinVersion"));
				config.setMinVersionMessage(versionObj.getString("androidMinVersionMessage"));
				config.setGooglePlayURL(versionObj.getString("googlePlayURL"));
				config.setErrorPage(versionObj.getString("errorPage"));
				config.setClosedArticleState(versionObj.getString("closedArticleState"));
				config.setTopAdSize(versionObj.getString("topAdSize"));
				config.setTopAdWidth(versionObj.getString("topAdWidth"));
				config.setTopAdSize1(versionObj.getString("topAdSize1"));
				config.setTopAdWidth1(versionObj.getString("topAdWidth1"));
				config.setCommercialSection(versionObj.getString("commercialSection"));
				config.setCommercialSectionLink(versionObj.getString("commercialSectionLink"));
				config.setPaywall(versionObj.getString("paywall"));
				config.setProductsString(versionObj.getString("androidProducts"));
				config.setTransparentHeaderInArticles(versionObj.getString("transparentHeaderInArticles"));
				config.setAndroidDeeplinkExclusions(versionObj.getString("androidDeeplinkExclusions"));

				try {
					ArrayList<PushTag> tags = new ArrayList<PushTag>();
					// A missing pushTags array throws, is logged, and leaves pushTags unset while
					// the version fields stay.
					JSONArray tagArray = versionObj.getJSONArray("pushTags");
					if (tagArray!=null){
						for (int i = 0; i < tagArray.length(); i++) {
							PushTag tag = new PushTag();
							tag.setTag(tagArray.getJSONObject(i).getString("tag"));
							tag.setName(tagArray.getJSONObject(i).getString("name"));
							// A tag is enabled only when its "default" is "yes", ignoring case.
							tag.setEnable(tagArray.getJSONObject(i).getString("default")!=null && tagArray.getJSONObject(i).getString("default").equalsIgnoreCase("yes"));
							tags.add(tag);
						}
					}
					config.setPushTags(tags);
				} catch (Exception e) {
					Log.e("config", "Exception in config");
				}

			}

			// loginIntro is not put into the Configuration; it is saved into Preferences as a side
			// effect, copying only the fields present.
			if (confObj!=null && confObj.has("loginIntro")){
				JSONObject loginIntroObj = confObj.getJSONObject("loginIntro");
				LoginIntro loginIntro = new LoginIntro();
				if (loginIntroObj.has("buttonText"))
					loginIntro.setButtonText(loginIntroObj.getString("buttonText"));
				if (loginIntroObj.has("skipButtonText"))
					loginIntro.setSkipButtonText(loginIntroObj.getString("skipButtonText"));
				if (loginIntroObj.has("text"))
					loginIntro.setText(loginIntroObj.getString("text"));
				if (loginIntroObj.has("title"))
					loginIntro.setTitle(loginIntroObj.getString("title"));
				if (loginIntroObj.has("enabled"))
					loginIntro.setEnabled(loginIntroObj.getString("enabled"));
				// The BI action objects are only read after BI_data parses, and a failure reading
				// them still keeps BI_data.
				if (loginIntroObj.has("BI_data")){
					try {
						JSONObject bidataObj = loginIntroObj.getJSONObject("BI_data");
						BiData biData = new BiData();
						biData.setBidataJson(bidataObj.toString());
						try {
							if (loginIntroObj.has("BI_action_1")){
								JSONObject bidataaction1 = loginIntroObj.getJSONObject("BI_action_1");
								biData.setBidataAction1Json(bidataaction1.toString());
							}
							if (loginIntroObj.has("BI_action_2")){
								JSONObject bidataaction2 = loginIntroObj.getJSONObject("BI_action_2");
								biData.setBidataAction2Json(bidataaction2.toString());
							}
						} catch (Exception e) {
						}
						loginIntro.setBiData(biData);
					} catch (Exception e) {
					}

				}

				// The anonymous TypeToken subclass captures the LoginIntro type that
				// setObjectPreference is given for serializing it.
				Type objectType = new TypeToken<LoginIntro>(){}.getType();
				Preferences.getInstance().setObjectPreference("loginIntro", loginIntro, objectType);
			}

		}
		catch(Exception e)
		{
		}
		return config;

	}

	/**
	 * Fetches the named array from the URL and walks its items; always returns null.
	 *
	 * @param fieldName
	 * @param url
	 * @param objClassName
	 * @return
	 */
	public static List<Object> getFromArrayByClass(String url, String fieldName,
			String objClassName) {
		List<Object> objList = new ArrayList<Object>();
		JSONObject jObj;
		try {
			String jsonText = getJSONData(url);
			jObj = new JSONObject(jsonText);
			JSONArray jsonArray = jObj.getJSONArray(fieldName);
			for (int i = 0; i < jsonArray.length(); i++) {
				Class<?> objClass = Class.forName(objClassName);

				JSONObject jsonTemp = jsonArray.getJSONObject(i);
				Field[] fieldsArray = objClass.getFields();
				for (Field f : fieldsArray) {
				}
				Iterator<String> iterator = jsonTemp.keys();
				while (iterator.hasNext()) {
					jsonTemp.get(iterator.next());
				}
			}
		} catch (Exception e) {
		}
		return null;

	}

	//Get JSON text from URL
	public static String getJSONData(String jsonURL) throws Exception {

		// The connection is wrapped by the Firebase performance library, with a 13 second connect
		// and 10 second read timeout. Unlike the other methods, errors are thrown to the caller,
		// including the IOException getInputStream raises for HTTP error statuses.
		URL url = new URL(jsonURL);
		HttpURLConnection conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
		conn.setReadTimeout(1000 * 10);
		conn.setConnectTimeout(1000 * 13);
		conn.setRequestMethod("GET");
		conn.setDoInput(true);
		// Start the query
		conn.connect();

		InputStream stream = conn.getInputStream();
		String jsonText = StringUtil.convertStreamToString(stream);
		stream.close();
		return jsonText;

	}

	//Get value from JsonObject
	public static String getValueFromJson(String jsonText, String filed1, String filed2) {
		// With filed1 null, filed2 is read at the top level; otherwise it is read inside the
		// filed1 object, so {"a":{"b":"x"}} with ("a", "b") gives "x". Invalid JSON or a missing
		// key gives null.
		JSONObject jObj;
		String returnString = null;
		try {


			jObj = new JSONObject(jsonText);
			if(filed1 != null)
				returnString = jObj.getJSONObject(filed1).getString(filed2);
			else
				returnString = jObj.getString(filed2);

		} catch (Exception e) {
			return null;
		}
		return returnString;
	}


	public static HashMap<String,String> getMapFromJson(String jsonText, String filed1) {

		JSONObject jObj;
		// Only the first key the iterator yields inside the filed1 object is returned, stored
		// under the fixed keys "key" and "val"; an empty object gives an empty map, and a null
		// filed1 or any error gives null.
		HashMap<String,String> map = new HashMap<String,String>();
		try {			
			jObj = new JSONObject(jsonText);

			if(filed1 != null){
				JSONObject jObjNew = jObj.getJSONObject(filed1);

				Iterator<?> keysItr = jObjNew.keys();
				if(keysItr.hasNext()) {
					String key = (String) keysItr.next();
					map.put("key", key);
					String value = jObjNew.getString(key);
					map.put("val", value);
				}
			}
			else
				return null;
		} catch (Exception e) {
			return null;
		}
		return map;
	}

	public static HashMap<String,String> getMapFromJson(String jsonText) {

		JSONObject jObj;
		// Copies every top-level key and value into the map; invalid JSON or any failed read gives
		// null rather than a partial map.
		HashMap<String,String> map = new HashMap<String,String>();
		try {


			jObj = new JSONObject(jsonText);

			Iterator<?> keysItr = jObj.keys();

			while(keysItr.hasNext()) {
				String key = (String) keysItr.next();
				String value = jObj.getString(key);
				map.put(key,value);
			}
		} catch (Exception e) {
			return null;
		}
		return map;
	}


	/**
	 * Only the first configuration element is checked, unlike getConfigurationFromJson, which
	 * searches for "config"; any missing level or non-numeric value gives 0.
	 */
	public static int getMaavaronValue(String jsonText) {

		JSONObject jObj;
		try {
			jObj = new JSONObject(jsonText);
			String maavaron=jObj.getJSONArray("configuration").getJSONObject(0).getJSONObject("config").getJSONObject("version").getString("maavaron");

			return Integer.parseInt(maavaron);
		} catch (Exception e) {
			return 0;
		}

	}

	public static ArrayList<Image> getImagesArray(JSONObject jsonObject) {
		// A non-numeric index becomes -1, but any missing field throws JSONException and the whole
		// result becomes null.
		ArrayList<Image> images=new ArrayList<Image>();
		try {
			JSONArray imagesArrayJsonArray = jsonObject.getJSONArray("items");

			for (int i = 0; i < imagesArrayJsonArray.length(); i++) {
				Image image=new Image();
				try {
					image.setIndex(Integer.parseInt(imagesArrayJsonArray.getJSONObject(i).getString("index")));
				} catch (NumberFormatException e) {
					image.setIndex(-1);
				}
				image.setAltText(imagesArrayJsonArray.getJSONObject(i).getString("altText"));
				image.setCaption(imagesArrayJsonArray.getJSONObject(i).getString("caption"));
				image.setCredit(imagesArrayJsonArray.getJSONObject(i).getString("credit"));
				image.setPath(imagesArrayJsonArray.getJSONObject(i).getString("imageUrl"));
				images.add(image);
			}

		} catch (JSONException e) {
			return null;
		}
		return images;
	}

	public static ArrayList<Index> getIndexArray(Resources res, String url) {
		// The three named groups are collected by key whatever their order in the feed, then read
		// in the fixed order Israel, US, currencies. A fetch or parse failure gives null.
		ArrayList<Index> indexArray = new ArrayList<Index>();
		try {

			String jsonText = getJSONData(url);
			JSONObject jObj = new JSONObject(jsonText);

			ArrayList<JSONObject> jObjectsToUpdate = new ArrayList<JSONObject>();
			Iterator<?> jObjIter = jObj.keys();


			JSONObject israelIndularray = null;
			JSONObject forexCurrency = null;
			JSONObject usIndularray = null;

			while (jObjIter.hasNext()) {

				String name = (String)jObjIter.next();
				if((jObj.get(name) instanceof JSONObject)){
					if(name.equalsIgnoreCase(res.getString(R.string.finance_ticker_index_israel))){
						israelIndularray = (JSONObject) jObj.get(name);
					}else if(name.equalsIgnoreCase(res.getString(R.string.finance_ticker_index_us))){
						usIndularray = (JSONObject) jObj.get(name);
					}else if(name.equalsIgnoreCase(res.getString(R.string.finance_ticker_index_currencies))){
						forexCurrency = (JSONObject) jObj.get(name);
					}
				}

			}

			// Adding at positions 0, 1 and 2 of an empty list is plain appending; a group absent
			// from the feed stays null here and its pass below throws and is skipped.
			jObjectsToUpdate.add(0, israelIndularray);
			jObjectsToUpdate.add(1, usIndularray);
			jObjectsToUpdate.add(2, forexCurrency);

			for(int j = 0 ; j < jObjectsToUpdate.size(); j++){
				try {
					JSONArray temp = jObjectsToUpdate.get(j).getJSONArray("DataSource");

					// Row columns 1, 3 and 4 are name, rate and percent change; a non-numeric
					// change throws and drops the remaining rows of that group only.
					for (int i = 0; i < temp.length(); i++) {
						Index index=new Index();
						index.setName(temp.getJSONArray(i).getString(1));
						index.setRate(temp.getJSONArray(i).getString(3));
						index.setPctChgStr(temp.getJSONArray(i).getString(4));
						index.setPctChange(Double.parseDouble(temp.getJSONArray(i).getString(4)));
						indexArray.add(index);
					}

				} catch (Exception e) {
				}
			}

		} catch (Exception e) {
			return null;
		}
		return indexArray;
	}

	/**
	 * Each top-level object value becomes one IndexSection, in the order keys() yields. The stock
	 * up, down and active sections use columns 0, 1 and 2, the others 1, 3 and 4. A failure stops
	 * the scan and returns the sections finished so far, never null.
	 */
	@SuppressWarnings("unchecked")
	public static ArrayList<IndexSection> getIndexesSections(Resources res,	String url) {
		JSONObject jObj;

		ArrayList<IndexSection> indexesSectionsArray = new ArrayList<IndexSection>();
		try {

			String jsonText = getJSONData(url);
			jObj = new JSONObject(jsonText);
			Iterator<String> iterJsonKeys = jObj.keys();

			while (iterJsonKeys.hasNext()) {
				String currJsonKey = iterJsonKeys.next();
				if(jObj.get(currJsonKey) instanceof JSONObject){

					IndexSection temp =  new IndexSection();
					temp.setName(translateIndexSectionName(res, currJsonKey));
					JSONArray jsonArray = ((JSONObject) jObj.get(currJsonKey)).getJSONArray("DataSource");
					for (int i = 0; i < jsonArray.length(); i++) {
						Index index=new Index();
						if(currJsonKey != null && (currJsonKey.equalsIgnoreCase(res.getString(R.string.finance_stock_up_eng)) || currJsonKey.equalsIgnoreCase(res.getString(R.string.finance_stock_down_eng)) || currJsonKey.equalsIgnoreCase(res.getString(R.string.finance_stock_active_eng)))){
							index.setName(jsonArray.getJSONArray(i).getString(0));
							index.setRate(jsonArray.getJSONArray(i).getString(1));
							index.setPctChgStr(jsonArray.getJSONArray(i).getString(2));
							index.setPctChange(Double.parseDouble(jsonArray.getJSONArray(i).getString(2)));
						}else{
							index.setName(jsonArray.getJSONArray(i).getString(1));
							index.setRate(jsonArray.getJSONArray(i).getString(3));
							index.setPctChgStr(jsonArray.getJSONArray(i).getString(4));
							index.setPctChange(Double.parseDouble(jsonArray.getJSONArray(i).getString(4)));
						}
						temp.addIndex(index);
					}
					indexesSectionsArray.add(temp);
				}
			}
		} catch (Exception e) {
		}
		return indexesSectionsArray;
	}


	/**
	 * Keys matching none of the six resources give null, so an IndexSection name can be null.
	 */
	private static String translateIndexSectionName(Resources res, String engString) {
		String hebrewString = null;
		if(engString == null)
			return null;
		try{
			if(engString.equalsIgnoreCase(res.getString(R.string.finance_index_ta_eng)))
				hebrewString = res.getString(R.string.finance_index_ta);
			else if(engString.equalsIgnoreCase(res.getString(R.string.finance_index_ws_eng)))
				hebrewString = res.getString(R.string.finance_index_ws);
			else if(engString.equalsIgnoreCase(res.getString(R.string.finance_index_exc_eng)))
				hebrewString = res.getString(R.string.finance_index_exc);
			else if(engString.equalsIgnoreCase(res.getString(R.string.finance_stock_up_eng)))
				hebrewString = res.getString(R.string.finance_stock_up);
			else if(engString.equalsIgnoreCase(res.getString(R.string.finance_stock_down_eng)))
				hebrewString = res.getString(R.string.finance_stock_down);
			else if(engString.equalsIgnoreCase(res.getString(R.string.finance_stock_active_eng)))
				hebrewString = res.getString(R.string.finance_stock_active);

		}catch(Exception e){
		}

		return hebrewString;
	}

	/**
	 * Values are cast to String, so a non-string entry makes the result null; duplicate products
	 * collapse into one.
	 */
	public static HashSet<String> getProductsArray(String jsonText) {


		JSONObject jObj;
		HashSet<String> map = new HashSet<String>();
		try {


			jObj = new JSONObject(jsonText);

			JSONArray jsonProductArray = jObj.getJSONArray("products");
			for (int i = 0; i < jsonProductArray.length(); i++) {

				map.add((String) jsonProductArray.get(i));				

			}
		} catch (Exception e) {
			return null;
		}
		return map;
	}

	/**
	 * A missing array or non-string entry gives null, while an empty array gives an empty list.
	 */
	public static ArrayList<String> getIdsList(JSONObject jObj, String jsonFiledName) {
		ArrayList<String> listIds=new ArrayList<String>();
		try {

			JSONArray jsonlistIdsArray = jObj.getJSONArray(jsonFiledName);

			for (int i = 0; i < jsonlistIdsArray.length(); i++) {

				listIds.add((String) jsonlistIdsArray.get(i));

			}

		} catch (Exception e) {
			return null;
		}
		return listIds;
	}

	/**
	 * Flattens an object, not an array: the filed1 object when given, else the top level. Unlike
	 * getMapFromJson with a field, it returns every key, and on any error it returns null.
	 */
	public static HashMap<String,String> getMapFromJsonArray(String jsonText, String filed1) {

		JSONObject jObj;
		HashMap<String,String> map = new HashMap<String,String>();
		try {


			jObj = new JSONObject(jsonText);

			if(filed1 != null)
				jObj = jObj.getJSONObject(filed1);

			Iterator<?> keysItr = jObj.keys();

			while(keysItr.hasNext()) {
				String key = (String) keysItr.next();
				String value = jObj.getString(key);
				map.put(key,value);
			}
		} catch (Exception e) {
			return null;
		}
		return map;
	}


}
