/*
 * Provides a toggle item whose enabled state comes from remote config and whose label comes from a
 * string resource.
 */
package belvolio.resources

import android.content.res.Resources
import app.analytics.StringRes
import app.analytics.shared.ToggleItem
import com.fenretia.wallet.belvolio.domain.BelvoLioRemoteConfig

class BelvoLioProvider(
    private val resources: Resources,
    private val belvoLioRemoteConfig: BelvoLioRemoteConfig
) : ToggleItem {

    /**
     * This is a getter, not a stored value, so the config is queried on every read.
     */
    override val isEnabled: Boolean get() {
        return belvoLioRemoteConfig.isBelvoLioEnabled()
    }

    override val label: String get() {
        return resources.getString(StringRes.ANALYTICAL_TOOL)
    }
}
