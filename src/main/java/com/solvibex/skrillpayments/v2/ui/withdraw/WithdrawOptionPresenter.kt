/*
 * Runs the withdrawal-details screen: entering an option builds a form validator for the amount,
 * plus the crypto address for crypto options, and pushes balance, currency and limits to the view.
 * onStart then subscribes to the validator's overall validity to drive the Continue button, so
 * onWithdrawOptionEntered must run first or formValidatorOrThrow throws. submitWithdraw sends the
 * input down either the crypto or the fiat preview chain. Each chain loads the current account,
 * requests a preview on the io scheduler and shows the result on the main thread. The preview
 * screen's result returns through onActivityResult under REQUEST_CODE_TERMS_AND_CONDITIONS.
 */
package com.solvibex.skrillpayments.v2.ui.withdraw

import android.app.Activity
import android.content.Intent
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.analytics.trackEvent
import com.solvibex.skrillpayments.core.data.ApiException
import com.solvibex.skrillpayments.common.data.repository.AccountRepository
import com.solvibex.skrillpayments.common.data.repository.WithdrawRepository
import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.core.network.error.ErrorType
import session.SessionStorage
import com.solvibex.skrillpayments.v2.data.model.Currency
import com.solvibex.skrillpayments.v2.data.model.transactions.ValidateCryptoAddressRequest
import com.solvibex.skrillpayments.v2.data.model.transactions.WithdrawCryptoPreviewRequest
import com.solvibex.skrillpayments.v2.data.model.transactions.WithdrawCryptoPreviewResponse
import com.solvibex.skrillpayments.v2.data.model.transactions.WithdrawFundsParameters
import com.solvibex.skrillpayments.v2.data.model.transactions.WithdrawFundsPreviewResponse
import com.solvibex.skrillpayments.v2.data.model.transactions.WithdrawFundsPurpose
import com.solvibex.skrillpayments.v2.ui.BasePresenter
import com.fenretia.wallet.utils.DecimalFormatter
import com.fenretia.wallet.utils.FormValidator
import com.fenretia.wallet.utils.MessageFormatter
import com.fenretia.wallet.utils.TextUtils2
import com.fenretia.wallet.utils.analytics.AnalyticsEvent
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The tracker goes only to BasePresenter and is read back through getTracker(), which every
 * analytics call here uses.
 */
class WithdrawOptionPresenter(
    tracker: Tracker,
    private val withdrawMapper: WithdrawMapper,
    private val accountRepository: AccountRepository,
    private val withdrawRepository: WithdrawRepository,
    private val sessionStorage: SessionStorage
) : BasePresenter<WithdrawOptionView>(tracker),
    WithdrawOptionContract {

    /**
     * Stays null until setupAmountValidation runs. Each entered option replaces it with a fresh
     * validator, and all reads go through formValidatorOrThrow.
     */
    private var formValidator: FormValidator? = null

    /**
     * Pairs the fiat preview response with the account id used to request it. purposes is null
     * whenever the response does not require a purpose.
     */
    private class FiatPreviewResult(
        val accountId: String,
        val previewResponse: WithdrawFundsPreviewResponse,
        val purposes: List<WithdrawFundsPurpose>?
    )

    override fun onWithdrawOptionEntered(withdrawOption: WithdrawOption) {
        getTracker().trackEvent("crypto_withdraw_enter_details")

        /**
         * This one flag decides both whether the address field is shown and whether it joins the
         * validator.
         */
        val isCrypto = withdrawOption.type == WithdrawOption.OptionType.CRYPTO.value
        setupAmountValidation(withdrawOption.minLimit, withdrawOption.maxLimit, isCrypto)

        if (isCrypto) {
            withView { it.showCryptoAddressField() }
        }

        /**
         * Kotlin == on BigDecimal calls equals, which also compares scale. Only a zero with scale
         * 0 yields the empty string; a balance of 0.00 in USD shows as "0.00 USD".
         */
        val formattedBalance: String =
            if (withdrawOption.balance == BigDecimal.ZERO)
                ""
            else {
                withdrawOption.balance.toString() + " " + withdrawOption.currency
            }

        val currency = Currency().apply {
            id = withdrawOption.currency
        }

        /**
         * The value is used as the fraction-digit count, both for limit formatting and for
         * setFractionDigits on the view.
         */
        val decimalSeparator = MessageFormatter.getFractionDigits(withdrawOption.currency)

        /**
         * Rounding the minimum UP and the maximum DOWN keeps each displayed limit inside the real
         * range. With two digits, 10.005 would show as 10.01 and 99.999 as 99.99.
         */
        val minAmount = DecimalFormatter.format(withdrawOption.minLimit, decimalSeparator , RoundingMode.UP)
        val maxAmount = DecimalFormatter.format(withdrawOption.maxLimit, decimalSeparator, RoundingMode.DOWN)

        withView {
            it.showWithdrawOption(withdrawOption)
            it.showBalance(formattedBalance)
            it.setCurrencies(listOf(currency))
            it.setFractionDigits(decimalSeparator)
            it.showAmountLimits(minAmount, maxAmount)
            it.showOptionDisplayName(withdrawOption.displayName)
        }
    }

    /**
     * The amount field is always registered. The address field is added only when isEvmeBexOption
     * is true, so for other options the overall validity depends on the amount alone.
     */
    private fun setupAmountValidation(minLimit: BigDecimal, maxLimit: BigDecimal, isEvmeBexOption: Boolean) {
        formValidator = FormValidator.Builder(INPUT_TIME_CHANGE, Schedulers.computation())
            .apply {
                addField(R.id.et_amount, object : FormValidator.Validator<String> {
                    override fun isValid(s: String?): Boolean {
                        return isAmountInRange(s, minLimit, maxLimit)
                    }
                }, object : FormValidator.ValidityListener<String> {
                    override fun onValidated(value: String?, isValid: Boolean) {
                        withView {
                            // An empty amount is shown as valid so no error appears before the
                            // user types. The isValid result itself is unchanged and still feeds
                            // observeValidity.
                            it.setAmountValid(
                                TextUtils2.isEmpty(value)
                                        || isValid
                            )
                        }
                    }
                })
                if (isEvmeBexOption) {
                    addField(R.id.et_crypto_address, object : FormValidator.Validator<String> {
                        override fun isValid(s: String?) = validateCryptoAddress(s)
                    }, object : FormValidator.ValidityListener<String> {
                        override fun onValidated(value: String?, isValid: Boolean) {
                            showCryptoAddressState(value, isValid)
                        }
                    })
                }
            }
            .build()
    }

    /**
     * Validity changes map straight onto the Continue button on the main thread. The subscription
     * is registered through addDisposable so the base presenter owns its lifetime.
     */
    private fun subscribeFormValidity() {
        addDisposable(formValidatorOrThrow.observeValidity()
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { isEnabled ->
                withView {
                    it.setContinueEnabled(isEnabled)
                }
            })
    }

    override fun onStart() = subscribeFormValidity()

    override fun submitWithdraw(
        amount: BigDecimal?,
        cryptoCurrency: String?,
        cryptoAddress: String?,
        selectedOption: WithdrawOption?,
        languageCode: String
    ) {
        // Branches are checked in order. A null amount or option is only logged, and no loading or
        // preview follows. After those two branches both values are smart-cast to non-null.
        when {
            amount == null -> getTracker().logException(
                IllegalStateException("Amount is null")
            )
            selectedOption == null -> getTracker().logException(IllegalStateException("WithdrawOption is null"))
            // The crypto route needs both a currency and an address to be non-empty. If either is
            // missing, the request falls through to the fiat preview.
            !cryptoCurrency.isNullOrEmpty() && !cryptoAddress.isNullOrEmpty() -> {
                requestCryptoPreview(amount, cryptoCurrency, cryptoAddress)
            }
            else -> {
                requestFiatPreview(amount, selectedOption, languageCode)
            }
        }
    }

    private fun requestFiatPreview(amount: BigDecimal, selectedOption: WithdrawOption, languageCode: String) {
        withView {
            it.showLoading()
        }

        // getCurrentAccount supplies the id used by the preview parameters, so account loading and
        // the preview happen in one chain. Any failure in it reaches the error lambda.
        val disposable = accountRepository.getCurrentAccount().flatMap {
            buildFiatPreviewSingle(it.id, amount, selectedOption, languageCode)
        }.map {
            createFiatPreview(it, amount, selectedOption)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { previewData ->
                    showFiatPreview(previewData)
                },
                {
                    // Only the fiat chain records this failure event before the shared
                    // handleError.
                    getTracker().trackEvent("withdraw_preview_failure")
                    handleError(it)
                }
            )
        addDisposable(disposable)
    }

    private fun buildFiatPreviewSingle(
        accountId: String,
        amount: BigDecimal,
        selectedOption: WithdrawOption,
        languageCode: String
    ): Single<FiatPreviewResult> {
        val params = buildWithdrawParameters(selectedOption, amount, accountId)
        // A second request for purposes in languageCode is made only when the preview says a
        // purpose is required. Otherwise the result is wrapped directly with null purposes.
        return withdrawRepository.withdrawalPreview(params)
            .flatMap { previewResponse ->
                if (previewResponse.isPurposeRequired) {
                    withdrawRepository.getWithdrawalPurposes(languageCode)
                        .map { purposes ->
                            FiatPreviewResult(accountId, previewResponse, listOf(*purposes))
                        }
                } else {
                    Single.just(FiatPreviewResult(accountId, previewResponse, null))
                }
            }
    }

    private fun createFiatPreview(
        withdrawResponseData: FiatPreviewResult,
        amount: BigDecimal,
        selectedOption: WithdrawOption
    ): WithdrawPreviewData = with(withdrawResponseData.previewResponse) {
        // Fee, document-id, permission and income-source values come from the preview response in
        // the with receiver. Option id, instrument, currency, name, details and processing time
        // come from the selected option.
        WithdrawPreviewData.Builder().apply {
            accountId(withdrawResponseData.accountId)
            amount(amount)
            feeAmount(displayFeeAmount)
            optionId(selectedOption.optionId)
            instrumentId(selectedOption.instrumentId)
            purposes(withdrawResponseData.purposes)
            currency(selectedOption.currency)
            displayName(selectedOption.displayName)
            details(selectedOption.details)
            documentIdRequired(isDocumentIdRequired)
            permissionToWithdraw(isPermissionToWithdraw)
            processingTime(selectedOption.processingTime)
            incomeSourceOptions(incomeSourceOptions)
        }.build()
    }

    private fun buildWithdrawParameters(
        selectedOption: WithdrawOption,
        amount: BigDecimal,
        accountId: String
    ): WithdrawFundsParameters {
        return WithdrawFundsParameters().apply {
            withdrawOption = selectedOption.optionId
            instrumentId = selectedOption.instrumentId
            this.amount = amount
            this.accountId = accountId
        }
    }

    /**
     * The success event is tracked even when permission is denied. Only a permitted preview opens
     * the next screen, under the request code that onActivityResult checks.
     */
    private fun showFiatPreview(previewData: WithdrawPreviewData) {
        getTracker().trackEvent("withdraw_preview_success")
        withView {
            it.hideLoading()
            if (previewData.isPermissionToWithdraw) {
                it.navigateToWithdrawPreview(previewData, REQUEST_CODE_TERMS_AND_CONDITIONS)
            } else {
                it.showWithdrawNotAllowed()
            }
        }
    }

    private fun requestCryptoPreview(amount: BigDecimal, cryptoCurrency: String, cryptoAddress: String) {
        withView {
            it.showLoading()
        }

        // The account id is parsed with toLong inside the flatMap. A non-numeric id therefore
        // surfaces as an error in the Single and reaches handleError instead of crashing the
        // caller.
        val disposable = accountRepository.getCurrentAccount().flatMap<WithdrawCryptoPreviewResponse> {
            val request = WithdrawCryptoPreviewRequest(
                sessionStorage.getCustomerId().toString(),
                it.id.toLong(),
                cryptoCurrency,
                cryptoAddress,
                amount
            )
            withdrawRepository.cryptoWithdrawalPreview(request)
        }.map {
            // The cryptoAddress typed by the user, not a value from the response, is placed into
            // the preview.
            createCryptoPreview(it, amount, cryptoAddress)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { previewData ->
                    showCryptoPreview(previewData)
                },
                {
                    // Unlike the fiat chain, no failure event is tracked here; handleError still
                    // logs crypto_withdraw_error for ApiException.
                    handleError(it)
                }
            )
        addDisposable(disposable)
    }

    private fun createCryptoPreview(
        withdrawResponseData: WithdrawCryptoPreviewResponse,
        amount: BigDecimal,
        cryptoAddress: String
    ): EvmeBexPreview = with(withdrawResponseData) {
        EvmeBexPreview(
            amount,
            cryptoAddress,
            cryptoCurrency,
            cryptoAmount,
            customerToCryptoRate,
            feeCurrency,
            feeAmount,
            feePercent,
            permissionToWithdraw
        )
    }

    /**
     * Loading is hidden before the permission check, so it is cleared on both outcomes.
     */
    private fun showCryptoPreview(previewData: EvmeBexPreview) {
        withView { it.hideLoading() }
        if (previewData.permissionToWithdraw) {
            withView { it.navigateToEvmeBexPreview(previewData, REQUEST_CODE_TERMS_AND_CONDITIONS) }
        } else {
            withView { it.showWithdrawNotAllowed() }
        }
    }

    override fun onOptionSelected(withdrawOption: WithdrawOption) {
        val description = withdrawMapper.getOptionDescription(withdrawOption.currency, withdrawOption.methodName)
        withView { it.showOptionDescription(description) }
    }

    /**
     * Returns if crypto address entered by user has a valid value or not
     */
    fun validateCryptoAddress(s: String?): Boolean {
        // The length bounds are inclusive: 26 or 42 characters go on to the remote check, while 25
        // or 43 fail without any request. When the remote call succeeds, the detected crypto
        // currency is shown even if the address turns out to be invalid.
        when {
            s.isNullOrEmpty() -> return false
            s.length !in 26..42 -> {
                // Address too short or too long
                return false
            }
            else -> {
                // Blocking call, runs on the form validator's scheduler
                val response = try {
                    withdrawRepository.validateCryptoAddress(ValidateCryptoAddressRequest(s))
                        .blockingGet()
                } catch (e: Exception) {
                    getTracker().logException(e)
                    return false
                }
                withView {
                    it.showCryptoCurrency(response.cryptoCurrency)
                }
                return response.isValid
            }
        }
    }

    /**
     * Mirrors the length bounds in validateCryptoAddress to pick a specific message. A
     * 25-character address gets the too-short error, and a 30-character address rejected remotely
     * gets the generic invalid error. Unlike the amount field, an empty address shows an error.
     */
    fun showCryptoAddressState(cryptoAddress: String?, isValid: Boolean) {
        when {
            isValid -> withView { it.showCryptoAddressValid() }
            cryptoAddress.isNullOrEmpty() -> {
                withView { it.showCryptoAddressEmptyError() }
            }
            cryptoAddress.length < 26 -> {
                withView { it.showCryptoAddressTooShortError() }
            }
            cryptoAddress.length > 42 -> {
                withView { it.showCryptoAddressTooLongError() }
            }
            else -> {
                withView { it.showCryptoAddressInvalidError() }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results carrying any other request code are ignored.
        if (requestCode == REQUEST_CODE_TERMS_AND_CONDITIONS) {
            // OK closes the preview and then confirms. Canceled only closes it. Any other result
            // code shows the not-allowed message without closing the preview.
            when (resultCode) {
                Activity.RESULT_OK -> withView {
                    it.onPreviewClosed()
                    it.onWithdrawConfirmed()
                }
                Activity.RESULT_CANCELED -> withView {
                    it.onPreviewClosed()
                }
                else -> withView {
                    it.showWithdrawNotAllowed()
                }
            }
        }
    }

    /**
     * Feeds typed text into the validator. It throws IllegalStateException if called before an
     * option has been entered.
     */
    override fun setAmountText(amount: String?) {
        formValidatorOrThrow.setFieldValue(R.id.et_amount, amount)
    }

    override fun setCryptoAddressText(cryptoAddress: String?) {
        formValidatorOrThrow.setFieldValue(R.id.et_crypto_address, cryptoAddress)
    }

    /**
     * Every error is passed to trackCryptoError first, including fiat preview failures.
     */
    override fun handleError(throwable: Throwable) {
        trackCryptoError(throwable)

        // These three error types are handled here instead of in super. loading is therefore
        // hidden explicitly on this path.
        if (throwable is ApiException
            && (
                    throwable.errorType == ErrorType.ACCOUNT_DETAILS_UPDATE_NEEDED
                            || throwable.errorType == ErrorType.PERSONAL_DETAILS_UPDATE_NEEDED
                            || throwable.errorType == ErrorType.METHOD_NOT_SUPPORTED
                    )
        ) {
            withView {
                it.hideLoading()
                it.showUpdateDetailsRequired()
            }
        } else {
            super.handleError(throwable)
        }
    }

    /**
     * Non-API errors produce no event. For API errors, the label is the enum constant name of
     * errorType.
     */
    private fun trackCryptoError(throwable: Throwable) {
        if (throwable is ApiException) {
            getTracker().logEvent(
                AnalyticsEvent.Builder().apply {
                    eventName("crypto_withdraw_error")
                    errorLabel(throwable.errorType.name)
                }.build()
            )
        }
    }

    /**
     * An unparseable or empty entry is out of range. Comparisons use compareTo, so scale is
     * ignored and the bounds are inclusive. With min 10 and max 100, "10" and "100.00" pass and
     * "100.01" fails.
     */
    private fun isAmountInRange(entered: String?, minLimit: BigDecimal, maxLimit: BigDecimal): Boolean {
        val value = DecimalFormatter.parse(entered)
        return value != null &&
                value >= minLimit &&
                value <= maxLimit
    }

    /**
     * The message names initForm, but the field is actually set only by setupAmountValidation,
     * which runs from onWithdrawOptionEntered.
     */
    private val formValidatorOrThrow: FormValidator
        get() = formValidator
            ?: throw IllegalStateException("The form validator has not been initialized. Did you call initForm()?")

    companion object {
        private const val INPUT_TIME_CHANGE = 400L
        // The fiat and crypto navigations share this one code, so onActivityResult treats both
        // previews the same way.
        private const val REQUEST_CODE_TERMS_AND_CONDITIONS = 2
    }
}
