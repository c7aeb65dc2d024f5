/*
 * Enables the remittance profile setting on a wallet stub server, then follows the app from the
 * dashboard through Transfer to the money transfer calculator. The calculator's RalviLor menu item
 * opens MoneyTransferRalviLorActivity, whose RalviLorFragment hosts a list that starts empty. The
 * list's button adds a create fragment with a target rate step, and its quote currency field
 * launches a currency search activity. That activity is built separately, and its result is handed
 * back to the alerts screen by hand. After PLN is picked, the test checks the fx-rate request and
 * that a rate of zero keeps the button disabled. It then submits 4.5 and checks the alert the
 * server stored. Finally it checks the list shown after the success dialog's secondary button.
 */
package com.fenretia.wallet.moneytransfer.ui.alerts

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ralvilor.RalviLorStrings
import com.fenretia.wallet.gui.components.input.InputView
import com.fenretia.wallet.moneytransfer.ui.calculator.MoneyTransferCalculatorActivity
import com.fenretia.wallet.ralvilor.ui.RalviLorFragment
import com.fenretia.wallet.ralvilor.ui.create.RalviLorCreateFragment
import com.fenretia.wallet.ralvilor.ui.list.RalviLorListFragment
import com.fenretia.wallet.ralvilor.ui.search.RalviLorCurrencySearchActivity
import com.fenretia.wallet.ralvilor.ui.setup.targetrate.RalviLorTargetRateFragment
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.ui.transfers.TransferActivity
import host.openDashboard
import host.waitForScreens
import org.junit.After
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import walletstub.WalletStubServer

/**
 * From the app's start: the money transfer calculator's bell opens the rate alerts; a target rate alert for the
 * calculator's corridor made there reaches the stand-in and the success dialog shows.
 */
@RunWith(RobolectricTestRunner::class)
class MoneyTransferRalviLorTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
        // The setting is written before the dashboard opens, so the profile the app loads carries
        // it.
        server.customer("demo@wallet.test").profileSettings["enableRemittanceSendMoneyOnMobile"] = true
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun targetRateAlertFromTheCalculatorReachesTheServer() {
        val dashboard = openDashboard()
        dashboard.pause().resume()
        waitForScreens(20)
        dashboard.get().findViewById<View>(R.id.second_button).performClick() // Add, Transfer, Exchange
        val transfer = Robolectric.buildActivity(TransferActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        transfer.findViewById<View>(R.id.firstCard).performClick() // money transfer
        val calculator = Robolectric.buildActivity(MoneyTransferCalculatorActivity::class.java, waitForScreens().single())
            .setup().get()
        waitForScreens(30)
        // clickMenuItem returns false when no item with that id could be clicked, so this
        // assertion catches a missing item.
        assertTrue(shadowOf(calculator).clickMenuItem(R.id.ralvi_lor)) // the bell
        val opened = waitForScreens().single()
        assertEquals(MoneyTransferRalviLorActivity::class.java.name, opened.component!!.className)
        val screen = Robolectric.buildActivity(MoneyTransferRalviLorActivity::class.java, opened).setup().get()
        waitForScreens(30)
        // Both casts assume exactly one fragment at each level; otherwise single() throws.
        val alerts = screen.supportFragmentManager.fragments.single() as RalviLorFragment
        val list = alerts.childFragmentManager.fragments.single() as RalviLorListFragment
        // The server holds no alerts for the customer yet, so the list's empty-state view must be
        // visible.
        assertEquals(View.VISIBLE, list.requireView().findViewById<View>(R.id.tvNoAlerts).visibility)

        list.requireView().findViewById<View>(R.id.button).performClick()
        waitForScreens(20)
        // The create fragment is expected to be the most recently added child of the alerts
        // fragment.
        val create = alerts.childFragmentManager.fragments.last() as RalviLorCreateFragment
        val targetRate = create.childFragmentManager.fragments.filterIsInstance<RalviLorTargetRateFragment>().single()
        // From the customer's EUR to the calculator's corridor currency, PLN, picked in the currency search.
        targetRate.requireView().findViewById<InputView>(R.id.ivQuoteCurrency).etInputText.performClick()
        val searchIntent = waitForScreens().single()
        val search = Robolectric.buildActivity(RalviLorCurrencySearchActivity::class.java, searchIntent).setup().get()
        waitForScreens(10)
        // The sequence starts at the first view whose text matches and climbs through its parents
        // to the first one with a click listener. With no match the seed is null, the sequence is
        // empty and first() throws.
        generateSequence(search.window.decorView.findViewWithText("PLN")) { it.parent as? View }
            .first { it.hasOnClickListeners() }.performClick()
        // The search's result code and intent are delivered to the alerts screen as if the search
        // had returned to it.
        shadowOf(screen).receiveResult(searchIntent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        waitForScreens(20)
        // The check with "in" needs the exact string, so any query string on this request would
        // fail it.
        assertTrue("GET /smt/v1/rate-alerts/fx-rates/EUR/PLN/current" in server.requests())
        val button = targetRate.requireView().findViewById<View>(R.id.button)
        targetRate.requireView().findViewById<InputView>(R.id.thirdInput).setText("0")
        waitForScreens(10)
        // With "0" typed the button stays disabled; the same field set to "4.5" below is expected
        // to enable it.
        assertFalse(button.isEnabled) // a target rate must be above zero
        targetRate.requireView().findViewById<InputView>(R.id.thirdInput).setText("4.5")
        waitForScreens(10)
        button.performClick()
        waitForScreens(20)

        val created = server.customer("demo@wallet.test").smtRateAlerts.single()
        assertEquals(listOf("EUR", "PLN", "ONE_TIME"), listOf(created["fromCurrency"], created["toCurrency"], created["frequency"]))
        // compareTo ignores scale, so a stored 4.50 still equals 4.5, where equals would fail.
        assertEquals(0, BigDecimal("4.5").compareTo(created["targetRate"] as BigDecimal))
        // The success dialog's second button leads back to the list, which now shows the alert from the stand-in.
        val success = alerts.childFragmentManager.findFragmentByTag("MessageDialogFragment")!!
        // Either !! throws if the dialog or a view with that button's text is missing.
        success.requireView().findViewWithText(alerts.getString(RalviLorStrings.successDialogSecondaryButton))!!.performClick()
        waitForScreens(30)
        val shown = alerts.childFragmentManager.fragments.filterIsInstance<RalviLorListFragment>().single()
        assertTrue(shown.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount > 0)
    }

    /**
     * findViewsWithText with FIND_VIEWS_WITH_TEXT collects every view under this one whose text
     * contains the given text, ignoring case. Only the first view found is returned, or null when
     * nothing matches.
     */
    private fun View.findViewWithText(text: String): View? {
        val found = ArrayList<View>()
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.firstOrNull()
    }
}
