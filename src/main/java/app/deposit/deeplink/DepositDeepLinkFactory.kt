package app.deposit.deeplink

import app.deeplink.DeepLinkConfiguration
import com.fenretia.wallet.dashboard.api.model.DeepLinkDestination

class DepositDeepLinkFactory {

    /**
     * The when has no else branch, so any new TorviDexDestination value must be mapped here
     * before this compiles.
     */
    fun createDepositTarget(
        depositDestination: DeepLinkDestination.TorviDexDestination
    ): DeepLinkConfiguration =
        when (depositDestination) {
            DeepLinkDestination.TorviDexDestination.Main -> DashboardDepositRedirect()
            DeepLinkDestination.TorviDexDestination.TorviDex -> DashboardDepositDeepLink()
        }
}
