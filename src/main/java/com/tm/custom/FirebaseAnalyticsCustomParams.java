/*
 * Holds the string names of custom Firebase Analytics parameters and events in two nested classes.
 * Each constant's value equals its field name, so callers pass, for example, Param.article_id to
 * get the key "article_id".
 */
package com.tm.custom;

/**
 * Firebase analytics custom params and events.
 */

public class FirebaseAnalyticsCustomParams {

    /**
     * Custom parameters.
     */
    public static class Param {

        /**
         * The protected constructor keeps the holder from being instantiated outside this package
         * or a subclass; all of its members are static.
         */
        protected Param() {
        }

        public static String user_type = "user_type";
        public static String article_state = "article_state";
        public static String section_url = "section_url";
        public static String section_referral = "section_referral";
        public static String section_name = "section_name";
        public static String screen_name = "screen_name";
        public static String article_url = "article_url";
        public static String article_type = "article_type";
        public static String article_referral = "article_referral";
        public static String article_id = "article_id";
        public static String article_title = "article_title";

    }

    /**
     * Custom events.
     */
    public static class Event {

        protected Event() {
        }

        public static String view_article = "view_article";
        public static String view_section = "view_section";
        public static String view_screen = "view_screen";

    }
}
