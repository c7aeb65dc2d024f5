package com.fenretia.wallet.deposit.ui

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.BundleCompat
import com.fenretia.wallet.deposit.ui.amount.DepositAmountFragment
import com.fenretia.wallet.deposit.ui.manualtransfer.ManualBankTransferActivity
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
import org.robolectric.Shadows.shadowOf
import com.fenretia.wallet.deposit.ui.amount.currency.DepositCurrencySearchActivity
import com.fenretia.wallet.gui.utils.CurrencyNameMapper
import walletstub.WalletStubServer

/**
 * From the app's start: the dashboard's Add opens the deposit on its amount screen, which offers the method of
 * the customer's last deposit (a bank transfer of 50 EUR) with the server's account limits; an amount below the
 * minimum or above what is left of the month's limit is refused; a good one goes on to the bank transfer details.
 */
@RunWith(RobolectricTestRunner::class)
class DepositTest {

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
    fun addMoneyByTheLastMethodWithinTheLimits() {
        server.deposit("demo@wallet.test", "EUR", BigDecimal("50.00"), "BANKWIRE")
        val dashboard = openDashboard()
        dashboard.pause().resume() // back on the home screen, the quick actions follow the loaded profile
        waitForScreens(20)
        dashboard.get().findViewById<View>(R.id.first_button).performClick()
        val opened = waitForScreens().single()
        assertEquals(DepositActivity::class.java.name, opened.component!!.className)
        assertEquals(DepositFlowType.STANDARD, BundleCompat.getParcelable(opened.extras!!, "EXTRA_DEPOSIT_FLOW_TYPE", DepositFlowType::class.java))
        val deposit = Robolectric.buildActivity(DepositActivity::class.java, opened).setup().get()
        waitForScreens(30)

        // the amount screen: the EUR balance, the last deposit's method and amount, the server's minimum
        val amountScreen = deposit.supportFragmentManager.fragments.filterIsInstance<DepositAmountFragment>().single().requireView()
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /v2/payment-options/limits?currency=EUR") })
        assertTrue(server.requests().any { it.startsWith("GET /v2/last-successful-deposit-method?limitsCurrency=EUR") })
        val amount = amountScreen.findViewById<EditText>(R.id.amount_input)
        val continueButton = amountScreen.findViewById<View>(R.id.button)
        fun shown() = texts(amountScreen)
        assertEquals("50.00", amount.text.toString())
        assertTrue(shown().toString(), "Euro" in shown() && shown().any { it.endsWith("300.00") })
        assertTrue(shown().toString(), deposit.getString(R.string.bankwire_option_name) in shown())
        assertEquals(listOf("Change"), texts(amountScreen.findViewById(R.id.payment_option_action_button)))

        fun type(value: String) {
            amount.setText(value)
            waitForScreens(10)
        }
        // below the minimum, and above what is left of the month's 5000.00 after the 50.00: refused
        type("5")
        assertTrue(shown().toString(), "Min amount message: 10.00" in shown())
        assertFalse(continueButton.isEnabled)
        type("4960")
        assertTrue(shown().toString(), "Max amount message: 4950.00" in shown())
        assertFalse(continueButton.isEnabled)

        type("120")
        assertTrue(continueButton.isEnabled)
        continueButton.performClick()
        val transfer = waitForScreens().single()
        assertEquals(ManualBankTransferActivity::class.java.name, transfer.component!!.className)
        assertEquals("120", transfer.getStringExtra("EXTRA_DEPOSIT_AMOUNT"))

        // the amount screen's currency picker: the app's currencies; the pound picked, the amount screen on the GBP
        // account with its balance and the server's limits for it
        amountScreen.findViewById<View>(R.id.amountViewCurrency).findViewById<View>(R.id.middle_layout).performClick()
        val pickerScreen = waitForScreens().single()
        assertEquals(DepositCurrencySearchActivity::class.java.name, pickerScreen.component!!.className)
        val picker = Robolectric.buildActivity(DepositCurrencySearchActivity::class.java, pickerScreen).setup().get()
        waitForScreens(10)
        val pound = ArrayList<View>().also { picker.window.decorView.findViewsWithText(it, CurrencyNameMapper.getCurrencyNameByCode(picker, "GBP"), View.FIND_VIEWS_WITH_TEXT) }
        generateSequence(pound.first()) { it.parent as? View }
            .first { it.hasOnClickListeners() }.performClick()
        shadowOf(deposit).receiveResult(pickerScreen, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        waitForScreens(30)
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /v2/payment-options/limits?currency=GBP") })
        assertTrue(shown().toString(), shown().any { it.endsWith("100.00") })
    }
}
