/*
 * Each test opens the dashboard against a fresh stub wallet server and moves screen by screen,
 * building every next activity from the intent the previous tap started. The first test uses one
 * profile screen for both the theme path and the personal-details path, so its steps must run in
 * order. The second test stops the server partway through, then reads the session token through
 * the Hilt-generated app component. tearDown restores the static default night mode after stopping
 * the server, because the theme step changes it for the whole process.
 */
package com.fenretia.wallet.userprofile.ui.userprofile

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.DialogFragment
import com.fenretia.wallet.activation.ui.login.AccountLoginActivity
import androidx.recyclerview.widget.RecyclerView
import app.di3.AppComponent
import dagger.hilt.internal.GeneratedComponentManager
import com.fenretia.wallet.corecomponents.checkbox.CheckboxLabelView
import com.fenretia.wallet.userprofile.ui.personaldetails.PersonalDetailsActivity
import com.fenretia.wallet.userprofile.ui.vulnerabilities.VulnerabilitiesSelectionActivity
import com.fenretia.wallet.userprofile.ui.theme.ThemeActivity
import com.solvibex.skrillpayments.R
import com.fenretia.wallet.gui.components.ComponentResources
import host.openDashboard
import host.waitForScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import walletstub.WalletStubServer

/**
 * From the app's start: the home toolbar's profile button opens the account menu with the customer's details;
 * its theme row opens the theme screen, where the light theme picked becomes the app's; its personal details' rows open
 * the vulnerable-customer declaration, where an option picked and acknowledged is declared on the server.
 */
@RunWith(RobolectricTestRunner::class)
class UserProfileTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
    }

    @After
    fun tearDown() {
        server.stop()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED) // the app's static, as a new process has it
    }

    private fun texts(v: View): List<String> = when (v) {
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    /**
     * Lists v itself, then each child's descendants in child order, hidden views included.
     */
    private fun descendants(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { descendants(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun profileButtonOpensAccountMenuWithCustomerDetails() {
        val dashboard = openDashboard().get()
        val buttons = ArrayList<View>()
        dashboard.window.decorView.findViewsWithText(
            buttons, dashboard.getString(ComponentResources.string.action_profile), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION
        )
        buttons.single().performClick()
        val opened = waitForScreens().single()
        assertEquals(UserProfileActivity::class.java.name, opened.component!!.className)
        val profile = Robolectric.buildActivity(UserProfileActivity::class.java, opened).setup().get()
        waitForScreens(30)
        val shown = texts(profile.window.decorView)
        val id = server.customer("demo@wallet.test").id
        // Both the name and a text ending in ": " plus the demo customer's server id must be
        // shown.
        assertTrue(shown.toString(), shown.any { "Alex Demo" in it } && shown.any { it.endsWith(": $id") })
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /v2/customers/me") })

        // itemRow17 must start ThemeActivity, which is checked by class name before the activity
        // is built.
        profile.findViewById<View>(R.id.itemRow17).performClick()
        val themeScreen = waitForScreens().single()
        assertEquals(ThemeActivity::class.java.name, themeScreen.component!!.className)
        val theme = Robolectric.buildActivity(ThemeActivity::class.java, themeScreen).setup().get()
        waitForScreens(10)
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode()) // none stored yet
        theme.findViewById<View>(R.id.second_card).performClick() // light
        waitForScreens(10)
        // Picking the light card sets the process-wide default to MODE_NIGHT_NO at once; tearDown
        // puts it back.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())

        // The profile built above is reused; itemRow11 opens personal details.
        profile.findViewById<View>(R.id.itemRow11).performClick()
        val details = Robolectric.buildActivity(PersonalDetailsActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(20)
        // measure(0, 0) passes UNSPECIFIED specs, and the layout at 1080×1920 then makes the
        // RecyclerView create its rows; it must be the only RecyclerView under rounded_list.
        val rows = descendants(details.findViewById(R.id.rounded_list)).filterIsInstance<RecyclerView>().single().apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        descendants(rows).first { it.hasOnClickListeners() }.performClick() // a row with its edit icon
        val declarationIntent = waitForScreens().single()
        assertEquals(VulnerabilitiesSelectionActivity::class.java.name, declarationIntent.component!!.className)
        val declaration = Robolectric.buildActivity(VulnerabilitiesSelectionActivity::class.java, declarationIntent).setup().get()
        waitForScreens(20)
        val options = declaration.findViewById<RecyclerView>(R.id.recyclerView).apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        val offered = texts(options)
        assertTrue(offered.toString(), offered.containsAll(listOf("Health", "A mental health condition", "Life events")))
        // The row whose texts include the mental-health option; single fails if that text is in no
        // row or in several.
        val mental = (0 until options.childCount).map { options.getChildAt(it) }.single { "A mental health condition" in texts(it) }
        // Both checkboxes are set through setChecked, not clicks, before the button is pressed.
        descendants(mental).filterIsInstance<CheckboxLabelView>().single().setChecked(true)
        waitForScreens(10)
        val acknowledge = declaration.findViewById<ViewGroup>(R.id.acknowledgeButton)
        descendants(acknowledge).filterIsInstance<CheckboxLabelView>().single().setChecked(true)
        // The acknowledge group must hold exactly one of the app's own Button components, named in
        // full here.
        descendants(acknowledge).filterIsInstance<com.fenretia.wallet.corecomponents.button.Button>().single().performClick()
        waitForScreens(20)
        // The server must hold exactly one code, MENTAL_HEALTH, for the one option picked.
        assertEquals(listOf("MENTAL_HEALTH"), server.customer("demo@wallet.test").vulnerabilities)
        // A successful declaration finishes the screen.
        assertTrue(declaration.isFinishing)
    }

    /**
     * The profile's logout, confirmed offline, still ends the session: the account login opens, and the app keeps no
     * token of the session.
     */
    @Test
    fun logoutOfflineStillEndsTheSession() {
        val dashboard = openDashboard().get()
        val buttons = ArrayList<View>()
        dashboard.window.decorView.findViewsWithText(
            buttons, dashboard.getString(ComponentResources.string.action_profile), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION
        )
        buttons.single().performClick()
        val profile = Robolectric.buildActivity(UserProfileActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        val logout = profile.findViewById<View>(R.id.button)
        assertTrue(logout.isEnabled)
        logout.performClick()
        waitForScreens(10)
        // The confirmation is looked up by its tag after the logout tap.
        val confirm = profile.supportFragmentManager.findFragmentByTag("confirmation_dialog") as DialogFragment
        server.stop() // offline
        (confirm.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The only screen started after confirming is the account login.
        assertEquals(listOf(AccountLoginActivity::class.java.name), waitForScreens(30).map { it.component!!.className })
        val app = RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>
        // The Hilt application exposes its generated component, cast to AppComponent; its token
        // provider must hold no access token.
        assertNull((app.generatedComponent() as AppComponent).tokenProvider.accessToken)
    }
}
