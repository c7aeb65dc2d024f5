/*
 * Drives the instant exchange against a WalletStubServer with demo customers and checks its
 * refusals. Each test enters through openExchange, which opens the dashboard, pauses and resumes
 * it, taps third_button and builds ExchangeActivity from the single started Intent.
 * amountViewBaseCurrency is the side exchanged from, amountViewQuoteCurrency the side exchanged
 * to, and the enabled state of swapImageView shows whether the amount can be submitted. pick runs
 * the currency search activity and hands its result back to the given ExchangeActivity by hand, so
 * it must receive the activity that owns the fields. Each test ends by checking the server's
 * recorded requests and balances.
 */
package com.fenretia.wallet.exchange.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.res.ids.IdResources
import com.fenretia.wallet.components.snowflakes.AmountInputView
import com.fenretia.wallet.exchange.ui.instant.InstantExchangeFragment
import com.solvibex.skrillpayments.R
import host.openDashboard
import host.waitForScreens
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import walletstub.WalletStubServer

/**
 * The instant exchange's refusals: an amount above the balance of the currency exchanged from can't be submitted; the other side's
 * currency picked to exchange from swaps the pair (never one currency on both sides); an exchange the server refuses (the balance fell meanwhile) shows the error and moves no money.
 */
@RunWith(RobolectricTestRunner::class)
class ExchangeErrorsTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
    }

    @After
    fun tearDown() = server.stop()

    /** Dashboard → Exchange: the instant exchange, its amounts loaded. */
    private fun openExchange(): Pair<ExchangeActivity, InstantExchangeFragment> {
        val dashboard = openDashboard()
        // Pausing and then resuming takes the dashboard through onResume again before third_button
        // is clicked.
        dashboard.pause().resume()
        waitForScreens(20)
        dashboard.get().findViewById<View>(R.id.third_button).performClick()
        val exchange = Robolectric.buildActivity(ExchangeActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        // The cast fails the test if the exchange's only fragment is not an
        // InstantExchangeFragment.
        return exchange to exchange.supportFragmentManager.fragments.single() as InstantExchangeFragment
    }

    @Test
    fun amountAboveTheBalanceCannotBeSubmitted() {
        val (_, instant) = openExchange()
        val from = instant.requireView().findViewById<AmountInputView>(R.id.amountViewBaseCurrency)
        val submit = instant.requireView().findViewById<View>(R.id.swapImageView)
        assertEquals("EUR", from.currencyText)
        // With 300 above the balance, the submit view is disabled and the from field's coinValue
        // shows helper_text_right.
        from.amountView.setText("300") // the EUR balance is 250.00
        waitForScreens(5)
        assertFalse(submit.isEnabled)
        assertEquals(instant.getString(R.string.helper_text_right), from.findViewById<TextView>(IdResources.coinValue).text.toString())

        // At 200, within the balance, submit becomes enabled and coinValue is cleared. Submit is
        // never clicked, so the exact request line for the exchange must not appear among the
        // server's requests.
        from.amountView.setText("200")
        waitForScreens(5)
        assertTrue(submit.isEnabled)
        assertEquals("", from.findViewById<TextView>(IdResources.coinValue).text.toString())
        assertFalse(server.requests().toString(), "POST /v1/currency/exchange" in server.requests())
    }

    @Test
    fun theOtherSidesCurrencyPickedToExchangeFromSwapsThePair() {
        val (exchange, instant) = openExchange()
        val from = instant.requireView().findViewById<AmountInputView>(R.id.amountViewBaseCurrency)
        val to = instant.requireView().findViewById<AmountInputView>(R.id.amountViewQuoteCurrency)
        pick(exchange, to, "GBP") // to GBP first: both sides are balances of the customer
        assertEquals(listOf("EUR", "GBP"), listOf(from.currencyText, to.currencyText))
        pick(exchange, from, "GBP") // then GBP to exchange from
        assertEquals(listOf("GBP", "EUR"), listOf(from.currencyText, to.currencyText)) // swapped, never GBP to GBP
        from.amountView.setText("150") // above the GBP balance of 100.00, within the EUR one
        waitForScreens(5)
        // Submit is disabled because 150 is now checked against GBP, the new from currency. This
        // shows that the swap also changed which balance limits the amount.
        assertFalse(instant.requireView().findViewById<View>(R.id.swapImageView).isEnabled)
    }

    @Test
    fun exchangeRefusedByTheServerShowsTheErrorAndMovesNoMoney() {
        val (exchange, instant) = openExchange()
        val from = instant.requireView().findViewById<AmountInputView>(R.id.amountViewBaseCurrency)
        from.amountView.setText("100")
        waitForScreens(5)
        // The EUR balance is lowered after the screen has accepted 100 against 250.00, so only the
        // server can refuse the exchange.
        server.setBalance("demo@wallet.test", "EUR", BigDecimal("50.00")) // spent elsewhere meanwhile
        instant.requireView().findViewById<View>(R.id.swapImageView).performClick()
        waitForScreens(20)
        // The check uses startsWith, so any request line beginning with this method and path
        // counts.
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("POST /v1/currency/exchange") })
        assertNull(instant.childFragmentManager.findFragmentByTag("MessageDialogFragment")) // no success
        // The error must be the only DialogFragment in the fragment's child manager; single()
        // fails the test if there is none or more than one.
        val dialog = instant.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        val shown = texts(dialog.requireDialog().window!!.decorView)
        assertTrue(shown.toString(), exchange.getString(R.string.skp_web_error_key_general_error) in shown)
        // EUR stays at the 50.00 the test set, and GBP stays at 100.00, so no money moved in
        // either direction.
        assertEquals(BigDecimal("50.00"), server.balance("demo@wallet.test", "EUR"))
        assertEquals(BigDecimal("100.00"), server.balance("demo@wallet.test", "GBP"))
    }

    /** [field]'s currency opens the currency search, [currency] is picked there and handed back. */
    private fun pick(exchange: ExchangeActivity, field: AmountInputView, currency: String) {
        // Clicking middleLayout of the given AmountInputView must start
        // ExchangeCurrencySearchActivity as the only new screen.
        field.findViewById<View>(IdResources.middleLayout).performClick()
        val searchIntent = waitForScreens().single()
        assertEquals(ExchangeCurrencySearchActivity::class.java.name, searchIntent.component!!.className)
        val search = Robolectric.buildActivity(ExchangeCurrencySearchActivity::class.java, searchIntent).setup().get()
        waitForScreens(10)
        val found = ArrayList<View>()
        // findViewsWithText matches views containing the text, ignoring case. The first hit is
        // taken and the click goes to its nearest ancestor with a click listener, and first()
        // throws if no such ancestor exists.
        search.window.decorView.findViewsWithText(found, currency, View.FIND_VIEWS_WITH_TEXT)
        generateSequence(found.first()) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        // receiveResult delivers the search activity's result code and result Intent to
        // ExchangeActivity as the answer to searchIntent.
        shadowOf(exchange).receiveResult(searchIntent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        waitForScreens(20)
    }

    /**
     * Collects text from every TextView, depth first, hidden ones included. The error check above
     * therefore proves only that the message is in the dialog's view tree.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
