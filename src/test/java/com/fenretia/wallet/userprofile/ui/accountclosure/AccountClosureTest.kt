package com.fenretia.wallet.userprofile.ui.accountclosure

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.fenretia.wallet.activation.ui.login.AccountLoginActivity
import com.fenretia.wallet.gui.components.ComponentResources
import com.fenretia.wallet.userprofile.ui.personaldetails.PersonalDetailsActivity
import com.fenretia.wallet.userprofile.ui.userprofile.UserProfileActivity
import com.solvibex.skrillpayments.R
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
import resources.StringResourceIds
import walletstub.WalletStubServer

/**
 * From the app's start: account menu -> personal details -> close account. The server refuses while money
 * is left; once the balance is empty the account is closed, and the closed dialog logs out to the login screen.
 */
@RunWith(RobolectricTestRunner::class)
class AccountClosureTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
    }

    @After
    fun tearDown() = server.stop()

    /** The shown dialog of [screen], its positive button pressed after [check] looked at its message. */
    private fun answerDialog(screen: AccountClosureActivity, check: (String) -> Unit = {}) {
        waitForScreens(20)
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last().dialog as AlertDialog
        check(dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun closesAnEmptyAccountAndLogsOut() {
        val dashboard = openDashboard().get()
        val buttons = ArrayList<View>()
        dashboard.window.decorView.findViewsWithText(
            buttons, dashboard.getString(ComponentResources.string.action_profile), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION
        )
        buttons.single().performClick()
        val profile = Robolectric.buildActivity(UserProfileActivity::class.java, waitForScreens().single()).setup().get()
        profile.findViewById<View>(R.id.itemRow11).performClick()
        val detailsIntent = waitForScreens().single()
        assertEquals(PersonalDetailsActivity::class.java.name, detailsIntent.component!!.className)
        val details = Robolectric.buildActivity(PersonalDetailsActivity::class.java, detailsIntent).setup().get()
        waitForScreens(20)
        details.findViewById<View>(R.id.title_disclaimer_button).performClick()
        val closureIntent = waitForScreens().single()
        assertEquals(AccountClosureActivity::class.java.name, closureIntent.component!!.className)
        // the closure page's address, from the server, for the screen's acknowledge link
        assertEquals(server.url() + "legal/close-account", closureIntent.getStringExtra("EXTRA_URL"))
        val closure = Robolectric.buildActivity(AccountClosureActivity::class.java, closureIntent).setup().get()

        // EUR 250 and GBP 100 left: the server refuses, the screen says why
        closure.findViewById<View>(R.id.button).performClick()
        answerDialog(closure)
        answerDialog(closure) { assertEquals(closure.getString(StringResourceIds.api_error_closeaccountavailablebalance_description), it) }
        assertFalse(server.customer("demo@wallet.test").terminated)

        listOf("EUR", "GBP").forEach { server.setBalance("demo@wallet.test", it, BigDecimal.ZERO) }
        closure.findViewById<View>(R.id.button).performClick()
        answerDialog(closure)
        answerDialog(closure) { assertEquals(closure.getString(StringResourceIds.account_closed_dialog_text), it) }
        assertTrue(server.customer("demo@wallet.test").terminated)
        // logged out: the remembered account's login screen opens
        assertEquals(AccountLoginActivity::class.java.name, waitForScreens().single().component!!.className)
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("POST /v2/customers/me/account-closure") })
    }
}
