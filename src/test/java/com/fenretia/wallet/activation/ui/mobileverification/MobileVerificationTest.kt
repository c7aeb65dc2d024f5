package com.fenretia.wallet.activation.ui.mobileverification

import android.content.Intent
import android.view.View
import com.fenretia.wallet.activation.ui.sca.CodeVerificationActivity
import com.fenretia.wallet.gui.components.input.InputView
import com.fenretia.wallet.risk.ui.quaririx.QuariRixStartActivity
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import walletstub.WalletStubServer

/**
 * From the app's start: a send money to a mobile number waits for the customer's own unverified number, so the
 * dashboard opens the phone verification; the SMS code the stand-in sent verifies it, a wrong one is refused. A US
 * customer whose number was verified in an earlier session goes straight on to the US verification after the login.
 */
@RunWith(RobolectricTestRunner::class)
class MobileVerificationTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun dashboardAsksToVerifyPhoneAndSmsCodeVerifiesIt() {
        val customer = server.customer("demo@wallet.test")
        customer.mobileNumberVerified = false
        customer.pendingSendToMobileNumber = true
        val opened = mutableListOf<Intent>()
        openDashboard(opened)
        assertEquals(MobileVerificationActivity::class.java.name, opened.single().component!!.className)

        val mobile = Robolectric.buildActivity(MobileVerificationActivity::class.java, opened.single()).setup().get()
        waitForScreens(20)
        mobile.findViewById<View>(R.id.btnConfirm).performClick()
        val codeScreen = waitForScreens().single()
        assertEquals(CodeVerificationActivity::class.java.name, codeScreen.component!!.className)

        val code = Robolectric.buildActivity(CodeVerificationActivity::class.java, codeScreen).setup().get()
        assertEquals("+44 7700900123", customer.mobileNumber) // the customer's own number, not editable here
        val sent = customer.smsCode
        code.findViewById<InputView>(R.id.input).setText(if (sent == "000000") "111111" else "000000")
        code.findViewById<View>(R.id.confirmButton).performClick()
        waitForScreens(20)
        assertFalse(customer.mobileNumberVerified)

        code.findViewById<InputView>(R.id.input).setText(sent)
        code.findViewById<View>(R.id.confirmButton).performClick()
        waitForScreens(20)
        assertTrue(customer.mobileNumberVerified)
    }

    @Test
    fun usCustomerWithNumberVerifiedBeforeGoesOnToTheUsVerification() {
        val customer = server.addUsQuariRixCustomer()
        customer.mobileNumberVerified = true
        customer.scaMethodsRequired.clear()
        val opened = mutableListOf<Intent>()
        openDashboard(opened, "uskyc@wallet.test")
        assertEquals(QuariRixStartActivity::class.java.name, (opened + waitForScreens(30)).single().component!!.className)
    }
}
