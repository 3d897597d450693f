package com.renvevik.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.renvevik.objects.Author

// Header item of the author list: the author's details with their actions.
internal fun AuthorListItemContent(
    dataAuthorState: MutableState<Author?>,
    alertState: MutableState<Boolean>,
    myObradexState: MutableState<Boolean>,
    titleNameState: MutableState<Boolean>,
    alertClick: () -> Unit,
    myObradexClick: () -> Unit,
    emailClick: (String) -> Unit,
    twitterClick: (String) -> Unit,
    facebookClick: (String) -> Unit,
    instagramClick: (String) -> Unit
): @Composable LazyItemScope.() -> Unit = {
    AuthorMain(
        dataAuthorState,
        alertState,
        myObradexState,
        titleNameState,
        alertClick,
        myObradexClick,
        emailClick,
        twitterClick,
        facebookClick,
        instagramClick
    )
}
