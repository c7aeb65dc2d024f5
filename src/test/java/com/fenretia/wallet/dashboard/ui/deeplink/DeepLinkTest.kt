/*
 * Sends deep links through UriDeepLinkDispatcherActivity under Robolectric, against a local
 * WalletStubServer. The test first checks that a browsable history link resolves to the
 * dispatcher. It then follows login and the dashboard to AllTransactionsActivity and confirms that
 * a history request reached the server. Keeping that session, it denies notification permission
 * and sends three more links, dismissing the notification dialog for the first. Last, it compares
 * the final screen each link reaches. A private view search finds the dialog button by its label.
 */
package com.fenretia.wallet.dashboard.ui.deeplink

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.fenretia.wallet.activation.ui.login.PasswordLoginActivity
import com.fenretia.wallet.exchange.ui.ExchangeActivity
import com.fenretia.wallet.helpcenter.ui.dashboard.ContactUsDashboardActivity
import com.fenretia.wallet.transactions.ui.alltransactions.AllTransactionsActivity
import com.fenretia.wallet.userprofile.ui.userprofile.UserProfileActivity
import com.solvibex.skrillpayments.v2.ui.dashboard.DashboardActivity
import com.solvibex.skrillpayments.v2.ui.launcher.prepareHost
import host.logIn
import host.waitForScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import resources.ButtonIcons
import walletstub.WalletStubServer

/**
 * On a fresh install: the transaction-history link of a push notification opens the deep-link dispatcher,
 * which asks for the password login first (no session yet); after login and PIN the dashboard opens the link's
 * destination, the whole history. Signed in, the rate-alerts, contact-us and user-settings links open exchange, help
 * and the profile through the dashboard (the first asking to allow notifications).
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    /**
     * Created anew per test, the server also keeps the requests the app sent, which requests()
     * returns for the history check.
     */
    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
    }

    @After
    fun tearDown() = server.stop()

    /**
     * The !! throws NullPointerException when an intent has no explicit component.
     */
    private fun className(intent: Intent) = intent.component!!.className

    @Test
    fun transactionHistoryLinkLogsInThenOpensTheHistory() {
        prepareHost()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://account.wallet.example/wallet/ng/transaction-history-v2"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        val app = RuntimeEnvironment.getApplication()
        // Resolving the implicit VIEW intent through the package manager tests the manifest's
        // intent filters, which must pick the dispatcher.
        assertEquals(
            UriDeepLinkDispatcherActivity::class.java.name,
            app.packageManager.resolveActivity(link, 0)!!.activityInfo.name
        )
        // setClassName makes the same intent explicit, so Robolectric can build the dispatcher
        // from it.
        Robolectric.buildActivity(UriDeepLinkDispatcherActivity::class.java, link.setClassName(app, UriDeepLinkDispatcherActivity::class.java.name)).setup()
        val loginIntent = waitForScreens().single()
        assertEquals(PasswordLoginActivity::class.java.name, className(loginIntent))

        val dashboardIntent = logIn(loginIntent)
        assertEquals(DashboardActivity::class.java.name, className(dashboardIntent))

        Robolectric.buildActivity(DashboardActivity::class.java, dashboardIntent).setup()
        // The dashboard may start more than one screen, and the history is expected to be the last
        // of them.
        val historyIntent = waitForScreens(30).last()
        assertEquals(AllTransactionsActivity::class.java.name, className(historyIntent))
        Robolectric.buildActivity(AllTransactionsActivity::class.java, historyIntent).setup()
        waitForScreens(30)
        // The whole request list is the failure message, so a miss shows what was sent instead.
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /v2/transactions-history") })

        // signed in, notifications not allowed: the first link asks to allow them; "not now", and the link goes on
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // This part relies on the session from the login above. Each path maps to the class name
        // of the last screen the dashboard opens for it, so seen keeps the link order for the
        // assertion below.
        val seen = listOf("wallet/ng/exchange/rate-alerts", "contact-us", "custom/notification/user-settings").map { path ->
            val next = Intent(Intent.ACTION_VIEW, Uri.parse("https://account.wallet.example/$path")).addCategory(Intent.CATEGORY_BROWSABLE)
            val dispatcher = Robolectric.buildActivity(UriDeepLinkDispatcherActivity::class.java, next.setClassName(app, UriDeepLinkDispatcherActivity::class.java.name)).setup()
            var opened = waitForScreens()
            // Of the three paths, only rate-alerts starts with wallet, so only that link goes
            // through the notification dialog.
            if (path.startsWith("wallet")) {
                assertEquals(NotificationDialogActivity::class.java.name, className(opened.last()))
                val dialogScreen = Robolectric.buildActivity(NotificationDialogActivity::class.java, opened.last()).setup().get()
                val dialog = dialogScreen.supportFragmentManager.findFragmentByTag("MessageDialogFragment") as DialogFragment
                // Clicking the button found by its secondary-button label dismisses the dialog,
                // and the next step checks that this finishes the dialog screen.
                dialog.requireView().findViewWithText(dialogScreen.getString(ButtonIcons.notificationDialogSecondaryButton)).performClick()
                waitForScreens(5)
                assertTrue(dialogScreen.isFinishing)
                // The dialog screen's result code goes back to the dispatcher as the result for
                // the intent that started the dialog, as the system would deliver it, and the
                // screens the dispatcher starts next are collected.
                shadowOf(dispatcher.get()).receiveResult(opened.last(), shadowOf(dialogScreen).resultCode, null)
                opened = waitForScreens()
            }
            // The predicate form of single requires exactly one dashboard intent among the started
            // screens.
            Robolectric.buildActivity(DashboardActivity::class.java, opened.single { className(it) == DashboardActivity::class.java.name }).setup()
            className(waitForScreens(30).last())
        }
        assertEquals(listOf(ExchangeActivity::class, ContactUsDashboardActivity::class, UserProfileActivity::class).map { it.java.name }, seen)
    }

    /**
     * Depth-first search for a TextView whose text equals the given string. A leaf that doesn't
     * match fails the ViewGroup cast, and runCatching turns that into null so the search goes on.
     * A group with no matching child throws from firstNotNullOf, and one level up that is
     * swallowed the same way. For a button inside a layout inside the root, failed branches give
     * null and the first match is returned. Called on the root with no match, it throws.
     */
    private fun View.findViewWithText(text: String): View =
        if (this is TextView && this.text.toString() == text) this
        else (this as ViewGroup).let { g -> (0 until g.childCount).firstNotNullOf { runCatching { g.getChildAt(it).findViewWithText(text) }.getOrNull() } }
}
