package com.fenretia.wallet.notifications.ui

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import com.fenretia.wallet.dashboard.ui.deeplink.UriDeepLinkDispatcherActivity
import com.fenretia.wallet.transactions.ui.alltransactions.AllTransactionsActivity
import com.google.firebase.messaging.RemoteMessage
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.ui.dashboard.DashboardActivity
import host.FcmDevice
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import walletstub.WalletStubServer

/**
 * From the app's start: signed in, the app gets a new FCM token, which reaches the server, then a push of a
 * received crypto transfer; the notification shows the transfer, and tapping it opens the deep-link dispatcher and on
 * to the transaction history. A push of a type the app doesn't know posts nothing.
 */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
    }

    @After
    fun tearDown() = server.stop()

    private fun push(vararg data: Pair<String, String>) =
        RemoteMessage.Builder("sender@fcm.googleapis.com").setMessageId("m-${data.hashCode()}").setData(mapOf(*data)).build()

    @Test
    fun cryptoTransferPushOpensTheTransactionHistory() {
        openDashboard()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val registered = app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
        assertTrue(registered.any { it.serviceInfo.name == WalletFirebaseMessagingService::class.java.name })
        val service = Robolectric.buildService(WalletFirebaseMessagingService::class.java).create().get()

        // FCM issues the device a new token: it is registered for the customer on the server
        FcmDevice.issuedToken = "fcm-token-2"
        service.onNewToken("fcm-token-2")
        val tokens = server.customer("demo@wallet.test").pushTokens
        repeat(50) { if ("fcm-token-2" !in tokens) waitForScreens(1) }
        assertTrue(tokens.toString(), "fcm-token-2" in tokens)

        // a type the app doesn't know, and a marketing push (the messaging SDK's, its marker key first): no app notification
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val transfer = arrayOf("NOTIFICATION_TYPE" to "CRYPTO_TRANSFER_RECEIVED_NOTIFICATION", "AMOUNT" to "0.25", "CURRENCY" to "BTC", "RECIPIENT_FNAME" to "Ann")
        service.onMessageReceived(push("NOTIFICATION_TYPE" to "NO_SUCH_NOTIFICATION"))
        service.onMessageReceived(push("p_push_id" to "campaign-7", *transfer))
        assertEquals(0, notifications.allNotifications.size)

        service.onMessageReceived(push(*transfer))
        val notification = shadowOf(notifications.allNotifications.single())
        assertEquals(app.getString(R.string.crypto_transfer_received_title) + " \u2705", notification.contentTitle.toString())
        val text = notification.contentText.toString()
        assertTrue(text, text.contains("0.25") && text.contains("Ann"))

        // the promo calendar's daily mission: its own title and text, a tap opens the calendar's day through the dispatcher
        service.onMessageReceived(push("NOTIFICATION_TYPE" to "PROMO_CALENDAR_DAILY_MISSION_NOTIFICATION", "TITLE" to "Today's gift",
            "DESCRIPTION" to "Open the calendar", "PROMO_ITEM_ID" to "day-3"))
        val daily = notifications.allNotifications.map { shadowOf(it) }.single { it.contentTitle.toString() == "Today's gift" }
        assertEquals("Open the calendar", daily.contentText.toString())
        val dailyTap = shadowOf(notifications.allNotifications.single { shadowOf(it) == daily }.contentIntent).savedIntent
        assertEquals("/wallet/calendar/daily/notification", dailyTap.data!!.path)
        assertEquals("day-3", dailyTap.data!!.getQueryParameter("PROMO_ITEM_ID"))

        val tapped = shadowOf(notifications.allNotifications.first { shadowOf(it) != daily }.contentIntent).savedIntent
        assertEquals(UriDeepLinkDispatcherActivity::class.java.name, tapped.component!!.className)
        Robolectric.buildActivity(UriDeepLinkDispatcherActivity::class.java, tapped).setup()
        val dashboardIntent = waitForScreens().last()
        assertEquals(DashboardActivity::class.java.name, dashboardIntent.component!!.className)
        Robolectric.buildActivity(DashboardActivity::class.java, dashboardIntent).setup()
        val historyIntent = waitForScreens(30).last()
        assertEquals(AllTransactionsActivity::class.java.name, historyIntent.component!!.className)
        Robolectric.buildActivity(AllTransactionsActivity::class.java, historyIntent).setup()
        waitForScreens(30)
        // the whole history's first page (the home widget asks for 3)
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /v2/transactions-history?page=1&countPerPage=20") })

        // a guess-the-score push: the round's stage in its text; its second button opens the game's page (the sports
        // corner's web view, handed the page's URL)
        service.onMessageReceived(push("NOTIFICATION_TYPE" to "SOCCER_GUESS_SCORE_GAME_ROUND_OPEN_REMINDER",
            "URL" to "https://game.example/round", "STAGE" to "SEMIFINAL", "LEG" to "2"))
        val game = notifications.allNotifications.single { shadowOf(it).contentTitle.toString() == app.getString(R.string.o0) }
        assertEquals(app.getString(R.string.n0, app.getString(R.string.soccer_stage_semifinal_second_leg)), shadowOf(game).contentText.toString())
        val play = shadowOf(game.actions[1].actionIntent).savedIntent.data!!
        assertEquals("/custom/notification/sports-corner-webview", play.path)
        assertEquals("https://game.example/round", play.getQueryParameter("URL"))
        // the closing-soon push shows plain texts, the next round's push the round's stage
        service.onMessageReceived(push("NOTIFICATION_TYPE" to "SOCCER_GUESS_SCORE_GAME_ROUND_CLOSING_SOON_REMINDER", "URL" to "https://game.example/round"))
        service.onMessageReceived(push("NOTIFICATION_TYPE" to "SOCCER_GUESS_SCORE_GAME_ROUND_UPCOMING_REMINDER",
            "URL" to "https://game.example/round", "STAGE" to "FINAL"))
        val shown = notifications.allNotifications.map { "${shadowOf(it).contentTitle} ${shadowOf(it).contentText}" }
        assertTrue(shown.toString(), shown.none { "%" in it } && shown.any { app.getString(R.string.soccer_stage_final) in it })
        // a card payment declined for a wrong CVV: the merchant and the wallet's balance in its text, its button opens the card's screen
        service.onMessageReceived(push("NOTIFICATION_TYPE" to "PPC_DECLINED_DUE_TO_WRONG_CVV", "MERCHANT_NAME" to "corner shop",
            "CARD_CURRENCY" to "EUR", "CARD_AMOUNT" to "12.50", "WALLET_CURRENCY" to "EUR", "WALLET_BALANCE" to "40.75"))
        val declined = notifications.allNotifications.single { shadowOf(it).contentTitle.toString() == app.getString(R.string.card_transaction_error_title) + " \u274C" }
        assertTrue(shadowOf(declined).contentText.toString(), "Corner Shop" in shadowOf(declined).contentText.toString() && "40.75" in shadowOf(declined).contentText.toString())
        assertEquals("/prepaid-card", shadowOf(declined.actions.single().actionIntent).savedIntent.data!!.path)
        // a card payment declined for want of funds: a cross in its title, not the approved payment's tick
        service.onMessageReceived(push("NOTIFICATION_TYPE" to "SKRILLCARD_INSUFFICIENT_FUNDS_NOTIFICATION", "MERCHANT_NAME" to "corner shop",
            "CARD_CURRENCY" to "EUR", "CARD_AMOUNT" to "99.00"))
        assertTrue(notifications.allNotifications.any { shadowOf(it).contentTitle.toString() == app.getString(R.string.e3) + " \u274C" })
    }
}
