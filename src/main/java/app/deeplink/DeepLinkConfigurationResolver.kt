/*
 * Turns an optional dashboard DeepLinkDestination into a DeepLinkConfiguration that names a root
 * tab and an inner navigation item. resolve checks the destination's subtype in one when
 * expression. Some subtypes are handed, smart-cast, to one of six injected mappers, others get a
 * fixed configuration built on the spot, and merchant subtypes go through resolveSubDestination.
 * Each call builds fresh configuration objects and keeps no state between calls. A null result
 * from the when, whether from a null input or from a subtype mapped to null, is replaced by
 * FallbackDeepLinkConfiguration, so callers always receive a non-null value.
 */
package app.deeplink

import app.deeplink2.DashboardDeepLinkConfig
import app.deposit.deeplink.DepositDeepLinkFactory
import deeplink.dashboard2.DashboardDeepLinkConfig as DashboardExchangeRalviLorDeepLinkConfig
import app.deeplink3.DashboardDeepLinkProvider as DashboardFeaturedMerchantDeepLink
import app.deeplink3.DeepLinkConfigProvider as DashboardMerchantsDeepLinkConfig
import deeplink.config.DashboardDeepLinkConfig as DashboardMessageDeepLinkConfig
import deeplink.DeepLinkDestinationMapper2 as DeepLinkDestinationMapper
import deeplink.dashboard.DashboardDeepLinkProvider as DashboardPrepaidCardsDeepLinkConfig
import deeplink2.DeepLinkConfigMapper
import deeplink3.DashboardRafAdjustDeepLink as RafAdjustDeepLinkConfiguration
import deeplink3.DashboardRafFallbackDeepLink as RafCustomNotificationDeepLinkConfiguration
import deeplink3.DashboardRafDeepLink as RafDashboardDeepLinkConfiguration
import deeplink3.DashboardDeepLink as RafMarketingNotificationDeepLinkConfiguration
import deeplink4.DeepLinkResolver
import deeplink5.DashboardDeepLinkConfiguration as ZendaRixDeepLinkConfiguration
import app.deeplink4.DashboardDeepLink
import com.fenretia.wallet.dashboard.api.model.DeepLinkDestination

/**
 * Mappers are injected per feature. Only the branches that need data from the destination itself
 * go through them: deposit, money transfer, request, redeem, details and main destinations.
 */
internal class DeepLinkConfigurationResolver(
    private val moneyTransferDeepLinkConfigurationResolverMapper: DeepLinkDestinationMapper,
    private val p2pDeepLinkConfigurationResolverMapper: dashboard.deeplink.DeepLinkDestinationMapper2,
    private val loyaltyDeepLinkConfigurationResolverMapper: deeplink.mapper.DeepLinkDestinationMapper2,
    private val rentaNexConfigurationResolverMapper: DeepLinkConfigMapper,
    private val depositDeepLinkConfigurationResolverMapper: DepositDeepLinkFactory,
    private val elsaToDeepLinkConfigurationResolver: DeepLinkResolver,
) {
    /**
     * The when is exhaustive over the two merchant subtypes, so adding a third subtype stops
     * compilation until a branch is added here.
     */
    private fun resolveSubDestination(destination: DeepLinkDestination.MerchantsDestination): DeepLinkConfiguration {
        return when(destination){
            is DeepLinkDestination.MerchantsDestination.Main -> DashboardMerchantsDeepLinkConfig()
            is DeepLinkDestination.MerchantsDestination.TrustedMerchantsDestination.TrustedMerchants -> DashboardFeaturedMerchantDeepLink()
        }
    }

    /**
     * The destination is nullable, so callers can pass an absent link straight in.
     */
    fun resolve(
        destination: DeepLinkDestination?,
    ): DeepLinkConfiguration {
        // This is used as an expression without an else branch, so every DeepLinkDestination
        // subtype must be listed. Results are nullable because UsuReminder and null produce no
        // configuration.
        val resolved = when (destination) {
            is DeepLinkDestination.TorviDexDestination -> depositDeepLinkConfigurationResolverMapper.createDepositTarget(destination)
            is DeepLinkDestination.CalculatorDestination -> moneyTransferDeepLinkConfigurationResolverMapper.map(destination)
            is DeepLinkDestination.LevelsNotification -> HomeDeepLinkConfiguration()
            is DeepLinkDestination.RequestDestination -> p2pDeepLinkConfigurationResolverMapper.toDeepLinkTarget(destination)
            is DeepLinkDestination.RedeemDestination -> loyaltyDeepLinkConfigurationResolverMapper.toDeepLinkTarget(destination)
            is DeepLinkDestination.DetailsDestination.Details -> rentaNexConfigurationResolverMapper.toConfiguration(destination)
            is DeepLinkDestination.MessageDestination.OpenMessage -> DashboardMessageDeepLinkConfig()
            is DeepLinkDestination.Crypto -> DashboardDeepLinkConfiguration()
            is DeepLinkDestination.TransactionHistory -> PageDeepLinkConfiguration()
            is DeepLinkDestination.Prepaid -> DashboardPrepaidCardsDeepLinkConfig()
            is DeepLinkDestination.ContactUs -> DashboardDeepLinkConfig()
            is DeepLinkDestination.ZendaRix -> ZendaRixDeepLinkConfiguration()
            is DeepLinkDestination.MerchantsDestination -> resolveSubDestination(destination)
            is DeepLinkDestination.UsuReminder -> null
            is DeepLinkDestination.ExchangeRalviLor -> DashboardExchangeRalviLorDeepLinkConfig()
            is DeepLinkDestination.MainDestination -> elsaToDeepLinkConfigurationResolver.resolve(destination)
            is DeepLinkDestination.RafMarketingNotification -> RafMarketingNotificationDeepLinkConfiguration()
            is DeepLinkDestination.RafAdjust -> RafAdjustDeepLinkConfiguration()
            is DeepLinkDestination.RafDashboard -> RafDashboardDeepLinkConfiguration()
            is DeepLinkDestination.RafCustomNotification -> RafCustomNotificationDeepLinkConfiguration()
            is DeepLinkDestination.WebView -> DashboardDeepLink(destination.url, destination.withSession)
            // Example: resolve(null) and a UsuReminder destination both leave resolved null and
            // end with DASHBOARD plus NavigationItem.None.
            null -> null
        }
        // Missing or unmapped destinations open the plain dashboard
        return resolved ?: FallbackDeepLinkConfiguration()
    }
}
