package com.obradex

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The build's resource job: aapt's table, loaded by Robolectric, keeps the ids that com/obradex/R.java gives. */
@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun givenIdsKeepTheirValuesInBothResourceClasses() {
        // Literal ids are pinned, so a build that renumbers resources fails here.
        assertEquals(0x7f150056, R.string.app_name)
        // The older R class must hold the same value as the newer one.
        assertEquals(R.string.app_name, com.evmevex.R.string.app_name)
        assertEquals("app_name", app.resources.getResourceEntryName(0x7f150056))
        assertEquals(0x7f0b0154, R.id.button)
        // The label shown for the app must be app_name.
        assertEquals(app.getString(R.string.app_name), app.packageManager.getApplicationLabel(app.applicationInfo).toString())
    }

    @Test
    fun fontsTheCodeLoadsExist() {
        assertNotNull(ResourcesCompat.getFont(app, R.font.primary_font_bold))
        // Typeface.createFromAsset throws for a missing asset, so the failure surfaces as that
        // exception before the assertion.
        for (asset in listOf("fonts/OpenSansHebrew-Regular.ttf", "fonts/OpenSansHebrew-Bold.ttf", "fonts/Roboto-Bold.ttf", "htzIcons.ttf")) {
            assertNotNull(asset, Typeface.createFromAsset(app.assets, asset))
        }
    }
}
