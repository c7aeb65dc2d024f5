package com.fenretia.wallet.crypto.ui.withdraw

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import com.fenretia.wallet.components.card.MethodInstrumentSelectionView
import com.fenretia.wallet.gui.components.input.InputView
import com.google.android.material.textfield.TextInputLayout
import com.fenretia.wallet.crypto.ui.dashboard.CryptoDashboardFragment
import com.fenretia.wallet.crypto.ui.dashboard.widget.withdraw.EvmeBexWidgetFragment
import com.fenretia.wallet.crypto.ui.withdraw.address.EvmeBexAddressActivity
import com.fenretia.wallet.crypto.ui.withdraw.amount.CryptoBalanceWithdrawAmountActivity
import com.fenretia.wallet.crypto.ui.withdraw.amount.fiat.EvmeBexAmountActivity as FiatAmountActivity
import com.fenretia.wallet.crypto.ui.withdraw.options.EvmeBexOptionsActivity
import com.fenretia.wallet.crypto.ui.withdraw.preview.CryptoBalanceWithdrawPreviewActivity
import com.fenretia.wallet.crypto.ui.withdraw.preview.fiat.EvmeBexPreviewActivity as FiatPreviewActivity
import crypto.withdraw.preview.EvmeBexPreviewConfiguration
import crypto.withdraw.preview2.CryptoBalanceWithdrawPreviewConfiguration
import com.fenretia.wallet.crypto.ui.withdraw.preview.status.success.EvmeBexSuccessActivity
import activityresult.CurrencyFormatter
import app.fxrate.StringIds
import app.res.ids.IdResources
import com.fenretia.wallet.components.snowflakes.AmountInputView
import com.solvibex.skrillpayments.R
import host.openDashboard
import host.waitForScreens
import java.math.BigDecimal
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.fenretia.wallet.crypto.ui.withdraw.consent.ConsentWarningActivity
import com.fenretia.wallet.gui.components.R as ComponentResources
import com.fenretia.wallet.crypto.ui.withdraw.search.balance.CryptoBalanceSearchActivity
import com.fenretia.wallet.crypto.ui.withdraw.search.provider.WithdrawalProviderSearchActivity
import com.fenretia.wallet.crypto.ui.breakdown.exchangerate.CryptoExchangeRateBreakdownActivity
import com.fenretia.wallet.crypto.ui.breakdown.fees.CryptoFeesBreakdownActivity
import com.fenretia.wallet.crypto.ui.withdraw.search.cryptocurrency.WithdrawCoinNetworkSearchActivity
import com.fenretia.wallet.crypto.ui.withdraw.search.currency.WithdrawCurrencySearchActivity
import org.robolectric.Shadows.shadowOf
import walletstub.WalletStubServer

/**
 * From the app's start: the Crypto tab's withdraw widget leads to the crypto withdrawal (EvmeBex): the crypto
 * balance option, the amount, the address, the preview, the status.
 */
@RunWith(RobolectricTestRunner::class)
class EvmeBexTest {

    private lateinit var server: WalletStubServer

    @Before
    fun setUp() {
        server = WalletStubServer.withDemoCustomers().start(Integer.getInteger("wallet.stub.port", 0))
    }

    @After
    fun tearDown() = server.stop()

    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        v is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    private fun waitUntil(tenths: Int = 50, done: () -> Boolean): Boolean {
        repeat(tenths) {
            if (done()) return true
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        return done()
    }

    private fun option(v: View): MethodInstrumentSelectionView? = v as? MethodInstrumentSelectionView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { option(g.getChildAt(it)) } }

    private fun <T : Activity> open(type: Class<T>): T {
        val intent = waitForScreens(30).single()
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun screen(a: Activity) = texts(a.window.decorView)

    private fun layout(v: View): TextInputLayout? = v as? TextInputLayout
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { layout(g.getChildAt(it)) } }

    /** The address form's provider field opens the provider search with the server's custodians; Northwind Exchange picked. */
    private fun pickCustodian(address: Activity) {
        val provider = address.findViewById<InputView>(R.id.emailInput).etInputText
        assertTrue(waitUntil(30) { provider.hasOnClickListeners() }) // once the custodians have come
        provider.performClick()
        val intent = waitForScreens(30).single()
        assertEquals(WithdrawalProviderSearchActivity::class.java.name, intent.component!!.className)
        val providers = Robolectric.buildActivity(WithdrawalProviderSearchActivity::class.java, intent).setup().get()
        waitForScreens(10)
        val northwind = ArrayList<View>().also { providers.window.decorView.findViewsWithText(it, "Northwind Exchange", View.FIND_VIEWS_WITH_TEXT) }.first()
        generateSequence(northwind) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        shadowOf(address).receiveResult(intent, shadowOf(providers).resultCode, shadowOf(providers).resultIntent)
        waitForScreens(10)
    }

    @Test
    fun cryptoBoughtWithTheOldCalculatorAndSentToAnAddress() {
        // fee transparency off (the stand-in's default): the fiat balance card opens the old calculator; withdrawal V2 on
        server.cryptoWithdrawalV2 = true
        val dashboard = openDashboard().get()
        dashboard.findViewById<View>(R.id.navigation_crypto).performClick()
        waitForScreens(30)
        val tab = dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        val widget = tab.childFragmentManager.fragments.filterIsInstance<EvmeBexWidgetFragment>().single().requireView()
        option(widget.findViewById(R.id.card))!!.performClick()
        val options = open(EvmeBexOptionsActivity::class.java)
        option(options.findViewById(R.id.secondCard))!!.performClick()
        val calculator = open(EvmeBexActivity::class.java)
        // the EUR balance, BTC, the live rate and the network's mining fee from the server
        val balance = calculator.getString(StringIds.balanceHelper, "250")
        val rate = calculator.findViewById<TextView>(R.id.liveRate)
        assertTrue(screen(calculator).toString(), waitUntil(30) { balance in screen(calculator) && "BTC" in screen(calculator) && rate.text.isNotEmpty() })
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /crypto/v2/withdrawal/mining-fee") })
        val spend = calculator.findViewById<AmountInputView>(R.id.aivSpendAmount)
        val next = calculator.findViewById<View>(R.id.acknowledgeButton).findViewById<View>(IdResources.checkboxButton)
        // 5 EUR, under the 10 EUR minimum: Continue stays off
        spend.amountView.setText("5")
        assertTrue(screen(calculator).toString(), waitUntil { calculator.getString(StringIds.minAmountMessage, "10") in screen(calculator) })
        assertFalse(next.isEnabled)
        // 100 EUR less the 6.13 EUR mining fee at 61,250: 0.00153257 BTC arrives, the fee shown
        spend.amountView.setText("100")
        assertTrue(screen(calculator).toString(), waitUntil { "0.00153257" in screen(calculator) && next.isEnabled })
        assertTrue(screen(calculator).toString(), screen(calculator).any { "6.13" in it })
        next.performClick()
        val address = open(EvmeBexAddressActivity::class.java)
        address.findViewById<InputView>(R.id.nameInput).setText(ADDRESS)
        pickCustodian(address)
        val submit = address.findViewById<View>(R.id.submitButton)
        assertTrue(server.requests().toString(), waitUntil(30) { submit.isEnabled })
        submit.performClick()
        // the preview: the server's V1 preview of the 100 EUR, the coin arriving at the address
        val preview = open(FiatPreviewActivity::class.java)
        assertTrue(screen(preview).toString(), waitUntil(30) { screen(preview).any { "0.00153265" in it } })
        assertTrue(server.requests().toString(), "POST /crypto/v1/withdrawal/preview" in server.requests())
        // its header (the total), network fee and transaction fee, checked below against the withdrawal
        val figures = listOf(R.id.titleHeader, R.id.networkFeeItem, R.id.transactionFeeDetailsItem).map { texts(preview.findViewById(it)) }
        fun box(v: View): CompoundButton? = v as? CompoundButton
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { box(g.getChildAt(it)) } }
        preview.findViewById<View>(R.id.checkbox)?.let { box(it)?.performClick() }
        val confirm = preview.findViewById<View>(R.id.acknowledgeButton).findViewById<View>(IdResources.checkboxButton)
        assertTrue(waitUntil(30) { confirm.isEnabled })
        confirm.performClick()
        // sent through the V5 withdrawal: 100 EUR less, the withdrawal pending
        open(EvmeBexSuccessActivity::class.java)
        assertTrue(server.requests().toString(), "POST /crypto/v5/withdrawal" in server.requests())
        assertEquals(0, BigDecimal("150").compareTo(server.balance("demo@wallet.test", "EUR")))
        val withdrawal = server.transactions("demo@wallet.test").single { it.type == "CRYPTO_WITHDRAWAL" }
        assertEquals(listOf("100", ADDRESS, "PENDING"), listOf(withdrawal.amount.stripTrailingZeros().toPlainString(), withdrawal.comment, withdrawal.status))
        // the preview said what the withdrawal took: the total, its network fee (in EUR), no transaction fee on top of the 100
        val taken = listOf(withdrawal.amount, withdrawal.fee, withdrawal.amount - BigDecimal("100"))
            .map { CurrencyFormatter.formatCurrency(it, withdrawal.currency, 2) }
        taken.zip(figures).forEach { (figure, shown) -> assertTrue("$figure: $figures", figure in shown) }
    }

    /**
     * A coin whose ledger takes a destination tag (XRP): the address form shows the tag field with the server's rules; a
     * tag with letters is refused on the form, not sent for checking; digits are checked by the server and go on to the
     * preview with the tag.
     */
    @Test
    fun cryptoWithdrawnWithADestinationTag() {
        server.cryptoCoins += WalletStubServer.CryptoCoin("XRP", "XRP", "0.55", "0.54", "0.01")
        server.cryptoWithdrawNetworks["XRP"] = arrayOf("XRP", "XRP Ledger", "r[1-9A-HJ-NP-Za-km-z]{24,34}")
        server.setBalance("demo@wallet.test", "XRP", BigDecimal("100"))
        val dashboard = openDashboard().get()
        dashboard.findViewById<View>(R.id.navigation_crypto).performClick()
        waitForScreens(30)
        val tab = dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        val widget = tab.childFragmentManager.fragments.filterIsInstance<EvmeBexWidgetFragment>().single().requireView()
        option(widget.findViewById(R.id.card))!!.performClick()
        option(open(EvmeBexOptionsActivity::class.java).findViewById(R.id.firstCard))!!.performClick()
        val amount = open(CryptoBalanceWithdrawAmountActivity::class.java)
        assertTrue(screen(amount).toString(), waitUntil { "XRP" in screen(amount) })
        amount.findViewById<AmountInputView>(R.id.amountInput).amountView.setText("20")
        assertTrue(server.requests().toString(), waitUntil(30) { "POST /crypto/v1/balance-withdraw/calculate-amounts" in server.requests() })
        amount.findViewById<View>(R.id.acknowledgeButton).findViewById<View>(IdResources.checkboxButton).performClick()
        val address = open(EvmeBexAddressActivity::class.java)
        val tag = address.findViewById<InputView>(R.id.phoneInput)
        assertTrue(server.requests().toString(), waitUntil(30) { tag.visibility == View.VISIBLE })
        address.findViewById<InputView>(R.id.nameInput).setText(XRP_ADDRESS)
        pickCustodian(address)
        val submit = address.findViewById<View>(R.id.submitButton)
        // letters: the form's invalid-tag error, nothing sent for checking, Submit off
        tag.setText("12ab")
        assertTrue(waitUntil(30) { layout(tag)?.error?.toString() == address.getString(StringIds.destinationTagInvalid) })
        assertFalse(submit.isEnabled)
        assertFalse(server.requests().toString(), "POST /crypto/v1/withdrawal/tag/validate" in server.requests())
        // digits: taken by the server's tag check, Submit on, and the preview is given the tag
        tag.setText("12345")
        assertTrue(server.requests().toString(), waitUntil(30) { "POST /crypto/v1/withdrawal/tag/validate" in server.requests() && submit.isEnabled })
        submit.performClick()
        val intent = waitForScreens(30).single()
        assertEquals(CryptoBalanceWithdrawPreviewActivity::class.java.name, intent.component!!.className)
        val sent = intent.extras!!.keySet().map { intent.extras!!.get(it) }.filterIsInstance<CryptoBalanceWithdrawPreviewConfiguration>().single()
        assertEquals(listOf(XRP_ADDRESS, "12345"), listOf(sent.address, sent.destinationTag))
    }

    private companion object {
        const val XRP_ADDRESS = "rDemoWa77etXrpTestAddre55Examp7e"
        const val ADDRESS = "bc1qxy2kgdygjrsqtzq2n0yrf2493p83kkfjhx0wlh"
        const val WRONG_ADDRESS = "ltc1qg82a9m3dy0prmsh7ay4rk3vwz3xt9y6pxd6qn5"
    }

    @Test
    fun cryptoWithdrawnToAnExternalAddress() {
        server.setBalance("demo@wallet.test", "BTC", BigDecimal("0.05000000"))
        server.setBalance("demo@wallet.test", "ETH", BigDecimal("0.50000000"))
        val dashboard = openDashboard().get()
        dashboard.findViewById<View>(R.id.navigation_crypto).performClick()
        waitForScreens(30)
        val tab = dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        assertTrue(tab.toString(), tab is CryptoDashboardFragment && tab.view != null)
        // the withdraw widget: its card with the withdraw-to-crypto-wallet option
        val widget = tab.childFragmentManager.fragments.filterIsInstance<EvmeBexWidgetFragment>().single().requireView()
        val card = widget.findViewById<ViewGroup>(R.id.card)
        assertEquals(View.VISIBLE, card.visibility)
        assertTrue(texts(card).toString(), texts(card).contains(tab.getString(StringIds.withdrawWidgetDescription)))
        // tapping it checks the regulatory actions, then offers the ways to withdraw
        option(card)!!.performClick()
        val options = open(EvmeBexOptionsActivity::class.java)
        assertTrue(server.requests().toString(), "GET /crypto/v3/regulatory/required-actions" in server.requests())
        // the crypto balance: the server finds enough to withdraw; the amount screen shows the BTC held
        option(options.findViewById(R.id.firstCard))!!.performClick()
        val amount = open(CryptoBalanceWithdrawAmountActivity::class.java)
        assertTrue(server.requests().toString(), "GET /crypto/v1/balance-withdraw/limits/min/account-availability" in server.requests())
        assertTrue(screen(amount).toString(), waitUntil { screen(amount).contains("BTC") && screen(amount).any { "0.05" in it } })
        val amountInput = amount.findViewById<AmountInputView>(R.id.amountInput)
        // the coin's picker lists the coins held; Bitcoin kept
        amountInput.findViewById<View>(R.id.middle_layout).performClick()
        val balancesIntent = waitForScreens(30).single()
        assertEquals(CryptoBalanceSearchActivity::class.java.name, balancesIntent.component!!.className)
        val balances = Robolectric.buildActivity(CryptoBalanceSearchActivity::class.java, balancesIntent).setup().get()
        waitForScreens(10)
        assertTrue(screen(balances).toString(), listOf("Bitcoin", "Ethereum").all { coin -> screen(balances).any { coin in it } })
        val bitcoin = ArrayList<View>().also { balances.window.decorView.findViewsWithText(it, "Bitcoin", View.FIND_VIEWS_WITH_TEXT) }.first()
        generateSequence(bitcoin) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        shadowOf(amount).receiveResult(balancesIntent, shadowOf(balances).resultCode, shadowOf(balances).resultIntent)
        waitForScreens(10)
        // more than the 0.05 BTC held: the amount form's own error, nothing calculated
        amountInput.amountView.setText("0.06")
        val overError = amount.getString(evmebex.R.string.withdraw_amount_form_validation_max_amount_error, "0.05")
        assertTrue(screen(amount).toString(), waitUntil(30) { overError in screen(amount) })
        assertFalse(server.requests().any { it.startsWith("POST /crypto/v1/balance-withdraw") })
        // 0.01 BTC: the fee and what arrives calculated by the server, then on to the address
        amountInput.amountView.setText("0.01")
        assertTrue(server.requests().toString(), waitUntil(30) { "POST /crypto/v1/balance-withdraw/calculate-amounts" in server.requests() })
        assertFalse(screen(amount).toString(), overError in screen(amount))
        amount.findViewById<View>(R.id.acknowledgeButton).findViewById<View>(IdResources.checkboxButton).performClick()
        val address = open(EvmeBexAddressActivity::class.java)
        assertTrue(server.requests().toString(), waitUntil { "GET /crypto/v1/withdrawal/travel-rule/custodians" in server.requests() })
        val nameInput = address.findViewById<InputView>(R.id.nameInput)
        val submit = address.findViewById<View>(R.id.submitButton)
        fun addressError() = layout(nameInput)?.error?.toString()
        // a Litecoin address: the server's validate-address refuses it for Bitcoin, the form shows its error, Submit stays off
        nameInput.setText(WRONG_ADDRESS)
        val wrong = address.getString(StringIds.addressNetworkFormat, "Bitcoin")
        assertTrue(server.requests().toString(), waitUntil(30) {
            "POST /crypto/v3/withdrawal/validate-address" in server.requests() && addressError() == wrong })
        assertFalse(submit.isEnabled)
        // the Bitcoin address: taken by the server, the error gone; the wallet is at one of the server's custodians, picked on
        // the provider search: Submit on, and the travel rule's limit checked for that custodian (none) before the preview
        nameInput.setText(ADDRESS)
        pickCustodian(address)
        assertTrue(server.requests().toString(), waitUntil(30) { submit.isEnabled })
        assertEquals(2, server.requests().count { it == "POST /crypto/v3/withdrawal/validate-address" })
        assertFalse(wrong == addressError())
        submit.performClick()
        assertTrue(server.requests().toString(), waitUntil { server.requests().any {
            it.startsWith("GET /crypto/v1/withdrawal/travel-rule/limit-check?custodianId=cust-northwind&cryptoAmount=0.01&cryptoCurrency=BTC") } })
        // the preview: the address, the network, 0.01 BTC spent (EUR 606.40), the 0.0001 BTC network fee, 0.0099 BTC arriving
        val preview = open(CryptoBalanceWithdrawPreviewActivity::class.java)
        assertTrue(server.requests().toString(), waitUntil(30) { screen(preview).any { "0.0099" in it } })
        val shown = screen(preview).joinToString(" | ")
        listOf(ADDRESS, "Bitcoin", "606.40", "0.0001", "0.0099").forEach { assertTrue(shown, it in shown) }
        assertEquals(0, BigDecimal("0.05").compareTo(server.balance("demo@wallet.test", "BTC")))
        // confirmed (terms ticked): the withdrawal is submitted, the status screen says it is pending
        fun box(v: View): CompoundButton? = v as? CompoundButton
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { box(g.getChildAt(it)) } }
        box(preview.findViewById(R.id.checkboxLabel))!!.performClick()
        preview.findViewById<View>(R.id.acknowledgeButton).findViewById<View>(IdResources.checkboxButton).performClick()
        // a first withdrawal to this address: the server asks for consent to its warning (amount and address shown), nothing
        // taken yet; continued, the withdrawal is finalized
        val consentIntent = waitForScreens(30).single()
        assertEquals(ConsentWarningActivity::class.java.name, consentIntent.component!!.className)
        val consent = Robolectric.buildActivity(ConsentWarningActivity::class.java, consentIntent).setup().get()
        assertTrue(screen(consent).toString(), ADDRESS in screen(consent) && screen(consent).any { "0.01" in it })
        assertEquals(0, BigDecimal("0.05").compareTo(server.balance("demo@wallet.test", "BTC")))
        val accept = ArrayList<View>().also {
            consent.window.decorView.findViewsWithText(it, consent.getString(ComponentResources.string.continue_button), View.FIND_VIEWS_WITH_TEXT)
        }.first()
        generateSequence(accept) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        shadowOf(preview).receiveResult(consentIntent, shadowOf(consent).resultCode, shadowOf(consent).resultIntent)
        val status = open(EvmeBexSuccessActivity::class.java)
        assertTrue(server.requests().toString(), "POST /crypto/v2/withdrawal/finalize" in server.requests())
        assertTrue(screen(status).toString(), status.getString(StringIds.crypto_withdraw_pending_title) in screen(status))
        assertTrue(server.requests().toString(), "POST /crypto/v1/balance-withdraw" in server.requests())
        // on the server: 0.01 BTC less, the withdrawal listed to the address, pending
        assertEquals(0, BigDecimal("0.04").compareTo(server.balance("demo@wallet.test", "BTC")))
        val withdrawal = server.transactions("demo@wallet.test").single { it.type == "CRYPTO_BALANCE_WITHDRAWAL" }
        assertEquals(listOf("BTC", "0.01", ADDRESS, "PENDING"),
            listOf(withdrawal.currency, withdrawal.amount.stripTrailingZeros().toPlainString(), withdrawal.comment, withdrawal.status))
    }

    /**
     * The fiat balance path (the stand-in's fee-transparency flag on): the options' fiat balance card opens the amount
     * in the EUR balance with the server's coins, networks and limits; 5 EUR (under the minimum) is refused with nothing
     * previewed, 100 EUR is previewed by the server (BTC arriving, fee); the address form sends the address to
     * validate-address, then the fiat preview shows the server's preview for 100 EUR, the BTC arriving and the address; a
     * withdrawal the server refuses (the balance down to 50 EUR meanwhile) shows the app's error and takes nothing; confirmed,
     * the withdrawal reaches the server (EUR balance down, listed pending) and the status screen says it is pending.
     */
    @Test
    fun cryptoBoughtWithTheFiatBalanceAndSentToAnAddress() {
        server.cryptoWithdrawFeeTransparency = true
        val dashboard = openDashboard().get()
        dashboard.findViewById<View>(R.id.navigation_crypto).performClick()
        waitForScreens(30)
        val tab = dashboard.supportFragmentManager.fragments.single().childFragmentManager.fragments.single()
        val widget = tab.childFragmentManager.fragments.filterIsInstance<EvmeBexWidgetFragment>().single().requireView()
        option(widget.findViewById(R.id.card))!!.performClick()
        val options = open(EvmeBexOptionsActivity::class.java)
        // the fiat balance card: no withdrawal maintenance, fee transparency on -> the amount in a fiat balance
        option(options.findViewById(R.id.secondCard))!!.performClick()
        val amount = open(FiatAmountActivity::class.java)
        assertTrue(server.requests().toString(), "GET /crypto/v1/maintenance/general/closest?cryptoFlow=WITHDRAWAL" in server.requests())
        val network = amount.getString(StringIds.networkHelperFormat, "Bitcoin")
        val balance = amount.getString(StringIds.availableBalanceFormat, "250")
        assertTrue(screen(amount).toString(), waitUntil(30) { network in screen(amount) && balance in screen(amount) })
        assertTrue(screen(amount).toString(), listOf("EUR", "BTC").all { it in screen(amount) })
        assertTrue(server.requests().toString(), server.requests().any { it.startsWith("GET /crypto/v3/withdrawal/currencies") }
                && server.requests().any { it.startsWith("GET /crypto/v1/withdrawal/limits/") })
        val spend = amount.findViewById<AmountInputView>(R.id.aivSpendAmount)
        val next = amount.findViewById<View>(R.id.acknowledgeButton).findViewById<View>(IdResources.checkboxButton)
        // 5 EUR, under the server's 10 EUR minimum: Continue stays off, nothing previewed
        spend.amountView.setText("5")
        val minimum = amount.getString(StringIds.minAmountMessage, "10")
        assertTrue(screen(amount).toString(), waitUntil(30) { minimum in screen(amount) })
        assertFalse(next.isEnabled)
        assertFalse(server.requests().toString(), "POST /crypto/v2/withdrawal/preview" in server.requests())
        // 100 EUR: the server prices it (BTC at 61,250): 0.00163265 BTC less the 0.0001 BTC network fee (EUR 6.13) arrives
        spend.amountView.setText("100")
        assertTrue(screen(amount).toString(), waitUntil(30) { "0.00153265" in screen(amount) && next.isEnabled })
        assertTrue(screen(amount).toString(), screen(amount).any { "6.13" in it })
        assertTrue(server.requests().toString(), "POST /crypto/v2/withdrawal/preview" in server.requests())
        // the rate's info opens the exchange rate breakdown, the fees' info the fees breakdown (the network fee)
        amount.findViewById<View>(R.id.ivExchangeRate).performClick()
        val rate = open(CryptoExchangeRateBreakdownActivity::class.java)
        assertTrue(screen(rate).toString(), waitUntil { screen(rate).any { "61,250" in it } })
        amount.findViewById<View>(R.id.ivTotalFees).performClick()
        val fees = open(CryptoFeesBreakdownActivity::class.java)
        assertTrue(screen(fees).toString(), waitUntil { screen(fees).any { "6.13" in it } })
        // the spent balance's and the received coin's pickers: the customer's balances, the coins with their network
        spend.findViewById<View>(R.id.middle_layout).performClick()
        val balances = open(WithdrawCurrencySearchActivity::class.java)
        assertTrue(screen(balances).toString(), waitUntil { screen(balances).any { "250" in it } })
        amount.findViewById<AmountInputView>(R.id.aivReceiveAmount).findViewById<View>(R.id.middle_layout).performClick()
        val coins = open(WithdrawCoinNetworkSearchActivity::class.java)
        assertTrue(screen(coins).toString(), waitUntil { screen(coins).any { "Bitcoin" in it } })
        next.performClick()
        // the address: checked by the server, then on to the fiat preview with the amounts and the address
        val address = open(EvmeBexAddressActivity::class.java)
        address.findViewById<InputView>(R.id.nameInput).setText(ADDRESS)
        pickCustodian(address)
        val submit = address.findViewById<View>(R.id.submitButton)
        assertTrue(server.requests().toString(), waitUntil(30) {
            "POST /crypto/v3/withdrawal/validate-address" in server.requests() && submit.isEnabled })
        submit.performClick()
        val intent = waitForScreens(30).single()
        assertEquals(FiatPreviewActivity::class.java.name, intent.component!!.className)
        val sent = intent.extras!!.keySet().map { intent.extras!!.get(it) }.filterIsInstance<EvmeBexPreviewConfiguration>().single()
        assertEquals(listOf("100", "EUR", "0.00153265", "BTC", ADDRESS), listOf(sent.fiatAmount.toPlainString(), sent.fiatCurrency,
            sent.cryptoAmount.toPlainString(), sent.coinNetworkModel.cryptoCurrency.id, sent.cryptoAddress))
        // the fiat preview: the server's preview again — BTC arriving, the network fee, the 100 EUR spent, the address
        val preview = Robolectric.buildActivity(FiatPreviewActivity::class.java, intent).setup().get()
        assertTrue(screen(preview).toString(), waitUntil(30) { screen(preview).any { "0.00153265" in it } })
        val shown = screen(preview).joinToString(" | ")
        listOf(ADDRESS, "61,250", "6.13", "100").forEach { assertTrue(shown, it in shown) }
        assertEquals(0, BigDecimal("250").compareTo(server.balance("demo@wallet.test", "EUR")))
        fun box(v: View): CompoundButton? = v as? CompoundButton
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { box(g.getChildAt(it)) } }
        val confirm = preview.findViewById<View>(R.id.acknowledgeButton).findViewById<View>(IdResources.checkboxButton)
        box(preview.findViewById(R.id.checkbox))!!.performClick()
        // meanwhile only 50 EUR left: the server refuses the withdrawal, the app's error shows, nothing taken
        server.setBalance("demo@wallet.test", "EUR", BigDecimal("50"))
        confirm.performClick()
        assertTrue(server.requests().toString(), waitUntil(30) {
            preview.supportFragmentManager.findFragmentByTag("general_error_dialog") != null })
        assertTrue(server.requests().toString(), "POST /crypto/v4/withdrawal" in server.requests())
        assertTrue(server.transactions("demo@wallet.test").none { it.type == "CRYPTO_WITHDRAWAL" })
        assertEquals(0, BigDecimal("50").compareTo(server.balance("demo@wallet.test", "EUR")))
        // 250 EUR again: confirmed, the withdrawal from the fiat balance is sent, the status screen says it is pending
        server.setBalance("demo@wallet.test", "EUR", BigDecimal("250"))
        assertTrue(waitUntil(30) { confirm.isEnabled })
        confirm.performClick()
        val status = open(EvmeBexSuccessActivity::class.java)
        assertTrue(screen(status).toString(), status.getString(StringIds.crypto_withdraw_pending_title) in screen(status))
        // on the server: 100 EUR less, the withdrawal to the address listed pending
        assertEquals(0, BigDecimal("150").compareTo(server.balance("demo@wallet.test", "EUR")))
        val withdrawal = server.transactions("demo@wallet.test").single { it.type == "CRYPTO_WITHDRAWAL" }
        assertEquals(listOf("EUR", "100", ADDRESS, "PENDING"),
            listOf(withdrawal.currency, withdrawal.amount.stripTrailingZeros().toPlainString(), withdrawal.comment, withdrawal.status))
    }
}
