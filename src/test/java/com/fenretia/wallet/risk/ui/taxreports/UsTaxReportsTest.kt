/*
 * Drives the US tax reports flow on Robolectric against a local stub wallet server: the profile
 * button opens the account menu, a menu row opens the reports screen, and the test then answers
 * the consent dialog, downloads a report and changes the year. Each screen that opens is caught as
 * an intent from waitForScreens and then built by hand with Robolectric.buildActivity, so every
 * step needs the previous click to have produced exactly one intent. The server records each
 * request, and the test reads that log to check which calls the screens made. The nested shadow
 * gives the storage answers the download reads.
 */
package com.fenretia.wallet.risk.ui.taxreports

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.storage.StorageManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.resources3.ResourceIds
import com.fenretia.wallet.gui.components.ComponentResources
import com.fenretia.wallet.userprofile.ui.itemselector.ItemSelectorActivity
import com.fenretia.wallet.userprofile.ui.userprofile.UserProfileActivity
import androidx.recyclerview.widget.RecyclerView
import com.solvibex.skrillpayments.R
import host.openDashboard
import host.waitForScreens
import java.io.File
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowStorageManager
import walletstub.WalletStubServer

/**
 * From the app's start: a US-territory customer's account menu opens "US tax reports", which lists the reports
 * the server has; the customer consents, downloads the newest one and it is handed to a PDF viewer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [UsTaxReportsTest.DeviceStorage::class])
class UsTaxReportsTest {

    /** The device's storage: Robolectric has no volumes, so the cache volume and the room on it are given here. */
    @Implements(StorageManager::class)
    class DeviceStorage : ShadowStorageManager() {
        /**
         * Every path resolves to the default storage volume, so any later query about room always
         * receives that UUID.
         */
        @Implementation
        fun getUuidForPath(path: File): UUID = StorageManager.UUID_DEFAULT

        /**
         * Reports 1L shl 30, that is 1,073,741,824 bytes, as allocatable on whatever volume is
         * asked about.
         */
        @Implementation
        fun getAllocatableBytes(storageUuid: UUID): Long = 1L shl 30
    }

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        // Uses port 0 unless the wallet.stub.port system property is set; a new server per test
        // keeps customers and the request log apart between tests.
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
        server.customer("demo@wallet.test").countryId = "GUM" // the menu row is for US-territory customers
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Pre-order walk: the view itself first, then each descendant depth-first, so the filters
     * below see every TextView and clickable view in the subtree.
     */
    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    @Test
    fun accountMenuOpensTaxReportsAndDownloadsOne() {
        val dashboard = openDashboard().get()
        val buttons = ArrayList<View>()
        // The profile button is found by its content description rather than by id, so it has to
        // match the action_profile string exactly; single() fails if none or several match.
        dashboard.window.decorView.findViewsWithText(
            buttons, dashboard.getString(ComponentResources.string.action_profile), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION
        )
        buttons.single().performClick()
        val profile = Robolectric.buildActivity(UserProfileActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(20)
        // The row is picked by a fixed id, so this relies on the menu laid out for the customer
        // set up in setUp.
        profile.findViewById<View>(R.id.itemRow15).performClick()
        val opened = waitForScreens().single()
        assertEquals(UsTaxReportsActivity::class.java.name, opened.component!!.className)
        val screen = Robolectric.buildActivity(UsTaxReportsActivity::class.java, opened).setup().get()
        waitForScreens(30)

        // the reports are listed, the newest preselected; without consent the consent dialog asks for it
        val year = screen.findViewById<View>(R.id.ivReportYearDropdown)
        assertTrue(views(year).filterIsInstance<TextView>().any { it.text.toString() == "2025" })
        // The cast throws if no fragment has that tag, so the test stops here when the consent
        // dialog is not shown.
        val dialog = screen.supportFragmentManager.findFragmentByTag("MessageDialogFragment") as DialogFragment
        views(dialog.requireView()).filterIsInstance<TextView>()
            .single { it.text.toString() == screen.getString(ResourceIds.infoDialogPrimaryButton) }.performClick()
        waitForScreens(20)
        // Only the method prefix and the path suffix are matched, so the start of the consent
        // call's path does not matter.
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("POST") && it.endsWith("reports/consent") })
        assertTrue(screen.findViewById<View>(R.id.btnDownload).isEnabled)

        // a PDF viewer is installed: the downloaded report is offered to it
        val viewer = ComponentName("pdf.viewer", "pdf.viewer.ViewerActivity")
        // The viewer and its VIEW filter for application/pdf are registered before the download
        // click, from which the test expects a chooser intent.
        shadowOf(screen.packageManager).addActivityIfNotPresent(viewer)
        shadowOf(screen.packageManager).addIntentFilterForActivity(viewer, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("application/pdf") })
        screen.findViewById<View>(R.id.btnDownload).performClick()
        val chooser = waitForScreens().single()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val view = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/pdf", view.type)
        // The cache file name carries the year, so this reads the report for the preselected 2025.
        val pdf = File(screen.cacheDir, "us_tax_report_2025.pdf")
        assertTrue(pdf.readText().startsWith("%PDF") && "2025" in pdf.readText())
        // The report key is the customer id and the year joined by a hyphen; an id of 42 would
        // give 42-2025.
        val key = "${server.customer("demo@wallet.test").id}-2025"
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET") && it.endsWith("reports/$key") })

        // the year's dropdown opens the item selector with the server's years; 2024 picked and confirmed is the year shown
        views(year).filterIsInstance<android.widget.EditText>().single().performClick()
        val selectorIntent = waitForScreens().single()
        assertEquals(ItemSelectorActivity::class.java.name, selectorIntent.component!!.className)
        val selector = Robolectric.buildActivity(ItemSelectorActivity::class.java, selectorIntent).setup().get()
        // RecyclerView binds its rows only once it is laid out, so it is measured unspecified and
        // laid out at 1080 by 1920 to give it children to search.
        val rows = selector.findViewById<RecyclerView>(R.id.recycler_view).apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        val row2024 = (0 until rows.childCount).map { rows.getChildAt(it) }.single { r -> views(r).any { it is TextView && it.text.toString() == "2024" } }
        // The clickable view may be a descendant of the row rather than the row itself, so the
        // first view with click listeners in pre-order is clicked.
        views(row2024).first { it.hasOnClickListeners() }.performClick()
        selector.findViewById<View>(R.id.recycler_screen_button).performClick()
        // The two activities are built separately, so the selector's result code and intent are
        // handed to the reports screen by hand, matched to the request intent.
        shadowOf(screen).receiveResult(selectorIntent, shadowOf(selector).resultCode, shadowOf(selector).resultIntent)
        waitForScreens(10)
        assertTrue(views(year).filterIsInstance<TextView>().any { it.text.toString() == "2024" })
    }
}
