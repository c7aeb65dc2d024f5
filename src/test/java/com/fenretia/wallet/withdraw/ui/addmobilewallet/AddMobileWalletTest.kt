package com.fenretia.wallet.withdraw.ui.addmobilewallet

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.corecomponents.checkbox.CheckboxLabelView
import com.fenretia.wallet.gui.components.input.InputView
import com.fenretia.wallet.withdraw.ui.options.WithdrawOptionsContainerActivity
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.ui.transfers.TransferActivity
import host.openDashboard
import host.waitForScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import walletstub.WalletStubServer

/**
 * From the app's start: a Kenyan customer's Transfer hub → Withdraw offers the server's "add a mobile wallet",
 * which opens AddMobileWalletActivity on the wallet form the server gives for the customer's country; a number not
 * matching the form's pattern is refused, a valid one is stored on the server and listed in Withdraw's options.
 */
@RunWith(RobolectricTestRunner::class)
class AddMobileWalletTest {

    private lateinit var server: WalletStubServer
    private lateinit var optionsScreen: ActivityController<WithdrawOptionsContainerActivity>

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
        list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10_000, View.MeasureSpec.EXACTLY))
        list.layout(list.left, list.top, list.right, list.top + 10_000) // every row laid out, not only those on the screen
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
        optionsScreen = Robolectric.buildActivity(WithdrawOptionsContainerActivity::class.java, waitForScreens().single()).setup()
        val options = optionsScreen.get()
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
    fun mobileWalletAddedAndListed() {
        val screen = openAddMobileWallet()
        assertEquals(1, server.requests().count { it.startsWith("GET /v1/payment-instruments/m-wallet/metadata/KEN?") })
        // the server's form: the phone number (dial-prefix picker, then the number) and the confirmation checkbox
        val form = screen.findViewById<View>(R.id.dynamic_views_container)
        val (prefix, number) = views(form).filterIsInstance<InputView>()
        assertEquals("+254", prefix.getText())
        val add = screen.findViewById<View>(R.id.button)
        // a number that is no Kenyan mobile number (the server's pattern [17]\d{8}) gets the form's error, Add stays off
        number.setText("12345")
        views(form).filterIsInstance<CheckboxLabelView>().single().setChecked(true)
        waitForScreens(10)
        assertEquals(screen.getString(R.string.field_error), number.error?.toString())
        assertFalse(add.isEnabled)
        number.setText("712345678")
        waitForScreens(10)
        assertTrue(add.isEnabled)
        add.performClick()
        waitForScreens(30)
        // sent to v2/payment-instruments (type m-wallet, the customer's country, the prefix and the number), stored, the screen closed
        assertEquals(1, server.requests().count { it == "POST /v2/payment-instruments" })
        assertEquals("+254712345678", server.mobileWallets("kenya@wallet.test").single()["mobileNumber"])
        assertTrue(screen.isFinishing)
        // back on Withdraw's options (they reload on start), the wallet is listed: its group's id and the number's last four digits
        optionsScreen.pause().stop().restart().start().resume()
        waitForScreens(30)
        assertTrue(rows(optionsScreen.get()).map { texts(it).joinToString(" ") }.toString(),
            rows(optionsScreen.get()).any { "MNO *****5678" in texts(it).joinToString(" ") })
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
