/*
 * Wires the risk and compliance features. Retrofit services for BAV, KYC, gambling block,
 * restrictions, PEP, US limits, forms and limits are each built by handing a Moshi converter
 * factory to RetrofitCreator. Several Moshi variants stack feature-specific converters onto a
 * supplied builder, and repositories and interactors are composed from those services and helpers.
 * Google Play services location clients feed the geolocation repository. The methods keep no state
 * and never call one another, so which Moshi reaches which service is decided by whoever invokes
 * them.
 */
package com.fenretia.wallet.risk.di

import android.content.Context
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.SettingsClient
import com.fenretia.wallet.risk.data.network.converter.BavJsonConverters
import com.fenretia.wallet.risk.data.network.converter.GamblingBlockJsonConverters
import com.fenretia.wallet.risk.data.network.converter.KycJsonConverters
import com.fenretia.wallet.risk.data.network.converter.PepJsonConverters
import com.fenretia.wallet.risk.data.network.converter.RestrictionsJsonConverters
import com.fenretia.wallet.risk.data.network.converter.UsLimitsJsonConverters
import com.fenretia.wallet.risk.data.network.error.RiskErrorTranslator
import com.fenretia.wallet.risk.domain.repository.KycRepository
import com.fenretia.wallet.risk.ui.kyc.helpers.TaldaVikAndroidHelper
import com.fenretia.wallet.risk.ui.kyc.usidverification.UsVerificationFlowRouter
import com.fenretia.wallet.risk.ui.uslimits.bankaccount.RiskDataSourceImpl
import com.fenretia.wallet.risk.utils.SsnValidator
import com.squareup.moshi.Moshi
import flowconfig.DisabledFlowsProvider
import retrofit2.converter.moshi.MoshiConverterFactory
import riskapi.RiskDataSource
import riskapi.RiskRepositoryFactory
import riskapi.TaldaVikRepository
import riskapi.RiskRepository
import riskapi.UsVerificationFlowInteractor
import riskandroid.GeolocationAndroidHelper
import riskandroid.TaldaVikRepositoryImpl
import riskandroid.UsVerificationFlowInteractorImpl
import riskrepository.ComplianceFormRepository
import riskrepository.GeolocationRepository
import riskrepository.UsLimitsDataSource
import riskdetails.KycDetailsRepository
import riskdetails.ComplianceDetailsRepository
import riskdata.ComplianceDetailsHelper
import riskdata.KycDetailsRepositoryImpl
import riskdata.ComplianceDetailsRepositoryImpl
import riskdata.RiskProviderErrorMapper
import riskdata.UsLimitsRepositoryImpl
import riskrepositoryimpl.RiskRepositoryFactoryImpl
import riskrepositoryimpl.RiskRepositoryImpl
import uslimits.UsLimitsRepository
import kycmapping.KycMapper
import formfields.FieldMapper
import formvalues.ResponseValueMapper
import riskadapters.BavAdapterFactory
import riskadapters.GamblingBlockAdapterFactory
import riskadapters.KycAdapterFactory
import riskservice.GamblingBlockService
import riskservice.RestrictionsService
import riskservice.PepService
import riskservice.UsLimitsService
import riskservice.RiskTranslatedService
import riskservice.RiskFormService
import riskservice.RiskLimitsService
import riskservice.BavService
import riskservice.KycService
import analytics.Logger2 as CrashTracker
import networking.RetrofitCreator

internal class RiskModule {

    fun provideSsnValidator(): SsnValidator {
        // Takes no inputs, and a new validator is built on every call.
        return SsnValidator()
    }

    fun provideBavService(
        retrofitFactory: RetrofitCreator,
        moshi: Moshi
    ): BavService {
        // Only a converter factory is passed here. Unlike provideRiskTranslatedService, no
        // translator list is given.
        return retrofitFactory.create(MoshiConverterFactory.create(moshi)).create(BavService::class.java)
    }

    fun provideUsVerificationFlowInteractor(
        usVerificationFlowRouter: UsVerificationFlowRouter
    ): UsVerificationFlowInteractor {
        // Wraps the router, so the interactor depends on a UsVerificationFlowRouter already being
        // available.
        return UsVerificationFlowInteractorImpl(usVerificationFlowRouter)
    }

    fun provideKycService(
        retrofitFactory: RetrofitCreator,
        moshi: Moshi
    ): KycService {
        return retrofitFactory.create(MoshiConverterFactory.create(moshi)).create(KycService::class.java)
    }

    fun provideGamblingBlockService(
        retrofitCreator: RetrofitCreator,
        moshi: Moshi
    ): GamblingBlockService {
        // Follows the same pattern as the BAV and KYC services. The Moshi argument alone decides
        // which JSON converters apply.
        return retrofitCreator.create(MoshiConverterFactory.create(moshi)).create(GamblingBlockService::class.java)
    }

    fun provideRiskDataSource(): RiskDataSource {
        return RiskDataSourceImpl()
    }

    fun provideRiskRepositoryFactory(): RiskRepositoryFactory {
        return RiskRepositoryFactoryImpl()
    }

    fun provideRestrictionsService(
        retrofitCreator: RetrofitCreator,
        moshi: Moshi
    ): RestrictionsService {
        return retrofitCreator.create(MoshiConverterFactory.create(moshi)).create(RestrictionsService::class.java)
    }

    fun providePepService(
        retrofitFactory: RetrofitCreator,
        moshi: Moshi
    ): PepService {
        return retrofitFactory.create(MoshiConverterFactory.create(moshi)).create(PepService::class.java)
    }

    /**
     * The PepService is handed over as the form service, so ComplianceFormRepository works through
     * whatever endpoints PepService declares. The two mappers are passed in constructor order.
     */
    fun provideComplianceFormRepository(
        complianceFormService: PepService,
        fieldMapper: FieldMapper,
        responseValueMapper: ResponseValueMapper
    ): ComplianceFormRepository {
        return ComplianceFormRepository(
            complianceFormService,
            fieldMapper,
            responseValueMapper
        )
    }

    fun provideFusedLocationClient(context: Context): FusedLocationProviderClient {
        // Needs a Context, and is paired with provideSettingsClient below as the two inputs to
        // provideGeolocationHelper.
        return LocationServices.getFusedLocationProviderClient(context)
    }

    fun provideUsLimitsService(
        retrofitFactory: RetrofitCreator,
        moshi: Moshi
    ): UsLimitsService {
        return retrofitFactory.create(MoshiConverterFactory.create(moshi)).create(UsLimitsService::class.java)
    }

    /**
     * Sits in the middle of a chain: the location and settings clients build this helper, which
     * provideGeolocationRepository then wraps. Changing either client type here affects the
     * repository.
     */
    fun provideGeolocationHelper(
        fusedLocationProviderClient: FusedLocationProviderClient,
        settingsClient: SettingsClient
    ): GeolocationAndroidHelper {
        return GeolocationAndroidHelper(fusedLocationProviderClient, settingsClient)
    }

    fun provideGeolocationRepository(
        geolocationAndroidHelper: GeolocationAndroidHelper
    ): GeolocationRepository {
        return GeolocationRepository(geolocationAndroidHelper)
    }

    /**
     * The third argument is the concrete ComplianceDetailsRepositoryImpl, not the
     * ComplianceDetailsRepository interface returned by provideComplianceDetailsRepository. The
     * caller must therefore supply the implementation type itself.
     */
    fun provideTaldaVikRepository(
        disabledFlowsProvider: DisabledFlowsProvider,
        taldaVikAndroidHelper: TaldaVikAndroidHelper,
        kycStatusHelper: ComplianceDetailsRepositoryImpl
    ): TaldaVikRepository {
        return TaldaVikRepositoryImpl(
            disabledFlowsProvider,
            taldaVikAndroidHelper,
            kycStatusHelper
        )
    }

    fun provideRiskTranslatedService(
        retrofitCreator: RetrofitCreator,
        moshi: Moshi
    ): RiskTranslatedService {
        // This is the only service in this class built with an error translator. Unlike the
        // prepaid translator, RiskErrorTranslator is constructed without a Moshi.
        return retrofitCreator.create(
            MoshiConverterFactory.create(moshi),
            listOf(RiskErrorTranslator())
        ).create(RiskTranslatedService::class.java)
    }

    fun provideKycDetailsRepository(
        kycRepository: KycRepository,
        kycMapper: KycMapper
    ): KycDetailsRepository {
        return KycDetailsRepositoryImpl(kycRepository, kycMapper)
    }

    fun provideComplianceDetailsRepository(
        complianceDetailsHelper: ComplianceDetailsHelper
    ): ComplianceDetailsRepository {
        // Returns the interface type, while provideTaldaVikRepository asks for the implementation
        // class directly.
        return ComplianceDetailsRepositoryImpl(complianceDetailsHelper)
    }

    /**
     * Like every Moshi provider here, this one mutates and returns the supplied builder. If one
     * builder instance is reused across these methods, converters added by earlier calls stay on
     * later builds.
     */
    fun provideBavMoshi(
        moshiBuilder: Moshi.Builder,
        crashTracker: CrashTracker
    ): Moshi {
        return moshiBuilder
            .add(BavJsonConverters(crashTracker))
            .build()
    }

    /**
     * Moshi consults added factories in insertion order. For a type handled by more than one of
     * these, BAV wins over gambling block, which wins over KYC. No crash tracker is involved.
     */
    fun provideRiskMoshi(moshiBuilder: Moshi.Builder): Moshi {
        return moshiBuilder
            .add(BavAdapterFactory.create())
            .add(GamblingBlockAdapterFactory.create())
            .add(KycAdapterFactory.create())
            .build()
    }

    fun provideGamblingBlockMoshi(
        moshiBuilder: Moshi.Builder,
        crashTracker: CrashTracker
    ): Moshi {
        // Adds only the gambling-block converters, which receive the crash tracker, on top of
        // whatever the builder already holds.
        return moshiBuilder
            .add(GamblingBlockJsonConverters(crashTracker))
            .build()
    }

    fun provideKycMoshi(
        moshiBuilder: Moshi.Builder,
        crashTracker: CrashTracker
    ): Moshi {
        return moshiBuilder
            .add(KycJsonConverters(crashTracker))
            .build()
    }

    fun providePepMoshi(
        moshiBuilder: Moshi.Builder,
        crashTracker: CrashTracker
    ): Moshi {
        return moshiBuilder
            .add(PepJsonConverters(crashTracker))
            .build()
    }

    fun provideRestrictionsMoshi(
        moshiBuilder: Moshi.Builder,
        crashTracker: CrashTracker
    ): Moshi {
        return moshiBuilder
            .add(RestrictionsJsonConverters(crashTracker))
            .build()
    }

    fun provideUsLimitsMoshi(
        moshiBuilder: Moshi.Builder,
        crashTracker: CrashTracker
    ): Moshi {
        // Adds only the US limits converters. This Moshi is useful to UsLimitsService only if it
        // is the one passed to provideUsLimitsService.
        return moshiBuilder
            .add(UsLimitsJsonConverters(crashTracker))
            .build()
    }

    fun provideRiskFormService(
        retrofitFactory: RetrofitCreator,
        moshi: Moshi
    ): RiskFormService {
        // Form and limits services follow the same converter-only pattern as the other plain
        // services.
        return retrofitFactory.create(MoshiConverterFactory.create(moshi)).create(RiskFormService::class.java)
    }

    fun provideRiskLimitsService(
        retrofitFactory: RetrofitCreator,
        moshi: Moshi
    ): RiskLimitsService {
        return retrofitFactory.create(MoshiConverterFactory.create(moshi)).create(RiskLimitsService::class.java)
    }

    fun provideRiskRepository(): RiskRepository {
        // Takes no inputs, so the repository is not connected to any of the services built in this
        // class.
        return RiskRepositoryImpl()
    }

    fun provideUsLimitsRepository(
        riskProviderErrorMapper: RiskProviderErrorMapper,
        usLimitsRepository: UsLimitsDataSource
    ): UsLimitsRepository {
        // The parameter named usLimitsRepository is the UsLimitsDataSource. It goes second, after
        // the error mapper, matching the constructor order of UsLimitsRepositoryImpl.
        return UsLimitsRepositoryImpl(
            riskProviderErrorMapper,
            usLimitsRepository
        )
    }

    fun provideSettingsClient(context: Context): SettingsClient {
        // Created from the same kind of Context as the fused location client, and consumed by
        // provideGeolocationHelper.
        return LocationServices.getSettingsClient(context)
    }

    companion object
}
