/*
 * Turns a page JSON object into a MainPageData through a custom Gson deserializer that reads three
 * optional top-level arrays. Entries of "configuration" fill config, loginIntro, swipe items and
 * the extra buttons; the first element of "header" gives the navigation items; "main" gives the
 * article lists. Any field whose key is absent stays null. Only configuration entries are guarded
 * by a try/catch, so a malformed "header" or "main" makes the exception leave deserialize.
 */
package com.renvevik.objects

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.io.Serializable
import java.lang.reflect.Type

class MainPageData(
    var config: Config? = null,
    var swipeItems: ArrayList<NavigationItem>? = null,
    var navigationItems: ArrayList<NavigationItem>? = null,
    var leftExtraButton: Link? = null,
    var rightExtraButton: Link? = null,
    var farLeftExtraButton: Link? = null,
    var farRightExtraButton: Link? = null,
    var articlesListsList: ArrayList<ArticlesList>? = null,
    var loginIntro: LoginIntro? = null
) : Serializable {

    /**
     * Being the companion object, the deserializer can be passed as
     * MainPageData.MainPageDataDeserializer when registering a type adapter.
     */
    companion object MainPageDataDeserializer : JsonDeserializer<MainPageData> {

        override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): MainPageData {
            val mainPageData = MainPageData()
            val jsonObject = json.asJsonObject

            // Each element of the array is handled by the first of "config", "swipe" or
            // "extraButtons" it contains, so one element with several of these keys feeds only the
            // first of them.
            if (jsonObject.has("configuration")) {

                val it: Iterator<*> = jsonObject["configuration"].asJsonArray.iterator()
                while (it.hasNext()) {
                    val configJsonData = it.next() as JsonElement

                    // Any exception in one entry ends only that entry, and fields already set by
                    // it or by earlier entries stay set.
                    try {
                        if (configJsonData.asJsonObject.has("config")) {
                            // Config is read from the "version" object nested inside "config", not
                            // from "config" itself, and is assigned before loginIntro is touched.
                            var jsonElement: JsonElement? = configJsonData.asJsonObject["config"].asJsonObject["version"]
                            mainPageData.config = Gson().fromJson(jsonElement, Config::class.java)

                            jsonElement = configJsonData.asJsonObject["config"].asJsonObject["loginIntro"]
                            mainPageData.loginIntro = Gson().fromJson(jsonElement, LoginIntro::class.java)

                            // BI_data and BI_action_1 are kept as raw JSON strings, and
                            // BI_action_1 is only looked at when BI_data is present.
                            if (jsonElement.asJsonObject.has("BI_data") && mainPageData.loginIntro != null) {
                                mainPageData.loginIntro!!.biData = BiData()
                                mainPageData.loginIntro!!.biData!!.bidataJson = jsonElement.asJsonObject["BI_data"].asJsonObject.toString()
                                if (jsonElement.asJsonObject.has("BI_action_1")) {
                                    mainPageData.loginIntro!!.biData!!.bidataAction1Json = jsonElement.asJsonObject["BI_action_1"].asJsonObject.toString()
                                }
                            }
                        } else if (configJsonData.asJsonObject.has("swipe")) {
                            val jsonElement: JsonElement = configJsonData.asJsonObject["swipe"].asJsonArray
                            // The whole swipe array replaces swipeItems, so a later "swipe" entry
                            // overwrites an earlier one.
                            mainPageData.swipeItems = Gson().fromJson(jsonElement, object : TypeToken<ArrayList<NavigationItem?>?>() {}.type)
                        } else if (configJsonData.asJsonObject.has("extraButtons")) {
                            // Each element may set any of the four button positions, and a
                            // position set again by a later element is overwritten.
                            val jsonElement2: JsonArray = configJsonData.asJsonObject["extraButtons"].asJsonArray
                            val it2: Iterator<*> = jsonElement2.iterator()
                            while (it2.hasNext()) {
                                val jsonElement3 = it2.next() as JsonElement
                                // Elements that are not JSON objects are skipped without error.
                                if (jsonElement3 is JsonObject) {
                                    if (jsonElement3.has("left")) {
                                        mainPageData.leftExtraButton = Gson().fromJson(
                                            jsonElement3["left"],
                                            Link::class.java
                                        )
                                    }
                                    if (jsonElement3.has("right")) {
                                        mainPageData.rightExtraButton = Gson().fromJson(
                                            jsonElement3["right"],
                                            Link::class.java
                                        )
                                    }
                                    if (jsonElement3.has("farLeft")) {
                                        mainPageData.farLeftExtraButton = Gson().fromJson(
                                            jsonElement3["farLeft"],
                                            Link::class.java
                                        )
                                    }
                                    if (jsonElement3.has("farRight")) {
                                        mainPageData.farRightExtraButton = Gson().fromJson(
                                            jsonElement3["farRight"],
                                            Link::class.java
                                        )
                                    }
                                }
                            }
                        }
                    } catch (ignored: Exception) {
                    }
                }
            }

            if (jsonObject.has("header")) {
                val headerElement = jsonObject["header"].asJsonArray
                // The size check keeps an empty header array from being indexed, and only element
                // 0 is ever read; for example, with two header objects, navigation in the second
                // is ignored.
                if (headerElement.size() > 0 && headerElement[0].isJsonObject && headerElement[0].asJsonObject.has("navigation")) {
                    mainPageData.navigationItems = Gson().fromJson(
                        headerElement[0].asJsonObject["navigation"].asJsonArray,
                        object : TypeToken<ArrayList<NavigationItem?>?>() {}.type
                    )
                }
            }

            if (jsonObject.has("main")) {
                mainPageData.articlesListsList = Gson().fromJson<ArrayList<ArticlesList>>(
                    jsonObject["main"].asJsonArray,
                    object : TypeToken<ArrayList<ArticlesList?>?>() {}.type
                )
            }

            return mainPageData
        }
    }
}
