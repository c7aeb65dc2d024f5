/*
 * Feature toggle implementation whose isEnabled always reports false, unconditionally.
 */
package app.activation.repository

class DisabledFeatureToggle : FeatureToggle {

    override fun isEnabled(): Boolean {
        return false
    }
}
