/*
 * Turns the dashboard's active and removed widget lists into network items, sends both in one
 * update call, then saves the lists returned by that call along with a value read from session
 * storage.
 */
package dashboard.interactor

import app.dashboard.domain.WidgetItemUiModel
import app.dashboard.widgets.NetworkWidgetMapper
import maintenance2.HomeRepository
import session.SessionStorage

class UploadWidgetsInteractor(
    private val widgetsRepository: HomeRepository,
    private val sessionStorage: SessionStorage,
    private val widgetsMapper: NetworkWidgetMapper,
) {
    suspend fun uploadWidgets(
        activeWidgets: List<WidgetItemUiModel>,
        removedWidgets: List<WidgetItemUiModel>,
    ) {
        val activeRequestWidgets = widgetsMapper.toNetworkWidgetItems(activeWidgets)
        val removedRequestWidgets = widgetsMapper.toNetworkWidgetItems(removedWidgets)
        // Storage is written only after updateWidgets returns, and it gets the response's lists
        // rather than the inputs; if the update throws, nothing is saved.
        widgetsRepository.updateWidgets(activeRequestWidgets, removedRequestWidgets).run {
            // `this.` selects the response's lists over the function parameters of the same name
            widgetsRepository.saveWidgetsToStorage(
                staticWidgets = staticWidgets,
                activeWidgets = this.activeWidgets,
                removedWidgets = this.removedWidgets,
                customerId = sessionStorage.getLastSyncTime()
            )
        }
    }
}
