package com.fenretia.wallet.rentanex.ui.widget.dashboard

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.loyalty.ui.enroll.LoyaltyEnrollmentContainerActivity
import com.fenretia.wallet.rentanex.ui.details.dashboard.DashboardRentaNexDetailsActivity
import com.fenretia.wallet.rentanex.ui.widget.RentaNexFragment
import com.solvibex.skrillpayments.R
import host.openDashboard
import host.waitForScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import android.Manifest
import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import com.fenretia.wallet.notifications.ui.WalletFirebaseMessagingService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import walletstub.WalletStubServer

/**
 * From the app's start: the home screen's promo calendar widget shows the server's daily offers, led by an
 * enrolment card (today's offer locked: its card takes no taps); enrolling in the loyalty programme from it makes the calendar (reloaded on return) open with today's offer, which
 * opens its details: claiming its gift there reaches the server, and the details and the calendar show it claimed; the
 * daily offer's push is shown and opens the calendar's link.
 */
@RunWith(RobolectricTestRunner::class)
class RentaNexCalendarTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
        server.customer("demo@wallet.test").apply {
            activeWidgets.add("PROMOTION_CALENDAR")
            profileSettings["eligibleForLoyalty"] = true
        }
    }

    @After
    fun tearDown() = server.stop()

    private fun texts(v: View): List<String> = when (v) {
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    /** The calendar's offers list in the home widget, laid out so its cards exist. */
    private fun offers(widget: DashboardRentaNexFragment): RecyclerView {
        val calendar = widget.childFragmentManager.fragments.filterIsInstance<RentaNexFragment>().single().requireView()
        val list = calendar.findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 600)
        return list
    }

    @Test
    fun enrollingFromTheCalendarUnlocksTodaysOffer() {
        val controller = openDashboard()
        val home = controller.get().supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        val widget = home.childFragmentManager.fragments.filterIsInstance<DashboardRentaNexFragment>().single()
        waitForScreens(10)
        var list = offers(widget)
        assertEquals(server.requests().toString(), 3, list.adapter!!.itemCount)
        assertTrue(texts(list).toString(), texts(list).any { "Join the loyalty programme" in it })
        // Today's offer is locked until enrolment: its card does not take taps.
        list.scrollToPosition(1)
        assertFalse(offers(widget).findViewHolderForAdapterPosition(1)!!.itemView.isEnabled)
        list.scrollToPosition(0)
        offers(widget)

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val enrolScreen = waitForScreens().single()
        assertEquals(LoyaltyEnrollmentContainerActivity::class.java.name, enrolScreen.component?.className)
        val enrol = Robolectric.buildActivity(LoyaltyEnrollmentContainerActivity::class.java, enrolScreen).setup().get()
        enrol.findViewById<View>(R.id.checkbox_button).performClick()
        waitForScreens(30)
        assertEquals(server.requests().toString(), "ACTIVE", server.customer("demo@wallet.test").loyaltyEnrollmentStatus)

        controller.pause().resume()
        waitForScreens(10)
        list = offers(widget)
        assertEquals(server.requests().toString(), 2, list.adapter!!.itemCount)
        assertTrue(texts(list).toString(), texts(list).none { "Join the loyalty programme" in it } && texts(list).any { "Double points" in it })

        assertTrue(list.findViewHolderForAdapterPosition(0)!!.itemView.isEnabled)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val details = waitForScreens().single()
        assertEquals(DashboardRentaNexDetailsActivity::class.java.name, details.component?.className)
        assertEquals("day-1", details.getStringExtra("EXTRA_PROMO_ITEM_ID"))

        // Today's details: the server's offer with its gift to claim; claiming reaches the server, and the details
        // (reloaded) and the calendar (on return) show the gift claimed.
        val detailsScreen = Robolectric.buildActivity(DashboardRentaNexDetailsActivity::class.java, details).setup()
        waitForScreens(10)
        val shown = texts(detailsScreen.get().window.decorView)
        assertTrue(shown.toString(), "Double points on deposits" in shown && "Claim gift" in shown && "Today" in shown)
        detailsScreen.get().findViewById<View>(R.id.button).performClick()
        waitForScreens(10)
        assertTrue(server.requests().toString(), "POST /loyalty/v1/claim-gift" in server.requests())
        assertEquals(100L, server.customer("demo@wallet.test").loyaltyPoints)
        assertEquals("100 loyalty points added", ShadowToast.getTextOfLatestToast())
        val claimed = texts(detailsScreen.get().window.decorView)
        assertTrue(claimed.toString(), "Gift claimed" in claimed && "Claimed" in claimed && "Claim gift" !in claimed)

        controller.pause().resume()
        waitForScreens(10)
        list = offers(widget)
        assertTrue(texts(list).toString(), "Gift claimed" in texts(list) && "Deposit today, earn 2x points" !in texts(list))

        // the daily offer's push: its notification opens the calendar's link
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.buildService(WalletFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").setMessageId("m-daily").setData(mapOf(
            "NOTIFICATION_TYPE" to "PROMO_CALENDAR_DAILY_MISSION_NOTIFICATION", "TITLE" to "Free exchange today",
            "DESCRIPTION" to "No fee on one exchange", "PROMO_ITEM_ID" to "day-2")).build())
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Free exchange today", shadowOf(notification).contentTitle.toString())
        val tapped = shadowOf(notification.contentIntent).savedIntent
        assertEquals("https://account.wallet.example/wallet/calendar/daily/notification", tapped.data!!.buildUpon().clearQuery().build().toString())
    }
}
