package com.fenretia.wallet.privacysettings.ui.privacysettings

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.gui.components.ComponentResources
import com.fenretia.wallet.privacysettings.ui.datapreferences.DataPreferencesActivity
import com.fenretia.wallet.privacysettings.ui.marketingpreferences.MarketingPreferencesActivity
import com.fenretia.wallet.userprofile.ui.userprofile.UserProfileActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solvibex.skrillpayments.R
import host.openDashboard
import host.waitForScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import walletstub.WalletStubServer

/**
 * From the app's start: the account menu's privacy entry opens the privacy settings: its data-sharing
 * preferences save a switched consent on the server; its marketing preferences
 * show the customer's consents from the server and save a switched one there.
 */
@RunWith(RobolectricTestRunner::class)
class PrivacySettingsTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
    }

    @After
    fun tearDown() = server.stop()

    private fun texts(v: View): List<String> = when (v) {
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    @Test
    fun privacyEntryOpensSettingsThatSaveMarketingConsent() {
        val dashboard = openDashboard().get()
        val buttons = ArrayList<View>()
        dashboard.window.decorView.findViewsWithText(
            buttons, dashboard.getString(ComponentResources.string.action_profile), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION
        )
        buttons.single().performClick()
        val profile = Robolectric.buildActivity(UserProfileActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(20)
        profile.findViewById<View>(R.id.itemRow13).performClick()
        val opened = waitForScreens().single()
        assertEquals(PrivacySettingsActivity::class.java.name, opened.component!!.className)
        val privacy = Robolectric.buildActivity(PrivacySettingsActivity::class.java, opened).setup().get()
        waitForScreens(20)
        val shown = texts(privacy.window.decorView)
        assertTrue(shown.toString(), privacy.getString(R.string.title_data_preferences) in shown)
        assertTrue(shown.toString(), privacy.getString(R.string.marketing_preferences_title) in shown)
        // the data-sharing preferences: the analytics row (second) switched on is saved on the server
        privacy.findViewById<View>(R.id.first_item).performClick()
        val dataIntent = waitForScreens().single()
        assertEquals(DataPreferencesActivity::class.java.name, dataIntent.component!!.className)
        val analytics = preferenceSwitch(Robolectric.buildActivity(DataPreferencesActivity::class.java, dataIntent).setup().get(), 1)
        assertFalse(analytics.isChecked)
        analytics.performClick()
        waitForScreens(20)
        assertEquals(true, server.customer("demo@wallet.test").profileSettings["mobileDataUsageConsentAnalytics"])
        // the performance row (first) is off for the demo customer; switched on, crash reports are collected
        val performance = preferenceSwitch(Robolectric.buildActivity(DataPreferencesActivity::class.java, dataIntent).setup().get(), 0)
        assertFalse(performance.isChecked)
        performance.performClick()
        waitForScreens(20)
        assertTrue(FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled)

        privacy.findViewById<View>(R.id.second_item).performClick()
        val marketingIntent = waitForScreens().single()
        assertEquals(MarketingPreferencesActivity::class.java.name, marketingIntent.component!!.className)
        // the e-mail row (second) is off for the demo customer; switching it on saves it on the server
        val email = emailSwitch(marketingIntent)
        assertFalse(email.isChecked)
        email.performClick()
        waitForScreens(20)
        assertEquals(true, server.customer("demo@wallet.test").profileSettings["receiveMarketingEmails"])
        assertTrue(emailSwitch(marketingIntent).isChecked)
    }

    /** The e-mail row's switch of a marketing preferences screen opened now, with the preferences loaded. */
    private fun emailSwitch(intent: Intent): SwitchCompat {
        return preferenceSwitch(Robolectric.buildActivity(MarketingPreferencesActivity::class.java, intent).setup().get(), 1)
    }

    /** The switch of [screen]'s preference row at [position], once the preferences are loaded. */
    private fun preferenceSwitch(screen: Activity, position: Int): SwitchCompat {
        waitForScreens(20)
        val rows = screen.findViewById<RecyclerView>(if (screen is DataPreferencesActivity) R.id.case_details_recycler_view else R.id.recyclerView)
        return rows.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.switch_user_preference)
    }
}
