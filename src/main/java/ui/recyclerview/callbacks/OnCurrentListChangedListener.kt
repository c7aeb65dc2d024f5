package ui.recyclerview.callbacks

import app.dashboard.domain.WidgetItemUiModel

/**
 * Interface to notify some class about current list change
 */
interface OnCurrentListChangedListener {
    /**
     * Receives the whole current list of widget items rather than only the changed entries.
     */
    fun onCurrentListChanged(currentList: List<WidgetItemUiModel>)
}
