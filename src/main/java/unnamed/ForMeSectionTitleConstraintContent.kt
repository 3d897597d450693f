/*
 * Draws a section header inside a ConstraintLayout: a title strip with an icon and a bold one-line
 * title, layered over a background panel that can hold a description. The class is itself the
 * composable content lambda. On each call, invoke writes contentTracker, resets the scope and
 * creates two refs. It then places both boxes and compares the scope's helper hash with the value
 * read before the reset. If the hash changed, onHelpersChanged is scheduled to run after
 * composition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.renvevik.objects.SectionListItem
import com.obradex.R

class ForMeSectionTitleConstraintContent(
    private val contentTracker: MutableState<Any?>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val context: Context,
    private val item: SectionListItem,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Signals the layout that its content was recomposed
        contentTracker.value = Unit
        // Read before reset so the check at the end can tell whether building this pass's
        // constraints changed the scope's helpers.
        val helpersHashCode = scope.helpersHashCode
        // Reset runs before createRefs so the two refs below start over from the scope's initial
        // state on every recomposition.
        scope.reset()
        val (box1, box2) = scope.createRefs()
        Box(
            Modifier
                .wrapContentWidth()
                .zIndex(1f)
                .then(with(scope) {
                    // The title box is pinned to the parent's top-start corner, and zIndex 1 draws
                    // it above the panel that shares its top edge.
                    Modifier.constrainAs(box1) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    }
                }),
            contentAlignment = Alignment.TopStart
        ) {
            // A type equal to the string resource picks the avatar icon, and any other value picks
            // the star icon.
            val personalList = item.type.equals(context.getString(R.string.my_section_personal_list_type))
            val imageType = if (personalList) {
                AppThemeResources(context) {}.forMeTitleAvatar
            } else {
                AppThemeResources(context) {}.forMeTitleStar
            }
            Row(
                Modifier
                    .background(AppThemeColors(context) {}.forMeTitleSection),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Image(
                    painter = painterResource(id = imageType),
                    contentDescription = "",
                    modifier = Modifier
                        .height(40.dp)
                        .width(40.dp)
                )

                // The !! throws a NullPointerException when the item has no title.
                Text(text = item.title!!,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(start = 15.dp, end = 22.dp),
                    color = colorResource(R.color.special_list_title),
                    fontSize = dpToSp(24.dp),
                    fontWeight = FontWeight.Bold,
                    fontFamily = mainFontFamily,
                    maxLines = 1)
            }
        }
        Box(
            Modifier
                .background(AppThemeColors(context) {}.bgColors.teaserBgColor)
                .padding(start = 8.dp, top = 4.dp, end = 16.dp, bottom = 5.dp)
                .then(with(scope) {
                    // The panel's top is linked to the title box's top, not its bottom, so the two
                    // boxes overlap.
                    Modifier.constrainAs(box2) {
                        top.linkTo(box1.top)
                        start.linkTo(parent.start)
                    }
                }),
            contentAlignment = Alignment.TopStart
        ) {
            // This 26 dp padding plus the panel's 4 dp and the text's 12 dp puts the description
            // 42 dp down, just below the 40 dp title icon.
            Box(
                Modifier
                    .padding(top = 26.dp)
                    .fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                // A null or empty description draws nothing, which leaves only the padded panel.
                item.description?.let { description ->
                    if (description.isNotEmpty())
                        Text(text = description,
                                modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(start = 6.dp, top = 12.dp, end = 6.dp, bottom = 10.dp),
                                color = AppThemeColors(context) {}.specialListDescriptionTextColor,
                                fontSize = dpToSp(16.dp),
                                fontWeight = FontWeight.Normal,
                                fontFamily = mainFontFamily,
                                maxLines = 3)
                }
            }
        }
        // The callback fires only when building constraints changed the helpers. SideEffect defers
        // it until this composition has been applied.
        if (scope.helpersHashCode != helpersHashCode) {
            SideEffect(onHelpersChanged)
        }
    }
}
