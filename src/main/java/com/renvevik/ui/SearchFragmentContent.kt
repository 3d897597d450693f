package com.renvevik.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.obradex.R
import com.renvevik.objects.AutoCompleteItem
import com.skydoves.landscapist.glide.GlideImage
import unnamed.AppThemeColors
import unnamed.AppThemeResources
import unnamed.mainFontFamily

/**
 * The search box: the field with its clear button, the auto-complete list while it is shown, and
 * the banner that tells for five seconds that an article was saved to the reading list. Typing
 * reports the text to onSearch; the keyboard's search key runs onSearchTermClick.
 */
@Composable
fun searchFragmentContent(
    context: Context,
    searchTerm: MutableState<String>,
    textFieldValueState: MutableState<TextFieldValue>,
    autoCompleteItems: List<AutoCompleteItem>,
    showAutoCompleteListState: MutableState<Boolean>,
    savedArticleBottomVisibleState: MutableState<Boolean>,
    saveArticleBottomState: MutableState<String>,
    expandedState: MutableState<Boolean>,
    onSearch: (String) -> Unit,
    onAuthorClick: (String) -> Unit,
    onClear: () -> Unit,
    onSearchTermClick: (String) -> Unit,
    onArticleClick: (String) -> Unit,
    onTagClick: (String) -> Unit,
    onBookClick: (String) -> Unit,
    onSeriesClick: (String) -> Unit,
) {
    val colors = AppThemeColors(context) {}
    val resources = AppThemeResources(context) {}
    val keyboardController = LocalSoftwareKeyboardController.current
    val isFocusedState = remember { mutableStateOf(false) }
    Column(Modifier.fillMaxWidth()) {
        Row(
            Modifier.fillMaxWidth().border(1.dp, colors.searchFieldBorderColor, RoundedCornerShape(4.dp))
                .background(colors.bgColors.searchFieldBackground).padding(horizontal = 8.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(painterResource(resources.listSearchIcon), null, Modifier.size(24.dp))
            BasicTextField(
                value = textFieldValueState.value,
                onValueChange = SearchFragmentLambda5(searchTerm, textFieldValueState, showAutoCompleteListState, onSearch, expandedState, savedArticleBottomVisibleState),
                modifier = Modifier.weight(1f).padding(horizontal = 8.dp).onFocusChanged { isFocusedState.value = it.isFocused },
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = {
                    showAutoCompleteListState.value = false
                    onSearchTermClick(searchTerm.value)
                    keyboardController?.hide()
                }),
            )
            // The clear button shows only while expandedState is true, and
            // searchFragmentTextChanged sets it from whether the text is non-empty.
            if (expandedState.value) {
                // Keyed on the state holders, not their values, so the callback is rebuilt only if
                // a holder is replaced. It reads the current values when it runs.
                val clear = remember(searchTerm, textFieldValueState, showAutoCompleteListState, expandedState, savedArticleBottomVisibleState, saveArticleBottomState, isFocusedState) {
                    SearchFragmentLambda6(searchTerm, textFieldValueState, showAutoCompleteListState, expandedState, savedArticleBottomVisibleState, saveArticleBottomState, isFocusedState)
                }
                // clear() runs first, so by the time onClear is called the term, the field and
                // every flag are already reset.
                Image(painterResource(resources.newSearchClear), "ניקוי", Modifier.size(24.dp).clickable { clear(); onClear() })
            }
        }
        if (showAutoCompleteListState.value) {
            // The list asks for exactly autoCompleteItems.size rows, so each index passed to
            // itemContent is in range for the same list.
            val itemContent = SearchBoxItemContent(autoCompleteItems, onAuthorClick, searchTerm, textFieldValueState, keyboardController, onSearchTermClick, showAutoCompleteListState)
            LazyColumn {
                items(autoCompleteItems.size) { index -> itemContent(this, index) }
            }
        }
        if (savedArticleBottomVisibleState.value) {
            Text(stringResource(R.string.article_saved), Modifier.fillMaxWidth().padding(vertical = 10.dp), colors.teaserTitleColor, dpToSp(16.dp), fontFamily = mainFontFamily)
            // Keyed on the saved-article value, so a new value restarts the effect. It is
            // cancelled as soon as the banner leaves composition, for example when typing hides
            // it.
            LaunchedEffect(saveArticleBottomState.value) { searchFragmentSaveAnimation(saveArticleBottomState, savedArticleBottomVisibleState) }
        }
    }
}

// Takes a new value of the search field: the text goes to the search term and to onSearchTermChange,
// the suggestions show while there is text, and the saved-article banner hides.
fun searchFragmentTextChanged(
    searchTerm: MutableState<String>,
    textFieldValueState: MutableState<TextFieldValue>,
    showAutoCompleteListState: MutableState<Boolean>,
    onSearchTermChange: (String) -> Unit,
    expandedState: MutableState<Boolean>,
    savedArticleBottomVisibleState: MutableState<Boolean>,
    value: TextFieldValue
) {
    // Must be read before searchTerm is overwritten below, or it would always be false. A cursor
    // or selection move keeps the same text, so it updates the field but does not call
    // onSearchTermChange.
    val changed = value.text != searchTerm.value
    setSearchBoxTextFieldValue(textFieldValueState, value)
    searchTerm.value = value.text
    // Empty text hides both the suggestions and the clear button; any text shows both.
    showAutoCompleteListState.value = value.text.isNotEmpty()
    expandedState.value = value.text.isNotEmpty()
    // Any edit, even a cursor move, hides the saved-article banner.
    setSavedArticleBottomVisible(savedArticleBottomVisibleState, false)
    if (changed) onSearchTermChange(value.text)
}

// Empties the search field and resets every state of the search box.
fun searchFragmentClear(
    searchTerm: MutableState<String>,
    textFieldValueState: MutableState<TextFieldValue>,
    showAutoCompleteListState: MutableState<Boolean>,
    expandedState: MutableState<Boolean>,
    savedArticleBottomVisibleState: MutableState<Boolean>,
    saveArticleBottomState: MutableState<String>,
    isFocusedState: MutableState<Boolean>
) {
    searchTerm.value = ""
    setSearchBoxTextFieldValue(textFieldValueState, TextFieldValue(""))
    showAutoCompleteListState.value = false
    expandedState.value = false
    setSavedArticleBottomVisible(savedArticleBottomVisibleState, false)
    // Emptying this value changes the banner effect's key, so the next save starts a fresh run.
    saveArticleBottomState.value = ""
    // This only resets the local flag; nothing here moves focus away from the field.
    isFocusedState.value = false
}

fun setSearchBoxTextFieldValue(textFieldValueState: MutableState<TextFieldValue>, value: TextFieldValue) {
    textFieldValueState.value = value
}

fun setSavedArticleBottomVisible(savedArticleBottomVisibleState: MutableState<Boolean>, visible: Boolean) {
    savedArticleBottomVisibleState.value = visible
}

/**
 * A search term or article suggestion: its text with the typed part in bold.
 */
@Composable
fun SearchTermItem(searchTerm: MutableState<String>, item: AutoCompleteItem) {
    val context = LocalContext.current
    // A null title or name shows as empty text, and nothing is bolded because a non-empty term is
    // never found in it.
    val text = when (item) {
        is AutoCompleteItem.SearchTerm -> item.term
        is AutoCompleteItem.Article -> item.title ?: ""
        is AutoCompleteItem.Author -> item.name ?: ""
    }
    // An empty term would match at index 0 and bold nothing, so it is treated as no match. For
    // example, the text "Kotlin news" with the term "news" gives start 7, and "news" is bolded.
    val start = if (searchTerm.value.isEmpty()) -1 else text.indexOf(searchTerm.value, ignoreCase = true)
    val annotated = buildAnnotatedString {
        if (start < 0) append(text) else {
            append(text.substring(0, start))
            // The bold span uses the term's length, so the text keeps its own casing where it
            // matched case-insensitively.
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(text.substring(start, start + searchTerm.value.length)) }
            append(text.substring(start + searchTerm.value.length))
        }
    }
    Row(Modifier.fillMaxWidth().padding(vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
        Image(painterResource(AppThemeResources(context) {}.listSearchIcon), null, Modifier.size(20.dp))
        Text(annotated, Modifier.padding(horizontal = 8.dp), AppThemeColors(context) {}.teaserTitleColor, dpToSp(16.dp), fontFamily = mainFontFamily)
    }
}

/**
 * An author suggestion: the author's picture and name on the author background.
 */
@Composable
fun AuthorItem(author: AutoCompleteItem.Author) {
    val context = LocalContext.current
    val colors = AppThemeColors(context) {}
    Row(Modifier.fillMaxWidth().background(colors.bgColors.searchAuthorBackground).padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // With no image there is no placeholder, and the name starts at the row's edge.
        author.image?.let { GlideImage(imageModel = { it }, modifier = Modifier.size(32.dp).clip(CircleShape)) }
        Text(author.name ?: "", Modifier.padding(horizontal = 8.dp), colors.teaserTitleColor, dpToSp(16.dp), fontWeight = FontWeight.Bold, fontFamily = mainFontFamily)
    }
}
