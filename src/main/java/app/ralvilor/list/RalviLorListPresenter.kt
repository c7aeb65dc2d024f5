/*
 * Drives the RalviLor list screen by passing interactor results to RalviLorListView, always
 * through applyOnView. init shows progress, loads the state inside
 * executeGetActionWithProgressActions, hides progress, and then renders either two mapped alert
 * lists or the empty state. Toggling and swiping an alert each wrap one interactor call in
 * runCatching. On success the view gets the updated alert or the returned id; on failure the view
 * marks that alert's id as failed and the throwable goes to handleError.
 */
package app.ralvilor.list

import com.fenretia.wallet.analytics.AnalyticsTracker
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.ralvilor.ui.list.mapper.RalviLorUiMapper
import app.auth3.ModelProvider as PresenterFacade
import ratealert.RateAlertUiModel
import app.ralvilor.domain.LoadRalviLorInteractor
import app.ralvilor.domain.RateAlertEnabler
import app.ralvilor.domain.RateAlertFetcher

class RalviLorListPresenter(
    presenterFacade: PresenterFacade,
    private val loadRalviLorInteractor: LoadRalviLorInteractor,
    private val updateRateAlertInteractor: RateAlertFetcher,
    private val deleteRateAlertInteractor: RateAlertEnabler,
    private val ralviLorUiMapper: RalviLorUiMapper
) : BasePresenter<RalviLorListView>(presenterFacade), RalviLorListPresenterContract {

    override fun init() {
        applyOnView {
            showProgress()
        }
        executeGetActionWithProgressActions {
            // Progress is hidden only after load returns, so if load throws, both the hide step
            // and rendering are skipped.
            val state = loadRalviLorInteractor.load()
            applyOnView {
                hideProgress()
            }
            renderState(state)
        }
    }

    private fun renderState(state: LoadRalviLorInteractor.RalviLorState) {
        when (state) {
            is LoadRalviLorInteractor.RalviLorState.RalviLor -> {
                applyOnView {
                    showLoading()
                    // The same mapper builds both lists; only the source rates and the Boolean
                    // flag differ, with true for targetRates and false for dailyRates.
                    val targetRalviLor = ralviLorUiMapper.toRalviLor(state.targetRates, true)
                    val dailyRalviLor = ralviLorUiMapper.toRalviLor(state.dailyRates, false)
                    showRalviLor(targetRalviLor, dailyRalviLor)
                }
            }
            // Matched by equality rather than by an is type check, unlike the RalviLor branch.
            LoadRalviLorInteractor.RalviLorState.NoRalviLor -> {
                applyOnView {
                    showEmptyState()
                }
            }
        }
    }

    override fun refreshEmptyState() {
        applyOnView {
            showEmptyState()
        }
    }

    override fun setRateAlertEnabled(rateAlert: RateAlertUiModel, isEnabled: Boolean) {
        executeGetActionWithHandler {
            // runCatching covers only the interactor call, because Result.map does not catch
            // exceptions thrown by toRateAlert, so those skip onFailure.
            runCatching {
                updateRateAlertInteractor.setRateAlertActive(rateAlert.id, isEnabled)
            }.map {
                // isTargetRate is taken from the alert the user toggled, not from the interactor's
                // result.
                ralviLorUiMapper.toRateAlert(it, rateAlert.isTargetRate)
            }.onSuccess { updatedRateAlert ->
                applyOnView {
                    showRateAlertUpdated(updatedRateAlert)
                }
            }.onFailure {
                applyOnView {
                    // The error is keyed by the id of the alert the user acted on, since a failed
                    // call has no result to take an id from.
                    showRateAlertError(rateAlert.id)
                }
                handleError(it)
            }
        }
    }

    override fun onRateAlertSwipedLeft(rateAlert: RateAlertUiModel) {
        executeGetActionWithHandler {
            runCatching {
                // The current isChecked value is sent with the id. On success the view removes the
                // id the interactor returns, while failure reports rateAlert.id.
                deleteRateAlertInteractor.updateRateAlert(rateAlert.id, rateAlert.isChecked)
            }.onSuccess { deletedRateAlertId ->
                applyOnView {
                    showRateAlertDeleted(deletedRateAlertId)
                }
            }.onFailure {
                applyOnView {
                    showRateAlertError(rateAlert.id)
                }
                handleError(it)
            }
        }
    }

    override fun onRetry() {
        applyOnView {
            showError()
        }
    }

    override fun trackLoadEvent() {
        // Sends a fixed event name using analyticsTracker, which is not declared in this class.
        AnalyticsTracker.trackEvent(analyticsTracker, "smt_rate_alerts_load")
    }
}
