/*
 * Drives one Robolectric walk through the app's real screens against a stub wallet server that is
 * started before the test and stopped after it. Each tap's intent is taken from waitForScreens and
 * passed to Robolectric.buildActivity(...).setup() to build the next screen, so screens are built
 * in the same order as the taps. The last intent is not launched; its URL is read straight from
 * the stub to check the statement.
 */
package com.fenretia.wallet.userprofile.ui.statements

import android.content.Intent
import android.view.View
import com.fenretia.wallet.gui.components.ComponentResources
import com.fenretia.wallet.userprofile.ui.userprofile.UserProfileActivity
import com.solvibex.skrillpayments.R
import host.openDashboard
import host.waitForScreens
import java.math.BigDecimal
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import strings.StringResourceIds
import walletstub.WalletStubServer

/**
 * From the app's start: a Kenyan customer's account menu shows the profile; its crypto report row opens the
 * reports screen, whose card opens the statement.
 */
@RunWith(RobolectricTestRunner::class)
class ReportsAndStatementsTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        // The port comes from the wallet.stub.port system property and is 0 when that property is
        // unset.
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun reportsRowOpensCurrentStatement() {
        // The 10.00 EUR deposit is made before the dashboard opens; the final check expects both
        // this deposit line and the resulting EUR balance of 130.00.
        server.deposit("kenya@wallet.test", "EUR", BigDecimal("10.00"))
        val dashboard = openDashboard(email = "kenya@wallet.test").get()
        val buttons = ArrayList<View>()
        dashboard.window.decorView.findViewsWithText(
            buttons, dashboard.getString(ComponentResources.string.action_profile), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION
        )
        // single() fails the test unless exactly one view carries the profile content description.
        buttons.single().performClick()
        val profile = Robolectric.buildActivity(UserProfileActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        val names = ArrayList<View>().also { profile.window.decorView.findViewsWithText(it, "Amani Otieno", View.FIND_VIEWS_WITH_TEXT) }
        assertTrue(names.isNotEmpty()) // the profile of a customer in a country of the server's own list
        val titles = ArrayList<View>()
        profile.window.decorView.findViewsWithText(titles, profile.getString(StringResourceIds.cryptoReportTitle), View.FIND_VIEWS_WITH_TEXT)
        // Climbs from the title through its parents to the first view with a click listener, which
        // is the title itself if it is clickable.
        val row = generateSequence(titles.single()) { it.parent as? View }.first { it.hasOnClickListeners() }
        assertTrue(row.isEnabled)
        row.performClick()

        val opened = waitForScreens().single()
        assertEquals(ReportsAndStatementsActivity::class.java.name, opened.component!!.className)
        val reports = Robolectric.buildActivity(ReportsAndStatementsActivity::class.java, opened).setup().get()
        reports.findViewById<View>(R.id.card_view).performClick()

        val view = waitForScreens().single()
        // The expected link is the stub's base URL, then reports/crypto/, then the customer's id
        // on the server.
        val reportUrl = server.url() + "reports/crypto/" + server.customer("kenya@wallet.test").id
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(reportUrl, view.dataString)
        // Reads the statement directly from the stub over HTTP instead of launching the view
        // intent, so the server must still be running here.
        val statement = URL(view.dataString).readText()
        assertTrue(statement, "Balance EUR 130.00" in statement && "DEPOSIT IN EUR 10.00" in statement)
    }
}
