/*
 * Runs the US consent flow under Robolectric against a local wallet stub server. setUp adds a
 * customer without crypto consent. The single test logs in as that customer, goes from the Crypto
 * tab's watchlist to the coin's info screen and presses Buy. Robolectric only records started
 * activities, so each step reads the launched intent from waitForScreens and builds that activity
 * by hand. The server's refusal rule is set before the first Buy and cleared before the second, so
 * the same consent screen is checked on its failing path and then on its succeeding path.
 */
package com.fenretia.wallet.crypto.ui.consent

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.crypto.ui.dashboard.CryptoInfoActivity
import com.fenretia.wallet.crypto.ui.dashboard.widget.watchlist.CryptoWatchlistWidgetFragment
import com.fenretia.wallet.crypto.ui.exchange.ExchangeCalculatorActivity
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.ui.dashboard.DashboardActivity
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
 * From the app's start, for a US customer: Buy on a coin of the Crypto tab opens the US crypto consent; confirm
 * stays off until its box is checked; a consent the server refuses shows the screen's error and its OK leads home;
 * then accepted: the consent on the server and the buy goes on to the calculator.
 */
@RunWith(RobolectricTestRunner::class)
class CryptoConsentUsTest {

    /**
     * Created fresh in setUp for each test and stopped in tearDown, so customers and refusal rules
     * never carry over from one test to the next.
     */
    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        // The port comes from the wallet.stub.port system property; without it, 0 is passed, which
        // for a server socket normally means any free port.
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
        // The customer starts without consent, and that is what makes Buy open the consent screen;
        // the test later reads this same flag to see whether the server recorded the consent.
        server.addCustomer("uscrypto@wallet.test", "Passw0rd!", "123456", "Casey", "Liberty", "US_", "EUR").cryptoConsent = false // coins are priced in EUR
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Collects the text of every visible TextView under v, depth first in child order; a hidden
     * group prunes its whole subtree, so text on invisible parts never satisfies an assertion.
     */
    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        v is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    /**
     * Returns the first CompoundButton found depth first under v, or null, ignoring visibility;
     * searching under the consentCheckbox view works whether that id sits on the button itself or
     * on a container around it.
     */
    private fun checkbox(v: View): CompoundButton? = when (v) {
        is CompoundButton -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { checkbox(v.getChildAt(it)) }
        else -> null
    }

    /**
     * Polls done up to tenths times; each round advances the paused main looper by 100 ms and
     * sleeps 100 ms of real time so replies from the server's threads can land. With the default
     * of 50 that is about five seconds. The final check after the loop covers the state left by
     * the last pump.
     */
    private fun waitUntil(tenths: Int = 50, done: () -> Boolean): Boolean {
        repeat(tenths) {
            if (done()) return true
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        return done()
    }

    /** Crypto tab → the watchlist's first coin (BTC) → its info screen. */
    private fun openBitcoinInfo(dashboard: DashboardActivity): CryptoInfoActivity {
        dashboard.findViewById<View>(R.id.navigation_crypto).performClick()
        // Lets the tab switch settle; the screens it returns are not used here.
        waitForScreens(30)
        // Assumes the dashboard hosts exactly one fragment and that it holds exactly one child,
        // the current tab; single() fails the test if either count differs.
        val tab = dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        val watchlist = tab.childFragmentManager.fragments.filterIsInstance<CryptoWatchlistWidgetFragment>().single().requireView()
        val coins = watchlist.findViewById<RecyclerView>(R.id.recyclerView)
        // A RecyclerView creates no rows until it is measured and laid out; an exact width of 1080
        // px and an unbounded height lay out every row, so getChildAt(0) is the first coin.
        coins.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        coins.layout(0, 0, 1080, coins.measuredHeight)
        coins.getChildAt(0).performClick()
        // The started intent is only recorded; it is checked by class name and then built into a
        // real activity.
        val opened = waitForScreens(30).single()
        assertEquals(CryptoInfoActivity::class.java.name, opened.component!!.className)
        val info = Robolectric.buildActivity(CryptoInfoActivity::class.java, opened).setup().get()
        // Gives the info screen's loading time to finish before the caller taps its buttons.
        waitForScreens(20)
        return info
    }

    /** Buy on the coin: the US consent opens (not the EEA one); its confirm is off until the box is checked. */
    private fun buyOpensTheUsConsent(info: CryptoInfoActivity): Pair<android.content.Intent, CryptoConsentUsActivity> {
        // firstButton is the info screen's Buy; for a customer without consent it must start the
        // US consent screen, which is asserted by class name.
        info.findViewById<View>(R.id.firstButton).performClick()
        val intent = waitForScreens(30).single()
        assertEquals(CryptoConsentUsActivity::class.java.name, intent.component!!.className)
        val consent = Robolectric.buildActivity(CryptoConsentUsActivity::class.java, intent).setup().get()
        val label = consent.getString(R.string.crypto_consent_us_risk_disclosures)
        // The disclosure label is matched as a substring of any visible text, so it passes even
        // when the label sits inside a longer sentence; on failure the message lists every text
        // found.
        assertTrue(texts(consent.window.decorView).toString(), texts(consent.window.decorView).any { label in it })
        val confirm = consent.findViewById<View>(R.id.confirmButton)
        // Waits up to one second for confirm to turn on by itself and ignores the result; the next
        // assertion requires it to still be off, so an enable that arrives late still fails.
        waitUntil(10) { confirm.isEnabled }
        assertFalse(confirm.isEnabled)
        // performClick toggles the checkbox and fires its listener, as a real tap would.
        checkbox(consent.findViewById(R.id.consentCheckbox))!!.performClick()
        assertTrue(waitUntil { confirm.isEnabled })
        // The intent is returned along with the activity so the caller can deliver the consent's
        // result back to the info screen as the reply to that intent.
        return intent to consent
    }

    @Test
    fun aUsCustomerAcceptsTheUsConsent() {
        val dashboard = openDashboard(email = "uscrypto@wallet.test").get()
        var info = openBitcoinInfo(dashboard)

        // the server refuses the consent: the screen's error, nothing recorded; its OK leads back home
        server.refuse("POST", "crypto/v1/user/options", 403, "CRYPTO_NOT_AVAILABLE")
        // The refusal rule is already in place, so it applies to the confirm sent next; consent is
        // a var so the accepted screen can replace it later.
        var (_, consent) = buyOpensTheUsConsent(info)
        consent.findViewById<View>(R.id.confirmButton).performClick()
        val errorTitle = consent.getString(R.string.crypto_consent_us_error_title)
        var dialog: DialogFragment? = null
        // The dialog is looked up by its tag on each poll, because it appears only after the
        // refused request returns; requiring the error title tells this dialog apart from any
        // other dialog under the same tag.
        assertTrue(server.requests().toString(), waitUntil {
            dialog = consent.supportFragmentManager.findFragmentByTag("InfoDialogFragment") as DialogFragment?
            dialog?.view?.let { texts(it).contains(errorTitle) } == true
        })
        // The request log must show that the POST went out, so the error comes from the server's
        // answer and not from the app skipping the call.
        assertTrue(server.requests().toString(), "POST /crypto/v1/user/options" in server.requests())
        assertFalse(server.customer("uscrypto@wallet.test").cryptoConsent)
        val ok = consent.getString(R.string.ok)
        // Finds the first shared Button component whose visible texts include OK, searching depth
        // first; it is a local function because only the error dialog needs it.
        fun button(v: View): View? = when {
            v is com.fenretia.wallet.corecomponents.button.Button && texts(v).contains(ok) -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { button(v.getChildAt(it)) }
            else -> null
        }
        // Tapping OK must finish the consent screen and start the dashboard, rather than return to
        // the coin's info screen.
        button(dialog!!.requireView())!!.performClick()
        assertTrue(consent.isFinishing)
        assertEquals(DashboardActivity::class.java.name, waitForScreens(30).single().component!!.className)

        // accepted: the server records the consent, the screen closes granted and the buy goes on to the calculator
        server.refuse("POST", "crypto/v1/user/options", 0, null)
        // The flow restarts from the tab on the same dashboard, which gives a fresh info screen to
        // deliver the result to below.
        info = openBitcoinInfo(dashboard)
        val (again, accepted) = buyOpensTheUsConsent(info)
        consent = accepted
        consent.findViewById<View>(R.id.confirmButton).performClick()
        // Waiting on isFinishing covers the request's round trip; on failure the message lists the
        // requests the server saw.
        assertTrue(server.requests().toString(), waitUntil { consent.isFinishing })
        assertTrue(server.customer("uscrypto@wallet.test").cryptoConsent)
        // RESULT_OK is the result code the info screen receives below as the granted consent.
        assertEquals(Activity.RESULT_OK, shadowOf(consent).resultCode)
        // Robolectric does not route results between activities, so the consent's result code and
        // data are handed to the info screen by hand as the reply to the intent it launched; the
        // info screen must then start the calculator.
        shadowOf(info).receiveResult(again, shadowOf(consent).resultCode, shadowOf(consent).resultIntent)
        assertEquals(ExchangeCalculatorActivity::class.java.name, waitForScreens(30).single().component!!.className)
    }
}
