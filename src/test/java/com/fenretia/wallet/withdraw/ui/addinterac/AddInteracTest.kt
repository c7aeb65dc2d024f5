package com.fenretia.wallet.withdraw.ui.addinterac

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.corecomponents.checkbox.CheckboxView
import com.fenretia.wallet.gui.components.input.InputView
import com.fenretia.wallet.withdraw.ui.options.WithdrawOptionsContainerActivity
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.ui.transfers.TransferActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import walletstub.WalletStubServer

/**
 * An Interac e-Transfer e-mail added, from the app's start: a CAN customer's Transfer hub → Withdraw lists the
 * server's options, with adding an Interac e-Transfer e-mail; it opens the Interac screen, where an address that is
 * not an e-mail is refused with its error and Submit stays off; a good one with the box checked is sent to the server,
 * stored there, and Withdraw lists it. An e-mail the server already holds shows the withdraw error, keeps the screen
 * and stores nothing.
 */
@RunWith(RobolectricTestRunner::class)
class AddInteracTest {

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

    private fun all(fragments: List<Fragment>): List<Fragment> = fragments.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }

    private fun dialogs(activity: FragmentActivity) = all(activity.supportFragmentManager.fragments).filterIsInstance<DialogFragment>()
        .flatMap { d -> (d.dialog?.window?.decorView ?: d.view)?.let { texts(it) } ?: emptyList() }

    private fun settle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(50)
    }

    private fun rows(options: WithdrawOptionsContainerActivity): List<View> {
        val list = options.findViewById<RecyclerView>(R.id.items)
        list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10_000, View.MeasureSpec.EXACTLY))
        list.layout(list.left, list.top, list.right, list.top + 10_000) // every row laid out, not only those on the screen
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** Dashboard → Transfer → Withdraw of the CAN customer, loaded; the Interac section's add item opens the Interac screen. */
    private fun openAddInterac(): Pair<ActivityController<WithdrawOptionsContainerActivity>, AddInteracActivity> {
        val dashboard = openDashboard(email = "interac@wallet.test")
        dashboard.pause().resume() // back on the home screen, the quick actions follow the loaded profile
        waitForScreens(20)
        dashboard.get().findViewById<View>(R.id.second_button).performClick() // Transfer
        val hub = Robolectric.buildActivity(TransferActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        hub.findViewById<View>(R.id.fourthCard).performClick() // withdraw
        val options = Robolectric.buildActivity(WithdrawOptionsContainerActivity::class.java, waitForScreens().single()).setup()
        waitForScreens(30)
        val interac = rows(options.get()).indexOfFirst { options.get().getString(R.string.b3_eft_acount_name) in texts(it) }
        assertTrue(rows(options.get()).map { texts(it) }.toString(), interac >= 0) // the server offers Interac to a CAN customer
        val add = rows(options.get())[interac + 1] // the Interac section's add item
        views(add).first { it.hasOnClickListeners() }.performClick()
        val opened = waitForScreens().single()
        assertEquals(AddInteracActivity::class.java.name, opened.component!!.className)
        options.pause().stop()
        val screen = Robolectric.buildActivity(AddInteracActivity::class.java, opened).setup().get()
        waitForScreens(20)
        return options to screen
    }

    private fun submitButton(screen: AddInteracActivity) = screen.findViewById<View>(R.id.button)

    private fun enter(screen: AddInteracActivity, email: String) {
        screen.findViewById<InputView>(R.id.inputView).setText(email)
        screen.findViewById<CheckboxView>(R.id.checkbox).setChecked(true)
        waitForScreens(20)
    }

    @Test
    fun anInteracEmailAddedIsStoredAndListed() {
        val (options, screen) = openAddInterac()
        val emailError = screen.getString(R.string.w2wechat_add_payment_method_email_field_error)
        enter(screen, "chloe.tremblay@") // not an e-mail address
        assertFalse(submitButton(screen).isEnabled)
        assertTrue(texts(screen.window.decorView).toString(), emailError in texts(screen.window.decorView))

        enter(screen, "chloe.tremblay@example.ca")
        assertTrue(submitButton(screen).isEnabled)
        assertFalse(texts(screen.window.decorView).toString(), emailError in texts(screen.window.decorView))
        views(submitButton(screen)).first { it.hasOnClickListeners() }.performClick()
        waitForScreens(30)
        assertEquals(listOf("chloe.tremblay@example.ca"), server.interacEmails("interac@wallet.test"))
        assertTrue(screen.isFinishing)

        // back on Withdraw: the options come again from the server, with the e-mail
        options.restart().resume()
        waitForScreens(30)
        val interac = rows(options.get()).dropWhile { options.get().getString(R.string.b3_eft_acount_name) !in texts(it) }
        assertTrue(interac.map { texts(it) }.toString(), "chloe.tremblay@example.ca" in texts(interac[1]))
    }

    @Test
    fun anInteracEmailAlreadyAddedIsRefused() {
        val (_, screen) = openAddInterac()
        server.refuse("POST", "me/withdrawals/instruments/apm/INTERAC_ETRANSFER", 400, "INSTRUMENT_ALREADY_EXISTS")
        enter(screen, "chloe.tremblay@example.ca")
        views(submitButton(screen)).first { it.hasOnClickListeners() }.performClick()
        waitForScreens(30)
        settle()
        assertTrue(server.requests().toString(), "POST /me/withdrawals/instruments/apm/INTERAC_ETRANSFER" in server.requests())
        assertTrue(dialogs(screen).toString(), screen.getString(R.string.inter_withdraw_error_title) in dialogs(screen))
        assertFalse(screen.isFinishing)
        assertTrue(server.interacEmails("interac@wallet.test").isEmpty())
    }
}
