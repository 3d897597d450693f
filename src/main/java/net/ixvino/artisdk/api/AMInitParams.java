/*
 * Wraps the JSON object of init parameters together with the view the SDK targets. The constructor
 * copies "siteKey" into the SiteKeyStore singleton. The getters read the publisher ID, video ID
 * and video URL, and return an empty string on any failure. toJSONObject adds platform, uuid and
 * location to that same JSONObject and returns it, so the caller's object is changed in place.
 */
package net.ixvino.artisdk.api;

import android.view.View;

import java.net.URLDecoder;

import net.ixvino.artisdk.impl.config.SiteKeyStore;
import net.ixvino.artisdk.impl.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class AMInitParams {
  private static final String KEY_CATEGORY_TEST = "category";
  private static final String PLATFORM_TYPE = "HDK";
  private static final String KEY_PUBLISHER_ID = "publisherID";
  private static final String KEY_SITE_KEY = "siteKey";
  private static final String KEY_VIDEO_ID = "videoID";
  private static final String KEY_VIDEO_URL = "videoURL";


  private static final String TEST_SITE_KEY_DELLIMITER = "\\.";
  private static final String TEST_SITE_KEY_SUFFIX = "test";
  private static final String LOG_TAG = "HDK:: " + AMInitParams.class.getSimpleName();

  private String platform = PLATFORM_TYPE;
  private String uuid;
  /**
   * Stays 0.0 unless its setter is called, and toJSONObject writes it either way.
   */
  private double lat;
  private double lon;
  private View targetUIView;
  private JSONObject params;

  public AMInitParams(View view, JSONObject jsonObject) {
    targetUIView = view;
    params = jsonObject;
    try {
      // A missing siteKey raises JSONException, which is only logged. Construction still
      // completes, and the store keeps its previous key.
      SiteKeyStore.getInstance().setSiteKey(jsonObject.getString(KEY_SITE_KEY));
    } catch (JSONException e) {
      Logger.error(LOG_TAG, "", e);
    }
  }

  private void editInitParamsOfTest() {
  }

  public String getPublisherID() {
    String publisherID = "";
    try {
      publisherID = params.getString(KEY_PUBLISHER_ID);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return publisherID;
  }

  public View getTargetUIView() {
    return targetUIView;
  }

  public String getVideoID() {
    String id = "";
    try {
      id = params.getString(KEY_VIDEO_ID);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return id;
  }

  public String getVideoUrl() {
    String id = "";
    try {
      // Percent-decoding turns "a%20b" into "a b", and a "+" also becomes a space.
      id = URLDecoder.decode(params.getString(KEY_VIDEO_URL), "UTF-8");
    } catch (Exception e) {
      e.printStackTrace();
    }
    return id;
  }

  public void setLat(double lat) {
    this.lat = lat;
  }

  public void setLon(double lon) {
    this.lon = lon;
  }

  public void setUuid(String uuid) {
    this.uuid = uuid;
  }

  public JSONObject toJSONObject() {
    editInitParamsOfTest();
    try {
      params.put("platform", platform);
      // If setUuid was never called, uuid is null, and JSONObject.put with a null value removes
      // any existing "uuid" key.
      params.put("uuid", uuid);
      // put throws JSONException for NaN or an infinite value. The remaining puts are skipped, but
      // those already made stay in params.
      params.put("lat", lat);
      params.put("lon", lon);
    } catch (Exception e) {
      Logger.error(LOG_TAG, "", e);
    }
    return params;
  }
}
