/*
 * Maps a server selection-type name to a dropdown selection type. An unknown name is logged as an
 * error and falls back to single selection.
 */
package compliance.mapping

import analytics.Logger2
import app.compliance.model.FormField

internal class SelectionTypeMapper(
    private val crashTracker: Logger2,
) {

    @Suppress("MaxLineLength")
    fun mapSelectionType(selectionType: String): FormField.Dropdown.SelectionType = when (selectionType) {
        "SINGLE_SELECTION" -> FormField.Dropdown.SelectionType.SINGLE_SELECTION
        "MULTI_SELECTION" -> FormField.Dropdown.SelectionType.MULTI_SELECTION
        else -> {
            // The comparison is case-sensitive, so "multi_selection" counts as unknown and becomes
            // SINGLE_SELECTION.
            crashTracker.logError(IllegalStateException("Unknown selection type: $selectionType SingleSelection type will be used"))
            FormField.Dropdown.SelectionType.SINGLE_SELECTION
        }
    }

}
