/*
 * Runs the crypto withdrawal form: it loads withdraw currencies, the currency list, the account
 * and its limits, then builds a two-field form (amount and crypto address) whose validators and
 * change callbacks call back into this presenter. A non-empty address is checked remotely. A valid
 * address then fetches a mining fee, which raises the effective minimum amount and re-sets the
 * amount field so it is checked again. The shared state is formFields, which stays null until
 * limits load so earlier setter calls do nothing, and miningFee, which both the hint and the
 * amount check read. Submitting runs a preview through the interactor and shows either the result
 * or an error, and a confirmed result clears the form.
 */
package com.fenretia.wallet.withdraw.ui.option.crypto

import android.content.res.Resources
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.R
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.shared.currency.repository.model.Currency
import com.fenretia.wallet.withdraw.data.network.model.ValidateCryptoAddressRequest
import com.fenretia.wallet.withdraw.data.network.model.ValidateCryptoAddressResponse
import com.fenretia.wallet.withdraw.data.network.model.WithdrawCryptoCurrency
import com.fenretia.wallet.withdraw.data.network.model.WithdrawCryptoLimitsResponse
import com.fenretia.wallet.withdraw.ui.confirmation.crypto.ConfirmationResult
import com.fenretia.wallet.utils.analytics.AnalyticsEvent
import analytics.trackEvent
import accountrepo.AccountRepository
import common.AmountUtils
import common.FormFields
import common.MoneyFormatter
import cryptomapper.WithdrawCryptoCurrencyMapper
import cryptoshared.CryptoSharedApi
import session.CurrencyRepository
import interactor.CryptoWithdrawPreviewInteractor
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.onEach
import com.solvibex.skrillpayments.core.data.ApiException
import cryptomodel.CryptoAddress
import cryptomodel.CryptoNetwork
import mapper.WithdrawMapper
import app.auth3.ModelProvider as PresenterFacade
import sharedui.R as SharedUiR
import withdrawerror.WithdrawError
import withdrawrepo.RemoteConfig
import withdrawrepo.WithdrawRepository
import withdrawoption.WithdrawOption
import withdrawresult.WithdrawResult
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * View updates go through applyOnView and coroutine work through launchTask or
 * launchBackgroundTask, all inherited from BasePresenter.
 */
class WithdrawCryptoPresenter(
    presenterFacade: PresenterFacade,
    private val withdrawMapper: WithdrawMapper,
    private val withdrawRepo: WithdrawRepository,
    private val currencyRepo: CurrencyRepository,
    private val evmeBexPreviewInteractor: CryptoWithdrawPreviewInteractor,
    private val cryptoSharedApi: CryptoSharedApi,
    private val accountRepository: AccountRepository,
    private val withdrawCryptoCurrencyMapper: WithdrawCryptoCurrencyMapper,
    private val resources: Resources,
    private val remoteConfig: RemoteConfig
) : BasePresenter<WithdrawCryptoView>(presenterFacade), WithdrawCryptoContract {

    /**
     * Stays null until setUpFormFields runs after limits load, and every use goes through a safe
     * call, so setters invoked earlier are dropped.
     */
    private var formFields: FormFields? = null
    /**
     * Starts at zero and is replaced only by a successful fetch in updateMiningFee; both
     * updateAmountHint and isAmountValid add it to the minimum limit.
     */
    private var miningFee: BigDecimal = BigDecimal.ZERO

    /**
     * The min and max limits are captured when the form is built: the validator checks the range
     * and each change refreshes the hint.
     */
    private fun FormFields.Builder.addAmountField(minAmount: BigDecimal, maxAmount: BigDecimal, decimalPlaces: Int): FormFields.Builder =
        apply {
            addField(
                fieldTag = SharedUiR.id.amount_input,
                validator = { isAmountValid(it, minAmount, maxAmount) },
                onValueChanged = { value, isEdited -> onAmountChanged(value, isEdited, minAmount, maxAmount, decimalPlaces) }
            )
        }

    /**
     * The field value is a CryptoAddressData, and the validator is the suspending
     * validateAddressData. The change callback's second argument is passed to onAddressChanged as
     * its isValidAddress flag.
     */
    private fun FormFields.Builder.addCryptoAddressField(minAmount: BigDecimal, maxAmount: BigDecimal): FormFields.Builder =
        apply {
            addField(
                fieldTag = R.id.crypto_address_input,
                validator = { validateAddressData(it, minAmount, maxAmount) },
                onValueChanged = { data, isEdited -> onAddressChanged(data?.address, data?.networkId, isEdited) }
            )
        }

    /**
     * Any id not listed, including null, falls back to the default network label.
     */
    @StringRes
    private fun getNetworkLabelRes(networkId: String?): Int =
        when (networkId) {
            "BTC" -> R.string.s_crypto_network_btc
            "ETH" -> R.string.s_crypto_network_eth
            "SOL" -> R.string.s_crypto_network_sol
            else -> R.string.s_crypto_network_default
        }

    /**
     * Returns null for any other throwable type, and handleTrackingError then sends no event.
     */
    private fun getTrackingName(throwable: Throwable): String? {
        return when (throwable) {
            is WithdrawError -> throwable.trackingName
            is ApiException -> throwable.errorCode.name
            else -> null
        }
    }

    /**
     * Runs after all loads in init succeed; it builds the form from the remote limits and the
     * customer currency's decimal places, then shows the first hint as not edited.
     */
    private fun onLimitsLoaded(
        withdrawCurrencies: List<WithdrawCryptoCurrency>,
        currencies: List<Currency>,
        customerCurrency: Currency,
        remoteLimits: WithdrawCryptoLimitsResponse
    ) {
        val min = remoteLimits.minLimit
        val max = remoteLimits.maxLimit
        val decimalPlaces = customerCurrency.decimalPlaces
        setUpFormFields(min, max, decimalPlaces)
        updateAmountHint(min, max, decimalPlaces, false)

        val excludedCurrencies = remoteConfig.excludedCurrencyIds()
        // Drops every currency whose id appears in the remote-config exclusion list; an empty list
        // keeps them all.
        val whitelistedOnlyCurrencies = currencies.filter { !excludedCurrencies.contains(it.id) }
        val uiWithdrawCurrencies = withdrawCryptoCurrencyMapper.map(withdrawCurrencies, whitelistedOnlyCurrencies)
        applyOnView {
            setDecimalPlaces(customerCurrency.decimalPlaces)
            setCurrency(customerCurrency)
            setCryptoAddresses(uiWithdrawCurrencies)
            hideLoading()
        }
    }

    /**
     * Loading is hidden before branching, so it goes away on both success and failure.
     */
    private fun showWithdrawResult(result: WithdrawResult) {
        applyOnView { hideLoading() }
        if (result.isSuccess) {
            applyOnView { showWithdrawResult(result) }
        } else {
            applyOnView { showError() }
        }
    }

    /**
     * Example: with min 10, fee 0.5 and max 100, the minimum with fee is 10.5, which is not above
     * 100, so the range hint is shown. With a fee of 95 the minimum with fee is 105, which exceeds
     * 100, so only the fee error with 105 is shown.
     */
    private fun updateAmountHint(minAmount: BigDecimal, maxAmount: BigDecimal, decimalPlaces: Int, isEdited: Boolean) {
        // The minimum shown to the user includes the current mining fee
        val minAmountIncludingFee = minAmount.add(miningFee)
        val minValue = AmountUtils.format(minAmountIncludingFee, decimalPlaces, RoundingMode.UP)
        val maxValue = AmountUtils.format(maxAmount, decimalPlaces, RoundingMode.DOWN)
        // The formatted strings are parsed back into BigDecimal and formatted with an empty
        // symbol, so the hint holds bare numbers.
        val minString = MoneyFormatter.format(BigDecimal(minValue), symbol = "", decimals = decimalPlaces)
        val maxString = MoneyFormatter.format(BigDecimal(maxValue), symbol = "", decimals = decimalPlaces)
        val (hintText, hintValues) = when {
            // This compares the limits with the fee included. When the minimum plus fee exceeds
            // maxAmount, the fee error text is shown with only the minimum.
            minAmountIncludingFee <= maxAmount ->
                resources.getString(R.string.s_amount_hint, minString, maxString) to listOf(minString, maxString)
            else ->
                resources.getString(R.string.s_crypto_amount_fee_error, minString) to listOf(minString)
        }
        // The raw min and max, without the fee, are passed to the view in both branches.
        if (isEdited) {
            applyOnView { showAmountHintEdited(hintText, hintValues, minAmount, maxAmount) }
        } else {
            applyOnView { showAmountHint(hintText, hintValues, minAmount, maxAmount) }

        }
    }

    /**
     * Replaces any earlier form; the validity flow enables or disables the view's fields and is
     * collected in the presenter scope.
     */
    private fun setUpFormFields(min: BigDecimal, max: BigDecimal, decimalPlaces: Int) {
        formFields = FormFields.Builder()
            .addAmountField(min, max, decimalPlaces)
            .addCryptoAddressField(min, max)
            .build()
        formFields?.validityFlow()?.onEach { isFormValid ->
            applyOnView { setFieldsEnabled(isFormValid) }
        }?.launchInPresenterScope()
    }

    /**
     * A single network is auto-selected with a null previous network, so onNetworkSelected always
     * applies it. An empty or multi-network list shows the fee and leaves the choice to the user.
     */
    private fun showCryptoNetworksOrSingle(networks: List<CryptoNetwork>) {
        if (networks.size == 1) {
            applyOnView { setMiningFeeVisible(false) }
            onNetworkSelected(networks.first(), null)
        } else {
            applyOnView { setMiningFeeVisible(true) }
        }
    }

    /**
     * Sends an event only when getTrackingName finds a name.
     */
    private fun handleTrackingError(error: Throwable) {
        getTrackingName(error)?.let { name ->
            analyticsTracker.track(AnalyticsEvent.Builder().name("crypto_withdraw_error").label(name).build())
        }
    }

    /**
     * Failures are swallowed because only onSuccess is handled, so on error the previous fee and
     * hint stay in place.
     */
    private suspend fun updateMiningFee(
        enteredAddress: String,
        cryptoCurrencyId: String,
        networkId: String,
        customerCurrency: Currency,
        minLimit: BigDecimal,
        maxLimit: BigDecimal
    ) {
        runCatching {
            val res = withdrawRepo.fetchMiningFee(
                customerCurrency.id,
                cryptoCurrencyId,
                networkId,
                enteredAddress
            )
            res.fee
        }.onSuccess { fee ->
            miningFee = fee
            // The hint is always refreshed with isEdited false here, whatever state the amount
            // field is in.
            updateAmountHint(minLimit, maxLimit, customerCurrency.decimalPlaces, false)
            // Re-set the amount so it is validated against the new minimum
            formFields?.let { it.setValue(SharedUiR.id.amount_input, it.getValue(SharedUiR.id.amount_input) as String?) }
        }
    }

    /**
     * Any exception from validation falls back to a default-constructed response, and its isValid
     * decides the result. The fee fetch runs only for a valid address with a known customer
     * currency, and it finishes before this returns, so the validator waits for it.
     */
    private suspend fun validateAddress(
        address: String,
        cryptoCurrencyId: String,
        networkId: String,
        customerCurrency: Currency?,
        minLimit: BigDecimal,
        maxLimit: BigDecimal
    ): Boolean {
        val addressValidationResult = runCatching {
            withdrawRepo.validateAddress(
                ValidateCryptoAddressRequest(
                    address,
                    cryptoCurrencyId,
                    networkId
                )
            )
        }.getOrDefault(ValidateCryptoAddressResponse())
        if (addressValidationResult.isValid && customerCurrency != null) {
            updateMiningFee(address, cryptoCurrencyId, networkId, customerCurrency, minLimit, maxLimit)
        }
        return addressValidationResult.isValid
    }

    /**
     * Returns false with no network call when the data is null or when the address, currency id or
     * network id is null or empty; only fully filled data reaches validateAddress.
     */
    @VisibleForTesting
    suspend fun validateAddressData(
        addressData: CryptoAddressData?,
        minLimit: BigDecimal,
        maxLimit: BigDecimal
    ): Boolean {
        if (addressData == null) return false
        val enteredAddress = addressData.address
        if (enteredAddress.isNullOrEmpty()) return false
        val cryptoCurrencyId = addressData.currencyId
        if (cryptoCurrencyId.isNullOrEmpty()) return false
        val networkId = addressData.networkId
        if (networkId.isNullOrEmpty()) return false
        return validateAddress(enteredAddress, cryptoCurrencyId, networkId, addressData.customerCurrency, minLimit, maxLimit)
    }

    /**
     * Unparseable text gives false, and the range is inclusive with the fee added to the minimum.
     * Example: with min 10, fee 0.5 and max 100, "10.4" fails while "10.5" and "100" pass.
     */
    private fun isAmountValid(entered: String, minLimit: BigDecimal, maxLimit: BigDecimal): Boolean {
        val enteredAmount = AmountUtils.parseOrNull(entered)
        return enteredAmount?.let { it in minLimit.add(miningFee)..maxLimit } ?: false
    }

    /**
     * Tracking runs for every error. Only the Timeout, NoConnection and Restricted errors, matched
     * by equality, hide loading and reset the form; all others go to the base handler.
     */
    override fun onError(throwable: Throwable) {
        handleTrackingError(throwable)
        if (throwable == WithdrawError.Timeout || throwable == WithdrawError.NoConnection || throwable == WithdrawError.Restricted) {
            applyOnView {
                hideLoading()
                resetForm()
            }
        } else {
            super.onError(throwable)
        }
    }

    /**
     * Has no effect until setUpFormFields has built the form.
     */
    override fun setAmountText(value: String?) {
        formFields?.setValue(SharedUiR.id.amount_input, value)
    }

    /**
     * Wraps the four values into one field value, so setting it runs the address validator and
     * change callback on the combined data.
     */
    override fun onAddressDataSubmitted(
        enteredAddress: String?,
        cryptoCurrencyId: String?,
        networkId: String?,
        customerCurrency: Currency?
    ) {
        val cryptoAddressData =
            CryptoAddressData(enteredAddress, cryptoCurrencyId, customerCurrency, networkId)
        formFields?.setValue(R.id.crypto_address_input, cryptoAddressData)
    }

    /**
     * A null list is ignored and the view keeps its current addresses.
     */
    override fun showCryptoAddresses(cryptoAddresses: List<CryptoAddress>?) {
        cryptoAddresses?.let {
            applyOnView { updateCryptoAddresses(cryptoAddresses) }
        }
    }

    /**
     * Only the first amount write with a non-null currency code is tracked.
     */
    override fun trackAmountEntered(isFirstAmountWrite: Boolean, currencyCode: String?, fiatCurrency: String, amount: String) {
        currencyCode?.let {
            if (isFirstAmountWrite) cryptoSharedApi.trackAmount(it, fiatCurrency, amount)
        }
    }

    /**
     * Ignores null or an address equal to the previous one. Otherwise it resets the network label,
     * clears the amount and address, hides the network and disables submit before the network
     * handling runs.
     */
    override fun onCryptoAddressSelected(selectedCryptoAddress: CryptoAddress?, previousSelectedCryptoAddress: CryptoAddress?) {
        if (selectedCryptoAddress != null && selectedCryptoAddress != previousSelectedCryptoAddress) {
            applyOnView {
                setCryptoAddress(selectedCryptoAddress)
                setNetworkLabel(R.string.s_crypto_network_default)
                clearAmount()
                clearAddress()
                setNetworkVisible(false)
                setSubmitEnabled(false)
            }
            showCryptoNetworksOrSingle(selectedCryptoAddress.networks)
        }
    }

    /**
     * A missing amount or withdraw option is reported to the analytics tracker before returning. A
     * missing currency code or network returns silently. The preview runs only after all four are
     * present.
     */
    override fun onWithdrawClick(
        amount: BigDecimal?,
        currencyCode: String?,
        cryptoAddress: String,
        withdrawOption: WithdrawOption?,
        languageCode: String,
        selectedPaymentMethod: CryptoNetwork?
    ) {
        val safeAmount = amount ?: run {
            analyticsTracker.reportError(IllegalStateException("Amount is null"))
            return
        }

        val safeWithdrawOption = withdrawOption ?: run {
            analyticsTracker.reportError(IllegalStateException("WithdrawOption is null"))
            return
        }

        val safeCurrencyCode = currencyCode ?: return
        val safeNetwork = selectedPaymentMethod ?: return

        applyOnView { showFormError() }

        launchTask {
            val result =
                evmeBexPreviewInteractor.preview(safeAmount, safeCurrencyCode, cryptoAddress, safeNetwork)

            showWithdrawResult(result)
        }
    }

    /**
     * Only Confirmed changes the form: it clears the inputs, shows the done screen and hides the
     * fee and network.
     */
    override fun onConfirmationResult(result: ConfirmationResult) {
        when (result) {
            ConfirmationResult.Confirmed -> {
                applyOnView {
                    clearAmount()
                    clearAddress()
                    showDoneScreen()
                    setMiningFeeVisible(false)
                    setNetworkVisible(false)
                    setSubmitEnabled(false)
                }
            }
            ConfirmationResult.Cancelled -> {
                // no-op
            }
        }
    }

    /**
     * The edited hint is requested only for non-empty text with isEdited false. Example: "" gives
     * false, and "5" with isEdited false gives true.
     */
    @VisibleForTesting
    fun onAmountChanged(enteredAmountStr: String?, isEdited: Boolean, minLimit: BigDecimal, maxLimit: BigDecimal, decimalPlaces: Int) {
        updateAmountHint(minLimit, maxLimit, decimalPlaces, !enteredAmountStr.isNullOrEmpty() && !isEdited)
    }

    /**
     * Branch order matters: a true flag wins even for an empty address, an empty address just
     * clears errors, and any other case shows a network-labelled error in the amount error slot.
     */
    @VisibleForTesting
    fun onAddressChanged(address: String?, networkId: String?, isValidAddress: Boolean) {
        when {
            isValidAddress -> applyOnView {
                clearFormErrors()
                setSubmitEnabled(true)
            }
            address.isNullOrEmpty() -> applyOnView {
                clearFormErrors()
                setSubmitEnabled(false)
            }
            else -> {
                val networkLabelRes = getNetworkLabelRes(networkId)
                applyOnView {
                    setAmountError(networkLabelRes)
                    setSubmitEnabled(false)
                }
            }
        }
    }

    /**
     * Null or an unchanged network returns early. Otherwise the network is applied, the amount is
     * cleared and submit is disabled until the address check passes again.
     */
    override fun onNetworkSelected(
        selectedNetwork: CryptoNetwork?,
        previousSelectedNetwork: CryptoNetwork?
    ) {
        if (selectedNetwork == null || selectedNetwork == previousSelectedNetwork) return
        val networkLabelRes = getNetworkLabelRes(selectedNetwork.id)
        applyOnView {
            setNetworkLabel(networkLabelRes)
            setNetworkVisible(true)
            setSubmitEnabled(false)
            setNetwork(selectedNetwork)
            clearAmount()
        }
    }

    /**
     * The normalized amount goes to the view, not to formFields directly.
     */
    override fun onAmountEntered(amount: String) {
        applyOnView {
            setAmountText(AmountUtils.normalize(amount).toString())
        }
    }

    /**
     * A target address is applied before the form exists, so only view state changes at first.
     * Withdraw currencies and the currency list load concurrently, while the account loads first
     * because the limits need its currency code. Inside coroutineScope a failure in any step
     * cancels the rest, and onLimitsLoaded is skipped.
     */
    override fun init(withdrawOption: WithdrawOption, tradeSessionId: String, targetAddress: CryptoAddress?) {
        analyticsTracker.trackEvent("crypto_withdraw_enter_details")
        launchBackgroundTask {
            cryptoSharedApi.initSession(tradeSessionId, null)
        }
        if (targetAddress != null) {
            onCryptoAddressSelected(targetAddress, null)
        }
        applyOnView {
            showFormError()
        }
        launchTask {
            coroutineScope {
                val withdrawCurrenciesDeferred = async {
                    withdrawRepo.fetchWithdrawCurrencies()
                }
                val currenciesDeferred = async {
                    currencyRepo.getCurrencies(true)
                }
                val account = accountRepository.getAccount()
                val remoteLimits = withdrawRepo.getLimits(account.currencyCode)
                val withdrawCurrencies = withdrawCurrenciesDeferred.await()
                val currencies = currenciesDeferred.await()

                onLimitsLoaded(withdrawCurrencies, currencies, account.currency, remoteLimits)
            }

        }

        // A zero balance of any scale gives an empty title.
        val formattedBalance = if (withdrawOption.amount?.compareTo(BigDecimal.ZERO) == 0) {
            ""
        } else {
            // A null amount makes the comparison null rather than 0, so it lands here and is
            // formatted as zero with the code. For example, 0.00 gives an empty title while null
            // gives a formatted zero.
            MoneyFormatter.format(withdrawOption.amount ?: BigDecimal.ZERO, symbol = withdrawOption.currency.code ?: "")
        }
        // A placeholder currency with only the code set, used for the view's currency list.
        val currency = Currency().apply {
            code = withdrawOption.currency.code ?: ""
        }
        applyOnView {
            setTitle(formattedBalance)
            setCurrencies(listOf(currency))
            setAddressValue(withdrawOption.hint ?: "")
        }
    }

    /**
     * A null list leaves the current networks untouched.
     */
    override fun showCryptoNetworks(cryptoNetworks: List<CryptoNetwork>?) {
        cryptoNetworks?.let {
            applyOnView { setNetworks(it) }
        }
    }

    /**
     * Builds the summary label from the option's currency code, with empty when null, and its
     * network type.
     */
    override fun showWithdrawOption(withdrawOption: WithdrawOption) {
        val label = withdrawMapper.formatAddress(
            currencyCode = withdrawOption.currency.code ?: "",
            networkType = withdrawOption.networkType
        )
        applyOnView {
            showWithdrawSummary(label)
        }
    }

    /**
     * Equality compares all four properties, so two instances built from the same inputs are
     * equal.
     */
    @VisibleForTesting
    class CryptoAddressData(
        val address: String?,
        val currencyId: String?,
        val customerCurrency: Currency?,
        val networkId: String?
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CryptoAddressData) return false
            if (address != other.address) return false
            if (currencyId != other.currencyId) return false
            if (customerCurrency != other.customerCurrency) return false
            if (networkId != other.networkId) return false
            return true
        }

        override fun hashCode(): Int {
            var result = 0
            // For null properties Kotlin's Any?.hashCode() returns 0, so nulls hash without
            // throwing.
            result = 31 * result + (address.hashCode())
            result = 31 * result + (currencyId.hashCode())
            result = 31 * result + (customerCurrency.hashCode())
            result = 31 * result + (networkId.hashCode())
            return result
        }

        override fun toString(): String {
            return "CryptoAddressValidationData(enteredAddress=$address, cryptoCurrencyId=$currencyId, customerCurrency=$customerCurrency, networkId=$networkId)"
        }
    }
}
