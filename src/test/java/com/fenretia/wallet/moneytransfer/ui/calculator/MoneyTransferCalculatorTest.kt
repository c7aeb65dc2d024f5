package com.fenretia.wallet.moneytransfer.ui.calculator

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.ui.transfers.TransferActivity
import com.fenretia.wallet.moneytransfer.ui.common.SmtCurrencySearchActivity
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
 * From the app's start: for a customer who may send money abroad, the Transfer hub's money transfer opens the
 * calculator, which loads the corridors and quotes the amount typed (recipient amount at the stand-in's rate, fee, total).
 * The customer holds euros and pounds, so the server lets her send from either: the sender currency opens the currency
 * picker with both, and pounds picked there are quoted.
 */
@RunWith(RobolectricTestRunner::class)
class MoneyTransferCalculatorTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
        server.customer("demo@wallet.test").profileSettings["enableRemittanceSendMoneyOnMobile"] = true
    }

    @After
    fun tearDown() = server.stop()

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOfNotNull((view as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() })
    }

    @Test
    fun moneyTransferFromTheHubQuotesTheAmountTyped() {
        val dashboard = openDashboard()
        dashboard.pause().resume()
        waitForScreens(20)
        dashboard.get().findViewById<View>(R.id.second_button).performClick() // Add, Transfer, Exchange
        val transfer = Robolectric.buildActivity(TransferActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        assertTrue(transfer.getString(R.string.crypto_transfer_widget_card1_title) in texts(transfer.window.decorView))
        transfer.findViewById<View>(R.id.firstCard).performClick() // money transfer
        val opened = waitForScreens().single()
        assertEquals(MoneyTransferCalculatorActivity::class.java.name, opened.component!!.className)
        val calculator = Robolectric.buildActivity(MoneyTransferCalculatorActivity::class.java, opened).setup().get()
        waitForScreens(30)
        // the customer's country and currency send to the first corridor
        assertTrue(texts(calculator.window.decorView).containsAll(listOf("EUR", "PLN")))
        calculator.findViewById<View>(R.id.receiveAmount).findViewById<EditText>(R.id.amountInput).setText("100") // you send
        waitForScreens(30)
        val shown = texts(calculator.window.decorView)
        assertTrue(shown.toString(), "434.78" in shown) // 100 EUR at the stand-in's EUR/PLN rate
        assertTrue(shown.toString(), shown.any { it.contains("1.99") && it.contains("101.99") }) // card fee and total
        assertTrue("GET /smt/v4/configuration" in server.requests())
        assertTrue(server.requests().count { it.startsWith("POST /smt/v2/preview") } >= 2)

        calculator.findViewById<View>(R.id.receiveAmount).findViewById<View>(R.id.countryCurrencyClickArea).performClick() // the sender currency
        val searchIntent = waitForScreens().single()
        assertEquals(SmtCurrencySearchActivity::class.java.name, searchIntent.component!!.className)
        val search = Robolectric.buildActivity(SmtCurrencySearchActivity::class.java, searchIntent).setup().get()
        waitForScreens(10)
        val euro = search.getString(R.string.CURRENCY_EUR)
        val pound = search.getString(R.string.CURRENCY_GBP)
        assertTrue(texts(search.window.decorView).toString(), texts(search.window.decorView).containsAll(listOf(euro, pound)))
        val pounds = ArrayList<View>()
        search.window.decorView.findViewsWithText(pounds, pound, View.FIND_VIEWS_WITH_TEXT)
        generateSequence(pounds.first()) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        shadowOf(calculator).receiveResult(searchIntent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        repeat(100) { if ("508.69" !in texts(calculator.window.decorView)) waitForScreens(1) }
        val quoted = texts(calculator.window.decorView)
        assertTrue(quoted.toString(), "508.69" in quoted && quoted.any { "£101.99" in it }) // 100 GBP at the stand-in's GBP/PLN rate, its fee and total in pounds
    }
}
