/*
 * Renders a popup sheet pinned to the bottom of the screen, built from a Popup's fields: an image,
 * an optional bold title, optional body text and a button area chosen by the popup's name. The
 * caller's showPopLayoutLayout flag and the activity's popupState are shared state. Every tap that
 * closes the popup sets the flag to false and clears popupState before any button handler is
 * called. The sheet height and the text area height are fractions of the screen height, taken from
 * ViewUtilNew ratios and converted from pixels to dp. Theme colors and icons are read from new
 * AppThemeColors or AppThemeResources instances at each use.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.obradex.R
import com.renvevik.activities.NewMainActivity
import com.renvevik.objects.POPUP_BUTTON_TYPE
import com.renvevik.objects.Popup
import com.renvevik.ui.getImageResourceFromHeight
import com.renvevik.ui.getImageResourceFromPopup
import com.renvevik.ui.getImageResourceFromWidth
import com.renvevik.ui.handleAdverIdPopupAgreeButtonClick
import com.renvevik.ui.handlePopupButtonClick
import com.renvevik.util.Utils
import com.renvevik.util.ViewUtilNew
import java.util.Locale

/**
 * The context must be a NewMainActivity, because every click handler casts it to reach popupState,
 * and a different context would throw on click. The caller owns showPopLayoutLayout and uses it to
 * decide whether this composable is shown.
 */
@Composable
fun PopupLayoutContent (context: Context, showPopLayoutLayout : MutableState<Boolean>, popup:Popup) {

    // Fills the whole screen and aligns children to the bottom. The sheet background and the
    // content column are sibling children, so the column is drawn on top of the sheet and both sit
    // at the bottom edge.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(colorResource(id = R.color.transparent)), contentAlignment =  Alignment.BottomCenter , ) {
        // For a 2000 px tall screen and a ratio of, say, 0.4, the value 800 px is converted with
        // convertPixelsToDp and used as the height in dp. Only the top corners are rounded,
        // because the sheet touches the bottom edge.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(
                    Utils.convertPixelsToDp(
                        Utils.getScreenHeight(context) * ViewUtilNew.GENERAL_POPUP_RATIO,
                        context
                    ).dp
                )
                .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                .background(AppThemeColors(context) {}.bgColors.generalPopupBgColor),contentAlignment = Alignment.BottomCenter) {
            // The close button sits in the sheet's top-end corner. Because clickable comes before
            // padding, the 12 dp padding is part of the tap target, so the 16 dp icon gets a 40 dp
            // square to tap.
            Box(modifier = Modifier
                .align(Alignment.TopEnd)
                .wrapContentSize()
                .clickable(onClick = {
                    showPopLayoutLayout.value = false
                    (context as NewMainActivity).popupState.value = null
                })
                .padding(12.dp, 12.dp, 12.dp, 12.dp),
                contentAlignment = Alignment.TopStart) {
                Image(painter = painterResource(id = AppThemeResources(context) {}.popupCloseIcon), contentDescription = "",modifier = Modifier
                        .height(16.dp)
                        .width(16.dp))
            }

        }
        // Stacks the popup image above the fixed-height text area and centers them horizontally at
        // the bottom of the screen. This column wraps its content, so its height comes from the
        // image plus the text box.
        Column(modifier = Modifier
            .wrapContentHeight()
            .wrapContentHeight()
            .align(Alignment.BottomCenter), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            // The image resource, its height and its width are each derived from the popup by
            // separate helpers, and the two sizes are used as dp values.
            Image(painter = painterResource(id = getImageResourceFromPopup(popup = popup)), contentDescription = "",modifier = Modifier
                .height(getImageResourceFromHeight(context, popup).dp)
                .width(getImageResourceFromWidth(context, popup).dp))
            // Text area height is screen height times GENERAL_POPUP_TEXT_RATIO. The bottom padding
            // is applied after the height, so it takes 20 dp from that fixed height and does not
            // add to it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(
                        Utils.convertPixelsToDp(
                            Utils.getScreenHeight(context) *
                                    ViewUtilNew.GENERAL_POPUP_TEXT_RATIO,
                            context
                        ).dp
                    )
                    .padding(bottom = 20.dp), contentAlignment = Alignment.TopCenter) {
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally  ) {
                    // The title is drawn only when present and is cut to two lines, so longer
                    // titles do not push the button out of the fixed-height area.
                    if(popup.titleBold != null){
                        Text(text = popup.titleBold!!, modifier = Modifier
                            .padding(start = 35.dp, end = 35.dp)
                      , color = AppThemeColors(context) {}.teaserTitleColor, fontSize = 22.dp.dpToSp(), fontWeight = FontWeight.Bold, fontFamily = secondaryFontFamily, textAlign = TextAlign.Center, maxLines = 2)
                    }
                    // The body text has a 4 dp top gap that separates it from the title and is
                    // also limited to two lines.
                    if(popup.text != null){
                        Text(text = popup.text!!, modifier = Modifier
                            .padding(start = 35.dp, top = 4.dp, end = 35.dp)
                         , color = AppThemeColors(context) {}.teaserTitleColor, fontSize = 18.dp.dpToSp(), fontFamily = secondaryFontFamily, textAlign = TextAlign.Center, maxLines = 2 )

                    }
                    when(popup.name?.lowercase(Locale.ROOT)){
                        // AdverId consent popup: agree / decline buttons
                        "adverid"->{
                            // Places the agree and decline choices side by side, 40 dp apart.
                            Row(modifier = Modifier
                                .padding(top = 15.dp)
                                .wrapContentWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(40.dp)) {
                                // Because clickable follows the padding, only the text area inside
                                // the 16 dp by 10 dp inset responds to taps. Agree clears the
                                // popup state first and then reports true together with the
                                // popup's article.
                                Text(text = context.getString(R.string.adverid_popup_agree), modifier = Modifier
                                    .clip(RoundedCornerShape(4.dp))
                                    .background(AppThemeColors(context) {}.mainColor)
                                    .padding(horizontal = 16.dp, vertical = 10.dp)
                                    .clickable(onClick = {
                                        showPopLayoutLayout.value = false
                                        (context as NewMainActivity).popupState.value = null
                                        handleAdverIdPopupAgreeButtonClick(
                                            true,
                                            popup.article
                                        )
                                    }), color= AppThemeColors(context) {}.generalPopupButtonTextColor,fontSize = 18.dp.dpToSp(), fontWeight = FontWeight.Bold, fontFamily = secondaryFontFamily, textAlign = TextAlign.Center, maxLines = 1 )

                                // Decline has no background and uses mainColor as its text color.
                                // It clears the same state and reports false for the same article.
                                Text(text = context.getString(R.string.adverid_popup_not_agree), modifier = Modifier
                                    .clickable(onClick = {
                                        showPopLayoutLayout.value = false
                                        (context as NewMainActivity).popupState.value = null
                                        handleAdverIdPopupAgreeButtonClick(
                                            false,
                                            popup.article
                                        )

                                    }), color=   AppThemeColors(context) {}.mainColor,fontSize = 18.dp.dpToSp(), fontWeight = FontWeight.Bold, fontFamily = secondaryFontFamily, textAlign = TextAlign.Center, maxLines = 1 )

                            }

                        }else->{
                        // With a null or empty buttonText no button is drawn, so the close icon is
                        // the only control in this layout that dismisses the popup.
                        if(popup.buttonText != null && !popup.buttonText!!.isEmpty()) {
                            // SALES buttons use fixed literal colors and 16 dp corners. A null
                            // buttonType or any other type falls through to the theme-colored
                            // button with 4 dp corners.
                            if(popup.buttonType != null && popup.buttonType == POPUP_BUTTON_TYPE.SALES){
                                // Dismisses first, then passes the context and the whole popup to
                                // handlePopupButtonClick.
                                Text(text = popup.buttonText!!, modifier = Modifier
                                    .padding(top = 15.dp)
                                    .clip(RoundedCornerShape(16.dp))
                                    .background(Color(0xFFF7B439))
                                    .padding(horizontal = 16.dp, vertical = 10.dp)
                                    .clickable(onClick = {
                                        showPopLayoutLayout.value = false
                                        (context as NewMainActivity).popupState.value = null
                                        handlePopupButtonClick(context, popup)
                                    }), color= Color(0xFF2D2D2D),fontSize = 18.dp.dpToSp(), fontWeight = FontWeight.Bold, fontFamily = secondaryFontFamily, textAlign = TextAlign.Center, maxLines = 1 )

                            }else{
                                // The click behaves the same as the SALES button, and only the
                                // styling differs.
                                Text(text = popup.buttonText!!, modifier = Modifier
                                    .padding(top = 15.dp)
                                    .clip(RoundedCornerShape(4.dp))
                                    .background(AppThemeColors(context) {}.mainColor)
                                    .padding(horizontal = 16.dp, vertical = 10.dp)
                                    .clickable(onClick = {
                                        showPopLayoutLayout.value = false
                                        (context as NewMainActivity).popupState.value = null
                                        handlePopupButtonClick(context, popup)
                                    }), color= AppThemeColors(context) {}.generalPopupButtonTextColor,fontSize = 18.dp.dpToSp(), fontWeight = FontWeight.Bold, fontFamily = secondaryFontFamily, textAlign = TextAlign.Center, maxLines = 1 )

                            }
                        }
                    } }

                }

            }
        }
    }
}
