/*
 * A closed set of outcomes for an item selection: one item, several items, a cancel, or one of two
 * failure kinds. Because the set is closed, a when over it can be exhaustive.
 */
package app.purpose

sealed class SelectionResult {

    data class SingleResult(val selectedItem: SelectorItem) : SelectionResult()

    data class MultipleResult(val selectedItems: List<SelectorItem>) : SelectionResult()

    data object CodeFailureResult : SelectionResult() {
        override fun toString(): String = "CodeFailure"
    }

    data object CanceledResult : SelectionResult() {
        override fun toString(): String = "Canceled"
    }

    data class ParsingFailureResult(private val msg: String) : SelectionResult() {
        override fun toString(): String = "ParsingFailure(msg=$msg)"
    }
}
