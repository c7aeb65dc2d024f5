/*
 * Bundles what the feedback feature is configured with: network settings, icons, a theme resource,
 * and the callbacks it uses for auth tokens and error reports. Equality, hashing and text form are
 * written out by hand over all six properties, in declaration order.
 */
package app.feedback.domain

import androidx.annotation.StyleRes

class CustomerFeedbackConfig(
    val networkConfig: NetworkConfig,
    val drawableConfig: DrawableConfig,
    val getAuthToken: suspend () -> String,
    val getAdditionalAuthToken: (suspend (isEnabled: Boolean) -> CustomerFeedbackResult)? = null,
    val onError: ((CustomerFeedbackError) -> Unit)? = null,
    @param:StyleRes val customThemeResId: Int = 0,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomerFeedbackConfig) return false

        if (networkConfig != other.networkConfig) return false
        if (drawableConfig != other.drawableConfig) return false
        // Ordinary lambda objects compare by identity, so two configs built from separate but
        // identical lambdas are unequal unless the same function instances are reused.
        if (getAuthToken != other.getAuthToken) return false
        if (getAdditionalAuthToken != other.getAdditionalAuthToken) return false
        if (onError != other.onError) return false
        if (customThemeResId != other.customThemeResId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = networkConfig.hashCode()
        result = 31 * result + drawableConfig.hashCode()
        result = 31 * result + getAuthToken.hashCode()
        // A missing optional callback contributes 0, so the hash stays defined when either is left
        // null.
        result = 31 * result + (getAdditionalAuthToken?.hashCode() ?: 0)
        result = 31 * result + (onError?.hashCode() ?: 0)
        result = 31 * result + customThemeResId.hashCode()
        return result
    }

    override fun toString(): String {
        return "CustomerFeedbackConfig(networkConfig=$networkConfig, drawableConfig=$drawableConfig, getAuthToken=$getAuthToken, getAdditionalAuthToken=$getAdditionalAuthToken, onError=$onError, customThemeResId=$customThemeResId)"
    }
}
