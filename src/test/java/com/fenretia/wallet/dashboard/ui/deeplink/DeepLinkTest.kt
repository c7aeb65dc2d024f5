package com.fenretia.wallet.dashboard.ui.deeplink

import android.content.Intent
import android.net.Uri
import com.fenretia.wallet.activation.ui.login.PasswordLoginActivity
import com.fenretia.wallet.transactions.ui.alltransactions.AllTransactionsActivity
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
import walletstub.WalletStubServer

/**
 * Job 18 on a fresh install: the transaction-history link of a push notification opens the deep-link dispatcher,
 * which asks for the password login first (no session yet); after login and PIN the dashboard opens the link's
 * destination, the whole history.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
    }

    @After
    fun tearDown() = server.stop()

    private fun className(intent: Intent) = intent.component!!.className

    @Test
    fun transactionHistoryLinkLogsInThenOpensTheHistory() {
        prepareHost()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://account.wallet.example/wallet/ng/transaction-history-v2"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        val app = RuntimeEnvironment.getApplication()
        assertEquals(
            UriDeepLinkDispatcherActivity::class.java.name,
            app.packageManager.resolveActivity(link, 0)!!.activityInfo.name
        )
        Robolectric.buildActivity(UriDeepLinkDispatcherActivity::class.java, link.setClassName(app, UriDeepLinkDispatcherActivity::class.java.name)).setup()
        val loginIntent = waitForScreens().single()
        assertEquals(PasswordLoginActivity::class.java.name, className(loginIntent))

        val dashboardIntent = logIn(loginIntent)
        assertEquals(DashboardActivity::class.java.name, className(dashboardIntent))

        Robolectric.buildActivity(DashboardActivity::class.java, dashboardIntent).setup()
        val historyIntent = waitForScreens(30).last()
        assertEquals(AllTransactionsActivity::class.java.name, className(historyIntent))
        Robolectric.buildActivity(AllTransactionsActivity::class.java, historyIntent).setup()
        waitForScreens(30)
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /v2/transactions-history") })
    }
}
