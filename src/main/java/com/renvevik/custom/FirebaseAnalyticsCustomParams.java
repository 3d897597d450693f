/*
 * String names for custom Firebase Analytics parameters and one event, grouped in nested holder
 * classes whose protected constructors allow instances only in this package or in subclasses.
 */
package com.renvevik.custom;

public class FirebaseAnalyticsCustomParams {

    public static class Param {

        protected Param(){
        }

        public static String screen_name = "screen_name";
        public static String user_type = "user_type";
        public static String article_url = "article_url";
        public static String section_name = "section_name";
        public static String section_url = "section_url";
        public static String section_referral= "section_referral";

    }

    public static class Event {

        protected Event(){
        }

        public static String  view_screen = "view_screen";
    }

}
