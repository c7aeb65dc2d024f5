package com.fenretia.wallet.risk.ui.kyc.id

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.res.ids.IdResources
import com.fenretia.wallet.risk.ui.kyc.id.dialog.ConsentDialogFragment
import com.fenretia.wallet.risk.ui.kyc.widgets.KycWidgetFragment
import com.ixrerex.defaultui.IxrerexActivity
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import walletstub.WalletStubServer

/**
 * Job 50 from the app's start: a customer whose identity and address are still to verify sees the home KYC widget,
 * starts the verification from it, gets the start prompt, gives the biometric consent, and the ID-scanning SDK's
 * capture (document and selfie; its stand-in) is submitted: the server has the customer's identity in review.
 */
@RunWith(RobolectricTestRunner::class)
class KycVerificationTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
        server.addCustomer("kyc@wallet.test", "Passw0rd!", "123456", "Kim", "Kyc", "GBR", "EUR").apply {
            idVerification = "INCOMPLETE"
            addressVerification = "INCOMPLETE"
            activeWidgets.add(0, "KYC")
        }
    }

    @After
    fun tearDown() = server.stop()

    private fun texts(v: View): List<String> = when (v) {
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    private fun allFragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }

    @Test
    fun widgetStartsIdVerificationAndTheCaptureIsSubmitted() {
        val home = openDashboard(email = "kyc@wallet.test")
        val dashboard = home.get()
        waitForScreens(20)
        val widget = allFragments(dashboard.supportFragmentManager).filterIsInstance<KycWidgetFragment>().single()
        val shown = texts(widget.requireView())
        assertTrue(shown.toString(), dashboard.getString(R.string.kyc_verify_address_title) in shown)
        // the widget's action starts the verification with the customer's fresh KYC status: identity first
        widget.requireView().findViewById<TextView>(R.id.subtitle).performClick()
        val kycIntent = waitForScreens().single()
        assertEquals(KycActivity::class.java.name, kycIntent.component!!.className)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val kyc = Robolectric.buildActivity(KycActivity::class.java, kycIntent).setup().get()
        waitForScreens(10)
        val prompt = texts(kyc.window.decorView)
        assertTrue(prompt.toString(), kyc.getString(com.fenretia.wallet.strings.R.string.kyc_mascot_upload_title) in prompt)
        kyc.findViewById<View>(R.id.button).performClick()
        waitForScreens(10)
        // the selfie needs the biometric consent: its screen, confirmed
        val consent = kyc.supportFragmentManager.fragments.filterIsInstance<ConsentDialogFragment>().single()
        consent.requireView().findViewById<View>(R.id.acknowledge_button).findViewById<View>(IdResources.checkboxButton).performClick()
        val capture = waitForScreens().single()
        assertEquals(IxrerexActivity::class.java.name, capture.component!!.className)
        val sdk = Robolectric.buildActivity(IxrerexActivity::class.java, capture).setup().get()
        shadowOf(kyc).receiveResult(capture, shadowOf(sdk).resultCode, shadowOf(sdk).resultIntent)
        waitForScreens(20)

        // the capture went to the server with the session it opened (the selfie's session needs the consent): the
        // customer's identity is in review
        assertTrue(server.requests().toString(), server.requests().containsAll(listOf(
            "POST /v1/verifications/ixrerex/kyx/identity", "PUT /v2/verifications/kyc/netverify/upload-status")))
        assertEquals("IN_REVIEW", server.customer("kyc@wallet.test").idVerification)
        // documents received, the address still to verify
        val received = texts(kyc.window.decorView)
        assertTrue(received.toString(), kyc.getString(R.string.verification_pending_title) in received &&
            kyc.getString(com.fenretia.wallet.strings.R.string.kyc_continue_to_address_verification) in received)
        kyc.finish()

        // back home, the widget shows the verification in progress
        home.pause().resume()
        waitForScreens(20)
        val after = texts(widget.requireView())
        assertTrue(after.toString(), dashboard.getString(R.string.kyc_in_progress_title) in after)
    }
}
