package com.fenretia.wallet.activation.ui.litedashboard

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.binding4.ButtonBarBinding
import com.fenretia.wallet.activation.ui.datapreferences.edit.DataPreferencesEditV2Activity
import com.fenretia.wallet.activation.ui.datapreferences.onboarding.DataPreferencesOnboardingV2Activity
import com.fenretia.wallet.activation.ui.login.PasswordLoginActivity
import com.fenretia.wallet.gui.components.input.InputView
import com.fenretia.wallet.obrovia.ui.obrovia.ObroViaActivity
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.ui.launcher.prepareHost
import com.solvibex.skrillpayments.v2.ui.launcher.startApp
import host.waitForScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import walletstub.WalletStubServer

/**
 * From the app's start: a fresh install's launcher opens the onboarding; the new user's sign-up asks for the
 * data-sharing consents first, the user customises them on their edit screen and saves, then chooses log-in and lands
 * on the password login.
 */
@RunWith(RobolectricTestRunner::class)
class LiteOnboardingTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
        prepareHost()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun newUserGivesConsentsThenChoosesLogIn() {
        assertEquals(listOf(LiteOnboardingActivity::class.java.name), startApp())
        val onboarding = Robolectric.buildActivity(LiteOnboardingActivity::class.java).setup().get()
        // the onboarding's title and body, and log in and sign up once each
        assertEquals(onboarding.getString(R.string.merchant_group_default_title), onboarding.findViewById<TextView>(R.id.titleText).text.toString())
        assertEquals(onboarding.getString(R.string.merchant_group_default_description), onboarding.findViewById<TextView>(R.id.bodyText).text.toString())
        assertEquals(listOf(R.id.firstButton, R.id.secondButton), buttons(onboarding.window.decorView).map { it.id })

        // sign-up: no consents given yet, so the data preferences open first
        onboarding.findViewById<View>(R.id.secondButton).performClick()
        val consentsScreen = waitForScreens().single()
        assertEquals(DataPreferencesOnboardingV2Activity::class.java.name, consentsScreen.component!!.className)
        val consents = Robolectric.buildActivity(DataPreferencesOnboardingV2Activity::class.java, consentsScreen).setup().get()
        waitForScreens(10)
        // the consents customised: the edit screen's choices saved, which gives them all
        consents.findViewById<View>(R.id.button).performClick()
        val editScreen = waitForScreens().single()
        assertEquals(DataPreferencesEditV2Activity::class.java.name, editScreen.component!!.className)
        val edit = Robolectric.buildActivity(DataPreferencesEditV2Activity::class.java, editScreen).setup().get()
        waitForScreens(10)
        ButtonBarBinding.bind(edit.findViewById(R.id.buttonGroup)).secondaryButton.performClick() // save
        waitForScreens(20)
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        shadowOf(consents).receiveResult(editScreen, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        waitForScreens(20)
        assertEquals(Activity.RESULT_OK, shadowOf(consents).resultCode)
        shadowOf(onboarding).receiveResult(consentsScreen, shadowOf(consents).resultCode, shadowOf(consents).resultIntent)
        // consents given (all three stored): the registration itself starts now, no second consents screen
        val registration = waitForScreens().single()
        assertEquals(ObroViaActivity::class.java.name, registration.component!!.className)

        // the user backs out of the registration and, on the onboarding, chooses log-in instead
        shadowOf(onboarding).receiveResult(registration, Activity.RESULT_CANCELED, null)
        waitForScreens(10)
        onboarding.findViewById<View>(R.id.firstButton).performClick()
        val loginScreen = waitForScreens().single()
        assertEquals(PasswordLoginActivity::class.java.name, loginScreen.component!!.className)
        val login = Robolectric.buildActivity(PasswordLoginActivity::class.java, loginScreen).setup().get()
        assertNotNull(login.findViewById<InputView>(R.id.firstInput))
    }

    /** The buttons the screen shows (the design system's and plain ones), in order. */
    private fun buttons(view: View): List<View> = when {
        view is com.fenretia.wallet.corecomponents.button.Button || view is android.widget.Button -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> emptyList()
    }
}
