/*
 * Builds the money transfer feature's object graph from plain factory methods, holding no state of
 * its own. Each network provider wraps the injected Moshi in a converter factory and passes it to
 * RetrofitFactory with a list of error translators, then creates one service interface. The four
 * activity companion objects go into a companions holder, which feeds the navigation
 * implementation; that navigation then goes to the launcher gateway and, with the gateway, to the
 * router used as starter. The Moshi providers each add their converters to a given builder and
 * build, and the remote config feeds both the repository side and the 3DS platform provider.
 */
package com.fenretia.wallet.moneytransfer.di

import moneytransfer.api.BankWireDetailsApi
import moneytransfer.api.ConfigurationApi
import moneytransfer.api.LimitsInfoApi
import moneytransfer.api.PaymentInstrumentApi
import moneytransfer.api.RateAlertApi
import moneytransfer.api.RecipientApi
import moneytransfer.api.RecipientListApi
import moneytransfer.api.SendDirectApi
import moneytransfer.api.SummaryApi
import app.moneytransfer.MoneyTransferFeatureAdapter
import com.fenretia.wallet.cardmanagement.addcard.data.network.error.AddCardErrorMapper
import com.fenretia.wallet.moneytransfer.data.network.converter.BrandConverter
import com.fenretia.wallet.moneytransfer.data.network.converter.DiscountStatusConverter
import com.fenretia.wallet.moneytransfer.data.network.converter.DiscountTypeTypeConverter
import com.fenretia.wallet.moneytransfer.data.network.converter.RecipientTypeConverter
import com.fenretia.wallet.moneytransfer.data.network.converter.RequiredActionTypeConverter
import com.fenretia.wallet.moneytransfer.data.network.converter.SelectedLimitTypeConverter
import com.fenretia.wallet.moneytransfer.data.network.converter.WarningMessageCodeConverter
import com.fenretia.wallet.moneytransfer.data.network.error.MoneyTransferErrorTranslator
import com.fenretia.wallet.moneytransfer.data.network.error.MoneyTransferRateAlertErrorTranslator
import com.fenretia.wallet.moneytransfer.domain.mapper.SmtStringResourceMapper
import com.fenretia.wallet.moneytransfer.domain.repository.MoneyTransferRemoteConfig
import com.fenretia.wallet.moneytransfer.domain.repository.utils.S3dResolutionFactory
import com.fenretia.wallet.moneytransfer.ui.MoneyTransferLauncher
import com.fenretia.wallet.moneytransfer.ui.MoneyTransferNavigationImpl
import com.fenretia.wallet.moneytransfer.ui.calculator.MoneyTransferCalculatorActivity
import com.fenretia.wallet.moneytransfer.ui.maintenance.MoneyTransferGeneralMaintenanceActivity
import com.fenretia.wallet.moneytransfer.ui.payment.MoneyTransferPaymentActivity
import com.fenretia.wallet.moneytransfer.ui.webview.MoneyTransferActivity
import com.squareup.moshi.Moshi
import app.crypto.data.ConfigurationDao
import feature.MoneyTransferStarter
import navigation.NavigationFeatureGate
import app.featureflags.FeatureClient
import moneytransfer.mapper.ConfigurationMapper
import moneytransfer.mapper.PreviewMapper
import moneytransfer.mapper.PreviewRequestFactory
import app.moneytransfer2.MoneyTransferGateway
import app.moneytransfer2.MoneyTransferNavigation
import app.moneytransfer2.MoneyTransferRouter
import moneytransfer.navigation.MoneyTransferNavigatorCompanionsHolder
import network.retrofit.RetrofitFactory
import app.moneytransfer.payments.PaymentMethodRouter
import app.moneytransfer.payments.ResolutionExceptionFactory
import moneytransfer.repository.MoneyTransferRepository
import moneytransfer.repository.MoneyTransferRepositoryImpl
import moneytransfer.repository.PlatformProvider
import moneytransfer.repository.ThreeDsPlatformProvider
import retrofit2.converter.moshi.MoshiConverterFactory
import threeds.ThreeDsServiceFactory
import analytics.Logger2

/**
 * Has no fields, so calls share nothing except the arguments passed in, and providers that call
 * constructors return a new instance each time.
 */
class MoneyTransferModule {

    /**
     * Returns the companion object itself, a language-level singleton, so every call yields the
     * same instance; it is one of the four inputs to
     * provideMoneyTransferNavigatorCompanionsHolder.
     */
    fun provideMoneyTransferActivityCompanion() = MoneyTransferActivity.Companion

    fun provideBankWireDetailsApi(
        retrofitCreator: RetrofitFactory,
        moshi: Moshi
    ): BankWireDetailsApi {
        // Only the module's general translator is used here, whereas the payment instrument and
        // rate alert providers put a more specific translator ahead of it.
        val errorTranslators = listOf(MoneyTransferErrorTranslator())
        // A new converter factory is made per call around whichever Moshi the caller supplies, so
        // the type converters available to this API depend on which Moshi provider feeds it.
        val converterFactory = MoshiConverterFactory.create(moshi)
        return retrofitCreator.createRetrofitInstance(converterFactory, errorTranslators)
            .create(BankWireDetailsApi::class.java)
    }

    fun provideMoneyTransferCalculatorActivityCompanion() = MoneyTransferCalculatorActivity.Companion

    /**
     * The starter is satisfied by the router, which needs both the navigation and the gateway
     * built by the neighbouring providers, so those must be resolvable first.
     */
    fun provideMoneyTransferStarter(
        moneyTransferNavigation: MoneyTransferNavigation,
        moneyTransferGateway: MoneyTransferGateway
    ): MoneyTransferStarter {
        return MoneyTransferRouter(moneyTransferNavigation, moneyTransferGateway)
    }

    /**
     * The launcher combines the same navigation object type with a PaymentMethodRouter, the same
     * router type that provideNavigationFeatureGate passes to its adapter.
     */
    fun provideMoneyTransferGateway(
        navigation: MoneyTransferNavigation,
        eligibilityResolver: PaymentMethodRouter
    ): MoneyTransferGateway {
        return MoneyTransferLauncher(navigation, eligibilityResolver)
    }

    fun providePaymentInstrumentApi(
        retrofitFactory: RetrofitFactory,
        moshi: Moshi
    ): PaymentInstrumentApi {
        // The card management mapper comes first in the list and the money transfer translator
        // second, so both error shapes are covered for this API.
        val errorTranslators = listOf(
            AddCardErrorMapper(),
            MoneyTransferErrorTranslator()
        )
        val converterFactory = MoshiConverterFactory.create(moshi)
        return retrofitFactory.createRetrofitInstance(converterFactory, errorTranslators)
            .create(PaymentInstrumentApi::class.java)
    }

    fun provideLimitsInfoApi(
        retrofitFactory: RetrofitFactory,
        moshi: Moshi
    ): LimitsInfoApi {
        val errorTranslators = listOf(MoneyTransferErrorTranslator())
        val converterFactory = MoshiConverterFactory.create(moshi)
        return retrofitFactory.createRetrofitInstance(converterFactory, errorTranslators)
            .create(LimitsInfoApi::class.java)
    }

    fun provideMoneyTransferGeneralMaintenanceActivityCompanion() = MoneyTransferGeneralMaintenanceActivity.Companion

    /**
     * The navigation implementation gets the whole holder rather than single companions, so it can
     * reach all four activity companions through one object.
     */
    fun provideMoneyTransferNavigation(
        moneyTransferNavigatorCompanionsHolder: MoneyTransferNavigatorCompanionsHolder
    ): MoneyTransferNavigation {
        return MoneyTransferNavigationImpl(moneyTransferNavigatorCompanionsHolder)
    }

    fun provideMoneyTransferNavigatorCompanionsHolder(
        moneyTransferPaymentActivityCompanion: MoneyTransferPaymentActivity.Companion,
        moneyTransferActivityCompanion: MoneyTransferActivity.Companion,
        moneyTransferMaintenanceActivityCompanion: MoneyTransferGeneralMaintenanceActivity.Companion,
        moneyTransferCalculatorActivityCompanion: MoneyTransferCalculatorActivity.Companion
    ): MoneyTransferNavigatorCompanionsHolder {
        // The companions are passed positionally in the order payment, web view, maintenance,
        // calculator, which must match the holder's constructor.
        return MoneyTransferNavigatorCompanionsHolder(
            moneyTransferPaymentActivityCompanion,
            moneyTransferActivityCompanion,
            moneyTransferMaintenanceActivityCompanion,
            moneyTransferCalculatorActivityCompanion
        )
    }

    fun provideMoneyTransferPaymentActivityCompanion() = MoneyTransferPaymentActivity.Companion

    fun provideSendDirectApi(
        retrofitCreator: RetrofitFactory,
        moshi: Moshi
    ): SendDirectApi {
        val errorTranslators = listOf(MoneyTransferErrorTranslator())
        val converterFactory = MoshiConverterFactory.create(moshi)

        // This is the only provider that passes a third argument, 30, to createRetrofitInstance;
        // every other API here uses the two-argument form.
        return retrofitCreator.createRetrofitInstance(
            converterFactory,
            errorTranslators,
            30
        )
            .create(SendDirectApi::class.java)
    }

    fun provideRecipientApi(
        retrofitFactory: RetrofitFactory,
        moshi: Moshi
    ): RecipientApi {
        val errorTranslators = listOf(MoneyTransferErrorTranslator())
        val converterFactory = MoshiConverterFactory.create(moshi)
        return retrofitFactory.createRetrofitInstance(converterFactory, errorTranslators)
            .create(RecipientApi::class.java)
    }

    fun provideRateAlertApi(
        retrofitCreator: RetrofitFactory,
        moshi: Moshi
    ): RateAlertApi {
        // The rate alert translator is listed before the general money transfer translator, so
        // both are available to this API.
        val errorTranslators = listOf(
            MoneyTransferRateAlertErrorTranslator(),
            MoneyTransferErrorTranslator()
        )
        val converterFactory = MoshiConverterFactory.create(moshi)
        return retrofitCreator.createRetrofitInstance(converterFactory, errorTranslators)
            .create(RateAlertApi::class.java)
    }

    fun provideRecipientListApi(
        retrofitFactory: RetrofitFactory,
        moshi: Moshi
    ): RecipientListApi {
        val errorTranslators = listOf(MoneyTransferErrorTranslator())
        val converterFactory = MoshiConverterFactory.create(moshi)
        return retrofitFactory.createRetrofitInstance(converterFactory, errorTranslators)
            .create(RecipientListApi::class.java)
    }

    /**
     * Wraps the feature flag client; the resulting config is also an input to
     * providePlatformProvider.
     */
    fun provideMoneyTransferRemoteConfig(
        taldaRiaFacade: FeatureClient,
    ): MoneyTransferRemoteConfig {
        return MoneyTransferRemoteConfig(taldaRiaFacade)
    }

    fun provideMoneyTransferRepository(
        moneyTransferService: ConfigurationApi,
        configurationDao: ConfigurationDao,
        previewRequestMapper: PreviewRequestFactory,
        configurationMapper: ConfigurationMapper,
        previewMapper: PreviewMapper,
    ): MoneyTransferRepository {
        // Arguments go positionally as the ConfigurationApi from provideConfigurationApi, the
        // local ConfigurationDao, then the request factory, configuration mapper and preview
        // mapper.
        return MoneyTransferRepositoryImpl(
            moneyTransferService,
            configurationDao,
            previewRequestMapper,
            configurationMapper,
            previewMapper
        )
    }

    fun provideConfigurationApi(
        retrofitCreator: RetrofitFactory,
        moshi: Moshi
    ): ConfigurationApi {
        val errorTranslators = listOf(MoneyTransferErrorTranslator())
        val converterFactory = MoshiConverterFactory.create(moshi)
        return retrofitCreator.createRetrofitInstance(converterFactory, errorTranslators)
            .create(ConfigurationApi::class.java)
    }

    fun provideNavigationFeatureGate(
        smtStringResourceMapper: SmtStringResourceMapper,
        resolver: PaymentMethodRouter
    ): NavigationFeatureGate {
        // Exposes the feature adapter as the NavigationFeatureGate, built from the string resource
        // mapper and the payment method router.
        return MoneyTransferFeatureAdapter(
            smtStringResourceMapper,
            resolver
        )
    }

    fun provideSummaryApi(
        retrofitCreator: RetrofitFactory,
        moshi: Moshi
    ): SummaryApi {
        val errorTranslators = listOf(MoneyTransferErrorTranslator())
        val converterFactory = MoshiConverterFactory.create(moshi)
        return retrofitCreator.createRetrofitInstance(converterFactory, errorTranslators)
            .create(SummaryApi::class.java)
    }

    fun provideSelectedLimitMoshi(
        moshiBuilder: Moshi.Builder,
        crashTracker: Logger2
    ): Moshi {
        // Moshi.Builder.add changes the builder it is called on and returns it, so the Moshi built
        // here holds only this converter if the caller supplies a fresh builder; a shared builder
        // would carry converters between providers.
        return moshiBuilder
            .add(SelectedLimitTypeConverter(crashTracker))
            .build()
    }

    /**
     * Produces a Moshi whose only added converter is for recipient types, the same converter set
     * as provideSecondRecipientTypeMoshi.
     */
    fun provideRecipientTypeMoshi(
        moshiBuilder: Moshi.Builder,
        crashTracker: Logger2
    ): Moshi {
        return moshiBuilder
            .add(RecipientTypeConverter(crashTracker))
            .build()
    }

    /**
     * Its body matches provideRecipientTypeMoshi, giving a separately built Moshi with the
     * recipient type converter.
     */
    fun provideSecondRecipientTypeMoshi(
        moshiBuilder: Moshi.Builder,
        crashTracker: Logger2
    ): Moshi {
        return moshiBuilder
            .add(RecipientTypeConverter(crashTracker))
            .build()
    }

    fun provideBrandMoshi(
        moshiBuilder: Moshi.Builder,
        crashTracker: Logger2
    ): Moshi {
        // Adds the brand converter and the recipient type converter, both given the same Logger2
        // instance.
        return moshiBuilder
            .add(BrandConverter(crashTracker))
            .add(RecipientTypeConverter(crashTracker))
            .build()
    }

    fun provideWarningMessageMoshi(
        moshiBuilder: Moshi.Builder,
        crashTracker: Logger2
    ): Moshi {
        // Adds only the warning message code converter, with the shared Logger2.
        return moshiBuilder
            .add(WarningMessageCodeConverter(crashTracker))
            .build()
    }

    fun provideDiscountMoshi(
        moshiBuilder: Moshi.Builder,
        crashTracker: Logger2
    ): Moshi {
        // Registers four converters on one builder, each built with the same Logger2, so a single
        // Moshi can handle discount status, discount type, required action and recipient type
        // fields together.
        return moshiBuilder
            .add(DiscountStatusConverter(crashTracker))
            .add(DiscountTypeTypeConverter(crashTracker))
            .add(RequiredActionTypeConverter(crashTracker))
            .add(RecipientTypeConverter(crashTracker))
            .build()
    }

    fun provideResolutionExceptionFactory(): ResolutionExceptionFactory {
        // The resolution exception factory is bound to S3dResolutionFactory, built with no
        // arguments.
        return S3dResolutionFactory()
    }

    fun providePlatformProvider(
        threeDsSharedApi: ThreeDsServiceFactory,
        moneyTransferRemoteConfig: MoneyTransferRemoteConfig
    ): PlatformProvider {
        // The 3DS platform provider combines the 3DS service factory with the remote config from
        // provideMoneyTransferRemoteConfig, in that positional order.
        return ThreeDsPlatformProvider(
            threeDsSharedApi,
            moneyTransferRemoteConfig
        )
    }

    companion object
}
