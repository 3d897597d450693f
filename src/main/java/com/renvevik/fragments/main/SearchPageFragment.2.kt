package com.renvevik.fragments.main

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.obradex.R
import com.renvevik.controller.MainController
import com.renvevik.util.Utils
import com.renvevik.viewmodel.ReadingListViewModel

private fun Context.addArticleToReadingList(
    readingListItemsViewModel: ReadingListViewModel,
    uid: String?, articleId: String?
  ) {
    // Any failure while reading or updating the list is swallowed, so a broken reading list never
    // crashes the caller and no analytics event is logged.
    try {
      val readingListIds = MainController.getInstance()
          .getReadingListIds()
      // The in-memory id list is checked first, so adding an id already present neither calls the
      // view model twice nor logs a second event.
      if (articleId != null && !readingListIds.contains(articleId)) {
        readingListIds.add(articleId)
        readingListItemsViewModel.addArticle(this, uid, articleId!!)
        Utils.firebaseAnalytics(this, "ReadingList_Add", null)
      }
    } catch (ignore: Exception) {
    }
  }

  /**
   * Handles removing a given article from the user's reading list.
   *
   * @param readingListItemsViewModel the view model that stores the reading list
   * @param uid                       the user's ID
   * @param articleId                 the article's unique ID
   */
  private fun Context.removeArticleFromReadingList(
    readingListItemsViewModel: ReadingListViewModel,
    uid: String?, articleId: String?
  ) {
    // Mirrors the add path: only ids already present are removed, and exceptions are swallowed.
    try {
      val readingListIds = MainController.getInstance()
          .getReadingListIds()
      if (articleId != null && readingListIds.contains(articleId)) {
        readingListIds.remove(articleId)
        readingListItemsViewModel.removeArticle(this, uid, articleId!!)
        Utils.firebaseAnalytics(this, "ReadingList_Remove", null)
      }
    } catch (ignore: Exception) {
    }
  }

  /**
   * If the theme lacks gradientBgSearch, the resource id stays 0 and the exception handler leaves
   * the window unchanged.
   */
  private fun Activity.setStatusColor() {
    try {
      val typedAttrId = R.attr.gradientBgSearch

      val typedValue = TypedValue()
      // Resolve the attribute
      theme.resolveAttribute(typedAttrId, typedValue, true)

      // Get the resource ID from the TypedValue
      val resourceId: Int = typedValue.resourceId

      // Get the drawable using ContextCompat
      val startColorsId = ContextCompat.getDrawable(this, resourceId)

      // The system bar flag must be set before the colours take effect; both bars become
      // transparent so the themed drawable set as the window background shows behind them.
      window.run {
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        statusBarColor = ContextCompat.getColor(this@setStatusColor, android.R.color.transparent)
        navigationBarColor = ContextCompat.getColor(this@setStatusColor, android.R.color.transparent)
        setBackgroundDrawable(startColorsId)
      }
    } catch (e: Exception) {
    }
  }
