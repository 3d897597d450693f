/*
 * Turns a list of article sections into one flat list of display rows for a section page. For each
 * section, flattenArticlesList adds a header row (except for the first section) and then gets one
 * article per slot from getNumArticles and getNextArticle. Weekend sections are padded with
 * placeholder articles. Adjacent articles are paired when canCombineNext allows it, and
 * setTeaserVisibility is applied before the rows are filtered. Articles are changed in place:
 * nextArticle and isHideFromSectionPage are set on the caller's objects, so a later article may
 * already be hidden when its slot is reached.
 */
package com.tm.util

import com.tm.controller.Preferences
import com.tm.objects.Article
import com.tm.objects.ArticlesList
import com.tm.objects.SectionListItem

object ArticleListUtil {
    private const val AGENT_EXCLUSIVE = "הסוכנים"

    /**
     * Flatten an article list.
     *
     * @param articles articles to flatten
     * @return list of flattened articles
     */
    fun flattenArticlesList(articles: List<ArticlesList>): ArrayList<SectionListItem> {
        val retList = ArrayList<SectionListItem>()

        val numLists = articles.size
        for (j in 0 until numLists) {
            val aList = articles[j]

            // The first section gets no header row, so its articles start the list directly.
            if (j > 0) {
                // add list header
                retList.add(
                    SectionListItem(
                        aList.title,
                        aList.description,
                        aList.type,
                        aList.link,
                        aList.props,
                        aList.articles,
                        aList.pagination,
                        aList.blocker
                    )
                )
            }

            val articles = aList.articles

            if (articles != null) {
                // weekend sections always get five slots, missing ones are filled with placeholders
                val numArticles = getNumArticles(aList.type, articles)

                var i = 0
                // For "htzWeekend" numArticles is always 5 whatever the list size: with seven
                // articles only the first five are read, and with three articles slots 3 and 4
                // become placeholders.
                while (i < numArticles) {
                    val article = getNextArticle(i, aList.type, aList.articles)

                    // After the increment, i points at the article that follows the current slot,
                    // so placeholder slots past the end of the list never take part in a pairing.
                    i++
                    if (articles.size > i) {
                        val nextArticle = articles[i]

                        // make 2 combinable articles into one item
                        if (canCombineNext(article) && canCombineNext(nextArticle)) {
                            article?.nextArticle = nextArticle

                            // the next article is shown together with the current one
                            nextArticle.isHideFromSectionPage = true
                        }
                    }

                    // hide agent-only teasers or purchase elements depending on agent access
                    setTeaserVisibility(article)

                    // A row is added only when the article is not hidden and DataUtil.showArticle
                    // accepts it; a null article yields no row.
                    if (article != null && !article.isHideFromSectionPage) {
                        if (DataUtil.showArticle(article)) {
                            retList.add(SectionListItem(article))
                        }
                    }
                }
            }
        }

        return retList
    }

    private fun getNumArticles(sectionType: String?, articles: List<Article?>?): Int {
        return if ("htzWeekend" == sectionType) 5 else articles?.size ?: 0
    }

    private fun getNextArticle(
        i: Int,
        sectionType: String?, articles: List<Article?>?
    ): Article? {
        val nextArticle: Article?

        if (articles != null) {
            // Placeholders are created only for weekend sections; each gets type "19" and a
            // subtype chosen by its slot position.
            if (i >= articles.size && "htzWeekend" == sectionType) {
                val chartId = Article()
                chartId.type = "19"
                chartId.subType = getSubtypeByIndex(i)
                nextArticle = chartId
            } else {
                nextArticle = articles[i]
            }
        } else {
            nextArticle = null
        }

        return nextArticle
    }

    /**
     * Slot 0 maps to "1", slots 1 and 4 map to "2", slot 2 maps to "3", and any other index maps
     * to "0". A weekend section with two articles therefore gets placeholders "3", "0" and "2" for
     * slots 2 to 4.
     */
    private fun getSubtypeByIndex(index: Int): String {
        val subtype: String

        when (index) {
            0 -> subtype = "1"
            1, 4 -> subtype = "2"
            2 -> subtype = "3"
            else -> subtype = "0"
        }

        return subtype
    }

    private fun canCombineNext(article: Article?): Boolean {
        val isMicro = article?.type != null && (article.type == "13" || article.type == "14")
        val isChartId = article?.type == "19"
                && article.subType != null
                && article.subType == "3"

        // An article combines only if it has a type, is not already hidden, and is either type
        // "13" or "14", or type "19" with subType "3".
        return if (article == null || article.type == null) {
            false
        } else {
            !article.isHideFromSectionPage && (isMicro || isChartId)
        }
    }

    private fun setTeaserVisibility(article: Article?) {
        if (article != null) {
            // The agent flag is read from Preferences on every call, which means once per article
            // slot.
            val isAgent = Preferences.getInstance().getBooleanPreference("agentsAccess")

            // Type "15" teasers whose exclusive field equals AGENT_EXCLUSIVE are shown only to
            // agents, and this overwrites any hidden flag set earlier.
            if (article.type == "15" && article.exclusive == AGENT_EXCLUSIVE) {
                article.isHideFromSectionPage = !isAgent
            } else if (article.type == "500") {
                // Type "500" items whose link contains "purchaseElement" are hidden for agents;
                // for non-agents the flag is left unchanged.
                if (article.link != null && article.link!!.contains("purchaseElement") && isAgent) {
                    article.isHideFromSectionPage = true
                }
            }
        }
    }
}
