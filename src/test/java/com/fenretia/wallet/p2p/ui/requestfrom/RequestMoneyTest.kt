/*
 * Drives the request-by-link flow through real activities under Robolectric against the stub
 * wallet server, then checks the stored request both on the server and in the link shown. Each
 * screen is built from the single intent the previous screen started, as returned by
 * waitForScreens, so every step needs the one before it to have opened exactly one screen. The
 * assertions read the server's request log and its stored money requests. DeviceContacts answers
 * the contacts queries, so the request list ends with a phone contact row.
 */
package com.fenretia.wallet.p2p.ui.requestfrom

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.components.snowflakes.AmountInputView
import com.fenretia.wallet.p2p.ui.common.adapter.BaseContactViewHolder
import com.fenretia.wallet.p2p.ui.request.amount.RequestMoneyAmountActivity
import com.fenretia.wallet.p2p.ui.request.sharelink.RequestMoneyShareLinkActivity
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.ui.transfers.TransferActivity
import host.openDashboard
import host.waitForScreens
import java.math.BigDecimal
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
import com.fenretia.wallet.gui.utils.CurrencyNameMapper
import com.fenretia.wallet.p2p.ui.currency.SendMoneyCurrencyActivity
import walletstub.WalletStubServer

/**
 * From the app's start: Transfer hub -> request money (the phone's contact that is no friend listed) -> by link -> amount
 * -> the request is made and its link shown.
 */
@RunWith(RobolectricTestRunner::class)
class RequestMoneyTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        // The port is read from the system property wallet.stub.port, and 0 is passed when that
        // property is not set.
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun requestMoneyByLinkIsStoredAndShared() {
        val dashboard = openDashboard()
        dashboard.pause().resume() // back on the home screen, the quick actions follow the loaded profile
        waitForScreens(20)
        dashboard.get().findViewById<View>(R.id.second_button).performClick() // Transfer
        // single() fails the test if the Transfer tap started no screen or more than one.
        val transfer = Robolectric.buildActivity(TransferActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        transfer.findViewById<View>(R.id.thirdCard).performClick() // request money
        // The permission and the provider are both in place before RequestFromActivity is built,
        // so the screen finds them whenever it reads the contacts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        Robolectric.setupContentProvider(DeviceContacts::class.java, ContactsContract.AUTHORITY)
        val requestFrom = Robolectric.buildActivity(RequestFromActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(10)
        val list = requestFrom.findViewById<RecyclerView>(R.id.recyclerView)
        // A RecyclerView binds no view holders until it is measured and laid out; a zero measure
        // spec is unspecified mode.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.scrollToPosition(list.adapter!!.itemCount - 1) // the last row, below the link: the phone's contact
        // The scroll only takes effect on the next layout pass, so measure and layout run again
        // before the holder is looked up.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val lastRow = list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)
        // The holder's toString is the failure message, so a failure names what the last row was
        // instead.
        assertTrue(lastRow.toString(), lastRow is BaseContactViewHolder.LocalContactViewHolder)
        list.scrollToPosition(0)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // The cast fails the test when row 0 is not bound and also when it is not a link row.
        val linkRow = list.findViewHolderForAdapterPosition(0) as BaseContactViewHolder.LinkViewHolder
        linkRow.binding.listItemView.performClick() // request by a link

        val opened = waitForScreens().single()
        assertEquals(RequestMoneyAmountActivity::class.java.name, opened.component!!.className)
        val amount = Robolectric.buildActivity(RequestMoneyAmountActivity::class.java, opened).setup().get()
        waitForScreens(20)
        // the amount's currency opens the currency picker with the wallet's currencies; the euro picked again
        amount.findViewById<AmountInputView>(R.id.aivAmount).findViewById<View>(R.id.middle_layout).performClick()
        val currenciesIntent = waitForScreens().single()
        assertEquals(SendMoneyCurrencyActivity::class.java.name, currenciesIntent.component!!.className)
        val currencies = Robolectric.buildActivity(SendMoneyCurrencyActivity::class.java, currenciesIntent).setup().get()
        waitForScreens(20)
        // A 4000-pixel-high frame lets every currency row be bound, so findViewsWithText can reach
        // the euro row.
        val offered = currencies.findViewById<RecyclerView>(R.id.recyclerView).apply { measure(0, 0); layout(0, 0, 1080, 4000) }
        // The euro is searched by the name the app's own mapper returns for that code, not by a
        // fixed string.
        val euroName = CurrencyNameMapper.getCurrencyNameByCode(currencies, "EUR")
        assertTrue(offered.adapter!!.itemCount > 1)
        val euro = ArrayList<View>().also { offered.findViewsWithText(it, euroName, View.FIND_VIEWS_WITH_TEXT) }.first()
        // The matched text view may not react to taps itself; walking up its parents to the first
        // with a click listener taps the whole row, and first() throws if none has one.
        generateSequence(euro) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        waitForScreens(10)
        // Robolectric does not return activity results by itself, so the picker's result code and
        // intent are handed to the amount screen as the answer to the picker's intent.
        shadowOf(amount).receiveResult(currenciesIntent, shadowOf(currencies).resultCode, shadowOf(currencies).resultIntent)
        waitForScreens(10)
        amount.findViewById<AmountInputView>(R.id.aivAmount).amountView.setText("12.50")
        amount.findViewById<View>(R.id.actionButton).performClick()

        val shared = waitForScreens().single()
        assertEquals(RequestMoneyShareLinkActivity::class.java.name, shared.component!!.className)
        // single() also proves that exactly one request was stored for the demo customer.
        val request = server.moneyRequests("demo@wallet.test").single()
        // BigDecimal equality counts scale, so the stored amount must keep both decimals: 12.5
        // would fail here.
        assertEquals(BigDecimal("12.50"), request.amount)
        assertEquals("EUR", request.currency)
        val share = Robolectric.buildActivity(RequestMoneyShareLinkActivity::class.java, shared).setup().get()
        val link = share.findViewById<TextView>(R.id.subtitleText).text.toString()
        assertTrue(link.endsWith(request.key))
        // Each log entry is the method and the path with its query as one string, and `in` needs
        // an exact match, so the currency sent must be EUR.
        assertTrue("GET /p2p/v1/request-money/options?currency=EUR" in server.requests())
    }

    /** The phone's contacts: one, Ana Local, with a mobile number and no email. */
    class DeviceContacts : ContentProvider() {
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        /**
         * Every query answers with the caller's own projection as the columns; a query without a
         * projection throws on the !!.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(*projection!!)).apply {
                when (uri) {
                    // addRow throws unless the row length equals the column count, so a contacts
                    // query must ask for three columns and a phone query for one; any other URI
                    // gets an empty cursor.
                    ContactsContract.Contacts.CONTENT_URI -> addRow(arrayOf("1", "Ana Local", null))
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI -> addRow(arrayOf("+447700900123"))
                }
            }
        /**
         * Writes change nothing: inserts return null, and updates and deletes report zero rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    }
}
