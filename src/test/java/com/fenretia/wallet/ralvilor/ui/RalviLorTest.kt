/*
 * Follows the dashboard's third button to Exchange and opens its rate alerts tab, which must show
 * the empty state. The test then creates a GBP target rate alert through the create screen and the
 * currency search. It checks the alert the server stored, and returns to the list through the
 * success dialog to find it filled.
 */
package com.fenretia.wallet.ralvilor.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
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
 * From the app's start: Exchange's rate alerts tab lists no alerts; a target rate alert made on the create
 * screen reaches the stand-in, and the list shows it.
 */
@RunWith(RobolectricTestRunner::class)
class RalviLorTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun targetRateAlertCreatedFromExchangeShowsInTheList() {
        val dashboard = openDashboard()
        dashboard.pause().resume()
        waitForScreens(20)
        dashboard.get().findViewById<View>(R.id.third_button).performClick()
        val exchange = Robolectric.buildActivity(ExchangeActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        exchange.findViewById<TabLayout>(R.id.tl_tab_layout).getTabAt(1)!!.select()
        waitForScreens(30)
        val alerts = exchange.supportFragmentManager.fragments.single() as RalviLorFragment
        val list = alerts.childFragmentManager.fragments.single() as RalviLorListFragment
        // The empty-state text is visible because the demo customer starts with no rate alerts.
        assertEquals(View.VISIBLE, list.requireView().findViewById<View>(R.id.tvNoAlerts).visibility)

        list.requireView().findViewById<View>(R.id.button).performClick()
        waitForScreens(20)
        val create = alerts.childFragmentManager.fragments.last() as RalviLorCreateFragment
        // The target rate form is the single RalviLorTargetRateFragment among the create screen's
        // child fragments.
        val targetRate = create.childFragmentManager.fragments.filterIsInstance<RalviLorTargetRateFragment>().single()
        // The quote currency from the currency search: GBP.
        targetRate.requireView().findViewById<InputView>(R.id.ivQuoteCurrency).etInputText.performClick()
        val searchIntent = waitForScreens().single()
        val search = Robolectric.buildActivity(RalviLorCurrencySearchActivity::class.java, searchIntent).setup().get()
        waitForScreens(10)
        // If no view contains GBP, the null seed gives an empty sequence, and first throws.
        // Otherwise the nearest clickable view, starting with the match itself, is tapped.
        generateSequence(search.window.decorView.findViewWithText("GBP")) { it.parent as? View }
            .first { it.hasOnClickListeners() }.performClick()
        // The search activity's result is handed to the Exchange activity by hand, because each
        // was built separately from its intent.
        shadowOf(exchange).receiveResult(searchIntent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        waitForScreens(10)
        targetRate.requireView().findViewById<InputView>(R.id.thirdInput).setText("1.5")
        waitForScreens(10)
        targetRate.requireView().findViewById<View>(R.id.button).performClick()
        waitForScreens(20)

        // single() requires exactly one stored alert after the submit.
        val created = server.customer("demo@wallet.test").rateAlerts.single()
        // GBP was picked and 1.5 typed. EUR as the base and ONE_TIME as the frequency were never
        // chosen, so both come from the form's defaults.
        assertEquals(listOf("EUR", "GBP", "ONE_TIME"), listOf(created["baseCurrency"], created["quoteCurrency"], created["frequency"]))
        // The success dialog's second button leads back to the list (its first one opens a new create screen).
        val success = alerts.childFragmentManager.findFragmentByTag("MessageDialogFragment")!!
        // The button is found by its string's text. !! fails if the dialog does not show that
        // text.
        success.requireView().findViewWithText(alerts.getString(RalviLorStrings.successDialogSecondaryButton))!!.performClick()
        waitForScreens(30)
        val shown = alerts.childFragmentManager.fragments.filterIsInstance<RalviLorListFragment>().single()
        // Any bound item means the list now shows the created alert instead of the empty state.
        assertTrue(shown.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount > 0)
    }

    /**
     * Returns the first view whose text contains the given text, ignoring case, or null when none
     * does.
     */
    private fun View.findViewWithText(text: String): View? {
        val found = ArrayList<View>()
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.firstOrNull()
    }
}
