/*
 * Holds the immutable content for one level header: optional icon settings, tag text, a progress
 * value and the texts shown around the progress bar. Equality, hashing and toString are written
 * out by hand over the seven constructor values, so two configurations with the same content
 * compare equal.
 */
package com.fenretia.wallet.components.snowflakes

import app.levels3.LevelHeaderIconConfiguration

public class LevelHeaderConfiguration(
    public val levelHeaderIconConfiguration: LevelHeaderIconConfiguration? = null,
    public val tagText: String? = null,
    public val progress: Int? = null,
    public val infoText: String? = null,
    public val periodText: String? = null,
    public val requirementsPassedText: String? = null,
    public val requirementsLeftText: String? = null
) {
    // Taller container when both a tag text and a progress value are set.
    public val containerHeight: Float =
        when {
            // An empty tag string counts as unset here, as LevelsHeaderView hides an
            // empty tag. The value is converted to pixels when it is applied.
            !tagText.isNullOrEmpty() && progress != null -> 262.0f
            else -> 230.0f
        }

    /**
     * Checks the same seven values that hashCode combines, keeping the two consistent.
     * containerHeight needs no check, because equal tagText and progress give the same height; tag
     * "A" with progress 0 gives 262 on both sides.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LevelHeaderConfiguration

        if (levelHeaderIconConfiguration != other.levelHeaderIconConfiguration) return false
        if (tagText != other.tagText) return false
        if (progress != other.progress) return false
        if (infoText != other.infoText) return false
        if (periodText != other.periodText) return false
        if (requirementsPassedText != other.requirementsPassedText) return false
        if (requirementsLeftText != other.requirementsLeftText) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next value, with null adding 0, matching equals
        // treating two nulls as equal.
        var result = levelHeaderIconConfiguration?.hashCode() ?: 0
        result = 31 * result + (tagText?.hashCode() ?: 0)
        result = 31 * result + (progress?.hashCode() ?: 0)
        result = 31 * result + (infoText?.hashCode() ?: 0)
        result = 31 * result + (periodText?.hashCode() ?: 0)
        result = 31 * result + (requirementsPassedText?.hashCode() ?: 0)
        result = 31 * result + (requirementsLeftText?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LevelHeaderConfiguration(" +
            "levelHeaderIconConfiguration=$levelHeaderIconConfiguration, " +
            "tagText=$tagText, " +
            "progress=$progress, " +
            "infoText=$infoText, " +
            "periodText=$periodText, " +
            "requirementsPassedText=$requirementsPassedText, " +
            "requirementsLeftText=$requirementsLeftText" +
            ")"
    }

    public companion object {}
}
