/*
 * Runs a crypto withdrawal screen where the user picks a wallet account to spend from and a coin
 * and network to receive, types an amount, and submits. User actions are passed to the presenter,
 * which calls back into the EvmeBexUiView methods here to update the views and the single state
 * value. That state is never changed in place: each callback replaces it with a copy, and the
 * listeners read it when they fire. Only the selected account, the coin network and the two limits
 * are written to the saved bundle and restored in onCreate; the other fields must be sent again by
 * the presenter.
 */
package com.fenretia.wallet.crypto.ui.withdraw

import activityresult.DecimalInputFilter
import activityresult.addFilter
import activityresult.bindContentView
import activityresult.parseDecimal
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.os.BundleCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.auth3.NextStep
import app.form.WithdrawBalance
import com.fenretia.wallet.base.ui.search.SearchActivity
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.components.snowflakes.AmountInputView
import com.fenretia.wallet.corecomponents.bottomsheet.BottomSheetLabel
import com.fenretia.wallet.crypto.databinding.ActivityEvmeBexBinding
import com.fenretia.wallet.crypto.ui.exchange.ExchangeChartActivity
import com.fenretia.wallet.crypto.ui.withdraw.address.EvmeBexAddressActivity
import com.fenretia.wallet.crypto.ui.withdraw.search.cryptocurrency.CryptoSearchResult
import com.fenretia.wallet.crypto.ui.withdraw.search.cryptocurrency.WithdrawCoinNetworkSearchActivity
import com.fenretia.wallet.crypto.ui.withdraw.search.currency.WithdrawCurrencySearchActivity
import com.fenretia.wallet.gui.components.R
import app.crypto3.CoinNetworkModel
import app.crypto3.Balance2 as WithdrawAddressConfiguration
import java.math.BigDecimal
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.fxrate.StringIds
import balance.ui2.MeltaRioRenderer
import app.balance3.MeltaRioUiModel
import app.image.setOnTextChangedListener
import wallet.model.WalletAccount
import app.crypto.withdraw.CryptoWithdrawalConfiguration
import app.crypto.withdraw.WithdrawItem

/**
 * The activity is both the screen and the view that its presenter drives, and presenterClass
 * passes the contract type to the base class.
 */
internal class EvmeBexActivity :
    EvmeBexComponentActivity<EvmeBexUiView, EvmeBexContract>(),
    EvmeBexUiView {

    /**
     * Assigned first thing in onCreate, so any view callback that runs before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityEvmeBexBinding
    /**
     * Must be set before showCoinNetwork is called, because reading a lateinit property that has
     * not been set throws.
     */
    lateinit var meltaRioFlow: MeltaRioRenderer

    /**
     * A fresh default value on each start. It holds the chosen account, coin network, limits,
     * rate, mining fee, fees text and account list.
     */
    private var state: CryptoWithdrawalConfiguration = CryptoWithdrawalConfiguration()
    /**
     * Keeps the repeatOnLifecycle loop from showCurrencySelection, so a later selection can cancel
     * it before starting its own.
     */
    private var currencyPairJob: Job? = null

    /**
     * Added to the spend input in setupClickListeners. showWalletAccount then overwrites its
     * maxAfterDecimal with the account currency's decimal places.
     */
    private val spendAmountFilter = DecimalInputFilter(10, 8)
    /**
     * Added to the receive input. showCoinNetworkSelection overwrites its maxAfterDecimal with the
     * selected coin's decimal places.
     */
    private val receiveAmountFilter = DecimalInputFilter(10, 8)

    /**
     * The order of steps matters: the binding must exist before the toolbar, link label and
     * listeners can use it. The presenter is asked for the account only after the state has been
     * restored.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindContentView(ActivityEvmeBexBinding::inflate)
        setupToolbar(R.id.toolbar, true)
        // Saved limits may be missing when the state was saved before the presenter delivered them
        state = state.copy(
            selectedWalletAccount = savedInstanceState?.let {
                // BundleCompat reads the typed parcelable on every API level. On a fresh launch
                // savedInstanceState is null, so this and the three fields below all become null.
                BundleCompat.getParcelable(it, "SELECTED_ACCOUNT_ID", WalletAccount::class.java)
            },
            minLimit = savedInstanceState?.let {
                (if (Build.VERSION.SDK_INT >= 33) {
                    // API 33 added the typed getSerializable overload. Older versions use the
                    // untyped call, where "as?" turns a wrong type into null.
                    it.getSerializable("MIN_LIMIT", BigDecimal::class.java)
                } else {
                    it.getSerializable("MIN_LIMIT") as? BigDecimal
                })
            },
            maxLimit = savedInstanceState?.let {
                (if (Build.VERSION.SDK_INT >= 33) {
                    it.getSerializable("MAX_LIMIT", BigDecimal::class.java)
                } else {
                    it.getSerializable("MAX_LIMIT") as? BigDecimal
                })
            },
            coinNetworkModel = savedInstanceState?.let {
                BundleCompat.getParcelable(it, "CRYPTO_CURRENCY_WITH_NETWORK", CoinNetworkModel::class.java)
            }
        )
        setupLinkLabel()
        setupClickListeners()

        // Passes the restored account, or null on a fresh start, so the presenter decides what to
        // show first.
        presenter.showSelectedWalletAccount(state.selectedWalletAccount)
    }

    /**
     * Because start() uses SINGLE_TOP with CLEAR_TOP, an existing instance receives the new launch
     * here instead of in onCreate. The whole state is reset, including the rate, fee and account
     * list, and the presenter is asked again with no account.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        state = CryptoWithdrawalConfiguration()
        presenter.showSelectedWalletAccount(null)
    }

    /**
     * Only four fields are written here. The exchange rate, mining fee, fees info and account list
     * are lost on recreation until the presenter sends them again.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("SELECTED_ACCOUNT_ID", state.selectedWalletAccount)
        outState.putParcelable("CRYPTO_CURRENCY_WITH_NETWORK", state.coinNetworkModel)
        outState.putSerializable("MIN_LIMIT", state.minLimit)
        outState.putSerializable("MAX_LIMIT", state.maxLimit)
    }

    override fun showCurrencySelection(fiatCurrency: Currency, cryptoCurrency: Currency) {
        currencyPairJob?.cancel()
        currencyPairJob = lifecycleScope.launch {
            // Calls showCurrencyPair again each time the activity is resumed, and cancels the call
            // while it is paused. A later selection cancels this loop and starts its own.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                presenter.showCurrencyPair(fiatCurrency, cryptoCurrency)
            }
        }
    }

    /**
     * The state is updated before the inputs are cleared. If clearing fires the text listeners,
     * they already see the new account. For example, a currency with decimalPlaces 2 sets the
     * spend filter's maxAfterDecimal to 2 before the currency label and hint change.
     */
    override fun showWalletAccount(selectedWalletAccount: WalletAccount, hint: String, @DrawableRes currencyImage: Int) {
        state = state.copy(selectedWalletAccount = selectedWalletAccount)
        spendAmountFilter.maxAfterDecimal = selectedWalletAccount.currency.decimalPlaces
        clearSpendAmount()
        clearInputs()
        binding.aivSpendAmount.apply {
            setCurrencyText(selectedWalletAccount.currency.tickerOrCurrencyId)
            setCurrencyImageResource(currencyImage)
            setHint(hint)
        }
    }

    /**
     * Clears both amounts, not just the receive side, because changing the coin makes any amount
     * already typed invalid. The network icon comes from the model's imageUrl, and the coin and
     * default drawables are the fallbacks.
     */
    override fun showCoinNetworkSelection(
        coinNetworkUiModel: WithdrawItem.CoinNetworkUiModel,
        hint: String,
        coinNetworkModel: CoinNetworkModel
    ) {
        state = state.copy(coinNetworkModel = coinNetworkModel)
        receiveAmountFilter.maxAfterDecimal = coinNetworkUiModel.decimalPlaces
        clearSpendAmount()
        clearInputs()
        binding.aivReceiveAmount.apply {
            setCurrencyText(coinNetworkUiModel.coinDisplayCode)
            setHelperTextLeft(getString(StringIds.networkHelper, coinNetworkUiModel.networkName))
            setImageType(AmountInputView.ImageType.DOUBLE_FLAG)
            setCoinImages(
                fallbackCurrencyIconResId = coinNetworkUiModel.coinDrawableId,
                fallbackNetworkIconResId = R.drawable.ic_currency_default,
                networkImageUrl = coinNetworkModel.network.imageUrl
            )
            setHint(hint)
        }
    }

    /**
     * Clears only the receive amount. The spend side is cleared separately by clearSpendAmount.
     */
    override fun clearInputs() {
        binding.aivReceiveAmount.setAmount(null)
    }

    /**
     * The next step of the flow is always PIN authentication.
     */
    override fun getAuthType(): NextStep = NextStep.PIN

    override fun setSubmitEnabled(isEnabled: Boolean) {
        binding.acknowledgeButton.isEnabled = isEnabled
    }

    /**
     * Shows a normal hint on the right side of the spend input, with applyEnabledColors set to
     * false. showError writes to the same spot with applyEnabledColors set to true.
     */
    override fun showHelperText(helperText: String) {
        binding.aivSpendAmount.apply {
            applyEnabledColors(false)
            setHelperTextRight(helperText)
        }
    }

    /**
     * errorMessage may be null, and it is passed to setHelperTextRight as it is.
     */
    override fun showError(errorMessage: String?) {
        binding.aivSpendAmount.apply {
            applyEnabledColors(true)
            setHelperTextRight(errorMessage)
        }
    }

    override fun showBalance(balance: String) {
        binding.aivSpendAmount.setHelperTextLeft(
            getString(StringIds.balanceHelper, balance)
        )
    }

    /**
     * Turns on the spend dropdown. When it is clicked, onSpendDropdownClicked sends
     * state.walletAccounts, the list stored by showWalletAccounts, not this argument.
     */
    override fun showCurrencies(currencies: List<WalletAccount>) {
        binding.aivSpendAmount.apply {
            setHasDropdown(true)
            setDropDownClickListener(::onSpendDropdownClicked)
        }
    }

    /**
     * The list may be null. The options are tied to the receive input so the search screen opens
     * from that view, and the chosen result comes back through onCoinNetworkSelected.
     */
    override fun showCurrenciesWithNetwork(currenciesWithNetwork: List<WithdrawItem.CoinNetworkUiModel>?) {
        coinNetworkSearchLauncher.launch(
            currenciesWithNetwork,
            SearchActivity.getActivityOptions(this, binding.aivReceiveAmount)
        )
    }

    /**
     * The chosen account comes back through onCurrencySelected, which also sends the previous
     * account to the presenter.
     */
    override fun showAccountsList(walletAccounts: List<WalletAccount>) {
        currencySearchLauncher.launch(walletAccounts, SearchActivity.getActivityOptions(this, binding.aivSpendAmount))
    }

    override fun showLimits(minLimit: BigDecimal, maxLimit: BigDecimal) {
        // Both limits are kept in state so onSaveInstanceState can persist them for the restore in
        // onCreate.
        state = state.copy(minLimit = minLimit)
        state = state.copy(maxLimit = maxLimit)
    }

    override fun showPriceInfo(
        baseCurrency: Currency,
        quoteCurrency: Currency,
        currentPrice: BigDecimal,
        isCryptoBuy: Boolean
    ) {
        // Opens the chart screen with the pair and price. Nothing here waits for a result from it.
        ExchangeChartActivity.start(this, baseCurrency, quoteCurrency, currentPrice, isCryptoBuy)
    }

    /**
     * Removes the receive dropdown and its click handler. showCoinsListWithNetwork turns them back
     * on.
     */
    override fun showMinimumLimit() {
        binding.aivReceiveAmount.apply {
            setHasDropdown(false)
            setDropDownClickListener(null)
        }
    }

    /**
     * Reads the typed spend text at the moment of the call. The account id and decimal places are
     * null when no account is selected.
     */
    override fun showMaximumLimit() {
        presenter.showWithdrawalSummary(
            accountId = state.selectedWalletAccount?.id,
            coinNetworkModel = state.coinNetworkModel,
            fiatAmount = parseDecimal(binding.aivSpendAmount.amountView.text.toString()),
            fiatCurrencyDecimalPlaces = state.selectedWalletAccount?.currency?.decimalPlaces,
            miningFee = state.miningFee
        )
    }

    /**
     * Turns off the spend dropdown. It comes back only when showCurrencies runs again.
     */
    override fun showLoading() {
        binding.aivSpendAmount.apply {
            setHasDropdown(false)
            setDropDownClickListener(null)
        }
    }

    override fun showInfoDialog(title: String, description: String) {
        BottomSheetLabel.newInstance(title, description).show(supportFragmentManager, "BottomSheetLabel")
    }

    /**
     * Stores the text so that onRateInfoClicked can send it later. The info icon is shown only
     * when the presenter asks for it.
     */
    override fun showFeesInfoVisibility(feesInfo: String?, isFeesInfoVisible: Boolean) {
        state = state.copy(feesInfo = feesInfo)
        binding.ivRateInfo.visibility = if (isFeesInfoVisible) View.VISIBLE else View.GONE
    }

    /**
     * Shows the rate container and stores the raw rate, which onMaxClicked and
     * onReceiveAmountChanged read later.
     */
    override fun showExchangeRate(formattedExchangeRate: String, exchangeRate: BigDecimal) {
        with(binding) {
            listContainer.visibility = View.VISIBLE
            liveRate.text = formattedExchangeRate
        }
        state = state.copy(exchangeRate = exchangeRate)
    }

    override fun showCoinsListWithNetwork(currenciesWithNetwork: List<WithdrawItem.CoinNetworkUiModel>) {
        binding.aivReceiveAmount.apply {
            setHasDropdown(true)
            // The list is captured in this lambda, so a click sends the list from this call even
            // if the state changes later.
            setDropDownClickListener { onReceiveDropdownClicked(currenciesWithNetwork, it) }
        }
    }

    override fun showWalletAccounts(walletAccounts: List<WalletAccount>) {
        state = state.copy(walletAccounts = walletAccounts)
    }

    override fun showReceiveAmount(receiveAmount: String) {
        binding.aivReceiveAmount.setAmount(receiveAmount)
    }

    /**
     * Hides the fee summary group. showFeeSummary makes it visible again after filling in both
     * labels.
     */
    override fun clearReceiveAmount() {
        binding.group.visibility = View.GONE
    }

    override fun showFeeSummary(feeAmount: String, totalFiatAmount: String) {
        with(binding) {
            firstDetailsItem.setRightLabel(feeAmount)
            secondDetailsItem.setRightLabel(totalFiatAmount)
            group.visibility = View.VISIBLE
        }
    }

    fun clearSpendAmount() {
        binding.aivSpendAmount.setAmount(null)
    }

    /**
     * Passes the current text of both inputs together with the whole state, so the presenter works
     * from what is on screen.
     */
    override fun showEmptyState() {
        val spendAmount = binding.aivSpendAmount.amountView.text.toString()
        val receiveAmount = binding.aivReceiveAmount.amountView.text.toString()
        presenter.showSpendAndReceiveAmounts(spendAmount, receiveAmount, state)
    }

    override fun showMiningFee(miningFee: BigDecimal) {
        state = state.copy(miningFee = miningFee)
    }

    /**
     * Hides the ineligible-balances label, which showIneligibleBalances makes visible.
     */
    override fun hideLoading() {
        binding.firstLinksLabel.visibility = View.GONE
    }

    /**
     * Registered as a property initializer, so registration happens while the activity is being
     * constructed. Activity result launchers must be registered before the activity reaches
     * STARTED.
     */
    private val currencySearchLauncher =
        registerForActivityResult(WithdrawCurrencySearchActivity.WithdrawCurrencySearchContract()) {
            onCurrencySelected(it)
        }

    private val coinNetworkSearchLauncher =
        registerForActivityResult(WithdrawCoinNetworkSearchActivity.SearchContract()) {
            onCoinNetworkSelected(it)
        }

    /**
     * Only the highlighted substring inside the full label text can be clicked, and a click calls
     * onLinkClicked.
     */
    private fun setupLinkLabel() {
        val ineligibleBalancesHighlight = getString(StringIds.linkHighlight)
        binding.secondLinksLabel.setClickableText(
            getString(StringIds.linkLabelText, ineligibleBalancesHighlight),
            clickableText = ineligibleBalancesHighlight,
            onLinkClickedListener = ::onLinkClicked
        )
    }

    /**
     * Filters are added before the text listeners, so the listeners only get text the filters have
     * allowed.
     */
    private fun setupClickListeners() = with(binding) {
        liveRate.setOnClickListener { onMaxClicked(it) }
        aivSpendAmount.amountView.apply {
            addFilter(spendAmountFilter)
            setOnTextChangedListener(::onSpendAmountChanged)
        }
        aivReceiveAmount.amountView.apply {
            addFilter(receiveAmountFilter)
            setOnTextChangedListener(::onReceiveAmountChanged)
            // The user cannot type in the receive field. Its text is set only through setAmount in
            // showReceiveAmount and clearInputs.
            isEnabled = false
        }
        ivRateInfo.setOnClickListener { onRateInfoClicked(it) }
        acknowledgeButton.setOnButtonClickListener { onSubmitClicked(it) }
    }

    private fun onCoinNetworkSelected(cryptoSearchResult: CryptoSearchResult?) {
        // Sends the account selected at the moment the result comes back, together with the chosen
        // coin network.
        presenter.showCryptoSearchResult(state.selectedWalletAccount, cryptoSearchResult!!)
    }

    /**
     * The new account may be null. The previous account and the current coin network are sent so
     * the presenter can compare them with the new choice.
     */
    private fun onCurrencySelected(selectedWalletAccount: WalletAccount?) {
        presenter.showWalletAccountChange(
            selectedWalletAccount = selectedWalletAccount,
            previousWalletAccount = state.selectedWalletAccount,
            coinNetworkModel = state.coinNetworkModel
        )
    }

    private fun onReceiveDropdownClicked(
        currenciesWithNetwork: List<WithdrawItem.CoinNetworkUiModel>,
        view: View
    ) {
        presenter.showCurrenciesWithNetwork(currenciesWithNetwork)
    }

    private fun onSpendDropdownClicked(view: View) {
        presenter.showWalletAccounts(state.walletAccounts)
    }

    private fun onLinkClicked(it: String) {
        presenter.showEmptyState()
    }

    /**
     * Wired to the liveRate label. Every argument is null until the matching callback has stored
     * its value.
     */
    private fun onMaxClicked(view: View) {
        presenter.showCurrencyRate(
            cryptoCurrency = state.coinNetworkModel?.cryptoCurrency,
            fiatCurrency = state.selectedWalletAccount?.currency,
            exchangeRate = state.exchangeRate
        )
    }

    /**
     * An input with no text is sent as an empty string, never as null.
     */
    private fun onSpendAmountChanged(amount: String?) {
        presenter.showCryptoAmount(amount.orEmpty(), state)
    }

    /**
     * Passes the rate and fee from the state, which stay null until showExchangeRate and
     * showMiningFee have run.
     */
    private fun onReceiveAmountChanged(amount: String?) {
        presenter.showReceiveAmountDetails(
            receiveAmountString = amount.orEmpty(),
            exchangeRate = state.exchangeRate,
            spendCurrency = state.selectedWalletAccount?.currency,
            miningFee = state.miningFee
        )
    }

    private fun onRateInfoClicked(view: View) {
        presenter.showFeesInfo(state.feesInfo)
    }

    /**
     * Sends the state along with the raw text of both inputs, without parsing it.
     */
    private fun onSubmitClicked(view: View) {
        presenter.showAmounts(
            state,
            binding.aivSpendAmount.amountView.text.toString(),
            binding.aivReceiveAmount.amountView.text.toString()
        )
    }

    /**
     * Reached only from the link set in showIneligibleBalances, which captures the balances and
     * the account.
     */
    private fun onIneligibleLinkClicked(
        ineligibleBalances: List<WithdrawBalance>,
        selectedAccount: WalletAccount,
        it: String,
    ) {
        presenter.showIneligibleBalances(ineligibleBalances, selectedAccount)
    }

    /**
     * Makes the label visible and gives its link the balances from this call. hideLoading hides
     * the label again.
     */
    override fun showIneligibleBalances(ineligibleBalances: List<WithdrawBalance>, selectedAccount: WalletAccount) {
        with(binding.firstLinksLabel) {
            visibility = View.VISIBLE
            val balancesHighlight = getString(StringIds.linkHighlight)
            setClickableText(
                text = getString(StringIds.ineligibleBalancesInfo, balancesHighlight),
                clickableText = balancesHighlight,
                onLinkClickedListener = { onIneligibleLinkClicked(ineligibleBalances, selectedAccount, it) }
            )
        }
    }

    override val presenterClass: Class<EvmeBexContract> = EvmeBexContract::class.java

    /**
     * Opens the address screen with the configuration the presenter built.
     */
    override fun showAddressConfiguration(addressConfiguration: WithdrawAddressConfiguration) {
        EvmeBexAddressActivity.start(
            this,
            addressConfiguration
        )
    }

    override fun showCoinNetwork(uiModel: MeltaRioUiModel) {
        // This object draws the coin network UI model onto this activity.
        meltaRioFlow.render(this, uiModel)
    }

    public companion object {
        /**
         * CLEAR_TOP removes any activities above an existing instance, and SINGLE_TOP sends the
         * intent to that instance's onNewIntent, which resets the state.
         */
        fun start(from: Activity) {
            Intent(from, EvmeBexActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .also {
                    from.startActivity(it)
                }
        }
    }
}
