/*
 * Draws a gift popup inside a ConstraintLayout scope: a sheet with rounded top corners, a close
 * button, a gift image above a guideline, and a column of title, text and one action button below
 * it. Each call to invoke marks the content as composed, resets the scope and declares fresh
 * constraints. After the composition is applied, it sends the scope through the channel whenever
 * start and end differ. The suppressions let the code reach internal ConstraintLayout types such
 * as CompositionSource.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.renvevik.fragments

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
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
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlinx.coroutines.channels.Channel
import unnamed.AppThemeColors
import unnamed.AppThemeResources
import unnamed.dpToSp
import unnamed.getMainFontFamily
import com.obradex.R

/**
 * The first seven parameters are state shared with an enclosing constraint layout; the rest supply
 * texts, theme context and click callbacks.
 */
class GiftScreenshotLayout(
  private val contentTracker: MutableState<Unit?>,
  private val compositionSource: Ref<CompositionSource>,
  private val scope: ConstraintLayoutScope,
  private val channel: Channel<ConstraintLayoutScope>,
  private val start: MutableState<Int>,
  private val end: MutableState<Int>,
  private val guidelineLength: Float,
  private val context: Context,
  private val onDismiss: () -> Unit,
  private val giftTitle: String,
  private val giftText: String,
  private val isSubscriber: Boolean,
  private val onShareButton: () -> Unit,
  private val onShareOrSubscribeButton: () -> Unit,
  private val giftSubscribeButton: String,
  private val giftShareButton: String
) {

  @Composable
  operator fun invoke() {
    // Writing to contentTracker is a state write, so anything reading it sees that this content
    // composed again.
    contentTracker.value = kotlin.Unit
    // The source only moves from Unknown to Content; a value already set is left unchanged.
    if (compositionSource.value == CompositionSource.Unknown) {
      compositionSource.value = CompositionSource.Content
    }
    // Resetting first makes the constraints declared below replace those of the previous
    // composition instead of adding to them.
    scope.reset()
    with(scope) {
      // The four refs are taken in order, so reordering these lines changes which composable each
      // constraint applies to.
      val refs = createRefs()
      val bottomSheet = refs.component1()
      val closeButton = refs.component2()
      val giftIcon = refs.component3()
      val giftTexts = refs.component4()
      // The gift icon's bottom and the texts' top both link to this line. For example, 120f puts
      // the icon just above a boundary 120 dp from the top and starts the texts just below it.
      val guideline = createGuidelineFromTop(guidelineLength.dp)

      // Clip comes before background so the fill takes the top-rounded shape. Linking all four
      // sides to the parent stretches the sheet over the whole layout.
      val sheetModifier = Modifier
        .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp, bottomEnd = 0.dp, bottomStart = 0.dp))
        .background(color = AppThemeColors(context) {}.giftBottomSheetBg)
        .constrainAs(bottomSheet) {
          top.linkTo(parent.top)
          bottom.linkTo(parent.bottom)
          start.linkTo(parent.start)
          end.linkTo(parent.end)
        }
      // Declared first, so the close button, icon and texts that follow draw over the sheet.
      Box(modifier = sheetModifier)

      // Pinned to the sheet's top-end corner; a tap calls onDismiss.
      val closeModifier = Modifier
        .wrapContentSize()
        .clickable { onDismiss() }
        .constrainAs(closeButton) {
          top.linkTo(bottomSheet.top)
          end.linkTo(bottomSheet.end)
        }
      Box(modifier = closeModifier) {
        val closeIcon = painterResource(id = AppThemeResources(context) {}.popupCloseIcon)

        Image(closeIcon, "close", modifier = Modifier
          .height(16.dp)
          .width(16.dp))
      }

      // Centred horizontally between the parent's sides and sitting on the guideline.
      val giftIconModifier = Modifier
        .wrapContentSize()
        .constrainAs(giftIcon) {
          bottom.linkTo(guideline)
          start.linkTo(parent.start)
          end.linkTo(parent.end)
        }
      Box(modifier = giftIconModifier) {
        val giftImage = painterResource(id = AppThemeResources(context) {}.bigGiftIcon)
        Image(painter = giftImage, contentDescription = "Gift", Modifier.wrapContentHeight().wrapContentWidth())
      }

      // No width is constrained, so the box wraps its column and is centred by the start and end
      // links.
      val textsModifier = Modifier
        .constrainAs(giftTexts) {
          top.linkTo(guideline)
          start.linkTo(parent.start)
          end.linkTo(parent.end)
        }
      Box(modifier = textsModifier) {

        // Content is centred horizontally with 42 dp of padding on both sides and at the bottom.
        Column(
          modifier = Modifier.fillMaxWidth().wrapContentHeight()
              .padding(start = 42.dp,
                  end = 42.dp,
                  bottom = 42.dp
              )
        ,verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.CenterHorizontally)
        {

        // The title uses right-to-left direction, is centred and shows at most two lines.
        Text(modifier = Modifier
          .padding(top=12.dp),
          text = giftTitle    ,
          style =   TextStyle(textDirection = TextDirection.Rtl),

          color = AppThemeColors(context) {}.purchaseBoxTitleColor,
          fontSize = 21.dp.dpToSp(),
          fontWeight = FontWeight.Bold,
          fontFamily = getMainFontFamily(),
          textAlign = TextAlign.Center,
          maxLines = 2)

        Text(modifier = Modifier
          .padding(start = 24.dp, top = 6.dp,end = 24.dp,bottom=18.dp),
          text = giftText   ,
          style =   TextStyle(textDirection = TextDirection.Rtl),
          color = AppThemeColors(context) {}.purchaseBoxTitleColor,
          fontSize = 16.dp.dpToSp(),
          fontWeight = FontWeight.Normal,
          fontFamily = getMainFontFamily(),
          textAlign = TextAlign.Center,
          maxLines = 2)

        // isSubscriber picks the button. If true, giftSubscribeButton is shown on the proceed
        // background with 3 dp corners. If false, giftShareButton is shown as a 26 dp pill. Both
        // call onShareOrSubscribeButton.
        if (isSubscriber) {

          val buttonSubscr = Modifier
            .wrapContentWidth()
            .wrapContentHeight()
            .background(color = AppThemeColors(context) {}.bgColors.proceedButtonBg,
                shape = RoundedCornerShape(size = 3.dp))
            .clickable { onShareOrSubscribeButton() }
          Box(modifier = buttonSubscr) {
              // The inner padded text is clickable with the same callback as its box, so a tap on
              // either runs it.
              val shareorsubscribe = Modifier
                .padding(start = 25.dp,top=7.dp,end=25.dp, bottom = 7.dp)
                .clickable { onShareOrSubscribeButton() }
              Text(modifier = shareorsubscribe, text = giftSubscribeButton,
                color = AppThemeColors(context) {}.proceedButtonText, fontSize = 16.dp.dpToSp(),
                fontWeight = FontWeight.Bold, fontFamily = getMainFontFamily(),
                textAlign = TextAlign.Center, maxLines = 1, style = TextStyle(textDirection =
                TextDirection.Rtl))
            }
        } else {

          val buttonShare = Modifier
            .wrapContentWidth()
            .wrapContentHeight()
            .clip(shape = RoundedCornerShape(size = 26.dp))
            .background(color = colorResource(id = R.color.purchase_page_button_bg))
            .clickable { onShareOrSubscribeButton() }
          Box(modifier = buttonShare) {
              val shareorsubscribe = Modifier
                .padding(start = 25.dp,top=7.dp,end=25.dp, bottom = 7.dp)
                .clickable { onShareOrSubscribeButton() }
              Text(modifier = shareorsubscribe, text = giftShareButton,
                color = Color(0xFF2D2D2D), fontSize = 16.dp.dpToSp(),
                fontWeight = FontWeight.Bold, fontFamily = getMainFontFamily(),
                textAlign = TextAlign.Center, maxLines = 1, style = TextStyle(textDirection =
                TextDirection.Rtl))
            }
        }
        }
      }
    }

    // Hands the refreshed scope on once the content has been applied
    val publishLayout = remember(scope, channel) {
      {
        // Sending and then copying start into end publishes the scope once per change of start;
        // later compositions with equal values send nothing. trySend does not suspend, and end is
        // updated even if the send fails.
        if (start.value != end.value) {
          channel.trySend(scope)
          end.value = start.value
        }
      }
    }
    // SideEffect runs only after this composition is applied, so the scope is sent once the
    // constraints above are in place.
    SideEffect(publishLayout)
  }

}
