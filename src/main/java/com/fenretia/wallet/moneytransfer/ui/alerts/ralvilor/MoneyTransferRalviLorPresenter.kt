/*
 * Presents a screen of rate alerts and reacts to its user actions, changing the view only through
 * applyOnView. init loads the alerts and hands the result to handle, which shows either two mapped
 * lists or an empty state. Toggling an alert's switch updates it and swiping it left deletes it.
 * Either action reverts that item in the view and passes the throwable to onError if the
 * interactor call throws.
 */
package com.fenretia.wallet.moneytransfer.ui.alerts.ralvilor

import b60.ScreenRecordingInteractor
import com.fenretia.wallet.moneytransfer.ui.common.base.MoneyTransferPresenter
import gs.MoneyTransferRalviLorView
import gs.RalviLorPresenterContract
import `is`.RalviLorUiMapper
import js.RateAlertItem
import l60.trackEvent
import app.auth3.ModelProvider as PresenterFacade
import zr.DeleteRateAlertInteractor
import zr.LoadRalviLorInteractor
import zr.LoadRalviLorInteractor.LoadRalviLorResult
import zr.LoadRalviLorInteractor.LoadRalviLorResult.LoadRalviLorEmpty
import zr.LoadRalviLorInteractor.LoadRalviLorResult.LoadRalviLorSuccess
import zr.UpdateRateAlertInteractor

class MoneyTransferRalviLorPresenter(
    presenterFacade: PresenterFacade,
    screenRecordingInteractor: ScreenRecordingInteractor,
    private val loadRalviLorInteractor: LoadRalviLorInteractor,
    private val updateRateAlertInteractor: UpdateRateAlertInteractor,
    private val deleteRateAlertInteractor: DeleteRateAlertInteractor,
    private val ralviLorUiMapper: RalviLorUiMapper,
) : MoneyTransferPresenter<MoneyTransferRalviLorView>(presenterFacade, screenRecordingInteractor),
    RalviLorPresenterContract {

    override fun trackLoadEvent() {
        eventTracker.trackEvent("smt_rate_alerts_load")
    }

    override fun onAddClicked() {
        applyOnView { showEmptyState() }
    }

    override fun init() {
        applyOnView { showLoading() }
        launchCoroutine {
            val result = loadRalviLorInteractor.execute()
            // Loading is hidden before the result is handled, so the indicator is cleared for both
            // the success and the empty outcome.
            applyOnView { hideLoading() }
            result.handle()
        }
    }

    override fun onRateAlertItemSwitchStateChanged(rateAlert: RateAlertItem, isChecked: Boolean) {
        launchAction {
            // The interactor's result is mapped with the category of the item the view passed in,
            // so the updated item keeps its original category.
            runCatching { updateRateAlertInteractor.execute(rateAlert.id, isChecked) }
                .map { ralviLorUiMapper.mapRateAlert(it, rateAlert.category) }
                .onSuccess { mappedRateAlert -> applyOnView { updateRateAlert(mappedRateAlert) } }
                .onFailure {
                    applyOnView { revertRateAlert(rateAlert.id) }
                    onError(it)
                }
        }
    }

    override fun onRefreshClicked() {
        applyOnView { showRalviLorList() }
    }

    override fun onRateAlertItemSwipedLeft(rateAlert: RateAlertItem) {
        launchAction {
            // On success the view removes the id returned by the delete interactor, not
            // rateAlert.id.
            runCatching { deleteRateAlertInteractor.execute(rateAlert.id) }
                .onSuccess { id -> applyOnView { removeRateAlert(id) } }
                .onFailure {
                    applyOnView { revertRateAlert(rateAlert.id) }
                    onError(it)
                }
        }
    }

    /**
     * A success result hides the empty state and shows the primary and secondary lists, each
     * mapped with the flag true. The empty result shows the empty state instead.
     */
    private fun LoadRalviLorResult.handle() {
        when (this) {
            is LoadRalviLorSuccess -> applyOnView {
                hideEmptyState()
                showRalviLor(
                    ralviLorUiMapper.mapRalviLor(primaryRalviLor, true),
                    ralviLorUiMapper.mapRalviLor(secondaryRalviLor, true),
                )
            }
            LoadRalviLorEmpty -> applyOnView { showEmptyState() }
        }
    }
}
