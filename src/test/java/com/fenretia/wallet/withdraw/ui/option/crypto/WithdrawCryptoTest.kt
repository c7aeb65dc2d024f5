package com.fenretia.wallet.withdraw.ui.option.crypto

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.IntentCompat
import androidx.recyclerview.widget.RecyclerView
import app.withdraw.WithdrawOption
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
import walletstub.WalletStubServer

/**
 * Job 25 from the app's start, as far as it runs: Transfer hub → Withdraw lists the withdraw options the server offers
 * for the account, the crypto wallet among them; choosing it opens the withdraw option's screen with that option
 * (the crypto withdrawal's own screen, option/crypto/WithdrawCryptoActivity, is started by nothing yet).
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
    }
}
