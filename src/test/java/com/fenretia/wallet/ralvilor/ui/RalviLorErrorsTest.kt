/*
 * Reproduces a duplicate rate alert. targetRateForm goes from the dashboard to Exchange's second
 * tab and opens the create screen. There it picks the quote currency through the search activity
 * and types the rate. Only after the form is ready does the test put an identical alert into the
 * server's list, and the submit must then be refused.
 */
package com.fenretia.wallet.ralvilor.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.ralvilor.RalviLorStrings
import com.fenretia.wallet.exchange.ui.ExchangeActivity
import com.fenretia.wallet.gui.components.input.InputView
import com.fenretia.wallet.ralvilor.ui.create.RalviLorCreateFragment
import com.fenretia.wallet.ralvilor.ui.list.RalviLorListFragment
import com.fenretia.wallet.ralvilor.ui.search.RalviLorCurrencySearchActivity
import com.fenretia.wallet.ralvilor.ui.setup.targetrate.RalviLorTargetRateFragment
import com.google.android.material.tabs.TabLayout
import com.solvibex.skrillpayments.R
import host.openDashboard
import host.waitForScreens
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import walletstub.WalletStubServer

/**
 * A refusal on Exchange's rate alerts: the same target alert again (made meanwhile elsewhere) is refused by the
 * server with the duplicate dialog, and no second alert is kept.
 */
@RunWith(RobolectricTestRunner::class)
class RalviLorErrorsTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
    }

    @After
    fun tearDown() = server.stop()

    /** Dashboard → Exchange → rate alerts → create: the target rate form with [quote] picked and [rate] typed. */
    private fun targetRateForm(quote: String, rate: String): Pair<RalviLorCreateFragment, RalviLorTargetRateFragment> {
        val dashboard = openDashboard()
        // Runs the dashboard through pause and resume before the Exchange button is looked up, as
        // the other Exchange test does.
        dashboard.pause().resume()
        waitForScreens(20)
        dashboard.get().findViewById<View>(R.id.third_button).performClick()
        val exchange = Robolectric.buildActivity(ExchangeActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        // Tab index 1 holds the rate alerts. The single fragment afterwards must be a
        // RalviLorFragment, or the cast fails.
        exchange.findViewById<TabLayout>(R.id.tl_tab_layout).getTabAt(1)!!.select()
        waitForScreens(30)
        val alerts = exchange.supportFragmentManager.fragments.single() as RalviLorFragment
        val list = alerts.childFragmentManager.fragments.single() as RalviLorListFragment
        list.requireView().findViewById<View>(R.id.button).performClick()
        waitForScreens(20)
        // The create fragment is added after the list fragment, so last() picks it while the list
        // may still be attached.
        val create = alerts.childFragmentManager.fragments.last() as RalviLorCreateFragment
        val targetRate = create.childFragmentManager.fragments.filterIsInstance<RalviLorTargetRateFragment>().single()
        targetRate.requireView().findViewById<InputView>(R.id.ivQuoteCurrency).etInputText.performClick()
        val searchIntent = waitForScreens().single()
        val search = Robolectric.buildActivity(RalviLorCurrencySearchActivity::class.java, searchIntent).setup().get()
        waitForScreens(10)
        val found = ArrayList<View>()
        // findViewsWithText matches text that contains quote, case-insensitively. first() takes
        // the earliest match and throws if there is none.
        search.window.decorView.findViewsWithText(found, quote, View.FIND_VIEWS_WITH_TEXT)
        // Walks from the matched view up through its parents, starting with the view itself, to
        // the first one with a click listener. If none has one, first throws.
        generateSequence(found.first()) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        // Passes the search screen's result code and data back to the Exchange activity by hand,
        // because the two activities were built separately.
        shadowOf(exchange).receiveResult(searchIntent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        waitForScreens(10)
        targetRate.requireView().findViewById<InputView>(R.id.thirdInput).setText(rate)
        waitForScreens(10)
        // Returns the create fragment as well, because the duplicate dialog is attached to its
        // child fragment manager.
        return create to targetRate
    }

    @Test
    fun theSameAlertAgainIsRefusedWithTheDuplicateDialog() {
        val (create, targetRate) = targetRateForm("GBP", "1.5")
        val alerts = server.customer("demo@wallet.test").rateAlerts
        // The identical alert is added only after the form is filled, so the screen cannot have
        // seen it. The date comes from the current clock.
        alerts.add(mutableMapOf("id" to "1", "baseCurrency" to "EUR", "quoteCurrency" to "GBP", "enabled" to true, "status" to "CREATED",
            "date" to System.currentTimeMillis(), "targetRate" to BigDecimal("1.5"), "frequency" to "ONE_TIME")) // made on another device
        assertTrue(targetRate.requireView().findViewById<View>(R.id.button).isEnabled)
        targetRate.requireView().findViewById<View>(R.id.button).performClick()
        waitForScreens(20)
        // The list must hold an entry equal to exactly this method and path.
        assertTrue("POST /fxrate-subscriptions/v1/rate-alert" in server.requests())
        // Still one alert: the refused POST added nothing beside the one inserted above.
        assertEquals(alerts.toString(), 1, alerts.size)
        val dialog = create.childFragmentManager.findFragmentByTag("ok_dialog") as DialogFragment
        // The dialog's texts are read from its window's view tree, because a dialog is not part of
        // the fragment's own view.
        val shown = texts(dialog.requireDialog().window!!.decorView)
        assertTrue(shown.toString(), create.getString(RalviLorStrings.rate_alerts_duplicate_rate_title) in shown &&
            create.getString(RalviLorStrings.rate_alerts_duplicate_rate_message) in shown)
    }

    /**
     * TextView is checked first. A view that is neither a TextView nor a group adds no text.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
