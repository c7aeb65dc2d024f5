/*
 * Drives the money-transfer summary screen. It loads the stored recipient and the transfer
 * summary, pushes them to SummaryView through runOnView, and writes derived values back into the
 * shared MoneyTransferData for later steps to read: fee, timestamp, total, debit amounts,
 * discounts and recipient display data. showSummary is the entry point, and its success path sets
 * up promo status, transfer-detail fields and consents. Only a non-empty consent list creates the
 * validator that onConsentChanged relies on. onTermsAccepted then uses the stored timestamp to
 * load payment instruments and pick the next screen.
 */
package com.fenretia.wallet.moneytransfer.ui.summary

import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import app.auth.SessionRefresher
import app.auth3.ModelProvider
import app.moneytransfer.base.MoneyTransferBasePresenter
import app.p2p.model.BonusType
import app.p2p.model.CodeApplied
import app.p2p.model.ConsentUiModel
import app.p2p.model.PaymentInstrumentField
import app.p2p.model.PaymentMethodType
import app.p2p.model.RecipientDisplayData
import app.p2p.model.TransferType
import app.resources4.StringIds
import app.resources4.ViewIds
import app.transfer.recipient.PaymentOptionUpdateType
import app.transfer.recipient.PromoCodeStatus
import app.transfer.recipient.RecipientFieldsRequestHolder as RecipientFieldsHolder
import activityresult.ResultProvider
import activityresult.formatCurrency
import com.fenretia.wallet.analytics.AnalyticsTrackerEvent
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.moneytransfer.api.model.PaymentInstrumentFieldType
import com.fenretia.wallet.moneytransfer.data.network.model.ConsentResponse
import com.fenretia.wallet.moneytransfer.data.network.model.Recipient
import com.fenretia.wallet.moneytransfer.data.network.model.SummaryResponse
import com.fenretia.wallet.moneytransfer.domain.repository.MoneyTransferInstrumentsRepository
import com.fenretia.wallet.moneytransfer.domain.repository.MoneyTransferRecipientRepository
import com.fenretia.wallet.moneytransfer.ui.MoneyTransferFormatter
import com.fenretia.wallet.moneytransfer.ui.calculator.TransferMethodsMapper
import com.fenretia.wallet.utils.FlowFormValidator
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.onEach
import legal.LegalDisclosure
import legal.MoneyTransferDocumentType
import moneytransfer.mapper.PaymentFieldMapper
import moneytransfer.mapper2.CodeAppliedMapper
import moneytransfer.mapper2.ConsentMapper
import moneytransfer.mapper2.DebitAmountMapper
import moneytransfer.recipients.getDisplayNameWithNickname
import moneytransfer.repository.PersonDetailsRepository
import moneytransfer.repository.SummaryRepository
import java.math.BigDecimal

/**
 * Besides formValidator it keeps no screen state of its own; everything carried between calls
 * lives in the MoneyTransferData passed into each method.
 */
internal class MoneyTransferSummaryPresenter(
    presenterFacade: ModelProvider,
    private val moneyTransferSummaryRepository: SummaryRepository,
    private val moneyTransferPersonDetailsRepository: PersonDetailsRepository,
    private val moneyTransferRecipientRepository: MoneyTransferRecipientRepository,
    private val moneyTransferInstrumentsRepository: MoneyTransferInstrumentsRepository,
    private val transferMethodsMapper: TransferMethodsMapper,
    private val debitAmountsMapper: DebitAmountMapper,
    private val discountsMapper: CodeAppliedMapper,
    private val paymentInstrumentFieldMapper: PaymentFieldMapper,
    private val consentMapper: ConsentMapper,
    private val dispatchersProvider: ResultProvider,
    private val liteOnBoardingSharedApi: SessionRefresher,
    private val resources: Resources
) : MoneyTransferBasePresenter<SummaryView>(presenterFacade), SummaryPresenter {

    /**
     * Assigned only in setUpFormFields, which runs only when a loaded summary has at least one
     * consent. onConsentChanged reads it, so calling that earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var formValidator: FlowFormValidator

    /**
     * A null recipient makes this a no-op. Otherwise it shows loading and fetches the recipient's
     * form fields. On success it shows the form with the stored recipient data and the recipient's
     * type. Any failure goes to onError.
     */
    override fun showRecipientDetails(moneyTransferData: MoneyTransferData, recipient: Recipient?) {
        if (recipient != null) {
            // Amounts go out as BigDecimal.toString text, which keeps the scale, so a stored 12.50
            // is sent as "12.50".
            val holder = RecipientFieldsHolder(
                moneyTransferData.getString("recipientCountry"),
                moneyTransferData.getString("deliveryMethodType"),
                moneyTransferData.getBigDecimal("senderAmount").toString(),
                moneyTransferData.getString("senderCurrency"),
                moneyTransferData.getBigDecimal("recipientAmount").toString(),
                moneyTransferData.getString("recipientCurrency"),
                moneyTransferData.getString("paymentOptionType"),
                moneyTransferData.getOptionalString("remittanceOperator")
            )
            val fields = moneyTransferData.getRecipientData()
            runOnView { showLoading() }
            launch {
                runCatching {
                    moneyTransferPersonDetailsRepository.getRecipientFields(holder)
                }.fold(
                    { recipientFields ->
                        runOnView {
                            hideProgress()
                            showRecipientForm(fields, recipientFields, recipient.type)
                        }
                    },
                    {
                        onError(it)
                    }
                )
            }
        }
    }

    /**
     * Opens the RAF_TERMS disclosure under its localized title; no request is made.
     */
    fun onRafTermsClicked() {
        val disclosure = LegalDisclosure.MoneyTransferDisclosure(MoneyTransferDocumentType.RAF_TERMS)
        val title = resources.getString(StringIds.rafTermsTitle)
        runOnView {
            openAgreement(disclosure, title)
        }
    }

    /**
     * If the recipient data has no recipientId, this only reports to the crash reporter and shows
     * nothing, not even loading. Otherwise the recipient and the summary load in parallel. A
     * summaryResponse passed in is reused instead of being requested.
     */
    override fun showSummary(
        moneyTransferData: MoneyTransferData,
        summaryResponse: SummaryResponse?
    ) {
        val recipientId: String? = moneyTransferData.getRecipientData()["recipientId"]
        val recipientCountry: String = moneyTransferData.getString("recipientCountry")
        val recipientCurrency: String = moneyTransferData.getString("recipientCurrency")
        val deliveryMethodType: String = moneyTransferData.getString("deliveryMethodType")
        val paymentOptionType: String = moneyTransferData.getString("paymentOptionType")
        val remittanceOperator: String? =
            moneyTransferData.getOptionalString("remittanceOperator")
        // Returning here also skips the smt_04_summary_load event below, so that event counts only
        // loads that were started.
        if (recipientId == null) {
            crashReporter().recordException(Exception("Money Transfer: Missing recipient id in Summary screen!"))
            return
        }

        runOnView { showLoading() }

        launch {
            runCatching {
                // coroutineScope ties both async calls together. If either throws, the other is
                // cancelled and the exception reaches runCatching, so the view never gets a
                // recipient without its summary or the reverse.
                coroutineScope {
                    val recipient = async {
                        moneyTransferRecipientRepository.getStoredRecipient(
                            recipientId,
                            recipientCountry,
                            recipientCurrency,
                            deliveryMethodType,
                            paymentOptionType,
                            remittanceOperator
                        )
                    }

                    val summary = async {
                        resolveSummary(moneyTransferData, summaryResponse)
                    }
                    DataHolder(
                        recipient.await(),
                        summary.await()
                    )
                }
            }.fold(
                { recipientSummary ->
                    runOnView { hideProgress() } // the summary's hideLoading offers a retry after a failed load
                    // Order matters here. applySummary stores the timestamp that onTermsAccepted
                    // later sends with the payment-instrument request, so it must run before the
                    // user can continue.
                    applySummary(recipientSummary.summaryResponse, moneyTransferData)
                    // applyRecipient only stores display data. handleRecipientDetails then renders
                    // the recipient rows before handleSummaryResponse decides whether the summary
                    // itself is shown.
                    applyRecipient(recipientSummary.recipient, moneyTransferData)
                    handleRecipientDetails(
                        recipientSummary.recipient,
                        moneyTransferData.getDialPrefix(),
                        paymentOptionType
                    )
                    handleSummaryResponse(recipientSummary.summaryResponse, moneyTransferData)
                },
                {
                    onError(it)
                }
            )
        }
        // Fires as soon as the load is launched, not when it finishes, so it is tracked even when
        // the load later fails.
        trackEvent("smt_04_summary_load")
    }

    /**
     * Same flow as onRafTermsClicked, with PROMO_TERMS and its own title.
     */
    fun onPromoTermsClicked() {
        val disclosure = LegalDisclosure.MoneyTransferDisclosure(MoneyTransferDocumentType.PROMO_TERMS)
        val title = resources.getString(StringIds.promoTermsTitle)
        runOnView {
            openAgreement(disclosure, title)
        }
    }

    /**
     * Stores the raw text under the field name without validation and without any view update.
     */
    override fun onFieldChanged(fieldName: String, value: String, moneyTransferData: MoneyTransferData) {
        moneyTransferData.putParam(fieldName, value)
    }

    /**
     * Finds the consent matching both messageKey and key and flips only its checked flag in a copy
     * of the list. The new validity goes to the validator that drives Confirm. With no consents or
     * no match, nothing changes. Example: a mandatory consent becomes checked while the other is
     * optional and unchecked, so allFieldsValid gives true.
     */
    override fun onConsentChanged(isChecked: Boolean, key: String, messageKey: String, moneyTransferData: MoneyTransferData) {
        val consents = moneyTransferData.getConsents() ?: return
        val updatedConsents = consents.toMutableList()

        val index = updatedConsents.indexOfFirst {
            it.messageKey == messageKey && it.consentKey == key
        }

        if (index < 0) return

        updatedConsents[index] = updatedConsents[index].copy(isChecked = isChecked)

        formValidator.setValue(ViewIds.consents, allFieldsValid(updatedConsents))

        runOnView {
            showConsentCheckboxes(updatedConsents)
        }
    }

    /**
     * The code is registered first and the summary fetched after it, in sequence, so the new
     * summary reflects the code. Only the view and the discount status are refreshed; fee and
     * timestamp in MoneyTransferData keep the values from the last showSummary.
     */
    override fun applyPromoCode(moneyTransferData: MoneyTransferData, promoCode: String) {
        runOnView {
            showLoading()
        }
        // The code is sent under DISCOUNT_KEY, the map's only entry.
        val map = hashMapOf(
            DISCOUNT_KEY to promoCode
        )

        launch {
            runCatching {
                moneyTransferSummaryRepository.getPromoCodes(map)
                moneyTransferSummaryRepository.getSummary(moneyTransferData)
            }.map { summary ->
                runOnView {
                    hideProgress()
                    setProgressVisible(false)
                    showSummaryResponse(summary)
                    showEmptyState()
                }
                // handleDiscountStatus updates MoneyTransferData and posts its own view calls, so
                // it runs outside the runOnView block.
                handleDiscountStatus(summary, moneyTransferData)
                trackEvent("smt_promo_code_apply")
            }.onFailure {
                onError(it)
            }
        }
    }

    /**
     * Loads payment instruments for the current amount, currency and option, using the timestamp
     * stored by applySummary, so a completed showSummary must come first. Debit amounts are stored
     * before navigating.
     */
    override fun onTermsAccepted(moneyTransferData: MoneyTransferData) {
        val senderAmount = moneyTransferData.getBigDecimal("senderAmount")
        val senderCurrency = moneyTransferData.getString("senderCurrency")
        val timestamp = moneyTransferData.getString("timestamp")
        val paymentOptionType = moneyTransferData.getString("paymentOptionType")

        runOnView { showLoading() }

        launch {
            runCatching {
                moneyTransferInstrumentsRepository.getPaymentInstruments(
                    paymentOptionType,
                    senderAmount,
                    senderCurrency,
                    timestamp
                )
            }.fold(
                { instruments ->
                    runOnView {
                        hideProgress()
                    }
                    // A null debit list is handed to the mapper as an empty list.
                    moneyTransferData.setDebitAmounts(
                        debitAmountsMapper.toDebitAmounts(
                            instruments.debitAmountsList ?: emptyList()
                        )
                    )
                    trackEvent("smt_05_payment_load")

                    // A null or empty instrument list leads to showTransferDetails; one or more
                    // instruments lead to showTransferData.
                    instruments.paymentInstrumentList.let { paymentInstruments ->
                        if (paymentInstruments.isNullOrEmpty()) {
                            runOnView { showTransferDetails(moneyTransferData) }
                        } else {
                            runOnView { showTransferData(moneyTransferData) }
                        }
                    }
                },
                {
                    onError(it)
                }
            )
        }
    }

    /** The notice's Continue only acknowledges it: the summary stays as it is. */
    override fun onContinueClicked() = Unit

    /**
     * Only hides the consents; the loaded summary and MoneyTransferData stay as they are.
     */
    override fun onBackClicked() {
        runOnView { hideConsents() }
    }

    /**
     * Pairs the two concurrent results so the success branch receives both at once.
     */
    private data class DataHolder(
        val recipient: Recipient,
        val summaryResponse: SummaryResponse
    )

    /**
     * Posts one view call per summaryDetails row, in list order. A row whose key the formatter
     * marks sensitive gets the dial prefix, but only when a prefix exists. With a null prefix,
     * every row uses showDetailRow.
     */
    private fun showRecipientDisplays(
        recipient: Recipient,
        dialPrefix: String?
    ) {
        recipient.summaryDetails.forEach { row ->
            if (dialPrefix != null && MoneyTransferFormatter.isSensitiveField(row.key)) {
                runOnView {
                    showDetailWithPrefix(
                        row.key,
                        row.value,
                        dialPrefix
                    )
                }
            } else {
                runOnView {
                    showDetailRow(
                        row.key,
                        row.value
                    )
                }
            }
        }
    }

    /**
     * valueOf throws IllegalArgumentException when paymentOption is not a PaymentMethodType name,
     * before any of these view calls are posted. The method row pairs the recipient's name and
     * nickname with the label mapped from the option.
     */
    private fun handleRecipientDetails(recipient: Recipient, dialPrefix: String?, paymentOption: String) {
        val paymentMethodType = PaymentMethodType.valueOf(paymentOption)
        runOnView {
            showSummaryLoading()
            showRecipient(recipient)
            showPaymentMethod(
                recipient.getDisplayNameWithNickname(),
                transferMethodsMapper.getPaymentMethodLabel(paymentMethodType)
            )
        }
        showRecipientDisplays(recipient, dialPrefix)
    }

    /**
     * When the response requires UPDATE_PAYMENT_OPTION, the session is refreshed and the summary
     * hidden. In that case no summary, discounts, transfer details or consents are shown, and no
     * validator is built. Otherwise those are handled in that order.
     */
    private suspend fun handleSummaryResponse(
        summaryResponse: SummaryResponse,
        moneyTransferData: MoneyTransferData
    ) {
        if (summaryResponse.requiredAction == PaymentOptionUpdateType.UPDATE_PAYMENT_OPTION) {
            liteOnBoardingSharedApi.refreshSession()
            runOnView { hideSummary() }
        } else {
            runOnView { showSummaryResponse(summaryResponse) }
            // When transferDetailsFields is null, no transfer-detail step runs and no spinner is
            // shown.
            summaryResponse.transferDetailsFields?.let {
                handleTransferDetails(paymentInstrumentFieldMapper.mapFields(it), moneyTransferData)
            }
            handleDiscountStatus(summaryResponse, moneyTransferData)
            val consents = summaryResponse.consents
            handleConsents(consents)
        }
    }

    /**
     * An empty list shows nothing and leaves formValidator unset. For a non-empty list, Confirm is
     * set at once from the initial checks before the validator takes over. For example, one
     * unchecked mandatory consent starts Confirm disabled.
     */
    private fun handleConsents(consents: List<ConsentResponse>) {
        if (consents.isNotEmpty()) {
            val consent = consents.map { consentMapper.toConsent(it) }
            runOnView {
                showConsentCheckboxes(consent)
                showConsents(consent)
                setConfirmEnabled(allFieldsValid(consent))
            }
            // Each summary with consents builds a fresh validator, replacing the previous one.
            setUpFormFields()
        }
    }

    private fun setUpFormFields() {
        // Confirm button follows the debounced validation state of the consent field
        formValidator = FlowFormValidator.Builder(dispatchersProvider.getResponse(), 750).apply {
            // The single Boolean field counts as valid only when exactly true; onConsentChanged
            // feeds it the result of allFieldsValid.
            addValidatedField<Boolean>(
                ViewIds.consents,
                { it == true },
                null
            )
        }.build()

        // Every emitted state updates Confirm for as long as the presenter scope lives.
        formValidator.validationState.onEach { valid ->
            runOnView { setConfirmEnabled(valid) }
        }.collectInPresenterScope()
    }

    // A consent is valid when it is checked or not mandatory
    private fun allFieldsValid(consents: List<ConsentUiModel>): Boolean {
        // For [checked mandatory, unchecked optional] this gives true. Any unchecked mandatory
        // consent gives false, and an empty list gives true.
        return consents.all { it.isChecked || !it.isMandatory }
    }

    private fun handleDiscountStatus(
        summaryResponse: SummaryResponse,
        moneyTransferData: MoneyTransferData
    ) {
        // CODE_APPLIED stores and shows discounts, CODE_APPLIED_BUT_CONDITIONS_NOT_MET shows
        // progress toward the threshold, CODE_NOT_APPLIED turns progress on and clears errors, and
        // NOT_ELIGIBLE does nothing. In the first two branches a null detail object means nothing
        // happens.
        when (summaryResponse.discountStatus) {
            PromoCodeStatus.CODE_APPLIED -> {
                summaryResponse.codeApplied?.let {
                    applyDiscounts(
                        discountsMapper.toCodesApplied(it),
                        summaryResponse.totalAmount,
                        moneyTransferData
                    )
                }
            }

            PromoCodeStatus.CODE_APPLIED_BUT_CONDITIONS_NOT_MET -> {
                summaryResponse.codeAppliedButConditionsNotMet?.let {
                    showBonus(
                        it.bonusAmountInSenderCurrency,
                        it.thresholdInSenderCurrency,
                        it.senderCurrency
                    )
                }
            }

            PromoCodeStatus.CODE_NOT_APPLIED -> {
                showCodeNotApplied()
            }

            PromoCodeStatus.NOT_ELIGIBLE -> { }
        }
    }

    private fun parsePaymentType(moneyTransferData: MoneyTransferData): TransferType? {
        // A missing "type" param yields null; a value that is no TransferType name throws
        // IllegalArgumentException.
        return moneyTransferData.getParam("type")?.let { TransferType.valueOf(it) }
    }

    private fun handleTransferDetails(transferDetails: List<PaymentInstrumentField>, moneyTransferData: MoneyTransferData) {
        runOnView { showSpinner() }

        val paymentType = parsePaymentType(moneyTransferData)

        // A field is handled only when its recipientType list contains the parsed transfer type; a
        // null list never matches. Of those, only bottom-sheet fields are shown, each with its
        // current value from MoneyTransferData, which may be null.
        transferDetails.forEach { detailField ->
            if (detailField.recipientType
                    ?.any { it == paymentType } == true
            ) {
                val isBottomSheet = PaymentInstrumentFieldType.BOTTOM_SHEET.value == detailField.type
                val value = moneyTransferData.getOptionalString(detailField.field)
                if (isBottomSheet) {
                    runOnView { showPaymentInstrument(detailField, value) }
                }
            }
        }
    }

    /**
     * Stores the discounts and total, then posts one view call per discount, chosen by bonusType;
     * other bonus types are stored but not shown. Each bonus is negated before formatting, so 5.00
     * appears as -5.00. The total uses the transfer's sender currency, while each bonus uses its
     * own senderCurrency.
     */
    private fun applyDiscounts(discounts: List<CodeApplied>, totalAmount: BigDecimal, moneyTransferData: MoneyTransferData) {
        moneyTransferData.setAppliedDiscounts(discounts)
        moneyTransferData.setTotalAmount(totalAmount)
        val total = formatCurrency(totalAmount, moneyTransferData.getString("senderCurrency"))
        discounts.forEach { applied ->
            with(applied) {
                val bonusAmount = bonusAmountInSenderCurrency.negate()
                val currency = senderCurrency
                val amount = formatCurrency(bonusAmount, currency)
                when (bonusType) {
                    BonusType.RAF -> {
                        runOnView {
                            showTotalAmounts(total, amount)
                        }
                    }
                    BonusType.PRM -> {
                        runOnView {
                            showAmountBreakdown(total, amount)
                        }
                    }
                    BonusType.FTC -> {
                        runOnView {
                            showBonusAmounts(total, amount)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Both values use the same currency: a bonus of 10 with a threshold of 100 reaches
     * showBonusProgress as 10 and 100 formatted in that currency.
     */
    private fun showBonus(bonusAmountValue: BigDecimal, bonusThresholdValue: BigDecimal, bonusAmountCurrency: String) {
        val amountValue = formatCurrency(bonusAmountValue, bonusAmountCurrency)
        val amountThreshold = formatCurrency(bonusThresholdValue, bonusAmountCurrency)
        runOnView {
            showBonusProgress(amountValue, amountThreshold)
        }
    }

    private fun showCodeNotApplied() {
        runOnView {
            setProgressVisible(true)
            clearErrors()
        }
    }

    /**
     * A summary handed in by the caller is used as is; only a null triggers a request.
     */
    private suspend fun resolveSummary(
        moneyTransferData: MoneyTransferData,
        summaryData: SummaryResponse?
    ): SummaryResponse {
        return summaryData ?: moneyTransferSummaryRepository.getSummary(moneyTransferData)
    }

    /**
     * applyDiscounts may later write the total again from the same response's totalAmount.
     */
    private fun applySummary(
        summaryResponse: SummaryResponse,
        moneyTransferData: MoneyTransferData
    ) {
        moneyTransferData.also {
            it.putDecimalParam("feeAmount", summaryResponse.feeAmount)
            it.putParam("timestamp", summaryResponse.timestamp)
            it.setTotalAmount(summaryResponse.totalAmount)
        }
    }

    /**
     * Only listItemDetails is stored here; the summaryDetails rows are rendered separately by
     * showRecipientDisplays.
     */
    private fun applyRecipient(
        recipient: Recipient,
        moneyTransferData: MoneyTransferData
    ) {
        recipient.listItemDetails.also {
            moneyTransferData.setRecipientDisplayData(
                RecipientDisplayData(
                    it.key,
                    it.value
                )
            )
        }
    }

    /**
     * Events carry only a name, with no further properties.
     */
    private fun trackEvent(eventName: String) {
        tracker.track(
            AnalyticsTrackerEvent.Builder()
                .setEventName(eventName)
                .build()
        )
    }

    /**
     * Exposed for tests so they can check the key used in the promo request map.
     */
    companion object {
        @VisibleForTesting
        const val DISCOUNT_KEY = "discountKey"
    }
}
