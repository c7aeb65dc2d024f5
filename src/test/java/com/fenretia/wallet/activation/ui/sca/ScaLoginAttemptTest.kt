package com.fenretia.wallet.activation.ui.sca

import activation.res.ConsentKeys
import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenretia.wallet.notifications.ui.WalletFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.ui.launcher.LauncherActivity
import common.res.CommonStrings
import host.openDashboard
import host.waitForScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import walletstub.WalletStubServer
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Approving a login attempt, from the app's start: signed in, the customer gets the push the server sends when
 * their password is used on another device; tapping it shows the attempt (device, place, time) and the answer reaches
 * the server: approved, the waiting login gets its session; declined, it is refused and the app offers to secure the
 * account. A wrong password on the other device sends no push.
 */
@RunWith(RobolectricTestRunner::class)
class ScaLoginAttemptTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
    }

    @After
    fun tearDown() = server.stop()

    /** The push of a login on another device arrives and is tapped: the attempt screen it opens. */
    private fun openAttemptFromPush(device: String): Pair<ScaLoginAttemptActivity, String> {
        openDashboard()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        assertNull(server.loginFromAnotherDevice("demo@wallet.test", "wrong", device, "Lyon, FR"))
        val data = server.loginFromAnotherDevice("demo@wallet.test", "Passw0rd!", device, "Lyon, FR")!!
        val message = RemoteMessage.Builder("sender@fcm.googleapis.com").setMessageId("m-" + data["EVENT_ID"]).setData(data).build()
        Robolectric.buildService(WalletFirebaseMessagingService::class.java).create().get().onMessageReceived(message)

        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(app.getString(R.string.sca_login_attempt_message), shadowOf(posted).contentText.toString())
        val tapped = shadowOf(posted.contentIntent).savedIntent
        assertEquals(ScaLoginAttemptActivity::class.java.name, tapped.component!!.className)
        val screen = Robolectric.buildActivity(ScaLoginAttemptActivity::class.java, tapped).setup().get()
        waitForScreens(10)

        // the attempt as the server recorded it
        val eventId = data.getValue("EVENT_ID")
        val attempt = server.loginAttempt(eventId)
        assertEquals("PENDING", attempt.status)
        val shown = texts(screen.window.decorView)
        val at = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ROOT).parse(attempt.date)!!
        assertTrue(shown.toString(), device in shown && "Lyon, FR" in shown)
        assertTrue(shown.toString(), SimpleDateFormat("dd MMM yy HH:mm", Locale.getDefault()).format(at) in shown)
        return screen to eventId
    }

    @Test
    fun approvingTheAttemptLetsTheOtherDeviceIn() {
        val (screen, eventId) = openAttemptFromPush("Pixel 9")
        tap(screen, screen.getString(com.fenretia.wallet.activation.R.string.sca_push_challenge_approve_cta))
        waitForScreens(30)
        val attempt = server.loginAttempt(eventId)
        assertEquals("APPROVED", attempt.status)
        assertNotNull(attempt.accessToken)
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("POST /sca/push/challenge_verify") })
        assertTrue(screen.isFinishing)
    }

    @Test
    fun decliningTheAttemptRefusesTheLogin() {
        val (screen, eventId) = openAttemptFromPush("Galaxy S24")
        tap(screen, screen.getString(com.fenretia.wallet.activation.R.string.sca_push_challenge_decline_cta))
        val opened = waitForScreens(30)
        val attempt = server.loginAttempt(eventId)
        assertEquals("DECLINED", attempt.status)
        assertNull(attempt.accessToken)
        assertEquals(ScaSecureYourAccountActivity::class.java.name, opened.last().component!!.className)

        // secure your account: what happened, and "continue" starts the app over from the launcher
        val secure = Robolectric.buildActivity(ScaSecureYourAccountActivity::class.java, opened.last()).setup().get()
        val shown = texts(secure.window.decorView)
        assertTrue(shown.toString(), secure.getString(ConsentKeys.sca_credential_failure_title) in shown)
        assertTrue(shown.toString(), secure.getString(ConsentKeys.sca_credential_failure_message) in shown)
        tap(secure, secure.getString(CommonStrings.primary_action))
        val restarted = waitForScreens(10)
        assertEquals(LauncherActivity::class.java.name, restarted.single().component!!.className)
        assertTrue(secure.isFinishing)
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Taps the button showing text (the clickable view holding the label). */
    private fun tap(screen: Activity, text: String) {
        var view: View? = find(screen.window.decorView, text)
        assertNotNull(texts(screen.window.decorView).toString(), view)
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
    }
}
