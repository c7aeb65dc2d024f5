package com.fenretia.wallet.risk.ui.kyc.id

import android.Manifest
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.res.ids.IdResources
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.risk.ui.kyc.address.KycAddressActivity
import com.fenretia.wallet.risk.ui.kyc.address.MultiDocFragment
import com.fenretia.wallet.risk.ui.kyc.id.dialog.ConsentDialogFragment
import com.fenretia.wallet.risk.ui.search.StringsSearchActivity
import com.fenretia.wallet.risk.ui.verificationandfeatures.VerificationAndFeaturesActivity
import com.fenretia.wallet.risk.ui.kyc.widgets.KycWidgetFragment
import com.ixrerex.defaultui.IxrerexActivity
import com.solvibex.skrillpayments.R
import host.openDashboard
import kyc3.KycStatus
import kyc3.KycVerificationProvider
import host.waitForScreens
import com.google.android.material.button.MaterialButton
import android.webkit.WebView
import com.fenretia.wallet.kyc.internal.ui.KycVerificationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * From the app's start: a customer whose identity and address are still to verify sees the home KYC widget,
 * starts the verification from it, gets the start prompt, opens what the biometric consent means from its info button,
 * gives the biometric consent, and the ID-scanning SDK's
 * capture (document and selfie; its stand-in) is submitted: the server has the customer's identity in review. The
 * address step follows: a proof-of-address document type picked from the ones the server offers, its scan submitted,
 * and the server has the address in review too. A customer who has not started opens Verification and features from
 * the widget's card and starts the verification from there; a verified customer the server asks to verify again starts
 * the KYC SDK's verification on the session the server opens.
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

    private fun textViews(v: View): List<TextView> = when (v) {
        is TextView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { textViews(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun withText(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { withText(v.getChildAt(it), text) }
        else -> null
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
        // its info button opens what the biometric consent means, with the privacy notice
        val infoButton = consent.requireView().findViewById<View>(R.id.acknowledge_action_button)
        generateSequence(listOf(infoButton)) { level -> level.filterIsInstance<ViewGroup>().flatMap { g -> (0 until g.childCount).map { g.getChildAt(it) } }.ifEmpty { null } }
            .flatten().first { it is MaterialButton }.performClick()
        val infoIntent = waitForScreens().single()
        assertEquals(BiometricConsentInfoActivity::class.java.name, infoIntent.component!!.className)
        val infoScreen = Robolectric.buildActivity(BiometricConsentInfoActivity::class.java, infoIntent).setup().get()
        assertTrue(texts(infoScreen.window.decorView).toString(),
            texts(infoScreen.window.decorView).any { infoScreen.getString(R.string.privacy_notice) in it })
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

        // the address step: its prompt goes on to the proof-of-address choice
        withText(kyc.window.decorView, kyc.getString(com.fenretia.wallet.strings.R.string.kyc_continue_to_address_verification))!!.performClick()
        val addressIntent = waitForScreens().single()
        assertEquals(KycAddressActivity::class.java.name, addressIntent.component!!.className)
        val address = Robolectric.buildActivity(KycAddressActivity::class.java, addressIntent).setup().get()
        waitForScreens(10)
        address.findViewById<View>(R.id.secondaryButton).performClick()
        waitForScreens(10)
        val multiDoc = allFragments(address.supportFragmentManager).filterIsInstance<MultiDocFragment>().single()
        // Continue stays off until a type is picked
        assertFalse(multiDoc.requireView().findViewById<View>(R.id.submit_button).isEnabled)
        // the document types are the server's: the picker lists them, the utility bill is picked
        textViews(multiDoc.requireView().findViewById(R.id.redirection_selector)).first { it.hasOnClickListeners() }.performClick()
        val search = waitForScreens().single()
        assertEquals(StringsSearchActivity::class.java.name, search.component!!.className)
        val utilityBill = address.getString(R.string.doc_name_ub)
        val picker = Robolectric.buildActivity(StringsSearchActivity::class.java, search).setup().get()
        waitForScreens(10)
        val offered = texts(picker.findViewById(R.id.recyclerView))
        assertEquals(listOf(utilityBill, address.getString(R.string.doc_name_bs)), offered)
        generateSequence(withText(picker.window.decorView, utilityBill)) { it.parent as? View }
            .first { it.hasOnClickListeners() }.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        shadowOf(address).receiveResult(search, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        waitForScreens(10)
        assertTrue(multiDoc.requireView().findViewById<View>(R.id.submit_button).isEnabled)
        multiDoc.requireView().findViewById<View>(R.id.submit_button).performClick()
        waitForScreens(10)
        // what a utility bill must show, then on to its scan
        val info = allFragments(address.supportFragmentManager).filterIsInstance<MessageDialogFragment>().single()
        withText(info.requireView(), address.getString(com.fenretia.wallet.gui.components.R.string.continue_button))!!.performClick()
        val addressCapture = waitForScreens().singleOrNull() ?: error(server.requests().toString())
        assertEquals(IxrerexActivity::class.java.name, addressCapture.component!!.className)
        val addressSdk = Robolectric.buildActivity(IxrerexActivity::class.java, addressCapture).setup().get()
        shadowOf(address).receiveResult(addressCapture, shadowOf(addressSdk).resultCode, shadowOf(addressSdk).resultIntent)
        waitForScreens(20)
        assertTrue(server.requests().toString(), server.requests().containsAll(listOf(
            "POST /v1/verifications/ixrerex/kyx/address", "POST /v1/verifications/kyc/document-status/address")))
        assertEquals("IN_REVIEW", server.customer("kyc@wallet.test").addressVerification)
        // the address is in review: its pending message
        val pending = allFragments(address.supportFragmentManager).filterIsInstance<MessageDialogFragment>().last()
        assertTrue(texts(pending.requireView()).toString(), address.getString(app.resources3.ResourceIds.addressDialogTitle) in texts(pending.requireView()))
        address.finish()
        kyc.finish()

        // back home, the widget shows the verification in progress
        home.pause().resume()
        waitForScreens(20)
        val after = texts(widget.requireView())
        assertTrue(after.toString(), dashboard.getString(R.string.kyc_in_progress_title) in after)
    }

    @Test
    fun notStartedCustomerSeesTheFeaturesAndStartsVerificationFromThem() {
        val dashboard = openDashboard(email = "kyc@wallet.test").get()
        waitForScreens(20)
        val widget = allFragments(dashboard.supportFragmentManager).filterIsInstance<KycWidgetFragment>().single()
        widget.requireView().findViewById<View>(R.id.cvKycWidget).performClick()
        val featuresIntent = waitForScreens().single()
        assertEquals(VerificationAndFeaturesActivity::class.java.name, featuresIntent.component!!.className)
        val features = Robolectric.buildActivity(VerificationAndFeaturesActivity::class.java, featuresIntent).setup().get()
        waitForScreens(10)
        // the stand-in's features, locked until verified
        val shown = texts(features.window.decorView)
        assertTrue(shown.toString(), listOf(app.resources3.ResourceIds.resW4, app.resources3.ResourceIds.resLowerD5,
            app.resources3.ResourceIds.resY4).all { features.getString(it) in shown })
        assertTrue(server.requests().toString(), "GET /v1/verification-progress/extended" in server.requests())
        // its verify button starts the KYC flow
        withText(features.window.decorView, features.getString(app.resources3.ResourceIds.resLowerB3))!!.performClick()
        assertEquals(KycActivity::class.java.name, waitForScreens().single().component!!.className)
    }

    @Test
    fun customerToVerifyAgainStartsTheKycSdksSession() {
        server.customer("demo@wallet.test").apply {
            reverification = "REQUIRED"
            activeWidgets.add(0, "KYC")
        }
        val dashboard = openDashboard().get()
        waitForScreens(20)
        val widget = allFragments(dashboard.supportFragmentManager).filterIsInstance<KycWidgetFragment>().single()
        widget.requireView().findViewById<View>(R.id.cvKycWidget).performClick()
        val features = Robolectric.buildActivity(VerificationAndFeaturesActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(10)
        // the verify button asks the server for the KYC SDK's session and opens the SDK's verification on it
        withText(features.window.decorView, features.getString(app.resources3.ResourceIds.resM0))!!.performClick()
        val sdkIntent = waitForScreens(30).single()
        assertEquals("IN_PROGRESS", server.customer("demo@wallet.test").reverification)
        assertEquals(KycVerificationActivity::class.java.name, sdkIntent.component!!.className)
        val sdk = Robolectric.buildActivity(KycVerificationActivity::class.java, sdkIntent).setup().get()
        waitForScreens(10)
        val page = shadowOf(views(sdk.window.decorView).filterIsInstance<WebView>().single()).lastLoadedUrl
        assertTrue(page, server.customer("demo@wallet.test").kycSdkSession!! in page)
    }

    @Test
    fun recreatedAddressStepGoesOnToTheDocumentChoice() {
        openDashboard(email = "kyc@wallet.test").get()
        waitForScreens(20)
        val status = KycStatus(false, "", "IN_REVIEW", "INCOMPLETE", "", "UNKNOWN", emptyList(), emptyList(), false, "",
            KycVerificationProvider.IXREREX, null)
        val intent = KycAddressActivity.createIntent(RuntimeEnvironment.getApplication(), status)
        // recreated (a turn of the device), the address prompt still goes on to the proof-of-address choice
        val address = Robolectric.buildActivity(KycAddressActivity::class.java, intent).setup().recreate().get()
        waitForScreens(10)
        assertTrue(address.findViewById<View>(R.id.secondaryButton).isEnabled)
        address.findViewById<View>(R.id.secondaryButton).performClick()
        waitForScreens(10)
        assertTrue(allFragments(address.supportFragmentManager).any { it is MultiDocFragment })
    }

    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
}
