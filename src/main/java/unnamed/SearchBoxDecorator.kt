/*
 * Decorates a text field by drawing a gray hint while the shared search term is empty, then the
 * field itself. The term is read from state, so typing the first character recomposes and drops
 * the hint.
 */
package unnamed

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.obradex.R
import com.renvevik.ui.dpToSp

internal class SearchBoxDecorator(private val searchTerm: MutableState<String>, private val hintText: String?)
{
    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit)
    {
        // The hint needs both an empty term and a non-null hint text, so a null hint shows nothing
        // even when the term is empty.
        if (searchTerm.value.length == 0)
            if (hintText != null)
                Text(text = hintText, color = colorResource(id = R.color.gray_search_hint), fontSize = 18.dp.dpToSp(), fontWeight = FontWeight.Normal, fontFamily = mainFontFamily)
        // innerTextField is called on every pass, after any hint, so the editable field is never
        // dropped.
        innerTextField()
    }
}
