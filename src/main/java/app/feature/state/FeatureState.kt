/*
 * Enumerates the states a feature can be in, including invalid and unknown.
 */
package app.feature.state

enum class FeatureState {
    ENABLED,
    DISABLED,
    INVALID,
    UNKNOWN,
}
