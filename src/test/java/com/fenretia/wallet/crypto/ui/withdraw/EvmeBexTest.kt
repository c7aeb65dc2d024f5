package com.fenretia.wallet.crypto.ui.withdraw

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenretia.wallet.components.card.MethodInstrumentSelectionView
import com.fenretia.wallet.crypto.ui.dashboard.CryptoDashboardFragment
import com.fenretia.wallet.crypto.ui.dashboard.widget.withdraw.EvmeBexWidgetFragment
import com.fenretia.wallet.crypto.ui.withdraw.amount.fiat.EvmeBexAmountActivity
import app.fxrate.StringIds
import com.solvibex.skrillpayments.R
import host.openDashboard
import host.waitForScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import walletstub.WalletStubServer

/** Job 37 from the app's start: the Crypto tab's withdraw widget leads into the crypto withdrawal (EvmeBex). */
@RunWith(RobolectricTestRunner::class)
class EvmeBexTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
    }

    @After
    fun tearDown() = server.stop()

    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        v is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    @Test
    fun withdrawWidgetLeadsIntoCryptoWithdrawal() {
        val dashboard = openDashboard().get()
        dashboard.findViewById<View>(R.id.navigation_crypto).performClick()
        waitForScreens(30)
        val tab = dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        assertTrue(tab.toString(), tab is CryptoDashboardFragment && tab.view != null)
        // the withdraw widget: its card with the withdraw-to-crypto-wallet option
        val widget = tab.childFragmentManager.fragments.filterIsInstance<EvmeBexWidgetFragment>().single().requireView()
        val card = widget.findViewById<ViewGroup>(R.id.card)
        assertEquals(View.VISIBLE, card.visibility)
        assertTrue(texts(card).toString(), texts(card).contains(tab.getString(StringIds.withdrawWidgetDescription)))
        fun option(v: View): MethodInstrumentSelectionView? = v as? MethodInstrumentSelectionView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { option(g.getChildAt(it)) } }
        // tapping it checks the regulatory actions and the withdrawal maintenance, then opens the withdrawal's amount
        option(card)!!.performClick()
        val opened = waitForScreens(30).single()
        assertTrue(server.requests().toString(), "GET /crypto/v3/regulatory/required-actions" in server.requests())
        assertTrue(server.requests().toString(), "GET /crypto/v1/maintenance/general/closest?cryptoFlow=WITHDRAWAL" in server.requests())
        assertEquals(EvmeBexAmountActivity::class.java.name, opened.component!!.className)
    }
}
