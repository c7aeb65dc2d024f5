package com.fenretia.wallet.moneytransfer.ui.calculator

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.fenretia.wallet.moneytransfer.ui.MoneyTransferDetailsActivity
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.ui.transfers.TransferActivity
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
 * Job 26 from the app's start, on from the quote: the calculator's Send fetches the corridor's recipients and opens the
 * transfer's steps on the recipient list, with the customer's saved recipient to Poland (one in another corridor not
 * listed). "New recipient" then asks the corridor's fields from the server; an account that is no Polish IBAN is refused
 * on its field, and the corrected one is stored on the server. The summary it goes on to stops there: its presenter is
 * still out.
 */
@RunWith(RobolectricTestRunner::class)
class MoneyTransferSendTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
        server.customer("demo@wallet.test").profileSettings["enableRemittanceSendMoneyOnMobile"] = true
        server.addSmtRecipient("demo@wallet.test", "POL", "PLN", "Ana", "Nowak", "PL61109010140000071219812874")
        server.addSmtRecipient("demo@wallet.test", "USA", "USD", "John", "Smith", "026009593000123")
    }

    @After
    fun tearDown() = server.stop()

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOfNotNull((view as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() })
    }

    /** Waits (up to ~20 s: the app works on background threads) until [view] shows [text]. */
    private fun waitForText(view: View, text: String) = repeat(100) { if (texts(view).none { text in it }) waitForScreens(1) }

    @Test
    fun sendFromTheQuoteListsTheCorridorsRecipientsAndStoresANewOne() {
        val dashboard = openDashboard()
        dashboard.pause().resume()
        waitForScreens(20)
        dashboard.get().findViewById<View>(R.id.second_button).performClick() // Add, Transfer, Exchange
        val transfer = Robolectric.buildActivity(TransferActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        transfer.findViewById<View>(R.id.firstCard).performClick() // money transfer
        val calculator = Robolectric.buildActivity(MoneyTransferCalculatorActivity::class.java, waitForScreens().single()).setup().get()
        waitForText(calculator.window.decorView, "PLN")
        calculator.findViewById<View>(R.id.receiveAmount).findViewById<EditText>(R.id.amountInput).setText("100") // you send
        waitForText(calculator.window.decorView, "434.78")
        calculator.findViewById<View>(R.id.button).performClick() // Send

        val opened = waitForScreens().single()
        assertEquals(MoneyTransferDetailsActivity::class.java.name, opened.component!!.className)
        assertTrue(server.requests().toString(),
            "GET /smt/v2/recipients?country=POL&recipientCurrency=PLN&deliveryMethodType=BANK&paymentOption=DEBIT_CARD" in server.requests())
        val details = Robolectric.buildActivity(MoneyTransferDetailsActivity::class.java, opened).setup().get()
        waitForText(details.window.decorView, "Ana Nowak")
        val shown = texts(details.window.decorView)
        assertTrue(shown.toString(), shown.any { "Ana Nowak" in it })
        assertTrue(shown.toString(), shown.none { "John Smith" in it }) // a recipient in dollars is not for this corridor


        // "New recipient": the corridor's fields from the server, an account that is no Polish IBAN refused on its field
        details.findViewById<View>(R.id.list_section_second_item).performClick()
        waitForScreens(20)
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /smt/v1/recipient-fields/POL/BANK?") })
        val inputs = mutableListOf<EditText>()
        fun collect(view: View) {
            if (view is EditText && view.isShown) inputs += view
            if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(details.findViewById(R.id.linearLayout))
        assertEquals(3, inputs.size) // first name, last name, account
        inputs[0].setText("Maria")
        inputs[1].setText("Kowalska")
        inputs[2].setText("12345")
        waitForScreens(5)
        val fieldError = details.getString(R.string.wallet_commons_08_209)
        assertTrue(texts(details.window.decorView).toString(), texts(details.window.decorView).any { fieldError in it })
        inputs[2].setText("PL27114020040000300201355387")
        waitForScreens(5)
        assertTrue(texts(details.window.decorView).toString(), texts(details.window.decorView).none { fieldError in it })

        // Continue stores the recipient on the server (the summary it then opens is not in the build yet: the looper is
        // not run on, only the request waited for)
        details.findViewById<View>(R.id.button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        repeat(100) { if (server.requests().none { it.startsWith("POST /smt/v2/recipient-details") }) Thread.sleep(100) }
        val stored = server.customer("demo@wallet.test").smtRecipients.map { it["recipientDetails"] as Map<*, *> }
        assertTrue(stored.toString(), stored.any {
            it["firstName"] == "Maria" && it["lastName"] == "Kowalska" && it["accountNumber"] == "PL27114020040000300201355387"
                && it["recipientCountry"] == "POL" && it["recipientCurrency"] == "PLN"
        })
    }
}
