/*
 * Runs the money-transfer summary screen. On start it loads the recipient and the summary
 * together, copies fee, timestamp and total into the shared MoneyTransferData, and renders the
 * recipient. It then handles the summary's next action, payment-instrument fields, promo-code
 * status and consents. Each later user action shows a loading state, runs repository calls in a
 * background coroutine and sends the result to the view, or the failure to handleError.
 * MoneyTransferData is the mutable state passed into every entry point. formValidator exists only
 * after a summary with consents has been shown, so consent changes depend on that having happened
 * first.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.summary

import com.solvibex.skrillpayments.R
import com.fenretia.wallet.moneytransfer.data.network.model.ConsentResponse
import com.fenretia.wallet.moneytransfer.data.network.model.PaymentInstrumentsResponse
import com.fenretia.wallet.moneytransfer.data.network.model.Recipient
import com.fenretia.wallet.moneytransfer.data.network.model.SummaryResponse
import com.fenretia.wallet.moneytransfer.ui.common.base.MoneyTransferPresenter
import common.DispatchersProvider
import common.FormValidator
import common.formatAmount
import consent.ConsentMapper
import contract.MoneyTransferSummaryPresenterContract
import contract.MoneyTransferSummaryView
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.onEach
import mapper.DebitAmountsMapper
import mapper.DiscountsMapper
import model.BonusType
import model.DiscountType
import model.FieldType
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import model.PaymentField
import model.PaymentOptionType
import model.RecipientDisplayItem
import model.RecipientType
import model.SummaryItem
import paymentinstrument.PaymentInstrumentFieldMapper
import app.auth3.ModelProvider as PresenterFacade
import recipientdisplay.RecipientDisplayKeys
import repository.InstrumentsRepository
import repository.MoneyTransferPersonDetailsRepository
import moneytransfer.repository.MoneyTransferRepository
import repository.MoneyTransferSummaryRepository
import screenrecording.ScreenRecordingInteractor
import terms.TermsAndConditionsService
import com.fenretia.wallet.utils.analytics.AnalyticsEvent
import transfermethods.TransferMethodsMapper
import transfermodel.PromoCodeStatus
import transfermodel.RecipientFieldsRequest
import transfermodel.SummaryNextAction
import java.math.BigDecimal

/**
 * Only presenterFacade and screenRecordingInteractor go to the base presenter; the repositories,
 * mappers and terms service are used directly by the screen's handlers below.
 */
class MoneyTransferSummaryPresenter(
    presenterFacade: PresenterFacade,
    screenRecordingInteractor: ScreenRecordingInteractor,
    private val moneyTransferSummaryRepository: MoneyTransferSummaryRepository,
    private val moneyTransferPersonDetailsRepository: MoneyTransferPersonDetailsRepository,
    private val moneyTransferRecipientRepository: MoneyTransferRepository,
    private val moneyTransferInstrumentsRepository: InstrumentsRepository,
    private val termsAndConditionsService: TermsAndConditionsService,
    private val transferMethodsMapper: TransferMethodsMapper,
    private val debitAmountsMapper: DebitAmountsMapper,
    private val discountsMapper: DiscountsMapper,
    private val paymentInstrumentFieldMapper: PaymentInstrumentFieldMapper,
    private val consentMapper: ConsentMapper,
    private val dispatchersProvider: DispatchersProvider
) : MoneyTransferPresenter<MoneyTransferSummaryView>(presenterFacade, screenRecordingInteractor),
    MoneyTransferSummaryPresenterContract {

    /**
     * Assigned only in setUpFormFields, which runs only when the summary has at least one consent;
     * onConsentChanged reads it, so it must not run before that.
     */
    private lateinit var formValidator: FormValidator

    /**
     * recipientId is read straight from the parameters map, so a missing key gives null; the other
     * values go through getParameter, and remittanceOperator is optional.
     */
    override fun onStart(moneyTransferData: MoneyTransferData, summaryData: SummaryResponse?) {
        val recipientId = moneyTransferData.parameters["recipientId"]
        val recipientCountry = moneyTransferData.getParameter("recipientCountry")
        val recipientCurrency = moneyTransferData.getParameter("recipientCurrency")
        val deliveryMethodType = moneyTransferData.getParameter("deliveryMethodType")
        val paymentOptionType = moneyTransferData.getParameter("paymentOptionType")
        val remittanceOperator = moneyTransferData.getOptionalParameter("remittanceOperator")
        // Without a recipient id only an analytics exception is recorded: no loading state, no
        // requests and no load event.
        if (recipientId == null) {
            analytics.trackException(Exception("Money Transfer: Missing recipient id in Summary screen!"))
            return
        }

        applyOnView { screenLoadingState() }
        backgroundCoroutine {
            runCatching {
                // Both requests run in parallel inside one scope; if either throws, the scope
                // cancels the other, and runCatching hands that single error to handleError, so no
                // partial content is shown.
                coroutineScope {
                    val recipient = async {
                        moneyTransferRecipientRepository.getRecipient(
                            recipientId,
                            recipientCountry,
                            recipientCurrency,
                            deliveryMethodType,
                            paymentOptionType,
                            remittanceOperator
                        )
                    }
                    // Reuses the summary passed in by the caller and only fetches it when it is
                    // null.
                    val summary = async { resolveSummaryResponse(moneyTransferData, summaryData) }
                    DataHolder(recipient.await(), summary.await())
                }
            }.onSuccess { dataHolder ->
                applyOnView { showContent() }
                // Runs first so the timestamp and totals are stored before any rendering;
                // onContinueClicked later reads "timestamp" from this data.
                applySummaryFields(dataHolder.summaryResponse, moneyTransferData)
                applyRecipientDisplay(dataHolder.recipient, moneyTransferData)
                handleRecipientAction(
                    dataHolder.recipient,
                    moneyTransferData.recipientDisplayValue,
                    paymentOptionType
                )
                // Runs last because it may hide loading and return early, skipping promo-code
                // handling and consents.
                handleSummaryResponse(dataHolder.summaryResponse, moneyTransferData)
            }.onFailure { handleError(it) }
        }
        // Tracked as soon as loading is launched, not after it succeeds.
        trackEvent("smt_04_summary_load")
    }

    /**
     * Applies the code and then fetches the summary again, one after the other; if either call
     * fails, handleError runs and the view gets no summary.
     */
    override fun onPromoCodeAdded(moneyTransferData: MoneyTransferData, promoCode: String) {
        applyOnView { showLoadingAction() }
        // The request body carries only the "discountKey" entry.
        val requestData = HashMap<String, String>()
        requestData["discountKey"] = promoCode

        backgroundCoroutine {
            runCatching {
                moneyTransferSummaryRepository.applyPromoCode(requestData)
                moneyTransferSummaryRepository.getSummary(moneyTransferData)
            }.onSuccess { response ->
                applyOnView { promoCodeSummaryFetched(response) }
                handlePromoCodeResult(response, moneyTransferData)
                trackEvent("smt_promo_code_apply")
            }.onFailure { handleError(it) }
        }
    }

    override fun onConsentChanged(
        isChecked: Boolean,
        key: String,
        messageKey: String,
        moneyTransferData: MoneyTransferData
    ) {
        // Nothing happens when the data holds no consents.
        val state = moneyTransferData.consents ?: return
        // A consent must match both messageKey and key; no match gives -1 and the change is
        // ignored.
        val position = state.indexOfFirst { it.messageKey == messageKey && it.key == key }

        if (position > -1) {
            // Builds a copy with only the matched item's isChecked replaced;
            // moneyTransferData.consents is not written back here, only the validator and the view
            // get the new list.
            val newList: List<SummaryItem> = moneyTransferData.consents?.toMutableList()?.apply {
                set(position, get(position).copy(isChecked = isChecked))
            } ?: emptyList()
            // The validator rule is value == true, so Continue is enabled only when no mandatory
            // consent is unchecked. For example, a checked mandatory consent plus an unchecked
            // optional one gives true.
            formValidator.updateField(R.id.checkbox_label_view, hasAllConsentsGiven(newList))
            applyOnView { updateListAction(newList) }
        }
    }

    override fun onEditRecipientClicked(moneyTransferData: MoneyTransferData, handle: Recipient?) {
        // A null recipient makes the click a no-op.
        handle ?: return
        val parameters = moneyTransferData.parameters

        // Sender and recipient amounts are sent as their string form.
        val request = RecipientFieldsRequest(
            moneyTransferData.getParameter("recipientCountry"),
            moneyTransferData.getParameter("deliveryMethodType"),
            moneyTransferData.getAmountParameter("senderAmount").toString(),
            moneyTransferData.getParameter("senderCurrency"),
            moneyTransferData.getAmountParameter("recipientAmount").toString(),
            moneyTransferData.getParameter("recipientCurrency"),
            moneyTransferData.getParameter("paymentOptionType"),
            moneyTransferData.getOptionalParameter("remittanceOperator")
        )
        // The bottom sheet opens before the fields arrive; showEditRecipient fills it once the
        // request succeeds.
        applyOnView { showBottomSheetAction() }

        backgroundCoroutine {
            runCatching {
                moneyTransferPersonDetailsRepository.getRecipientFields(request)
            }.onSuccess { fields ->
                applyOnView { showEditRecipient(parameters, fields, handle) }
            }.onFailure { handleError(it) }
        }
    }

    /**
     * Stores the raw value under the field's name, where showBottomSheetFields later finds it
     * through getOptionalParameter(field.key).
     */
    override fun onFieldUpdated(fieldName: String, value: String, moneyTransferData: MoneyTransferData) {
        moneyTransferData.putParameter(fieldName, value)
    }

    /**
     * Expects onStart to have succeeded, since "timestamp" is only written by applySummaryFields.
     */
    override fun onContinueClicked(moneyTransferData: MoneyTransferData) {
        val amount = moneyTransferData.getAmountParameter("senderAmount")
        val currency = moneyTransferData.getParameter("senderCurrency")
        val timestamp = moneyTransferData.getParameter("timestamp")
        val paymentOptionType = moneyTransferData.getParameter("paymentOptionType")

        applyOnView { showLoadingAction() }
        backgroundCoroutine {
            runCatching {
                moneyTransferInstrumentsRepository.getPaymentInstruments(paymentOptionType, amount, currency, timestamp)
            }.onSuccess { response ->
                showPaymentInstruments(response, moneyTransferData)
            }.onFailure { handleError(it) }
        }
    }

    private fun showConsents(consents: List<ConsentResponse>) {
        // An empty list renders nothing and leaves formValidator unbuilt.
        consents.takeIf { it.isNotEmpty() }?.let { consentsList ->
            consentsList.map { consentMapper.map(it) }.let { consentItems ->
                applyOnView { listAndTotalUpdate(consentItems, this@MoneyTransferSummaryPresenter) }
                // The validator is built after the consent items reach the view.
                setUpFormFields()
            }
        }
    }

    /**
     * Shows the bottom sheet fields that apply to the current transfer type, with their current values
     */
    private fun showBottomSheetFields(fields: List<PaymentField>, moneyTransferData: MoneyTransferData) {
        applyOnView { dismissDialogAction() }
        // With no "type" parameter the type is null, and fields without a recipientTypes list
        // never match.
        val type = getTransferType(moneyTransferData)
        fields.filter { it.recipientTypes?.contains(type) == true }.forEach { field ->
            val isBottomSheet = FieldType.BOTTOM_SHEET.value == field.displayType
            val value = moneyTransferData.getOptionalParameter(field.key)
            if (isBottomSheet) {
                applyOnView { showBottomSheetField(field, value) }
            }
        }
    }

    override fun onDialogDismissed() {
        applyOnView { hideDialogAction() }
    }

    /**
     * Returns null when "type" is absent; a present value that is not a RecipientType constant
     * name makes valueOf throw IllegalArgumentException.
     */
    private fun getTransferType(moneyTransferData: MoneyTransferData): RecipientType? {
        return if (moneyTransferData.parameters.containsKey("type")) {
            val type = moneyTransferData.parameters["type"]
            RecipientType.valueOf(type ?: "")
        } else {
            null
        }
    }

    private suspend fun handlePromoCodeResult(
        response: SummaryResponse,
        moneyTransferData: MoneyTransferData
    ) {
        // A null status, or any status not listed, changes nothing.
        when (response.promoCodeStatus) {
            PromoCodeStatus.CODE_APPLIED -> {
                // CODE_APPLIED without a codesApplied list shows nothing.
                response.codesApplied?.let { discounts ->
                    handleCodeApplied(
                        discountsMapper.map(discounts),
                        response.totalAmount,
                        moneyTransferData
                    )
                }
            }

            PromoCodeStatus.CODE_APPLIED_BUT_CONDITIONS_NOT_MET -> {
                // The deduction and the total are both formatted in the currency carried by the
                // conditions object.
                response.codeAppliedWithoutConditions?.let { conditions ->
                    showFormattedAmounts(
                        conditions.appliedDeduction,
                        conditions.totalAmount,
                        conditions.currency
                    )
                }
            }

            PromoCodeStatus.CODE_NOT_APPLIED -> {
                showPromoCodeNotApplied()
            }

            else -> {}
        }
    }

    /**
     * Sends an event that carries only its name.
     */
    private fun trackEvent(eventName: String) {
        analytics.track(
            AnalyticsEvent.AnalyticsEventBuilder().eventName(eventName)
                .build()
        )
    }

    /**
     * An editable display gets the stored displayValue as its text; if displayValue is null, every
     * display uses the plain detail action.
     */
    private fun addRecipientDisplays(handle: Recipient, displayValue: String?) {
        handle.displays.forEach { display ->
            if (displayValue != null && RecipientDisplayKeys.isEditable(display.key)) {
                applyOnView { showDetailWithText(display, displayValue) }
            } else {
                applyOnView { showDetailAction(display) }
            }
        }
    }

    /**
     * Stores the recipient's main display key and value in the shared data.
     */
    private fun applyRecipientDisplay(handle: Recipient, moneyTransferData: MoneyTransferData) {
        val recipientDisplay = handle.mainDisplay
        moneyTransferData.updateRecipientDisplay(RecipientDisplayItem(recipientDisplay.key, recipientDisplay.value))
    }

    private fun applySummaryFields(
        response: SummaryResponse,
        moneyTransferData: MoneyTransferData
    ) {
        // fee and timestamp go into parameters, while the total goes through updateTotalAmount.
        moneyTransferData.putAmountParameter("feeAmount", response.feeAmount)
        moneyTransferData.putParameter("timestamp", response.timestamp)
        moneyTransferData.updateTotalAmount(response.totalAmount)
    }

    private fun handleRecipientAction(
        handle: Recipient,
        displayValue: String?,
        paymentOptionType: String
    ) {
        // valueOf throws if the stored string is not a PaymentOptionType constant name.
        val optionType = PaymentOptionType.valueOf(paymentOptionType)
        applyOnView {
            showRecipient(handle, this@MoneyTransferSummaryPresenter, optionType)
        }
        addRecipientDisplays(handle, displayValue)
    }

    private suspend fun handleSummaryResponse(
        response: SummaryResponse,
        moneyTransferData: MoneyTransferData
    ) {
        // UPDATE_PAYMENT_OPTION only hides loading: the summary, bottom-sheet fields, promo result
        // and consents are not rendered, so formValidator stays unbuilt.
        if (SummaryNextAction.UPDATE_PAYMENT_OPTION == response.nextAction) {
            applyOnView { hideLoadingAction() }
            return
        }

        applyOnView { summaryResponseFetched(response) }
        // Payment-instrument fields are mapped and shown only when the summary includes them.
        response.paymentInstrumentFields?.let { paymentInstruments ->
            showBottomSheetFields(
                paymentInstrumentFieldMapper.map(paymentInstruments),
                moneyTransferData
            )
        }

        handlePromoCodeResult(response, moneyTransferData)
        showConsents(response.consents)
    }

    private suspend fun resolveSummaryResponse(
        moneyTransferData: MoneyTransferData,
        summaryData: SummaryResponse?
    ): SummaryResponse = if (summaryData == null) {
        moneyTransferSummaryRepository.getSummary(moneyTransferData)
    } else {
        summaryData
    }

    private fun showPaymentInstruments(response: PaymentInstrumentsResponse, moneyTransferData: MoneyTransferData) {
        // Resets the view before storing debit amounts and showing the new instrument rows.
        applyOnView { resetViewAction() }
        // Null debit amounts become an empty list, so stored debit amounts are still replaced.
        val mappedInstruments = debitAmountsMapper.map(
            response.debitAmounts ?: emptyList()
        )
        moneyTransferData.updateDebitAmounts(mappedInstruments)
        trackEvent("smt_05_payment_load")
        // A null or empty instruments list shows the empty-state action instead of rows.
        if (!response.paymentInstruments.isNullOrEmpty()) {
            applyOnView { showRowAction(moneyTransferData) }
        } else {
            applyOnView { showEmptyPaymentInstrumentsAction(moneyTransferData) }
        }
    }

    /**
     * Failures are swallowed because there is no onFailure handler, so missing links never block
     * the promo-code display. Only RAF and PRM show links.
     */
    private suspend fun getTermsAndConditionsUrls(discountType: DiscountType) {
        runCatching {
            termsAndConditionsService.getExternalLinks(TERMS_AND_CONDITIONS_PRODUCT)
        }.onSuccess { externalLinksResponse ->
            when (discountType) {
                DiscountType.RAF -> applyOnView { showRafLinks(externalLinksResponse) }
                DiscountType.PRM -> applyOnView { showPrmLinks(externalLinksResponse) }
                else -> {}
            }
        }
    }

    private fun showPromoCodeNotApplied() {
        applyOnView { showReadyState() }
    }

    private fun showFormattedAmounts(
        appliedDeduction: BigDecimal,
        totalAmount: BigDecimal,
        senderCurrency: String?
    ) {
        // Both amounts use the same currency, which may be null.
        val formattedTotalAmount = formatAmount(totalAmount, senderCurrency)
        val formattedAppliedDeduction = formatAmount(appliedDeduction, senderCurrency)
        applyOnView { codeAppliedButConditionsNotMet(formattedAppliedDeduction, formattedTotalAmount) }
    }

    private suspend fun handleCodeApplied(
        discounts: List<BonusType>,
        totalAmount: BigDecimal,
        moneyTransferData: MoneyTransferData
    ) {
        // Discounts and total are stored before the view is told, so later steps read the
        // discounted total.
        moneyTransferData.updateDiscounts(discounts)
        moneyTransferData.updateTotalAmount(totalAmount)

        val senderCurrency = moneyTransferData.getParameter("senderCurrency")
        val formattedTotalAmount = formatAmount(totalAmount, senderCurrency)
        // Each discount makes its own view call, in list order; RAF and PRM also wait for their
        // terms links before the next discount is handled.
        for (discount in discounts) {
            // The deduction is shown as a negative amount. For example, a discount of 5.00 is
            // formatted as -5.00 in the discount's own currency.
            val negativeAmount = discount.amount.negate()
            val formattedAppliedDeduction = formatAmount(negativeAmount, discount.currency)
            when (discount.type) {
                DiscountType.RAF -> {
                    applyOnView { codeApplied(formattedTotalAmount, formattedAppliedDeduction) }
                    getTermsAndConditionsUrls(discount.type)
                }
                DiscountType.PRM -> {
                    applyOnView { prmCodeApplied(formattedTotalAmount, formattedAppliedDeduction) }
                    getTermsAndConditionsUrls(discount.type)
                }
                DiscountType.FTC -> {
                    applyOnView { ftcCodeApplied(formattedTotalAmount, formattedAppliedDeduction) }
                }
                else -> {}
            }
        }
    }

    /**
     * Activate/Deactivate CTA state depending on all Consents state
     */
    private fun hasAllConsentsGiven(consents: List<SummaryItem>): Boolean {
        // Returns false at the first mandatory unchecked consent. An empty list returns true.
        for (consent in consents) {
            if (!consent.isChecked && consent.isMandatory) {
                return false
            }
        }
        return true
    }

    private fun setUpFormFields() {
        // The builder gets the default dispatcher and the value 750L.
        val requiredFields = FormValidator.Builder(dispatchersProvider.default(), 750L)
        // A single field keyed by the checkbox view id, valid only when its value is exactly true.
        requiredFields.addField(R.id.checkbox_label_view, { value -> value == true }, null)

        formValidator = requiredFields.build()
        // Collects validation states and sets the Continue button's enabled state from each
        // emission.
        launchFlow(formValidator.validationState().onEach { isValid ->
            applyOnView { setContinueEnabled(isValid) }
        })
    }

    /**
     * Recipient and summary that are loaded together when the screen starts.
     */
    private data class DataHolder(
        val recipient: Recipient,
        val summaryResponse: SummaryResponse
    )

    companion object {
        /**
         * Product key sent when fetching the external terms links for RAF and PRM discounts.
         */
        private const val TERMS_AND_CONDITIONS_PRODUCT = "money-transfer"
    }
}
