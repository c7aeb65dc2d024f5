/*
 * Opens transaction details from the history list and checks the actions offered there: repeat for
 * a sent transfer and for a bank-wire deposit, and cancel and accept for pending sends. Each test
 * goes from the dashboard widget to the history, taps a row, then builds the details activity from
 * the intent waitForScreens returns. Rows are picked among the list's current children by their
 * text, and actions by their label text, climbing to the nearest ancestor that has click
 * listeners. The stub server's balances, statuses and request log confirm what each action did.
 */
package com.fenretia.wallet.transactions.ui.transactiondetails

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.components.listitem.TransactionListItemView
import com.fenretia.wallet.deposit.ui.DepositActivity
import com.fenretia.wallet.transactions.ui.alltransactions.AllTransactionsActivity
import com.fenretia.wallet.transactions.ui.dashboardwidget.TransactionsWidgetFragment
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
import walletstub.WalletStubServer

/**
 * From the app's start: in the transaction history, tapping the money sent to a friend opens its details,
 * showing the peer, the amount and the comment, and offering to send it again (the send's amount screen); a bank
 * transfer deposit's details offer to repeat it, which opens the deposit.
 */
@RunWith(RobolectricTestRunner::class)
class TransactionDetailsTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
        // The fourth argument marks the deposit as a bank wire, the kind whose details offer a
        // repeat that opens the deposit.
        server.deposit("demo@wallet.test", "EUR", BigDecimal("40.00"), "BANKWIRE")
        server.transfer("demo@wallet.test", "friend@wallet.test", "EUR", BigDecimal("12.50"), "lunch")
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Collects the text of every TextView under v, depth-first; other leaf views add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    @Test
    fun tappingTheSentMoneyOpensItsDetails() {
        val dashboard = openDashboard().get()
        val home = dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        val widget = home.childFragmentManager.fragments.filterIsInstance<TransactionsWidgetFragment>().single().requireView()
        widget.findViewById<View>(R.id.sectionHeader).findViewById<View>(R.id.button).performClick()
        val history = Robolectric.buildActivity(AllTransactionsActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        val list = history.findViewById<RecyclerView>(R.id.list_recycler_view)
        // Only rows the list has already laid out are searched, and only TransactionListItemView
        // children, so other view types in the list are skipped.
        val rows = (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<TransactionListItemView>()
        // Matches by substring, so single() fails if another row's text also mentions Sam Friend.
        rows.single { row -> texts(row).any { "Sam Friend" in it } }.performClick()
        val opened = waitForScreens().single()
        assertEquals(TransactionDetailsActivity::class.java.name, opened.component!!.className)
        val details = Robolectric.buildActivity(TransactionDetailsActivity::class.java, opened).setup().get()
        val shown = texts(details.window.decorView)
        assertTrue(shown.toString(), shown.any { "Sam Friend" in it })
        assertTrue(shown.toString(), shown.any { "12.50" in it })
        assertTrue(shown.toString(), shown.any { "lunch" in it })
        // Pre-order walk: the view, then each descendant depth-first.
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        // Finds the one TextView whose text is the repeat label, then walks up through its parents
        // with generateSequence to the first view with click listeners, as the label itself may
        // not be clickable; first() throws if no ancestor has one.
        fun repeat(screen: TransactionDetailsActivity) = views(screen.window.decorView).filterIsInstance<TextView>()
            .single { it.text.toString() == screen.getString(R.string.repeat_transaction_label) }
            .let { label -> generateSequence(label as View) { it.parent as? View }.first { it.hasOnClickListeners() } }
        // sending it again opens the send's amount screen for the same friend
        repeat(details).performClick()
        // The target is compared by class name only, and any() lets other intents come back
        // alongside it.
        assertTrue(waitForScreens().any { it.component!!.className == "com.fenretia.wallet.p2p.ui.send.amount.SendMoneyAmountActivity" })

        // Reuses the rows taken from the same history screen above, without loading the history
        // again.
        rows.single { row -> texts(row).any { "40.00" in it } }.performClick()
        val deposit = Robolectric.buildActivity(TransactionDetailsActivity::class.java, waitForScreens().single()).setup().get()
        repeat(deposit).performClick()
        assertEquals(DepositActivity::class.java.name, waitForScreens().single().component!!.className)
    }

    /**
     * Money sent to a customer who accepts sends with their purpose waits for them (pending): its sender cancels it from
     * its details (confirmed), the money back in their balance; money sent to that sender the same way, with its purpose,
     * is accepted from its details: in their balance, processed.
     */
    @Test
    fun pendingSendsAreCancelledAndAcceptedFromTheirDetails() {
        // Both customers accept sends with a purpose, so each transfer below stays pending instead
        // of settling.
        server.customer("friend@wallet.test").acceptsSendsWithPurpose = true
        server.customer("demo@wallet.test").acceptsSendsWithPurpose = true
        val sent = server.transfer("demo@wallet.test", "friend@wallet.test", "EUR", BigDecimal("5.00"), "tickets")
        val received = server.transfer("friend@wallet.test", "demo@wallet.test", "EUR", BigDecimal("7.00"), "rent")
        // Only the received transfer gets a purpose on the demo customer's side; the accept
        // request checked later carries it as the transactionPurpose query.
        server.transactions("demo@wallet.test").filter { it.slipId == received.slipId }.forEach { it.purpose = "PERSONAL_TRANSFER" }
        assertEquals(BigDecimal("272.50"), server.balance("demo@wallet.test", "EUR")) // the 5.00 held, the 7.00 not in yet
        val dashboard = openDashboard().get()
        val home = dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        val widget = home.childFragmentManager.fragments.filterIsInstance<TransactionsWidgetFragment>().single().requireView()
        widget.findViewById<View>(R.id.sectionHeader).findViewById<View>(R.id.button).performClick()
        val history = Robolectric.buildActivity(AllTransactionsActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        val list = history.findViewById<RecyclerView>(R.id.list_recycler_view)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<TransactionListItemView>()
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        // Same lookup as repeat above, but for any label resource, so cancel and accept share it.
        fun action(screen: TransactionDetailsActivity, label: Int) = views(screen.window.decorView).filterIsInstance<TextView>()
            .single { it.text.toString() == screen.getString(label) }
            .let { generateSequence(it as View) { v -> v.parent as? View }.first { v -> v.hasOnClickListeners() } }

        // Substring match: single() fails if another row's text also contains 5.00.
        rows.single { row -> texts(row).any { "5.00" in it } }.performClick()
        val cancelled = Robolectric.buildActivity(TransactionDetailsActivity::class.java, waitForScreens().single()).setup().get()
        action(cancelled, R.string.cancel_transaction_label).performClick()
        // The confirmation is found by its tag; pressing its positive button is what sends the
        // cancel.
        val confirm = cancelled.supportFragmentManager.findFragmentByTag("confirmation_dialog") as DialogFragment
        (confirm.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitForScreens(30)
        assertTrue(server.requests().toString(), "POST /me/send-money/${sent.slipId}/cancel" in server.requests())
        assertTrue(cancelled.isFinishing)
        // 272.50 plus the 5.00 returned by the cancel gives 277.50.
        assertEquals(BigDecimal("277.50"), server.balance("demo@wallet.test", "EUR"))
        assertEquals("CANCELED", sent.status)

        // Rows from before the cancel are reused; the list is not read again.
        rows.single { row -> texts(row).any { "7.00" in it } }.performClick()
        val accepted = Robolectric.buildActivity(TransactionDetailsActivity::class.java, waitForScreens().single()).setup().get()
        action(accepted, R.string.accept_transaction_label).performClick()
        waitForScreens(30)
        assertTrue(server.requests().toString(), "POST /me/send-money/${received.slipId}/accept?transactionPurpose=PERSONAL_TRANSFER" in server.requests())
        assertTrue(accepted.supportFragmentManager.findFragmentByTag("ok_dialog") != null) // the confirmation message
        // 277.50 plus the 7.00 accepted gives 284.50.
        assertEquals(BigDecimal("284.50"), server.balance("demo@wallet.test", "EUR"))
        assertEquals("PROCESSED", received.status)
    }
}
