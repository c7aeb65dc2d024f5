/*
 * Drives card deposits through 3-D Secure in Robolectric against a local WalletStubServer, from
 * the dashboard's Add through the amount screen and preview to the 3-D Secure activity. Each test
 * seeds a saved card and one earlier deposit by it, then sets flags on that card to pick the
 * web-view or SDK path and whether a challenge happens. depositAuthenticatedWith and sdkDeposit
 * walk the screens and hand each activity result back by hand. Each returns the intent the deposit
 * opens next. Both helpers set balanceBefore before the UI runs, so the tests can compare the
 * balance with compareTo, which ignores scale. The tests also check the server's request log.
 */
package com.fenretia.wallet.deposit.ui.threeds

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.fenretia.wallet.deposit.ui.DepositActivity
import com.fenretia.wallet.deposit.ui.amount.DepositAmountFragment
import com.fenretia.wallet.deposit.ui.preview.DepositPreviewFragment
import com.fenretia.wallet.deposit.ui.success.DepositSuccessActivity
import com.solvibex.skrillpayments.R
import depositres.DepositStrings
import host.openDashboard
import host.waitForScreens
import java.math.BigDecimal
import java.net.URL
import java.time.Year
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
 * 3-D Secure on a card deposit, from the app's start: the saved card of the last deposit is one its issuer
 * challenges, so the confirmed preview opens the 3-D Secure screen; the browser's data goes with the deposit, the
 * issuer's page (the stand-in) asks for its one-time code and sends the browser back to the app. The right code: the
 * success screen, the balance up; a wrong one: the failure screen, nothing credited.
 */
@RunWith(RobolectricTestRunner::class)
class ThreeDsDepositTest {

    /**
     * A fresh server is created in setUp and stopped in tearDown, so customers, cards and the
     * request log never carry over between tests.
     */
    private lateinit var server: WalletStubServer

    /** The customer's EUR balance before the challenged deposit. */
    private lateinit var balanceBefore: BigDecimal

    @Before
    fun setUp() {
        // The port comes from the system property wallet.stub.port and falls back to 0; requests
        // built by hand below use server.port() rather than assuming a number.
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
    }

    @After
    fun tearDown() = server.stop()

    /** From the dashboard's Add through amount and preview to the issuer's page answered with [otp]; the screen the deposit opens then. */
    private fun depositAuthenticatedWith(otp: String): Intent {
        // The expiry year is two years after the current one, so the card is not expired whatever
        // year the test runs.
        val card = server.saveCard("demo@wallet.test", "4111111111111111", 12, Year.now().value + 2)
        server.depositByCard("demo@wallet.test", "EUR", BigDecimal("50.00"), card["id"])
        // The challenge flag is set only after the seeding deposit, and the balance is read after
        // it too, so later checks measure only the 120 deposited here.
        card["threeDsChallenge"] = true
        balanceBefore = server.balance("demo@wallet.test", "EUR")
        val dashboard = openDashboard()
        dashboard.pause().resume()
        waitForScreens(20)
        dashboard.get().findViewById<View>(R.id.first_button).performClick()
        // Robolectric does not launch started activities itself: each intent that waitForScreens
        // returns is built into a real activity by hand, and single() requires exactly one screen
        // to have opened.
        val deposit = Robolectric.buildActivity(DepositActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        val amountScreen = deposit.supportFragmentManager.fragments.filterIsInstance<DepositAmountFragment>().single().requireView()
        amountScreen.findViewById<EditText>(R.id.amount_input).setText("120")
        waitForScreens(10)
        amountScreen.findViewById<View>(R.id.button).performClick()
        waitForScreens(30)
        val preview = deposit.supportFragmentManager.fragments.filterIsInstance<DepositPreviewFragment>().single().requireView()
        preview.findViewById<View>(R.id.button).performClick()

        // the 3-D Secure screen: the browser's data first, then the deposit waits for the issuer
        val opened = waitForScreens(30).single()
        // The redirection (web view) variant is expected here, unlike the Deposit3dsActivity that
        // sdkDeposit expects.
        assertEquals("com.fenretia.wallet.deposit.ui.threeds.redirection.Deposit3dsRedirectionActivity", opened.component!!.className)
        val threeDs = Robolectric.buildActivity(Class.forName(opened.component!!.className).asSubclass(Activity::class.java), opened).setup()
        waitForScreens(10)
        val web = threeDs.get().findViewById<WebView>(R.id.webView)
        // Robolectric's WebView runs no JavaScript, so the browser data that the screen's script
        // would return is passed straight to its callback.
        shadowOf(web).lastEvaluatedJavascriptCallback.onReceiveValue(
            """{"colorDepth":24,"screenHeight":1920,"screenWidth":1080,"javaEnabled":false,"javaScriptEnabled":true,"locale":"en-GB","timeZoneOffset":"0"}"""
        )
        waitForScreens(30)
        // An exact match on the create call shows that the deposit was sent only after the browser
        // data arrived.
        assertTrue(server.requests().toString(), server.requests().any { it == "POST /v4/me/fund-uploads" })
        assertEquals(0, balanceBefore.compareTo(server.balance("demo@wallet.test", "EUR")))

        // the issuer's page as the web view opens it: the code typed, the page sends the browser on
        val page = URL(shadowOf(web).lastLoadedUrl).readText()
        // The issuer's page is fetched over HTTP from the URL the web view was told to load,
        // because the shadow WebView renders nothing.
        assertTrue(page, "120.00 EUR" in page)
        val action = Regex("action=\"([^\"]+)\"").find(page)!!.groupValues[1]
        // Submitting the page's form action with the otp query parameter stands in for typing the
        // code. Host and port point at the local server.
        val answer = URL("http://127.0.0.1:${server.port()}$action?otp=$otp").readText()
        val next = Regex("url=([^\"]+)\"").find(answer)!!.groupValues[1]
        // A true result means the app's client took over the return URL instead of loading it, and
        // that is what ends the 3-D Secure screen.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, next))
        waitForScreens(30)

        // the screen's result back on the deposit
        assertTrue(threeDs.get().isFinishing)
        // Results are not delivered between built activities, so the 3-D Secure screen's result
        // code and data are passed to the deposit by hand.
        shadowOf(deposit).receiveResult(opened, shadowOf(threeDs.get()).resultCode, shadowOf(threeDs.get()).resultIntent)
        return waitForScreens(30).single()
    }

    /**
     * A deposit by a card whose issuer authenticates in the app's 3-D Secure SDK (the library's stand-in), the issuer
     * [challenged] or not: the 3-D Secure screen takes the device's fingerprint for the card's BIN at the provider and
     * sends it with the deposit; a challenge opens the SDK's challenge screen, answered with [otp]. Returns the screen the
     * deposit opens then.
     */
    private fun sdkDeposit(challenged: Boolean, otp: String = WalletStubServer.ISSUER_OTP): Intent {
        val card = server.saveCard("demo@wallet.test", "5555555555554444", 12, Year.now().value + 2)
        server.depositByCard("demo@wallet.test", "EUR", BigDecimal("50.00"), card["id"])
        // threeDsSdk and threeDsChallenge, together with threeDsWebView cleared below, lead the
        // preview to open Deposit3dsActivity, which is asserted below.
        card["threeDsSdk"] = true
        card["threeDsChallenge"] = challenged
        server.threeDsWebView = false
        balanceBefore = server.balance("demo@wallet.test", "EUR")
        val dashboard = openDashboard()
        dashboard.pause().resume()
        waitForScreens(20)
        dashboard.get().findViewById<View>(R.id.first_button).performClick()
        val deposit = Robolectric.buildActivity(DepositActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        val amountScreen = deposit.supportFragmentManager.fragments.filterIsInstance<DepositAmountFragment>().single().requireView()
        amountScreen.findViewById<EditText>(R.id.amount_input).setText("80")
        waitForScreens(10)
        amountScreen.findViewById<View>(R.id.button).performClick()
        waitForScreens(30)
        deposit.supportFragmentManager.fragments.filterIsInstance<DepositPreviewFragment>().single().requireView()
            .findViewById<View>(R.id.button).performClick()
        val opened = waitForScreens(30).single()
        assertEquals("com.fenretia.wallet.deposit.ui.threeds.Deposit3dsActivity", opened.component!!.className)
        val threeDs = Robolectric.buildActivity(Class.forName(opened.component!!.className).asSubclass(Activity::class.java), opened).setup()
        // This holds the SDK's challenge screen when the card is challenged; in the frictionless
        // case nothing is opened here and the list is not read.
        val challenge = waitForScreens(30)
        // The device fingerprint is posted under the provider account's path before any challenge
        // or deposit result.
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("POST /threedsecure/v2/accounts/${WalletStubServer.THREE_DS_ACCOUNT}/device-fingerprints") })
        if (challenged) {
            // the SDK's challenge screen: the payment, the user's code
            val screen = Robolectric.buildActivity(Class.forName(challenge.single().component!!.className).asSubclass(Activity::class.java), challenge.single()).setup()
            // While the challenge is unanswered, nothing is credited.
            assertEquals(0, balanceBefore.compareTo(server.balance("demo@wallet.test", "EUR")))
            assertTrue(texts(screen.get().window.decorView).toString(), "80.00 EUR" in texts(screen.get().window.decorView))
            val form = screen.get().window.decorView
            // Depth-first search that returns the first view of the given type, or null; the !!
            // below fails the test if the form lacks an EditText or Button.
            fun <T : View> find(type: Class<T>, v: View = form): T? =
                if (type.isInstance(v)) type.cast(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(type, g.getChildAt(it)) } }
            find(EditText::class.java)!!.setText(otp)
            find(android.widget.Button::class.java)!!.performClick()
            // Polls in single steps, up to 30, and stops waiting once the challenge screen is
            // finishing.
            repeat(30) { if (!screen.get().isFinishing) waitForScreens(1) }
            assertTrue(screen.get().isFinishing)
            // The challenge screen's result goes to the 3-D Secure screen, which then finishes and
            // reports to the deposit just as on the frictionless path.
            shadowOf(threeDs.get()).receiveResult(challenge.single(), shadowOf(screen.get()).resultCode, shadowOf(screen.get()).resultIntent)
            waitForScreens(30)
        }
        assertTrue(threeDs.get().isFinishing)
        shadowOf(deposit).receiveResult(opened, shadowOf(threeDs.get()).resultCode, shadowOf(threeDs.get()).resultIntent)
        return waitForScreens(30).single()
    }

    @Test
    fun sdkChallengedCardDepositAuthenticated() {
        val next = sdkDeposit(challenged = true)
        assertEquals(DepositSuccessActivity::class.java.name, next.component!!.className)
        // The s3d-auth call with a numeric fund-upload id shows that the authentication result was
        // posted for the created deposit.
        assertTrue(server.requests().toString(), server.requests().any { it.matches(Regex("POST /v4/me/fund-uploads/fu-\\d+/s3d-auth")) })
        assertEquals(0, balanceBefore.add(BigDecimal("80")).compareTo(server.balance("demo@wallet.test", "EUR")))
    }

    @Test
    fun sdkFrictionlessCardDeposit() {
        val next = sdkDeposit(challenged = false)
        assertEquals(DepositSuccessActivity::class.java.name, next.component!!.className)
        // Frictionless: no challenge screen is built, yet the deposit still succeeds and credits
        // 80.
        assertEquals(0, balanceBefore.add(BigDecimal("80")).compareTo(server.balance("demo@wallet.test", "EUR")))
    }

    /**
     * Skips any view that is not VISIBLE together with its whole subtree, so hidden labels are
     * left out of what the assertions treat as shown.
     */
    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        v is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    @Test
    fun challengedCardDepositAuthenticated() {
        val next = depositAuthenticatedWith(WalletStubServer.ISSUER_OTP)
        assertEquals(DepositSuccessActivity::class.java.name, next.component!!.className)
        assertTrue(server.requests().toString(), server.requests().any { it.matches(Regex("POST /v4/me/fund-uploads/fu-\\d+/s3d-auth")) })
        // 120 is credited on top of the balance read before the UI started.
        assertEquals(0, balanceBefore.add(BigDecimal("120")).compareTo(server.balance("demo@wallet.test", "EUR")))
    }

    /**
     * The web view hands back browser data that is not JSON at all (cut short): the 3-D Secure screen ends as a
     * failure, not a crash; no deposit is sent and nothing is credited.
     */
    @Test
    fun unreadableBrowserDataEndsInFailure() {
        val card = server.saveCard("demo@wallet.test", "4111111111111111", 12, Year.now().value + 2)
        server.depositByCard("demo@wallet.test", "EUR", BigDecimal("50.00"), card["id"])
        card["threeDsChallenge"] = true
        balanceBefore = server.balance("demo@wallet.test", "EUR")
        val dashboard = openDashboard()
        dashboard.pause().resume()
        waitForScreens(20)
        val add = dashboard.get().findViewById<View>(R.id.first_button)
        // Each button is checked enabled before its click, so a step whose input was not accepted
        // fails at that step.
        assertTrue(add.isEnabled)
        add.performClick()
        val deposit = Robolectric.buildActivity(DepositActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        val amountScreen = deposit.supportFragmentManager.fragments.filterIsInstance<DepositAmountFragment>().single().requireView()
        amountScreen.findViewById<EditText>(R.id.amount_input).setText("120")
        waitForScreens(10)
        val next = amountScreen.findViewById<View>(R.id.button)
        assertTrue(next.isEnabled)
        next.performClick()
        waitForScreens(30)
        val confirm = deposit.supportFragmentManager.fragments.filterIsInstance<DepositPreviewFragment>().single().requireView()
            .findViewById<View>(R.id.button)
        assertTrue(confirm.isEnabled)
        confirm.performClick()
        val opened = waitForScreens(30).single()
        assertEquals("com.fenretia.wallet.deposit.ui.threeds.redirection.Deposit3dsRedirectionActivity", opened.component!!.className)
        val threeDs = Robolectric.buildActivity(Class.forName(opened.component!!.className).asSubclass(Activity::class.java), opened).setup()
        waitForScreens(10)
        val web = threeDs.get().findViewById<WebView>(R.id.webView)
        // JSON cut off mid-key; the screen has to finish rather than throw.
        shadowOf(web).lastEvaluatedJavascriptCallback.onReceiveValue("""{"colorDepth":24,"screenHei""")
        waitForScreens(30)

        assertTrue(threeDs.get().isFinishing)
        // No fund-upload create request was made, so no deposit exists to credit.
        assertFalse(server.requests().toString(), server.requests().any { it == "POST /v4/me/fund-uploads" })
        shadowOf(deposit).receiveResult(opened, shadowOf(threeDs.get()).resultCode, shadowOf(threeDs.get()).resultIntent)
        // The deposit routes the failed result to its failure screen.
        assertEquals("com.fenretia.wallet.deposit.ui.depositfail.DepositFailedActivity", waitForScreens(30).single().component!!.className)
        assertEquals(0, balanceBefore.compareTo(server.balance("demo@wallet.test", "EUR")))
    }

    @Test
    fun failedAuthenticationCreditsNothing() {
        // A code the test expects the issuer to reject.
        val next = depositAuthenticatedWith("0000")
        assertEquals("com.fenretia.wallet.deposit.ui.depositfail.DepositFailedActivity", next.component!!.className)
        val failed = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
        waitForScreens(10)
        val shown = texts(failed.window.decorView)
        // The failure screen shows the card as brand and last four digits (1111 from the saved
        // number), plus the deposit error text.
        assertTrue(shown.toString(), "VISA *1111" in shown && failed.getString(DepositStrings.depositErrorMessage) in shown)
        // No s3d-auth request was made: a rejected code never reaches the deposit's authentication
        // step.
        assertFalse(server.requests().toString(), server.requests().any { it.endsWith("/s3d-auth") })
        assertEquals(0, balanceBefore.compareTo(server.balance("demo@wallet.test", "EUR")))
    }
}
