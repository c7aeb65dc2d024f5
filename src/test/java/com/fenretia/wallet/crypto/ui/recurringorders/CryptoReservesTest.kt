package com.fenretia.wallet.crypto.ui.recurringorders

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.crypto.favourite.ActionItem
import com.fenretia.wallet.components.snowflakes.AmountInputView
import com.fenretia.wallet.gui.components.input.InputView
import com.fenretia.wallet.crypto.ui.common.CryptoCurrencySearchActivity
import com.fenretia.wallet.crypto.ui.dashboard.CryptoMoreOptionsActivity
import com.fenretia.wallet.crypto.ui.dashboard.widget.portfolio.CryptoPortfolioWidgetFragment
import com.solvibex.skrillpayments.R
import host.openDashboard
import host.waitForScreens
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import app.fxrate.StringIds
import org.robolectric.Shadows.shadowOf
import walletstub.WalletStubServer

/**
 * From the app's start: the Crypto tab's "more" options open the crypto reserves (recurring buys), which list the
 * customer's reserves from the stand-in; "create" shows the KYC-pending dialog while the KYC is in review, then opens the new-reserve form: the coin picker offers the coins and Ethereum
 * is picked; an amount under the minimum is refused, one above it shows its fee and total and is created on the stand-in
 * for Ethereum, and back on the list it is listed.
 */
@RunWith(RobolectricTestRunner::class)
class CryptoReservesTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
    }

    @After
    fun tearDown() = server.stop()

    private fun laidOut(list: View): View = list.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        layout(0, 0, 1080, measuredHeight)
    }

    /** Taps the first view under [v] that reacts to taps. */
    private fun tap(v: View): Boolean = when {
        v.hasOnClickListeners() -> v.performClick()
        v is ViewGroup -> (0 until v.childCount).any { tap(v.getChildAt(it)) }
        else -> false
    }

    /** The texts shown under [v]. */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the view under [v] that shows [text]. */
    private fun tapText(v: View, text: String): Boolean = when {
        v is TextView && v.text.toString() == text -> v.performClick()
        v is ViewGroup -> (0 until v.childCount).any { tapText(v.getChildAt(it), text) }
        else -> false
    }

    @Test
    fun reservesOpenFromTheCryptoTabAndListTheCustomersReserves() {
        val bitcoin = server.addCryptoReserve("demo@wallet.test", "BTC", BigDecimal("50.00"), "MONTHLY", 15, false)
        server.addCryptoReserveBuy("demo@wallet.test", bitcoin["id"] as Long, BigDecimal("0.0008"), "PROCESSED")
        // asked to confirm the tax ID through identity verification, while the identity documents are in review
        server.customer("demo@wallet.test").apply { cryptoKycConfirmation = true; idVerification = "IN_REVIEW" }
        val dashboard = openDashboard().get()
        dashboard.findViewById<View>(R.id.navigation_crypto).performClick()
        waitForScreens(30)
        val tab = dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        val portfolio = tab.childFragmentManager.fragments.filterIsInstance<CryptoPortfolioWidgetFragment>().single().requireView()
        // the portfolio's "more" opens the crypto options; its first one (the vault) opens the reserves
        portfolio.findViewById<View>(R.id.secondButton).performClick()
        val more = waitForScreens(30).single()
        assertEquals(CryptoMoreOptionsActivity::class.java.name, more.component!!.className)
        val options = Robolectric.buildActivity(CryptoMoreOptionsActivity::class.java, more).setup().get()
        waitForScreens(10)
        // the vault's card shows its title (the row's title view, id subtitle) and its description below (end_label)
        val vault = (laidOut(options.findViewById(R.id.recycler_view)) as ViewGroup).getChildAt(0)
        val vaultRow = vault.findViewById<View>(R.id.list_item)
        assertEquals(listOf(options.getString(ActionItem.VaultAction.titleRes)), texts(vaultRow.findViewById(R.id.subtitle)))
        assertEquals(listOf(options.getString(ActionItem.VaultAction.descriptionRes)), texts(vaultRow.findViewById(R.id.end_label)))
        assertTrue(tap(vault))
        val reservesIntent = waitForScreens(30).single()
        assertEquals(CryptoRecurringOrdersActivity::class.java.name, reservesIntent.component!!.className)
        // the first visit explains reserves; back from the explanation, the list shows the customer's reserve
        val controller = Robolectric.buildActivity(CryptoRecurringOrdersActivity::class.java, reservesIntent).setup()
        val infoIntent = waitForScreens(30).single()
        assertEquals(CryptoRecurringOrdersInfoActivity::class.java.name, infoIntent.component!!.className)
        // the explanation's three pages, each tap on to the next; the last one closes it
        val info = Robolectric.buildActivity(CryptoRecurringOrdersInfoActivity::class.java, infoIntent).setup().get()
        val page = { texts(info.window.decorView) }
        val first = page()
        assertTrue(first.toString(), info.getString(StringIds.reservesInfoVaultText) in first)
        val content = info.window.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        content.performClick()
        assertTrue(page().toString(), page() != first && !info.isFinishing)
        content.performClick()
        assertTrue(page().toString(), info.getString(StringIds.reservesInfoMonitoringText) in page())
        content.performClick()
        assertTrue(info.isFinishing)
        controller.pause().resume()
        waitForScreens(20)
        val reserves = controller.get()
        val list = laidOut(reserves.findViewById(R.id.ordersRecyclerView)) as ViewGroup
        assertTrue("GET /crypto/v1/orders/scheduled" in server.requests())
        assertEquals(1, list.childCount)
        val row = (list.getChildAt(0) as TextView).text.toString()
        assertTrue(row, row.startsWith("€50.00"))
        // "create" while the KYC is in review: the pending dialog, no form
        reserves.findViewById<View>(R.id.createReserveButton).performClick()
        assertTrue(waitForScreens(30).isEmpty())
        assertTrue("GET /crypto/v2/regulatory/required-actions" in server.requests())
        val pending = reserves.supportFragmentManager.findFragmentByTag("kyc_pending") as DialogFragment
        assertTrue(reserves.getString(StringIds.kycPendingTitle) in texts(pending.dialog!!.window!!.decorView))
        pending.dismiss()
        // identity verified: "create" opens the form for a new reserve
        server.customer("demo@wallet.test").idVerification = "COMPLETE"
        reserves.findViewById<View>(R.id.createReserveButton).performClick()
        val formIntent = waitForScreens(30).single()
        assertEquals(CryptoCreateSolsaTiaActivity::class.java.name, formIntent.component!!.className)
        val form = Robolectric.buildActivity(CryptoCreateSolsaTiaActivity::class.java, formIntent).setup().get()
        waitForScreens(30)
        val amount = form.findViewById<AmountInputView>(R.id.amountInput)
        assertTrue(texts(amount).toString(), "Recurring order min amount: 10.00" in texts(amount))
        assertTrue("BTC" in texts(form.findViewById(R.id.input)))
        // the coin picker offers the coins traded in EUR; Ethereum picked replaces BTC
        form.findViewById<InputView>(R.id.input).etInputText.performClick()
        val pickerIntent = waitForScreens(30).single()
        assertEquals(CryptoCurrencySearchActivity::class.java.name, pickerIntent.component!!.className)
        val picker = Robolectric.buildActivity(CryptoCurrencySearchActivity::class.java, pickerIntent).setup().get()
        waitForScreens(10)
        val coinsOffered = texts(laidOut(picker.findViewById(R.id.recyclerView)))
        assertTrue(coinsOffered.toString(), coinsOffered.containsAll(listOf("Bitcoin", "Ethereum")))
        val ethereum = ArrayList<View>().also { picker.window.decorView.findViewsWithText(it, "Ethereum", View.FIND_VIEWS_WITH_TEXT) }.single()
        generateSequence(ethereum) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        shadowOf(form).receiveResult(pickerIntent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        waitForScreens(10)
        assertTrue(texts(form.findViewById(R.id.input)).toString(), "ETH" in texts(form.findViewById(R.id.input)))
        // an amount under the minimum keeps "create" off
        amount.amountView.setText("5")
        waitForScreens(10)
        assertFalse(form.findViewById<View>(R.id.button).isEnabled)
        // €25.00 a month: the fee (1.5%) and the total shown, then created on the server
        amount.amountView.setText("25")
        waitForScreens(10)
        assertTrue("€0.38" in texts(form.findViewById(R.id.itemFirst)))
        assertTrue("€25.38" in texts(form.findViewById(R.id.itemSecond)))
        assertTrue(form.findViewById<View>(R.id.button).isEnabled)
        form.findViewById<View>(R.id.button).performClick()
        waitForScreens(20)
        assertEquals(1, server.requests().count { it == "POST /crypto/v1/orders/scheduled" })
        // the picked coin is the one reserved
        assertEquals(listOf("BTC", "ETH"), server.customer("demo@wallet.test").cryptoReserves.map { it["cryptoCurrency"] })
        // the success dialog's button takes the customer back to the reserves, which list the new one
        val success = form.supportFragmentManager.findFragmentByTag("MessageDialogFragment") as DialogFragment
        assertTrue(tapText(success.dialog!!.window!!.decorView, "Recurring order created reserves"))
        waitForScreens(10)
        assertTrue(form.isFinishing)
        controller.pause().resume()
        waitForScreens(20)
        val rows = laidOut(reserves.findViewById(R.id.ordersRecyclerView)) as ViewGroup
        assertEquals(2, rows.childCount)
        val listed = (0 until rows.childCount).map { (rows.getChildAt(it) as TextView).text.toString() }
        assertTrue(listed.toString(), listed.any { it.startsWith("€25.00") } && listed.any { it.startsWith("€50.00") })
        // the €50.00 reserve's row opens its details: what it bought, its buy; paused, then cancelled on the server
        rows.getChildAt(listed.indexOfFirst { it.startsWith("€50.00") }).performClick()
        val detailsIntent = waitForScreens(30).single()
        assertEquals(CryptoSolsaTiaDetailsActivity::class.java.name, detailsIntent.component!!.className)
        val details = Robolectric.buildActivity(CryptoSolsaTiaDetailsActivity::class.java, detailsIntent).setup().get()
        waitForScreens(20)
        laidOut(details.findViewById(R.id.transactionsRecyclerView))
        val shown = texts(details.window.decorView)
        assertTrue(shown.toString(), "GET /crypto/v1/orders/scheduled/${bitcoin["id"]}/transactions" in server.requests())
        assertTrue(shown.toString(), shown.count { "0.0008" in it } == 2 && details.getString(StringIds.solsaTiaActive) in shown)
        details.findViewById<View>(R.id.switchView).performClick()
        waitForScreens(20)
        assertEquals(false, bitcoin["active"])
        assertTrue(details.getString(StringIds.solsaTiaInactive) in texts(details.window.decorView))
        details.findViewById<View>(R.id.actionButton).performClick()
        waitForScreens(20)
        assertEquals(listOf("ETH"), server.customer("demo@wallet.test").cryptoReserves.map { it["cryptoCurrency"] })
    }
}
