package com.fenretia.wallet.activation.ui.login

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding5.ImageTextRowBinding
import com.fenretia.wallet.activation.ui.login.adapter.UserAccountAdapter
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
import org.robolectric.Shadows.shadowOf
import walletstub.WalletStubServer

/**
 * From the app's start: after a first password login the account is stored on the phone; the next start opens
 * the stored account's PIN login; its e-mail opens the stored accounts, where the account is picked; a wrong PIN is
 * refused, the account's PIN logs in and the dashboard opens. The stored accounts again: the account removed after its
 * confirmation, none is left and the password login opens, as it does on the next start.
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
        var (accountsIntent, accounts) = openAccounts(login)
        accountRow(accounts).root.performClick()
        waitForScreens(10)
        assertEquals(Activity.RESULT_OK, shadowOf(accounts).resultCode)
        shadowOf(login).receiveResult(accountsIntent, shadowOf(accounts).resultCode, shadowOf(accounts).resultIntent)
        val customer = server.customer("demo@wallet.test")
        login.enterPin(6, 5, 4, 3, 2, 1)
        assertEquals(emptyList<Any>(), waitForScreens(30)) // refused: the login stays
        assertEquals(WalletStubServer.MAX_LOGIN_ATTEMPTS - 1, customer.remainingLoginAttempts)
        login.enterPin(1, 2, 3, 4, 5, 6)
        assertEquals(listOf(DashboardActivity::class.java.name), waitForScreens().map { it.component!!.className })
        assertEquals(WalletStubServer.MAX_LOGIN_ATTEMPTS, customer.remainingLoginAttempts)

        accounts = openAccounts(login).second
        accountRow(accounts).icon.performClick()
        val confirm = accounts.supportFragmentManager.findFragmentByTag("dialog_confirm_remove") as DialogFragment
        (confirm.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(listOf(PasswordLoginActivity::class.java.name), waitForScreens().map { it.component!!.className })
        assertEquals(listOf(PasswordLoginActivity::class.java.name), startApp()) // the next start: no stored account
    }

    /** The stored accounts, opened from the PIN login's e-mail, with their rows laid out. */
    private fun openAccounts(login: AccountLoginActivity): Pair<Intent, AccountManagementActivity> {
        login.findViewById<View>(R.id.emailDisplay).performClick()
        val intent = waitForScreens().single()
        val accounts = Robolectric.buildActivity(AccountManagementActivity::class.java, intent).setup().get()
        waitForScreens(10)
        accounts.findViewById<RecyclerView>(R.id.list).apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        return intent to accounts
    }

    /** The stored account's row: the demo customer's e-mail. */
    private fun accountRow(accounts: AccountManagementActivity): ImageTextRowBinding {
        val row = accounts.findViewById<RecyclerView>(R.id.list).findViewHolderForAdapterPosition(0)
        val binding = (row as UserAccountAdapter.AccountViewHolder.ItemViewHolder).binding
        assertEquals("demo@wallet.test", binding.title.text.toString())
        return binding
    }
}
