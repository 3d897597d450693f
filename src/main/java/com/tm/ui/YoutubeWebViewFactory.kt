/*
 * Builds a WebView that shows an embedded video player sized to the given width and height. invoke
 * fills an HTML template with the width, height and video id, then loads it as page data with
 * JavaScript turned on. It also installs a client that sends https navigations to an outside
 * activity instead of loading them. Each call makes a new WebView, and the class keeps only its
 * three constructor values.
 */
package com.tm.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Builds a WebView that plays the given YouTube video through the IFrame Player API;
 * https links navigated to inside it are opened outside the app.
 */
internal class YoutubeWebViewFactory(
    private val width: Float,
    private val height: Float,
    private val youtubeUri: String,
) : (Context) -> WebView {

    /**
     * Nothing is cached, so every call returns a separate WebView with its own page load.
     */
    override fun invoke(context: Context): WebView {

        // The Float values are written into the page as their Kotlin text, so 320f appears as
        // 320.0 in both the CSS and the player options.
        val w = width
        val h = height
        // This value is placed as is inside the script's videoId string, so it is read as a video
        // id.
        val uri = youtubeUri

        // The script adds the API script before the first script tag. When that script is ready it
        // calls onYouTubeIframeAPIReady, which replaces the player div with an iframe. onReady
        // then mutes the player before starting playback.
        val html = """
                    <html>
                      <style>
                        body {
                          margin: 0;
                        }
                        .iframe-container {
                          position: relative;
                          width: $w;
                          height: $h;
                        }
                        .iframe-container iframe {
                          position: absolute;
                          top: 0;
                          left: 0;
                          width: 100%;
                          height: 100%;
                        }
                      </style>
                      <body>
                        <!-- 1. The <iframe> (video player) will replace this <div> tag. -->
                        <div class="iframe-container">
                          <div id="player"></div>
                        </div>
                        <script>
                          // 2. This code loads the IFrame Player API code asynchronously.
                          var tag = document.createElement("script");

                          tag.src = "https://www.youtube.com/iframe_api";
                          var firstScriptTag = document.getElementsByTagName("script")[0];
                          firstScriptTag.parentNode.insertBefore(tag, firstScriptTag);

                          // 3. This function creates an <iframe> (and YouTube player)
                          //    after the API code downloads.
                          var player;
                          function onYouTubeIframeAPIReady() {
                            player = new YT.Player("player", {
                              height: "$h",
                              width: "$w",
                              videoId: "$uri",
                              playerVars: { autoplay: 1, playsinline: 1, fs: 0 },
                              events: {
                                onReady: onPlayerReady,
                              },
                            });
                          }

                          // 4. The API will call this function when the video player is ready.
                          function onPlayerReady(event) {
                            event.target.mute();
                            event.target.playVideo();
                          }
                        </script>
                      </body>
                    </html>
                """

        return WebView(context).apply {
            webViewClient = object: WebViewClient() {
                // Returning true stops the WebView from loading the URL itself, and false lets it
                // load inside the view.
                override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                    // Only https URLs leave the view. http, other schemes and a null url all take
                    // the false branch.
                    return if(url?.startsWith("https://") == true) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        // The boolean extra is true on every intent, and the receiving activity
                        // decides whether to read it.
                        intent.putExtra("force_fullscreen", true)
                        view.context.startActivity(intent)
                        true
                    } else {
                        false
                    }
                }
            }
            webChromeClient = WebChromeClient()
            // The player script and the API loader are JavaScript, so without this the page would
            // only show the empty div.
            settings.javaScriptEnabled = true
            loadData(html, "text/html", "utf-8")
            // toInt truncates, so a width of 320.7 gives a minimum of 320 pixels.
            minimumWidth = w.toInt()
            minimumHeight = h.toInt()
        }

    }

}
