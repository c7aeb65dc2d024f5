package app.factory

/**
 * Holds no state, and every instance reports disabled.
 */
class FeatureFlags {
    /** Returns whether the feature is enabled; always `false`. */
    fun isEnabled(): Boolean = false
}
