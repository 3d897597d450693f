package com.tm.fragments.main

// Yields ",<id>" for articles that have an alert, so the results can be joined into the id list.
internal object ReadingListAlertSuffix : kotlin.Function1<com.tm.objects.Article, kotlin.String> {
    override fun invoke(article: com.tm.objects.Article): kotlin.String {
        // Articles without an alert add nothing, e.g. ids 3 and 5 with alerts join to ",3,5".
        return if (article.hasAlert) ",${article.id}" else ""
    }
}
