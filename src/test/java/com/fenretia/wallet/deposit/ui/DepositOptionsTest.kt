package com.fenretia.wallet.deposit.ui

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.fenretia.wallet.deposit.ui.amount.DepositAmountFragment
import com.fenretia.wallet.deposit.ui.manualtransfer.ManualBankTransferActivity
import com.fenretia.wallet.deposit.ui.manualtransfer.ManualBankTransferFragment
import com.fenretia.wallet.deposit.ui.optionsgroup.DepositOptionsGroupFragment
import com.solvibex.skrillpayments.R
import host.openDashboard
import host.waitForScreens
import java.math.BigDecimal
import java.time.Year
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
 * Job 20, choosing the option: the amount screen opens on the saved card of the last deposit; tapping the card opens
 * the list of the server's deposit options (the cards, the bank transfer) for the amount typed, each with what is
 * left of the month's limit; the bank transfer picked from the list goes on to its transfer details for that amount.
 */
@RunWith(RobolectricTestRunner::class)
class DepositOptionsTest {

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

    private fun viewWithText(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { viewWithText(v.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun chooseTheBankTransferFromTheOptions() {
        val card = server.saveCard("demo@wallet.test", "4111111111111111", 12, Year.now().value + 2)
        server.depositByCard("demo@wallet.test", "EUR", BigDecimal("50.00"), card["id"])
        val dashboard = openDashboard()
        dashboard.pause().resume()
        waitForScreens(20)
        dashboard.get().findViewById<View>(R.id.first_button).performClick()
        val deposit = Robolectric.buildActivity(DepositActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)

        val amountScreen = deposit.supportFragmentManager.fragments.filterIsInstance<DepositAmountFragment>().single().requireView()
        amountScreen.findViewById<EditText>(R.id.amount_input).setText("120")
        waitForScreens(10)
        amountScreen.findViewById<View>(R.id.depositInstrumentView).findViewById<View>(R.id.payment_option_action_button).performClick()
        waitForScreens(30)

        val options = deposit.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<DepositOptionsGroupFragment>().single().requireView()
        val shown = texts(options)
        // the server's options for the amount typed, in the balance's currency, each with what is left of the month's limit
        assertTrue(server.requests().toString(), server.requests().any {
            it.startsWith("GET /v3/payment-options-decorated?limitsCurrency=EUR&") && "amount=120&" in it
        })
        val bankTransfer = deposit.getString(R.string.DepositBankwire)
        assertTrue(shown.toString(), deposit.getString(R.string.AddCardHeaderText) in shown && bankTransfer in shown)
        assertTrue(shown.toString(), shown.any { it.endsWith("4,950.00") })

        // the bank transfer picked from the list goes on to its details with the amount
        viewWithText(options, bankTransfer)!!.let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.hasOnClickListeners() } }.performClick()
        val transfer = waitForScreens(30).single()
        assertEquals(ManualBankTransferActivity::class.java.name, transfer.component!!.className)
        assertEquals("120", transfer.getStringExtra("EXTRA_DEPOSIT_AMOUNT"))
        val details = Robolectric.buildActivity(ManualBankTransferActivity::class.java, transfer).setup().get()
        waitForScreens(30)
        val page = texts(details.supportFragmentManager.fragments.filterIsInstance<ManualBankTransferFragment>().single().requireView())
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("POST /me/bank-transfer-details") })
        assertTrue(page.toString(), page.any { Regex("EUR\\W120\\.00").containsMatchIn(it) })
    }
}
