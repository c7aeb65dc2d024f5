package com.fenretia.wallet.deposit.ui.autodepositonboarding

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.fenretia.wallet.activation.ui.login.PasswordLoginActivity
import com.fenretia.wallet.dashboard.ui.deeplink.UriDeepLinkDispatcherActivity
import com.fenretia.wallet.deposit.ui.DepositActivity
import com.fenretia.wallet.deposit.ui.DepositEntryPoint
import com.fenretia.wallet.components.card.PaymentOptionView
import com.fenretia.wallet.deposit.ui.instruments.DepositInstrumentsFragment
import com.fenretia.wallet.deposit.ui.optionsgroup.DepositOptionSelectionFragment
import com.fenretia.wallet.deposit.ui.optionsgroup.DepositOptionsGroupFragment
import com.fenretia.wallet.deposit.ui.preview.DepositPreviewFragment
import com.fenretia.wallet.deposit.ui.torvidex.TorviDexFragment
import com.fenretia.wallet.deposit.ui.torvidex.list.TorviDexListFragment
import com.fenretia.wallet.deposit.ui.torvidex.selectbalance.SelectBalanceFragment
import com.fenretia.wallet.deposit.ui.torvidex.setup.SetupTorviDexFragment
import com.fenretia.wallet.components.snowflakes.AmountInputView
import com.fenretia.wallet.components.card.MethodInstrumentSelectionView
import com.fenretia.wallet.deposit.ui.torvidex.onboarding.TorviDexOnboardingFragment
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.v2.ui.dashboard.DashboardActivity
import com.solvibex.skrillpayments.v2.ui.launcher.prepareHost
import host.logIn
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
import java.math.BigDecimal
import java.time.Year
import walletstub.WalletStubServer

/**
 * From the app's start: the auto-deposit manage link (as a push notification opens it) asks for the login,
 * then the dashboard opens the deposit flow on its auto-deposit entry; the onboarding (with the terms link) leads on
 * to the customer's automatic top-ups as the server keeps them (amount, threshold, payment card); one is stopped after
 * its confirmation, the server ends it, and only the other is left listed; the list's button opens the balance choice
 * for a new top-up with the customer's balances; the one without a top-up opens the set-up, whose threshold the
 * server's limits check; with a card and amounts, its deposit is confirmed and the server keeps the new top-up.
 */
@RunWith(RobolectricTestRunner::class)
class TorviDexTest {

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
    }.filter { it.isNotEmpty() }

    private fun materialButton(v: View): View = when (v) {
        is MaterialButton -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOf { runCatching { materialButton(v.getChildAt(it)) }.getOrNull() }
        else -> throw NoSuchElementException()
    }

    private fun viewWithText(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { viewWithText(v.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun manageLinkListsAutoTopUpsAndStopsOne() {
        server.customer("demo@wallet.test").autoTopUpEligible = true
        val card = server.saveCard("demo@wallet.test", "5105105105105100", 12, Year.now().value + 2)
        server.addAutoTopUp("demo@wallet.test", "EUR", "20.00", "50.00", "Visa •••• 4242")
        val gbp = server.addAutoTopUp("demo@wallet.test", "GBP", "10.00", "30.00", "Visa •••• 4242")
        prepareHost()
        val app = RuntimeEnvironment.getApplication()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://account.wallet.example/wallet/ng/deposit/auto-deposit-manage"))
            .addCategory(Intent.CATEGORY_BROWSABLE).setClassName(app, UriDeepLinkDispatcherActivity::class.java.name)
        Robolectric.buildActivity(UriDeepLinkDispatcherActivity::class.java, link).setup()
        val loginIntent = waitForScreens().single()
        assertEquals(PasswordLoginActivity::class.java.name, loginIntent.component!!.className)
        Robolectric.buildActivity(DashboardActivity::class.java, logIn(loginIntent)).setup()
        val depositIntent = waitForScreens(30).last()
        assertEquals(DepositActivity::class.java.name, depositIntent.component!!.className)
        assertEquals(
            DepositEntryPoint.AUTO_DEPOSIT,
            BundleCompat.getParcelable(depositIntent.extras!!, "EXTRA_ENTRY_POINT", DepositEntryPoint::class.java)
        )

        // the onboarding, with the terms as a link; continue
        val deposit = Robolectric.buildActivity(DepositActivity::class.java, depositIntent).setup().get()
        waitForScreens(20)
        val flow = deposit.supportFragmentManager.fragments.filterIsInstance<TorviDexFragment>().single()
        val onboarding = flow.childFragmentManager.fragments.filterIsInstance<TorviDexOnboardingFragment>().single()
        val terms = deposit.getString(R.string.merchant_legal_terms_conditions)
        assertEquals(deposit.getString(R.string.merchant_agreement_msg_1, terms), texts(onboarding.requireView()).first())
        onboarding.requireView().findViewById<View>(R.id.actionButton).performClick()
        waitForScreens(30)

        // the customer's auto top-ups as the server keeps them
        val list = flow.childFragmentManager.fragments.filterIsInstance<TorviDexListFragment>().single()
        val rows = list.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(2, rows.adapter!!.itemCount)
        val shown = texts(list.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("Euro", "€50.00", "€20.00", "British Pound", "£30.00", "£10.00", "Visa •••• 4242")))

        // stop the pound one: asked first, then ended on the server
        val stop = rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<ViewGroup>(R.id.button)
        materialButton(stop).performClick()
        waitForScreens(10)
        val confirmation = list.childFragmentManager.findFragmentByTag("TorviDexListFragment") as DialogFragment
        (confirmation.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitForScreens(30)
        assertTrue(server.requests().toString(), server.requests().contains("POST /v1/auto-top-ups/cancel/$gbp"))
        assertEquals(listOf("EUR"), server.customer("demo@wallet.test").autoTopUps.map { it["currency"] })
        assertEquals(1, rows.adapter!!.itemCount)
        val left = texts(list.requireView())
        assertTrue(left.toString(), "Euro" in left && "British Pound" !in left)

        // a new top-up: the list's button opens the balance choice, the customer's balances
        val addButton = generateSequence<List<View>>(listOf(list.requireView())) { level ->
            level.filterIsInstance<ViewGroup>().filter { it !is RecyclerView }.flatMap { g -> (0 until g.childCount).map { g.getChildAt(it) } }.ifEmpty { null }
        }.flatten().first { it.id == R.id.button }
        materialButton(addButton).performClick()
        waitForScreens(30)
        val balances = flow.childFragmentManager.fragments.filterIsInstance<SelectBalanceFragment>().single().requireView()
        // the customer's two balances; the euro one, which has a top-up, says so
        assertEquals(2, balances.findViewById<RecyclerView>(R.id.recycler_list).adapter!!.itemCount)
        val offered = texts(balances)
        assertTrue(offered.toString(), "€250.00" in offered && offered.any { deposit.getString(R.string.torvidex_not_selected_disclaimer) in it })

        // the pound balance, which has no top-up now, opens the set-up with the server's threshold limits: a threshold
        // below their minimum is refused
        val poundRow = balances.findViewById<RecyclerView>(R.id.recycler_list).let { rv ->
            rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
            (0 until rv.childCount).map { rv.getChildAt(it) }.single { v -> texts(v).any { "£" in it } }
        }
        generateSequence<List<View>>(listOf(poundRow)) { level ->
            level.filterIsInstance<ViewGroup>().flatMap { g -> (0 until g.childCount).map { g.getChildAt(it) } }.ifEmpty { null }
        }.flatten().first { it is MethodInstrumentSelectionView }.performClick()
        waitForScreens(30)
        val setup = flow.childFragmentManager.fragments.filterIsInstance<SetupTorviDexFragment>().single().requireView()
        assertTrue(server.requests().toString(), server.requests().contains("GET /v1/auto-top-ups/threshold-limits/GBP"))
        setup.findViewById<AmountInputView>(R.id.secondAmountInput).amountView.setText("5")
        waitForScreens(20)
        val refused = deposit.getString(R.string.setup_auto_deposit_amounts_initial_balance_threshold_limit_error, "10.00")
        assertTrue(texts(setup).toString(), refused in texts(setup))

        // the method: the deposit's options for the pound balance, whose card group lists the saved card; picked, the
        // set-up takes its limits: a valid threshold and amount turn "set up" on
        setup.findViewById<View>(R.id.depositInstrumentView).findViewById<View>(R.id.payment_option_card).let { assertTrue(it.isEnabled); it.performClick() }
        waitForScreens(30)
        val selection = flow.childFragmentManager.fragments.filterIsInstance<DepositOptionSelectionFragment>().single()
        val options = selection.childFragmentManager.fragments.filterIsInstance<DepositOptionsGroupFragment>().single().requireView()
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /v3/payment-options-decorated?limitsCurrency=GBP&") })
        viewWithText(options, deposit.getString(R.string.AddCardHeaderText))!!
            .let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.hasOnClickListeners() } }.let { assertTrue(it.isEnabled); it.performClick() }
        waitForScreens(30)
        val instruments = selection.childFragmentManager.fragments.filterIsInstance<DepositInstrumentsFragment>().single().requireView()
        viewWithText(instruments, texts(instruments).single { it.endsWith("*5100") })!!
            .let { generateSequence(it) { v -> v.parent as? View }.first { v -> v is PaymentOptionView } }
            .findViewById<View>(R.id.payment_option_card).let { assertTrue(it.isEnabled); it.performClick() }
        waitForScreens(30)
        val form = flow.childFragmentManager.fragments.filterIsInstance<SetupTorviDexFragment>().single().requireView()
        form.findViewById<AmountInputView>(R.id.secondAmountInput).amountView.setText("20")
        form.findViewById<AmountInputView>(R.id.amountInput).amountView.setText("50")
        waitForScreens(20)
        val setUp = form.findViewById<View>(R.id.button)
        assertTrue(texts(form).toString(), setUp.isEnabled && texts(form).any { it.endsWith("*5100") })

        // set up: the deposit flow of the card, its preview of the 50 pounds, confirmed: the card charged on the server
        setUp.performClick()
        waitForScreens(30)
        val preview = deposit.supportFragmentManager.fragments.filterIsInstance<DepositPreviewFragment>().single().requireView()
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("POST /v4/me/fund-uploads/preview") })
        preview.findViewById<View>(R.id.button).let { assertTrue(it.isEnabled); it.performClick() }
        waitForScreens(30)
        assertEquals(card["id"], server.lastDepositCard("demo@wallet.test"))
        assertEquals(0, BigDecimal("150.00").compareTo(server.balance("demo@wallet.test", "GBP")))
        // the deposit carried the set-up: the server now keeps the pound top-up, 50 from the card below 20
        val added = server.customer("demo@wallet.test").autoTopUps.single { it["currency"] == "GBP" }
        assertEquals(listOf(BigDecimal("20.00"), BigDecimal("50.00")), listOf(added["threshold"], added["depositAmount"]))
        assertEquals(mapOf("id" to card["id"].toString(), "label" to "Mastercard •••• 5100"), added["instrument"])
    }
}
