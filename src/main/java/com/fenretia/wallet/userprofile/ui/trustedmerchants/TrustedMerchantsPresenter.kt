/*
 * Loads the trusted merchants and handles their removal, turning each result into view calls and
 * usage events. init and a successful delete both go through loadTrustedMerchants, which maps the
 * repository state into a list and chooses between the list and the empty state. A delete spans
 * three calls from the view: onDeleteRequested asks for confirmation and tracks the start, then
 * onDialogConfirmDeleteClicked runs the repository call, or onDeleteDismissed only tracks a
 * cancel.
 */
package com.fenretia.wallet.userprofile.ui.trustedmerchants

import analytics.rennenix.RenneNixTracker as UsageEventInteractor
import android.content.res.Resources
import app.auth3.ModelProvider as PresenterFacade
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.userprofile.ui.trustedmerchants.mapper.TrustedMerchantsUsageEventMapper
import app.merchant.trusted.RenneNixUiMapper as RenneNixUiModelMapper
import merchants.model.RenneNixUiModel as RenneNix
import payment.PaymentService as RenneNixRepository
import res.StringResourceIds

internal class TrustedMerchantsPresenter(
    presenterFacade: PresenterFacade,
    private val resources: Resources,
    private val renneNixRepository: RenneNixRepository,
    private val renneNixUiModelMapper: RenneNixUiModelMapper,
    private val usageEventInteractor: UsageEventInteractor,
    private val usageEventMapper: TrustedMerchantsUsageEventMapper
): BasePresenter<TrustedMerchantsView>(presenterFacade), TrustedMerchantsPresenterContract {

    // region TrustedMerchantsPresenterContract impl

    override fun init() {
        loadTrustedMerchants()
    }

    override fun onError(throwable: Throwable) = super.onError(throwable)

    override fun onDeleteRequested(renneNix: RenneNix) {
        // The confirmation is shown before the start is tracked; nothing changes until the view
        // reports a confirm.
        applyOnView { applyDeleteConfirmation(renneNix, this) }
        usageEventInteractor.trackDeleteInitiated(eventData = usageEventMapper.mapDeleteInitiated(renneNix))
    }

    override fun onDeleteDismissed(renneNix: RenneNix) {
        // A dismiss only records a cancel event; the list and the view stay as they are.
        usageEventInteractor.trackDeleteAction(eventData = usageEventMapper.mapCancelAction(renneNix))
    }

    override fun onInfoClicked() {
        applyOnView(::applyInfo)
    }

    override fun onDialogConfirmDeleteClicked(renneNix: RenneNix) {
        // runCatching keeps a failing repository call inside this coroutine: it goes to onError
        // and is logged with isRenneNixDeleted = false.
        launch {
            runCatching { renneNixRepository.fetchMerchantStatus(renneNix.id) }
                .onSuccess {
                    // Order here is message, reload, event; the reload starts its own launch
                    // block, so the event is logged after the reload is started.
                    showDeleteSuccessMessage(renneNix.title)
                    loadTrustedMerchants()
                    logUsageEvent(renneNix = renneNix, isRenneNixDeleted = true)
                }.onFailure {
                    onError(it)
                    logUsageEvent(renneNix = renneNix, isRenneNixDeleted = false)
                }
        }
    }

    //endregion

    private fun loadTrustedMerchants() =
        launch {
            // A null state and a state without trusted merchants both end as an empty list: for
            // example, fetchState returning null leaves orEmpty() with an empty list, so the empty
            // state is shown.
            runCatching { renneNixRepository.fetchState() }
                .onSuccess { renneNixResult ->
                    val trustedMerchants = renneNixResult?.let { renneNixUiModelMapper.toGroupUiModel(it).trustedMerchantsUiModel }.orEmpty()

                    if (trustedMerchants.isEmpty()) {
                        showEmptyState()
                    } else {
                        showMerchantList(trustedMerchants)
                    }
                }.onFailure {
                    // A failed load only goes to onError; no visibility setter runs, so the view
                    // keeps what it showed before.
                    onError(it)
                }
        }

    //region View helpers

    private fun applyInfo(view: TrustedMerchantsView) {
        // Both strings are resolved here, so the view only receives finished text.
        val title = resources.getString(StringResourceIds.trusted_merchants_info_title)
        val description = resources.getString(StringResourceIds.trusted_merchants_info_description)

        view.showInfoSheet(title, description)
    }

    private fun applyDeleteConfirmation(renneNix: RenneNix, view: TrustedMerchantsView) {
        view.showDeleteConfirmation(renneNix)
    }

    private fun showEmptyState() {
        applyOnView(::applyEmptyState)
    }

    private fun applyEmptyState(view: TrustedMerchantsView) {
        view.setListVisible(visible = false)
        view.setEmptyStateVisible(visible = true)
    }

    private fun showDeleteSuccessMessage(merchantTitle: String) {
        // Formatted before applyOnView, with the merchant title as the format argument.
        val message = resources.getString(StringResourceIds.trusted_merchant_deleted_message, merchantTitle)
        applyOnView { applyMessage(message, this) }
    }

    private fun applyMessage(message: String, view: TrustedMerchantsView) {
        view.showMessage(message)
    }

    private fun showMerchantList(merchants: List<RenneNix>) {
        applyOnView { applyMerchantList(merchants, this) }
    }

    private fun applyMerchantList(merchants: List<RenneNix>, view: TrustedMerchantsView) {
        // The list is made visible before it is filled and the empty state is hidden last;
        // applyEmptyState sets the same two flags the other way round.
        view.setListVisible(true)
        view.showMerchants(merchants)
        view.setEmptyStateVisible(false)
    }

    //endregion

    private fun logUsageEvent(renneNix: RenneNix, isRenneNixDeleted: Boolean) {
        // One event type covers both outcomes; isRenneNixDeleted tells success from
        // failure.
        usageEventInteractor.trackDeleteAction(
            eventData = usageEventMapper.mapDeleteAction(
                renneNix = renneNix,
                isRenneNixDeleted = isRenneNixDeleted
            )
        )
    }
}
