/*
 * Builds the help center's network services, navigator and FAQ repository from inputs the caller
 * passes in; the methods do not call one another. Every service comes from RetrofitFactory with a
 * given NetworkClientParameters, and two methods derive variants of those parameters: one adds the
 * my-cases JSON converters, one sets the timeout for HelpCenterService.
 */
package app.helpcenter2

import app.help.navigation.FaqRepository2
import app.help.navigation.HelpNavigator
import app.helpcenter3.FaqRepositoryImpl
import app.support.mapper.ArticleMapper
import com.fenretia.wallet.helpcenter.data.network.FaqPublicService
import com.fenretia.wallet.helpcenter.data.network.FaqTokenService
import com.fenretia.wallet.helpcenter.data.network.HelpCenterService
import com.fenretia.wallet.helpcenter.data.network.converter.MyCasesJsonConverters
import com.fenretia.wallet.helpcenter.domain.repository.FaqRepository
import com.fenretia.wallet.helpcenter.domain.repository.HelpCenterRemoteConfig
import com.fenretia.wallet.helpcenter.ui.mycases.details.CaseDetailsActivity
import com.fenretia.wallet.networking.NetworkClient.NetworkClientParameters
import com.fenretia.wallet.networking.RetrofitFactory
import helpcenter.navigation.HelpCenterNavigatorImpl
import java.util.concurrent.TimeUnit

class HelpCenterModule {

    /**
     * Returns the companion object itself, which provideCaseDetailsRepository takes to build the
     * navigator.
     */
    fun getCaseDetailsCompanion() = CaseDetailsActivity.Companion

    fun provideFaqPublicService(networkClientParameters: NetworkClientParameters): FaqPublicService =
        RetrofitFactory.createRetrofit(networkClientParameters).create(FaqPublicService::class.java)

    fun provideFaqTokenService(networkClientParameters: NetworkClientParameters): FaqTokenService =
        RetrofitFactory.createRetrofit(networkClientParameters).create(FaqTokenService::class.java)

    fun provideCaseDetailsRepository(
        caseDetailsActivityCompanion: CaseDetailsActivity.Companion
    ): HelpNavigator =
        HelpCenterNavigatorImpl(caseDetailsActivityCompanion)

    fun provideMyCasesNetworkParameters(
        defaultNetworkClientParameters: NetworkClientParameters
    ): NetworkClientParameters {
        // copy keeps every other setting; the my-cases converter is appended after the existing
        // converters.
        return defaultNetworkClientParameters.copy(
            converters = defaultNetworkClientParameters.converters + listOf(MyCasesJsonConverters())
        )
    }

    fun provideHelpCenterService(
        networkClientParameters: NetworkClientParameters
    ): HelpCenterService {
        // The 30-second constant converts to 30000 ms; only this service gets that timeout, and
        // the passed parameters are left unchanged.
        val clientParameters = networkClientParameters.copy(
            timeoutMillis = TimeUnit.MILLISECONDS.convert(
                TIMEOUT_IN_SECONDS,
                TimeUnit.SECONDS
            )
        )

        return RetrofitFactory.createRetrofit(clientParameters).create(HelpCenterService::class.java)
    }

    /**
     * Wraps the domain FaqRepository with the article mapper and remote config to expose it as
     * FaqRepository2.
     */
    fun provideFaqArticlesRepository(
        faqRepository: FaqRepository,
        faqArticlesMapper: ArticleMapper,
        helpCenterRemoteConfig: HelpCenterRemoteConfig
    ): FaqRepository2 =
        FaqRepositoryImpl(faqRepository, faqArticlesMapper, helpCenterRemoteConfig)

    companion object {
        private const val TIMEOUT_IN_SECONDS = 30L
    }
}
