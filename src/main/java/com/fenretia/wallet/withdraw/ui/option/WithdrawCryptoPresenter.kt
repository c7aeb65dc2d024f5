/*
 * Drives the crypto withdrawal form. init starts a trade session and loads several things before
 * building the form: the supported cryptos, the wallet currencies, the account and its limits. It
 * then builds a FormValidator with an amount field and an address field, and its validity toggles
 * the view's submit state. Picking a crypto fetches a mining fee into feeAmount, which raises the
 * lower amount bound used by both the range labels and the amount check. Values pushed through
 * setAmount and onAddressChanged reach the form only after init's coroutine has created
 * formController. withdrawFunds fetches a preview and hands it to the view.
 */
package com.fenretia.wallet.withdraw.ui.option

import accounts.AccountRepository
import com.fenretia.wallet.utils.analytics.AnalyticsEvent
import analytics.trackEvent
import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.business.events.model.TradeOrderType
import com.fenretia.wallet.shared.currency.repository.model.Currency
import com.fenretia.wallet.withdraw.R
import com.fenretia.wallet.withdraw.data.network.model.ValidateCryptoAddressRequest
import com.fenretia.wallet.withdraw.data.network.model.ValidateCryptoAddressResponse
import com.fenretia.wallet.withdraw.data.network.model.WithdrawCryptoCurrency
import com.fenretia.wallet.withdraw.data.network.model.WithdrawCryptoLimitsResponse
import common.DispatchersProvider
import common.FormValidator
import common.formatAmount
import common.formatDecimal
import common.parseAmount
import common.sanitizeAmount
import contract.WithdrawCryptoContract
import contract.WithdrawCryptoView
import cryptoshared.CryptoSharedApi
import session.CurrencyRepository
import com.solvibex.skrillpayments.core.network.error.ErrorType as AddCardErrorCode
import com.solvibex.skrillpayments.core.data.ApiException
import app.auth3.ModelProvider as PresenterFacade
import interactor.CryptoWithdrawPreviewInteractor
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.onEach
import mapper.WithdrawCryptoCurrencyMapper
import mapper.WithdrawMapper
import model.CryptoCurrency
import options.WithdrawOption
import preview.WithdrawResult
import repository.WithdrawRepository
import wallet.model.WalletAccount
/**
 * Its mutable state is formController and feeAmount. Both are assigned inside coroutines and read
 * later by validation lambdas, so checks always use the most recently loaded fee.
 */
class WithdrawCryptoPresenter(
    presenterFacade: PresenterFacade,
    private val withdrawMapper: WithdrawMapper,
    private val withdrawRepo: WithdrawRepository,
    private val currencyRepo: CurrencyRepository,
    private val dispatchersProvider: DispatchersProvider,
    private val evmeBexPreviewInteractor: CryptoWithdrawPreviewInteractor,
    private val cryptoSharedApi: CryptoSharedApi,
    private val accountRepository: AccountRepository,
    private val withdrawCryptoCurrencyMapper: WithdrawCryptoCurrencyMapper,
    private val resources: Resources
) : BasePresenter<WithdrawCryptoView>(presenterFacade), WithdrawCryptoContract {

    /**
     * Stays null until onLimitsLoaded calls setUpFormFields; until then the safe calls in
     * setAmount and onAddressChanged discard their values.
     */
    private var formController: FormValidator? = null

    // Mining fee of the selected crypto currency, added to the minimum amount
    private var feeAmount: BigDecimal = BigDecimal.ZERO

    /**
     * Every ApiException is first sent to analytics. Three specific error codes replace the
     * default handling: the spinner is hidden and an update-required screen is shown instead. Any
     * other throwable goes to the base presenter.
     */
    override fun onError(throwable: Throwable) {
        reportError(throwable)
        if (throwable is ApiException &&
            (throwable.errorCode == AddCardErrorCode.ACCOUNT_DETAILS_UPDATE_NEEDED ||
                throwable.errorCode == AddCardErrorCode.PERSONAL_DETAILS_UPDATE_NEEDED ||
                throwable.errorCode == AddCardErrorCode.METHOD_NOT_SUPPORTED)
        ) {
            applyOnView {
                hideLoading()
                showUpdateRequired()
            }
        } else {
            super.onError(throwable)
        }
    }

    /**
     * A null amount or option is only reported to analytics, with nothing shown to the user. A
     * null crypto does nothing at all. Otherwise loading is shown and the preview is fetched in a
     * coroutine.
     */
    override fun withdrawFunds(
        amount: BigDecimal?,
        crypto: String?,
        cryptoAddress: String,
        withdrawOption: WithdrawOption?,
        languageCode: String
    ) {
        when {
            // The amount is checked first, so when both amount and option are null only the amount
            // error is reported.
            amount == null -> getAnalyticsTracker().reportError(IllegalStateException("Amount is null"))
            withdrawOption == null -> getAnalyticsTracker()
                .reportError(IllegalStateException("WithdrawOption is null"))
            else -> {
                crypto?.let {
                    applyOnView { showLoading() }
                    launchCoroutine {
                        val result = evmeBexPreviewInteractor.getPreview(
                            amount,
                            crypto,
                            cryptoAddress
                        )
                        showWithdrawPreview(result)
                    }
                }
            }
        }
    }

    override fun sendAnalytics(
        isFirstWithdrawal: Boolean,
        tradeSessionId: String?,
        fiatCurrency: String,
        amount: String
    ) {
        // The amount event is sent only for a first withdrawal that has a trade session id.
        if (tradeSessionId != null && isFirstWithdrawal) {
            cryptoSharedApi.sendAmountEvent(tradeSessionId, fiatCurrency, amount)
        }
    }

    private fun showWithdrawPreview(result: WithdrawResult) {
        // Loading is hidden before branching, so the spinner clears on both success and failure.
        applyOnView { hideLoading() }
        if (result.isSuccess) {
            applyOnView { showPreview(result) }
        } else {
            applyOnView { showWithdrawError() }
        }
    }

    override fun onAmountChanged(amount: String) {
        // Only echoes the sanitized text back to the view; the form itself receives amounts solely
        // through setAmount.
        applyOnView { setAmountFormatted(sanitizeAmount(amount).toString()) }
    }

    override fun onCryptoCurrencySelected(
        cryptoCurrency: CryptoCurrency,
        minAmount: BigDecimal?,
        maxAmount: BigDecimal?,
        userSelectedWalletCurrency: Currency?
    ) {
        // The name, icon and list closing update at once. The fee request below runs only when a
        // wallet currency was chosen.
        applyOnView {
            setCryptoName(cryptoCurrency.id)
            showCryptoIcon(cryptoCurrency.symbol)
            closeCryptoList()
        }
        userSelectedWalletCurrency?.let {
            applyOnView { showLoading() }
            launchCoroutine {
                val response = withdrawRepo.getMiningFee(
                    it.currencyId,
                    cryptoCurrency.id
                )
                // Example: with a fee of 0.5 and a minimum of 10, later labels and amount checks
                // use 10.5 as the lower bound.
                feeAmount = response.fee
                // Without both limits the fee is still stored, but the labels keep the old bound
                // until the amount field changes. The entered amount is not re-validated here.
                if (minAmount != null && maxAmount != null) {
                    updateFeeLabels(
                        minFiatAmount = minAmount,
                        maxFiatAmount = maxAmount,
                        decimalPlaces = it.decimalPlaces,
                        amountInputIsInvalid = false
                    )
                }
                applyOnView { hideLoading() }
            }
        }
    }

    override fun onAddressChanged(address: String?, cryptoCurrency: String?) {
        // Bundles the address with its currency, so the address validator can check that the
        // address is accepted for that particular currency.
        val addressData = CryptoAddressValidationData(address, cryptoCurrency)
        formController?.setValue(R.id.add_funds_field__enter_crypto_address, addressData)
    }

    /**
     * Limits and decimal places are captured when the form is built. Only feeAmount is read fresh
     * on every validation.
     */
    private fun FormValidator.Builder.addAmountField(
        minFiatAmount: BigDecimal,
        maxFiatAmount: BigDecimal,
        decimalPlaces: Int
    ): FormValidator.Builder {
        addField(
            R.id.add_funds_field__enter_amount,
            { amount: String -> isAmountWithinLimits(amount, minFiatAmount, maxFiatAmount) },
            { amount, isValid ->
                onAmountFieldChanged(
                    fiatAmount = amount,
                    amountInputIsValid = isValid,
                    minLimit = minFiatAmount,
                    maxLimit = maxFiatAmount,
                    decimalPlaces = decimalPlaces
                )
            }
        )
        return this
    }

    /**
     * The validator suspends on a network call; the change callback only updates the error
     * display.
     */
    private fun FormValidator.Builder.addCryptoAddressField(): FormValidator.Builder {
        addField(
            R.id.add_funds_field__enter_crypto_address,
            { addressData: CryptoAddressValidationData ->
                validateCryptoAddress(
                    addressData
                )
            },
            { addressData, isValid -> updateAddressState(addressData?.enteredAddress, isValid) }
        )
        return this
    }

    /**
     * A blank address counts as invalid for the form but shows no error, so an untouched field is
     * not flagged.
     */
    @VisibleForTesting
    fun updateAddressState(cryptoAddress: String?, isValid: Boolean) {
        if (isValid) {
            applyOnView { clearAddressError() }
        } else {
            if (cryptoAddress.isNullOrEmpty()) {
                applyOnView { clearAddressError() }
            } else {
                applyOnView { showAddressInvalid() }
            }
        }
    }

    @VisibleForTesting
    fun onAmountFieldChanged(
        fiatAmount: String?,
        amountInputIsValid: Boolean,
        minLimit: BigDecimal,
        maxLimit: BigDecimal,
        decimalPlaces: Int
    ) {
        // Example: an empty amount with isValid false gives isInvalid false, so the range appears
        // neutral rather than as an error.
        val isInvalid = !fiatAmount.isNullOrEmpty() && !amountInputIsValid
        updateFeeLabels(minLimit, maxLimit, decimalPlaces, isInvalid)
    }

    override fun showSelectedOption(withdrawOption: WithdrawOption) {
        // A null currency code is mapped as an empty string.
        val addressNumber = withdrawMapper.mapAddress(
            withdrawOption.currency.code.orEmpty(),
            withdrawOption.address
        )
        applyOnView { setAddress(addressNumber) }
    }

    /**
     * The title, wallet currency and description below are set synchronously, without waiting for
     * the loading coroutine.
     */
    override fun init(withdrawOption: WithdrawOption, tradeSessionId: String) {
        getAnalyticsTracker().trackEvent("crypto_withdraw_enter_details")
        cryptoSharedApi.startTradeSession(
            tradeSessionId,
            null,
            TradeOrderType.WITHDRAWAL,
            TradeOrderType.WITHDRAWAL.name
        )
        applyOnView { showLoading() }
        launchCoroutine {
            // coroutineScope ties the two async calls to this block, so a failure in any step
            // cancels the others before onLimitsLoaded runs.
            coroutineScope {
                // Cryptos and currencies load in parallel, while the account and limits load in
                // sequence because limits need the account's walletId.
                val withdrawCryptoCurrenciesAsync = async { withdrawRepo.getCryptoCurrencies() }
                val currenciesAsync = async { currencyRepo.getCurrencies(true) }
                val account = accountRepository.getAccount()
                val limit = withdrawRepo.getCryptoLimits(account.walletId)
                onLimitsLoaded(
                    supportedCurrencies = withdrawCryptoCurrenciesAsync.await(),
                    walletCurrencies = currenciesAsync.await(),
                    account = account,
                    limit = limit
                )
            }
        }
        // A null balance makes compareTo return null, which is not 0, so it shows a formatted
        // zero. An actual zero balance shows an empty title.
        val amount = if (withdrawOption.displayBalance?.compareTo(BigDecimal.ZERO) != 0) {
            formatAmount(
                withdrawOption.displayBalance ?: BigDecimal.ZERO,
                withdrawOption.currency.code.orEmpty()
            )
        } else {
            ""
        }
        // A bare Currency with only its id set to the option's currency code; it becomes the
        // view's single wallet choice.
        val walletAccount = Currency().apply {
            id = withdrawOption.currency.code.orEmpty()
        }
        applyOnView {
            setTitle(amount)
            setWalletCurrencies(listOf(walletAccount))
            setDescription(withdrawOption.description.orEmpty())
        }
    }

    override fun setAmount(amount: String?) {
        formController?.setValue(R.id.add_funds_field__enter_amount, amount)
    }

    private fun onLimitsLoaded(
        supportedCurrencies: List<WithdrawCryptoCurrency>,
        walletCurrencies: List<Currency>,
        account: WalletAccount,
        limit: WithdrawCryptoLimitsResponse
    ) {
        // The form is built before the first labels are drawn. The labels start in the non-error
        // state because nothing has been entered yet.
        setUpFormFields(
            minFiatAmount = limit.minAmount,
            maxFiatAmount = limit.maxAmount,
            decimalPlaces = account.currency.decimalPlaces
        )
        updateFeeLabels(
            minFiatAmount = limit.minAmount,
            maxFiatAmount = limit.maxAmount,
            decimalPlaces = account.currency.decimalPlaces,
            amountInputIsInvalid = false
        )

        // Combines the supported cryptos with the wallet currencies into the list the user picks
        // from.
        val cryptoList = withdrawCryptoCurrencyMapper.map(supportedCurrencies, walletCurrencies)
        applyOnView {
            setDecimalPlaces(account.currency.decimalPlaces)
            showWalletAccount(account.currency)
            showCryptoOptions(cryptoList)
            hideLoading()
        }
    }

    /**
     * The lower bound, minimum plus fee, is formatted with RoundingMode.UP and the upper bound
     * with RoundingMode.DOWN, so the shown range never extends past the real limits. Each label is
     * parsed back with BigDecimal, so formatDecimal must return a plain numeric string or this
     * throws.
     */
    private fun updateFeeLabels(
        minFiatAmount: BigDecimal,
        maxFiatAmount: BigDecimal,
        decimalPlaces: Int,
        amountInputIsInvalid: Boolean
    ) {
        val roundedMin = minFiatAmount.add(feeAmount)
        val roundedMax = maxFiatAmount
        val lowLabel = formatDecimal(
            roundedMin,
            decimalPlaces,
            RoundingMode.UP
        )
        val highLabel = formatDecimal(
            roundedMax,
            decimalPlaces,
            RoundingMode.DOWN
        )
        val formattedLowAmount = formatAmount(
            BigDecimal(lowLabel),
            "",
            decimalPlaces
        )
        val formattedHighAmount = formatAmount(
            BigDecimal(highLabel),
            "",
            decimalPlaces
        )
        val errorMessage: String
        val formattedAmounts: List<String>
        // The comparison uses the minimum without the fee. When the minimum exceeds the maximum,
        // only a minimum message with a single amount is produced.
        if (minFiatAmount <= maxFiatAmount) {
            errorMessage = resources.getString(
                R.string.amount_field_errors__valid_range,
                formattedLowAmount,
                formattedHighAmount
            )
            formattedAmounts = listOf(formattedLowAmount, formattedHighAmount)
        } else {
            errorMessage = resources.getString(
                R.string.amount_field_errors__minimum_amount,
                formattedLowAmount
            )
            formattedAmounts = listOf(formattedLowAmount)
        }
        // The error and neutral displays get the same message, amounts and raw limits and differ
        // only in styling.
        if (amountInputIsInvalid) {
            applyOnView {
                showAmountRangeError(
                    errorMessage,
                    formattedAmounts,
                    minFiatAmount,
                    maxFiatAmount
                )
            }
        } else {
            applyOnView {
                showAmountRange(
                    errorMessage,
                    formattedAmounts,
                    minFiatAmount,
                    maxFiatAmount
                )
            }
        }
    }

    private fun setUpFormFields(
        minFiatAmount: BigDecimal,
        maxFiatAmount: BigDecimal,
        decimalPlaces: Int
    ) {
        // Each call builds a new validator, replaces formController and starts another collection
        // of its validity flow, which enables or disables the form.
        val form = FormValidator.Builder(dispatchersProvider.dispatcher())
            .addAmountField(
                minFiatAmount = minFiatAmount,
                maxFiatAmount = maxFiatAmount,
                decimalPlaces = decimalPlaces
            )
            .addCryptoAddressField()
            .build()
        formController = form
        collectFlow(form.observeValidity().onEach { isValid -> applyOnView { setFormEnabled(isValid) } })
    }

    private fun reportError(error: Throwable) {
        (error as? ApiException)?.let {
            getAnalyticsTracker().track(
                AnalyticsEvent.Builder()
                    .setEventName("crypto_withdraw_error")
                    .setParameter(it.errorCode.name)
                    .build()
            )
        }
    }

    private fun showCryptoIcon(cryptoCurrency: String) {
        // Matches on the exact symbol; any symbol other than BTC or ETH gets the generic icon.
        val coinIcon = when (cryptoCurrency) {
            "BTC" -> R.string.withdraw_crypto_btc
            "ETH" -> R.string.withdraw_crypto_eth
            else -> R.string.withdraw_crypto_other
        }
        applyOnView { showCoinIcon(coinIcon) }
    }

    private fun isAmountWithinLimits(
        fiatAmount: String,
        minFiatAmount: BigDecimal,
        maxFiatAmount: BigDecimal
    ): Boolean {
        // Unparseable text fails. The range is inclusive and compares by value. Example: a minimum
        // of 10, a fee of 0.5 and a maximum of 100 accept 10.50 and 100 but reject 10.49. If the
        // minimum plus fee exceeds the maximum, every amount fails.
        return parseAmount(fiatAmount)?.let { amount ->
            (minFiatAmount.add(feeAmount)..maxFiatAmount).contains(amount)
        } ?: false
    }

    @VisibleForTesting
    suspend fun validateCryptoAddress(addressData: CryptoAddressValidationData?): Boolean {
        // Missing data, address or currency fails immediately without a network call.
        if (addressData == null) return false
        val address = addressData.enteredAddress
        if (address.isNullOrEmpty()) return false
        val cryptoCurrency = addressData.cryptoCurrency
        if (cryptoCurrency.isNullOrEmpty()) return false
        // The request carries only the address, and the currency is checked locally against the
        // response. Any exception from the call is replaced by a default
        // ValidateCryptoAddressResponse.
        val validationResult = runCatching {
            withdrawRepo.validateAddress(
                ValidateCryptoAddressRequest(
                    address
                )
            )
        }
            .getOrDefault(ValidateCryptoAddressResponse())
        val isAccepted = validationResult.isValid
        val acceptedCurrencies = validationResult.supportedCurrencies
        // The address passes only if the server marks it valid and lists the exact currency
        // string, case-sensitive.
        return isAccepted && acceptedCurrencies.contains(cryptoCurrency)
    }

    /**
     * A data class compares by value, so two instances with the same address and currency are
     * equal.
     */
    @VisibleForTesting
    data class CryptoAddressValidationData(
        val enteredAddress: String?,
        val cryptoCurrency: String?
    )
}
