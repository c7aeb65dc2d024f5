/*
 * Models the three ways a selection can end, and only Success carries the chosen values.
 */
package selection.ui.model

/**
 * Outcomes of a selection.
 */
sealed class SelectOutcome {

    data class Success(val selectResult: SelectResult) : SelectOutcome()

    data object Canceled : SelectOutcome()

    data object Error : SelectOutcome()
}
