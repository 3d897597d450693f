package com.tm.objects

import java.util.ArrayList

/**
 * A row is either a section or a single article, and which fields are filled depends on the
 * constructor that built it.
 */
class SectionListItem {

    /**
     * Builds a section row with no article; article stays null, while the article constructor
     * leaves every other field null.
     */
    constructor(
        v_title: String?,
        v_description: String?,
        v_type: String?,
        v_link: String?,
        v_props: Props?,
        articles: ArrayList<Article>?,
        v_pagination: String?,
        v_blocker: Blocker?
    ) {
        title = v_title
        description = v_description
        type = v_type
        link = v_link
        props = v_props
        // The list is stored as given, so later changes by the caller show in this row.
        linkedArticlesList = articles
        pagination = v_pagination
        blocker = v_blocker
    }

    /**
     * Builds a row holding a single article; the section fields, linked list and blocker stay
     * null.
     */
    constructor(v_article: Article?) {
        article = v_article
    }

    var article: Article? = null
    var title: String? = null
    var description: String? = null
    var type: String? = null
    var link: String? = null
    var props: Props? = null
    var linkedArticlesList: ArrayList<Article>? = null
    var pagination: String? = null
    var blocker: Blocker? = null
}
