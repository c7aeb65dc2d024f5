package com.fenretia.wallet.withdraw.ui.option.crypto

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.IntentCompat
import androidx.recyclerview.widget.RecyclerView
import app.withdraw.WithdrawOption
import com.fenretia.wallet.gui.components.R as ComponentResources
import com.fenretia.wallet.withdraw.ui.confirmation.WithdrawalConfirmationActivity
import com.fenretia.wallet.withdraw.ui.consentwarning.ConsentWarningActivity
import com.fenretia.wallet.withdraw.ui.option.WithdrawOptionActivity
import com.fenretia.wallet.withdraw.ui.options.WithdrawOptionsContainerActivity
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
import java.math.BigDecimal
import walletstub.WalletStubServer

/**
 * From the app's start: Transfer hub → Withdraw lists the withdraw options the server offers for the account,
 * the crypto wallet among them; choosing it opens the withdraw option's screen with that option (the options' router
 * gives the crypto wallet no screen of its own). 220 of the balance to it: the server previews it without a fee; the
 * confirmation sends it and the server, as for any withdrawal above 200, holds it for the customer's consent: the
 * consent warning opens with the destination and the amount; its Continue sends the consent to the finalize step and
 * the money leaves the balance on the server.
 */
@RunWith(RobolectricTestRunner::class)
class WithdrawCryptoTest {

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
    fun withdrawOptionsOfferTheCryptoWallet() {
        val dashboard = openDashboard()
        dashboard.pause().resume() // back on the home screen, the quick actions follow the loaded profile
        waitForScreens(20)
        dashboard.get().findViewById<View>(R.id.second_button).performClick() // Transfer
        val hub = Robolectric.buildActivity(TransferActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        hub.findViewById<View>(R.id.fourthCard).performClick() // withdraw
        val options = Robolectric.buildActivity(WithdrawOptionsContainerActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)

        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /v3/withdraw/options?") && it.endsWith("accountId=1001") })
        val list = options.findViewById<RecyclerView>(R.id.items)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertTrue(texts(list).toString(), options.getString(R.string.b3_wallet_impl_withdraw_header_bank) in texts(list)) // bank account can be added
        val crypto = rows.first { options.getString(R.string.crypto_wallet_label) in texts(it) }
        views(crypto).first { it.hasOnClickListeners() }.performClick()

        val opened = waitForScreens().single()
        assertEquals(WithdrawOptionActivity::class.java.name, opened.component!!.className)
        val option = IntentCompat.getParcelableExtra(opened, "WITHDRAW_OPTION_EXTRA", WithdrawOption::class.java)!!
        assertEquals(WithdrawOption.WithdrawType.CRYPTO_WALLET, option.type)
        assertEquals(0, server.balance("demo@wallet.test", "EUR").compareTo(option.eligibleBalance))

        val screen = Robolectric.buildActivity(WithdrawOptionActivity::class.java, opened).setup().get()
        waitForScreens(30)
        views(screen.findViewById(R.id.amountInput)).filterIsInstance<EditText>().first().setText("220")
        waitForScreens(30)
        screen.findViewById<View>(R.id.actionButton).performClick()
        waitForScreens(30)
        val confirmation = shadowOf(screen).nextStartedActivityForResult.intent
        val confirm = Robolectric.buildActivity(WithdrawalConfirmationActivity::class.java, confirmation).setup().get()
        waitForScreens(20)
        confirm.findViewById<View>(R.id.button).performClick()
        waitForScreens(30)
        assertEquals(0, BigDecimal("250.00").compareTo(server.balance("demo@wallet.test", "EUR"))) // held for the consent

        val warningIntent = shadowOf(confirm).nextStartedActivityForResult.intent
        assertEquals(ConsentWarningActivity::class.java.name, warningIntent.component!!.className)
        val warning = Robolectric.buildActivity(ConsentWarningActivity::class.java, warningIntent).setup().get()
        waitForScreens(20)
        val shown = texts(warning.window.decorView)
        assertTrue(shown.toString(), options.getString(R.string.crypto_wallet_label) in shown && "220.00" in shown)
        views(warning.window.decorView).first { it is TextView && it.text == warning.getString(ComponentResources.string.continue_button) }.performClick()
        assertTrue(warning.isFinishing)
        shadowOf(confirm).receiveResult(warningIntent, shadowOf(warning).resultCode, shadowOf(warning).resultIntent)
        waitForScreens(30)
        assertEquals(1, server.requests().count { it.startsWith("POST /v2/withdrawals/") && it.endsWith("/finalize") })
        assertEquals(0, BigDecimal("30.00").compareTo(server.balance("demo@wallet.test", "EUR")))
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).resultCode)
    }
}
