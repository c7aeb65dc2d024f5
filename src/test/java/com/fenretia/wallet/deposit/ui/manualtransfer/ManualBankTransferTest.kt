package com.fenretia.wallet.deposit.ui.manualtransfer

import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.deposit.ui.additionaldetails.AdditionalDetailsFragment
import com.fenretia.wallet.deposit.ui.apm.multibanco.MultibancoPaymentDetailsActivity
import com.fenretia.wallet.deposit.ui.bankoptions.DepositBankOptionsFragment
import com.fenretia.wallet.components.card.PaymentOptionView
import com.fenretia.wallet.deposit.ui.optionsgroup.DepositOptionsGroupFragment
import com.fenretia.wallet.deposit.ui.preview.DepositPreviewFragment
import com.fenretia.wallet.deposit.ui.redirect.UploadFundsRedirectionActivity
import com.fenretia.wallet.deposit.ui.success.DepositSuccessActivity
import org.robolectric.Shadows.shadowOf
import androidx.core.content.IntentCompat
import com.fenretia.wallet.deposit.ui.DepositActivity
import com.fenretia.wallet.deposit.ui.amount.DepositAmountFragment
import com.solvibex.skrillpayments.R
import host.openDashboard
import host.waitForScreens
import java.math.BigDecimal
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

/**
 * From the app's start: the dashboard's Add opens the deposit's amount screen on the customer's last method, a
 * bank transfer of 50 EUR, which goes on to the bank details the server gives for the customer's EUR account, shown
 * with the customer's own reference; a row is copied, and the details are shared. A Multibanco deposit gets its
 * reference to pay; a Dutch customer's bank option list offers iDEAL, paid on the bank's page.
 */
@RunWith(RobolectricTestRunner::class)
class ManualBankTransferTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
    }

    @After
    fun tearDown() = server.stop()

    private fun texts(v: View): List<String> = when (v) {
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    /**
     * A Portuguese customer's last method, Multibanco: the preview's confirm gets the entity and reference to pay the
     * amount; nothing is credited until it is paid at an ATM; then the screen's continue finds it paid and the
     * deposit goes on to its confirmation, the balance up.
     */
    @Test
    fun multibancoReferencePaidAtAnAtm() {
        server.customer("demo@wallet.test").countryId = "PRT"
        server.deposit("demo@wallet.test", "EUR", BigDecimal("50.00"), "MULTIBANCO")
        val before = server.balance("demo@wallet.test", "EUR")
        val dashboard = openDashboard()
        dashboard.pause().resume()
        waitForScreens(20)
        dashboard.get().findViewById<View>(R.id.first_button).performClick()
        val deposit = Robolectric.buildActivity(DepositActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        val amountScreen = deposit.supportFragmentManager.fragments.filterIsInstance<DepositAmountFragment>().single().requireView()
        amountScreen.findViewById<EditText>(R.id.amount_input).setText("80")
        waitForScreens(10)
        amountScreen.findViewById<View>(R.id.button).performClick()
        waitForScreens(30)
        deposit.supportFragmentManager.fragments.filterIsInstance<DepositPreviewFragment>().single().requireView()
            .findViewById<View>(R.id.button).performClick()
        val opened = waitForScreens(30).single()
        assertEquals(MultibancoPaymentDetailsActivity::class.java.name, opened.component!!.className)

        // the reference to pay: entity, reference, amount; nothing credited yet
        val details = Robolectric.buildActivity(MultibancoPaymentDetailsActivity::class.java, opened).setup().get()
        waitForScreens(20)
        val shown = texts(details.window.decorView)
        val reference = shown.single { it.matches(Regex("\\d{9}")) }
        assertTrue(shown.toString(), WalletStubServer.MULTIBANCO_ENTITY in shown && shown.any { "80.00" in it })
        assertEquals(0, before.compareTo(server.balance("demo@wallet.test", "EUR")))

        // paid at an ATM: continue finds it paid, the deposit goes on to its confirmation
        server.payMultibanco(reference)
        details.findViewById<View>(R.id.button).performClick()
        waitForScreens(30)
        assertTrue(details.isFinishing)
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /me/fund-uploads/") })
        assertEquals(0, before.add(BigDecimal("80")).compareTo(server.balance("demo@wallet.test", "EUR")))
        shadowOf(deposit).receiveResult(opened, shadowOf(details).resultCode, shadowOf(details).resultIntent)
        assertEquals(DepositSuccessActivity::class.java.name, waitForScreens(30).single().component!!.className)
    }

    /**
     * A Dutch customer's deposit options: the add-bank-account group (no Plaid option in it) opens the bank option
     * list, the server's options by fee; iDEAL picked goes back to the amount screen on it, whose continue asks for the
     * customer's bank among the server's iDEAL banks; the bank picked, the preview shows the deposit from it, and its
     * deposit is paid on the bank's page.
     */
    @Test
    fun bankOptionListPicksIdeal() {
        server.customer("demo@wallet.test").countryId = "NLD"
        server.deposit("demo@wallet.test", "EUR", BigDecimal("50.00"), "BANKWIRE")
        val dashboard = openDashboard()
        dashboard.pause().resume()
        waitForScreens(20)
        dashboard.get().findViewById<View>(R.id.first_button).performClick()
        val deposit = Robolectric.buildActivity(DepositActivity::class.java, waitForScreens().single()).setup().get()
        waitForScreens(30)
        val amountScreen = deposit.supportFragmentManager.fragments.filterIsInstance<DepositAmountFragment>().single().requireView()
        amountScreen.findViewById<View>(R.id.depositInstrumentView).findViewById<View>(R.id.payment_option_action_button).performClick()
        waitForScreens(30)
        fun fragments() = generateSequence(deposit.supportFragmentManager.fragments) { f -> f.flatMap { it.childFragmentManager.fragments }.ifEmpty { null } }.flatten()
        val options = fragments().filterIsInstance<DepositOptionsGroupFragment>().single().requireView()
        fun allViews(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { allViews(v.getChildAt(it)) } else emptyList()
        allViews(options).filterIsInstance<RecyclerView>().forEach { r -> r.adapter?.let { r.scrollToPosition(it.itemCount - 1) } }
        waitForScreens(10)
        allViews(options).filterIsInstance<TextView>().single { it.text.toString() == deposit.getString(R.string.BankTransferAddBankAccount) }
            .let { generateSequence<View>(it) { v -> v.parent as? View }.first { v -> v.hasOnClickListeners() } }.performClick()
        waitForScreens(30)

        // the bank option list: the server's options, the free one first
        val list = fragments().filterIsInstance<DepositBankOptionsFragment>().single().requireView()
        val shown = texts(list)
        val ideal = deposit.getString(R.string.ideal_option_name)
        assertTrue(shown.toString(), shown.indexOf(ideal) in 0 until shown.indexOf(deposit.getString(R.string.online_banking_option_name)))
        allViews(list).filterIsInstance<TextView>().first { it.text.toString() == ideal }
            .let { generateSequence<View>(it) { v -> v.parent as? View }.first { v -> v is PaymentOptionView } }
            .let { row -> allViews(row).first { it.hasOnClickListeners() } }.performClick()
        waitForScreens(30)
        val back = deposit.supportFragmentManager.fragments.filterIsInstance<DepositAmountFragment>().single().requireView()
        assertTrue(texts(back).toString(), ideal in texts(back))

        // 80 EUR by iDEAL: continue asks for the customer's bank: ING picked, the preview of the deposit from it
        val before = server.balance("demo@wallet.test", "EUR")
        back.findViewById<EditText>(R.id.amount_input).setText("80")
        waitForScreens(10)
        back.findViewById<View>(R.id.button).performClick()
        waitForScreens(30)
        val banks = fragments().filterIsInstance<AdditionalDetailsFragment>().single().requireView()
        assertEquals(listOf("ABN AMRO", "ING", "Rabobank"), allViews(banks).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() })
        allViews(banks).filterIsInstance<TextView>().single { it.text.toString() == "ING" }.performClick()
        waitForScreens(30)
        val preview = fragments().filterIsInstance<DepositPreviewFragment>().single().requireView()
        assertTrue(texts(preview).toString(), texts(preview).any { "80.00" in it })

        // the preview's confirm opens the bank's page; paid there, it sends the web view back to the app, which finds
        // the deposit processed on the server and goes on to its confirmation
        preview.findViewById<View>(R.id.button).performClick()
        val opened = waitForScreens(30).single()
        val page = Robolectric.buildActivity(UploadFundsRedirectionActivity::class.java, opened).setup().get()
        val web = allViews(page.window.decorView).filterIsInstance<WebView>().single()
        val answer = URL(shadowOf(web).lastLoadedUrl).readText()
        assertTrue(answer, "80.00 EUR paid" in answer)
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, Regex("url=([^\"]+)\"").find(answer)!!.groupValues[1]))
        waitForScreens(30)
        assertTrue(page.isFinishing)
        assertEquals(View.VISIBLE, web.visibility) // the status check's progress hidden, the page shown again
        assertEquals(0, before.add(BigDecimal("80")).compareTo(server.balance("demo@wallet.test", "EUR")))
        shadowOf(deposit).receiveResult(opened, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        assertEquals(DepositSuccessActivity::class.java.name, waitForScreens(30).single().component!!.className)
    }

    @Test
    fun bankTransferShowsAndSharesTheCustomersBankDetails() {
        server.deposit("demo@wallet.test", "EUR", BigDecimal("50.00"), "BANKWIRE")
        val dashboard = openDashboard()
        dashboard.pause().resume()
        waitForScreens(20)
        dashboard.get().findViewById<View>(R.id.first_button).performClick()
        val depositScreen = waitForScreens().single()
        assertEquals(DepositActivity::class.java.name, depositScreen.component!!.className)
        val deposit = Robolectric.buildActivity(DepositActivity::class.java, depositScreen).setup().get()
        waitForScreens(30)

        deposit.supportFragmentManager.fragments.filterIsInstance<DepositAmountFragment>().single()
            .requireView().findViewById<View>(R.id.button).performClick()
        val opened = waitForScreens().single()
        assertEquals(ManualBankTransferActivity::class.java.name, opened.component!!.className)
        val transfer = Robolectric.buildActivity(ManualBankTransferActivity::class.java, opened).setup().get()
        waitForScreens(30)

        val page = transfer.supportFragmentManager.fragments.filterIsInstance<ManualBankTransferFragment>().single()
        val shown = texts(page.requireView())
        // the stand-in's collection account for EUR, with the customer's own reference and the amount asked for
        val reference = String.format("WLT%08d", server.customer("demo@wallet.test").id)
        val iban = shown.single { it.matches(Regex("AT\\d{18}")) }
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("POST /me/bank-transfer-details") })
        assertTrue(shown.toString(), reference in shown && iban.endsWith(reference.substring(3)) && "Wallet Stand-in Collections Ltd" in shown)
        assertTrue(shown.toString(), shown.any { "Alex Demo" in it && Regex("EUR\\W50\\.00").containsMatchIn(it) })

        // a row tapped copies its value
        val ibanRow = ArrayList<View>().also { page.requireView().findViewsWithText(it, iban, View.FIND_VIEWS_WITH_TEXT) }.single()
        generateSequence(ibanRow) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val clipboard = transfer.getSystemService(ClipboardManager::class.java)
        assertEquals(iban, clipboard.primaryClip!!.getItemAt(0).text.toString())

        page.requireView().findViewById<View>(R.id.button).performClick()
        val chooser = waitForScreens().single()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val shared = IntentCompat.getParcelableExtra(chooser, Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(shared, reference in shared && "Alex Demo" in shared && "Wallet Stand-in Collections Ltd" in shared)
    }
}
