/*
 * Turns a chosen withdrawal option into a checked amount and then a withdrawal preview.
 * onViewCreated reads the option's limits and rounds them for display. When both limits exist, it
 * builds a FlowFormValidator whose validity switches the submit button, and onAmountChanged feeds
 * that validator, the only state kept between calls. onSubmit checks its inputs and starts
 * withdrawFiat, which loads the account, preview, currency and purposes in a coroutine and builds
 * a WithdrawPreviewUiModel for the confirmation screen. Errors are tracked and mapped to specific
 * status screens.
 */
package com.fenretia.wallet.withdraw.ui.option

import app.mvp.MvpPresenter
import app.withdraw.WithdrawOption

import com.fenretia.wallet.withdraw.ui.confirmation.ConfirmationResult

import java.math.BigDecimal
import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import activityresult.ResultProvider
import extensions.formatDecimal
import activityresult.getCurrencyFractionDigits
import activityresult.isNullOrBlank
import activityresult.parseDecimal
import app.auth3.ModelProvider as PresenterFacade
import app.res.ids.IdResources
import app.res.strings.StringResources
import app.wallet.mapping.RestrictedFiatFundMapper
import app.withdraw.WithdrawPreviewDomainModel as WithdrawPreview
import com.fenretia.wallet.analytics.AnalyticsTrackerEvent
import com.fenretia.wallet.analytics.trackEvent
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.networking.model.DataException
import com.fenretia.wallet.utils.FlowFormValidator
import com.fenretia.wallet.withdraw.data.network.error.WithdrawDataException
import com.fenretia.wallet.withdraw.data.network.model.WithdrawFundsParameters
import com.fenretia.wallet.withdraw.data.network.model.WithdrawFundsPurpose
import com.fenretia.wallet.withdraw.domain.repository.WithdrawalRepository
import forms.formatDateTime
import kotlinx.coroutines.flow.onEach
import session.CurrencyRepository
import session.WalletAccountRepository
import java.math.RoundingMode
import java.util.Calendar
import java.util.Locale
import wallet.model.WalletAccount
import withdraw.preview.WithdrawPreviewUiModel
import withdraw.ui.WithdrawIconResolver

/**
 * Calls the activity makes: onViewCreated once with the option from the intent, onAmountChanged
 * per edit, onSubmit from the action button, onMenuOptionSelected from the menu and
 * onConfirmationResult when confirmation returns.
 */
internal interface WithdrawOptionPresenter : MvpPresenter<WithdrawOptionView> {

    fun onViewCreated(withdrawOption: WithdrawOption)
    fun onMenuOptionSelected(withdrawOption: WithdrawOption)
    fun onAmountChanged(amount: String?)
    fun onConfirmationResult(result: ConfirmationResult)
    fun onSubmit(
        amount: BigDecimal?,
        selectedOption: WithdrawOption?,
        languageCode: String?
    )
}

class WithdrawOptionPresenterImpl(
    presenterFacade: PresenterFacade,
    private val meltaRioMapper: RestrictedFiatFundMapper,
    private val currentWalletAccountRepository: WalletAccountRepository,
    private val withdrawRepo: WithdrawalRepository,
    private val dispatchersProvider: ResultProvider,
    private val withdrawOptionIconMapper: WithdrawIconResolver,
    private val currencyRepository: CurrencyRepository,
    private val resources: Resources
) : BasePresenter<WithdrawOptionView>(presenterFacade), WithdrawOptionPresenter {

    /**
     * Null until onViewCreated finds both display limits; without them amount edits are dropped
     * and setSubmitEnabled is never called.
     */
    private var formValidator: FlowFormValidator? = null

    /**
     * Collects the validator's state flow so each validity change enables or disables the submit
     * button.
     */
    private fun setUpFormFields(minLimit: BigDecimal, maxLimit: BigDecimal, formattedMinLimit: String, formattedMaxLimit: String) {
        formValidator = FlowFormValidator.Builder(dispatchersProvider.getResponse())
            .addAmountField(minLimit, maxLimit, formattedMinLimit, formattedMaxLimit)
            .build()
            .also { formValidator ->
                collectFlow(formValidator.validationState.onEach { isValid ->
                    applyOnView { it.setSubmitEnabled(isValid) }
                })
            }
    }

    /**
     * Carries what loadWithdrawPreview fetched into buildPreview; the two decimal counts are for
     * the wallet account currency and the preview's processing currency.
     */
    private class WithdrawData(
        val accountId: String,
        val domainModel: WithdrawPreview,
        val purposes: List<WithdrawFundsPurpose>,
        val customerCurrencyDecimalPlaces: Int,
        val processingCurrencyDecimalPlaces: Int
    )

    /**
     * Nothing is sent when getErrorTrackingName returns null, which it does for every type other
     * than the two data exceptions.
     */
    private fun trackWithdrawError(throwable: Throwable) {
        getErrorTrackingName(throwable)?.let { trackingName ->
           analyticsTracker.track(AnalyticsTrackerEvent.AnalyticsTrackerEventBuilder().name("crypto_withdraw_error").label(trackingName).build())
        }
    }

    /**
     * Validity is checked against the raw limits, while the callback shows the formatted ones.
     */
    private fun FlowFormValidator.Builder.addAmountField(minLimit: BigDecimal, maxLimit: BigDecimal, formattedMinLimit: String, formattedMaxLimit: String) =
        apply {
            addValidatedField<String>(
                IdResources.amountView,
                { input -> isAmountValid(input, minLimit, maxLimit) },
                { amount, isValidAmount ->
                    updateAmountState(amount, isValidAmount, formattedMinLimit, formattedMaxLimit)
                }
            )
        }

    /**
     * With limits 10..100, "50" is valid, "5" and "150" are not, and unparseable text gives false;
     * the positive check also rejects 0 when minLimit is 0 or below.
     */
    private fun isAmountValid(amount: String, minLimit: BigDecimal, maxLimit: BigDecimal) = amount.parseDecimal()?.let {  limit ->
            limit > BigDecimal.ZERO && limit in minLimit..maxLimit
    } ?: false

    /**
     * Clears the amount field before loading. Any exception on the way, including a missing wallet
     * account from checkNotNull, reaches onFailure, is tracked as a preview failure and is routed
     * through handleWithdrawError.
     */
    private fun withdrawFiat(amount: BigDecimal, withdrawOption: WithdrawOption, currentLocale: String) {
        applyOnView { it.clearAmount() }
        launchInScope {
            runCatching {
                val walletAccount = checkNotNull(currentWalletAccountRepository.getWalletAccount())
                loadWithdrawPreview(walletAccount, amount, withdrawOption, currentLocale)
            }
                .map {buildPreview(it, amount, withdrawOption)}
                .onSuccess { preview -> onPreviewReady(preview) }
                .onFailure { error ->
                    analyticsTracker.trackEvent(WITHDRAW_PREVIEW_FAILURE)
                    handleWithdrawError(error)
                }
        }
    }

    /**
     * Arguments are positional, so their order must match the WithdrawPreviewUiModel constructor;
     * the timestamp is taken now in the default locale and missing option strings become empty.
     */
    private fun buildPreview(withdrawData: WithdrawData, amount: BigDecimal, withdrawOption: WithdrawOption) = WithdrawPreviewUiModel(
        withdrawData.accountId,
        withdrawOption.id,
        withdrawOption.paymentTypeId.orEmpty(),
        withdrawOption,
        withdrawOption.type,
        amount,
        withdrawData.domainModel.daysForProcessing,
        Calendar.getInstance().formatDateTime(Locale.getDefault()),
        withdrawData.domainModel.displayFeeAmount,
        withdrawData.purposes,
        withdrawOption.selectedProcessingTimeGroup?.limit?.currency.orEmpty(),
        withdrawOption.label.orEmpty(),
        withdrawData.domainModel.processingCurrency,
        withdrawData.domainModel.hasPermission,
        withdrawOption.isInternationalTransfer,
        withdrawData.domainModel.incomeSourceOptions,
        withdrawData.domainModel.fxFactor,
        withdrawOption.countryId.orEmpty(),
        withdrawData.customerCurrencyDecimalPlaces,
        withdrawData.processingCurrencyDecimalPlaces,
        withdrawData.domainModel.displayFxRate,
        withdrawData.domainModel.consents,
        withdrawData.domainModel.feeDescription,
        withdrawData.domainModel.feeConfiguration,
        withdrawData.domainModel.convertedAmount,
        withdrawData.domainModel.supportedProcessingCurrencies,
        withdrawOption.selectedProcessingTimeGroup?.processingTime
    )

    /**
     * The language here comes from the default locale; the language code given to onSubmit is used
     * only to fetch purposes.
     */
    private fun buildWithdrawParameters(
        withdrawOption: WithdrawOption,
        amount: BigDecimal,
        accountId: String
    ) = WithdrawFundsParameters(
        withdrawOption = withdrawOption.paymentTypeId,
        amount = amount,
        instrumentId = withdrawOption.id,
        accountId = accountId,
        language = Locale.getDefault().language,
        processingTime = withdrawOption.selectedProcessingTimeGroup?.processingTime
    )

    private fun getErrorTrackingName(error: Throwable) = when (error) {
        is WithdrawDataException -> error.trackingName
        is DataException -> error.reason.name
        else -> null
    }

    /**
     * Min rounds UP and max rounds DOWN so the shown range lies inside the real one: with 2
     * digits, 10.001 shows as 10.01 and 99.999 as 99.99.
     */
    private fun formatLimits(minLimit: BigDecimal, maxLimit: BigDecimal, currencyFractionDigits: Int) {
        val formattedMinLimit = minLimit.setScale(currencyFractionDigits, RoundingMode.UP).formatDecimal(currencyFractionDigits)
        val formattedMaxLimit = maxLimit.setScale(currencyFractionDigits, RoundingMode.DOWN).formatDecimal(currencyFractionDigits)
        applyOnView { it.showAmountLimits(formattedMinLimit, formattedMaxLimit) }
        setUpFormFields(minLimit, maxLimit, formattedMinLimit, formattedMaxLimit)
    }

    /**
     * The confirmation screen opens only when the preview grants permission.
     */
    private fun onPreviewReady(previewData: WithdrawPreviewUiModel) {
        analyticsTracker.trackEvent(WITHDRAW_PREVIEW_SUCCESS)
        applyOnView {
            it.hideProgress()
            if (previewData.hasPermission) {
                it.showPreview(previewData)
            } else {
                it.hideProgress()
            }
        }
    }

    /**
     * The repository calls run in sequence: preview, then the processing currency lookup, then
     * purposes only if the preview requires them. An unknown processing currency falls back to 2
     * decimal places.
     */
    private suspend fun loadWithdrawPreview(walletAccount: WalletAccount, amount: BigDecimal, withdrawOption: WithdrawOption, currentLocale: String): WithdrawData {
        val withdrawParameters = buildWithdrawParameters(withdrawOption, amount, walletAccount.id)
        val withdrawPreview = withdrawRepo.getWithdrawPreview(withdrawParameters)
        val currency = currencyRepository.getCurrencyById(withdrawPreview.processingCurrency)
        val purposes = if (withdrawPreview.isPurposeRequired) {
            withdrawRepo.getWithdrawPurposes(currentLocale)
        } else {
            emptyList()
        }
        return WithdrawData(walletAccount.id, withdrawPreview, purposes, walletAccount.currency.decimalPlaces, currency?.decimalPlaces ?: 2)
    }

    /**
     * A missing eligible balance counts as zero, and the processing currency falls back to the
     * country ISO code id and then to an empty string.
     */
    override fun onMenuOptionSelected(withdrawOption: WithdrawOption) {
        val segregatedFundsResponse = withdrawOption.ineligibleBalances
        val eligibleAmount = withdrawOption.eligibleBalance ?: BigDecimal.ZERO
        val processingCurrency = (withdrawOption.processingCurrency ?: withdrawOption.countryIsoCodeId).orEmpty()
        val meltaRio = meltaRioMapper.mapFiatFund(segregatedFundsResponse, eligibleAmount, processingCurrency)
        applyOnView { it.showMeltaRio(meltaRio) }
    }

    override fun onAmountChanged(amount: String?) {
        // This does nothing until onViewCreated has set up the form with both limits.
        formValidator?.setValue(IdResources.amountView, amount)
    }

    /**
     * The first null, checked in the order amount, option, language, is logged as an
     * IllegalStateException and the submit is dropped without any change on the view.
     */
    override fun onSubmit(amount: BigDecimal?, selectedOption: WithdrawOption?, languageCode: String?) {
        if (amount == null) {
            analyticsTracker.logError(IllegalStateException("Amount is null"))
            return
        }

        if (selectedOption == null) {
            analyticsTracker.logError(IllegalStateException("WithdrawOption is null"))
            return
        }

        if (languageCode == null) {
            analyticsTracker.logError(IllegalStateException("Cannot find a locale"))
            return
        }

        withdrawFiat(amount, selectedOption, languageCode)
    }

    /**
     * Fraction digits come from the limit currency and serve both for rounding the limits and for
     * the input filter.
     */
    override fun onViewCreated(withdrawOption: WithdrawOption) {
        analyticsTracker.trackEvent("crypto_withdraw_enter_details")
        val limit = withdrawOption.selectedProcessingTimeGroup?.limit
        val currencyFractionDigits = (limit?.currency.orEmpty()).getCurrencyFractionDigits()
        val minAmount = limit?.displayMinAmount
        val maxAmount = limit?.displayMaxAmount

        if (minAmount != null && maxAmount != null) {
            formatLimits(minAmount, maxAmount, currencyFractionDigits)
        }

        val iconId = withdrawOptionIconMapper.iconResource(withdrawOption)

        val eligibleAmount = withdrawOption.displayEligibleBalance
        var eligibleBalance = ""

        // A balance equal to BigDecimal.ZERO leaves the text empty; any other value is formatted,
        // with null treated as zero.
        if (eligibleAmount != BigDecimal.ZERO) {
          eligibleBalance = (eligibleAmount ?: BigDecimal.ZERO).formatDecimal(null)
        }

        applyOnView {
            // Sent first so the activity holds the option before the user can submit.
            it.setWithdrawOption(withdrawOption)
            it.setIcon(iconId)
            it.showBalance(eligibleBalance)
            it.showCurrency(limit?.currency.orEmpty())
            it.setDecimalPlaces(currencyFractionDigits)
            it.setTitle(withdrawOption.label.orEmpty())
        }
    }

    private fun handleWithdrawError(throwable: Throwable) {
        trackWithdrawError(throwable)

        // Each mapped case hides progress first; the three update or support cases lead to the
        // additional-details screen, and anything unmatched goes to the base handleError.
        when (throwable) {
            WithdrawDataException.AccountDetailsUpdateNeeded,
            WithdrawDataException.PersonDetailsUpdateNeeded,
            WithdrawDataException.MethodNotSupported -> {
                applyOnView {
                    it.hideProgress()
                    it.showAdditionalDetailsRequired()
                }
            }
            WithdrawDataException.NoProcessingBank -> {
                applyOnView {
                    it.hideProgress()
                    it.showFailure(resources.getString(StringResources.noProcessingBankError))
                }
            }
            WithdrawDataException.PayeeBankAccountNoMatch -> {
                applyOnView {
                    it.hideProgress()
                    it.showPayeeDetailsMismatch()
                }
            }
            else -> {
                handleError(throwable)
            }
        }
    }

    // For testing purpose
    @VisibleForTesting
    fun updateAmountState(amount: String?, isValidAmount: Boolean, formattedMinLimit: String, formattedMaxLimit: String) {
        // Only a non-blank invalid amount shows the out-of-range text, so clearing the field
        // removes the error.
        if (!amount.isNullOrBlank() && !isValidAmount) {
            applyOnView { it.showHelperText(formattedMinLimit, formattedMaxLimit) }
        } else {
            applyOnView { it.showAmountLimits(formattedMinLimit, formattedMaxLimit) }
        }
    }

    override fun onConfirmationResult(result: ConfirmationResult) {
        // Every result hides progress; only Success opens the status screen, while Cancelled and
        // Failed leave the user here to try again.
        when (result) {
            is ConfirmationResult.Success -> {
                applyOnView {
                    it.hideProgress()
                    it.showWithdrawSuccess(result.withdrawSuccessModel)
                }
            }

            ConfirmationResult.Cancelled -> {
                applyOnView { it.hideProgress() }
            }

            ConfirmationResult.Failed -> {
                applyOnView { it.hideProgress() }
            }
        }
    }

    /**
     * Preview outcome event names, exposed so tests can check them.
     */
    companion object {
        @VisibleForTesting
        const val WITHDRAW_PREVIEW_FAILURE = "withdraw_preview_failure"

        @VisibleForTesting
        const val WITHDRAW_PREVIEW_SUCCESS = "withdraw_preview_success"
    }
}
