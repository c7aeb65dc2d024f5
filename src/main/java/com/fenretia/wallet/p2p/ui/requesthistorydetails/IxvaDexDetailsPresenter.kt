/*
 * Drives the request-money history detail screen. If a details model is already supplied, it is
 * rendered at once. Otherwise the presenter fetches the request history, maps it, and picks the
 * entry with the matching key, closing the screen when no entry matches or the fetch fails.
 * Rendering pushes fields to the view one at a time, choosing the labels, counterpart text, action
 * buttons and link-expiry info from enum values carried in the model. Cancelling calls the
 * repository and closes the screen on success.
 */
package com.fenretia.wallet.p2p.ui.requesthistorydetails

import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.p2p.ui.requesthistorydetails.model.RequestMoneySummaryUiModel
import app.auth3.ModelProvider as PresenterFacade
import app.p2p.repository.RequestMoneyRepository
import requestmoney.RequestMoneyMapper
import ixvadex.IxvaDexItemDetailsUiModel
import ixvadex.RequestMoneyStatusReasonUiModel
import consent.type.ExpiryReason.LINK_EXPIRY
import consent.type.RequestAction
import consent.type.RequestAction.CANCEL
import consent.type.RequestAction.DECLINE
import consent.type.RequestAction.SEND
import consent.type.RequestAction.SHARE_LINK
import consent.type.RequestAction.UNKNOWN
import consent.type.RequestMethod
import consent.type.RequestMethod.REQUEST_MONEY_BY
import consent.type.RequestMethod.REQUEST_MONEY_TO
import consent.type.RequestMethod.REQUEST_MONEY_VIA_LINK

class IxvaDexDetailsPresenter(
    private val requestMoneyRepository: RequestMoneyRepository,
    private val requestMoneyMapper: RequestMoneyMapper,
    presenterFacade: PresenterFacade
) : BasePresenter<IxvaDexDetailsView>(presenterFacade),
    IxvaDexDetailsPresenterContract {

    companion object {
        /**
         * This is the only page size used for a lookup by key, so an entry beyond the first 100 is
         * not found and the screen closes.
         */
        private const val DEFAULT_PAGE_SIZE = 100
    }

    /**
     * Supplied details win over the key. When both are null, nothing is rendered or loaded and no
     * progress is shown.
     */
    override fun onDetailsAvailable(details: IxvaDexItemDetailsUiModel?, historyItemKey: String?) {
        if (details != null) {
            renderDetails(details)
        } else if (historyItemKey != null) {
            loadDetails(historyItemKey)
        }
    }

    override fun onCopyClicked(key: String) {
        applyOnView { showKey(key) }
    }

    override fun onShareLink(link: String, amount: String) {
        applyOnView { showLink(link, amount) }
    }

    /**
     * Progress is shown before the coroutine starts. The success path closes the screen without
     * calling hideProgress.
     */
    override fun onCancelButtonClicked(requestId: String) {
        applyOnView { showProgress() }
        launchCoroutine {
            // A refused cancel (e.g. the request was paid meanwhile) hides the progress and shows the error.
            runCatching { requestMoneyRepository.cancelRequest(requestId) }
                .onSuccess { applyOnView { close() } }
                .onFailure { handleError(it) }
        }
    }

    private fun loadDetails(historyItemKey: String) {
        applyOnView { showProgress() }
        launchCoroutine {
            // The fetch, the mapping and the search all run inside runCatching, so an exception
            // from the repository or the mapper ends up in onFailure.
            runCatching {
                // The details are looked up by key in the first page of the request history
                requestMoneyRepository.getRequestHistory(countPerPage = DEFAULT_PAGE_SIZE)
                    .let { requestMoneyMapper.mapResponseToItemUiModels(it) }
                    .map { it.detailsUiModel }
                    .firstOrNull { it.key == historyItemKey }
            }.onSuccess { details ->
                if (details != null) {
                    // Progress is hidden only on this found path. Both close paths leave it
                    // unhidden.
                    applyOnView { hideProgress() }
                    renderDetails(details)
                } else {
                    applyOnView { close() }
                }
            }.onFailure {
                // A failed load closes the screen instead of showing an error, unlike a failed
                // cancel, which goes to handleError.
                applyOnView { close() }
            }
        }
    }

    private fun renderDetails(details: IxvaDexItemDetailsUiModel) {
        applyOnView { showDetails(details) }
        val summary: RequestMoneySummaryUiModel = details.summary
        updateRequestType(summary.translationKey)
        applyOnView { showAmount(details.amount) }
        when (summary.translationKey) {
            // A null displayDetail is passed on as an empty string, so the view method is still
            // called.
            REQUEST_MONEY_BY -> applyOnView { showRequestedBy(summary.displayDetail ?: "") }
            REQUEST_MONEY_TO -> applyOnView { showRequestedTo(summary.displayDetail ?: "") }
            REQUEST_MONEY_VIA_LINK -> applyOnView { showRequestViaLink() }
            else -> Unit
        }
        // Message and creation date are optional. When one is null, its view method is simply not
        // called.
        details.message?.let { message -> applyOnView { showMessage(message) } }
        details.createDate?.let { date -> applyOnView { showDate(date) } }
        // Each listed action turns on its own button. A duplicate calls the same view method
        // again, and UNKNOWN is ignored.
        showActions(details.possibleActions)
        updateStatusReason(details.statusReason)
    }

    /**
     * Only REQUEST_MONEY_VIA_LINK gets the link label. A null key or any other method gets the
     * person label, and the when in renderDetails adds no counterpart line for those.
     */
    private fun updateRequestType(key: RequestMethod?) {
        if (key == REQUEST_MONEY_VIA_LINK) applyOnView { showViaLinkLabel() }
        else applyOnView { showPersonLabel() }
    }

    private fun showActions(possibleActions: List<RequestAction>) {
        possibleActions.forEach { action ->
            when (action) {
                SEND -> applyOnView { showSendAction() }
                DECLINE -> applyOnView { showDeclineAction() }
                CANCEL -> applyOnView { showCancelAction() }
                SHARE_LINK -> applyOnView { showShareLinkAction() }
                UNKNOWN -> Unit
            }
        }
    }

    private fun updateStatusReason(statusReason: RequestMoneyStatusReasonUiModel?) {
        // The expired status appears only for a LINK_EXPIRY reason, its date only when it carries details.
        if (statusReason != null && statusReason.translationKey == LINK_EXPIRY) {
            applyOnView { showLinkExpired() }
            // For example, a LINK_EXPIRY reason with null details shows the expired state but no
            // date.
            statusReason.details?.let { expiry -> applyOnView { showLinkExpiryDate(expiry) } }
        }
    }

}
