/*
 * Fetches JSON over HTTP and flattens it into string maps, string lists and Image objects.
 * getFromJson downloads with getJSONData, then merges the objects of each named array into one map
 * per array name. The other parsers work on JSON already in hand. Most of them return null on any
 * parse error, while getFromJson returns whatever it built before the failure.
 */
package com.renvevik.util;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.renvevik.objects.Image;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONParserUtil {

	/**
	 * Every object in one array writes into the same map, so a later key replaces an earlier one:
	 * [{"a":"1"},{"a":"2"}] gives a=2. A missing array or a non-string value jumps to the catch,
	 * which keeps earlier arrays and skips the rest.
	 */
	public static Map<String, Map<String, String>> getFromJson(final String url, final List<String> arraysNames) {
		Map<String, Map<String, String>> keyValueMapByArrName = new HashMap<>();
		try {
			String json = getJSONData(url);
			JSONObject jsonObj = new JSONObject(json);
			for(String arrName: arraysNames) {
				JSONArray array = jsonObj.getJSONArray(arrName);
				Map<String, String> keyVal =  new HashMap<>();
				for (int i = 0; i < array.length(); i++) {
					JSONObject arrObj = array.getJSONObject(i);
					Iterator<String> keys = arrObj.keys();
					while (keys.hasNext()) {
						String key = keys.next();
						String value = (String) arrObj.get(key);
						keyVal.put(key, value);
					}
				}
				keyValueMapByArrName.put(arrName, keyVal);
			}
		} catch (Exception e) {
		}
		return keyValueMapByArrName;
	}

	/**
	 * Sends a GET with a 10 s read and 13 s connect timeout, traced by Firebase Performance. On
	 * 301, 302 or 303 the Location URL is opened once with default settings. Any other non-200
	 * code reaches getInputStream, which throws to the caller.
	 */
	public static String getJSONData(String url) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
		connection.setReadTimeout(10000);
		connection.setConnectTimeout(13000);
		connection.setInstanceFollowRedirects(true);
		connection.setRequestMethod("GET");
		connection.setDoInput(true);
		// This static setter changes the default for every HttpURLConnection created afterwards in
		// the process, not just this one.
		HttpURLConnection.setFollowRedirects(true);
		int responseCode = connection.getResponseCode();
		if (responseCode != HttpURLConnection.HTTP_OK) {
			if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP
					|| responseCode == HttpURLConnection.HTTP_MOVED_PERM
					|| responseCode == HttpURLConnection.HTTP_SEE_OTHER) {
				String newUrl = connection.getHeaderField("Location");
				connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(newUrl).openConnection());
			}
		}
		InputStream input = connection.getInputStream();
		String data = StringUtil.convertStreamToString(input);
		input.close();
		return data;
	}

	/**
	 * Reads key_2 at the top level, or inside the object under key_1 when key_1 is given. A
	 * missing key or bad JSON gives null.
	 */
	public static String getValueFromJson(String jsonObj, String key_1, String key_2) {
		String value = null;
		try {
			JSONObject json = new JSONObject(jsonObj);
			if (key_1 != null) {
				value = json.getJSONObject(key_1).getString(key_2);
			} else {
				value = json.getString(key_2);
			}
		} catch (Exception e) {
			return null;
		}
		return value;
	}
	
	/**
	 * Keeps only the first entry the iterator yields, stored under the fixed keys "key" and "val".
	 * With key_1 "a", {"a":{"x":"1","y":"2"}} gives key=x, val=1 if x comes first. An empty object
	 * gives an empty map.
	 */
	public static HashMap<String, String> getMapFromJson(String jsonObj, String key_1) {

		HashMap<String, String> map = new HashMap<>();

		try {
			JSONObject json = new JSONObject(jsonObj);
			if (key_1 != null) {
				Iterator<String> keys = json.getJSONObject(key_1).keys();
				if (keys.hasNext()) {
					String key = keys.next();
					String value = json.getJSONObject(key_1).getString(key);
					map.put("key", key);
					map.put("val", value);
				}
			} else {
				Iterator<?> keys = json.keys();
				if (keys.hasNext()) {
					String key = (String) keys.next();
					String value = json.getString(key);
					map.put("key", key);
					map.put("val", value);
				}
			}
		} catch (Exception e) {
			return null;
		}
		return map;
	}
	
	/**
	 * Copies every entry of the object under key_1, or of the top-level object when key_1 is null,
	 * into the map under its own key. Any lookup failure discards the partial map and returns
	 * null.
	 */
	public static HashMap<String, String> getMapFromJsonArray(String jsonObj, String key_1) {
		
		HashMap<String, String> map = new HashMap<>();
		
		try {
			String key = null;
			String value = null;
			JSONObject json = new JSONObject(jsonObj);
			if (key_1 != null) {
				Iterator<?> keys = json.getJSONObject(key_1).keys();
				while (keys.hasNext()) {
					key = (String) keys.next();
					value = json.getJSONObject(key_1).getString(key);
					map.put(key, value);
				}
			} else {
				Iterator<?> keys = json.keys();
				while (keys.hasNext()) {
					key = (String) keys.next();
					value = json.getString(key);
					map.put(key, value);
				}
			}
		} catch (Exception e) {
			return null;
		}
		return map;
	}
	
	public static HashMap<String, String> getMapFromJson(String jsonObj) {
		
		HashMap<String, String> map = new HashMap<>();
		
		try {
			JSONObject json = new JSONObject(jsonObj);
			Iterator<?> keys = json.keys();
			while (keys.hasNext()) {
				String key = (String) keys.next();
				String value = json.getString(key);
				map.put(key, value);
			}
		} catch (Exception e) {
			return null;
		}
		return map;
	}

	/**
	 * Each item needs altText, caption, credit and imageUrl, and one missing field makes the whole
	 * result null. A non-numeric index becomes -1, but a missing index is a JSONException and also
	 * gives null.
	 */
	public static ArrayList<Image> getImagesArray(JSONObject json) {
		ArrayList<Image> imagesList = new ArrayList<>();
		JSONArray items;
		try {
			items = json.getJSONArray("items");
			for (int i = 0; i < items.length(); i++) {
				Image image = new Image();
				try {
					image.setIndex(Integer.parseInt(items.getJSONObject(i).getString("index")));
				} catch (NumberFormatException e) {
					image.setIndex(-1);
				}
				image.setAltText(items.getJSONObject(i).getString("altText"));
				image.setCaption(items.getJSONObject(i).getString("caption"));
				image.setCredit(items.getJSONObject(i).getString("credit"));
				image.setPath(items.getJSONObject(i).getString("imageUrl"));
				imagesList.add(image);
			}
		} catch (JSONException e) {
			return null;
		}
		return imagesList;
	}

	/**
	 * Elements must be strings: a number fails the cast, and like a missing array it makes the
	 * method return null.
	 */
	public static ArrayList<String> getIdsList(JSONObject json, String arrayName) {
		ArrayList<String> idsList = new ArrayList<>();
		try {
			JSONArray jsonArray = json.getJSONArray(arrayName);
			for(int i = 0; i < jsonArray.length(); i++) {
				idsList.add((String) jsonArray.get(i));
			}
		} catch (Exception e) {
			return null;
		}
		return idsList;
	}

}
