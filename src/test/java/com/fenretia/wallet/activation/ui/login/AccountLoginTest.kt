package com.fenretia.wallet.activation.ui.login

import android.view.View
import android.widget.TextView
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.ui.dashboard.DashboardActivity
import com.solvibex.skrillpayments.v2.ui.launcher.startApp
import host.openDashboard
import host.waitForScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import walletstub.WalletStubServer

/**
 * Job 4 from the app's start: after a first password login the account is stored on the phone; the next start opens
 * the stored account's PIN login, a wrong PIN is refused, the account's PIN logs in and the dashboard opens.
 */
@RunWith(RobolectricTestRunner::class)
class AccountLoginTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
    }

    @After
    fun tearDown() = server.stop()

    private fun AccountLoginActivity.enterPin(vararg digits: Int) = digits
        .map { listOf(R.id.keyboard_cell_0, R.id.keyboard_cell_1, R.id.keyboard_cell_2, R.id.keyboard_cell_3, R.id.keyboard_cell_4, R.id.keyboard_cell_5, R.id.keyboard_cell_6, R.id.keyboard_cell_7, R.id.keyboard_cell_8, R.id.keyboard_cell_9)[it] }
        .forEach { findViewById<View>(it).performClick() }

    @Test
    fun storedAccountLogsInWithItsPin() {
        openDashboard().pause().stop().destroy()
        assertEquals(listOf(AccountLoginActivity::class.java.name), startApp())
        val login = Robolectric.buildActivity(AccountLoginActivity::class.java).setup().get()
        waitForScreens(20)
        assertEquals("demo@wallet.test", login.findViewById<TextView>(R.id.emailDisplay).text.toString())
        val customer = server.customer("demo@wallet.test")
        login.enterPin(6, 5, 4, 3, 2, 1)
        assertEquals(emptyList<Any>(), waitForScreens(30)) // refused: the login stays
        assertEquals(WalletStubServer.MAX_LOGIN_ATTEMPTS - 1, customer.remainingLoginAttempts)
        login.enterPin(1, 2, 3, 4, 5, 6)
        assertEquals(listOf(DashboardActivity::class.java.name), waitForScreens().map { it.component!!.className })
        assertEquals(WalletStubServer.MAX_LOGIN_ATTEMPTS, customer.remainingLoginAttempts)
    }
}
