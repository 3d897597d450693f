/*
 * Renders one row of an autocomplete list, choosing its layout and click action by the kind of
 * AutoCompleteItem at the given index. Each click handler writes the chosen text into both
 * searchTerm and textFieldValueState so the two stay in step. It puts the cursor at the end of
 * that text, calls the matching callback and hides the software keyboard. The caller owns every
 * state holder and callback; this class only changes them when a row is clicked.
 */
package com.renvevik.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

import com.renvevik.objects.AutoCompleteItem

class SearchBoxItemContent(
    private val items: List<AutoCompleteItem>,
    private val onAuthorClick: (destination: String) -> Unit,
    private val searchTerm: MutableState<String>,
    private val textFieldValueState: MutableState<TextFieldValue>,
    private val keyboardController: SoftwareKeyboardController?,
    private val onSearchTermClick: (term: String) -> Unit,
    private val showAutoCompleteListState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // index must be within the bounds of items, since items[index] throws otherwise.
        val item = items[index]
        Column {
            when (item) {
                is AutoCompleteItem.Author -> {
                    // Keying remember on every captured value rebuilds the lambda only when one of
                    // them changes, so recomposition with the same inputs reuses the same click
                    // handler.
                    val click: () -> Unit = remember(
                        onAuthorClick,
                        item,
                        searchTerm,
                        textFieldValueState,
                        keyboardController
                    ) {
                        {
                            onAuthorClick.invoke(item.id)
                            // When the author has no name the search text is left as it was, but
                            // onAuthorClick has already run and the keyboard is still hidden.
                            item.name?.let { name ->
                                searchTerm.value = name
                                // TextRange(name.length) is a collapsed selection at the end of
                                // the text; for a name of five characters the cursor lands at
                                // offset 5.
                                textFieldValueState.value =
                                    TextFieldValue(name, selection = TextRange(name.length))
                            }
                            keyboardController?.hide()
                        }
                    }
                    Box(modifier = Modifier.clickable(onClick = click)) {
                        AuthorItem(author = item)
                    }
                }

                is AutoCompleteItem.SearchTerm -> {
                    val termClick: () -> Unit = remember(
                        item,
                        searchTerm,
                        textFieldValueState,
                        onSearchTermClick,
                        showAutoCompleteListState,
                        keyboardController
                    ) {
                        {
                            // The suggestion list is hidden first, so it is already hidden by the
                            // time onSearchTermClick runs.
                            showAutoCompleteListState.value = false
                            searchTerm.value = item.term
                            textFieldValueState.value = TextFieldValue(
                                item.term,
                                selection = TextRange(item.term.length)
                            )
                            // The callback receives the same term that was just written into both
                            // state holders.
                            onSearchTermClick.invoke(item.term)
                            keyboardController?.hide()
                        }
                    }
                    Box(modifier = Modifier.clickable(onClick = termClick)) {
                        SearchTermItem(searchTerm, item)
                    }
                }

                is AutoCompleteItem.Article -> {
                    val termClick: () -> Unit = remember(
                        item,
                        searchTerm,
                        textFieldValueState,
                        onSearchTermClick,
                        showAutoCompleteListState,
                        keyboardController
                    ) {
                        {
                            showAutoCompleteListState.value = false
                            // With a null title nothing is written and onSearchTermClick is not
                            // called; only the list and the keyboard are hidden.
                            item.title?.let { title ->
                                searchTerm.value = title
                                textFieldValueState.value = TextFieldValue(
                                    title,
                                    selection = TextRange(title.length)
                                )
                                onSearchTermClick.invoke(title)
                            }
                            keyboardController?.hide()
                        }
                    }
                    Box(modifier = Modifier.clickable(onClick = termClick)) {
                        SearchTermItem(searchTerm, item)
                    }
                }
            }
        }
    }
}
