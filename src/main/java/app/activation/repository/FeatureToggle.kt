package app.activation.repository

/**
 * On/off check for a single feature; it takes no arguments.
 */
interface FeatureToggle {

    /**
     * Return `true` if the feature is enabled.
     */
    fun isEnabled(): Boolean
}
