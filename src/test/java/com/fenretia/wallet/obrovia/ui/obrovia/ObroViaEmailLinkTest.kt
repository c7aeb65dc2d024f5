/*
 * Drives an e-mail-link resume of a registration through the app's screens against a local
 * WalletStubServer. Each screen is built by hand from the one intent that `waitForScreens`
 * reports. A result is handed back with `receiveResult` wherever the real system would return it.
 * The first step is submitted and its screen destroyed, so the registration survives only on the
 * server. The link intent is then resolved through the manifest and opened, and the test checks
 * that the resumed screen shows the server's step and fetched the registration by its id.
 */
package com.fenretia.wallet.obrovia.ui.obrovia

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.binding4.ButtonBarBinding
import com.fenretia.wallet.activation.ui.datapreferences.onboarding.DataPreferencesOnboardingV2Activity
import com.fenretia.wallet.activation.ui.litedashboard.LiteOnboardingActivity
import com.fenretia.wallet.gui.components.input.InputView
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.ui.launcher.prepareHost
import com.solvibex.skrillpayments.v2.ui.launcher.startApp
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
import org.robolectric.annotation.Config
import walletstub.WalletStubServer

/**
 * The registration's e-mail link: a registration started (its first step sent) and left; the link of the sign-up e-mail opens
 * the app's link screen, which resumes that registration on the step the server has it at.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class ObroViaEmailLinkTest {

    /**
     * A fresh server per test: started in `setUp`, stopped in `tearDown`.
     */
    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        // The port is the system property `wallet.stub.port` if set, else 0.
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
        prepareHost()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Depth-first and parent before children, all into one shared list: a group holding two text
     * views gives [group, text1, text2].
     */
    private fun all(v: View, out: MutableList<View> = mutableListOf()): List<View> {
        out += v
        if (v is ViewGroup) for (i in 0 until v.childCount) all(v.getChildAt(i), out)
        return out
    }

    /**
     * `isShown` is true only when the view and every ancestor are visible, so hidden steps' texts
     * are left out.
     */
    private fun shown(a: Activity) =
        all(a.window.decorView).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

    @Test
    fun emailLinkResumesRegistrationOnServerStep() {
        // `startApp` reports the screens the launch opened; only the onboarding may be among them.
        assertEquals(listOf(LiteOnboardingActivity::class.java.name), startApp())
        val onboarding = Robolectric.buildActivity(LiteOnboardingActivity::class.java).setup().get()
        onboarding.findViewById<View>(R.id.secondButton).performClick()
        val consentsScreen = waitForScreens().single()
        // The consents screen is built from the exact intent the onboarding sent, so it gets the
        // same extras.
        val consents = Robolectric.buildActivity(DataPreferencesOnboardingV2Activity::class.java, consentsScreen).setup().get()
        waitForScreens(10)
        ButtonBarBinding.bind(consents.findViewById(R.id.buttonGroup)).primaryButton.performClick()
        waitForScreens(20)
        // Handing the consents' result back to the onboarding is what makes it open the
        // registration screen.
        shadowOf(onboarding).receiveResult(consentsScreen, shadowOf(consents).resultCode, shadowOf(consents).resultIntent)
        // The controller is kept, not just the activity, so the screen can be torn down below.
        val first = Robolectric.buildActivity(ObroViaActivity::class.java, waitForScreens().single()).setup()
        waitForScreens(20)
        // the first step sent, then the registration is left (its screen gone)
        val fields = all(first.get().findViewById(R.id.recyclerView)).filterIsInstance<InputView>()
        // The step's inputs come in order: e-mail, then password.
        fields[0].setText("robin.link@wallet.test")
        fields[1].setText("Sunshine42")
        waitForScreens(5)
        // `single` fails the test unless exactly one visible "Next" is found.
        all(first.get().window.decorView).filterIsInstance<TextView>().single { it.text.toString() == "Next" && it.isShown }.performClick()
        waitForScreens(20)
        // Reaching "About you" shows the server accepted the first step.
        assertTrue("About you" in shown(first.get()))
        // The screen is destroyed, so only the server holds the registration from here on.
        first.pause().stop().destroy()
        // `!!` fails the test if the server has no registration for that e-mail.
        val registrationId = server.obroViaRegistrationId("robin.link@wallet.test")!!

        // the e-mail's link opens the link screen, which opens the registration where the server has it
        val link = Intent(Intent.ACTION_VIEW,
            Uri.parse("https://www.wallet.example/wallet/account/auth/sign-up/email-verification/status?registrationId=$registrationId"))
        val app = RuntimeEnvironment.getApplication()
        val dispatcherName = "com.fenretia.wallet.activation.ui.obrovia.deeplink.ObroViaDeepLinkDispatcherActivity"
        // `resolveActivity` goes through the manifest's intent filters, so this proves the https
        // link routes to the dispatcher.
        assertEquals(dispatcherName, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(dispatcherName) as Class<Activity>, link).setup()
        val resumedScreen = waitForScreens().single()
        assertEquals(ObroViaActivity::class.java.name, resumedScreen.component!!.className)
        val resumed = Robolectric.buildActivity(ObroViaActivity::class.java, resumedScreen).setup().get()
        waitForScreens(20)
        // The visible texts are the failure message, so a wrong step shows what was on screen.
        assertTrue(shown(resumed).toString(), "About you" in shown(resumed))
        // The resumed screen must have loaded the registration from the server by the id carried
        // in the link.
        assertTrue(server.requests().toString(), "GET /unified-onboarding/v1/registrations/$registrationId" in server.requests())
    }
}
