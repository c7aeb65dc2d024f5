/*
 * Holds the case list for display together with an integer waiting time.
 */
package app.cases.model

data class MyCasesUiModel(val cases: List<MyCaseItemUiModel>, val waitingTime: Int)
