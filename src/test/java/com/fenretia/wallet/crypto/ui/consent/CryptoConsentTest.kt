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
import com.fenretia.wallet.crypto.ui.regulatory.CryptoRegulatoryActivity
import com.fenretia.wallet.crypto.ui.taxid.TaxIdActivity
import com.fenretia.wallet.gui.components.input.InputView
import com.solvibex.skrillpayments.v2.ui.dashboard.DashboardActivity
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
import com.fenretia.wallet.crypto.ui.dashboard.widget.promotions.CryptoPromotionsWidgetFragment
import org.robolectric.Shadows.shadowOf
import walletstub.WalletStubServer

/**
 * From the app's start: a customer who has not unlocked crypto taps Buy on a coin from the Crypto tab and gets the
 * crypto consent (risk warning); closing it unlocks nothing, accepting records the consent and goes on to the buy.
 * A customer with regulatory steps pending gets them before the coin opens: the risk disclosure, the investor statement
 * (a questionnaire), the crypto academy, the waiting period; one whose tax ID is still due opens the coin directly and its Buy gets the tax ID form.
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

    private fun button(v: View, label: String): View? = when {
        v is com.fenretia.wallet.corecomponents.button.Button && texts(v).contains(label) -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { button(v.getChildAt(it), label) }
        else -> null
    }

    /** The radio option (a checkable row) showing [label]. */
    private fun viewWithText(v: View, label: String): View? = when {
        v is android.widget.Checkable && texts(v).contains(label) -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { viewWithText(v.getChildAt(it), label) }
        else -> null
    }

    private fun waitUntil(tenths: Int = 50, done: () -> Boolean): Boolean {
        repeat(tenths) {
            if (done()) return true
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        return done()
    }

    /** Crypto tab → a tap on the watchlist's first coin (BTC): the screen it opens. */
    private fun tapBitcoin(dashboard: DashboardActivity): android.content.Intent {
        dashboard.findViewById<View>(R.id.navigation_crypto).performClick()
        waitForScreens(30)
        val tab = dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        val watchlist = tab.childFragmentManager.fragments.filterIsInstance<CryptoWatchlistWidgetFragment>().single().requireView()
        val coins = watchlist.findViewById<RecyclerView>(R.id.recyclerView)
        coins.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        coins.layout(0, 0, 1080, coins.measuredHeight)
        coins.getChildAt(0).performClick()
        return waitForScreens(30).single()
    }

    /** Crypto tab → the watchlist's first coin (BTC) → its info screen. */
    private fun openBitcoinInfo(email: String): CryptoInfoActivity {
        // the coin opens directly: a tax ID due is no regulation, so the watchlist does not send the customer through
        // the regulatory screen
        val opened = tapBitcoin(openDashboard(email = email).get())
        assertEquals(CryptoInfoActivity::class.java.name, opened.component!!.className)
        val info = Robolectric.buildActivity(CryptoInfoActivity::class.java, opened).setup().get()
        waitForScreens(20)
        return info
    }

    @Test
    fun buyingFirstAsksForTheCryptoConsent() {
        val info = openBitcoinInfo("nocrypto@wallet.test")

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

    @Test
    fun pendingRegulatoryStepsComeBeforeTheCoin() {
        val customer = server.addCustomer("finprom@wallet.test", "Passw0rd!", "123456", "Fiona", "Pending", "GBR", "EUR")
        customer.cryptoConsent = false
        customer.cryptoRegulations["FCA_FINPROM"] = mutableListOf("RISK_DISCLOSURE", "INVESTOR_STATEMENT", "CRYPTO_ACADEMY", "ASSESSMENT_COMPLETED_CONFIRMATION", "ASSESSMENT_COMPLETED_ACKNOWLEDGEMENT", "COOL_OFF_PERIOD")
        val dashboard = openDashboard(email = "finprom@wallet.test").get()

        // the coin tapped: the regulator's risk disclosure is pending, so it opens first, addressed to the customer
        val regulatoryIntent = tapBitcoin(dashboard)
        assertEquals(CryptoRegulatoryActivity::class.java.name, regulatoryIntent.component!!.className)
        var regulatory = Robolectric.buildActivity(CryptoRegulatoryActivity::class.java, regulatoryIntent).setup().get()
        assertTrue(waitUntil { texts(regulatory.window.decorView).any { "Fiona" in it } })
        // closed without confirming: the step stays pending on the server and nothing opens
        regulatory.onBackPressedDispatcher.onBackPressed()
        assertTrue(regulatory.isFinishing)
        shadowOf(dashboard).receiveResult(regulatoryIntent, shadowOf(regulatory).resultCode, shadowOf(regulatory).resultIntent)
        assertTrue(waitForScreens(10).isEmpty())
        assertEquals(listOf("RISK_DISCLOSURE", "INVESTOR_STATEMENT", "CRYPTO_ACADEMY", "ASSESSMENT_COMPLETED_CONFIRMATION", "ASSESSMENT_COMPLETED_ACKNOWLEDGEMENT", "COOL_OFF_PERIOD"), server.customer("finprom@wallet.test").cryptoRegulations["FCA_FINPROM"])

        // the coin again → the risk disclosure confirmed: the server takes that step off and its investor statement follows
        val again = tapBitcoin(dashboard)
        assertEquals(CryptoRegulatoryActivity::class.java.name, again.component!!.className)
        val screen = Robolectric.buildActivity(CryptoRegulatoryActivity::class.java, again).setup()
        regulatory = screen.get()
        assertTrue(waitUntil { texts(regulatory.window.decorView).any { "Fiona" in it } })
        regulatory.findViewById<View>(R.id.actionButton).performClick()
        val askedQ = waitUntil { texts(regulatory.window.decorView).any { "Which statement describes you?" in it } }
        assertTrue(texts(regulatory.window.decorView).toString() + server.requests().takeLast(8), askedQ)
        assertEquals(listOf("INVESTOR_STATEMENT", "CRYPTO_ACADEMY", "ASSESSMENT_COMPLETED_CONFIRMATION", "ASSESSMENT_COMPLETED_ACKNOWLEDGEMENT", "COOL_OFF_PERIOD"), server.customer("finprom@wallet.test").cryptoRegulations["FCA_FINPROM"])
        // submit stays off until a statement is picked; one picked and submitted: the server keeps it and takes the step
        // off, and the crypto academy follows
        val submit = regulatory.findViewById<View>(R.id.secondaryButton)
        waitUntil(10) { submit.isEnabled }
        assertFalse(submit.isEnabled)
        viewWithText(regulatory.window.decorView, "Restricted investor")!!.performClick()
        assertTrue(waitUntil { submit.isEnabled })
        submit.performClick()
        val academyTitle = regulatory.getString(R.string.crypto_academy_title)
        assertTrue(server.requests().toString(), waitUntil { texts(regulatory.window.decorView).any { academyTitle in it } })
        assertEquals(listOf("CRYPTO_ACADEMY", "ASSESSMENT_COMPLETED_CONFIRMATION", "ASSESSMENT_COMPLETED_ACKNOWLEDGEMENT", "COOL_OFF_PERIOD"), server.customer("finprom@wallet.test").cryptoRegulations["FCA_FINPROM"])
        assertEquals(mapOf("investorType" to "RESTRICTED"), server.customer("finprom@wallet.test").cryptoQuestionnaireAnswers["INVESTOR_STATEMENT"])
        // the academy's continue: that step too is taken off; the assessment's completion follows, its notice confirmed
        // takes it off; the waiting period is left, and it only leads back home
        button(regulatory.window.decorView, regulatory.getString(R.string.continue_button))!!.performClick()
        val completed = regulatory.getString(com.fenretia.wallet.crypto.R.string.regulatory_completed_title)
        assertTrue(server.requests().toString(), waitUntil { texts(regulatory.window.decorView).any { completed in it } })
        assertEquals(listOf("ASSESSMENT_COMPLETED_CONFIRMATION", "ASSESSMENT_COMPLETED_ACKNOWLEDGEMENT", "COOL_OFF_PERIOD"), server.customer("finprom@wallet.test").cryptoRegulations["FCA_FINPROM"])
        button(regulatory.window.decorView, regulatory.getString(com.fenretia.wallet.crypto.R.string.notice_button))!!.performClick()
        // its acknowledgement follows, taken off as it opens; its continue leads on
        val acknowledged = regulatory.getString(com.fenretia.wallet.crypto.R.string.crypto_regulatory_completed_acknowledgement_desription)
        assertTrue(server.requests().toString(), waitUntil { texts(regulatory.window.decorView).any { acknowledged in it } })
        assertTrue(waitUntil { server.customer("finprom@wallet.test").cryptoRegulations["FCA_FINPROM"] == listOf("COOL_OFF_PERIOD") })
        button(regulatory.window.decorView, regulatory.getString(R.string.continue_button))!!.performClick()
        val waiting = regulatory.getString(app.fxrate.StringIds.pricingUpdates_message)
        assertTrue(server.requests().toString(), waitUntil { texts(regulatory.window.decorView).any { waiting in it } })
        assertEquals(listOf("COOL_OFF_PERIOD"), server.customer("finprom@wallet.test").cryptoRegulations["FCA_FINPROM"])
        button(regulatory.window.decorView, regulatory.getString(app.fxrate.StringIds.cryptoWaitingPeriodButton))!!.performClick()
        assertEquals(DashboardActivity::class.java.name, waitForScreens(30).single().component!!.className)

        screen.pause().stop()

        // the waiting period over (nothing pending on the server): back on the screen, it closes approved and the coin
        // opens; its Buy goes on to the consent
        server.customer("finprom@wallet.test").cryptoRegulations.clear()
        screen.restart().start().resume()
        assertTrue(server.requests().toString(), waitUntil { regulatory.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(regulatory).resultCode)
        shadowOf(dashboard).receiveResult(again, shadowOf(regulatory).resultCode, shadowOf(regulatory).resultIntent)
        val infoIntent = waitForScreens(30).single()
        assertEquals(CryptoInfoActivity::class.java.name, infoIntent.component!!.className)
        val info = Robolectric.buildActivity(CryptoInfoActivity::class.java, infoIntent).setup().get()
        waitForScreens(20)
        info.findViewById<View>(R.id.firstButton).performClick()
        assertEquals(CryptoConsentActivity::class.java.name, waitForScreens(30).single().component!!.className)
    }

    @Test
    fun aMissingTaxIdIsAskedForBeforeTheBuy() {
        server.addCustomer("taxid@wallet.test", "Passw0rd!", "123456", "Tito", "Fiscale", "ITA", "EUR")
            .cryptoRequiredDocuments.add("TAX_ID")
        val dashboard = openDashboard(email = "taxid@wallet.test").get()
        val opened = tapBitcoin(dashboard)
        // the Crypto tab's promotions carry the server's tax ID warning
        val promotions = dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
            .childFragmentManager.fragments.filterIsInstance<CryptoPromotionsWidgetFragment>().single().requireView()
        assertTrue(texts(promotions).toString(), texts(promotions).any { "Add your tax ID" in it })
        val info = Robolectric.buildActivity(CryptoInfoActivity::class.java, opened).setup().get()
        waitForScreens(20)

        // Buy: the tax ID is still required, so its form opens directly (no regulatory screen) instead of the calculator
        info.findViewById<View>(R.id.firstButton).performClick()
        val taxIdIntent = waitForScreens(30).single()
        assertEquals(TaxIdActivity::class.java.name, taxIdIntent.component!!.className)
        val form = Robolectric.buildActivity(TaxIdActivity::class.java, taxIdIntent).setup().get()
        val taxId = form.findViewById<InputView>(app.fxrate.ViewIds.ninthInput)
        val submit = form.findViewById<View>(app.fxrate.ViewIds.actionButton)
        assertEquals(View.VISIBLE, taxId.visibility)
        // empty, the form's Continue is off
        assertFalse(submit.isEnabled)

        // a code the server does not take as a fiscal code keeps Continue off, nothing is submitted
        taxId.setText("ABC123")
        assertTrue(waitUntil { "POST /crypto/v2/regulatory/document/validate" in server.requests() })
        waitUntil(10) { submit.isEnabled }
        assertFalse(submit.isEnabled)
        // a valid one turns it on; submitted, the server keeps it and needs nothing more; the buy goes on
        taxId.setText("RSSMRA85T10A562S")
        assertTrue(server.requests().toString(), waitUntil { submit.isEnabled })
        submit.performClick()
        assertTrue(server.requests().toString(), waitUntil { form.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
        assertEquals("RSSMRA85T10A562S", server.customer("taxid@wallet.test").cryptoDocuments["TAX_ID"])
        assertTrue(server.customer("taxid@wallet.test").cryptoRequiredDocuments.isEmpty())
        shadowOf(info).receiveResult(taxIdIntent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        waitForScreens(20)
        info.findViewById<View>(R.id.firstButton).performClick()
        assertEquals(ExchangeCalculatorActivity::class.java.name, waitForScreens(30).single().component!!.className)
    }

    @Test
    fun aTaxIdClearedAgainTurnsContinueOff() {
        server.addCustomer("taxid@wallet.test", "Passw0rd!", "123456", "Tito", "Fiscale", "ITA", "EUR")
            .cryptoRequiredDocuments.add("TAX_ID")
        openBitcoinInfo("taxid@wallet.test").findViewById<View>(R.id.firstButton).performClick()
        val form = Robolectric.buildActivity(TaxIdActivity::class.java, waitForScreens(30).single()).setup().get()
        val taxId = form.findViewById<InputView>(app.fxrate.ViewIds.ninthInput)
        val submit = form.findViewById<View>(app.fxrate.ViewIds.actionButton)
        taxId.setText("RSSMRA85T10A562S")
        assertTrue(server.requests().toString(), waitUntil { submit.isEnabled })
        // emptied again, the required tax ID is missing: Continue off, as on the empty form
        taxId.setText("")
        waitUntil(10) { !submit.isEnabled }
        assertFalse(submit.isEnabled)
    }
}
