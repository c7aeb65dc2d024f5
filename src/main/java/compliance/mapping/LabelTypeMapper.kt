/*
 * Maps a server label-type name to a label type. An unknown name is logged as an error and falls
 * back to Description.
 */
package compliance.mapping

import analytics.Logger2
import app.compliance.model.FormField

internal class LabelTypeMapper(
    private val crashTracker: Logger2,
) {

    @Suppress("ThrowsCount", "MagicNumber")
    fun mapLabelType(labelType: String): FormField.Label.LabelType = when (labelType) {
        "TITLE" -> FormField.Label.LabelType.Title
        "DESCRIPTION" -> FormField.Label.LabelType.Description
        else -> {
            // Matching is case-sensitive, so "title" lands here. The error is only logged, never
            // thrown.
            crashTracker.logError(IllegalStateException("Unknown label type: $labelType Description type will be used"))
            FormField.Label.LabelType.Description
        }
    }

}
