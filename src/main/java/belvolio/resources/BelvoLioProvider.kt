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
     * Read from remote config on every call, not cached here.
     */
    override fun isEnabled(): Boolean {
        return belvoLioRemoteConfig.isEnabled()
    }

    override fun getLabel(): String {
        return resources.getString(StringRes.ANALYTICAL_TOOL)
    }
}
