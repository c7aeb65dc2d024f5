/*
 * Drives the home widget view from the analytics interactor's state stream. init collects that
 * stream in the presenter scope and turns each state into content, an empty state or an error on
 * the view, while both actions open the same screen.
 */
package homewidget

import app.analytics3.GetHomeWidgetAnalyticsInteractor
import app.auth3.ModelProvider
import app.summary.SummaryMapper
import com.fenretia.wallet.base.ui.BasePresenter
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

internal class HomeWidgetPresenterImpl(
    private val interactor: GetHomeWidgetAnalyticsInteractor,
    private val uiMapper: SummaryMapper,
    presenterFacade: ModelProvider
) : BasePresenter<HomeWidgetView>(presenterFacade), HomeWidgetPresenter {

    private var initJob: Job? = null

    /**
     * Success is mapped through uiMapper before display, and Maintenance shows the empty state
     * rather than an error.
     */
    private fun handleAnalyticsResult(result: GetHomeWidgetAnalyticsInteractor.HomeWidgetState) {
        when (result) {
            is GetHomeWidgetAnalyticsInteractor.HomeWidgetState.Success -> {
                val uiModel = uiMapper.toUiModel(result.homeWidgetAnalytics)
                applyOnView { it.showWidget(uiModel) }
            }

            is GetHomeWidgetAnalyticsInteractor.HomeWidgetState.Error -> {
                applyOnView { it.showError() }
            }

            is GetHomeWidgetAnalyticsInteractor.HomeWidgetState.Maintenance -> {
                applyOnView { it.showEmpty() }
            }
        }
    }

    override fun onPrimaryAction() {
        applyOnView { it.openBelvoLio() }
    }

    override fun onSecondaryAction() {
        applyOnView { it.openBelvoLio() }
    }

    override fun init() {
        // A second init while collection is still running is ignored, so states are not handled
        // twice; once the job has ended, init starts a fresh one.
        if (initJob?.isActive == true) return
        initJob = launchInScope {
            // A stream failure reaches catch, which shows the error and ends collection.
            interactor.observeState()
                .onEach { handleAnalyticsResult(it) }
                .catch { applyOnView { it.showError() } }
                .collect()
        }
    }
}
