package com.tm.interfaces;

import com.tm.objects.Article;

/**
 * Implemented by the screens that host a sharing layout and a login.
 */
public interface OuterSharingListener
{
	/**
	 * Opens the screen's sharing layout for the long-pressed article.
	 */
	void showOuterSharing(Article article);

	/**
	 * Keeps the article to return to when a login started from the reading list ends.
	 */
	void saveArticleDataBeforeLogin(boolean loggedInFromRlist, String loggedInReturnArticleId, String loggedInReturnArticleLink);
}
