package com.fenretia.wallet.prepaid.ui.oob.verification

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.fenretia.wallet.prepaid.ui.oob.accepted.PrepaidCard3dsAcceptedActivity
import com.solvibex.skrillpayments.R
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
 * From the app's start: the server holds an online card payment waiting for out-of-band approval, the dashboard
 * opens its verification screen, the user approves it and the accepted screen shows; the payment is no longer pending.
 */
@RunWith(RobolectricTestRunner::class)
class PrepaidCard3dsVerificationTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun approvingPendingPaymentShowsAcceptedScreen() {
        val authId = server.pendingOobAuthentication("demo@wallet.test", "Demo Shop", "42.50")
        val dashboard = openDashboard()
        dashboard.pause().resume() // back on the dashboard, it loads the pending authentication again
        val opened = waitForScreens().single()
        assertEquals(PrepaidCard3dsVerificationActivity::class.java.name, opened.component!!.className)
        val verification = Robolectric.buildActivity(PrepaidCard3dsVerificationActivity::class.java, opened).setup().get()
        assertEquals("Demo Shop:", verification.findViewById<TextView>(R.id.dateText).text.toString())
        assertTrue(verification.findViewById<TextView>(R.id.titleText).text.contains("42.50"))

        verification.findViewById<View>(R.id.firstButton).performClick()
        val accepted = waitForScreens().single()
        assertEquals(PrepaidCard3dsAcceptedActivity::class.java.name, accepted.component!!.className)
        // an older accepted screen still in the task is replaced, not brought forward with its old payment
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP,
            accepted.flags and (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
        val acceptedScreen = Robolectric.buildActivity(PrepaidCard3dsAcceptedActivity::class.java, accepted).setup().get()
        assertEquals("Demo Shop:", acceptedScreen.findViewById<TextView>(R.id.merchantLabelText).text.toString())
        assertEquals("ACCEPTED", server.oobAuthenticationResult(authId))

        dashboard.pause().resume() // answered: the dashboard no longer asks for it
        assertTrue(waitForScreens(30).none { it.component?.className == PrepaidCard3dsVerificationActivity::class.java.name })
    }
}
