package com.fenretia.wallet.withdraw.ui.option

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.IntentCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.activation.ui.sca.ScaPinVerificationActivity
import com.fenretia.wallet.withdraw.ui.confirmation.WithdrawalConfirmationActivity
import com.fenretia.wallet.withdraw.ui.options.WithdrawOptionsContainerActivity
import com.fenretia.wallet.withdraw.ui.status.WithdrawStatusActivity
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
import walletstub.WalletStubServer
import withdraw.preview.WithdrawPreviewUiModel
import java.math.BigDecimal

/**
 * From the app's start: Transfer hub → Withdraw → the customer's saved bank account opens the option's amount
 * screen with the server's limit; an amount above it is refused, one within it gets the server's preview (fee,
 * processing days), which goes on to the confirmation screen; confirming sends the withdrawal (the amount and fee leave the
 * balance on the server) and the status screen shows the success. Withdrawing to the customer's saved card: the server
 * holds the withdrawal for the customer's PIN, which the confirmation asks on the PIN screen; the PIN typed there is sent
 * to the finalize step and the money leaves the balance.
 */
@RunWith(RobolectricTestRunner::class)
class WithdrawOptionTest {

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

    @Test
    fun withdrawToTheSavedBankAccountWithinItsLimit() {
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

        val screen = Robolectric.buildActivity(WithdrawOptionActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        val submit = screen.findViewById<View>(R.id.actionButton)
        val amount = views(screen.findViewById(R.id.amountInput)).filterIsInstance<EditText>().first()
        amount.setText("5000") // above the limit: balance 250.00 less the 1.50 fee
        waitForScreens(30)
        assertFalse(submit.isEnabled)
        assertTrue(texts(screen.window.decorView).toString(), texts(screen.window.decorView).any { "10.00" in it && "248.50" in it })
        amount.setText("25")
        waitForScreens(30)
        assertTrue(submit.isEnabled)
        submit.performClick()
        waitForScreens(30)

        assertEquals(1, server.requests().count { it == "POST /me/withdrawals/preview" })
        val confirmation = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(WithdrawalConfirmationActivity::class.java.name, confirmation.component!!.className)
        val preview = IntentCompat.getParcelableExtra(confirmation, "extra_data", WithdrawPreviewUiModel::class.java)!!
        assertEquals(0, BigDecimal("25").compareTo(preview.amount))
        assertEquals(0, BigDecimal("1.50").compareTo(preview.displayFeeAmount))
        assertEquals(3, preview.daysForProcessing)
        assertEquals("Demo Bank 555555", preview.instrumentName)

        // the confirmation screen: confirming sends the withdrawal, the money leaves the balance on the server
        val confirm = Robolectric.buildActivity(WithdrawalConfirmationActivity::class.java, confirmation).setup().get()
        waitForScreens(20)
        assertEquals(0, BigDecimal("250.00").compareTo(server.balance("demo@wallet.test", "EUR"))) // nothing sent yet
        confirm.findViewById<View>(R.id.button).performClick()
        waitForScreens(30)
        assertEquals(1, server.requests().count { it == "POST /me/withdrawals" })
        assertEquals(0, BigDecimal("223.50").compareTo(server.balance("demo@wallet.test", "EUR"))) // 25 + the 1.50 fee
        assertTrue(confirm.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).resultCode)

        // back on the option screen, its result opens the status screen with the success
        shadowOf(screen).receiveResult(confirmation, shadowOf(confirm).resultCode, shadowOf(confirm).resultIntent)
        val statusIntent = waitForScreens().single()
        assertEquals(WithdrawStatusActivity::class.java.name, statusIntent.component!!.className)
        val status = Robolectric.buildActivity(WithdrawStatusActivity::class.java, statusIntent).setup().get()
        waitForScreens(20)
        val shown = texts(status.window.decorView)
        assertTrue(shown.toString(), "Withdrawal on its way" in shown)
        assertTrue(shown.toString(), shown.any { "25.00" in it && "on its way to your account" in it })
    }

    @Test
    fun withdrawToTheSavedCardAfterThePin() {
        server.saveCard("demo@wallet.test", "4111111111111111", 12, 2030)
        val dashboard = openDashboard()
        dashboard.pause().resume()
        waitForScreens(20)
        dashboard.get().findViewById<View>(R.id.second_button).performClick() // Transfer
        val hub = Robolectric.buildActivity(TransferActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        hub.findViewById<View>(R.id.fourthCard).performClick() // withdraw
        val options = Robolectric.buildActivity(WithdrawOptionsContainerActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        val list = options.findViewById<RecyclerView>(R.id.items)
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10_000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 10_000)
        val card = (0 until list.childCount).map { list.getChildAt(it) }.first { "VISA *1111" in texts(it) }
        views(card).first { it.hasOnClickListeners() }.performClick()
        val screen = Robolectric.buildActivity(WithdrawOptionActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        views(screen.findViewById(R.id.amountInput)).filterIsInstance<EditText>().first().setText("25")
        waitForScreens(30)
        screen.findViewById<View>(R.id.actionButton).performClick()
        waitForScreens(30)
        val confirmation = shadowOf(screen).nextStartedActivityForResult.intent
        val confirm = Robolectric.buildActivity(WithdrawalConfirmationActivity::class.java, confirmation).setup().get()
        waitForScreens(20)
        confirm.findViewById<View>(R.id.button).performClick()
        waitForScreens(30)
        assertEquals(0, BigDecimal("250.00").compareTo(server.balance("demo@wallet.test", "EUR"))) // held for the PIN

        val pinIntent = shadowOf(confirm).nextStartedActivityForResult.intent
        assertEquals(ScaPinVerificationActivity::class.java.name, pinIntent.component!!.className)
        val pin = Robolectric.buildActivity(ScaPinVerificationActivity::class.java, pinIntent).setup().get()
        waitForScreens(10)
        listOf(R.id.keyboard_cell_1, R.id.keyboard_cell_2, R.id.keyboard_cell_3, R.id.keyboard_cell_4, R.id.keyboard_cell_5, R.id.keyboard_cell_6)
            .forEach { pin.findViewById<View>(it).performClick() }
        repeat(50) { if (!pin.isFinishing) waitForScreens(1) }
        shadowOf(confirm).receiveResult(pinIntent, shadowOf(pin).resultCode, shadowOf(pin).resultIntent)
        waitForScreens(30)
        assertEquals(1, server.requests().count { it.startsWith("POST /v2/withdrawals/") && it.endsWith("/finalize") })
        assertEquals(0, BigDecimal("225.00").compareTo(server.balance("demo@wallet.test", "EUR"))) // a card payout has no fee
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).resultCode)
    }
}
