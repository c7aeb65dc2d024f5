package com.fenretia.chatbot.internal.data.cache

import app.network.MiawConfig as FeatureFlagConfig

/**
 * The flag is checked on every read and write, so toggling it takes effect immediately.
 */
internal class MessagesLocalCache(private val featureFlagConfig: FeatureFlagConfig?) {
    /**
     * represents the latest messageId; only read and written while the feature flag is enabled
     */
    var cachedMessageId: String? = "0"
        get() {
            // A null config or flag counts as disabled, so reads return null.
            val isEnabled = featureFlagConfig?.isMiawEnabled?.invoke() ?: false
            return if (isEnabled) field else null
        }
        set(value) {
            val isEnabled = featureFlagConfig?.isMiawEnabled?.invoke() ?: false
            // Null writes, and writes made while disabled, are dropped, and the previous id is
            // kept.
            if (isEnabled && value != null) field = value
        }

    companion object
}
