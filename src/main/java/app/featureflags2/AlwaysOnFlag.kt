/*
 * A RafConfig implementation whose isEnabled getter returns true on every read.
 */
package app.featureflags2

import fragment.host.RafConfig

internal class AlwaysOnFlag : RafConfig {
    override val isEnabled: Boolean
        get() = true
}
