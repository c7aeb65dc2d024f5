package com.fenretia.wallet.dashboard.ui.home

import activityresult.ResultStatus
import app.auth3.ModelProvider
import app.widget.HomeContract
import app.widget.WidgetView
import com.fenretia.wallet.base.ui.BasePresenter
import maintenance2.HomeRepository
import session.SessionStorage
import widgets.mapping.WidgetMapper

/**
 * Presenter of HomeFragment (HomeContract). The widget list is read from the stored copy that
 * HomeRepository keeps per customer; when nothing is stored yet, or on pull-to-refresh, it is
 * fetched from the server first. The view callbacks keep the names HomeFragment implements.
 */
class HomePresenter(
    private val homeRepository: HomeRepository,
    private val widgetMapper: WidgetMapper,
    private val sessionStorage: SessionStorage,
    presenterFacade: ModelProvider,
) : BasePresenter<WidgetView>(presenterFacade), HomeContract {

    // The stored widget lists are keyed by this id, as in UploadWidgetsInteractor.
    private val customerId: Long
        get() = sessionStorage.getLastSyncTime()

    /**
     * Called by the fragment after it cleared its containers: the balance carousel and quick
     * actions first, then the server-ordered widgets.
     */
    override fun init() {
        applyOnView { hideWidgetsLoading() }
        launch {
            runCatching {
                var holder = homeRepository.getWidgetsFromStorage(customerId)
                if (holder.staticWidgets.isEmpty() && holder.activeWidgets.isEmpty()) {
                    homeRepository.getCustomerWidgets(customerId)
                    holder = homeRepository.getWidgetsFromStorage(customerId)
                }
                widgetMapper.getWidgets(holder)
            }.onSuccess { widgets ->
                applyOnView {
                    showWidgets(widgets)
                    onWidgetsUpdated()
                }
            }.onFailure { onError(it) }
        }
    }

    /**
     * Pull-to-refresh: fetches the widget list again and rebuilds the home screen.
     */
    override fun showOverview() {
        launch {
            runCatching { homeRepository.getCustomerWidgets(customerId) }
                .onFailure { onError(it) }
            applyOnView {
                hideRefreshing()
                expandWidgets()
            }
        }
    }

    /**
     * Result of the edit-widgets screen: a saved change rebuilds the home screen.
     */
    override fun showResult(result: ResultStatus) {
        if (result == ResultStatus.SUCCESS) {
            applyOnView { expandWidgets() }
        }
    }

    // The "edit widgets" button below the widgets.
    override fun refreshWidgets() {
        applyOnView { hidePlaceholder() }
    }

    // Toolbar navigation (profile) icon.
    override fun showLoading() {
        applyOnView { showEmpty() }
    }

    // Toolbar action item.
    override fun hideOverview() {
        applyOnView { showRetry() }
    }

    // Toolbar animated item.
    override fun showHeader() {
        applyOnView { hideDetails() }
    }

    // Called on every resume of the home screen; nothing to reload there.
    override fun showError() {
    }
}
