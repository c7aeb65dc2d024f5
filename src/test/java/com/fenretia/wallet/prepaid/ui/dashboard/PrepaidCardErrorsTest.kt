/*
 * Covers the Card tab's flows when the input is wrong or the stub server says no. The cases are a
 * balance too low for a fee, an order refused late, wrong activation digits, a refused freeze, and
 * 3-D Secure payments that are declined or have expired. Each test seeds the demo customer on the
 * stub, clicks through screens built from the intents that waitForScreens collects, and then
 * checks two things: what the screen shows (the next screen, or a dialog found by its tag) and
 * what the server recorded and stored. The texts helpers read the visible strings out of a screen
 * or a dialog.
 */
package com.fenretia.wallet.prepaid.ui.dashboard

import android.content.DialogInterface
import android.content.Intent
import androidx.core.os.bundleOf
import com.fenretia.wallet.deposit.ui.DepositActivity
import com.fenretia.wallet.deposit.ui.DepositResultParser
import com.fenretia.wallet.prepaid.ui.deposit.success.PrepaidCardDepositSuccessActivity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.gui.components.input.InputView
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.corecomponents.checkbox.CheckboxLabelView
import com.fenretia.wallet.prepaid.ui.activate.PrepaidCardActivateActivity
import com.fenretia.wallet.prepaid.ui.apply.physical.PrepaidCardApplyPhysicalActivity
import com.fenretia.wallet.prepaid.ui.checklist.PrepaidCardCheckListActivity
import com.fenretia.wallet.prepaid.ui.damaged.PrepaidCardReplaceDamagedActivity
import com.fenretia.wallet.prepaid.ui.deposit.info.PrepaidCardDepositActivity
import com.fenretia.wallet.prepaid.ui.oob.declined.PrepaidCard3dsDeclinedActivity
import com.fenretia.wallet.prepaid.ui.oob.verification.PrepaidCard3dsVerificationActivity
import com.fenretia.wallet.prepaid.ui.reviewanddetails.PrepaidCardReviewAndDetailsActivity
import com.fenretia.wallet.prepaid.ui.settings.PrepaidCardSettingsActivity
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
import org.robolectric.Shadows.shadowOf
import walletstub.WalletStubServer

/** The Card tab's jobs (43-48) on bad input or a refusing server: what the user is shown and what reached the server. */
@RunWith(RobolectricTestRunner::class)
class PrepaidCardErrorsTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        // Every test starts from a fresh stub, so balances, cards and refusals set by one test do
        // not carry over to the next.
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
    }

    @After
    fun tearDown() = server.stop()

    /** The Card tab's current state screen. */
    private fun cardTabState(dashboard: DashboardActivity) =
        dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single().childFragmentManager.fragments.single()

    /**
     * Opens the dashboard and clicks the Card tab. Unlike PrepaidCardTabTest's helper of the same
     * purpose, cardTabState here does not click; it only reads the fragments.
     */
    private fun openCardTab(): DashboardActivity {
        val dashboard = openDashboard().get()
        dashboard.findViewById<View>(R.id.navigation_prepaid).performClick()
        waitForScreens(30)
        return dashboard
    }

    /**
     * Depth-first walk that collects the text of every TextView, including subclasses such as
     * buttons, in child order. Any other leaf view adds nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts of the shown [dialog]. */
    private fun texts(dialog: DialogFragment): List<String> = texts(dialog.dialog!!.window!!.decorView)

    @Test
    fun orderWithBalanceBelowFeeAsksForDepositFirst() {
        // 4.00 EUR is set below the issue fee before the tab loads, so the education button sends
        // the user to the checklist instead of the order form.
        server.setBalance("demo@wallet.test", "EUR", BigDecimal("4.00"))
        val education = cardTabState(openCardTab())
        education.requireView().findViewById<View>(R.id.educationButton).performClick()
        // the issue fee is not covered: the checklist (deposit the fee first) instead of the order form
        val opened = waitForScreens().single()
        assertEquals(PrepaidCardCheckListActivity::class.java.name, opened.component!!.className)
        // Nothing was ordered and nothing was charged: there is no POST, no card, and the balance
        // is unchanged.
        assertTrue(server.requests().none { it.startsWith("POST /v1/cards/physical") })
        assertTrue(server.customer("demo@wallet.test").prepaidCards.isEmpty())
        assertEquals(BigDecimal("4.00"), server.balance("demo@wallet.test", "EUR"))
        // the checklist: the fee to deposit first, then the verification; the fee's button opens the deposit
        val checklist = Robolectric.buildActivity(PrepaidCardCheckListActivity::class.java, opened).setup().get()
        waitForScreens(20)
        val steps = checklist.findViewById<RecyclerView>(R.id.recyclerView)
        // The width is exact and the height is at most 4000, so the layout pass leaves room to
        // bind the checklist rows that the next lines need.
        steps.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        steps.layout(0, 0, 1080, 4000)
        assertTrue(steps.adapter!!.itemCount >= 2)
        // The first row is the fee step. Its action button fires the deposit intent.
        steps.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.action_button).performClick()
        val deposit = waitForScreens().single()
        assertEquals(DepositActivity::class.java.name, deposit.component!!.className)
        // the deposit's success, as the deposit screen returns it, opens the fee deposit's success screen
        shadowOf(checklist).receiveResult(deposit, 101, Intent().putExtras(bundleOf(*DepositResultParser.packageDepositSuccess("20.00", "CARD", "1", "EUR"))))
        val success = waitForScreens().single()
        assertEquals(PrepaidCardDepositSuccessActivity::class.java.name, success.component!!.className)
        val successScreen = Robolectric.buildActivity(PrepaidCardDepositSuccessActivity::class.java, success).setup().get()
        // The success screen must show the deposited amount somewhere in its texts. The full text
        // list is the failure message.
        assertTrue(texts(successScreen.window.decorView).toString(), texts(successScreen.window.decorView).any { "20" in it })
    }

    @Test
    fun orderRefusedWhenBalanceNoLongerCoversFee() {
        // The demo balance is left as seeded, so the education button opens the order form this
        // time.
        cardTabState(openCardTab()).requireView().findViewById<View>(R.id.educationButton).performClick()
        val apply = Robolectric.buildActivity(PrepaidCardApplyPhysicalActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        // the card's terms not yet accepted: no order
        assertFalse(apply.findViewById<View>(R.id.button).isEnabled)
        // Ticking the second checkbox accepts the terms. That is what enables the order button
        // checked just above.
        apply.findViewById<CheckboxLabelView>(R.id.checkboxSecond).setChecked(true)
        waitForScreens(10)
        apply.findViewById<View>(R.id.button).performClick()
        val review = Robolectric.buildActivity(PrepaidCardReviewAndDetailsActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(20)
        // the balance is spent meanwhile: the server refuses the order, the review screen shows the general error
        server.setBalance("demo@wallet.test", "EUR", BigDecimal("4.00"))
        review.findViewById<View>(R.id.nextButton).performClick()
        // An empty list means no screen followed the refused order.
        assertTrue(waitForScreens(30).isEmpty())
        // Runs the pending main-thread work so that the error dialog's fragment transaction
        // commits before the test looks it up by tag.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(review.supportFragmentManager.fragments.map { it.tag }.toString(),
            review.supportFragmentManager.findFragmentByTag(ConfigurableDialogFragment.TAG_GENERAL_ERROR_DIALOG) != null)
        // The order did reach the server, yet no card was created and the 4.00 balance is
        // untouched.
        assertTrue(server.requests().any { it.startsWith("POST /v1/cards/physical") })
        assertTrue(server.customer("demo@wallet.test").prepaidCards.isEmpty())
        assertEquals(BigDecimal("4.00"), server.balance("demo@wallet.test", "EUR"))
    }

    @Test
    fun wrongLastFourDigitsAreRefusedWithWarnings() {
        // The issued card is not yet activated, so the Card tab offers activation through its
        // square button.
        server.issuePrepaidCard("demo@wallet.test")
        cardTabState(openCardTab()).requireView().findViewById<View>(R.id.squareButton).performClick()
        val activate = Robolectric.buildActivity(PrepaidCardActivateActivity::class.java, waitForScreens().single()).setup().get()
        val lastFour = activate.findViewById<InputView>(R.id.thirdInput)
        lastFour.setText("1111")
        waitForScreens(20)
        activate.findViewById<View>(R.id.button).performClick()
        waitForScreens(20)
        // refused, two attempts left: the warning, and the button disabled until the digits change
        val warning = okDialog(activate)
        assertTrue(texts(warning).toString(), activate.getString(R.string.o_prepaidmc_warning) in texts(warning))
        assertFalse(activate.findViewById<View>(R.id.button).isEnabled)
        (warning.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        lastFour.setText("2222")
        waitForScreens(20)
        activate.findViewById<View>(R.id.button).performClick()
        waitForScreens(20)
        // one attempt left: the last warning
        assertTrue(activate.getString(R.string.o_prepaidmc_last_warning) in texts(okDialog(activate)))
        // Both wrong attempts reached the server as activate calls, and the card stays ISSUED
        // after two refusals.
        assertEquals(2, server.requests().count { it.startsWith("PUT /v1/cards/manage/") && it.endsWith("/activate") })
        assertEquals("ISSUED", server.customer("demo@wallet.test").prepaidCards.single()["status"])
    }

    /**
     * Idles the main looper so that the pending dialog transaction is committed. The cast fails
     * the test if no fragment is tagged ok_dialog.
     */
    private fun okDialog(screen: FragmentActivity): DialogFragment {
        shadowOf(Looper.getMainLooper()).idle()
        return screen.supportFragmentManager.findFragmentByTag("ok_dialog") as DialogFragment
    }

    @Test
    fun freezeRefusedByServerKeepsCardActive() {
        server.activePrepaidCard("demo@wallet.test")
        // From now on, PUTs to the card-management path are answered with 400 and
        // CARD_LOCK_FAILED.
        server.refuse("PUT", "v1/cards/manage/", 400, "CARD_LOCK_FAILED")
        val dashboard = openCardTab()
        cardTabState(dashboard).requireView().findViewById<View>(R.id.actionButtonTwo).performClick()
        waitForScreens(30)
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("PUT /v1/cards/manage/") && it.endsWith("/lock") })
        assertEquals("ACTIVATED", server.customer("demo@wallet.test").prepaidCards.single()["status"])
        // the reloaded Card tab still holds the active card: once the server accepts, the same action freezes it
        server.refuse("PUT", "v1/cards/manage/", 0, null)
        // cardTabState is called again because the refusal reloaded the tab, so the earlier
        // fragment may be stale.
        cardTabState(dashboard).requireView().findViewById<View>(R.id.actionButtonTwo).performClick()
        waitForScreens(30)
        assertEquals("LOCKED", server.customer("demo@wallet.test").prepaidCards.single()["status"])
    }

    @Test
    fun damagedReplacementWithBalanceBelowFeeGoesToDeposit() {
        server.activePrepaidCard("demo@wallet.test")
        // 2.00 EUR does not cover the reissue fee.
        server.setBalance("demo@wallet.test", "EUR", BigDecimal("2.00"))
        cardTabState(openCardTab()).requireView().findViewById<View>(R.id.containerFirst).performClick()
        val settings = Robolectric.buildActivity(PrepaidCardSettingsActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(10)
        val actions = settings.findViewById<RecyclerView>(R.id.recyclerView)
        actions.measure(0, 0)
        actions.layout(0, 0, 1080, 1920)
        actions.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val replace = Robolectric.buildActivity(PrepaidCardReplaceDamagedActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(20)
        replace.findViewById<View>(R.id.btnConfirm).performClick()
        // the reissue fee is not covered: the deposit screen for it, no replacement ordered
        val next = waitForScreens()
        assertEquals(PrepaidCardDepositActivity::class.java.name, next.single().component?.className)
        // Confirming sent no replacement order. The single card is still ACTIVATED and the balance
        // is still 2.00.
        assertTrue(server.requests().none { it.startsWith("POST /v1/cards/manage/") })
        assertEquals(listOf("ACTIVATED"), server.customer("demo@wallet.test").prepaidCards.map { it["status"] })
        assertEquals(BigDecimal("2.00"), server.balance("demo@wallet.test", "EUR"))
    }

    /** The dashboard's verification screen of a pending online payment. */
    private fun openVerification(): PrepaidCard3dsVerificationActivity {
        // openDashboard returns the controller here. Once the dashboard is paused and resumed,
        // exactly one screen is expected to start, the verification screen for the pending
        // authentication.
        val dashboard = openDashboard()
        dashboard.pause().resume()
        return Robolectric.buildActivity(PrepaidCard3dsVerificationActivity::class.java, waitForScreens().single()).setup().get()
    }

    @Test
    fun decliningPaymentShowsDeclinedScreen() {
        // Seeds one pending out-of-band authentication for a 42.50 payment at Demo Shop and
        // returns its id, so the test can read its outcome later.
        val authId = server.pendingOobAuthentication("demo@wallet.test", "Demo Shop", "42.50")
        // The second button declines the payment; the server must record DECLINED.
        openVerification().findViewById<View>(R.id.secondButton).performClick()
        assertEquals(PrepaidCard3dsDeclinedActivity::class.java.name, waitForScreens().single().component!!.className)
        assertEquals("DECLINED", server.oobAuthenticationResult(authId))
    }

    @Test
    fun approvingExpiredAuthenticationShowsError() {
        val authId = server.pendingOobAuthentication("demo@wallet.test", "Demo Shop", "42.50")
        val verification = openVerification()
        // The authentication expires after the verification screen has loaded, so the approval
        // sent next meets an expired request.
        server.expireOobAuthentication("demo@wallet.test")
        verification.findViewById<View>(R.id.firstButton).performClick()
        // refused by the server: no accepted screen, an error dialog instead
        assertTrue(waitForScreens(30).isEmpty())
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(verification.supportFragmentManager.fragments.map { it.tag }.toString(),
            verification.supportFragmentManager.findFragmentByTag(ConfigurableDialogFragment.TAG_GENERAL_ERROR_DIALOG) != null)
        // The approval still reached the server, and the server keeps the authentication EXPIRED
        // rather than approved.
        assertTrue(server.requests().any { it.startsWith("PUT /v1/cards/rsa/oob") })
        assertEquals("EXPIRED", server.oobAuthenticationResult(authId))
    }
}
