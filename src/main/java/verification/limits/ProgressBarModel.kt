/*
 * Progress content for a card: either Empty, or four corner texts with an Int progress value.
 */
package verification.limits

sealed class ProgressBarModel {
    object Empty : ProgressBarModel()
    data class ProgressBarUiModel(
        val topStartText: String,
        val topEndText: String,
        val bottomStartText: String,
        val bottomEndText: String,
        val progress: Int,
    ) : ProgressBarModel()
}
