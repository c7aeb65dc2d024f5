/*
 * Turns the selector activity's result code and intent into a SelectionResult for the caller. OK
 * results are decoded from two extras: the selection mode and the list of selected items. A cancel
 * and any other code each map to their own result without reading the intent. Decoding problems
 * come back as ParsingFailureResult with a message, not as exceptions. The one exception is an
 * empty list in single-selection mode.
 */
package com.fenretia.wallet.userprofile.ui.itemselector.parser

import activityresult.ActivityResultMapper
import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import androidx.annotation.VisibleForTesting
import androidx.core.content.IntentCompat
import app.purpose.SelectionMode
import app.purpose.SelectionResult
import app.purpose.SelectorItem

internal class ItemSelectorParser : ActivityResultMapper<SelectionResult> {

    /**
     * RESULT_CANCELED is also the code when the activity finishes without setResult. Any code
     * other than OK or CANCELED becomes CodeFailureResult.
     */
    override fun parseResult(resultCode: Int, data: Intent?): SelectionResult {
        return when (resultCode) {
            RESULT_OK -> parseIntent(data)
            RESULT_CANCELED -> SelectionResult.CanceledResult
            else -> SelectionResult.CodeFailureResult
        }
    }

    private fun parseIntent(data: Intent?): SelectionResult {
        if (data == null) {
            return SelectionResult.ParsingFailureResult(FAILURE_NULL_INTENT)
        }

        // Each of these returns null when its key is absent or holds another type.
        val mode = IntentCompat.getParcelableExtra(
            data,
            SELECTION_MODE_KEY,
            SelectionMode::class.java,
        )
        val items = IntentCompat.getParcelableArrayListExtra(
            data,
            SELECTED_ITEMS_KEY,
            SelectorItem::class.java,
        )

        // The mode is checked first, so when both extras are missing the failure names the mode.
        return when {
            mode == null -> SelectionResult.ParsingFailureResult(FAILURE_MISSING_MODE)
            items == null -> SelectionResult.ParsingFailureResult(FAILURE_MISSING_ITEMS)
            else -> createSelection(mode, items)
        }
    }

    private fun createSelection(
        selectionMode: SelectionMode,
        selectedItems: List<SelectorItem>,
    ): SelectionResult {
        return when (selectionMode) {
            SelectionMode.MULTI_SELECTION -> SelectionResult.MultipleResult(selectedItems)
            // first() throws NoSuchElementException on an empty list. The selector's presenter
            // never returns an empty list.
            SelectionMode.SINGLE_SELECTION -> SelectionResult.SingleResult(
                selectedItem = selectedItems.first(),
            )
        }
    }

    companion object {
        /**
         * These two values must match the activity's SELECTION_MODE_RESULT_KEY and
         * RETURNED_SELECTED_ITEMS_RESULT_KEY.
         */
        private const val SELECTION_MODE_KEY = "SelectionMode"
        private const val SELECTED_ITEMS_KEY = "SelectedItemsKey"

        /**
         * These messages are carried in ParsingFailureResult and are visible so tests can compare
         * against them.
         */
        @VisibleForTesting
        const val FAILURE_NULL_INTENT = "Intent is null"

        @VisibleForTesting
        const val FAILURE_MISSING_MODE = "Missing mode"

        @VisibleForTesting
        const val FAILURE_MISSING_ITEMS = "Missing selected items"
    }
}
