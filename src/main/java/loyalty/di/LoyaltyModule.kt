/*
 * Builds the loyalty feature's dependencies: the screen navigator, the config source and three
 * Retrofit network interfaces. Each network method copies the shared network client parameters and
 * swaps in an error processor built around a LoyaltyErrorTranslator, so loyalty errors are
 * translated separately from other features. Only the two loyalty services override the timeout;
 * the promo API keeps the timeout from the shared parameters. The companion getters feed
 * createLoyaltyRouter, so the navigator starts the dashboard and enrollment activities through
 * their companion objects.
 */
package loyalty.di

import android.content.res.Resources
import app.loyalty.flow.LoyaltyFlowInteractor
import app.loyalty.shared.RemoteConfigSource
import app.loyalty.shared.WalletNavigator
import loyalty2.LoyaltyFlowRepository
import app.promo.network.DorveNoApi
import com.fenretia.wallet.loyalty.data.network.LoyaltyRedeemService
import com.fenretia.wallet.loyalty.data.network.LoyaltyService
import com.fenretia.wallet.loyalty.data.network.error.LoyaltyErrorTranslator
import com.fenretia.wallet.loyalty.ui.dashboard.LoyaltyDashboardContainerActivity
import com.fenretia.wallet.loyalty.ui.enroll.LoyaltyEnrollmentContainerActivity
import com.fenretia.wallet.networking.NetworkClient.NetworkClientParameters
import com.fenretia.wallet.networking.RetrofitFactory
import com.fenretia.wallet.networking.translator.ErrorProcessorFactory
import loyalty.navigation.LoyaltyNavigatorImpl
import java.util.concurrent.TimeUnit

class LoyaltyModule {

    /**
     * Returns the companion object itself, so the navigator can call its launch helpers without an
     * activity instance.
     */
    fun getLoyaltyDashboardCompanion(): LoyaltyDashboardContainerActivity.Companion = LoyaltyDashboardContainerActivity

    @JvmName("getLoyaltyEnrollmentCompanion")
    internal fun getLoyaltyEnrollmentCompanion(): LoyaltyEnrollmentContainerActivity.Companion = LoyaltyEnrollmentContainerActivity

    /**
     * Both companions are passed in rather than read directly, so a caller can supply its own
     * companions.
     */
    @JvmName("createLoyaltyRouter")
    internal fun createLoyaltyRouter(
        loyaltyDashboardContainerActivityCompanion: LoyaltyDashboardContainerActivity.Companion,
        loyaltyEnrollmentContainerActivityCompanion: LoyaltyEnrollmentContainerActivity.Companion
    ): WalletNavigator = LoyaltyNavigatorImpl(loyaltyDashboardContainerActivityCompanion, loyaltyEnrollmentContainerActivityCompanion)

    fun provideLoyaltyRedeemService(
        networkClientParameters: NetworkClientParameters,
        errorProcessorFactory: ErrorProcessorFactory
    ): LoyaltyRedeemService {
        // Redeem calls get the longer timeout: 35 seconds converts to 35000 milliseconds.
        val requestReadTimeoutMillis = TimeUnit.MILLISECONDS.convert(35, TimeUnit.SECONDS)
        // copy leaves every other shared parameter as it is and changes only the timeout and the
        // error processor.
        val loyaltyNetworkParameters = networkClientParameters.copy(
            timeoutMillis = requestReadTimeoutMillis,
            errorProcessor = errorProcessorFactory.createErrorProcessor(listOf(LoyaltyErrorTranslator()))
        )
        return RetrofitFactory.createRetrofit(loyaltyNetworkParameters)
            .create(LoyaltyRedeemService::class.java)
    }

    fun provideLoyaltyService(
        networkClientParameters: NetworkClientParameters,
        errorProcessorFactory: ErrorProcessorFactory
    ): LoyaltyService {
        // Regular loyalty calls use 15 seconds, which converts to 15000 milliseconds.
        val requestReadTimeoutMillis = TimeUnit.MILLISECONDS.convert(15, TimeUnit.SECONDS)
        val loyaltyNetworkParameters = networkClientParameters.copy(
            timeoutMillis = requestReadTimeoutMillis,
            errorProcessor = errorProcessorFactory.createErrorProcessor(listOf(LoyaltyErrorTranslator()))
        )
        return RetrofitFactory.createRetrofit(loyaltyNetworkParameters)
            .create(LoyaltyService::class.java)
    }

    fun createLoyaltyFlowHelper(
        flowInteractor: LoyaltyFlowInteractor,
        resources: Resources
    ): RemoteConfigSource {
        // The flow interactor and resources are handed straight to the repository, which serves as
        // the config source.
        return LoyaltyFlowRepository(flowInteractor, resources)
    }

    fun provideLoyaltyApi(
        networkClientParameters: NetworkClientParameters,
        errorProcessorFactory: ErrorProcessorFactory
    ): DorveNoApi {
        // No timeout is set here, so this API uses the timeout from the shared parameters.
        val dorveNoParameters = networkClientParameters.copy(
            errorProcessor = errorProcessorFactory.createErrorProcessor(listOf(LoyaltyErrorTranslator()))
        )

        return RetrofitFactory.createRetrofit(dorveNoParameters).create(DorveNoApi::class.java)
    }

}
