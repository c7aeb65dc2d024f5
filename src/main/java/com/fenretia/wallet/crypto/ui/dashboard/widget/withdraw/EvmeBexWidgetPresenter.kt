/*
 * Presents a withdrawal widget: it loads withdrawal details to fill the payment-options card and
 * its optional disclaimer, and it routes the user onward once regulatory checks allow it.
 * startFlow does the loading; trackEvent, showResult and showRegulatoryResult decide whether to go
 * on. Every path that goes on records an initiated order before it calls navigateToEvmeBex.
 * navigateToEvmeBex then turns the navigation result into a single view call. Asynchronous work
 * runs in launchCoroutine or launchWithErrorHandling, and every view update goes through
 * applyOnView.
 */
package com.fenretia.wallet.crypto.ui.dashboard.widget.withdraw

import android.content.res.Resources
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.business.events.model.TradeOrderSource
import com.fenretia.wallet.crypto.domain.interactor.CryptoUsageEventInteractor
import com.fenretia.wallet.crypto.ui.regulatory.RegulatoryResult
import app.crypto.withdraw3.EvmeBexDetails
import app.crypto.withdraw.EvmeBexCardDisclaimerUiModel
import app.auth3.ModelProvider
import app.crypto.interactor.GetEvmeBexDetailsInteractor as EvmeBexDetailsInteractor
import app.crypto.interactor.GetWithdrawRegulatoryActionInteractor
import app.crypto.interactor.KycAction
import app.crypto.EndTimeFormatter
import app.fxrate.StringIds
import crypto.withdraw.di.EvmeBexWidgetContract
import crypto.withdraw.di.TaxIdView as CryptoWithdrawWidgetView
import crypto.withdraw.di.Refreshable

class EvmeBexWidgetPresenter(
    private val getEvmeBexDetailsInteractor: EvmeBexDetailsInteractor,
    private val getWithdrawRegulatoryActionInteractor: GetWithdrawRegulatoryActionInteractor,
    private val cryptoMaintenanceUiMapper: EndTimeFormatter,
    private val cryptoUsageEventInteractor: CryptoUsageEventInteractor,
    private val resources: Resources,
    private val evmeBexWidgetInteractor: EvmeBexWidgetInteractor,
    presenterFacade: ModelProvider
) : BasePresenter<CryptoWithdrawWidgetView>(presenterFacade), EvmeBexWidgetContract {

    /**
     * Asks the interactor where the withdrawal should lead and maps each navigation case to
     * exactly one view call. Progress is hidden before the branch runs. If the interactor throws,
     * handleError receives the failure and no view call from this branch happens.
     */
    private fun navigateToEvmeBex(eventSource: String) {
        launchCoroutine {
            runCatching {
                evmeBexWidgetInteractor.getWithdrawNavigation(eventSource)
            }.onSuccess { nav ->
                applyOnView { it.hideProgress() }
                when (nav) {
                    is WithdrawNavigation.Maintenance -> {
                        // The maintenance case carries an end time in milliseconds, and the mapper
                        // formats it into the dialog text.
                        val desc = cryptoMaintenanceUiMapper.getEndTimeDescription(nav.endDateMillis)
                        applyOnView { it.showDialog(desc, 42) }
                    }
                    WithdrawNavigation.FiatBalance -> applyOnView { it.showLoader() }
                    WithdrawNavigation.CryptoBalance -> applyOnView { it.showSuccess() }
                    WithdrawNavigation.FeeTransparencyFiatBalance -> applyOnView { it.hideLoader() }
                }
            }.onFailure { handleError(it) }
        }
    }

    /**
     * Closes the view before loading details in the background. The refreshable is refreshed in
     * all three outcomes: details loaded, details null, or the load failing.
     */
    override fun startFlow(refreshable: Refreshable?, entryPoint: String) {
        applyOnView { it.close() }

        // Fee texts are only shown when the widget is opened from a transfer
        fun valueForEntryPoint(value: String?): String? =
            if (TradeOrderSource.valueOf(entryPoint) == TradeOrderSource.TRANSFER) value else null

        launchCoroutine {
            runCatching { getEvmeBexDetailsInteractor() }
                .onSuccess { withdrawDetails: EvmeBexDetails? ->
                    if (withdrawDetails != null) {
                        // Both tag texts become null unless the entry point is TRANSFER, and
                        // listOfNotNull drops them. A non-transfer entry therefore gets an empty
                        // tag array. A transfer entry where only displayFee is set gets one tag.
                        val transactionsFeeText = valueForEntryPoint(withdrawDetails.processingTime)
                        val displayFeeText = valueForEntryPoint(withdrawDetails.displayFee)
                        val description = resources.getString(StringIds.withdrawWidgetDescription)
                        // This text depends on the interactor's check for this entry point. It is
                        // separate from withdrawDetails.isEnabled, which sets the card's enabled
                        // state.
                        val paymentMethods = if (evmeBexWidgetInteractor.isEvmeBexEnabled(entryPoint)) {
                            resources.getString(StringIds.withdrawWidgetPaymentMethodsEnabled)
                        } else {
                            resources.getString(StringIds.withdrawWidgetPaymentMethodsDisabled)
                        }
                        applyOnView {
                            it.showPaymentOptions(
                                isCardEnabled = withdrawDetails.isEnabled,
                                tagTexts = listOfNotNull(transactionsFeeText, displayFeeText).toTypedArray(),
                                title = description,
                                description = paymentMethods
                            )
                        }
                        // The disclaimer is rendered after the payment options. A null disclaimer
                        // adds nothing.
                        renderWidgetState(withdrawDetails.disclaimer)
                    }

                    // The refresh also runs when the details come back null.
                    refreshable?.refresh()
                }
                .onFailure { refreshable?.refresh() }
        }
    }

    /**
     * A false result does nothing. A true result follows the same steps as recordUsageAndNavigate:
     * tracking first, then navigation.
     */
    override fun showResult(result: Boolean, eventSource: String) {
        if (result) {
            cryptoUsageEventInteractor.trackOrderInitiated(TradeOrderSource.valueOf(eventSource))
            navigateToEvmeBex(eventSource)
        }
    }

    /**
     * Approved is the only result that records usage and navigates.
     */
    override fun showRegulatoryResult(result: RegulatoryResult, eventSource: String) {
        when (result) {
            is RegulatoryResult.Approved -> {
                recordUsageAndNavigate(eventSource)
            }
            RegulatoryResult.Skipped -> {
                // Nothing to do
            }
        }
    }

    private fun recordUsageAndNavigate(eventSource: String) {
        cryptoUsageEventInteractor.trackOrderInitiated(TradeOrderSource.valueOf(eventSource))
        navigateToEvmeBex(eventSource)
    }

    /**
     * Progress is hidden up front and again inside the branches that update the view.
     */
    override fun trackEvent(eventSource: String) {
        applyOnView { it.hideProgress() }
        launchWithErrorHandling {
            // A null action means no regulatory step is pending, so the flow records usage and
            // navigates at once.
            when (val action = getWithdrawRegulatoryActionInteractor.getWithdrawRegulatoryAction()) {
                is KycAction.StartTaxId -> {
                    // If StartTaxId carries no tax id action, nothing more is shown.
                    action.taxIdAction?.let { taxId ->
                        applyOnView {
                            it.hideProgress()
                            it.showTaxIdSubmit(taxId)
                        }
                    }
                }

                KycAction.HasRequiredAction -> {
                    applyOnView {
                        it.hideProgress()
                        it.showError()
                    }
                }

                null -> {
                    recordUsageAndNavigate(eventSource)
                }

                // These actions only hide progress; they start no further flow.
                KycAction.ShowKycPending,
                KycAction.StartConsent,
                is KycAction.StartKyc -> {
                    applyOnView { it.hideProgress() }
                }
            }
        }
    }

    /**
     * If the disclaimer has link text, the tax id form is used; otherwise the plain form is used.
     * Either way the whole disclaimer model is passed on.
     */
    private fun renderWidgetState(disclaimer: EvmeBexCardDisclaimerUiModel?) {
        val state = disclaimer ?: return
        if (state.linkText != null) {
            applyOnView { it.renderTaxIdForm(state) }
        } else {
            applyOnView { it.renderForm(state) }
        }
    }

    /**
     * A null action is ignored; otherwise KYC starts with the action's own configuration.
     */
    override fun handleAction(action: EvmeBexCardDisclaimerUiModel.EvmeBexDisclaimerAction?) {
        val nonNullAction = action ?: return
        applyOnView { it.startKyc(nonNullAction.kycConfiguration) }
    }
}
