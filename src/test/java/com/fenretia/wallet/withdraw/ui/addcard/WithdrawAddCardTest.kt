package com.fenretia.wallet.withdraw.ui.addcard

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.IntentCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.cardmanagement.addcard.domain.model.CardType
import com.fenretia.wallet.corecomponents.button.Button
import com.fenretia.wallet.gui.components.input.InputView
import com.fenretia.wallet.gui.legacycomponents.input.CreditCardInputView
import com.fenretia.wallet.gui.legacycomponents.input.ExpiryDateInputView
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
import org.robolectric.android.controller.ActivityController
import walletstub.WalletStubServer

/**
 * From the app's start: Transfer hub → Withdraw → the server's "card" add instrument (the card section's add item)
 * opens the withdraw add-card screen with the brands the server accepts; a number that fails the card check is refused
 * by the form, a good one is saved on the server (v1/payment-instruments) and the options, opened again, list it; a
 * card the server refuses is answered with the add-card step's error.
 */
@RunWith(RobolectricTestRunner::class)
class WithdrawAddCardTest {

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

    private fun rows(options: WithdrawOptionsContainerActivity): List<View> =
        options.findViewById<RecyclerView>(R.id.items).let { list -> (0 until list.childCount).map { list.getChildAt(it) } }

    /** Dashboard → Transfer → Withdraw → the card section's add item: the options' controller and the add-card screen. */
    private fun openAddCard(): Pair<ActivityController<WithdrawOptionsContainerActivity>, WithdrawAddCardActivity> {
        val dashboard = openDashboard()
        dashboard.pause().resume() // back on the home screen, the quick actions follow the loaded profile
        waitForScreens(20)
        dashboard.get().findViewById<View>(R.id.second_button).performClick() // Transfer
        val hub = Robolectric.buildActivity(TransferActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        hub.findViewById<View>(R.id.fourthCard).performClick() // withdraw
        val options = Robolectric.buildActivity(WithdrawOptionsContainerActivity::class.java, waitForScreens().single()).setup()
        waitForScreens(30)
        // the card section: its header, then the server's "card" add instrument
        val cards = rows(options.get()).indexOfFirst { options.get().getString(R.string.b3_wallet_impl_withdraw_header_card) in texts(it) }
        views(rows(options.get())[cards + 1]).first { it.hasOnClickListeners() }.performClick()
        val opened = waitForScreens().single()
        assertEquals(WithdrawAddCardActivity::class.java.name, opened.component!!.className)
        assertEquals(listOf(CardType.VISA, CardType.MASTERCARD),
            IntentCompat.getParcelableArrayListExtra(opened, "EXTRA_SUPPORTED_CARDS", CardType::class.java))
        options.pause().stop() // the add-card screen covers it
        return options to Robolectric.buildActivity(WithdrawAddCardActivity::class.java, opened).setup().get().also { waitForScreens(20) }
    }

    private fun fillIn(screen: WithdrawAddCardActivity, cardNumber: String) {
        screen.findViewById<CreditCardInputView>(R.id.j).setText(cardNumber)
        screen.findViewById<ExpiryDateInputView>(R.id.h).setText("1230")
        screen.findViewById<InputView>(R.id.g).setText("123")
        waitForScreens(20)
    }

    @Test
    fun cardAddedFromTheWithdrawOptionsIsListedThere() {
        val (options, addCard) = openAddCard()
        val submit = addCard.findViewById<Button>(R.id.b)
        // a VISA number whose check digit is wrong: refused by the form, nothing can be sent
        fillIn(addCard, "4111111111111112")
        assertTrue(texts(addCard.window.decorView).toString(), "Enter a valid card number" in texts(addCard.window.decorView))
        assertFalse(submit.isEnabled)

        fillIn(addCard, "4111111111111111")
        assertTrue(submit.isEnabled)
        submit.performClick()
        val reopened: Intent = waitForScreens(30).single()
        assertEquals(1, server.requests().count { it == "POST /v1/payment-instruments" })
        val saved = server.customer("demo@wallet.test").paymentCards.single()
        assertEquals("411111******1111", saved["number"])
        assertTrue(addCard.isFinishing)

        // the withdraw flow starts again: the options screen under it comes back and lists the new card
        assertEquals(WithdrawOptionsContainerActivity::class.java.name, reopened.component!!.className)
        options.newIntent(reopened).restart().resume()
        waitForScreens(30)
        assertTrue(rows(options.get()).flatMap { texts(it) }.toString(), rows(options.get()).any { "VISA *1111" in texts(it) })

        // its edit link opens the saved card's details step on the withdraw screen
        val card = rows(options.get()).first { "VISA *1111" in texts(it) }
        views(card).first { it is TextView && it.text == options.get().getString(R.string.edit_link) }.performClick()
        waitForScreens(20)
        val details = options.get().supportFragmentManager.findFragmentByTag("WithdrawCardDetailsFragment")!!
        assertTrue(details.isResumed)
        assertTrue(texts(details.requireView()).toString(), texts(details.requireView()).any { "1111" in it })
    }

    @Test
    fun cardTheServerRefusesIsNotAdded() {
        val (_, addCard) = openAddCard()
        server.refuse("POST", "v1/payment-instruments", 400, "PAYMENT_INSTRUMENT_ALREADY_EXISTS")
        fillIn(addCard, "4111111111111111")
        addCard.findViewById<Button>(R.id.b).performClick()
        waitForScreens(30)
        val refused = (addCard.supportFragmentManager.findFragmentByTag("ok_dialog") as DialogFragment).dialog as AlertDialog
        assertEquals(addCard.getString(R.string.card_already_exists_error), refused.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertFalse(addCard.isFinishing)
        assertTrue(server.customer("demo@wallet.test").paymentCards.isEmpty())
    }
}
