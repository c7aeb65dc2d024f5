package com.fenretia.wallet.withdraw.ui.selectprocessingtime

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.IntentCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.withdraw.ui.confirmation.WithdrawalConfirmationActivity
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
import org.robolectric.Shadows.shadowOf
import walletstub.WalletStubServer
import withdraw.preview.WithdrawPreviewUiModel
import java.math.BigDecimal

/**
 * The withdrawal's processing-time choice from the app's start: a customer whose saved (DEU) bank account the server offers at
 * two processing times (3–5 days for 1.50, instant for 4.00) taps it in Withdraw's options and gets the processing-time
 * picker with both; backing out opens nothing, instant picked opens the amount screen with that time's limit, and the
 * preview and the withdrawal carry it: the 4.00 fee leaves the balance on the server.
 */
@RunWith(RobolectricTestRunner::class)
class WithdrawProcessingTimeTest {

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

    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    @Test
    fun withdrawInstantlyToTheSavedBankAccount() {
        val dashboard = openDashboard(email = "instant@wallet.test")
        dashboard.pause().resume() // back on the home screen, the quick actions follow the loaded profile
        waitForScreens(20)
        dashboard.get().findViewById<View>(R.id.second_button).performClick() // Transfer
        val hub = Robolectric.buildActivity(TransferActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        hub.findViewById<View>(R.id.fourthCard).performClick() // withdraw
        val options = Robolectric.buildActivity(WithdrawOptionsContainerActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        val list = options.findViewById<RecyclerView>(R.id.items)
        val bank = rows(list).first { row -> texts(row).any { "444444" in it } }

        // the bank account opens the processing-time picker with the server's two times; backing out opens nothing
        views(bank).first { it.hasOnClickListeners() }.performClick()
        val pickerIntent = waitForScreens().single()
        assertEquals(SelectProcessingTimesActivity::class.java.name, pickerIntent.component!!.className)
        shadowOf(options).receiveResult(pickerIntent, Activity.RESULT_CANCELED, null)
        assertTrue(waitForScreens(10).isEmpty())

        views(bank).first { it.hasOnClickListeners() }.performClick()
        val again = waitForScreens().single()
        val picker = Robolectric.buildActivity(SelectProcessingTimesActivity::class.java, again).setup().get()
        waitForScreens(20)
        val times = rows(picker.findViewById(R.id.recycler_view))
        assertEquals(2, times.size)
        val instant = times.single { picker.getString(R.string.withdraw_processing_time_instant) in texts(it) }
        assertTrue(texts(instant).toString(), texts(instant).any { "4.00" in it })
        instant.performClick()
        assertTrue(picker.isFinishing)
        shadowOf(options).receiveResult(again, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

        // the amount screen has the instant time's limit: the balance 200.00 less its 4.00 fee
        val optionIntent = waitForScreens().single()
        assertEquals(WithdrawOptionActivity::class.java.name, optionIntent.component!!.className)
        val screen = Robolectric.buildActivity(WithdrawOptionActivity::class.java, optionIntent).setup().get()
        waitForScreens(30)
        val submit = screen.findViewById<View>(R.id.actionButton)
        val amount = views(screen.findViewById(R.id.amountInput)).filterIsInstance<EditText>().first()
        amount.setText("198") // within the 3–5 days limit, above the instant one
        waitForScreens(30)
        assertFalse(submit.isEnabled)
        assertTrue(texts(screen.window.decorView).toString(), texts(screen.window.decorView).any { "10.00" in it && "196.00" in it })
        amount.setText("50")
        waitForScreens(30)
        submit.performClick()
        waitForScreens(30)

        val confirmation = shadowOf(screen).nextStartedActivityForResult.intent
        val preview = IntentCompat.getParcelableExtra(confirmation, "extra_data", WithdrawPreviewUiModel::class.java)!!
        assertEquals("INSTANT", preview.selectedProcessingTime)
        assertEquals(0, BigDecimal("4.00").compareTo(preview.displayFeeAmount))
        assertEquals(0, preview.daysForProcessing)

        // confirmed: 50 and the instant fee leave the balance on the server
        val confirm = Robolectric.buildActivity(WithdrawalConfirmationActivity::class.java, confirmation).setup().get()
        waitForScreens(20)
        confirm.findViewById<View>(R.id.button).performClick()
        waitForScreens(30)
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).resultCode)
        assertEquals(0, BigDecimal("146.00").compareTo(server.balance("instant@wallet.test", "EUR")))
    }
}
