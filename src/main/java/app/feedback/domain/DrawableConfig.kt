/*
 * Groups the icon resources the feedback screens use: a main screen icon and a close button icon
 * as drawable resource ids, plus separate icon settings for the success and failure result
 * screens. Value equality and hashing cover all four fields in declaration order.
 */
package app.feedback.domain

import androidx.annotation.DrawableRes

import com.fenretia.wallet.customerfeedback.ResultScreenIconConfig

class DrawableConfig(
    @param:DrawableRes val screenIcon: Int,
    @param:DrawableRes val closeButtonIcon: Int,
    val successScreenIconConfig: ResultScreenIconConfig,
    val failureScreenIconConfig: ResultScreenIconConfig,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrawableConfig) return false

        // Drawable ids are plain Ints, so equality compares resource ids, not the images they
        // refer to.
        if (screenIcon != other.screenIcon) return false
        if (closeButtonIcon != other.closeButtonIcon) return false
        if (successScreenIconConfig != other.successScreenIconConfig) return false
        if (failureScreenIconConfig != other.failureScreenIconConfig) return false

        return true
    }

    override fun hashCode(): Int {
        var result = screenIcon.hashCode()
        result = 31 * result + closeButtonIcon.hashCode()
        result = 31 * result + successScreenIconConfig.hashCode()
        result = 31 * result + failureScreenIconConfig.hashCode()
        return result
    }

    override fun toString(): String {
        return "DrawableConfig(screenIcon=$screenIcon, closeButtonIcon=$closeButtonIcon, successScreenIconConfig=$successScreenIconConfig, failureScreenIconConfig=$failureScreenIconConfig)"
    }
}
