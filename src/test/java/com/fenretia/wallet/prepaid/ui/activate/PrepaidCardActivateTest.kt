/*
 * Drives the prepaid card's activation and PIN screens end to end under Robolectric, against a
 * WalletStubServer started afresh before each test and stopped after it. setUp gives the demo
 * customer one issued card. Each test clicks through the dashboard, takes the intent of each
 * started screen from waitForScreens() and builds that activity itself, since Robolectric only
 * records started activities. Where the app waits on a result, the test hands it back with
 * receiveResult. Assertions check both what the screens show and what the stub server holds or
 * received, so the order of clicks and waits matters.
 */
package com.fenretia.wallet.prepaid.ui.activate

import android.view.View
import android.widget.TextView
import com.fenretia.wallet.gui.components.input.InputView
import com.fenretia.wallet.prepaid.ui.dashboard.cardisontheway.PrepaidCardIsOnTheWayFragment
import com.fenretia.wallet.prepaid.ui.pin.show.PrepaidCardShowPinActivity
import com.solvibex.skrillpayments.R
import host.openDashboard
import host.waitForScreens
import android.content.Intent
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.prepaid.ui.accountpin.challenge.PrepaidCardChallengeActivity
import com.fenretia.wallet.prepaid.ui.pin.setup.PrepaidCardPinSetupActivity
import org.robolectric.Shadows.shadowOf
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.solvibex.skrillpayments.v2.ui.dashboard.DashboardActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import android.view.ViewGroup
import android.webkit.WebView
import com.fenretia.wallet.corecomponents.button.Button
import com.fenretia.wallet.prepaid.ui.pin.info.PrepaidCardSetPinInfoActivity
import com.fenretia.wallet.prepaid.ui.pin.set.PrepaidCardSetPinActivity
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import walletstub.WalletStubServer

/** From the app's start: the Card tab's card on its way is activated with its last four digits, then its PIN is shown. */
@RunWith(RobolectricTestRunner::class)
class PrepaidCardActivateTest {

    /**
     * Created in setUp before each test and stopped in tearDown, so no card or PIN carries over
     * from one test to the next.
     */
    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        // The port is the system property wallet.stub.port read as an integer, or 0 when it is
        // unset.
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
        // The issued card is not yet active: the first test expects the Card tab to show it as on
        // its way, and the second test reads its cardId.
        server.issuePrepaidCard("demo@wallet.test")
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun activateCardOnItsWay() {
        val dashboard = openDashboard().get()
        dashboard.findViewById<View>(R.id.navigation_prepaid).performClick()
        waitForScreens(30)
        // Three nested fragment managers, each expected to hold exactly one fragment; single()
        // throws if a level is empty or holds more, for example when the tab has not loaded yet.
        val cardTab = dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        val onTheWay = cardTab.childFragmentManager.fragments.single()
        assertTrue(onTheWay.toString(), onTheWay is PrepaidCardIsOnTheWayFragment)
        onTheWay.requireView().findViewById<View>(R.id.squareButton).performClick()
        // The click only records the started intent; the test builds the activity from it on the
        // next lines, so any extras the app put on the intent reach the new screen.
        val opened = waitForScreens().single()
        assertEquals(PrepaidCardActivateActivity::class.java.name, opened.component!!.className)
        val activate = Robolectric.buildActivity(PrepaidCardActivateActivity::class.java, opened).setup().get()
        // the card's last four digits, as the server asks
        val lastFour = activate.findViewById<InputView>(R.id.thirdInput)
        assertEquals(View.VISIBLE, lastFour.visibility)
        // 4242 is the last four the server asks for on the issued card; the later details check
        // looks for the same digits.
        lastFour.setText("4242")
        waitForScreens(20)
        // The button is checked as enabled only after the wait that follows setting the text.
        assertTrue(activate.findViewById<View>(R.id.button).isEnabled)
        activate.findViewById<View>(R.id.button).performClick()
        // activated on the server: the dashboard now returns the card active, and its PIN is shown
        val pin = waitForScreens().single()
        // The server keeps each card as a map; single() also asserts that activation did not add a
        // second card.
        val card = server.customer("demo@wallet.test").prepaidCards.single()
        assertEquals("ACTIVATED", card["status"])
        assertEquals(PrepaidCardShowPinActivity::class.java.name, pin.component!!.className)
        val pinScreen = Robolectric.buildActivity(PrepaidCardShowPinActivity::class.java, pin).setup().get()
        // The shown PIN must equal whatever PIN the server holds for this card's id, not a fixed
        // value.
        assertEquals(server.prepaidCardPin(card["cardId"] as String), pinScreen.findViewById<TextView>(R.id.subtitleText).text.toString())

        // the active card's details: its option sheet's "show details" asks the account PIN, then the server's details
        val manageTab = Robolectric.buildActivity(DashboardActivity::class.java, Intent(RuntimeEnvironment.getApplication(), DashboardActivity::class.java)).setup().get()
        waitForScreens(20)
        manageTab.findViewById<View>(R.id.navigation_prepaid).performClick()
        waitForScreens(30)
        val manage = manageTab.supportFragmentManager.fragments.single().childFragmentManager.fragments.single().childFragmentManager.fragments.single()
        manage.requireView().findViewById<View>(R.id.actionButtonThree).performClick()
        // The latest dialog must be the bottom sheet the button opened; the cast or the !! fails
        // otherwise.
        val options = (ShadowDialog.getLatestDialog() as BottomSheetDialog).findViewById<RecyclerView>(R.id.t2)!!
        // The RecyclerView is measured 1080 wide and at most 1920 high, then laid out, so its view
        // holders exist; without this, findViewHolderForAdapterPosition returns null.
        options.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        options.layout(0, 0, 1080, 1920)
        // Position 1 of the sheet's options is the show-details option.
        options.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val challengeIntent = waitForScreens().single()
        assertEquals(PrepaidCardChallengeActivity::class.java.name, challengeIntent.component!!.className)
        val challenge = Robolectric.buildActivity(PrepaidCardChallengeActivity::class.java, challengeIntent).setup().get()
        waitForScreens(10)
        // Keypad cells 1 to 6 give the account PIN the stub accepts; the second test shows six
        // presses of 1 refused.
        listOf(R.id.keyboard_cell_1, R.id.keyboard_cell_2, R.id.keyboard_cell_3, R.id.keyboard_cell_4, R.id.keyboard_cell_5, R.id.keyboard_cell_6)
            .forEach { challenge.findViewById<View>(it).performClick() }
        val details = waitForScreens(30).single()
        // The check matches any card id in the path; on failure the message lists every request
        // the server received.
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("PUT /v1/prepaid-cards/") && it.endsWith("/details") })
        // the Card tab opens again with the card's details from the server
        assertEquals(DashboardActivity::class.java.name, details.component!!.className)
        // The extras are flattened into key=value text, and the assert only looks for substrings,
        // so it holds whatever the keys are named.
        val extras = details.extras!!.let { b -> b.keySet().joinToString { "$it=${b.get(it)}" } }
        assertTrue(extras, "535522" in extras && "4242" in extras && "Demo" in extras)
        // a new PIN for the card, set in the app: typed and repeated on the PIN set-up, then sent to the server
        manage.requireView().findViewById<View>(R.id.firstButton).performClick()
        val setupIntent = waitForScreens().single()
        assertEquals(PrepaidCardPinSetupActivity::class.java.name, setupIntent.component!!.className)
        val setup = Robolectric.buildActivity(PrepaidCardPinSetupActivity::class.java, setupIntent).setup().get()
        // The same four cells are pressed twice, once to type and once to repeat; cells 1, 2, 3
        // and 5 make the PIN 1235 that is asserted below.
        repeat(2) {
            listOf(R.id.keyboard_cell_1, R.id.keyboard_cell_2, R.id.keyboard_cell_3, R.id.keyboard_cell_5)
                .forEach { setup.findViewById<View>(it).performClick() }
            waitForScreens(10)
        }
        // The result is passed back by hand, since the set-up activity does not return on its own
        // here; only after this and the wait is the new PIN expected on the server.
        shadowOf(manageTab).receiveResult(setupIntent, shadowOf(setup).resultCode, shadowOf(setup).resultIntent)
        waitForScreens(20)
        assertEquals("1235", server.prepaidCardPin(card["cardId"] as String))
    }

    /**
     * Returns the view and all its descendants, depth-first with each parent before its children;
     * used to find views by type where they have no id.
     */
    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** With the PIN set on the card issuer's page: set on activation, it is the PIN the account PIN then shows. */
    @Test
    fun pinSetOnTheIssuersPageIsThePinShown() {
        // Read before any screen opens: the card from setUp, whose id the web PIN call and the
        // later assertions need.
        val cardId = server.customer("demo@wallet.test").prepaidCards.single()["cardId"] as String
        // Called before the dashboard opens, so activation leads to the set-PIN info screen rather
        // than the show-PIN screen of the first test.
        server.prepaidCardPinOnTheWeb("demo@wallet.test", cardId)
        val dashboard = openDashboard().get()
        dashboard.findViewById<View>(R.id.navigation_prepaid).performClick()
        waitForScreens(30)
        val onTheWay = dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single().childFragmentManager.fragments.single()
        onTheWay.requireView().findViewById<View>(R.id.squareButton).performClick()
        val activate = Robolectric.buildActivity(PrepaidCardActivateActivity::class.java, waitForScreens().single()).setup().get()
        activate.findViewById<InputView>(R.id.thirdInput).setText("4242")
        waitForScreens(20)
        activate.findViewById<View>(R.id.button).performClick()
        // activated, the card asks its PIN on the issuer's page: the info screen's button opens it
        val infoIntent = waitForScreens().single()
        assertEquals(PrepaidCardSetPinInfoActivity::class.java.name, infoIntent.component!!.className)
        val info = Robolectric.buildActivity(PrepaidCardSetPinInfoActivity::class.java, infoIntent).setup().get()
        // Exactly one visible Button is expected on the info screen; single throws if none or
        // several are shown.
        views(info.window.decorView).single { it is Button && it.isShown }.performClick()
        val set = Robolectric.buildActivity(PrepaidCardSetPinActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(20)
        val web = set.findViewById<WebView>(R.id.webView)
        // The WebView does not fetch pages here, so the test reads the URL it was asked to load
        // and fetches that page itself over HTTP.
        val page = shadowOf(web).lastLoadedUrl
        assertTrue(page, "<form" in URL(page).readText())
        // the PIN typed in the page's form; the page goes on to its result, which the screen hands to the server's commit
        val typed = (URL(page.substringBefore('?')).openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            outputStream.use { it.write("pin=2580".toByteArray()) }
            inputStream.bufferedReader().readText()
        }
        // The first href in that response is handed to the WebView's client as if the page had
        // navigated to it, which makes the screen commit the PIN; the !! fails if the response has
        // no link.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, Regex("href=\"([^\"]+)\"").find(typed)!!.groupValues[1])
        assertEquals(DashboardActivity::class.java.name, waitForScreens(30).single().component!!.className)
        // The PIN on the server is the one typed in the form.
        assertEquals("2580", server.prepaidCardPin(cardId))
        // the card ready to use shows its PIN after the account PIN: the one set
        val again = Robolectric.buildActivity(DashboardActivity::class.java, Intent(RuntimeEnvironment.getApplication(), DashboardActivity::class.java)).setup().get()
        waitForScreens(20)
        again.findViewById<View>(R.id.navigation_prepaid).performClick()
        waitForScreens(30)
        val manage = again.supportFragmentManager.fragments.single().childFragmentManager.fragments.single().childFragmentManager.fragments.single()
        // actionButtonFour starts the account PIN challenge for showing the PIN, unlike
        // actionButtonThree's options sheet in the first test.
        manage.requireView().findViewById<View>(R.id.actionButtonFour).performClick()
        val challenge = Robolectric.buildActivity(PrepaidCardChallengeActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(10)
        // a wrong account PIN first: refused with two attempts left, the same message the card details' challenge gives
        repeat(6) { challenge.findViewById<View>(R.id.keyboard_cell_1).performClick() }
        waitForScreens(10)
        // The refusal is a DialogFragment tagged ok_dialog; dismissNow removes it at once, so the
        // keypad can take the next PIN.
        val refused = challenge.supportFragmentManager.findFragmentByTag("ok_dialog") as DialogFragment
        // The dialog's views are searched for a TextView holding the retry message text.
        assertTrue(views(refused.dialog!!.window!!.decorView).any { it is TextView && it.text.toString() == challenge.getString(R.string.retry_attempt_error) })
        refused.dismissNow()
        listOf(R.id.keyboard_cell_1, R.id.keyboard_cell_2, R.id.keyboard_cell_3, R.id.keyboard_cell_4, R.id.keyboard_cell_5, R.id.keyboard_cell_6)
            .forEach { challenge.findViewById<View>(it).performClick() }
        val shown = waitForScreens(30).single()
        // The exact path with the card's id on the v1 manage endpoint must be among the requests.
        assertTrue(server.requests().toString(), "POST /v1/cards/manage/$cardId/show-pin" in server.requests())
        assertEquals(PrepaidCardShowPinActivity::class.java.name, shown.component!!.className)
        val pinScreen = Robolectric.buildActivity(PrepaidCardShowPinActivity::class.java, shown).setup().get()
        assertEquals("2580", pinScreen.findViewById<TextView>(R.id.subtitleText).text.toString())
    }
}
