package com.fenretia.wallet.deposit.ui

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.fenretia.wallet.customerfeedback.ui.CustomerFeedbackActivity
import resources.StyleIds
import com.fenretia.wallet.deposit.ui.amount.DepositAmountFragment
import com.fenretia.wallet.deposit.ui.increaselimit.IncreaseLimitActivity
import com.fenretia.wallet.deposit.ui.cvv.DepositCvvFragment
import com.fenretia.wallet.deposit.ui.preview.DepositPreviewFragment
import com.fenretia.wallet.deposit.ui.success.DepositSuccessActivity
import com.fenretia.wallet.gui.components.input.InputView
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.ui.dashboard.DashboardActivity
import host.openDashboard
import host.waitForScreens
import java.math.BigDecimal
import java.time.Year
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
 * A deposit by card, from the app's start: the dashboard's Add opens the amount screen on the saved card of the last
 * deposit; an amount goes on to the preview (amount, the card's 1% fee, total), which is confirmed without a 3-D Secure
 * challenge; the success screen follows and the balance is up by the amount on the server. The success screen shows the
 * method and the amount, the server's deposit survey for the method opens over it, and its Done button goes back to the
 * dashboard. A card kept without the consent to store it needs its CVV: the server's preview asks for it, the CVV
 * screen refuses one of the wrong length and the right one goes on to the deposit, charged on the server.
 */
@RunWith(RobolectricTestRunner::class)
class DepositCardTest {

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

    @Test
    fun addMoneyBySavedCard() {
        val card = server.saveCard("demo@wallet.test", "4111111111111111", 12, Year.now().value + 2)
        server.depositByCard("demo@wallet.test", "EUR", BigDecimal("50.00"), card["id"])
        val before = server.balance("demo@wallet.test", "EUR")
        val dashboard = openDashboard()
        dashboard.pause().resume()
        waitForScreens(20)
        dashboard.get().findViewById<View>(R.id.first_button).performClick()
        val deposit = Robolectric.buildActivity(DepositActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)

        // the amount screen offers the card of the last deposit
        val amountScreen = deposit.supportFragmentManager.fragments.filterIsInstance<DepositAmountFragment>().single().requireView()
        assertTrue(texts(amountScreen).toString(), texts(amountScreen).any { it.contains("1111") })
        amountScreen.findViewById<EditText>(R.id.amount_input).setText("120")
        waitForScreens(10)
        amountScreen.findViewById<View>(R.id.button).performClick()
        waitForScreens(30)

        // the preview: what the server says the deposit comes to
        val preview = deposit.supportFragmentManager.fragments.filterIsInstance<DepositPreviewFragment>().single().requireView()
        val shown = texts(preview)
        assertTrue(server.requests().any { it.startsWith("POST /v4/me/fund-uploads/preview") })
        assertTrue(shown.toString(), shown.any { it.endsWith("120.00") } && shown.any { it.endsWith("1.20") } && shown.any { it.endsWith("121.20") })
        assertEquals(before, server.balance("demo@wallet.test", "EUR"))

        preview.findViewById<View>(R.id.button).performClick()
        val success = waitForScreens(30).single()
        assertEquals(DepositSuccessActivity::class.java.name, success.component!!.className)
        assertEquals("VISA", success.getStringExtra("EXTRA_PAYMENT_OPTION"))
        assertEquals(before.add(BigDecimal("120")).compareTo(server.balance("demo@wallet.test", "EUR")), 0)

        // the success screen: what the presenter shows there, and its continue button back to the dashboard
        val successScreen = Robolectric.buildActivity(DepositSuccessActivity::class.java, success).setup().get()
        // the method's deposit survey the server offers opens over it (after the check's 2 s of real time on the IO
        // threads); the amount and the method are shown
        assertEquals(CustomerFeedbackActivity::class.java.name, waitForScreens(60).single().component!!.className)
        assertTrue(server.requests().contains("GET /customer-experience/v1/eligibility?type=CSAT_DEPOSIT&subtype=VISA"))
        val successViews = shown(successScreen.window.decorView)
        val successTexts = successViews.map { it.text.toString() }
        val done = successScreen.getString(R.string.done_button)
        assertTrue(successTexts.toString(), successTexts.any { it.contains("1111") } && successTexts.any { it.contains("120.00") })
        successViews.single { it.text.toString() == done && it.hasOnClickListeners() }.performClick()
        assertEquals(DashboardActivity::class.java.name, waitForScreens().single().component!!.className)
    }

    @Test
    fun savedCardWithoutConsentAsksForItsCvv() {
        val card = server.saveCard("demo@wallet.test", "4111111111111111", 12, Year.now().value + 2, false)
        server.depositByCard("demo@wallet.test", "EUR", BigDecimal("50.00"), card["id"])
        val before = server.balance("demo@wallet.test", "EUR")
        val dashboard = openDashboard()
        dashboard.pause().resume()
        waitForScreens(20)
        dashboard.get().findViewById<View>(R.id.first_button).performClick()
        val deposit = Robolectric.buildActivity(DepositActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        val amountScreen = deposit.supportFragmentManager.fragments.filterIsInstance<DepositAmountFragment>().single().requireView()
        amountScreen.findViewById<EditText>(R.id.amount_input).setText("120")
        waitForScreens(10)
        amountScreen.findViewById<View>(R.id.button).performClick()
        waitForScreens(30)
        deposit.supportFragmentManager.fragments.filterIsInstance<DepositPreviewFragment>().single().requireView()
            .findViewById<View>(R.id.button).performClick()
        waitForScreens(30)

        // the preview said the card needs its CVV: the CVV screen opens and nothing is charged yet
        val charges = { server.requests().filter { it.startsWith("POST /v4/me/fund-uploads") && !it.contains("preview") } }
        val cvvScreen = deposit.supportFragmentManager.fragments.filterIsInstance<DepositCvvFragment>().single().requireView()
        val cvv = cvvScreen.findViewById<InputView>(R.id.g)
        val submit = cvvScreen.findViewById<View>(R.id.b)
        cvv.setText("12")
        waitForScreens(10)
        assertFalse(submit.isEnabled)
        assertEquals(emptyList<String>(), charges())
        assertEquals(before, server.balance("demo@wallet.test", "EUR"))

        // a CVV of the card's length goes on: the server charges the card only with it
        cvv.setText("123")
        waitForScreens(10)
        assertTrue(submit.isEnabled)
        submit.performClick()
        val success = waitForScreens(30).single()
        assertEquals(DepositSuccessActivity::class.java.name, success.component!!.className)
        assertEquals(1, charges().size)
        assertEquals(before.add(BigDecimal("120")).compareTo(server.balance("demo@wallet.test", "EUR")), 0)
    }

    /**
     * A card still on its limits until verified: after its deposit the success screen offers to verify it; the raise-the-
     * limit screen shows the card, takes the code of the card's verification charge (a wrong one refused by the server)
     * and the card is verified on the server.
     */
    @Test
    fun cardVerifiedFromTheSuccessScreen() {
        val card = server.saveCard("demo@wallet.test", "4111111111111111", 12, Year.now().value + 2)
        server.depositByCard("demo@wallet.test", "EUR", BigDecimal("50.00"), card["id"])
        card["verificationCode"] = "4321"
        val dashboard = openDashboard()
        dashboard.pause().resume()
        waitForScreens(20)
        dashboard.get().findViewById<View>(R.id.first_button).performClick()
        val deposit = Robolectric.buildActivity(DepositActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        val amountScreen = deposit.supportFragmentManager.fragments.filterIsInstance<DepositAmountFragment>().single().requireView()
        amountScreen.findViewById<EditText>(R.id.amount_input).setText("120")
        waitForScreens(10)
        amountScreen.findViewById<View>(R.id.button).performClick()
        waitForScreens(30)
        deposit.supportFragmentManager.fragments.filterIsInstance<DepositPreviewFragment>().single().requireView()
            .findViewById<View>(R.id.button).performClick()
        val success = Robolectric.buildActivity(DepositSuccessActivity::class.java, waitForScreens(30).single()).setup().get()
        waitForScreens(60) // the deposit survey opens over it
        shown(success.window.decorView).single { it.text.toString() == success.getString(StyleIds.verifyCardButton) }
            .let { generateSequence<View>(it) { v -> v.parent as? View }.first { v -> v.hasOnClickListeners() } }.performClick()
        val opened = waitForScreens().single()
        assertEquals(IncreaseLimitActivity::class.java.name, opened.component!!.className)

        // the card and its limit; the code of its verification charge
        val verify = Robolectric.buildActivity(IncreaseLimitActivity::class.java, opened).setup().get()
        waitForScreens(30)
        val texts = shown(verify.window.decorView).map { it.text.toString() }
        assertTrue(texts.toString(), texts.any { "1111" in it })
        val code = verify.findViewById<InputView>(R.id.form_input)
        val confirm = verify.findViewById<View>(R.id.form_button)
        code.setText("1234")
        waitForScreens(20)
        confirm.performClick()
        waitForScreens(30)
        assertEquals("4321", card["verificationCode"])
        code.setText("4321")
        waitForScreens(20)
        confirm.performClick()
        waitForScreens(30)
        assertTrue(server.requests().toString(), server.requests().count { it == "POST /v1/card/${card["id"]}/verify-by-code" } == 2)
        assertEquals(true, card["verified"])
        assertFalse(card.containsKey("verificationCode"))
    }

    private fun shown(v: View): List<TextView> = when (v) {
        is ViewGroup -> (0 until v.childCount).flatMap { shown(v.getChildAt(it)) }
        is TextView -> if (v.isShown) listOf(v) else emptyList()
        else -> emptyList()
    }
}
