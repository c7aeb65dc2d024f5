/*
 * Display texts and a progress value for a level progress view.
 */
package app.vip.levels

data class LevelProgressUiModel(
    val infoText: String,
    val periodText: String,
    val requirementsPassedText: String,
    val requirementsLeftText: String,
    val progress: Int
)
