/*
 * Full-screen image viewer that fetches a JSON record through NewSsoUtil, using the URL from the
 * launching intent, with the activity itself as the network listener. onSuccess stores the record
 * and passes it to loadImage. loadImage sets the image URL state that the GlideImage composable
 * reads, and onSuccess also fills the caption and credit states shown in the bottom overlay. A
 * separate Glide bitmap load keeps a copy that doShare inserts into MediaStore. The JSON is saved
 * across recreation so no second request is made, and every failure ends in a retry-or-exit dialog
 * whose retry repeats the request.
 */
package com.renvevik.activities

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.github.curioustechizen.android.apppause.AbstractAppPauseActivity
import com.obradex.R
import com.renvevik.interfaces.INetworkListener
import com.renvevik.ui.dpToSp
import com.renvevik.util.NewSsoUtil
import com.renvevik.util.StringUtil
import com.renvevik.util.Utils
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import org.json.JSONException
import org.json.JSONObject
import unnamed.mainFontFamily

/**
 * Implements INetworkListener so that the request started in getRemoteImage reports back through
 * onSuccess or onFail.
 */
class ImageActivity : AbstractAppPauseActivity(), INetworkListener {

    /**
     * Last successful response. It is written to the saved state, and loadImage treats null as an
     * error.
     */
    private var jsonObject: JSONObject? = null
    private var urlString: String? = null
    private var title: String? = null
    /**
     * Set only when the Glide bitmap load completes, so it stays null if the user shares before
     * that.
     */
    private var resourceBitmap: Bitmap? = null
    /**
     * Built on the first share and reused on later taps. It is reset to null when the MediaStore
     * insert fails, so the next tap rebuilds it.
     */
    private var sharingIntent: Intent? = null
    /**
     * Replaced from the intent extras only in getRemoteImage.
     */
    private var canonicalLinkString: String? = ""
    /**
     * Compose state read by the overlay Text composables, so assigning it in onSuccess recomposes
     * the captions.
     */
    var captionText = mutableStateOf("")
    var creditText = mutableStateOf("")

    /**
     * Rewritten image URL. Both the GlideImage lambda and the bitmap load read it.
     */
    private var imageString = mutableStateOf("")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Forces right-to-left layout for the whole screen, so Start and End alignments below
            // are mirrored.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                Scaffold(modifier = Modifier.fillMaxSize()) { innerPadding ->
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(innerPadding)
                            .padding(top = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) Utils.convertPixelsToDp(Utils.getStatusBarHeight(this), this).dp else 0.dp),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // Box stacks children in order, so the caption column draws over the
                        // image.
                        ZoomableImage()
                        Column(modifier = Modifier.align(
                            Alignment.BottomCenter).fillMaxWidth().height(150.dp).background(Color.Black.copy(alpha = 0.5f)).padding(10.dp),
                            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
                            Text(
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center,
                                text = captionText.value,
                                color = Color.White,
                                fontFamily = mainFontFamily,
                                fontSize = 16.dp.dpToSp(),
                                modifier = Modifier.fillMaxWidth(),
                            )
                            Text(
                                fontWeight = FontWeight.Normal,
                                textAlign = TextAlign.Center,
                                text = creditText.value,
                                color = Color.White,
                                fontFamily = mainFontFamily,
                                fontSize = 16.dp.dpToSp(),
                                modifier = Modifier.fillMaxWidth(),
                            )
                        }

                    }
                }
            }
        }
        // Restore path: reparses the saved JSON and feeds it to onSuccess without another network
        // request.
        if (savedInstanceState?.getString("jsonObject") != null) {
            try {
                jsonObject = JSONObject(savedInstanceState.getString("jsonObject")!!)
                onSuccess(jsonObject!!)
            } catch (ex: JSONException) {

            }
        } else {
            getRemoteImage()
        }
    }

    private fun getRemoteImage() {
        // Uses !! on extras, so the activity must be started with extras or this throws. It runs
        // on first creation and again from the dialog's retry button.
        canonicalLinkString = intent.extras!!.getString("canonicalLink")
        urlString = intent.extras!!.getString("url")
        NewSsoUtil.sendSimpleJsonRequest(this,this,urlString,null,0,getString(R.string.data_loader_title))
    }

    /**
     * Stores the JSON as a string so that onCreate can rebuild the screen after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        if (jsonObject != null) outState.putString("jsonObject", jsonObject.toString())
        super.onSaveInstanceState(outState)
    }



@Composable
fun ImageHeaderPage(){
    // Header with share and close icons, drawn above the image by zIndex 3.
    Row(
        modifier = Modifier.fillMaxWidth().wrapContentHeight().background(Color.Black.copy(alpha = 0.5f)).zIndex(3f),
        horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(id = R.drawable.icons_share_shadow),
            contentDescription = "\u05e9\u05ea\u05e3",
            modifier = Modifier.padding(12.dp).size(16.dp).clickable {
                doShare()
            }
        )
        Image(
            painter = painterResource(id = R.drawable.ic_close_shadow),
            contentDescription = "\u05e1\u05d2\u05d5\u05e8",
            modifier = Modifier.padding(12.dp).size(16.dp).clickable {
                goBack()
            }
        )
    }
}
    @Composable
    fun ZoomableImage() {
        // Gesture state kept across recompositions. size holds the image's laid-out pixel size,
        // which the pan bounds need.
        var scale = remember { mutableFloatStateOf(1f) }
        var rotation = remember { mutableFloatStateOf(0f) }
        var offset = remember { mutableStateOf(Offset.Zero) }
        var size = remember { mutableStateOf(IntSize.Zero) }

        val state = rememberTransformableState { zoomChange, offsetChange, rotationChange ->
            val newScale = (scale.floatValue * zoomChange).coerceAtLeast(1f) // Minimum scale is 1
            // Pan is limited to half the overflow. For example, width 1000 at scale 2 gives (2000
            // - 1000) / 2 = 500, so x stays within -500..500 and the edges never pull inside the
            // view. At scale 1 the bound is 0 and panning is disabled.
            val boundX = (size.value.width * newScale - size.value.width) / 2
            val boundY = (size.value.height * newScale - size.value.height) / 2
            val newOffsetX = (offset.value.x + offsetChange.x).coerceIn(-boundX, boundX)
            val newOffsetY = (offset.value.y + offsetChange.y).coerceIn(-boundY, boundY)
            scale.floatValue = newScale
            rotation.floatValue += rotationChange
            offset.value = Offset(newOffsetX, newOffsetY)
        }
        Column(modifier = Modifier.background(Color.Black),verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            ImageHeaderPage()
            GlideImage( imageModel = { imageString.value },
                modifier = Modifier
                    .fillMaxSize()
                    .onSizeChanged { size.value = it } // Capture size of the Image
                    .transformable(state)

                    // Apply scale and offset
                    .graphicsLayer(
                        scaleX = scale.floatValue, scaleY = scale.floatValue,
                        translationX = offset.value.x, translationY = offset.value.y
                    ), imageOptions = ImageOptions(contentDescription = "\u05ea\u05de\u05d5\u05e0\u05d4", contentScale = ContentScale.Fit))
        }
    }

    /**
     * Casts the result to JSONObject. loadImage runs before the caption is parsed, so the image
     * loads even if "caption" is missing, which then goes to onFail. "credit" is optional and
     * falls back to an empty string.
     */
    override fun onSuccess(result: Any) {
        jsonObject = result as JSONObject
        loadImage()
        try {
            val obj = jsonObject
            val caption = StringUtil.htmlDecode(obj!!.getString("caption"))
            title = caption
            captionText.value = caption
            creditText.value = StringUtil.htmlDecode(if (obj.has("credit")) obj.getString("credit") else "")
        } catch (ex: JSONException) {
            onFail(ex)
        }
    }

    /**
     * A null record shows the error dialog directly. A missing "imageUrl" throws and is routed to
     * onFail.
     */
    private fun loadImage() {
        if (jsonObject == null) {
            onError()
            return
        }
        try {

            // Case-sensitive substitution of one string resource's text with another's before the
            // URL is used.
            imageString.value = jsonObject!!.getString("imageUrl")
                .replace(getString(R.string.image_derivative_replace_from), getString(
                    R.string.image_derivative_replace_to), false)

            // Separate load of the same URL as a Bitmap, kept only for sharing. It does not affect
            // what GlideImage displays.
            Glide.with(this)
                .asBitmap()
                .load(imageString.value)
                .into(object : CustomTarget<Bitmap?>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap?>?
                    ) {
                        resourceBitmap = resource
                    }


                    override fun onLoadCleared(placeholder: Drawable?) {}
                })

        } catch (ex: Exception) {
            onFail(ex)
        }
    }

    override fun onFail(e: Exception) {
        onError()
    }

    /**
     * Skips the dialog once the activity is finishing or destroyed, since showing it then would
     * have no live window.
     */
    private fun onError() {
        if (isDestroyed) return
        if (isFinishing) return
        try { val errorMsg: String?
            errorMsg = if (!Utils.isOnline(baseContext)) getString(R.string.network_error) else getString(R.string.general_error_1)
            val builder = AlertDialog.Builder(this)
            builder.setMessage(errorMsg)
                .setPositiveButton(getString(R.string.try_again),  dialogClickListener)
                .setNegativeButton(getString(R.string.exit),  dialogClickListener)
                .show()
        } catch (e: Exception) {

        }
    }

    /**
     * Shared by both dialog buttons. Positive repeats the request from the intent extras, and
     * negative closes the activity.
     */
    private val dialogClickListener: DialogInterface.OnClickListener =
        DialogInterface.OnClickListener { _, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> getRemoteImage()
                DialogInterface.BUTTON_NEGATIVE -> finish()
            }
        }

    override fun onBackPressed() {
        super.onBackPressed()
        goBack()
    }

    /**
     * Closes with a fade in place of the default transition animation.
     */
    fun goBack(){
        finish()
        overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out)
    }

    /**
     * The first call builds the intent: the title as subject, and the title plus a blank line plus
     * the link as text when the link is non-empty. It also inserts the bitmap into the gallery.
     * Later calls reuse the cached intent, so no further insert happens.
     */
    private fun doShare() {
        try {
            if (sharingIntent == null) {
                sharingIntent = Intent(Intent.ACTION_SEND)
                sharingIntent!!.type = "image/*"
                sharingIntent!!.putExtra(Intent.EXTRA_SUBJECT, title)
                if (canonicalLinkString != "" && !canonicalLinkString.isNullOrEmpty()) sharingIntent!!.putExtra(Intent.EXTRA_TEXT, title.toString() + "\n\n" + canonicalLinkString) else sharingIntent!!.putExtra(Intent.EXTRA_TEXT, title)
                val insertedUri = MediaStore.Images.Media.insertImage(this.contentResolver, resourceBitmap, title, null)
                // A null URI from the insert drops the half-built intent and shows no chooser.
                if (insertedUri == null) { sharingIntent = null; return }
                val bmpUri = Uri.parse(insertedUri)
                sharingIntent!!.putExtra(Intent.EXTRA_STREAM, bmpUri)
            }
            startActivity(Intent.createChooser(sharingIntent, resources.getString(R.string.article_share_title)))
        } catch (_: Exception) {

        }
    }

    companion object {
        private val TAG = ImageActivity::class.java.name
    }
}
