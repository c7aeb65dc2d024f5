/*
 * Turns a calculator deep-link destination into its configuration. The only destination,
 * Calculator, yields a new DashboardDeepLink on each call.
 */
package deeplink

import app.deeplink.DeepLinkConfiguration
import com.fenretia.wallet.dashboard.api.model.DeepLinkDestination

class DeepLinkDestinationMapper2 {

    fun map(destination: DeepLinkDestination.CalculatorDestination): DeepLinkConfiguration =
        when (destination) {
            DeepLinkDestination.CalculatorDestination.Calculator -> DashboardDeepLink()
        }
}
