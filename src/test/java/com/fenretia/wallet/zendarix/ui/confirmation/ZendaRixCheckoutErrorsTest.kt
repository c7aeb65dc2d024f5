/*
 * Each test starts a stub server with its demo customers, opens the checkout link for a session id
 * through the deep-link dispatcher and the dashboard, then drives the confirmation screen.
 * Assertions read the server's request log, session status, balances and merchant totals alongside
 * the texts the screens show. Only the server is touched between steps: its refusal of the pay
 * call is switched on and off to steer the outcome. The two tests share no state, since setUp and
 * tearDown give each its own server.
 */
package com.fenretia.wallet.zendarix.ui.confirmation

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.fenretia.wallet.dashboard.ui.deeplink.UriDeepLinkDispatcherActivity
import com.fenretia.wallet.zendarix.ui.status.ZendaRixStatusActivity
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.ui.dashboard.DashboardActivity
import host.openDashboard
import host.waitForScreens
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import walletstub.WalletStubServer

/**
 * The wallet checkout's refusals, from a checkout link on the signed-in app: a session the server doesn't know (expired) opens the
 * failure status, nothing paid; a payment that fails otherwise (the server unavailable) shows the error on the
 * confirmation and moves no money, and the same session can then be paid.
 */
@RunWith(RobolectricTestRunner::class)
class ZendaRixCheckoutErrorsTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        // Integer.getInteger yields 0 when the wallet.stub.port property is unset.
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Walks every child, hidden ones included, and swaps non-breaking spaces for plain ones so
     * formatted amounts such as "EUR 25.00" compare equal; empty texts are dropped.
     */
    private fun texts(v: View): List<String> = when (v) {
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        is TextView -> listOf(v.text.toString().replace('\u00a0', ' '))
        else -> emptyList()
    }.filter { it.isNotEmpty() }

    /** The checkout link of [sid] on the signed-in app: dispatcher, dashboard, the confirmation screen, loading. */
    private fun openCheckout(sid: String): ZendaRixConfirmationActivity {
        // The app is signed in first, so the link is routed to the dashboard rather than to a
        // login.
        openDashboard()
        val app = RuntimeEnvironment.getApplication()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://pay.wallet.test/wallet/checkout/options/mobile-login?sid=$sid&redirectId=r-1"))
            .addCategory(Intent.CATEGORY_BROWSABLE).setClassName(app, UriDeepLinkDispatcherActivity::class.java.name)
        Robolectric.buildActivity(UriDeepLinkDispatcherActivity::class.java, link).setup()
        // The dispatcher's last started intent is the dashboard, and the dashboard's is then the
        // confirmation.
        Robolectric.buildActivity(DashboardActivity::class.java, waitForScreens().last()).setup()
        val confirmationIntent = waitForScreens(30).last()
        assertEquals(ZendaRixConfirmationActivity::class.java.name, confirmationIntent.component!!.className)
        return Robolectric.buildActivity(ZendaRixConfirmationActivity::class.java, confirmationIntent).setup().get()
    }

    @Test
    fun unknownSessionOpensTheFailureStatus() {
        val confirmation = openCheckout("wco-gone")
        // single() fails unless the confirmation started exactly one screen after loading the
        // unknown session.
        val statusIntent = waitForScreens(30).single()
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /wco/v1/session-data?sid=wco-gone") })
        assertEquals(ZendaRixStatusActivity::class.java.name, statusIntent.component!!.className)
        val status = Robolectric.buildActivity(ZendaRixStatusActivity::class.java, statusIntent).setup().get()
        waitForScreens(10)
        val shown = texts(status.window.decorView)
        assertTrue(shown.toString(), status.getString(R.string.failure_title) in shown && status.getString(R.string.payment_confirm_error_launch_generic) in shown)
        // The failure goes to the status screen, not to an error dialog on the confirmation.
        assertTrue(confirmation.supportFragmentManager.fragments.none { it is DialogFragment })
        assertFalse(server.requests().any { it.startsWith("POST /wco/v1/pay") })
    }

    @Test
    fun paymentFailingOtherwiseShowsTheErrorAndMovesNoMoney() {
        val sid = server.createCheckoutSession("601", "Gamebox", "EUR", BigDecimal("25.00"))
        val confirmation = openCheckout(sid)
        waitForScreens(30)
        val root = confirmation.window.decorView
        // 25.00 is the amount the session was created with.
        assertTrue(texts(root).toString(), "EUR 25.00" in texts(root))

        server.refuse("POST", "wco/v1/pay", 503, "SERVICE_UNAVAILABLE")
        root.findViewById<View>(R.id.primary_button).performClick()
        // A failed pay opens no status screen; the error stays on the confirmation.
        assertTrue(waitForScreens(30).isEmpty()) // no status screen
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("POST /wco/v1/pay") })
        val dialog = confirmation.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        assertTrue(texts(dialog.requireDialog().window!!.decorView).contains(confirmation.getString(R.string.skp_web_error_key_general_error)))
        // A null status means the session is still unpaid, so it can be paid again.
        assertEquals(null, server.checkoutSession(sid)["status"])
        // 250.00 is the demo customer's euro balance, unchanged by the failed attempt.
        assertEquals(BigDecimal("250.00"), server.balance("demo@wallet.test", "EUR"))
        assertEquals(BigDecimal.ZERO, server.merchantReceived("601", "EUR"))

        // the server back: the same session is paid
        server.refuse("POST", "wco/v1/pay", 0, null)
        // With the refusal replaced on the line above, dismissing the dialog and clicking again
        // retries the same session id.
        dialog.dismiss()
        root.findViewById<View>(R.id.primary_button).performClick()
        assertEquals(ZendaRixStatusActivity::class.java.name, waitForScreens(30).last().component!!.className)
        assertEquals("PROCESSED", server.checkoutSession(sid)["status"])
        // The merchant receives exactly the session's 25.00 once the retry succeeds.
        assertEquals(BigDecimal("25.00"), server.merchantReceived("601", "EUR"))
    }
}
