package com.fenretia.wallet.meltario.ui

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.withdraw.ui.option.WithdrawOptionActivity
import com.fenretia.wallet.withdraw.ui.options.WithdrawOptionsContainerActivity
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.ui.transfers.TransferActivity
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
import java.math.BigDecimal

/**
 * From the app's start: the customer's EUR balance holds funds that can't be withdrawn (a prepaid-voucher deposit, a
 * bonus). Transfer hub → Withdraw → the saved bank account: the option offers only the rest (an amount above it refused),
 * and its toolbar item opens the breakdown of the balance (MeltaRio): the restricted funds by kind, then the total,
 * excluded and available amounts, all from the balances the server holds.
 */
@RunWith(RobolectricTestRunner::class)
class MeltaRioTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
        server.depositRestricted("demo@wallet.test", "EUR", BigDecimal("40.00"), "PAYSAFECARD")
        server.depositRestricted("demo@wallet.test", "EUR", BigDecimal("10.00"), "BONUS")
    }

    @After
    fun tearDown() = server.stop()

    private fun views(v: View): List<View> =
        if (v.visibility != View.VISIBLE) emptyList()
        else listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun texts(v: View) = views(v).filterIsInstance<TextView>().map { it.text.toString() }

    @Test
    fun withdrawOptionShowsTheBreakdownOfTheBalance() {
        val dashboard = openDashboard()
        dashboard.pause().resume() // back on the home screen, the quick actions follow the loaded profile
        waitForScreens(20)
        dashboard.get().findViewById<View>(R.id.second_button).performClick() // Transfer
        val hub = Robolectric.buildActivity(TransferActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        hub.findViewById<View>(R.id.fourthCard).performClick() // withdraw
        val options = Robolectric.buildActivity(WithdrawOptionsContainerActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        val list = options.findViewById<RecyclerView>(R.id.items)
        val bank = (0 until list.childCount).map { list.getChildAt(it) }.first { "Demo Bank 555555" in texts(it) }
        views(bank).first { it.hasOnClickListeners() }.performClick()

        val option = Robolectric.buildActivity(WithdrawOptionActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        // the balance is 300.00, of which 250.00 can be withdrawn: more than that (less the 1.50 fee) is refused
        assertEquals(0, BigDecimal("300.00").compareTo(server.balance("demo@wallet.test", "EUR")))
        assertTrue(texts(option.window.decorView).toString(), texts(option.window.decorView).any { "250.00" in it })
        views(option.findViewById(R.id.amountInput)).filterIsInstance<EditText>().first().setText("260")
        waitForScreens(30)
        assertFalse(option.findViewById<View>(R.id.actionButton).isEnabled)
        assertTrue(texts(option.window.decorView).toString(), texts(option.window.decorView).any { "248.50" in it })

        option.findViewById<View>(R.id.balance_additional_currency_menu_item_id).performClick()
        val breakdown = Robolectric.buildActivity(MeltaRioActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(10)

        val header = texts(breakdown.findViewById(R.id.titleHeader))
        assertTrue(header.toString(), "€50.00" in header) // excluded from withdrawals
        val funds = breakdown.findViewById<RecyclerView>(R.id.recyclerView).let { list -> (0 until list.childCount).map { texts(list.getChildAt(it)) } }
        assertEquals(2, funds.size)
        assertTrue(funds.toString(), breakdown.getString(R.string.paysafecard) in funds[0] && "€40.00" in funds[0])
        assertTrue(funds.toString(), breakdown.getString(R.string.bonus) in funds[1] && "€10.00" in funds[1])
        val totals = texts(breakdown.findViewById(R.id.roundedListView)).filter { it.isNotBlank() }
        assertEquals(
            listOf(
                breakdown.getString(R.string.balance_total_balance), "€300.00",
                breakdown.getString(R.string.balance_restricted_funds_title), "€50.00",
                breakdown.getString(R.string.available_for), "€250.00"
            ),
            totals
        )
    }
}
