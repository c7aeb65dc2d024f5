/*
 * Shows the confirmation screen of a money transfer. The fragment takes MoneyTransferData from its
 * arguments and asks SummaryPresenter to build the summary on every start, and the presenter then
 * drives the screen through the SummaryView methods here. Those methods fill fixed detail rows,
 * append extra rows to group2 and editable field views to group3, show consents, bonuses and error
 * or retry text, and pass navigation to the hosting activity through Callback. The presenter's
 * SummaryResponse is cached in a field and in the saved-instance bundle, so a recreated fragment
 * hands it back instead of null. onAttach must find a Callback host before any method that
 * forwards to the host runs.
 */
package com.fenretia.wallet.moneytransfer.ui.summary

import activityresult.formatCurrency
import activityresult.getRequiredParcelable
import android.animation.LayoutTransition
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth3.NextStep
import com.fenretia.wallet.components.bottomsheet.BottomSheetInput
import com.fenretia.wallet.components.listitem.DetailsListItemView
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.moneytransfer.data.network.model.Recipient
import com.fenretia.wallet.moneytransfer.data.network.model.SummaryResponse
import com.fenretia.wallet.moneytransfer.databinding.FragmentTransferSummaryBinding
import com.fenretia.wallet.moneytransfer.ui.MoneyTransferFormatter
import com.fenretia.wallet.moneytransfer.ui.MoneyTransferStep
import com.fenretia.wallet.moneytransfer.ui.MoneyTransferStepHost
import com.fenretia.wallet.moneytransfer.ui.view.MoneyTransferFieldView
import com.fenretia.wallet.moneytransfer.ui.view.MoneyTransferPromoCodeBottomSheet
import consent.ConsentAdapter
import app.moneytransfer.model.DeliveryMethod
import java.math.BigDecimal
import javax.inject.Inject
import app.transfer.labels.TransferFieldLabels.getFieldLabel
import legal.LegalDisclosure
import app.resources4.ResourceIds
import app.p2p.model.ConsentUiModel
import app.p2p.model.PaymentInstrumentField
import app.p2p.model.TransferType
import welsavik.WebNavigator

/**
 * Serves three roles: SummaryView for the presenter, the step host passed as from in
 * onRecipientFieldsReady, and the confirm listener whose text goes straight to applyPromoCode.
 */
class MoneyTransferSummaryFragment :
    SummaryCydeTo<SummaryView, SummaryPresenter, FragmentTransferSummaryBinding>(),
    SummaryView,
    MoneyTransferStepHost,
    BottomSheetInput.OnConfirmClickListener {

    /**
     * Binding factory kept as a property, so createViewBindingInflater only hands it back.
     */
    override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTransferSummaryBinding = FragmentTransferSummaryBinding::inflate
    override val presenterClass = SummaryPresenter::class.java
    /**
     * Read lazily on first access, under the same key string that newInstance writes; the two keys
     * must match, and the arguments must be set before anything touches this property.
     */
    private val moneyTransferData: MoneyTransferData by lazy {
        arguments.getRequiredParcelable<MoneyTransferData>(
            "ARGUMENT_MONEY_TRANSFER_DATA",
            "Fragment started without needed arguments. Did you use newInstance()?"
        )
    }
    /**
     * Returned unchanged by getTitleResId as the screen's title resource.
     */
    private val layoutResId: Int = ResourceIds.money_transfer_title_summary
    private val screen: MoneyTransferStep = MoneyTransferStep.SUMMARY
    /**
     * Set in onAttach. Every method that forwards to the host reads it, so none of them may run
     * before attach, since reading an unset lateinit throws.
     */
    private lateinit var callback: Callback
    /**
     * Written by showSummaryResponse, saved in onSaveInstanceState, restored in onViewCreated and
     * passed back to the presenter in onStart; null on a first start.
     */
    private var summaryResponse: SummaryResponse? = null
    /**
     * Stored by showRecipient and read only when header1's action is clicked. It is not saved with
     * instance state, so after recreation it stays null until showRecipient runs again.
     */
    private var recipient: Recipient? = null

    /**
     * Field-injected; openAgreement is its only user.
     */
    @Inject
    lateinit var webViewFlow: WebNavigator

    override fun createViewBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentTransferSummaryBinding =
        inflater


    override fun getTitleResId(): Int = layoutResId

    override fun getCurrentStep(): MoneyTransferStep = screen

    /**
     * Removes every view from group3, which is where showPaymentInstrument appends field views; it
     * is the only place here that clears them.
     */
    override fun showSpinner() {
        viewBinding.includedLayout.group3.removeAllViews()
    }

    /**
     * Clears the rows that addDetailRow appends to group2, so a repeated load does not stack
     * duplicate rows.
     */
    override fun showSummaryLoading() {
        viewBinding.includedLayout.group2.removeAllViews()
    }

    /**
     * Shows the load-failed message with a tappable part that calls presenter.onRetry.
     */
    override fun hideLoading() {
        viewBinding.linksLabelView.visibility = View.VISIBLE
        viewBinding.linksLabelView.setClickableText(
            getString(ResourceIds.money_transfer_summary_loading_failed_message),
            getString(ResourceIds.money_transfer_summary_loading_failed_button)
        ) { presenter.onRetry() }
    }

    /**
     * Uses the same linksLabelView as hideLoading, so whichever of the two ran last decides the
     * text and the action; here a tap continues through onContinueClicked instead of retrying.
     */
    override fun showGenericError() {
        viewBinding.linksLabelView.visibility = View.VISIBLE
        viewBinding.linksLabelView.setClickableText(
            getString(ResourceIds.money_transfer_summary_account_pin_error_generic_message),
            getString(ResourceIds.common_continue)
        ) { presenter.onContinueClicked() }
    }

    /**
     * Always reports PIN as the next step.
     */
    override fun getStepUiModel(): NextStep = NextStep.PIN

    /**
     * GONE rather than INVISIBLE, so the hidden button gives up its layout space.
     */
    override fun setProgressVisible(isVisible: Boolean) {
        viewBinding.includedLayout.button.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * This is the main button in viewBinding, separate from includedLayout.button, whose
     * visibility setProgressVisible changes.
     */
    override fun setConfirmEnabled(isEnabled: Boolean) {
        viewBinding.button.setIsEnabled(isEnabled)
    }

    /**
     * Restarts the transfer flow through moneyTransferRouter with the argument data rather than
     * changing anything on this screen.
     */
    override fun hideSummary() {
        moneyTransferRouter.startMoneyTransferWithData(requireActivity(), moneyTransferData)
    }

    /**
     * Sends the presenter's data to the host as an edit request; the fragment's own argument copy
     * is not replaced.
     */
    override fun showTransferDetails(
        moneyTransferData: MoneyTransferData
    ) {
        callback.onEditRequested(moneyTransferData)
    }

    override fun showTransferData(moneyTransferData: MoneyTransferData) {
        callback.onTransferConfirmed(moneyTransferData)
    }

    override fun showRecipient(recipient: Recipient) {
        this.recipient = recipient
    }

    override fun showSummaryResponse(summaryData: SummaryResponse) {
        summaryResponse = summaryData
    }

    /**
     * Sends the fragment's own argument data together with this fragment as from, so the host
     * knows which step host asked for the recipient form.
     */
    override fun showRecipientForm(
        recipientData: Map<String, String>,
        recipientFields: List<PaymentInstrumentField>,
        recipientType: TransferType
    ) {
        callback.onRecipientFieldsReady(
            moneyTransferData,
            recipientData,
            recipientFields,
            recipientType,
            from = this,
        )
    }

    /**
     * Gives contentLayout a default LayoutTransition, so later child additions and removals there
     * are animated.
     */
    override fun showEmptyState() {
        viewBinding.includedLayout.contentLayout.layoutTransition = LayoutTransition()
    }

    override fun openAgreement(agreementUrl: LegalDisclosure, activityTitle: String) {
        webViewFlow.openAgreement(requireContext(), agreementUrl, activityTitle)
    }

    /**
     * Phone-type detail: the value is combined with its dial prefix by formatPhoneNumber before it
     * is appended as a row in group2.
     */
    override fun showDetailWithPrefix(displayKey: String, displayValue: String, dialPrefix: String) {
        addDetailRow(displayKey, MoneyTransferFormatter.formatPhoneNumber(dialPrefix, displayValue))
    }

    override fun showDetailRow(displayKey: String, displayValue: String) {
        addDetailRow(displayKey, displayValue)
    }

    /**
     * These three methods differ only in the title of the bonus row. Each one overwrites
     * detailRow8's value, which bindValues also sets, so whichever runs last decides the total
     * shown.
     */
    override fun showAmountBreakdown(totalAmount: String, bonusAmount: String) {
        viewBinding.includedLayout.detailRow8.setRightLabel(totalAmount)
        showBonus(ResourceIds.money_transfer_money_matter_to_label, bonusAmount)
    }

    override fun showTotalAmounts(totalAmount: String, bonusAmount: String) {
        viewBinding.includedLayout.detailRow8.setRightLabel(totalAmount)
        showBonus(ResourceIds.money_transfer_total_recipient_amount_bonus_label, bonusAmount)
    }

    override fun showBonusAmounts(totalAmount: String, bonusAmount: String) {
        viewBinding.includedLayout.detailRow8.setRightLabel(totalAmount)
        showBonus(ResourceIds.money_transfer_total_bonus_label, bonusAmount)
    }

    /**
     * Fills the summary text from a format resource with two arguments, the bonus amount first and
     * then the threshold, and makes it visible.
     */
    override fun showBonusProgress(bonusAmount: String, bonusThreshold: String) {
        viewBinding.includedLayout.apply {
            summary.text = getString(ResourceIds.money_transfer_bonus_progress, bonusAmount, bonusThreshold)
            summary.visibility = View.VISIBLE
        }
    }

    /**
     * Binds all fixed rows and wires three click handlers. The lambdas read recipient and
     * moneyTransferData when clicked, so a recipient delivered by showRecipient after this call is
     * still passed on. Calling this again replaces the button's click listener instead of adding a
     * second one.
     */
    override fun showPaymentMethod(name: String, @StringRes paymentMethodResId: Int) {
        bindLabels()
        bindValues(name, paymentMethodResId)
        viewBinding.button.setOnClickListener { presenter.onTermsAccepted(moneyTransferData) }
        viewBinding.includedLayout.header1.setActionClickListener {
            presenter.showRecipientDetails(moneyTransferData, recipient)
        }
        viewBinding.includedLayout.header2.setActionClickListener { presenter.onBackClicked() }
    }


    /**
     * Each call builds one more field view and appends it to group3, and nothing here removes
     * earlier ones; only showSpinner clears them. A null valuePattern becomes an empty string.
     */
    override fun showPaymentInstrument(paymentInstrument: PaymentInstrumentField, defaultValue: String?) {
        MoneyTransferFieldView(requireContext()).apply {
            fieldName = paymentInstrument.field
            valuePattern = paymentInstrument.valuePattern.orEmpty()
            parentFragmentManager = this@MoneyTransferSummaryFragment.parentFragmentManager
            fieldMandatory = paymentInstrument.isMandatory
            defaultFieldValue = defaultValue
            setupFields()
            // A value confirmed in this field's bottom sheet goes to presenter.onFieldChanged
            // together with the argument data.
            onConfirmClickListener = object : BottomSheetInput.OnConfirmClickListener {
                override fun onConfirm(message: String) {
                    presenter.onFieldChanged(field, message, moneyTransferData)
                }
            }
            viewBinding.includedLayout.group3.addView(this)
            viewBinding.includedLayout.group3.visibility = View.VISIBLE
        }
    }

    /**
     * Stores the consents on the argument data object itself and draws nothing; showConsents does
     * the drawing.
     */
    override fun showConsentCheckboxes(consents: List<ConsentUiModel>) {
        moneyTransferData.setConsents(consents)
    }

    /**
     * Points includedLayout.button at the promo code sheet; the button's visibility is set
     * separately by setProgressVisible.
     */
    override fun clearErrors() {
        viewBinding.includedLayout.button.setOnClickListener { showPromoCodeSheet() }
    }

    /**
     * Text that reaches this fragment through its OnConfirmClickListener role is sent to the
     * presenter as a promo code for the argument data.
     */
    override fun onConfirm(message: String) {
        presenter.applyPromoCode(moneyTransferData, message)
    }

    /**
     * Sets only the left-hand titles of the fixed rows, each passed through formatLabel;
     * bindValues fills the right-hand values of the same rows.
     */
    private fun bindLabels() = with(viewBinding.includedLayout) {
        header2.setTitle(getString(ResourceIds.money_transfer_summary_header_title))
        detailRow5.setLeftLabel(
            MoneyTransferFormatter.formatLabel(getString(ResourceIds.money_transfer_summary_payment_method_label))
        )
        detailRow9.setLeftLabel(
            MoneyTransferFormatter.formatLabel(getString(ResourceIds.money_transfer_summary_amount_to_recipient_label))
        )
        detailRow3.setLeftLabel(
            MoneyTransferFormatter.formatLabel(getString(ResourceIds.money_transfer_summary_with_fees_label))
        )
        detailRow2.setLeftLabel(MoneyTransferFormatter.formatLabel(getString(ResourceIds.money_transfer_summary_fx_rate_label)))
        detailRow7.setLeftLabel(
            MoneyTransferFormatter.formatLabel(getString(ResourceIds.money_transfer_summary_amount_to_receive_label))
        )
        detailRow8.setLeftLabel(MoneyTransferFormatter.formatLabel(getString(ResourceIds.money_transfer_summary_total_amount_label)))
        detailRow4.setLeftLabel(MoneyTransferFormatter.formatLabel(getString(ResourceIds.money_transfer_summary_mobile_money_provider_label)))
    }

    /**
     * Reads every value from the transfer data's params. Missing currencies become empty strings
     * and missing sender, recipient or fee amounts become zero, so an absent feeAmount shows as a
     * zero fee in the sender currency. The fx rate has no default and goes into the template as it
     * is.
     */
    private fun bindValues(name: String, @StringRes paymentMethodResId: Int) = with(viewBinding.includedLayout) {
        val fxRateTemplate = getString(ResourceIds.money_transfer_summary_fx_rate_format)
        val senderCurrencyArg = moneyTransferData.getParam("senderCurrency").orEmpty()
        val senderCurrencyAmountArg = moneyTransferData.getDecimalParam("senderAmount") ?: BigDecimal.ZERO
        val recipientCurrencyArg = moneyTransferData.getParam("recipientCurrency").orEmpty()
        val recipientCurrencyAmountArg = moneyTransferData.getDecimalParam("recipientAmount") ?: BigDecimal.ZERO
        val fxRateArg = moneyTransferData.getDecimalParam("fxRate")
        val feeAmountArg = moneyTransferData.getDecimalParam("feeAmount") ?: BigDecimal.ZERO
        val totalAmountArg = moneyTransferData.requireTotalAmount()

        val processingTimeArg = moneyTransferData.getParam("deliveryProcessTime")
        // The delivery row is filled only when this param exists, and its text must be the exact
        // name of a DeliveryProcessingTime constant, because enum valueOf throws
        // IllegalArgumentException otherwise.
        processingTimeArg?.let { time ->
            detailRow1.setLeftLabel(MoneyTransferFormatter.formatLabel(getString(ResourceIds.money_transfer_summary_expected_delivery_time_label)))
            detailRow1.setRightLabel(
                MoneyTransferFormatter.getProcessingTimeText(DeliveryMethod.DeliveryProcessingTime.valueOf(time), resources)
            )
        }

        // The sender amount, fee and total use the sender currency and the received amount uses
        // the recipient currency. The rate row fills its template with sender currency, rate and
        // recipient currency, in that order.
        detailRow5.setRightLabel(getString(paymentMethodResId))
        detailRow9.setRightLabel(formatCurrency(senderCurrencyAmountArg, senderCurrencyArg))
        detailRow3.setRightLabel(formatCurrency(feeAmountArg, senderCurrencyArg))
        detailRow2.setRightLabel(String.format(fxRateTemplate, senderCurrencyArg, fxRateArg, recipientCurrencyArg))
        detailRow7.setRightLabel(formatCurrency(recipientCurrencyAmountArg, recipientCurrencyArg))
        detailRow8.setRightLabel(formatCurrency(totalAmountArg, senderCurrencyArg))
        detailRow4.setRightLabel(name)
    }

    /**
     * Builds a new layout manager and adapter on each call. Every toggle is reported to the
     * presenter together with the argument data.
     */
    override fun showConsents(consentsUiModelList: List<ConsentUiModel>) {
        viewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = ConsentAdapter(
                consentsUiModelList,
                object : ConsentAdapter.ConsentListener {
                    override fun onConsentToggled(isChecked: Boolean, messageKey: String, consentKey: String) {
                        presenter.onConsentChanged(isChecked, consentKey, messageKey, moneyTransferData)
                    }
                }
            )
            visibility = View.VISIBLE
        }
    }

    /**
     * Only asks the host to go back; the consent list view itself is left unchanged.
     */
    override fun hideConsents() {
        callback.onBack()
    }

    /**
     * detailRow6 stays hidden until one of the three amount methods calls this, and nothing here
     * hides it again.
     */
    private fun showBonus(@StringRes bonusAmountTitle: Int, bonusAmount: String) {
        with(viewBinding.includedLayout.detailRow6) {
            visibility = View.VISIBLE
            setLeftLabel(MoneyTransferFormatter.formatLabel(getString(bonusAmountTitle)))
            setRightLabel(bonusAmount)
        }
    }

    /**
     * The isAdded check skips the sheet when the fragment is detached, since childFragmentManager
     * throws in that state.
     */
    private fun showPromoCodeSheet() {
        if (isAdded) {
            MoneyTransferPromoCodeBottomSheet.newInstance()
                .show(childFragmentManager, "PROMO_CODE_BOTTOM_SHEET")
        }
    }

    /**
     * The left label is looked up from the display key with getFieldLabel and then formatted like
     * the fixed rows; each call appends a new row to group2.
     */
    private fun addDetailRow(displayKey: String, rightLabel: String) {
        val leftLabel = getFieldLabel(resources, displayKey)
        DetailsListItemView(requireContext()).apply {
            setLeftLabel(MoneyTransferFormatter.formatLabel(leftLabel))
            setRightLabel(rightLabel)
            viewBinding.includedLayout.group2.addView(this)
        }
    }

    /**
     * Any host context that is not a Callback fails here with IllegalStateException, instead of
     * failing later at the first callback.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        callback = (context as? Callback)
            ?: throw IllegalStateException("This fragment must be hosted by an activity that implements ${Callback::class.java.canonicalName}")
    }

    /**
     * Only the summary response is saved; the transfer data survives through the fragment
     * arguments.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("EXTRA_SUMMARY_DATA", summaryResponse)
    }

    /**
     * Restores the cached response before onStart, which runs after onViewCreated and passes it to
     * the presenter. On a fresh start the bundle is null and the field stays null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) {
            summaryResponse = BundleCompat.getParcelable(
                savedInstanceState,
                "EXTRA_SUMMARY_DATA",
                SummaryResponse::class.java
            )
        }
    }

    /**
     * Runs on every start, including a return from the background, so the presenter is asked each
     * time to show the summary, using the cached response when there is one.
     */
    override fun onStart() {
        super.onStart()
        presenter.showSummary(moneyTransferData, summaryResponse)
    }

    /**
     * Contract the hosting activity must implement; onAttach enforces it.
     */
    interface Callback {
        fun onBack()

        fun onEditRequested(moneyTransferData: MoneyTransferData)

        fun onTransferConfirmed(moneyTransferData: MoneyTransferData)

        fun onRecipientFieldsReady(
            moneyTransferData: MoneyTransferData,
            recipientData: Map<String, String>,
            recipientFields: List<PaymentInstrumentField>,
            recipientType: TransferType,
            from: MoneyTransferStepHost,
        )
    }

    companion object {
        /**
         * The data is put into arguments under the key the lazy property reads, so it is also kept
         * when the fragment is recreated.
         */
        fun newInstance(
            moneyTransferData: MoneyTransferData
        ) = MoneyTransferSummaryFragment().apply {
            arguments = bundleOf(
                "ARGUMENT_MONEY_TRANSFER_DATA" to moneyTransferData,
            )
        }
    }
}
