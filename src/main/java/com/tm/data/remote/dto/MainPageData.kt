/*
 * Turns a main-page JSON object into a MainPageData through the Gson deserializer held in the
 * companion object. The deserializer reads up to three top-level arrays. Elements of
 * "configuration" supply the config, login intro, swipe items and extra buttons, the first
 * "header" element supplies the navigation items, and "main" supplies the article lists. Each
 * configuration element is parsed inside its own try block, so a malformed element is skipped
 * while the others still apply, but errors in header or main reach the caller. Sections that are
 * absent leave their fields null.
 */
package com.tm.data.remote.dto

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.tm.objects.ArticlesList
import com.tm.objects.BiData
import com.tm.objects.Link
import com.tm.objects.NavigationItem
import java.io.Serializable
import java.lang.reflect.Type
import kotlin.jvm.Throws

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
     * As the companion itself, MainPageDataDeserializer is the object handed to Gson wherever a
     * JsonDeserializer for MainPageData is needed; it creates a fresh Gson for every nested
     * conversion.
     */
    companion object MainPageDataDeserializer : JsonDeserializer<MainPageData?> {
        /**
         * Gson invokes this call-back method during deserialization.
         *
         * @param json The Json data being deserialized.
         * @param typeOfT The type of the Object to deserialize to.
         * @return A deserialized object of the specified type typeOfT which is a subclass of T.
         * @throws JsonParseException if the parsing fails.
         */
        @Throws(JsonParseException::class)
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): MainPageData {
            val mainData = MainPageData()

            // Throws if the root is not a JSON object; only the configuration loop below catches
            // exceptions.
            val jsonObject = json.asJsonObject
            if (jsonObject.has("configuration")) {
                val configurationData = jsonObject["configuration"].asJsonArray
                for (element in configurationData) {
                    try {
                        // Keys are checked in the order config, swipe, extraButtons, so an element
                        // carrying several of them feeds only the first.
                        if (element.asJsonObject.has("config")) {
                            // Config is mapped from the nested "version" object, not from "config"
                            // itself.
                            val configJsonData = element.asJsonObject["config"].asJsonObject["version"]
                            mainData.config = Gson().fromJson(configJsonData, Config::class.java)

                            val loginIntroJsonData = element.asJsonObject["config"].asJsonObject["loginIntro"]
                            mainData.loginIntro = Gson().fromJson(loginIntroJsonData, LoginIntro::class.java)
                            // Any exception from here on lands in the catch below, and config,
                            // already assigned, stays set.
                            val loginIntroJsonDataObject = loginIntroJsonData.asJsonObject
                            if (loginIntroJsonDataObject.has("BI_data") && mainData.loginIntro != null) {
                                mainData.loginIntro!!.biData = BiData()
                                // BI data is kept as the raw JSON text of the object, and a new
                                // BiData replaces whatever Gson mapped; BI_action_1 is read only
                                // when BI_data is present.
                                mainData.loginIntro!!.biData!!.bidataJson = loginIntroJsonDataObject["BI_data"].asJsonObject.toString()
                                if (loginIntroJsonDataObject.has("BI_action_1")) {
                                    mainData.loginIntro!!.biData!!.bidataAction1Json = loginIntroJsonDataObject["BI_action_1"].asJsonObject.toString()
                                }
                            }
                        } else if (element.asJsonObject.has("swipe")) {
                            val swipeDatajsonData = element.asJsonObject["swipe"].asJsonArray
                            // The anonymous TypeToken subclass keeps the generic element type at
                            // runtime, so Gson builds NavigationItem objects rather than maps.
                            val listType = object : TypeToken<ArrayList<NavigationItem>>() {}.type
                            mainData.swipeItems = Gson().fromJson(swipeDatajsonData, listType)
                        } else if (element.asJsonObject.has("extraButtons")) {
                            val buttonsAsArray = element.asJsonObject["extraButtons"].asJsonArray
                            for (singleBtnElement in buttonsAsArray) {
                                // Non-object entries are skipped; one entry may set several
                                // buttons, and a later entry overwrites an earlier one for the
                                // same position.
                                if (singleBtnElement is JsonObject) {
                                    if (singleBtnElement.has("left")) {
                                        mainData.leftExtraButton = Gson().fromJson(singleBtnElement["left"], Link::class.java)
                                    }
                                    if (singleBtnElement.has("right")) {
                                        mainData.rightExtraButton = Gson().fromJson(singleBtnElement["right"], Link::class.java)
                                    }
                                    if (singleBtnElement.has("farLeft")) {
                                        mainData.farLeftExtraButton = Gson().fromJson(singleBtnElement["farLeft"], Link::class.java)
                                    }
                                    if (singleBtnElement.has("farRight")) {
                                        mainData.farRightExtraButton = Gson().fromJson(singleBtnElement["farRight"], Link::class.java)
                                    }
                                }
                            }
                        }
                    } catch (ignored: Exception) {}
                }
            }
            if (jsonObject.has("header")) {
                val headerData = jsonObject["header"].asJsonArray
                // Only the first header element is read, and only if it is an object with a
                // navigation key; a non-array header throws to the caller.
                if (headerData.size() > 0 && headerData[0].isJsonObject && headerData[0].asJsonObject.has("navigation")) {
                    val headerJsonData = headerData[0].asJsonObject["navigation"].asJsonArray
                    val listType = object : TypeToken<ArrayList<NavigationItem>>() {}.type
                    mainData.navigationItems = Gson().fromJson(headerJsonData, listType)
                }
            }
            if (jsonObject.has("main")) {
                // The whole main array is mapped as a list of ArticlesList, and a failure here is
                // not caught.
                val mainJsonData = jsonObject["main"].asJsonArray
                val listType = object : TypeToken<ArrayList<ArticlesList>>() {}.type
                mainData.articlesListsList = Gson().fromJson(mainJsonData, listType)
            }
            return mainData
        }
    }
}
