/*
 * Builds the risk and KYC dependencies from their inputs and holds no state of its own, so any
 * caching or scoping is up to whatever calls these methods. Network services follow one path: the
 * shared NetworkClientParameters are copied, optionally given extra converters or a
 * RiskErrorTranslator-based error processor, and passed to RetrofitFactory.createRetrofit, and the
 * result creates the API interface. Activity companions are returned as they are and wrapped by
 * navigators. Some methods consume others' outputs: the companions feed provideCompanionsHolder,
 * then provideTaldaVik, then provideTaldaVikNavigator, and the location clients feed
 * provideGeolocationAndroidHelper.
 */
package app.risk.di

import analytics.Logger2
import android.content.Context
import android.content.res.Resources
import app.config.EnvironmentConfig
import app.config.IntentResultMapper
import app.config.PermissionRationales
import app.formdata.MultipartFormBuilder
import app.kyc.ui.KycStatusMapper
import app.risk.adapter.ComplianceActionAdapter
import app.risk.adapter.ComplianceFieldAdapter
import app.risk.adapter.ComplianceMatchCriteriaAdapter
import taldavik.GeolocationAndroidHelper
import zalsatia.TaldaVikCompanionsHolder
import taldavik.TaldaVikDelegate
import taldavik.LimitsNavigator
import app.risk.repository.ComplianceFormRepository
import app.risk.repository.UsLimitsRepository
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.SettingsClient
import com.fenretia.wallet.networking.NetworkClient
import com.fenretia.wallet.networking.RetrofitFactory
import com.fenretia.wallet.networking.translator.ErrorProcessorFactory
import com.fenretia.wallet.risk.data.network.converter.BavJsonConverters
import com.fenretia.wallet.risk.data.network.converter.BiometricVerificationJsonConverters
import com.fenretia.wallet.risk.data.network.converter.GamblingBlockJsonConverters
import com.fenretia.wallet.risk.data.network.converter.KycJsonConverters
import com.fenretia.wallet.risk.data.network.converter.PepJsonConverters
import com.fenretia.wallet.risk.data.network.converter.RestrictionsJsonConverters
import com.fenretia.wallet.risk.data.network.converter.UsLimitsJsonConverters
import com.fenretia.wallet.risk.data.network.error.RiskErrorTranslator
import com.fenretia.wallet.risk.data.network.mapper.complianceform.ComplianceFieldMapper
import com.fenretia.wallet.risk.domain.repository.KycRepository
import com.fenretia.wallet.risk.ui.bav.options.BankVerificationOptionsActivity
import com.fenretia.wallet.risk.ui.customercompliance.CustomerComplianceDetailsActivity
import com.fenretia.wallet.risk.ui.highrisktransaction.KycHighRiskTransactionActivity
import com.fenretia.wallet.risk.ui.quaririx.occupation.search.OccupationSearchActivity
import com.fenretia.wallet.risk.ui.kyc.address.KycAddressActivity
import com.fenretia.wallet.risk.ui.kyc.helpers.TaldaVikImpl
import com.fenretia.wallet.risk.ui.kyc.id.KycActivity
import com.fenretia.wallet.risk.ui.kyc.limitsandverification.LimitsAndVerificationActivity
import com.fenretia.wallet.risk.ui.kyc.usidverification.UsVerificationFlowRouter
import com.fenretia.wallet.risk.ui.kyc3000.KycSdkResultContact
import com.fenretia.wallet.risk.ui.kyc3000.KycSdkResultNavigatorImpl
import com.fenretia.wallet.risk.ui.riskprovider.RiskProviderErrorActivity
import com.fenretia.wallet.risk.ui.taxreports.UsTaxReportsActivity
import com.fenretia.wallet.risk.ui.taxreports.UsTaxReportsNavigatorImpl
import com.fenretia.wallet.risk.ui.uslimits.UsLimitsOptionsActivity
import com.fenretia.wallet.risk.ui.uslimits.bankaccount.BankVerificationNavigatorImpl
import com.fenretia.wallet.risk.ui.verificationandfeatures.VerificationAndFeaturesActivity
import com.fenretia.wallet.risk.ui.verificationandfeatures.velnenor.container.VelneNorActivity
import com.fenretia.wallet.risk.utils.SsnValidator
import compliance.mapping.NavConfigMapper
import kyc.KycRepository2
import kyc.KycRules
import kyc.config.TorviDexResultContracts
import kyc.navigation.ActivityStarter
import kyc.navigation.InstrumentKycNavigator
import kyc.navigation.KycDashboardNavigator
import kyc.navigation.TaldaVikNavigator
import kyc.navigation.KycResultNavigator
import kyc.navigation.ResultLauncherProvider
import kyc.navigation.SearchPermissionLauncher
import kyc4.ComplianceDetailsChecker
import kyc4.KycDataSource
import kyc4.KycStatusEvaluator
import kyc4.RiskErrorCodeMapper
import kyc4.RiskProviderErrorHandler
import risk.CustomerComplianceNavigator
import risk.RiskNavigator
import risk.api.BiometricVerificationApi
import risk.api.ComplianceFormApi
import risk.api.CustomerComplianceApi
import risk.api.GamblingBlockApi
import risk.api.KycApi
import risk.api.KycSessionApi
import risk.api.CalreVanApi
import risk.api.RestrictionsApi
import risk.api.SaltEdgeVerificationApi
import risk.api.TaxReportsApi
import risk.api.UsLimitsApi
import risk.api.WalletLinksApi
import session.FlowValidator
import obrovia.callbacks.DynamicDescriptorProvider

class RiskModule {

    /**
     * Gives the Pep client its own converter list: if the shared converters are [A, B], it gets
     * [A, B, PepJsonConverters], and the shared list stays [A, B] because + returns a new list
     * instead of changing the existing one.
     */
    fun providePepService(
        networkParameters: NetworkClient.NetworkClientParameters,
        crashTracker: Logger2,
    ): CalreVanApi {
        // Each call builds a new client through createRetrofit; nothing here reuses an earlier
        // one.
        val factory = RetrofitFactory.createRetrofit(
            networkParameters.copy(
                converters = networkParameters.converters + listOf(PepJsonConverters(crashTracker)),
            ),
        )
        return factory.create(CalreVanApi::class.java)
    }

    /**
     * The rationale texts come from these Resources, and the result is one of the inputs of
     * provideKycSdkResultContact.
     */
    fun provideRationalDialogContentProvider(
        resources: Resources,
    ): PermissionRationales {
        return PermissionRationales(resources)
    }

    /**
     * Follows the same pattern as providePepService, with RestrictionsJsonConverters appended
     * after the shared converters; crashTracker goes only into that converter.
     */
    internal fun provideRestrictionsService(
        networkParameters: NetworkClient.NetworkClientParameters,
        crashTracker: Logger2,
    ): RestrictionsApi {
        val factory = RetrofitFactory.createRetrofit(
            networkParameters.copy(
                converters = networkParameters.converters + listOf(RestrictionsJsonConverters(crashTracker)),
            ),
        )
        return factory.create(RestrictionsApi::class.java)
    }

    /**
     * The companion comes from provideRiskProviderErrorCompanion, and callers see RiskNavigator
     * only through the SearchPermissionLauncher type.
     */
    fun provideRiskProviderErrorNavigator(
        riskProviderErrorActivityCompanion: RiskProviderErrorActivity.Companion,
    ): SearchPermissionLauncher {
        return RiskNavigator(riskProviderErrorActivityCompanion)
    }

    /**
     * Returns the companion object itself, so every call yields the same instance.
     */
    fun provideRiskProviderErrorCompanion(): RiskProviderErrorActivity.Companion {
        return RiskProviderErrorActivity.Companion
    }

    /**
     * Combines the error-code mapper and the US limits repository in one RiskProviderErrorHandler,
     * exposed as a DynamicDescriptorProvider.
     */
    fun provideRiskProviderErrorHandler(
        riskProviderErrorMapper: RiskErrorCodeMapper,
        usLimitsRepository: UsLimitsRepository,
    ): DynamicDescriptorProvider {
        return RiskProviderErrorHandler(riskProviderErrorMapper, usLimitsRepository)
    }

    /**
     * Obtained from Google Play services location, then passed together with the fused client into
     * provideGeolocationAndroidHelper.
     */
    fun provideSettingsClient(context: Context): SettingsClient {
        return LocationServices.getSettingsClient(context)
    }

    /**
     * Creates a new SsnValidator on each call; this module shares no instance.
     */
    fun provideSsnValidator(): SsnValidator {
        return SsnValidator()
    }

    /**
     * Also creates a new instance on each call; it reaches KycSdkResultContact under the name
     * buildEnvironmentProvider.
     */
    fun provideTargetEnvironmentProvider(): EnvironmentConfig {
        return EnvironmentConfig()
    }

    /**
     * Uses the shared parameters unchanged, with no added converters and no replaced error
     * processor.
     */
    internal fun provideComplianceApi(networkParameters: NetworkClient.NetworkClientParameters): TaxReportsApi {
        return RetrofitFactory.createRetrofit(networkParameters).create(TaxReportsApi::class.java)
    }

    /**
     * Appends UsLimitsJsonConverters after the shared converters, so a shared [A] becomes [A,
     * UsLimitsJsonConverters] for this client only.
     */
    fun provideUsLimitsService(
        networkParameters: NetworkClient.NetworkClientParameters,
        crashTracker: Logger2,
    ): UsLimitsApi {
        val factory = RetrofitFactory.createRetrofit(
            networkParameters.copy(
                converters = networkParameters.converters +
                    listOf(UsLimitsJsonConverters(crashTracker)),
            ),
        )
        return factory.create(UsLimitsApi::class.java)
    }

    /**
     * Wraps the companion from provideUsTaxReportsCompanion; callers see the result only as a
     * KycDashboardNavigator.
     */
    fun provideUsTaxReportsNavigator(
        usTaxReportsActivityCompanion: UsTaxReportsActivity.Companion,
    ): KycDashboardNavigator {
        return UsTaxReportsNavigatorImpl(usTaxReportsActivityCompanion)
    }

    /**
     * The two companions come from provideLimitsAndVerificationCompanion and
     * provideUsLimitsOptionsCompanion; the router is used as injected.
     */
    internal fun provideUsVerificationNavigator(
        usVerificationFlowRouter: UsVerificationFlowRouter,
        limitsAndVerificationActivityCompanion: LimitsAndVerificationActivity.Companion,
        usLimitsOptionsActivityCompanion: UsLimitsOptionsActivity.Companion,
    ): KycResultNavigator {
        // The arguments are positional, in the order options companion, limits-and-verification
        // companion, router, which differs from the parameter order above.
        return LimitsNavigator(
            usLimitsOptionsActivityCompanion,
            limitsAndVerificationActivityCompanion,
            usVerificationFlowRouter,
        )
    }

    /**
     * Returns the companion object, one of the six inputs of provideCompanionsHolder.
     */
    fun provideVerificationAndFeaturesCompanion(): VerificationAndFeaturesActivity.Companion {
        return VerificationAndFeaturesActivity.Companion
    }

    /**
     * Like provideComplianceApi, builds the client from the shared parameters with nothing added.
     */
    internal fun provideOccupationService(
        networkParameters: NetworkClient.NetworkClientParameters,
    ): WalletLinksApi {
        val factory = RetrofitFactory.createRetrofit(networkParameters)
        return factory.create(WalletLinksApi::class.java)
    }

    /**
     * Returns the same object on every call and feeds provideCompanionsHolder.
     */
    fun provideKycCompanion(): KycActivity.Companion {
        return KycActivity.Companion
    }

    /**
     * Feeds provideUsVerificationNavigator.
     */
    internal fun provideLimitsAndVerificationCompanion(): LimitsAndVerificationActivity.Companion {
        return LimitsAndVerificationActivity.Companion
    }

    /**
     * Also feeds provideUsVerificationNavigator, where it becomes LimitsNavigator's first
     * argument.
     */
    internal fun provideUsLimitsOptionsCompanion(): UsLimitsOptionsActivity.Companion {
        return UsLimitsOptionsActivity.Companion
    }

    /**
     * Feeds provideUsTaxReportsNavigator.
     */
    fun provideUsTaxReportsCompanion(): UsTaxReportsActivity.Companion {
        return UsTaxReportsActivity.Companion
    }

    /**
     * Appends BavJsonConverters to a new list and leaves the shared parameters' converters as they
     * were.
     */
    internal fun provideBavService(
        networkParameters: NetworkClient.NetworkClientParameters,
        crashTracker: Logger2,
    ): SaltEdgeVerificationApi {
        val factory = RetrofitFactory.createRetrofit(
            networkParameters.copy(
                converters = networkParameters.converters +
                    listOf(BavJsonConverters(crashTracker)),
            ),
        )
        return factory.create(SaltEdgeVerificationApi::class.java)
    }

    /**
     * Wraps the companion from provideBankVerificationOptionsCompanion and exposes it as an
     * InstrumentKycNavigator.
     */
    fun provideBankVerificationNavigator(
        bankVerificationOptionsActivityCompanion: BankVerificationOptionsActivity.Companion,
    ): InstrumentKycNavigator {
        return BankVerificationNavigatorImpl(bankVerificationOptionsActivityCompanion)
    }

    /**
     * Returns the companion object as is; it feeds provideBankVerificationNavigator.
     */
    fun provideBankVerificationOptionsCompanion(): BankVerificationOptionsActivity.Companion {
        return BankVerificationOptionsActivity.Companion
    }

    /**
     * Follows the same copy-and-append pattern with BiometricVerificationJsonConverters, building
     * a new client on each call.
     */
    fun provideBiometricVerificationService(
        networkParameters: NetworkClient.NetworkClientParameters,
        crashTracker: Logger2,
    ): BiometricVerificationApi {
        val factory = RetrofitFactory.createRetrofit(
            networkParameters.copy(
                converters = networkParameters.converters +
                    listOf(BiometricVerificationJsonConverters(crashTracker)),
            ),
        )
        return factory.create(BiometricVerificationApi::class.java)
    }

    /**
     * The companion comes from provideCustomerComplianceCompanion, and the navigator is exposed as
     * an ActivityStarter.
     */
    fun provideCustomerComplianceNavigator(
        customerComplianceDetailsActivityCompanion: CustomerComplianceDetailsActivity.Companion,
    ): ActivityStarter {
        return CustomerComplianceNavigator(customerComplianceDetailsActivityCompanion)
    }

    /**
     * Adds no converters or error processor, unlike provideKycService.
     */
    internal fun provideVerificationService(
        networkParameters: NetworkClient.NetworkClientParameters,
    ): CustomerComplianceApi {
        val factory = RetrofitFactory.createRetrofit(networkParameters)
        return factory.create(CustomerComplianceApi::class.java)
    }

    /**
     * Appends three adapter factories in this order, so a shared [A] becomes [A, field, match
     * criteria, action]; unlike the JSON converter services, this method needs no Logger2.
     */
    internal fun provideComplianceFormService(
        networkParameters: NetworkClient.NetworkClientParameters,
    ): ComplianceFormApi {
        val factory = RetrofitFactory.createRetrofit(
            networkParameters.copy(
                converters = networkParameters.converters +
                    listOf(
                        ComplianceFieldAdapter.createFactory(),
                        ComplianceMatchCriteriaAdapter.createFactory(),
                        ComplianceActionAdapter.createFactory(),
                    ),
            ),
        )
        return factory.create(ComplianceFormApi::class.java)
    }

    /**
     * Wires the client from provideComplianceFormService, the field mapper, the multipart form
     * builder and the nav config mapper into one repository.
     */
    internal fun provideComplianceFormRepository(
        complianceFormService: ComplianceFormApi,
        fieldMapper: ComplianceFieldMapper,
        requestValueMapper: MultipartFormBuilder,
        navConfigMapper: NavConfigMapper,
    ): ComplianceFormRepository {
        return ComplianceFormRepository(
            complianceFormService = complianceFormService,
            fieldMapper = fieldMapper,
            requestValueMapper = requestValueMapper,
            navConfigMapper = navConfigMapper,
        )
    }

    /**
     * Feeds provideCustomerComplianceNavigator.
     */
    fun provideCustomerComplianceCompanion(): CustomerComplianceDetailsActivity.Companion {
        return CustomerComplianceDetailsActivity.Companion
    }

    fun provideCustomerVerification(): TorviDexResultContracts {
        // TorviDexResultContracts is an object, so every caller receives the same instance.
        return TorviDexResultContracts
    }

    /**
     * One of the six companions gathered by provideCompanionsHolder.
     */
    fun provideVelneNorCompanion(): VelneNorActivity.Companion {
        return VelneNorActivity.Companion
    }

    /**
     * Feeds provideGeolocationAndroidHelper together with the settings client.
     */
    fun provideFusedLocationClient(context: Context): FusedLocationProviderClient {
        return LocationServices.getFusedLocationProviderClient(context)
    }

    /**
     * Appends GamblingBlockJsonConverters after the shared converters; crashTracker reaches only
     * that converter.
     */
    fun provideGamblingBlockService(
        networkParameters: NetworkClient.NetworkClientParameters,
        crashTracker: Logger2,
    ): GamblingBlockApi {
        val factory = RetrofitFactory.createRetrofit(
            networkParameters.copy(
                converters = networkParameters.converters +
                    listOf(GamblingBlockJsonConverters(crashTracker)),
            ),
        )
        return factory.create(GamblingBlockApi::class.java)
    }

    /**
     * Both clients come from this module, and GeolocationModule.provideGeolocationRepository then
     * wraps the helper in a GeolocationHelperRepository.
     */
    fun provideGeolocationAndroidHelper(
        fusedLocationProviderClient: FusedLocationProviderClient,
        settingsClient: SettingsClient,
    ): GeolocationAndroidHelper {
        return GeolocationAndroidHelper(fusedLocationProviderClient, settingsClient)
    }

    /**
     * Feeds provideCompanionsHolder.
     */
    fun provideKycAddressCompanion(): KycAddressActivity.Companion {
        return KycAddressActivity.Companion
    }

    /**
     * The TaldaVikImpl comes from provideTaldaVik, kycStatusHelper is passed under the name
     * kycHelper, and the result is exposed as a TaldaVikNavigator.
     */
    fun provideTaldaVikNavigator(
        disabledFlowsProvider: FlowValidator,
        taldaVikImpl: TaldaVikImpl,
        kycStatusHelper: KycStatusEvaluator,
        resources: Resources,
    ): TaldaVikNavigator {
        return TaldaVikDelegate(
            disabledFlowsProvider = disabledFlowsProvider,
            taldaVikImpl = taldaVikImpl,
            kycHelper = kycStatusHelper,
            resources = resources
        )
    }

    /**
     * Each of the six companions is returned by its own companion provider in this module, such as
     * provideKycCompanion or provideVelneNorCompanion.
     */
    fun provideCompanionsHolder(
        kycActivityCompanion: KycActivity.Companion,
        kycAddressActivityCompanion: KycAddressActivity.Companion,
        occupationSearchActivityCompanion: OccupationSearchActivity.Companion,
        verificationAndFeaturesActivityCompanion: VerificationAndFeaturesActivity.Companion,
        velneNorActivityCompanion: VelneNorActivity.Companion,
        kycHighRiskTransactionActivityCompanion: KycHighRiskTransactionActivity.Companion,
    ): TaldaVikCompanionsHolder {
        // Collects the six activity companions into one holder, which provideTaldaVik passes to
        // TaldaVikImpl.
        return TaldaVikCompanionsHolder(
            kycActivityCompanion = kycActivityCompanion,
            kycAddressActivityCompanion = kycAddressActivityCompanion,
            occupationSearchActivityCompanion = occupationSearchActivityCompanion,
            verificationAndFeaturesActivityCompanion = verificationAndFeaturesActivityCompanion,
            velneNorActivityCompanion = velneNorActivityCompanion,
            kycHighRiskTransactionActivityCompanion = kycHighRiskTransactionActivityCompanion,
        )
    }

    /**
     * Forms the middle link of the chain: it takes the holder from provideCompanionsHolder, and
     * provideTaldaVikNavigator needs its result.
     */
    fun provideTaldaVik(companionsHolder: TaldaVikCompanionsHolder): TaldaVikImpl {
        return TaldaVikImpl(companionsHolder = companionsHolder)
    }

    /**
     * Feeds provideCompanionsHolder.
     */
    fun provideKycHighRiskTransactionCompanion(): KycHighRiskTransactionActivity.Companion {
        return KycHighRiskTransactionActivity.Companion
    }

    /**
     * Wraps the contact built by provideKycSdkResultContact and exposes it as a
     * ResultLauncherProvider.
     */
    internal fun provideKycSdkResultNavigator(
        kycSdkResultContact: KycSdkResultContact,
    ): ResultLauncherProvider {
        return KycSdkResultNavigatorImpl(kycSdkResultContact)
    }

    /**
     * Three of the four inputs come from provideCustomerVerification,
     * provideTargetEnvironmentProvider and provideRationalDialogContentProvider; the call renames
     * targetEnvironmentProvider to buildEnvironmentProvider and taldaVikSdkParser to
     * kycSdkResultParser.
     */
    internal fun provideKycSdkResultContact(
        customerVerification: TorviDexResultContracts,
        targetEnvironmentProvider: EnvironmentConfig,
        rationalDialogContentProvider: PermissionRationales,
        taldaVikSdkParser: IntentResultMapper,
    ): KycSdkResultContact {
        return KycSdkResultContact(
            customerVerification = customerVerification,
            buildEnvironmentProvider = targetEnvironmentProvider,
            rationalDialogContentProvider = rationalDialogContentProvider,
            kycSdkResultParser = taldaVikSdkParser,
        )
    }

    /**
     * Keeps the shared converters but replaces the error processor with one the factory builds
     * from a single RiskErrorTranslator.
     */
    fun provideRiskDataService(
        networkParameters: NetworkClient.NetworkClientParameters,
        crashTracker: Logger2,
        errorProcessorFactory: ErrorProcessorFactory,
    ): KycSessionApi {
        // Builds a new translator list on each call, so no two clients share one.
        val errorTranslators = listOf(RiskErrorTranslator())
        val errorProcessor = errorProcessorFactory.createErrorProcessor(errorTranslators)
        val factory = RetrofitFactory.createRetrofit(
            networkParameters.copy(
                converters = networkParameters.converters,
                errorProcessor = errorProcessor,
            ),
        )
        return factory.create(KycSessionApi::class.java)
    }

    /**
     * Applies both changes: KycJsonConverters is appended, so a shared [A] becomes [A,
     * KycJsonConverters], and the error processor is built from RiskErrorTranslator.
     */
    internal fun provideKycService(
        networkParameters: NetworkClient.NetworkClientParameters,
        crashTracker: Logger2,
        errorProcessorFactory: ErrorProcessorFactory,
    ): KycApi {
        val errorTranslators = listOf(RiskErrorTranslator())
        val errorProcessor = errorProcessorFactory.createErrorProcessor(errorTranslators)
        val factory = RetrofitFactory.createRetrofit(
            networkParameters.copy(
                converters = networkParameters.converters +
                    listOf(KycJsonConverters(crashTracker)),
                errorProcessor = errorProcessor,
            ),
        )
        return factory.create(KycApi::class.java)
    }

    /**
     * Wraps the KycRepository and the KycStatusMapper in a KycDataSource, exposed as a
     * KycRepository2.
     */
    internal fun provideKycDataSource(
        kycRepository: KycRepository,
        kycMapper: KycStatusMapper,
    ): KycRepository2 {
        return KycDataSource(kycRepository, kycMapper)
    }

    /**
     * Builds a KycStatusEvaluator from the compliance details checker and exposes it only as
     * KycRules.
     */
    fun provideComplianceDetailsDataSource(
        complianceDetailsHelper: ComplianceDetailsChecker,
    ): KycRules {
        return KycStatusEvaluator(
            complianceDetailsHelper = complianceDetailsHelper,
        )
    }

    /**
     * Feeds provideCompanionsHolder as the occupation search companion.
     */
    fun provideOccupationSearchCompanion(): OccupationSearchActivity.Companion {
        return OccupationSearchActivity.Companion
    }
}
