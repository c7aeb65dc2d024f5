package com.fenretia.wallet.customerfeedback

import androidx.annotation.DrawableRes

/**
 * icon must be a drawable resource id, drawn in the IconShape given.
 */
public data class ResultScreenIconConfig(
    @DrawableRes public val icon: Int,
    public val type: IconShape
) {
    /**
     * Defines the enum for type of Result Screen.
     */
    public enum class IconShape {
        SQUARE, RECTANGLE
    }
}
