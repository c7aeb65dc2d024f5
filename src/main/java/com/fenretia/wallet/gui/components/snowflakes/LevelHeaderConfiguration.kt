/*
 * Holds the optional texts and progress for a level header, and fixes its container height once,
 * when constructed, from the tag text and progress.
 */
package com.fenretia.wallet.gui.components.snowflakes

data class LevelHeaderConfiguration(
    val tagText: String? = null,
    val progress: Int? = null,
    val infoText: String? = null,
    val periodText: String? = null,
    val requirementsPassedText: String? = null,
    val requirementsLeftText: String? = null
) {
    val containerHeight: Float = getContainerHeight(tagText, progress)

    private fun getContainerHeight(tag: String?, progress: Int?): Float {
        // Both must be non-null: tag "A" with progress 0 gives 262, while a null progress gives
        // 230.
        return if (tag != null && progress != null) CONTAINER_HEIGHT_MAX else CONTAINER_HEIGHT_MIN
    }

    companion object {
        private const val CONTAINER_HEIGHT_MAX = 262f
        private const val CONTAINER_HEIGHT_MIN = 230f
    }
}
