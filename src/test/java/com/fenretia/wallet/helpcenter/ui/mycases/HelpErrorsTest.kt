/*
 * Drives the app from its start under Robolectric against a local WalletStubServer, and checks how
 * help-centre screens react when the server refuses one particular request. Each test calls
 * server.refuse at the moment that matters, so the earlier screens load normally and only the
 * request under test fails. The test then walks the screens by tapping views, building each next
 * activity from the intent the previous one sent. It checks the server's request log, the dialog
 * on screen and the data the server stored. openContactUs builds on openHelpTopics, and
 * openMyCases builds on openContactUs, each reusing the screen the previous one reached.
 */
package com.fenretia.wallet.helpcenter.ui.mycases

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.activation.ui.login.PasswordLoginActivity
import com.fenretia.wallet.customerfeedback.internal.ui.message.CustomerFeedbackMessageFragment
import com.fenretia.wallet.customerfeedback.ui.CustomerFeedbackActivity
import com.fenretia.wallet.gui.components.ComponentResources
import com.fenretia.wallet.gui.components.input.TextAreaView
import com.fenretia.wallet.gui.legacycomponents.spinner.SelectView
import com.fenretia.wallet.helpcenter.ui.dashboard.ContactUsDashboardActivity
import com.fenretia.wallet.helpcenter.ui.faq.HelpCenterContainerActivity
import com.fenretia.wallet.helpcenter.ui.faq.article.FaqArticleActivity
import com.fenretia.wallet.helpcenter.ui.mycases.create.CreateCaseActivity
import com.fenretia.wallet.userprofile.ui.userprofile.UserProfileActivity
import com.google.android.material.tabs.TabLayout
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.data.repository.LauncherSharedPreferences
import com.solvibex.skrillpayments.v2.ui.dashboard.DashboardActivity
import com.solvibex.skrillpayments.v2.ui.launcher.prepareHost
import com.solvibex.skrillpayments.v2.ui.launcher.startApp
import host.logIn
import host.openDashboard
import host.waitForScreens
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import app.resourceids.ContactUsStrings
import walletstub.WalletStubServer

/**
 * The help centre's rules and error paths from the app's start: a help topic whose articles fail to load
 * shows the error dialog; contact us without the server's phone numbers leaves out its call-us tab; the case form sends
 * nothing without a message, and a case the server refuses shows the error dialog and is not created; my cases the
 * server fails shows the error dialog; a survey comment the server refuses shows the survey's failure screen.
 */
@RunWith(RobolectricTestRunner::class)
class HelpErrorsTest {

    /**
     * A new server is made for each test in setUp and stopped in tearDown, so refusals and stored
     * cases never carry over between tests.
     */
    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        // The port is read from the system property wallet.stub.port, with 0 passed when the
        // property is unset.
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Collects the text of every TextView under v depth-first in child order, which includes
     * EditText content; a view that is neither a group nor a TextView adds nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    /**
     * Clicks the nearest view with a click listener, starting at the view showing exactly text and
     * walking up through its parents.
     */
    private fun tap(root: View, text: String) {
        val found = ArrayList<View>()
        // findViewsWithText matches any view whose text contains the given text, ignoring case, so
        // "Account" could also match a longer label. The next line keeps only an exact match, and
        // first throws if there is none.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        var row: View = found.first { (it as TextView).text.toString() == text }
        // The walk stops at the first ancestor with a listener; if none has one, the cast fails
        // once the parent is no longer a View.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
    }

    /**
     * Flattens the fragment tree pre-order: each fragment is followed by every fragment nested in
     * its child manager, at any depth.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The general error dialog ("something went wrong") the screen or one of its fragments shows. */
    private fun assertGeneralError(screen: FragmentActivity) {
        // The error dialog may sit in the activity's manager or in any fragment's child manager,
        // so all of them are searched, and the first fragment tagged general_error_dialog is
        // taken.
        val managers = listOf(screen.supportFragmentManager) + fragments(screen.supportFragmentManager).map { it.childFragmentManager }
        val dialog = managers.firstNotNullOfOrNull { it.findFragmentByTag("general_error_dialog") } as DialogFragment?
        assertNotNull("no error dialog on ${screen.javaClass.simpleName}", dialog)
        // Being added is not enough: the dialog's window must also be showing.
        assertTrue(dialog!!.dialog!!.isShowing)
    }

    /** As in MyCasesTest: account menu → help → an FAQ article → contact us, on its my-cases tab. */
    private fun openMyCases(): ContactUsDashboardActivity {
        // Tab index 2 assumes contact us has three tabs;
        // contactUsWithoutPhoneNumbersHasNoCallUsTab shows the count falling to two when the phone
        // numbers fail.
        val contactUs = openContactUs()
        contactUs.findViewById<TabLayout>(R.id.tl_tab_layout).getTabAt(2)!!.select()
        waitForScreens(30)
        return contactUs
    }

    /** Account menu → help → "Account" → "Login and password", the topic's articles not yet loaded. */
    private fun openHelpTopics(): HelpCenterContainerActivity {
        val dashboard = openDashboard().get()
        val buttons = ArrayList<View>()
        dashboard.window.decorView.findViewsWithText(
            buttons, dashboard.getString(ComponentResources.string.action_profile), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION
        )
        // single() fails unless exactly one view carries the profile action's content description.
        buttons.single().performClick()
        // Robolectric does not launch a started activity by itself, so each screen here is built
        // and set up from the single intent that waitForScreens returns after the click.
        val profile = Robolectric.buildActivity(UserProfileActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        // itemRow4 must be the row whose click starts HelpCenterContainerActivity, since the next
        // line builds that class from the only intent sent.
        profile.findViewById<View>(R.id.itemRow4).performClick()
        val help = Robolectric.buildActivity(HelpCenterContainerActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        // Only the topic is opened here; its articles load on the caller's later tap on "Login and
        // password", which lets a test set a refusal in between.
        tap(help.window.decorView, "Account")
        waitForScreens(10)
        return help
    }

    /** As in ContactUsTest: help → an FAQ article → contact us. */
    private fun openContactUs(): ContactUsDashboardActivity {
        val help = openHelpTopics()
        tap(help.window.decorView, "Login and password")
        waitForScreens(20)
        tap(help.window.decorView, "How do I change my PIN?")
        val page = Robolectric.buildActivity(FaqArticleActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(20)
        // The article's card_view starts contact us, built next from the single intent sent.
        page.findViewById<View>(R.id.card_view).performClick()
        val contactUs = Robolectric.buildActivity(ContactUsDashboardActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        return contactUs
    }

    @Test
    fun topicWhoseArticlesFailToLoadShowsError() {
        val help = openHelpTopics()
        // Refused only after openHelpTopics, so the topic list has already loaded normally and
        // just the request made by tapping the topic fails.
        server.refuse("GET", "faq/categories/", 500, "SERVER_ERROR")
        tap(help.window.decorView, "Login and password")
        waitForScreens(20)
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /faq/categories/") })
        assertGeneralError(help)
        // The first article's title must be absent, so the failed load left no article list on the
        // screen.
        assertFalse("How do I change my PIN?" in texts(help.window.decorView))
    }

    @Test
    fun contactUsWithoutPhoneNumbersHasNoCallUsTab() {
        // Refused before contact us opens, since the phone numbers are requested while that screen
        // sets up, as the next assertion checks.
        server.refuse("GET", "v1/user/cases/phone-numbers", 500, "SERVER_ERROR")
        val contactUs = openContactUs()
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /v1/user/cases/phone-numbers") })
        val tabs = contactUs.findViewById<TabLayout>(R.id.tl_tab_layout)
        // Exactly these two tab titles, in this order; a call-us tab would have made a third.
        assertEquals(listOf(contactUs.getString(ContactUsStrings.tabChatbot), contactUs.getString(ContactUsStrings.tabMessageUs)),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // my cases is the second tab now, and still lists the customer's cases
        tabs.getTabAt(1)!!.select()
        waitForScreens(30)
        assertTrue(contactUs.supportFragmentManager.fragments.filterIsInstance<MessageUsFragment>().single().isVisible)
    }

    @Test
    fun caseFormNeedsMessageAndShowsRefusedCase() {
        val contactUs = openMyCases()
        val myCases = contactUs.supportFragmentManager.fragments.filterIsInstance<MessageUsFragment>().single().requireView()
        myCases.findViewById<View>(R.id.button).performClick()
        val form = Robolectric.buildActivity(CreateCaseActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(20)
        // Position 0 in both selects picks the first category and its first issue, filling every
        // field but the message.
        form.findViewById<SelectView>(R.id.first_select).selectedItemPosition = 0
        waitForScreens(5)
        form.findViewById<SelectView>(R.id.second_select).selectedItemPosition = 0
        waitForScreens(5)
        val submit = form.findViewById<View>(R.id.submit_button)
        val message = form.findViewById<TextAreaView>(R.id.form_text_area)
        message.setText("   ") // the issue may have put a hint there: a blank message
        waitForScreens(5)
        // Whitespace alone counts as no message, so submit must stay disabled until real text is
        // entered.
        assertFalse("a case without a message can be sent", submit.isEnabled)
        message.setText("My card payment is missing")
        waitForScreens(5)
        assertTrue(submit.isEnabled)

        // Refused only now, so the form loaded normally and only the send fails. Submit is a
        // compound view, so the click goes to its first child that has a listener.
        server.refuse("POST", "v1/user/cases", 500, "SERVER_ERROR")
        (submit as ViewGroup).let { g -> (0 until g.childCount).map { g.getChildAt(it) }.first { it.hasOnClickListeners() } }.performClick()
        waitForScreens(30)
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("POST /v1/user/cases") })
        assertGeneralError(form)
        // MessageDialogFragment is the dialog the form shows after a successful send in
        // MyCasesTest; its absence means the refused case was not reported as sent.
        assertTrue(form.supportFragmentManager.findFragmentByTag("MessageDialogFragment") == null)
        // The stub also stored no case for the demo customer.
        assertTrue(server.supportCases("demo@wallet.test").isEmpty())
    }

    @Test
    fun myCasesTheServerFailsShowsError() {
        // Refused before my cases opens, since its list is requested when the tab is selected.
        server.refuse("GET", "v2/user/cases", 500, "SERVER_ERROR")
        val contactUs = openMyCases()
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /v2/user/cases") })
        assertGeneralError(contactUs)
    }

    @Test
    fun refusedSurveyCommentShowsFailureScreen() {
        // The registration time is set to the current time on the server before the app starts, so
        // the session that follows begins from that state.
        server.customer("demo@wallet.test").registrationTime = Date()
        prepareHost()
        // With onboarding marked as shown, startApp must land on the password login as its only
        // screen, which check enforces.
        LauncherSharedPreferences(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())).isOnboardingShown = true
        check(startApp() == listOf(PasswordLoginActivity::class.java.name))
        // logIn yields the intent the dashboard is built from; the survey is then built from the
        // single intent waitForScreens returns.
        Robolectric.buildActivity(DashboardActivity::class.java, logIn(Intent(RuntimeEnvironment.getApplication(), PasswordLoginActivity::class.java))).setup()
        val survey = Robolectric.buildActivity(CustomerFeedbackActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(10)
        val ratings = survey.findViewById<RecyclerView>(R.id.ratingList)
        // A RecyclerView binds its view holders only during layout, so without measure and layout
        // findViewHolderForAdapterPosition would return null and !! would throw.
        ratings.measure(0, 0); ratings.layout(0, 0, 1000, 1000)
        // Position 3 is the fourth rating. Clicking its chip leaves one fragment in the survey,
        // which the next line takes as the comment step.
        ratings.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.chip).performClick()
        waitForScreens(20)
        val message = survey.supportFragmentManager.fragments.single() as CustomerFeedbackMessageFragment
        // Refused after the rating went through, so only the comment's request fails.
        server.refuse("PATCH", "customer-experience/v1/surveys", 500, "SERVER_ERROR")
        survey.findViewById<EditText>(R.id.feedbackInput).setText("Quick and easy")
        survey.findViewById<View>(R.id.sendButton).performClick()
        waitForScreens(20)
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("PATCH /customer-experience/v1/surveys/") && it.endsWith("/additional-info") })
        // The survey stored on the server has no additionalFeedback, so the refused comment was
        // not saved.
        assertEquals(null, server.surveys("demo@wallet.test").single()["additionalFeedback"])
        // The outcome dialog is looked up in the message fragment's child manager, not the
        // activity's.
        val outcome = message.childFragmentManager.findFragmentByTag("MessageDialogFragment") as DialogFragment?
        assertNotNull("no outcome screen", outcome)
        // Texts come from the dialog's window when the fragment shows as a dialog, otherwise from
        // the fragment's own view.
        val shown = texts(outcome!!.dialog?.window?.decorView ?: outcome.requireView())
        assertTrue(shown.toString(), survey.getString(app.feedback.domain.CustomerFeedbackStrings.failureTitle) in shown)
    }
}
