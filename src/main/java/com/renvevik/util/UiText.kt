/*
 * Holds text either as a literal string or as a string resource id with format arguments, so it
 * can be resolved later wherever a Context or a composition is at hand.
 */
package com.renvevik.util

import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

sealed interface UiText {
    data class DynamicString(val value: String) : UiText
    class StringResource(
        @StringRes val id: Int,
        val args: Array<Any> = emptyArray()
    ) : UiText

    @Composable
    fun asString(): String {
        return when(this) {
            is DynamicString -> value
            is StringResource -> {
                // Resolves within composition; args are spread as the resource's format arguments.
                stringResource(id, *args)
            }
        }
    }

    fun asString(context: Context): String {
        return when(this) {
            is DynamicString -> value
            is StringResource -> {
                context.getString(id, *args)
            }
        }
    }

    /**
     * Gives the resource id itself as decimal text, not the resolved string.
     */
    fun asIntegerLabel(): String {
        return when(this) {
            is DynamicString -> value
            is StringResource -> id.toString()
        }
    }
}
