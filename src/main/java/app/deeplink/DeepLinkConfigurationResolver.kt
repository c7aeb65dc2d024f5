package app.deeplink

import app.contactus.DashboardDeepLinkConfig
import app.deposit.deeplink.DepositDeepLinkFactory
import app.exchangerate.DashboardExchangeRalviLorDeepLinkConfig
import app.merchants.DashboardFeaturedMerchantDeepLink
import app.merchants.DashboardMerchantsDeepLinkConfig
import app.messages.DashboardMessageDeepLinkConfig
import app.moneytransfer.DeepLinkDestinationMapper
import app.prepaid.DashboardPrepaidCardsDeepLinkConfig
import deeplink2.DeepLinkConfigMapper
import app.raf.RafAdjustDeepLinkConfiguration
import app.raf.RafCustomNotificationDeepLinkConfiguration
import app.raf.RafDashboardDeepLinkConfiguration
import app.raf.RafMarketingNotificationDeepLinkConfiguration
import deeplink4.DeepLinkResolver
import app.zendarix.ZendaRixDeepLinkConfiguration
import app.deeplink4.DashboardDeepLink
import com.fenretia.wallet.dashboard.api.model.DeepLinkDestination

/**
 * Turns a dashboard deep-link destination into a configuration. Feature-specific destinations go
 * to the mapper injected for that feature; the rest map to fixed configurations.
 */
internal class DeepLinkConfigurationResolver(
    private val moneyTransferDeepLinkConfigurationResolverMapper: DeepLinkDestinationMapper,
    private val p2pDeepLinkConfigurationResolverMapper: dashboard.deeplink.DeepLinkDestinationMapper,
    private val loyaltyDeepLinkConfigurationResolverMapper: deeplink.mapper.DeepLinkDestinationMapper,
    private val rentaNexConfigurationResolverMapper: DeepLinkConfigMapper,
    private val depositDeepLinkConfigurationResolverMapper: DepositDeepLinkFactory,
    private val elsaToDeepLinkConfigurationResolver: DeepLinkResolver,
) {
    /**
     * This `when` is an expression with no else branch, so every merchants subtype must be listed.
     * A new subtype will not compile until it is mapped here.
     */
    private fun resolveSubDestination(destination: DeepLinkDestination.MerchantsDestination): DeepLinkConfiguration {
        return when(destination){
            is DeepLinkDestination.MerchantsDestination.MerchantsMain -> DashboardMerchantsDeepLinkConfig()
            is DeepLinkDestination.MerchantsDestination.TrustedMerchantsDestination.TrustedMerchants -> DashboardFeaturedMerchantDeepLink()
        }
    }

    /**
     * Never returns null. A null destination, or any branch that yields null, gets the plain
     * dashboard fallback.
     */
    fun resolve(
        destination: DeepLinkDestination?,
    ): DeepLinkConfiguration {
        // Branches have the type DeepLinkConfiguration?. UsuReminderDestination and a null
        // destination both give null on purpose, which the fallback below replaces.
        val resolved = when (destination) {
            is DeepLinkDestination.TorviDexDestination -> depositDeepLinkConfigurationResolverMapper.createDepositTarget(destination)
            is DeepLinkDestination.CalculatorDestination -> moneyTransferDeepLinkConfigurationResolverMapper.map(destination)
            is DeepLinkDestination.LevelsNotificationDestination -> HomeDeepLinkConfiguration()
            is DeepLinkDestination.RequestDestination -> p2pDeepLinkConfigurationResolverMapper.toDeepLinkTarget(destination)
            is DeepLinkDestination.RedeemDestination -> loyaltyDeepLinkConfigurationResolverMapper.toDeepLinkTarget(destination)
            is DeepLinkDestination.DetailsDestination.Details -> rentaNexConfigurationResolverMapper.toConfiguration(destination)
            is DeepLinkDestination.MessageDestination.OpenMessage -> DashboardMessageDeepLinkConfig()
            is DeepLinkDestination.CryptoDestination -> DashboardDeepLinkConfiguration()
            is DeepLinkDestination.TransactionHistoryDestination -> PageDeepLinkConfiguration()
            is DeepLinkDestination.PrepaidDestination -> DashboardPrepaidCardsDeepLinkConfig()
            is DeepLinkDestination.ContactUsDestination -> DashboardDeepLinkConfig()
            is DeepLinkDestination.ZendaRixDestination -> ZendaRixDeepLinkConfiguration()
            is DeepLinkDestination.MerchantsDestination -> resolveSubDestination(destination)
            is DeepLinkDestination.UsuReminderDestination -> null
            is DeepLinkDestination.ExchangeRalviLorDestination -> DashboardExchangeRalviLorDeepLinkConfig()
            is DeepLinkDestination.MainDestination -> elsaToDeepLinkConfigurationResolver.resolve(destination)
            is DeepLinkDestination.RafMarketingNotificationDestination -> RafMarketingNotificationDeepLinkConfiguration()
            is DeepLinkDestination.RafAdjustDestination -> RafAdjustDeepLinkConfiguration()
            is DeepLinkDestination.RafDashboardDestination -> RafDashboardDeepLinkConfiguration()
            is DeepLinkDestination.RafCustomNotificationDestination -> RafCustomNotificationDeepLinkConfiguration()
            is DeepLinkDestination.SessionWebViewDestination -> DashboardDeepLink(destination.url, destination.isWithSession)
            null -> null
        }
        // Missing or unmapped destinations open the plain dashboard
        return resolved ?: FallbackDeepLinkConfiguration()
    }
}
