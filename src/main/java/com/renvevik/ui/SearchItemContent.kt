package com.renvevik.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.renvevik.objects.Article
import unnamed.AppThemeColors
import unnamed.mainFontFamily

internal class SearchItemContent(
    private val article: Article,
    private val context: Context
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        if ((flags and 0xB) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val finalModifier = Modifier.padding(0.dp, 0.dp, 10.dp, 0.dp).fillMaxSize()
            Column(finalModifier, Arrangement.Top, Alignment.Start, composer, 0) {
                composer.startReplaceGroup(267406826)
                article.title?.let {
                    Text(it, Modifier.padding(bottom = 2.dp), AppThemeColors(context, `ComposableSingletons$SearchFragmentKt`.`lambda-26`, composer, 56).teaserTitleColor, dpToSp(16.dp, composer, 6), null, FontWeight.Bold, mainFontFamily, 0L, null, null, 0L, TextOverflow.Clip, false, 3, 0, null, null, composer, 1769520, 3072, 122768)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(267428076)
                article.subTitle?.let {
                    Text(it, Modifier.padding(bottom = 2.dp), AppThemeColors(context, `ComposableSingletons$SearchFragmentKt`.`lambda-27`, composer, 56).teaserTitleColor, dpToSp(16.dp, composer, 6), null, FontWeight.Normal, mainFontFamily, 0L, null, null, 0L, TextOverflow.Clip, false, 3, 0, null, null, composer, 1769520, 3072, 122768)
                }
                composer.endReplaceGroup()
            }
        }
    }
}
