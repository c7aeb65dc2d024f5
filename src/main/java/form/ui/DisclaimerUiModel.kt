/*
 * List item holding disclaimer text, its level, an optional level target and a position.
 */
package form.ui

data class DisclaimerUiModel(
    override val id: Int,
    val text: CharSequence,
    val level: DisclaimerLevel,
    val levelTarget: String?,
    val position: DisclaimerPosition
) : UiItem
