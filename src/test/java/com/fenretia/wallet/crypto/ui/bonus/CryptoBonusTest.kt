/*
 * Drives the crypto welcome-bonus journey end to end under Robolectric against a local
 * WalletStubServer, started fresh for each test and stopped after it. Each screen is reached by
 * reading the intent that waitForScreens reports and building that activity by hand. Picker
 * results are handed back through shadowOf(...).receiveResult. The helpers texts, withText and
 * waitUntil read the view tree and let the main looper and the server's work advance between
 * checks. The test is one ordered scenario: a sign-up, a refused second sign-up, then a profit
 * claim after a price change, each step resting on the server state the previous one left.
 */
package com.fenretia.wallet.crypto.ui.bonus

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.ids.IdResources
import com.fenretia.wallet.crypto.ui.dashboard.widget.promotions.CryptoPromotionsWidgetFragment
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.components.R as ComponentResources
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.ui.dashboard.DashboardActivity
import host.openDashboard
import host.waitForScreens
import java.math.BigDecimal
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import walletstub.WalletStubServer

/**
 * From the app's start: the Crypto tab's bonus banner → the risk statement → the bonus onboarding → the coin
 * picked: the stand-in grants the welcome bonus in that coin once; a second sign-up is refused; once the coin has risen,
 * the bonus card's claim opens the claim screen and its profit is paid.
 */
@RunWith(RobolectricTestRunner::class)
class CryptoBonusTest {

    /**
     * A new stub is started for every test, so state set on it (eligibility, prices, balances)
     * never carries over between tests.
     */
    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        // The port comes from the system property wallet.stub.port and falls back to 0 when it is
        // unset.
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Collects the text of every visible TextView in depth-first order. A view that is not VISIBLE
     * hides its whole subtree, so the banner's texts are empty until the banner is shown.
     */
    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        v is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    /**
     * Returns the first TextView, depth-first, whose text equals text exactly; unlike texts it
     * ignores visibility, and it returns null when nothing matches.
     */
    private fun withText(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { withText(v.getChildAt(it), text) }
        else -> null
    }

    /**
     * Polls done up to tenths times. Each miss advances the main looper by 100 ms and also sleeps
     * 100 ms of real time, so both posted UI work and the server's replies can land. With the
     * default of 50 this is about five seconds. done is checked once more after the last round.
     */
    private fun waitUntil(tenths: Int = 50, done: () -> Boolean): Boolean {
        repeat(tenths) {
            if (done()) return true
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        return done()
    }

    @Test
    fun welcomeBonusGrantedOnceInThePickedCoin() {
        // Only an eligible customer gets the banner; the assertions below depend on this flag
        // being set before the dashboard loads.
        server.customer("demo@wallet.test")!!.cryptoBonusEligible = true
        val dashboardController = openDashboard()
        val dashboard = dashboardController.get()
        dashboard.findViewById<View>(R.id.navigation_crypto).performClick()
        waitForScreens(30)
        // The Crypto tab is two levels of single child fragments deep; single() fails the test if
        // either level holds more than one fragment.
        val tab = dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        val widget = tab.childFragmentManager.fragments.filterIsInstance<CryptoPromotionsWidgetFragment>().single().requireView()
        val banner = widget.findViewById<View>(R.id.banner)
        // the stand-in offers the eligible customer EUR 10.00 in a coin of choice, its profit capped at EUR 100.00
        assertTrue(server.requests().toString(), waitUntil { banner.visibility == View.VISIBLE })
        // Both amounts must appear somewhere in the banner's visible texts, the grant and the
        // profit cap.
        assertTrue(texts(banner).toString(), texts(banner).any { "€10.00" in it } && texts(banner).any { "€100.00" in it })

        // the banner → the risk statement → continue → the onboarding: the grant and the cap, continue (KYC verified)
        banner.performClick()
        val riskIntent = waitForScreens(30).single()
        assertEquals(CryptoBonusRiskStatementActivity::class.java.name, riskIntent.component!!.className)
        // setup() runs the activity to the resumed state, so its views exist before they are
        // clicked.
        val risk = Robolectric.buildActivity(CryptoBonusRiskStatementActivity::class.java, riskIntent).setup().get()
        withText(risk.window.decorView, risk.getString(ComponentResources.string.continue_button))!!.performClick()
        val onboardingIntent = waitForScreens(30).single()
        assertEquals(CryptoBonusOnboardingActivity::class.java.name, onboardingIntent.component!!.className)
        val onboarding = Robolectric.buildActivity(CryptoBonusOnboardingActivity::class.java, onboardingIntent).setup().get()
        waitForScreens(10)
        val terms = texts(onboarding.window.decorView)
        assertTrue(terms.toString(), terms.any { "€10.00" in it } && terms.any { "€100.00" in it })
        onboarding.findViewById<View>(R.id.list_acknowledge_button).findViewById<View>(IdResources.checkboxButton).performClick()

        // the picker lists the coins the wallet's currency trades; Bitcoin picked
        val pickerIntent = waitForScreens(30).single()
        assertEquals(CryptoBonusCryptocurrencyPickerActivity::class.java.name, pickerIntent.component!!.className)
        val picker = Robolectric.buildActivity(CryptoBonusCryptocurrencyPickerActivity::class.java, pickerIntent).setup().get()
        val coins = picker.findViewById<RecyclerView>(R.id.recyclerView)
        // A RecyclerView creates no row views until it is measured and laid out. Fixing the width
        // at 1080 with an unspecified height lets every row be created, so they can be read and
        // clicked.
        coins.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        coins.layout(0, 0, 1080, coins.measuredHeight)
        assertEquals(listOf("Bitcoin", "Ethereum", "Litecoin"), texts(coins).filter { it.isNotEmpty() })
        coins.getChildAt(0).performClick()
        // Clicking a coin must finish the picker with RESULT_OK. Its result is then delivered to
        // the onboarding screen as if that screen had started the picker.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        shadowOf(onboarding).receiveResult(pickerIntent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

        // signed up: EUR 10.00 of BTC at the buy price (61,250.00) credited, and the Crypto tab opened again
        val signUp = "POST /crypto/v1/bonus/sign-up/" + WalletStubServer.CRYPTO_BONUS_CAMPAIGN
        val crypto = waitForScreens(30).single()
        assertEquals(DashboardActivity::class.java.name, crypto.component!!.className)
        assertEquals(1, server.requests().count { it == signUp })
        // 10.00 / 61,250.00 = 0.0001632653…, and the expected balance keeps eight decimals cut
        // downward, 0.00016326. compareTo is used so that scale differences do not matter.
        assertEquals(0, BigDecimal("0.00016326").compareTo(server.balance("demo@wallet.test", "BTC")))

        // continue and a coin picked again: the stand-in refuses a second grant, the app shows the error and stays
        onboarding.findViewById<View>(R.id.list_acknowledge_button).findViewById<View>(IdResources.checkboxButton).performClick()
        val againIntent = waitForScreens(30).single()
        val again = Robolectric.buildActivity(CryptoBonusCryptocurrencyPickerActivity::class.java, againIntent).setup().get()
        val coinsAgain = again.findViewById<RecyclerView>(R.id.recyclerView)
        coinsAgain.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        coinsAgain.layout(0, 0, 1080, coinsAgain.measuredHeight)
        // Row 1 is Ethereum, a different coin from the first grant.
        coinsAgain.getChildAt(1).performClick()
        shadowOf(onboarding).receiveResult(againIntent, shadowOf(again).resultCode, shadowOf(again).resultIntent)
        assertTrue(waitUntil { onboarding.supportFragmentManager.fragments.any { it is ConfigurableDialogFragment } })
        // The second sign-up is still sent, a second request; the server refuses it, an error
        // dialog shows and no screen opens. The BTC balance stays unchanged and no ETH is granted.
        assertEquals(2, server.requests().count { it == signUp })
        assertTrue(waitForScreens(5).isEmpty())
        assertEquals(0, BigDecimal("0.00016326").compareTo(server.balance("demo@wallet.test", "BTC")))
        assertEquals(0, BigDecimal.ZERO.compareTo(server.balance("demo@wallet.test", "ETH")))

        // BTC's price doubled: back on the Crypto tab the bonus card shows the profit; its claim opens the claim screen
        // with it, and claiming pays the profit (EUR 9.99) and ends the bonus on the server
        server.cryptoCoins.first { it.id == "BTC" }.sellPrice = BigDecimal("122500.00")
        // Pausing and resuming the dashboard is what this test relies on for the Crypto tab to
        // load again with the raised BTC sell price.
        dashboardController.pause().resume()
        waitForScreens(20)
        // The promotions widget is looked up again here instead of reusing the earlier widget
        // view.
        val promotions = dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
            .childFragmentManager.fragments.filterIsInstance<CryptoPromotionsWidgetFragment>().single().requireView()
        val card = promotions.findViewById<View>(R.id.cryptoBonusCard)
        // 0.00016326 × 122,500.00 = 19.99935, minus the 10.00 grant gives 9.99935, shown as 9.99.
        assertTrue(texts(promotions).toString(), waitUntil { card.visibility == View.VISIBLE && texts(card).any { "9.99" in it } })
        card.findViewById<View>(R.id.action_button).performClick()
        val claimIntent = waitForScreens(30).single()
        assertEquals(CryptoBonusClaimActivity::class.java.name, claimIntent.component!!.className)
        val claim = Robolectric.buildActivity(CryptoBonusClaimActivity::class.java, claimIntent).setup().get()
        assertTrue(texts(claim.window.decorView).toString(), texts(claim.window.decorView).any { "9.99" in it })
        claim.findViewById<View>(R.id.button).performClick()
        // The claim counts as done once the dialog tagged MessageDialogFragment shows.
        assertTrue(waitUntil { claim.supportFragmentManager.findFragmentByTag("MessageDialogFragment") != null })
        assertEquals(1, server.requests().count { it == "POST /crypto/v1/bonus/claim-profit/" + WalletStubServer.CRYPTO_BONUS_CAMPAIGN })
        // After the claim, EUR holds the paid profit and BTC is back to zero, so the bonus coin
        // was sold off.
        assertEquals(0, BigDecimal("259.99").compareTo(server.balance("demo@wallet.test", "EUR")))
        assertEquals(0, BigDecimal.ZERO.compareTo(server.balance("demo@wallet.test", "BTC")))
    }
}
