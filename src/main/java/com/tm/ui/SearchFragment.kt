package com.tm.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.evmevex.R
import com.tm.fragments.main.ChipData
import com.tm.objects.Article
import com.tm.objects.AutoCompleteItem
import com.tm.util.ReadingListUtil

/**
 * The search page: a back button and title, the search box with its auto-complete list, the top
 * news chips, and the results, each with its reading list button.
 */
@Composable
fun SearchFragment(
    searchChipsState: MutableState<Boolean>,
    searchPageChipsTitle: MutableState<String>,
    searchPageChipsList: List<ChipData>,
    searchTermState: MutableState<String>,
    autoCompleteResultsListState: MutableState<ArrayList<AutoCompleteItem>>,
    searchResultsListState: MutableState<ArrayList<Article>>,
    noSearchResultsState: MutableState<Boolean>,
    onBackPressed: () -> Unit,
    openURL: (String) -> Unit,
    searchResultClick: () -> Unit,
    autoCompleteClick: () -> Unit,
    openAutoCompleteAuthorClick: (String) -> Unit,
    autoCompleteSearchTerm: (String) -> Unit,
    addToReadingList: (String) -> Unit,
    openSearchItemArticle: (Article) -> Unit
) {
    // Holds the id of the last article whose reading list button was tapped, and stays empty until
    // one is.
    val saveArticleBottomState = remember { mutableStateOf("") }
    Column(modifier = Modifier.fillMaxSize()) {
        Row(modifier = Modifier.fillMaxWidth().padding(10.dp), verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(R.drawable.header_back),
                contentDescription = "back",
                modifier = Modifier.size(24.dp).clickable { onBackPressed() }
            )
            Text(text = stringResource(R.string.search_page_title), modifier = Modifier.padding(start = 10.dp))
        }
        // Every keystroke stores the text before calling autoCompleteClick, so the caller reads
        // the new term. Pressing search clears the suggestions before the search starts.
        BasicTextField(
            value = searchTermState.value,
            onValueChange = {
                searchTermState.value = it
                autoCompleteClick()
            },
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = {
                autoCompleteResultsListState.value = arrayListOf()
                searchResultClick()
            }),
            modifier = Modifier.fillMaxWidth().padding(10.dp)
        )
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // Suggestions are emitted first, so they sit above the chips and the results.
            items(autoCompleteResultsListState.value) { item ->
                when (item) {
                    is AutoCompleteItem.SearchTerm -> Text(
                        text = item.text,
                        modifier = Modifier.fillMaxWidth().padding(10.dp).clickable {
                            // The box shows the picked term, and the list is cleared before the
                            // search callback runs.
                            searchTermState.value = item.text
                            autoCompleteResultsListState.value = arrayListOf()
                            autoCompleteSearchTerm(item.text)
                        })
                    is AutoCompleteItem.Author -> Text(
                        text = item.name ?: "",
                        modifier = Modifier.fillMaxWidth().padding(10.dp).clickable {
                            // Picking an author clears the suggestions but leaves the typed term
                            // in the box.
                            autoCompleteResultsListState.value = arrayListOf()
                            openAutoCompleteAuthorClick(item.id)
                        })
                }
            }
            // The chips show only while there are no results, so they disappear once results
            // arrive.
            if (searchChipsState.value && searchResultsListState.value.isEmpty()) {
                item {
                    Text(text = searchPageChipsTitle.value, modifier = Modifier.padding(10.dp))
                    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(horizontal = 10.dp)) {
                        items(searchPageChipsList) { chip ->
                            Text(text = chip.title, modifier = Modifier.clickable { openURL(chip.url) }.padding(8.dp))
                        }
                    }
                }
            }
            // This is a separate flag, so the no-results message can show together with the chips.
            if (noSearchResultsState.value) {
                item { Text(text = stringResource(R.string.search_page_error), modifier = Modifier.padding(10.dp)) }
            }
            // The items have no key, so rows are matched by position, and reordering the results
            // reuses rows by index.
            items(searchResultsListState.value.size) { index ->
                SearchResultsItem(searchResultsListState, saveArticleBottomState, addToReadingList, openSearchItemArticle)(this, index)
            }
        }
    }
}

/**
 * One result: its image, title and subtitle, and the reading list button; an impression is sent
 * when it leaves the screen.
 */
@Composable
fun SearchItem(
    saveArticleBottomState: MutableState<String>,
    article: Article,
    onReadingListClick: (String) -> Unit,
    onSearchItemClick: (Article) -> Unit
) {
    val context: Context = LocalContext.current
    // Keyed on the article, so a row that comes to show another article disposes the effect and
    // starts it again.
    DisposableEffect(article) { SearchItemDisposable(article) }
    Row(
        modifier = Modifier.fillMaxWidth().padding(10.dp).clickable { onSearchItemClick(article) },
        verticalAlignment = Alignment.Top
    ) {
        AsyncImage(
            model = SearchItemImageLambda(context, article)(),
            contentDescription = article.title,
            modifier = Modifier.size(width = 100.dp, height = 60.dp)
        )
        Column(modifier = Modifier.weight(1f)) {
            SearchItemContentLambda(article, context)()
        }
        // The saved state is read once per article id, so a change made elsewhere to the reading
        // list does not update this icon until the id changes.
        val saved = remember(article.id) { mutableStateOf(ReadingListUtil.isArticleInReadingList(article.id)) }
        Image(
            painter = painterResource(if (saved.value) R.drawable.ic_bookmark_on else R.drawable.ic_bookmark_off),
            contentDescription = "reading list",
            modifier = Modifier.size(24.dp).clickable {
                // An article without an id cannot be saved, and the tap does nothing.
                article.id?.let {
                    // The icon flips before the callback runs, and nothing here turns it back if
                    // the save does not go through.
                    saved.value = !saved.value
                    saveArticleBottomState.value = it
                    onReadingListClick(it)
                }
            }
        )
    }
}
