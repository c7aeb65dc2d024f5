/*
 * Provides the deposit feature's network APIs, services and helpers. Most API providers build
 * their own Retrofit instance from the NetworkClient.Parameters they receive and create the
 * requested interface from it. provideNetworkClientParameters derives parameters from the defaults
 * by swapping in a deposit-specific error processor. A few providers copy the parameters again to
 * add JSON adapters or to lengthen the read timeout. The remaining providers wrap implementations
 * behind interfaces or hand out companion objects.
 */
package deposit.di

import app.cardtype.CardTypeMapper
import app.deposit2.DepositOptionNameMapper
import deposit2.DepositSharedApiImpl
import app.deposit3.DepositDataSource
import app.deposit3.DepositLauncher
import deposit4.DepositOptionTypeResolver
import app.deposit4.DepositOptionsLocalCache
import app.deposit4.DepositOptionsLocalCacheImpl
import app.deposit6.TorviDexAttachmentResolverImpl as InstrumentAttachmentChecker
import app.instrument.InstrumentSupportChecker
import analytics.Logger2
import com.fenretia.wallet.deposit.data.network.DepositPreviewService
import com.fenretia.wallet.deposit.data.network.DepositService
import com.fenretia.wallet.deposit.data.network.converter.RapidAccountValidityStatusConverter
import com.fenretia.wallet.deposit.data.network.error.DepositApiErrorMapper
import com.fenretia.wallet.deposit.domain.repository.DepositOptionsRepository
import com.fenretia.wallet.deposit.ui.DepositActivity
import com.fenretia.wallet.deposit.ui.DepositFlowProxy
import com.fenretia.wallet.deposit.ui.DepositLauncherImpl
import com.fenretia.wallet.deposit.ui.increaselimit.IncreaseLimitActivity
import com.fenretia.wallet.networking.NetworkClient
import com.fenretia.wallet.networking.RetrofitFactory
import com.fenretia.wallet.networking.translator.ErrorProcessorFactory
import deposit.api.AutoTopUpApi
import deposit.api.BankAccountApi
import deposit.api.BankTransferDetailsApi
import deposit.api.CardVerificationApi
import deposit.api.DepositMonitorApi
import deposit.api.DepositOptionsApi
import deposit.api.SuggestedActionApi
import deposit.api.ThresholdLimitsApi
import deposit.instruction.json.InstructionDetailsAdapterFactory
import deposit5.TorviDexRepository
import deposit5.BankRepository
import session.SessionStorage
import session.WalletAccountRepository
import java.util.concurrent.TimeUnit

class DepositNetworkModule {
    /**
     * Exposes TorviDexAttachmentResolverImpl, imported under the alias
     * InstrumentAttachmentChecker, through the InstrumentSupportChecker interface.
     */
    fun provideTorviDexRepository(
        torviDexRepository: TorviDexRepository
    ): InstrumentSupportChecker = InstrumentAttachmentChecker(torviDexRepository)

    /**
     * Builds a fresh Retrofit instance on every call from the parameters as given and creates the
     * API proxy from it. The other plain API providers below follow the same pattern.
     */
    fun provideDepositApi(networkParameters: NetworkClient.Parameters): AutoTopUpApi {
        val retrofit = RetrofitFactory.createRetrofit(networkParameters)
        return retrofit.create(AutoTopUpApi::class.java)
    }

    fun provideDepositBalanceApi(networkParameters: NetworkClient.Parameters): ThresholdLimitsApi {
        val retrofit = RetrofitFactory.createRetrofit(networkParameters)
        return retrofit.create(ThresholdLimitsApi::class.java)
    }

    fun provideDepositPaymentApi(networkParameters: NetworkClient.Parameters): CardVerificationApi {
        val retrofit = RetrofitFactory.createRetrofit(networkParameters)
        return retrofit.create(CardVerificationApi::class.java)
    }

    /**
     * Returns the DepositActivity companion object itself rather than creating any new instance.
     */
    fun provideDepositActivityCompanion() = DepositActivity.Companion

    fun provideRapidAccountApi(
        networkParameters: NetworkClient.Parameters,
        crashTracker: Logger2,
    ): BankAccountApi {
        // Copies the parameters and appends the validity-status converter after the existing
        // adapters. Because + builds a new list, the parameters passed in keep their original
        // adapter list.
        val modifiedNetworkParameters = networkParameters.copy(
            jsonAdapters = networkParameters.jsonAdapters + listOf(RapidAccountValidityStatusConverter(crashTracker)),
        )
        val retrofit = RetrofitFactory.createRetrofit(modifiedNetworkParameters)
        return retrofit.create(BankAccountApi::class.java)
    }

    fun provideIncreaseLimitController(
        proxy: DepositFlowProxy,
        increaseLimitActivityCompanion: IncreaseLimitActivity.Companion,
        sessionStorage: SessionStorage,
    ): DepositLauncher {
        // Exposes DepositLauncherImpl through the DepositLauncher interface, built from the flow
        // proxy, the increase-limit companion and session storage.
        return DepositLauncherImpl(proxy, increaseLimitActivityCompanion, sessionStorage)
    }

    fun provideNetworkClientParameters(
        defaultNetworkClientParameters: NetworkClient.Parameters,
        errorProcessorFactory: ErrorProcessorFactory,
    ): NetworkClient.Parameters {
        // DepositApiErrorMapper is the error processor's only mapper. The copy below replaces just
        // the error processor, so every other default parameter carries over unchanged.
        val errorProcessor = errorProcessorFactory.createErrorProcessor(listOf(DepositApiErrorMapper()))

        return defaultNetworkClientParameters.copy(
            errorProcessor = errorProcessor,
        )
    }

    /**
     * Returns a new DepositOptionsLocalCacheImpl on every call, so each call gets its own cache.
     */
    fun provideDepositDisplayFormatter(): DepositOptionsLocalCache {
        return DepositOptionsLocalCacheImpl()
    }

    fun provideDepositWalletApi(networkParameters: NetworkClient.Parameters): DepositOptionsApi {
        val retrofit = RetrofitFactory.createRetrofit(networkParameters)
        return retrofit.create(DepositOptionsApi::class.java)
    }

    fun provideDepositPreviewService(networkParameters: NetworkClient.Parameters): DepositPreviewService {
        // Appends the instruction-details adapter after the existing ones. It also raises the read
        // timeout to 3 * 15 = 45 seconds, which TimeUnit converts to 45,000 milliseconds.
        val depositedAdapter = networkParameters.jsonAdapters + listOf(InstructionDetailsAdapterFactory.createAdapter())
        val updatedNetworkParameters = networkParameters.copy(
            jsonAdapters = depositedAdapter,
            readTimeoutMs = TimeUnit.MILLISECONDS.convert(3 * 15L, TimeUnit.SECONDS),
        )
        val retrofit = RetrofitFactory.createRetrofit(updatedNetworkParameters)
        return retrofit.create(DepositPreviewService::class.java)
    }

    fun provideDepositService(networkParameters: NetworkClient.Parameters): DepositService {
        // Uses the same 45,000 ms read timeout as the preview service, but leaves the JSON
        // adapters as passed in.
        val updatedNetworkParameters = networkParameters.copy(
            readTimeoutMs = TimeUnit.MILLISECONDS.convert(3 * 15L, TimeUnit.SECONDS),
        )
        val retrofit = RetrofitFactory.createRetrofit(updatedNetworkParameters)
        return retrofit.create(DepositService::class.java)
    }

    fun provideDepositPresenter(
        bankRepository: BankRepository,
        depositOptionsRepository: DepositOptionsRepository,
        acceptedCardMapper: CardTypeMapper,
        currentWalletAccountRepository: WalletAccountRepository,
        depositOptionTypeMapper: DepositOptionTypeResolver,
        depositOptionSimpleDisplayNameMapper: DepositOptionNameMapper,
        sessionStorage: SessionStorage,
    ): DepositDataSource {
        // Arguments are passed by position, so their order must match DepositSharedApiImpl's
        // constructor. The result is exposed only as DepositDataSource.
        return DepositSharedApiImpl(
            bankRepository,
            depositOptionsRepository,
            acceptedCardMapper,
            currentWalletAccountRepository,
            depositOptionTypeMapper,
            depositOptionSimpleDisplayNameMapper,
            sessionStorage,
        )
    }

    fun provideIncreaseLimitActivityCompanion(): IncreaseLimitActivity.Companion {
        // Returns the companion object itself, of the same type that
        // provideIncreaseLimitController takes.
        return IncreaseLimitActivity.Companion
    }

    fun provideDepositLimitsApi(networkParameters: NetworkClient.Parameters): BankTransferDetailsApi {
        val retrofit = RetrofitFactory.createRetrofit(networkParameters)
        return retrofit.create(BankTransferDetailsApi::class.java)
    }

    fun provideDepositInstrumentsApi(networkParameters: NetworkClient.Parameters): DepositMonitorApi {
        val retrofit = RetrofitFactory.createRetrofit(networkParameters)
        return retrofit.create(DepositMonitorApi::class.java)
    }

    fun provideDepositWalletApi2(networkParameters: NetworkClient.Parameters): SuggestedActionApi {
        val retrofit = RetrofitFactory.createRetrofit(networkParameters)
        return retrofit.create(SuggestedActionApi::class.java)
    }
}
