/*
 * Declares a single parameterless check that reports whether a feature is enabled.
 */
package exchange

interface FeatureToggle {
    fun isEnabled(): Boolean
}
