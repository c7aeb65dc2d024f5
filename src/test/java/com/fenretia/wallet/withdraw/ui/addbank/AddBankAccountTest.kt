package com.fenretia.wallet.withdraw.ui.addbank

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.corecomponents.checkbox.CheckboxLabelView
import com.fenretia.wallet.gui.components.input.InputView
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

/**
 * From the app's start: a UK customer's Transfer hub → Withdraw → "add a bank account" opens the add-bank-account
 * screen with the customer's country and the server's form for it (the IBAN and the confirmation); an IBAN of the wrong
 * shape is refused by the form, one whose check digits are wrong by the server (the form stays with the IBAN's error,
 * nothing saved); a valid one is saved on the server, and Withdraw then lists it.
 */
@RunWith(RobolectricTestRunner::class)
class AddBankAccountTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
    }

    @After
    fun tearDown() = server.stop()

    private fun views(v: View): List<View> =
        if (v.visibility != View.VISIBLE) emptyList()
        else listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun texts(v: View) = views(v).filterIsInstance<TextView>().map { it.text.toString() }

    private fun rows(options: Activity): List<View> {
        val list = options.findViewById<RecyclerView>(R.id.items)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Test
    fun ibanCheckedByTheFormAndTheServerThenListed() {
        val dashboard = openDashboard()
        dashboard.pause().resume()
        waitForScreens(20)
        dashboard.get().findViewById<View>(R.id.second_button).performClick() // Transfer
        val hub = Robolectric.buildActivity(TransferActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        hub.findViewById<View>(R.id.fourthCard).performClick() // withdraw
        val optionsScreen = Robolectric.buildActivity(WithdrawOptionsContainerActivity::class.java, waitForScreens().single()).setup()
        waitForScreens(30)
        val options = optionsScreen.get()
        // the option to add a bank account follows the saved one
        val add = rows(options)[rows(options).indexOfFirst { "Demo Bank 555555" in texts(it) } + 1]
        views(add).first { it.hasOnClickListeners() }.performClick()

        val intent = waitForScreens().single()
        assertEquals(AddBankAccountActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(AddBankAccountActivity::class.java, intent).setup().get()
        waitForScreens(30)
        // the customer's country (the United Kingdom) picked, the server's form for it
        assertEquals(1, server.requests().count { it.startsWith("GET /v1/payment-instruments/bank-account/metadata/GBR?") })
        val iban = views(screen.window.decorView).filterIsInstance<InputView>().single { it.id != R.id.inputView }
        val submit = screen.findViewById<View>(R.id.button)
        views(screen.window.decorView).filterIsInstance<CheckboxLabelView>().single().setChecked(true)

        // a wrong shape: the form refuses it
        iban.etInputText.setText("GB29NWBK")
        waitForScreens(30)
        assertFalse(submit.isEnabled)
        assertEquals("Field error", iban.error.toString())

        // wrong check digits: the server refuses it, the form stays and shows the error on the IBAN
        iban.etInputText.setText("GB00 NWBK 6016 1331 9268 19") // the form takes the spaces out
        waitForScreens(30)
        assertEquals("GB00NWBK60161331926819", iban.getText())
        assertTrue(submit.isEnabled)
        views(submit).first { it.hasOnClickListeners() }.performClick()
        waitForScreens(30)
        assertEquals(1, server.requests().count { it == "POST /v2/payment-instruments" })
        assertEquals(1, server.customer("demo@wallet.test").bankAccounts.size)
        assertFalse(screen.isFinishing)
        assertEquals("GB00NWBK60161331926819", iban.getText()) // the form stays as it was
        assertEquals("Field error format: Iban label", iban.error.toString()) // the IBAN's error, not the general one

        iban.etInputText.setText("GB29NWBK60161331926819")
        waitForScreens(30)
        views(submit).first { it.hasOnClickListeners() }.performClick()
        waitForScreens(30)
        val saved = server.customer("demo@wallet.test").bankAccounts.last()
        assertEquals("GB29NWBK60161331926819", saved["iban"])
        assertEquals("GBR", saved["country"])
        assertTrue(screen.isFinishing)

        // back on Withdraw (its options reload on start), the new account is listed
        optionsScreen.pause().stop().restart().start().resume()
        waitForScreens(30)
        assertTrue(rows(options).any { row -> texts(row).any { "926819" in it } })
    }
}
