/*
 * A missing network nav config yields null. Otherwise the extension mapping builds the config.
 */
package compliance.mapping

import app.compliance.model.NavConfig
import com.fenretia.wallet.risk.data.network.model.complianceform.NetworkNavConfig

internal class NavConfigMapper {

    fun mapNavConfig(navConfig: NetworkNavConfig?): NavConfig? = navConfig?.mapNavConfig()

}
