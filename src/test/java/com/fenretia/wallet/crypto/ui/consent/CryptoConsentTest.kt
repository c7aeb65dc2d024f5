package com.fenretia.wallet.crypto.ui.consent

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.crypto.ui.dashboard.CryptoInfoActivity
import com.fenretia.wallet.crypto.ui.dashboard.widget.watchlist.CryptoWatchlistWidgetFragment
import com.fenretia.wallet.crypto.ui.exchange.ExchangeCalculatorActivity
import com.solvibex.skrillpayments.R
import host.openDashboard
import host.waitForScreens
import java.time.Duration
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

/**
 * Job 38 from the app's start: a customer who has not unlocked crypto taps Buy on a coin from the Crypto tab and gets the
 * crypto consent (risk warning); closing it unlocks nothing, accepting records the consent and goes on to the buy.
 */
@RunWith(RobolectricTestRunner::class)
class CryptoConsentTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
        server.addCustomer("nocrypto@wallet.test", "Passw0rd!", "123456", "Noa", "Newcomer", "DEU", "EUR").cryptoConsent = false
    }

    @After
    fun tearDown() = server.stop()

    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        v is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    private fun waitUntil(tenths: Int = 50, done: () -> Boolean): Boolean {
        repeat(tenths) {
            if (done()) return true
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        return done()
    }

    @Test
    fun buyingFirstAsksForTheCryptoConsent() {
        // Crypto tab → the watchlist's first coin (BTC) → its info screen
        val dashboard = openDashboard(email = "nocrypto@wallet.test").get()
        dashboard.findViewById<View>(R.id.navigation_crypto).performClick()
        waitForScreens(30)
        val tab = dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        val watchlist = tab.childFragmentManager.fragments.filterIsInstance<CryptoWatchlistWidgetFragment>().single().requireView()
        val coins = watchlist.findViewById<RecyclerView>(R.id.recyclerView)
        coins.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        coins.layout(0, 0, 1080, coins.measuredHeight)
        coins.getChildAt(0).performClick()
        val info = Robolectric.buildActivity(CryptoInfoActivity::class.java, waitForScreens(30).single()).setup().get()
        waitForScreens(20)

        // Buy: crypto is not unlocked yet, so the consent opens instead of the calculator
        info.findViewById<View>(R.id.firstButton).performClick()
        val consentIntent = waitForScreens(30).single()
        assertEquals(CryptoConsentActivity::class.java.name, consentIntent.component!!.className)
        var consent = Robolectric.buildActivity(CryptoConsentActivity::class.java, consentIntent).setup().get()
        // the risk warning for a customer of the EEA entity
        val eeaTitle = consent.getString(app.fxrate.StringIds.crypto_consent_title_eea)
        assertTrue(texts(consent.window.decorView).toString(), texts(consent.window.decorView).any { eeaTitle in it })
        // closing it grants nothing: no consent sent, no calculator
        consent.onBackPressedDispatcher.onBackPressed()
        assertTrue(consent.isFinishing)
        shadowOf(info).receiveResult(consentIntent, shadowOf(consent).resultCode, shadowOf(consent).resultIntent)
        assertTrue(waitForScreens(10).isEmpty())
        assertFalse(server.requests().toString(), "POST /crypto/v1/user/options" in server.requests())
        assertFalse(server.customer("nocrypto@wallet.test").cryptoConsent)

        // Buy again → the consent → accepted: the server records it and the buy goes on
        info.findViewById<View>(R.id.firstButton).performClick()
        val again = waitForScreens(30).single()
        assertEquals(CryptoConsentActivity::class.java.name, again.component!!.className)
        consent = Robolectric.buildActivity(CryptoConsentActivity::class.java, again).setup().get()
        consent.findViewById<View>(app.fxrate.ViewIds.terms_button).performClick()
        assertTrue(server.requests().toString(), waitUntil { consent.isFinishing })
        assertTrue(server.requests().toString(), "POST /crypto/v1/user/options" in server.requests())
        assertTrue(server.customer("nocrypto@wallet.test").cryptoConsent)
        assertEquals(Activity.RESULT_OK, shadowOf(consent).resultCode)
        shadowOf(info).receiveResult(again, shadowOf(consent).resultCode, shadowOf(consent).resultIntent)
        assertEquals(ExchangeCalculatorActivity::class.java.name, waitForScreens(30).single().component!!.className)
    }
}
