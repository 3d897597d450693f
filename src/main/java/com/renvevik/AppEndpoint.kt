/*
 * Holds compile-time constants for the app's hosts, URLs, relative paths and mode keywords, all in
 * one companion object. Many values are built with string templates from BASE_DOMAIN, BASE_HOST,
 * BASE_URL and OTHER_BASE_HOST, so editing one of those shifts every value built on it. Some
 * entries are full absolute URLs, while others are paths starting with "/" that need a host in
 * front before they can be requested.
 */
package com.renvevik

class AppEndpoint {

    /**
     * Members are read as AppEndpoint.NAME with no instance, and const val values are inlined
     * where they are used, so a changed value only takes effect in code recompiled against it.
     */
    companion object {

        const val ALL_DOMAIN = "*.biznews.example"

        const val PRODUCT_ID = "273"

        const val SITE_INT = "10"

        const val APP_SENDER_ADDRESS = "Biznews"

        const val BASE_DOMAIN = "biznews.example"

        const val BASE_HOST = "www.$BASE_DOMAIN"

        const val PROMOTION_HOST = "promotion.dailypaper.example"

        const val SITE_URL = "https://$BASE_HOST"

        const val SITE_URL_HTTP = "SITE_URL_HTTP"

        const val OTHER_BASE_HOST = "www.dailypaper.example"

        const val FINANCE_DOMAIN = "finance.$BASE_DOMAIN"

        const val SEARCH_URL = "https://www.biznews.example/misc/biznewssmartphoneapp/searchresult"

        const val SEARCH_RESULTS_BI_URL = "https://www.biznews.example/search-results"

        const val READING_LIST_BI_URL = "https://www.biznews.example/reading-list"

        const val TERMS_URL = "https://www.biznews.example/misc/site-policy"

        const val BASE_URL = "https://$BASE_HOST"

        /**
         * Production and stage gateway bases differ only in host. The trailing slash lets relative
         * service paths be appended directly.
         */
        const val BASE_SERVICES_URL = "$BASE_URL/api-gateway/v1/"

        const val BASE_SERVICES_STAGE_URL = "https://react-stage.$BASE_DOMAIN/api-gateway/v1/"

        const val BASE_PURCHASE_URL = "$BASE_URL/api-gateway/v1/ms-purchase/"

        const val BASE_PURCHASE_STAGE_URL = "https://react-stage.$BASE_DOMAIN/api-gateway/v1/ms-purchase/"

        const val BASE_URL_STAGE = "https://cms-stg.dailypaper.example"

        /**
         * This refers to a constant declared further down, which Kotlin allows for const val. It
         * expands to "/srv/siteUser?action=getArticleIds", a relative path with no host.
         */
        const val READING_LIST_IDS_URL = "${AppEndpoint.READING_LIST_ACTION_URL}?action=getArticleIds"

        const val WORDLE_URL = "https://$OTHER_BASE_HOST/riddles/ty-page/dailypaper-wordle"

        const val TEST_URL = "$SITE_URL/apptest"

        const val HOMEPAGE_URL = "https://$OTHER_BASE_HOST/mobileApp/"

        const val HP_BOTTOM_MENU_LOCATION = 4

        const val IS_HOME_PAGE = "/?_app=true"

        /**
         * From here the paths carry no host. Those ending in "?_app=true" already have a query, so
         * further parameters must be joined with "&".
         */
        const val SECTION_PRE_URL = "/mobileApp/"

        const val MY_SECTION_URL_BI = "https://$OTHER_BASE_HOST/dailypaper-sheli?_app=true"
        const val MY_SECTION_URL = "https://$OTHER_BASE_HOST/dailypaper-for-me?_app=true"
        const val MY_SECTION_URL_TEST = "https://$OTHER_BASE_HOST/captain/test?_app=true"

        const val MY_SECTION_URL_NEW = "/dailypaper-sheli?_app=true"
        const val BREAKING_NEWS_URL = "/appbreakingnews?_app=true"
        const val BINGE_PAGE_URL = "/binge?_app=true"
        const val LAST_READ_BI_URL = "/last-read"
        const val READING_LIST_ACTION_URL = "/srv/siteUser"

        const val APP_NAME = "Biz News"

        const val WEB_CONTACT_US_URL = "https://$OTHER_BASE_HOST/misc/contact-us"

        const val WEB_PURCHASE_PAGE_URL =
            "https://promotions.dailypaper.example/promotions-page?article=true"
        const val PURCHASE_PAGE_MONTH =
            "https://promotions.dailypaper.example/promotions-page/price?offer=app-monthly&amp;article=true&amp;htm_source=android&amp;htm_medium=mid-page&amp;htm_campaign=android-native-subscription&amp;htm_content=monthly"
        const val PURCHASE_PAGE_YEAR =
            "https://promotions.dailypaper.example/promotions-page/price?offer=app-annual&amp;article=true&amp;htm_source=android&amp;htm_medium=mid-page&amp;htm_campaign=android-native-subscription&amp;htm_content=annual"

        const val WEB_PURCHASE_JSON_TEXT_URL =
            "https://www.dailypaper.example/json/cmlink/Obradex.Paywall.Super.Container?referrer=direct&amp;showArticleMode=false&amp;userType=anonymous&amp;useragent=mobile&amp;customReferrer=direct&amp;articleCount=6&amp;json=true&amp;multi=true"

        /**
         * Six plain keywords in three on/off pairs. Within each pair, the values differ only in
         * their "-on" or "-off" suffix.
         */
        const val TEST_MODE_ON_USER = "test-on"
        const val TEST_MODE_OFF_USER = "test-off"
        const val STAGE_MODE_ON_USER = "stage-on"
        const val STAGE_MODE_OFF_USER = "stage-off"
        const val DEBUG_MODE_ON_USER = "debug-on"
        const val DEBUG_MODE_OFF_USER = "debug-off"

        /**
         * The URL ends in "offer=" with no value, so appending an offer name completes the query.
         */
        const val WEB_INACTIVE_PAGE_URL = "https://promotions.dailypaper.example/promotions-page?offer="

        const val TWENTY_QUESTIONS_ARTICLE_PREFIX = "ty-article-20q"
    }
}
