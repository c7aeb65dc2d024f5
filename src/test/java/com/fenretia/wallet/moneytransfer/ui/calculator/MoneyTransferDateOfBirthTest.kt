package com.fenretia.wallet.moneytransfer.ui.calculator

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.fenretia.wallet.gui.components.input.InputView
import com.google.android.material.textfield.TextInputLayout
import com.fenretia.wallet.moneytransfer.ui.MoneyTransferDetailsActivity
import com.fenretia.wallet.moneytransfer.ui.payment.MoneyTransferPaymentActivity
import com.fenretia.wallet.moneytransfer.ui.payment.challenge.MoneyTransferDateOfBirthActivity
import com.fenretia.wallet.moneytransfer.ui.payment.status.MoneyTransferStatusActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import walletstub.WalletStubServer

/**
 * A money transfer's date-of-birth challenge: 1,000 EUR to the customer's saved recipient, who has no date of birth on the
 * server, paid with the saved card. The server refuses the transfer until it has her date of birth (code 5307), so the
 * payment step asks for it; the date picked is sent with the transfer again, stored on the recipient, and the transfer
 * goes through to the success screen.
 */
@RunWith(RobolectricTestRunner::class)
class MoneyTransferDateOfBirthTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
        server.customer("demo@wallet.test").profileSettings["enableRemittanceSendMoneyOnMobile"] = true
        server.addSmtRecipient("demo@wallet.test", "POL", "PLN", "Ana", "Nowak", "PL61109010140000071219812874")
        server.saveCard("demo@wallet.test", "4111111111111111", 12, 2030)
    }

    @After
    fun tearDown() = server.stop()

    private fun views(view: View): List<View> =
        if (view.visibility != View.VISIBLE) emptyList()
        else listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun texts(view: View) = views(view).mapNotNull { (it as? TextView)?.text?.toString()?.takeIf { t -> t.isNotEmpty() } }

    /** Waits (up to ~20 s: the app works on background threads) until [view] shows [text]. */
    private fun waitForText(view: View, text: String) = repeat(100) { if (texts(view).none { text in it }) waitForScreens(1) }

    @Test
    fun aLargeTransferAsksTheRecipientsDateOfBirthAndSendsItWithTheTransfer() {
        val dashboard = openDashboard()
        dashboard.pause().resume()
        waitForScreens(20)
        dashboard.get().findViewById<View>(R.id.second_button).performClick() // Add, Transfer, Exchange
        val transfer = Robolectric.buildActivity(TransferActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        transfer.findViewById<View>(R.id.firstCard).performClick() // money transfer
        val calculator = Robolectric.buildActivity(MoneyTransferCalculatorActivity::class.java, waitForScreens().single()).setup().get()
        waitForText(calculator.window.decorView, "PLN")
        calculator.findViewById<View>(R.id.receiveAmount).findViewById<EditText>(R.id.amountInput).setText("1000") // you send
        waitForText(calculator.window.decorView, "347.82")
        calculator.findViewById<View>(R.id.button).performClick() // Send

        // The saved recipient, the summary's Confirm, the saved card and its CVV, as in MoneyTransferSendTest
        val details = Robolectric.buildActivity(MoneyTransferDetailsActivity::class.java, waitForScreens().single()).setup().get()
        waitForText(details.window.decorView, "Ana Nowak")
        views(details.window.decorView).first { it is TextView && "Ana Nowak" in it.text }
            .let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.hasOnClickListeners() } }.performClick()
        repeat(100) { if (details.findViewById<View>(R.id.linksLabelView) == null) waitForScreens(1) } // the summary, not the list row
        waitForText(details.window.decorView, "••2874")
        (details.findViewById<View>(R.id.linksLabelView).parent as ViewGroup).getChildAt(0).performClick() // Confirm
        waitForText(details.window.decorView, "Visa *1111")
        fun step() = details.supportFragmentManager.findFragmentById(R.id.container)!!.requireView()
        step().findViewById<View>(R.id.recycler_list_button).performClick() // Continue
        waitForText(details.window.decorView, "411111******1111")
        step().findViewById<InputView>(R.id.g).setText("123")
        val pay = step().findViewById<View>(R.id.b)
        repeat(50) { if (!pay.isEnabled) waitForScreens(1) }
        pay.performClick()
        val paymentIntent = waitForScreens().single()
        val payment = Robolectric.buildActivity(MoneyTransferPaymentActivity::class.java, paymentIntent).setup().get()

        // The server wants the recipient's date of birth first: nothing is created and the date-of-birth screen opens
        val challenge = waitForScreens(150).single()
        assertEquals(server.requests().toString(), MoneyTransferDateOfBirthActivity::class.java.name, challenge.component!!.className)
        assertTrue(server.requests().toString(), "POST /smt/v2/send-direct" in server.requests())
        assertTrue(server.smtTransfers("demo@wallet.test").isEmpty())

        // Confirm stays off until a date is picked in the picker (the latest it offers is 18 years ago)
        val dateOfBirth = Robolectric.buildActivity(MoneyTransferDateOfBirthActivity::class.java, challenge).setup().get()
        val confirm = dateOfBirth.findViewById<View>(R.id.button)
        assertFalse(confirm.isEnabled)
        val field = views(dateOfBirth.findViewById(R.id.layout)).first { it is EditText }
        val label = dateOfBirth.findViewById<TextInputLayout>(R.id.tilInputLayout).hint
        assertEquals(dateOfBirth.getString(R.string.label_date_of_birth), label)
        field.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(1985, 3, 12)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitForScreens(5)
        assertEquals("12/04/85", (field as EditText).text.toString())
        assertTrue(confirm.isEnabled)
        confirm.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(dateOfBirth).resultCode)

        // The payment step sends the transfer again with the date: the server stores it on the recipient and creates it
        shadowOf(payment).receiveResult(challenge, shadowOf(dateOfBirth).resultCode, shadowOf(dateOfBirth).resultIntent)
        val status = waitForScreens(150).single()
        assertEquals(server.requests().toString(), MoneyTransferStatusActivity::class.java.name, status.component!!.className)
        assertEquals("EXTRA_STATUS_SUCCESSFUL", status.getStringExtra("EXTRA_STATUS"))
        assertEquals(2, server.requests().count { it == "POST /smt/v2/send-direct" })
        val ana = server.customer("demo@wallet.test").smtRecipients.single()
        assertEquals("1985-04-12", ana["dateOfBirth"])
        val sent = server.smtTransfers("demo@wallet.test").single()
        assertEquals(sent.toString(), listOf("IN_PROGRESS", "1000", ana["recipientId"]),
            listOf(sent["status"], sent["senderAmount"].toString(), sent["recipientId"]))
    }
}
