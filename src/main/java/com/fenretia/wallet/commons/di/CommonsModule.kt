/*
 * Builds the shared app services, each method turning its arguments into one concrete
 * implementation returned behind its interface type. Nothing is cached here: every call constructs
 * a fresh object, so any sharing of instances is up to the caller. Some outputs feed other methods
 * here: the country and IP-to-country services go into provideCountryResolver, and the storage
 * from provideSessionStorage is the kind of input provideSessionManager takes. The four network
 * services are all built the same way: the given Moshi is wrapped in a converter factory, passed
 * to RetrofitCreator.build, and the result creates the service interface.
 */
package com.fenretia.wallet.commons.di

import android.content.Context
import android.content.res.Resources
import com.fenretia.wallet.commons.domain.repository.AccountStatusHelperImpl
import com.fenretia.wallet.commons.domain.repository.AccountStatusKycHelper
import com.fenretia.wallet.commons.domain.repository.CountryNameRepositoryImpl
import com.fenretia.wallet.commons.domain.repository.SessionStorageImpl
import com.squareup.moshi.Moshi
import contracts.AccountRepository
import contracts.AccountStatusHelper
import contracts.ContextHelper
import contracts.ContextProvider
import contracts.CountryNameRepository
import contracts.CountryResolver
import session.CurrencyRepository
import contracts.DateFormatter
import contracts.DefaultHelper
import contracts.LocaleHelper
import contracts.ResourceHelper
import contracts.ResourceProvider
import contracts.SessionManager
import session.SessionStorage
import contracts.SimpleHelper
import contracts.TextProvider
import contracts.WalletAccountHelper
import defaults.CurrencyDefaultDataSource
import local.CountryDao
import local.CurrencyLocalDataSource
import remote.AccountService
import remote.CountryService
import remote.CurrencyRemoteDataSource
import remote.CurrencyService
import remote.IpToCountryService
import mapper.ProvincesMapper
import impl.ContextHelperImpl
import impl.ContextProviderImpl
import impl.CountryResolverImpl
import impl.CurrencyRepositoryImpl
import impl.DateFormatAndroidHelper
import impl.DateFormatterImpl
import impl.DefaultHelperImpl
import impl.LocaleHelperImpl
import impl.ResourceHelperImpl
import impl.ResourceProviderImpl
import impl.SessionManagerImpl
import impl.SimpleHelperImpl
import impl.TextProviderImpl
import impl.WalletAccountDataSource
import impl.WalletAccountHelperImpl
import impl.AccountRepositoryImpl
import retrofit2.converter.moshi.MoshiConverterFactory
import network.RetrofitCreator
import java.util.Locale

class CommonsModule {

    /**
     * The KYC helper is the only input of the account status helper built here.
     */
    fun provideAccountStatusHelper(kycStatusHelper: AccountStatusKycHelper): AccountStatusHelper {
        return AccountStatusHelperImpl(kycStatusHelper)
    }

    fun provideContextHelper(context: Context): ContextHelper {
        return ContextHelperImpl(context)
    }

    fun provideResourceHelper(context: Context): ResourceHelper {
        return ResourceHelperImpl(context)
    }

    fun provideDefaultHelper(): DefaultHelper {
        return DefaultHelperImpl()
    }

    fun provideContextProvider(context: Context): ContextProvider {
        return ContextProviderImpl(context)
    }

    fun provideCountryNameRepository(resources: Resources): CountryNameRepository {
        return CountryNameRepositoryImpl(resources)
    }

    /**
     * The resolver gets the remote country lookup, the IP-based lookup, the local DAO and the
     * provinces mapper, plus a function for the device country.
     */
    fun provideCountryResolver(
        countryService: CountryService,
        ipToCountryService: IpToCountryService,
        countryDao: CountryDao,
        provincesMapper: ProvincesMapper
    ): CountryResolver {
        // The last argument is a lambda rather than a value, so Locale.getDefault() is read each
        // time the resolver invokes it and a locale change after construction is picked up; for a
        // default locale of en_US it yields USA.
        return CountryResolverImpl(
            countryService,
            ipToCountryService,
            countryDao,
            provincesMapper,
            {
                // ISO3 country code of the default locale
                Locale.getDefault().isO3Country
            })
    }

    /**
     * Each call makes a new converter factory and Retrofit instance, then Retrofit generates the
     * CountryService implementation from the interface.
     */
    fun provideCountryService(
        retrofitCreator: RetrofitCreator,
        moshi: Moshi
    ): CountryService {
        val converterFactory = MoshiConverterFactory.create(moshi)
        val retrofit = retrofitCreator.build(converterFactory)
        return retrofit.create(CountryService::class.java)
    }

    /**
     * Arguments are passed by position, so CurrencyRepositoryImpl receives the remote source first
     * and the default source second, the reverse of this method's parameter order.
     */
    fun provideCurrencyRepository(
        currencyDefaultDataSource: CurrencyDefaultDataSource,
        currencyRemoteDataSource: CurrencyRemoteDataSource,
        currencyLocalDataSource: CurrencyLocalDataSource
    ): CurrencyRepository {
        return CurrencyRepositoryImpl(
            currencyRemoteDataSource,
            currencyDefaultDataSource,
            currencyLocalDataSource
        )
    }

    /**
     * Same build steps as provideCountryService, ending in a CurrencyService.
     */
    fun provideCurrencyService(
        retrofitCreator: RetrofitCreator,
        moshi: Moshi
    ): CurrencyService {
        val converterFactory = MoshiConverterFactory.create(moshi)
        val retrofit = retrofitCreator.build(converterFactory)
        return retrofit.create(CurrencyService::class.java)
    }

    /**
     * The account repository here and the wallet account helper below both take a
     * WalletAccountDataSource; they see the same data only if the caller passes the same instance.
     */
    fun provideAccountRepository(walletAccountDataSource: WalletAccountDataSource): AccountRepository {
        return AccountRepositoryImpl(walletAccountDataSource)
    }

    fun provideResourceProvider(resources: Resources): ResourceProvider {
        return ResourceProviderImpl(resources)
    }

    fun provideSimpleHelper(): SimpleHelper {
        return SimpleHelperImpl()
    }

    /**
     * The manager uses whatever storage it is given, and provideSessionStorage returns a new
     * SessionStorageImpl on each call, so two calls there give two separate storages.
     */
    fun provideSessionManager(sessionStorage: SessionStorage): SessionManager {
        return SessionManagerImpl(sessionStorage)
    }

    fun provideIpToCountryService(
        retrofitCreator: RetrofitCreator,
        moshi: Moshi
    ): IpToCountryService {
        val converterFactory = MoshiConverterFactory.create(moshi)
        val retrofit = retrofitCreator.build(converterFactory)
        return retrofit.create(IpToCountryService::class.java)
    }

    fun provideDateFormatter(dateFormatAndroidHelper: DateFormatAndroidHelper): DateFormatter {
        return DateFormatterImpl(dateFormatAndroidHelper)
    }

    fun provideLocaleHelper(): LocaleHelper {
        return LocaleHelperImpl()
    }

    fun provideSessionStorage(): SessionStorage {
        return SessionStorageImpl()
    }

    fun provideTextProvider(resources: Resources): TextProvider {
        return TextProviderImpl(resources)
    }

    fun provideWalletAccountHelper(walletAccountDataSource: WalletAccountDataSource): WalletAccountHelper {
        return WalletAccountHelperImpl(walletAccountDataSource)
    }

    /**
     * Build and create are chained in one expression; the steps match provideCountryService.
     */
    fun provideAccountService(retrofitCreator: RetrofitCreator, moshi: Moshi): AccountService {
        val converterFactory = MoshiConverterFactory.create(moshi)
        return retrofitCreator.build(converterFactory).create(AccountService::class.java)
    }

    companion object
}
