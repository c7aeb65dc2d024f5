/*
 * Walks the my-cases flow from the app's start under Robolectric, against a local WalletStubServer
 * holding the demo customers and one bank wire deposit. Each screen is built from the intent the
 * last click sent. The two pickers' results and the device file picker's result are handed back by
 * hand with receiveResult, since separately built activities do not exchange results. Each step is
 * checked both on screen and on the server's request log or its stored cases, files and statuses.
 * A second test puts a closable case straight into the server and closes it from its details menu.
 * DeviceDocuments serves the file that the reply attaches.
 */
package com.fenretia.wallet.helpcenter.ui.mycases

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.gui.components.ComponentResources
import com.fenretia.wallet.gui.legacycomponents.spinner.SelectView
import com.fenretia.wallet.helpcenter.ui.dashboard.ContactUsDashboardActivity
import com.fenretia.wallet.helpcenter.ui.faq.HelpCenterContainerActivity
import com.fenretia.wallet.helpcenter.ui.faq.article.FaqArticleActivity
import com.fenretia.wallet.helpcenter.ui.mycases.create.CreateCaseActivity
import com.fenretia.wallet.helpcenter.ui.mycases.details.CaseDetailsActivity
import com.fenretia.wallet.userprofile.ui.userprofile.UserProfileActivity
import com.google.android.material.tabs.TabLayout
import com.solvibex.skrillpayments.R
import host.openDashboard
import host.waitForScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.fenretia.wallet.helpcenter.ui.mycases.FailedDepositsPickerActivity
import com.fenretia.wallet.helpcenter.ui.search.ContactUsCurrencySearchActivity
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import walletstub.WalletStubServer

/**
 * From the app's start: contact us (reached as in ContactUsTest, from an FAQ article) → my cases shows no case;
 * its button opens the case form (the customer's bank wire deposit picked on the failed-deposits picker from the
 * server's deposit options, the amount's currency picked on the currency picker from the server's currencies),
 * the case sent from it is in my cases after the form closes, and the case opens its details with the message sent;
 * there the case's reply, with a file picked from the device's documents, reaches the server with its file.
 */
@RunWith(RobolectricTestRunner::class)
class MyCasesTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        // The port is read from the system property wallet.stub.port, with 0 passed when the
        // property is unset.
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
        // The deposit exists before the app starts, so the failed-deposits picker can list it; its
        // slipId forms the label "Deposit <slipId>" that is tapped and checked later.
        deposit = server.deposit("demo@wallet.test", "EUR", java.math.BigDecimal("50.00"), "BANKWIRE")
    }

    /**
     * Assigned in setUp; being lateinit, reading it before setUp runs would throw.
     */
    private lateinit var deposit: WalletStubServer.Transaction

    @After
    fun tearDown() = server.stop()

    /**
     * Collects the text of every TextView under v depth-first in child order; a view that is
     * neither a group nor a TextView adds nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    /** Taps the row showing [text]: the nearest view above that text with a click listener. */
    private fun tap(root: View, text: String) {
        val found = ArrayList<View>()
        // The match here ignores case and accepts contained text, so the next line keeps only the
        // view whose text equals text exactly.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        var row: View = found.first { (it as TextView).text.toString() == text }
        // The walk up fails with a cast error if no ancestor has a listener.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
    }

    /** Presses [v]: the view itself or, for a compound view, its inner view that takes the click. */
    private fun press(v: View) {
        // A view with its own listener, or a leaf, is clicked after checking it is enabled.
        // Otherwise press descends into the first child that has a listener or is a group. For
        // example, a submit_button group without a listener passes the click to its clickable
        // inner child; if no child qualifies, first throws.
        if (v.hasOnClickListeners() || v !is ViewGroup) {
            assertTrue(v.isEnabled)
            v.performClick()
        } else press((0 until v.childCount).map { v.getChildAt(it) }.first { it.hasOnClickListeners() || it is ViewGroup })
    }

    @Test
    fun caseCreatedFromMyCasesIsListedAndOpensItsDetails() {
        val dashboard = openDashboard().get()
        val buttons = ArrayList<View>()
        dashboard.window.decorView.findViewsWithText(
            buttons, dashboard.getString(ComponentResources.string.action_profile), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION
        )
        buttons.single().performClick()
        val profile = Robolectric.buildActivity(UserProfileActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        // itemRow4 must be the row that starts HelpCenterContainerActivity, the class built from
        // the only intent sent.
        profile.findViewById<View>(R.id.itemRow4).performClick()
        val help = Robolectric.buildActivity(HelpCenterContainerActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        tap(help.window.decorView, "Account")
        waitForScreens(10)
        tap(help.window.decorView, "Login and password")
        waitForScreens(20)
        tap(help.window.decorView, "How do I change my PIN?")
        val page = Robolectric.buildActivity(FaqArticleActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(20)
        page.findViewById<View>(R.id.card_view).performClick()
        // The controller is kept so the test can later pause and resume contact us.
        val contactUsScreen = Robolectric.buildActivity(ContactUsDashboardActivity::class.java, waitForScreens().single()).setup()
        val contactUs = contactUsScreen.get()
        waitForScreens(30)

        // my cases: none yet
        contactUs.findViewById<TabLayout>(R.id.tl_tab_layout).getTabAt(2)!!.select()
        // Tab index 2 is my cases while contact us also has a call-us tab.
        waitForScreens(30)
        val myCases = contactUs.supportFragmentManager.fragments.filterIsInstance<MessageUsFragment>().single().requireView()
        val list = myCases.findViewById<RecyclerView>(R.id.recycler_view)
        // No cases yet: the deposit from setUp is not a case.
        assertEquals(0, list.adapter!!.itemCount)
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /v2/user/cases") })

        // the case form: a category, an issue, the message, send
        myCases.findViewById<View>(R.id.button).performClick()
        val opened = waitForScreens().single()
        assertEquals(CreateCaseActivity::class.java.name, opened.component!!.className)
        // The controller is kept so the form can later be paused and stopped.
        val formScreen = Robolectric.buildActivity(CreateCaseActivity::class.java, opened).setup()
        val form = formScreen.get()
        waitForScreens(20)
        form.findViewById<SelectView>(R.id.first_select).selectedItemPosition = 0
        waitForScreens(5)
        form.findViewById<SelectView>(R.id.second_select).selectedItemPosition = 0
        waitForScreens(5)
        // the issue's deposit options: the customer's bank wire; its deposits on the failed-deposits picker, one picked
        form.findViewById<SelectView>(R.id.third_select).selectedItemPosition = 0
        // Choosing the deposit option makes the form ask for that option's transaction history;
        // BANKWIRE matches the deposit's type from setUp.
        waitForScreens(10)
        assertTrue(server.requests().toString(), "GET /v1/user-cases/payment-options/transaction-history?optionId=BANKWIRE" in server.requests())
        // redirection_select opens the failed-deposits picker, whose intent the next lines check
        // by class.
        press(form.findViewById(R.id.redirection_select))
        val depositsScreen = waitForScreens().single()
        assertEquals(FailedDepositsPickerActivity::class.java.name, depositsScreen.component!!.className)
        val deposits = Robolectric.buildActivity(FailedDepositsPickerActivity::class.java, depositsScreen).setup().get()
        waitForScreens(10)
        tap(deposits.window.decorView, "Deposit ${deposit.slipId}")
        // The picker's result code and intent are delivered to the form by hand, since the two
        // activities were built separately.
        shadowOf(form).receiveResult(depositsScreen, shadowOf(deposits).resultCode, shadowOf(deposits).resultIntent)
        waitForScreens(5)
        assertTrue(texts(form.findViewById(R.id.redirection_select)).toString(), "Deposit ${deposit.slipId}" in texts(form.findViewById(R.id.redirection_select)))
        val message = "My card payment is missing"
        form.findViewById<com.fenretia.wallet.gui.components.input.TextAreaView>(R.id.form_text_area).setText(message)
        waitForScreens(5)
        val amount = form.findViewById<View>(R.id.amount_input)
        amount.findViewById<View>(R.id.middle_layout).performClick() // the amount's currency
        // The currency picker is built from the single intent sent by the click above.
        val pickerIntent = waitForScreens().single()
        val picker = Robolectric.buildActivity(ContactUsCurrencySearchActivity::class.java, pickerIntent).setup().get()
        waitForScreens(10)
        tap(picker.window.decorView, "USD")
        // The currency picker's result is handed back to the form the same way as the deposit's.
        shadowOf(form).receiveResult(pickerIntent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        waitForScreens(5)
        assertTrue(texts(amount).toString(), "USD" in texts(amount))
        // press also asserts that submit is enabled, so a form still missing a field fails here.
        press(form.findViewById(R.id.submit_button))
        waitForScreens(30)
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("POST /v1/user/cases") })
        val case = server.supportCases("demo@wallet.test").single()
        // The stub stores the new case with status NEW.
        assertEquals("NEW", case["status"])
        // the form tells the case was sent
        assertTrue(form.supportFragmentManager.findFragmentByTag("MessageDialogFragment") != null)

        // back on my cases the case is listed; it opens its details
        formScreen.pause().stop()
        contactUsScreen.pause().resume()
        waitForScreens(30)
        assertEquals(1, list.adapter!!.itemCount)
        val shown = texts(list)
        assertTrue(shown.toString(), case["subject"] in shown)
        // its status tag (a new case) shows no raw format code
        assertTrue(shown.toString(), list.context.getString(app.resourceids.ContactUsStrings.m1) in shown && shown.none { "%1\$s" in it })
        // Clicking the first row starts CaseDetailsActivity, which the next lines check and build.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val details = waitForScreens().single()
        assertEquals(CaseDetailsActivity::class.java.name, details.component!!.className)
        val detailsScreen = Robolectric.buildActivity(CaseDetailsActivity::class.java, details).setup().get()
        waitForScreens(30)
        // The details show the message sent from the form.
        assertTrue(texts(detailsScreen.window.decorView).toString(), message in texts(detailsScreen.window.decorView))

        // a reply with a file: the case's button opens the reply sheet, its upload area the device's file picker
        Robolectric.setupContentProvider(DeviceDocuments::class.java, "device.documents")
        press(detailsScreen.findViewById(R.id.button))
        waitForScreens(5)
        detailsScreen.findViewById<View>(R.id.cl_upload_file).performClick()
        val sources = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // Item 1 of the source list must be the one that sends ACTION_GET_CONTENT, as the next
        // assertion checks.
        sources.listView.performItemClick(null, 1, 1)
        val filePicker = waitForScreens().single()
        assertEquals(Intent.ACTION_GET_CONTENT, filePicker.action)
        val document = Uri.parse("content://device.documents/receipt.pdf")
        // The content resolver gets a stream for the URI, so reading the picked file succeeds.
        shadowOf(detailsScreen.contentResolver).registerInputStream(document, "%PDF-1.4\n".byteInputStream())
        // RESULT_OK with the document URI as data is handed to the details screen as the picker's
        // answer.
        shadowOf(detailsScreen).receiveResult(filePicker, Activity.RESULT_OK, Intent().setData(document))
        waitForScreens(5)
        detailsScreen.findViewById<com.fenretia.wallet.gui.components.input.TextAreaView>(R.id.m0).setText("The receipt is attached")
        waitForScreens(5)
        press(detailsScreen.findViewById(R.id.r)) // the sheet's confirm
        waitForScreens(30)
        // The upload goes to a path built from the case's parentId, while the stub's file list is
        // looked up by caseNumber.
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("POST /v1/user/cases/${case["parentId"]}/file") })
        // receipt.pdf is the URI's last path segment, which DeviceDocuments.query reports as the
        // display name.
        assertEquals(listOf("receipt.pdf"), server.supportCaseFiles("demo@wallet.test", case["caseNumber"] as String))
    }

    @Test
    fun openCaseClosesFromItsDetailsMenu() {
        // The result is not used; the test only needs the app taken to its dashboard before the
        // details screen is built.
        openDashboard()
        val time = "2026-12-01T10:00:00.000+0000"
        // The case goes straight into the stub's list for the demo customer with
        // closableByCustomer true; caseNumber "7" is the id passed to the details screen next.
        server.supportCases("demo@wallet.test").add(mutableMapOf("caseNumber" to "7", "parentId" to "50007", "subject" to "Card payment",
            "createdDate" to time, "lastModifiedDate" to time, "status" to "NEW", "comments" to mutableListOf<Any>(), "closableByCustomer" to true))
        // The extras give the case id and category, and ask the screen to fetch the case's
        // details.
        val details = Robolectric.buildActivity(CaseDetailsActivity::class.java, Intent(RuntimeEnvironment.getApplication(), CaseDetailsActivity::class.java)
            .putExtra("MY_CASE_ID_EXTRA", "7").putExtra("MY_CASE_CATEGORY_EXTRA", "Card payment")
            .putExtra("EXTRA_SHOULD_FETCH_CASE_DETAILS", true)).setup().get()
        waitForScreens(30)
        // clickMenuItem returns true only if the close-case item was found and handled.
        assertTrue(shadowOf(details).clickMenuItem(R.id.menu_item_close_case))
        waitForScreens(5)
        // Closing asks for confirmation in a dialog tagged confirmation_dialog; the cast throws if
        // none was added.
        val confirm = details.supportFragmentManager.findFragmentByTag("confirmation_dialog") as DialogFragment
        (confirm.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitForScreens(30)
        // Confirming left the single case with status CLOSED on the server.
        assertEquals("CLOSED", server.supportCases("demo@wallet.test").single()["status"])
    }

    /** The device's documents (what a file picker offers): one PDF, receipt.pdf (its content registered by the test). */
    class DeviceDocuments : ContentProvider() {
        /**
         * Returning true reports the provider as created.
         */
        override fun onCreate() = true
        override fun getType(uri: Uri) = "application/pdf"
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf(uri.lastPathSegment, 9)) }
        /**
         * Writes are not supported: insert returns null, and update and delete report 0 rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    }
}
