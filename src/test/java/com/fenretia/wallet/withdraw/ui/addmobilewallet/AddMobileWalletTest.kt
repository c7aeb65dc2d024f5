package com.fenretia.wallet.withdraw.ui.addmobilewallet

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.withdraw.ui.options.WithdrawOptionsContainerActivity
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.ui.transfers.TransferActivity
import host.openDashboard
import host.waitForScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import walletstub.WalletStubServer

/**
 * Job 24 from the app's start: a Kenyan customer's Transfer hub → Withdraw offers the server's "add a mobile wallet",
 * which opens AddMobileWalletActivity on the wallet form the server gives for the customer's country.
 */
@RunWith(RobolectricTestRunner::class)
class AddMobileWalletTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
    }

    @After
    fun tearDown() = server.stop()

    private fun views(v: View): List<View> =
        if (v.visibility != View.VISIBLE) emptyList()
        else listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun texts(v: View) = views(v).filterIsInstance<TextView>().map { it.text.toString() }

    private fun rows(options: Activity): List<View> {
        val list = options.findViewById<RecyclerView>(R.id.items)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The Kenyan customer's withdraw options from the Transfer hub; the "add a mobile wallet" row opens its screen. */
    private fun openAddMobileWallet(): AddMobileWalletActivity {
        val dashboard = openDashboard(email = "kenya@wallet.test")
        dashboard.pause().resume()
        waitForScreens(20)
        dashboard.get().findViewById<View>(R.id.second_button).performClick() // Transfer
        val hub = Robolectric.buildActivity(TransferActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        hub.findViewById<View>(R.id.fourthCard).performClick() // withdraw
        val options = Robolectric.buildActivity(WithdrawOptionsContainerActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        // the server's mobile wallets: their group's header, then the row to add one
        val header = options.getString(R.string.b3_mdw_wallet_otp_payment_method)
        val add = rows(options)[rows(options).indexOfFirst { header in texts(it) } + 1]
        views(add).first { it.hasOnClickListeners() }.performClick()
        val opened = waitForScreens().single()
        assertEquals(AddMobileWalletActivity::class.java.name, opened.component!!.className)
        val screen = Robolectric.buildActivity(AddMobileWalletActivity::class.java, opened).setup().get()
        waitForScreens(30)
        return screen
    }

    /** The button of the screen's failure dialog (its title shown) with the text [text]. */
    private fun dialogButton(screen: AddMobileWalletActivity, text: Int): View {
        val dialog = screen.supportFragmentManager.findFragmentByTag("MessageDialogFragment") as DialogFragment
        assertTrue(texts(dialog.requireView()).toString(), screen.getString(R.string.failure_dialog_title) in texts(dialog.requireView()))
        return views(dialog.requireView()).filterIsInstance<TextView>().single { it.text.toString() == screen.getString(text) }
    }

    @Test
    fun walletFormRefusedShowsTheFailureAndAddsNothing() {
        server.refuse("GET", "v1/payment-instruments/m-wallet/metadata", 500, "SERVER_ERROR")
        val screen = openAddMobileWallet()

        // the server was asked for the Kenyan wallet's fields; its refusal shows the failure dialog: its first button asks
        // again (refused again, the dialog again), its second one closes the screen
        val asked = { server.requests().count { it.startsWith("GET /v1/payment-instruments/m-wallet/metadata/KEN?") } }
        assertEquals(server.requests().toString(), 1, asked())
        dialogButton(screen, R.string.failure_dialog_primary_button).performClick()
        waitForScreens(20)
        assertEquals(2, asked())
        dialogButton(screen, R.string.failure_dialog_secondary_button).performClick()
        waitForScreens(10)
        assertTrue(screen.isFinishing)
        assertEquals(0, server.requests().count { it == "POST /v2/payment-instruments" })
        assertTrue(server.mobileWallets("kenya@wallet.test").isEmpty())
    }
}
