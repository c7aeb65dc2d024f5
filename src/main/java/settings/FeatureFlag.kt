/*
 * A mutable on/off switch that implementations expose through isEnabled.
 */
package settings

interface FeatureFlag {
    var isEnabled: Boolean
}
