/*
 * Covers request money's refusals against a local WalletStubServer, each test starting from the
 * dashboard. `openLinkAmount` walks Transfer, request money and the link row to the amount screen,
 * and two tests start there. One test disables request money in the customer's profile settings
 * and gets the coming-soon screen instead. Another opens a sent request's details from the home
 * widget and flips its status on the server before cancelling. Errors are read from the texts of
 * the activity's dialog fragments through `dialogTexts`, and the server's request log shows which
 * calls were made.
 */
package com.fenretia.wallet.p2p.ui.requestfrom

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.res.ids.IdResources
import com.fenretia.wallet.components.button.SquareLabelButtonView
import com.fenretia.wallet.components.snowflakes.AmountInputView
import com.fenretia.wallet.p2p.ui.common.adapter.BaseContactViewHolder
import com.fenretia.wallet.p2p.ui.request.allrequests.RequestMoneyAllRequestsActivity
import com.fenretia.wallet.p2p.ui.request.amount.RequestMoneyAmountActivity
import com.fenretia.wallet.p2p.ui.request.comingsoon.RequestMoneyComingSoonActivity
import app.resource.ResourceIdsSecondary
import com.fenretia.wallet.p2p.ui.request.widget.IxvaDexFragment
import com.fenretia.wallet.p2p.ui.requesthistorydetails.IxvaDexDetailsActivity
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.ui.transfers.TransferActivity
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
import walletstub.WalletStubServer

/**
 * Request money's refusals: a request below the currency's least amount can't be made, a request the server refuses
 * shows the error and nothing is shared, cancelling a request that was paid meanwhile is refused with the error shown.
 */
@RunWith(RobolectricTestRunner::class)
class RequestMoneyErrorsTest {

    /**
     * Created in `setUp` and stopped in `tearDown`, so nothing seeded or refused carries into
     * another test.
     */
    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
    }

    @After
    fun tearDown() = server.stop()

    /** Dashboard → Transfer → request money → by a link: the amount screen, its options loaded. */
    private fun openLinkAmount(): RequestMoneyAmountActivity {
        val dashboard = openDashboard()
        dashboard.pause().resume()
        waitForScreens(20)
        // The dashboard's second button opens Transfer; its third card opens request money.
        dashboard.get().findViewById<View>(R.id.second_button).performClick()
        val transfer = Robolectric.buildActivity(TransferActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        transfer.findViewById<View>(R.id.thirdCard).performClick()
        val requestFrom = Robolectric.buildActivity(RequestFromActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(10)
        val list = requestFrom.findViewById<RecyclerView>(R.id.recyclerView)
        // A measure spec of 0 is UNSPECIFIED with size 0; the layout that follows still gives the
        // list its bounds, so rows get view holders.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        (list.findViewHolderForAdapterPosition(0) as BaseContactViewHolder.LinkViewHolder).binding.listItemView.performClick()
        val amount = Robolectric.buildActivity(RequestMoneyAmountActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(20)
        return amount
    }

    @Test
    fun amountBelowTheMinimumCannotBeRequested() {
        val amount = openLinkAmount()
        // With the amount below the minimum, the action button must stay disabled.
        amount.findViewById<AmountInputView>(R.id.aivAmount).amountView.setText("0.50") // the EUR minimum is 1.00
        waitForScreens(5)
        assertFalse(amount.findViewById<View>(R.id.actionButton).isEnabled)
        // Exactly the minimum enables it, so the lower bound is inclusive.
        amount.findViewById<AmountInputView>(R.id.aivAmount).amountView.setText("1.00")
        waitForScreens(5)
        assertTrue(amount.findViewById<View>(R.id.actionButton).isEnabled)
        // Typing amounts alone sends nothing to the server.
        assertFalse(server.requests().toString(), "POST /p2p/v1/request-money" in server.requests())
    }

    @Test
    fun requestRefusedByTheServerShowsTheErrorAndSharesNothing() {
        val amount = openLinkAmount()
        // The refusal is set after the screen has loaded, so only the creating POST gets the 403.
        server.refuse("POST", "p2p/v1/request-money", 403, "REQUEST_MONEY_NOT_ALLOWED")
        amount.findViewById<AmountInputView>(R.id.aivAmount).amountView.setText("12.50")
        amount.findViewById<View>(R.id.actionButton).performClick()
        // An empty list means no share screen was opened.
        assertTrue(waitForScreens(20).isEmpty()) // no share screen
        assertTrue("POST /p2p/v1/request-money" in server.requests())
        // The server stored no request for the customer.
        assertTrue(server.moneyRequests("demo@wallet.test").isEmpty())
        // The refusal surfaces as the general error text in a dialog on the amount screen.
        assertTrue(dialogTexts(amount).toString(), amount.getString(R.string.skp_web_error_key_general_error) in dialogTexts(amount))
    }

    @Test
    fun requestMoneyNotOpenToTheCustomerIsComingSoon() {
        // Turned off before the dashboard opens, so the app sees it when request money is tapped.
        server.customer("demo@wallet.test").profileSettings["enableRequestMoney"] = false
        val dashboard = openDashboard()
        dashboard.pause().resume()
        waitForScreens(20)
        dashboard.get().findViewById<View>(R.id.second_button).performClick()
        val transfer = Robolectric.buildActivity(TransferActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        transfer.findViewById<View>(R.id.thirdCard).performClick()
        val opened = waitForScreens().single()
        // The coming-soon screen opens in place of the request flow.
        assertEquals(RequestMoneyComingSoonActivity::class.java.name, opened.component!!.className)
        val comingSoon = Robolectric.buildActivity(RequestMoneyComingSoonActivity::class.java, opened).setup().get()
        assertTrue(texts(comingSoon.window.decorView).toString(), comingSoon.getString(ResourceIdsSecondary.comingSoonTitle) in texts(comingSoon.window.decorView))
        val button = ArrayList<View>().also {
            // Fills the list with the views showing the button's text; `single` fails unless there
            // is exactly one.
            comingSoon.window.decorView.findViewsWithText(it, comingSoon.getString(ResourceIdsSecondary.comingSoonButton), View.FIND_VIEWS_WITH_TEXT)
        }.single()
        // The click listener may sit on an ancestor of the label, so the walk climbs parents to
        // the first view that has one.
        generateSequence(button) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        // The button closes the screen, and no request-money call was made at any point.
        assertTrue(comingSoon.isFinishing)
        assertFalse(server.requests().toString(), server.requests().any { it.contains("request-money") })
    }

    @Test
    fun cancellingARequestPaidMeanwhileIsRefused() {
        // The widget must be active for its header button to open all requests.
        server.customer("demo@wallet.test").activeWidgets.add("REQUEST_MONEY")
        val sent = server.requestMoney("demo@wallet.test", "friend@wallet.test", "EUR", BigDecimal("7.50"), "Cinema")
        val dashboard = openDashboard().get()
        val home = dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        val widget = home.childFragmentManager.fragments.filterIsInstance<IxvaDexFragment>().single().requireView()
        waitForScreens(10)
        widget.findViewById<View>(R.id.sectionHeader).findViewById<View>(IdResources.button).performClick()
        val all = Robolectric.buildActivity(RequestMoneyAllRequestsActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(20)
        val list = all.findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val details = Robolectric.buildActivity(IxvaDexDetailsActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(10)
        // Changed on the server only after the details loaded, so the screen still offers cancel
        // while the server holds PROCESSED.
        sent.status = "PROCESSED" // the friend paid it meanwhile
        // The second square button is tapped; the first is the one that sends.
        val buttons = details.findViewById<ViewGroup>(R.id.squareButtons)
        (0 until buttons.childCount).map { buttons.getChildAt(it) }.filterIsInstance<SquareLabelButtonView>()[1].performClick() // cancel
        waitForScreens(10)
        // The cancel call was made with the request's id.
        assertTrue(server.requests().toString(), "PUT /p2p/v1/request-money/${sent.id}/cancel" in server.requests())
        // The server kept PROCESSED, so the cancel did not apply.
        assertEquals("PROCESSED", sent.status)
        // Details stay open, showing the general error in a dialog.
        assertFalse(details.isFinishing)
        assertTrue(dialogTexts(details).toString(), details.getString(R.string.skp_web_error_key_general_error) in dialogTexts(details))
    }

    /**
     * `requireDialog` throws if a dialog fragment holds no dialog; each dialog's window texts are
     * gathered.
     */
    private fun dialogTexts(activity: FragmentActivity): List<String> =
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().flatMap { texts(it.requireDialog().window!!.decorView) }

    /**
     * Same walk as the other file's helper, but a text view is matched before a group, and the
     * order is parent before children.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
