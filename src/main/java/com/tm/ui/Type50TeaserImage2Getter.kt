/*
 * Returns article.image2 on every invocation, reading the current value each time.
 */
package com.tm.ui

import com.tm.objects.Article

import kotlin.jvm.functions.Function0

internal class Type50TeaserImage2Getter(private val article: Article) : Function0<String?> {
    override fun invoke(): String? {
        return article.image2
    }
}
