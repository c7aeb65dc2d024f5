package com.fenretia.wallet.p2p.ui.request.allrequests

import app.auth3.ModelProvider as ActionsFacade
import app.p2p.repository.RequestMoneyRepository
import com.fenretia.wallet.base.ui.BasePresenter
import requestmoney.RequestMoneyMapper
import ixvadex.IxvaDexItemUiModel

class RequestMoneyAllRequestsPresenter(
    private val requestMoneyRepository: RequestMoneyRepository,
    private val requestMoneyMapper: RequestMoneyMapper,
    presenterFacade: ActionsFacade
) : BasePresenter<RequestMoneyAllRequestsView>(presenterFacade),
    RequestMoneyAllRequestsPresenterContract {

    /**
     * The spinner is shown before the request starts, so it is already visible while the list
     * loads.
     */
    override fun loadRequests() {
        applyOnView(this::showLoadingOnView)
        loadIxvaDex()
    }

    private fun loadIxvaDex() {
        launch {
            // Repository exceptions are caught here so they do not escape the coroutine; only a
            // successful response is rendered, a failure goes to onError, which hides the progress
            // and shows the error.
            val response = runCatching {
                requestMoneyRepository.getRequestHistory(countPerPage = 100)
            }
            if (response.isSuccess) {
                val list = requestMoneyMapper.mapResponseToItemUiModels(response.getOrThrow())
                applyOnView { renderRequests(list, this) }
            } else {
                response.exceptionOrNull()?.let { onError(it) }
            }
        }
    }

    private fun showLoadingOnView(view: RequestMoneyAllRequestsView) {
        view.showProgress()
    }

    /**
     * Progress is hidden before the list is shown, so both change together.
     */
    private fun renderRequests(list: List<IxvaDexItemUiModel>, view: RequestMoneyAllRequestsView) {
        view.hideProgress()
        view.showRequests(list)
    }

    companion object
}
