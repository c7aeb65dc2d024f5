package com.fenretia.wallet.cardmanagement.addcard.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import com.fenretia.wallet.cardmanagement.addcard.ui.nfc.NfcEducationalActivity
import com.fenretia.wallet.corecomponents.button.Button
import com.fenretia.wallet.gui.components.input.InputView
import com.fenretia.wallet.gui.legacycomponents.input.CreditCardInputView
import com.fenretia.wallet.gui.legacycomponents.input.ExpiryDateInputView
import com.fenretia.wallet.p2p.ui.send.addcard.SendMoneyAddCardActivity
import com.fenretia.wallet.p2p.ui.send.recipient.fiat.SendMoneySelectRecipientFiatActivity
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.ui.transfers.TransferActivity
import host.NfcCardDevice
import host.openDashboard
import nfccard.ContactlessPaymentCard
import host.waitForScreens
import org.junit.After
import p2pstrings.P2pStrings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNfcAdapter
import walletstub.WalletStubServer

/**
 * From the app's start: the send flow's add-card step (the recipient screen's second button) takes a card typed
 * in; a number that fails the card check is refused by the form, a good one is saved among the customer's cards, and the
 * same card again is refused by the server.
 */
@RunWith(RobolectricTestRunner::class)
class AddCardTest {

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

    /**
     * The phone has NFC: while it is off the add-card step's scan icon opens the NFC education screen; once on, a
     * payment card held to the phone is read (its number and expiry fill the form) and, with its CVV typed, saved.
     */
    @Test
    fun cardTappedIsReadThenSaved() {
        ShadowNfcAdapter.setNfcHardwareExists(true)
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        val dashboard = openDashboard()
        dashboard.pause().resume()
        waitForScreens(20)
        dashboard.get().findViewById<View>(R.id.second_button).performClick() // Transfer
        val transfer = Robolectric.buildActivity(TransferActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        transfer.findViewById<View>(R.id.secondCard).performClick() // send
        val recipient = Robolectric.buildActivity(SendMoneySelectRecipientFiatActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(20)
        recipient.findViewById<View>(R.id.secondary_button).performClick()
        val addCard = Robolectric.buildActivity(SendMoneyAddCardActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(20)
        val nfc = shadowOf(NfcAdapter.getDefaultAdapter(addCard))
        assertTrue(nfc.isInReaderMode)

        // NFC off: the scan icon opens the education screen
        nfc.setEnabled(false)
        addCard.findViewById<CreditCardInputView>(R.id.j).findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
        val education = waitForScreens().single()
        assertEquals(NfcEducationalActivity::class.java.name, education.component!!.className)
        Robolectric.buildActivity(NfcEducationalActivity::class.java, education).setup()

        // NFC on: a Mastercard held to the phone fills the form
        nfc.setEnabled(true)
        nfc.dispatchTagDiscovered(NfcCardDevice.hold(ContactlessPaymentCard("5555555555554444", 9, 2030)))
        waitForScreens(20)
        assertEquals("5555555555554444", addCard.findViewById<CreditCardInputView>(R.id.j).getText().replace(" ", ""))
        assertEquals("0930", addCard.findViewById<ExpiryDateInputView>(R.id.h).getText())
        addCard.findViewById<InputView>(R.id.g).setText("123")
        waitForScreens(20)
        addCard.findViewById<Button>(R.id.b).performClick()
        waitForScreens(30)
        val saved = server.customer("demo@wallet.test").paymentCards.single()
        assertEquals("555555******4444", saved["number"])
        assertEquals("MASTERCARD", saved["brand"])
    }

    @Test
    fun cardTypedInIsCheckedThenSaved() {
        val dashboard = openDashboard()
        dashboard.pause().resume() // back on the home screen, the quick actions follow the loaded profile
        waitForScreens(20)
        dashboard.get().findViewById<View>(R.id.second_button).performClick() // Transfer
        val transfer = Robolectric.buildActivity(TransferActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        transfer.findViewById<View>(R.id.secondCard).performClick() // send
        val recipient = Robolectric.buildActivity(SendMoneySelectRecipientFiatActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(20)
        val openAddCard = {
            recipient.findViewById<View>(R.id.secondary_button).performClick()
            val opened = waitForScreens().single()
            assertEquals(SendMoneyAddCardActivity::class.java.name, opened.component!!.className)
            Robolectric.buildActivity(SendMoneyAddCardActivity::class.java, opened).setup().get().also {
                waitForScreens(20) // the accepted brands come from the server's deposit options
            }
        }
        val fillIn = { screen: SendMoneyAddCardActivity, cardNumber: String ->
            screen.findViewById<CreditCardInputView>(R.id.j).setText(cardNumber)
            screen.findViewById<ExpiryDateInputView>(R.id.h).setText("1230")
            screen.findViewById<InputView>(R.id.g).setText("123")
            waitForScreens(20)
        }

        val addCard = openAddCard()
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /v3/payment-options-decorated") })
        val submit = addCard.findViewById<Button>(R.id.b)
        // a VISA number whose check digit is wrong: refused by the form, nothing can be sent
        fillIn(addCard, "4111111111111112")
        assertTrue(texts(addCard.window.decorView).toString(), texts(addCard.window.decorView).contains("Enter a valid card number"))
        assertFalse(submit.isEnabled)

        fillIn(addCard, "4111111111111111")
        assertTrue(submit.isEnabled)
        submit.performClick()
        waitForScreens(30)
        assertTrue(server.requests().toString(), "POST /v1/payment-instruments" in server.requests())
        val saved = server.customer("demo@wallet.test").paymentCards.single()
        assertEquals("411111******1111", saved["number"])
        assertEquals("VISA", saved["brand"])
        assertTrue(addCard.isFinishing)

        // the same card again: the server refuses it as already saved, the screen says so and stays open
        val again = openAddCard()
        fillIn(again, "4111111111111111")
        again.findViewById<Button>(R.id.b).performClick()
        waitForScreens(30)
        val refused = (again.supportFragmentManager.findFragmentByTag("ok_dialog") as DialogFragment).dialog as AlertDialog
        assertEquals(again.getString(P2pStrings.card_already_exist), refused.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertFalse(again.isFinishing)
        assertEquals(1, server.customer("demo@wallet.test").paymentCards.size)
    }
}
