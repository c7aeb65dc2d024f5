package com.fenretia.wallet.withdraw.ui.pix

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.corecomponents.checkbox.CheckboxLabelView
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
 * A Pix key added, from the app's start: a BRA customer's Transfer hub → Withdraw lists the server's options,
 * with adding a Pix key; it opens the Pix screen, where a key too short is refused with its error and Continue stays
 * off; a good key with the terms checked is sent to the server, stored there, and Withdraw lists it. A key the server
 * refuses shows the general error, keeps the screen and stores nothing.
 */
@RunWith(RobolectricTestRunner::class)
class AddPixTest {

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

    /** Dashboard → Transfer → Withdraw of the BRA customer, loaded; the Pix section's add item opens the Pix screen. */
    private fun openAddPix(): Pair<ActivityController<WithdrawOptionsContainerActivity>, AddPixActivity> {
        val dashboard = openDashboard(email = "pix@wallet.test")
        dashboard.pause().resume() // back on the home screen, the quick actions follow the loaded profile
        waitForScreens(20)
        dashboard.get().findViewById<View>(R.id.second_button).performClick() // Transfer
        val hub = Robolectric.buildActivity(TransferActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        hub.findViewById<View>(R.id.fourthCard).performClick() // withdraw
        val options = Robolectric.buildActivity(WithdrawOptionsContainerActivity::class.java, waitForScreens().single()).setup()
        waitForScreens(30)
        val pix = rows(options.get()).indexOfFirst { options.get().getString(R.string.b3_wallet_impl_pix_header_moving_funds) in texts(it) }
        assertTrue(rows(options.get()).map { texts(it) }.toString(), pix >= 0) // the server offers Pix to a BRA customer
        val add = rows(options.get())[pix + 1] // the Pix section's add item, named
        assertTrue(texts(add).toString(), options.get().getString(R.string.payment_instrument_pix) in texts(add))
        views(add).first { it.hasOnClickListeners() }.performClick()
        val opened = waitForScreens().single()
        assertEquals(AddPixActivity::class.java.name, opened.component!!.className)
        options.pause().stop()
        val screen = Robolectric.buildActivity(AddPixActivity::class.java, opened).setup().get()
        waitForScreens(20)
        return options to screen
    }

    private fun continueButton(screen: AddPixActivity) = screen.findViewById<View>(R.id.button)

    private fun enter(screen: AddPixActivity, key: String) {
        screen.findViewById<InputView>(R.id.inputView).setText(key)
        screen.findViewById<CheckboxLabelView>(R.id.checkbox).setChecked(true)
        waitForScreens(20)
    }

    @Test
    fun aPixKeyAddedIsStoredAndListed() {
        val (options, screen) = openAddPix()
        enter(screen, "ab") // under the 3 characters a key needs
        assertFalse(continueButton(screen).isEnabled)
        assertTrue(texts(screen.window.decorView).toString(), screen.getString(R.string.pix_key_invalid_error) in texts(screen.window.decorView))

        enter(screen, "ana.souza@example.com")
        assertTrue(continueButton(screen).isEnabled)
        assertFalse(texts(screen.window.decorView).toString(), screen.getString(R.string.pix_key_invalid_error) in texts(screen.window.decorView))
        views(continueButton(screen)).first { it.hasOnClickListeners() }.performClick()
        waitForScreens(30)
        assertEquals(listOf("ana.souza@example.com"), server.pixKeys("pix@wallet.test"))
        assertTrue(screen.isFinishing)

        // back on Withdraw: the options come again from the server, with the key
        options.restart().resume()
        waitForScreens(30)
        val pix = rows(options.get()).dropWhile { options.get().getString(R.string.b3_wallet_impl_pix_header_moving_funds) !in texts(it) }
        assertTrue(pix.map { texts(it) }.toString(), "ana.souza@example.com" in texts(pix[1]))
    }

    @Test
    fun aPixKeyTheServerRefusesIsNotStored() {
        val (_, screen) = openAddPix()
        server.refuse("POST", "me/withdrawals/instruments/apm/PIX", 400, "INVALID_PARAMETER")
        enter(screen, "ana.souza@example.com")
        views(continueButton(screen)).first { it.hasOnClickListeners() }.performClick()
        waitForScreens(30)
        settle()
        assertTrue(server.requests().toString(), "POST /me/withdrawals/instruments/apm/PIX" in server.requests())
        assertTrue(dialogs(screen).toString(), screen.getString(R.string.skp_web_error_key_general_error) in dialogs(screen))
        assertFalse(screen.isFinishing)
        assertTrue(server.pixKeys("pix@wallet.test").isEmpty())
    }
}
