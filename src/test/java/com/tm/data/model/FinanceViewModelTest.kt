package com.tm.data.model

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.renvevik.StandInRule
import com.tm.controller.Preferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The older home page finance rows: fetched from the finance service (the stand-in's finance table) when stale, kept, and handed out on the next call. */
@RunWith(RobolectricTestRunner::class)
class FinanceViewModelTest {
    @get:Rule
    val standIn = StandInRule()

    @Test
    fun homeFinanceRowsAreFetchedAndKept() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val viewModel = FinanceViewModel()
        // The first call has nothing kept yet, so it gives an empty list while the fetch runs.
        assertTrue(viewModel.getFinanceData(context).isEmpty())
        val until = System.currentTimeMillis() + 10_000
        // Polls for up to ten seconds until the fetch stamps financeHpDataLastUpdated, idling the
        // main looper so posted work runs.
        while (Preferences.getInstance().getLongPreference("financeHpDataLastUpdated", 0L) == 0L && System.currentTimeMillis() < until) {
            Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle()
        }
        // The second call hands back the rows the fetch kept.
        val rows = viewModel.getFinanceData(context)
        assertEquals(listOf("TA-35" to "true", "TA-125" to "false"), rows.flatMap { it.assets }.map { it.name to it.data["isStockUp"] })
    }
}
