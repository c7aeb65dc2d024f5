/*
 * Factory methods that wire concrete wallet data classes to the interfaces the session layer
 * consumes. Each method takes its dependencies as parameters and returns a newly constructed
 * object. The class keeps no fields, so reuse or scoping is up to whoever calls it. Network APIs
 * are built through RetrofitFactory. The country and wallet-account repositories take services,
 * DAOs or data sources that other methods here can produce.
 */
package app.wallet.di

import android.content.Context
import android.content.res.Resources
import app.core.AppPackageProvider
import app.core.AppVersionInfo
import app.core.Base64Codec
import app.core.ConnectivityChecker
import app.core.CountryRepositoryImpl
import app.core.CurrencyRepositoryImpl
import app.core.CurrentWalletAccountRepository
import app.core.DarkThemeChecker
import app.core.DateFormatHelper
import app.core.HtmlConverter
import app.core.LocalizedDateFormatter
import app.core.RegionRepository
import app.core.SdkVersionChecker
import app.core.SessionFlowChecker
import app.core.WalletAccountRepositoryImpl
import app.currency3.CurrencyRepository as CurrencyDefaultDataSource
import app.data.dao.CountryDao
import app.data.dao.CurrencyDaoWrapper
import app.province.ProvinceMapper
import app.wallet.api.CountryApi
import app.wallet.api.IpDetailsApi
import app.wallet.api.CurrencyApi
import app.wallet.api.CurrencyRepository as CurrencyRemoteDataSource
import app.wallet.api.WalletAccountApi
import com.fenretia.wallet.commons.domain.repository.AccountStatusHelperImpl
import com.fenretia.wallet.commons.domain.repository.AccountStatusKycHelper
import com.fenretia.wallet.commons.domain.repository.CountryNameRepositoryImpl
import com.fenretia.wallet.commons.domain.repository.SessionStorageImpl
import com.fenretia.wallet.networking.NetworkClient
import com.fenretia.wallet.networking.RetrofitFactory
import session.AvailabilityCheck
import session.ConnectionStatus
import session.CountryRepository
import session.CountryResolver
import session.CountryWalletMapper
import session.CurrencyRepository
import session.DateFormatter
import session.FlowValidator
import session.HtmlFormatter
import session.LabelSource
import session.SessionStateChecker
import session.SessionStorage
import session.ThreeStringSource
import session.TextTransformer
import session.VersionChecker
import session.WalletAccountRepository
import session.WalletAccountSource
import java.util.Locale

/**
 * Creates the repositories, services and data sources of the wallet data layer.
 */
class WalletDataModule {

    /**
     * Wraps the KYC helper in AccountStatusHelperImpl, exposed only as SessionStateChecker.
     */
    fun provideAccountStatusHelper(
        kycStatusHelper: AccountStatusKycHelper
    ): SessionStateChecker = AccountStatusHelperImpl(kycStatusHelper)

    fun provideSessionCache(
        context: Context,
    ): LabelSource = AppPackageProvider(
        context = context,
    )

    fun provideAuthCache(
        context: Context,
    ): ThreeStringSource = AppVersionInfo(
        context = context,
    )

    fun provideDeviceInfoSource(): TextTransformer = Base64Codec()

    fun provideLocationSource(
        context: Context,
    ): ConnectionStatus = ConnectivityChecker(
        context = context,
    )

    fun provideCountryNameRepository(
        resources: Resources,
    ): CountryResolver = CountryNameRepositoryImpl(
        resources = resources,
    )

    /**
     * CountryApi and IpDetailsApi can come from provideCountryService and
     * provideIpToCountryService in this class. The device country is passed as a function
     * reference, not a value, so it is read from the default Locale whenever the repository
     * invokes it.
     */
    fun provideCountryRepository(
        countryService: CountryApi,
        ipToCountryService: IpDetailsApi,
        countryDao: CountryDao,
        provincesMapper: ProvinceMapper
    ): CountryRepository = CountryRepositoryImpl(
        countryService = countryService,
        ipToCountryService = ipToCountryService,
        countryDao = countryDao,
        provincesMapper = provincesMapper,
        provideDeviceCountryId = ::getIso3CountryCode
    )

    /**
     * Locale.getISO3Country returns an empty string when the default locale has no country. It
     * throws MissingResourceException when no three-letter code exists. For example, a default
     * locale of en_US yields USA.
     */
    private fun getIso3CountryCode(): String {
        return Locale.getDefault().isO3Country
    }

    /**
     * Builds through RetrofitFactory.createRetrofit with the given parameters, then asks Retrofit
     * to generate an implementation of the API interface. The same pattern repeats for
     * CurrencyApi, IpDetailsApi and WalletAccountApi.
     */
    fun provideCountryService(
        networkClientParameters: NetworkClient.NetworkClientParameters
    ): CountryApi = RetrofitFactory
        .createRetrofit(networkClientParameters)
        .create(CountryApi::class.java)

    /**
     * The imported CurrencyRepository types are aliased: CurrencyDefaultDataSource and
     * CurrencyRemoteDataSource come from different packages, while the returned CurrencyRepository
     * is the session interface. The parameter order differs from the constructor order, which the
     * named arguments make harmless.
     */
    fun provideCurrencyRepository(
        currencyDefaultDataSource: CurrencyDefaultDataSource,
        currencyRemoteDataSource: CurrencyRemoteDataSource,
        currencyLocalDataSource: CurrencyDaoWrapper
    ): CurrencyRepository = CurrencyRepositoryImpl(
        currencyRemoteDataSource = currencyRemoteDataSource,
        currencyDefaultDataSource = currencyDefaultDataSource,
        currencyLocalDataSourceDelegate = currencyLocalDataSource
    )

    fun provideCurrencyService(
        networkClientParameters: NetworkClient.NetworkClientParameters
    ): CurrencyApi = RetrofitFactory
        .createRetrofit(networkClientParameters)
        .create(CurrencyApi::class.java)

    /**
     * The parameter is fully qualified because the imported WalletAccountRepository is the session
     * interface returned here. provideWalletAccountCache takes the same source type but wraps it
     * in WalletAccountRepositoryImpl instead.
     */
    fun provideWalletAccountRepository(
        walletAccountDataSource: app.core.WalletAccountRepository
    ): WalletAccountRepository = CurrentWalletAccountRepository(
        walletAccountDataSource = walletAccountDataSource
    )

    fun provideStringRepository(
        resources: Resources
    ): AvailabilityCheck = DarkThemeChecker(
            resources = resources
        )
    fun provideFeatureFlagRepository(): HtmlFormatter = HtmlConverter()

    /**
     * The SessionStorage argument can come from provideSessionStorage, which returns a new
     * SessionStorageImpl on each call, so sharing one store requires passing the same instance.
     */
    fun provideSessionRepository(
        sessionStorage: SessionStorage
    ): FlowValidator = SessionFlowChecker(
        sessionStorage = sessionStorage
    )

    fun provideIpToCountryService(
        networkClientParameters: NetworkClient.NetworkClientParameters
    ): IpDetailsApi = RetrofitFactory
        .createRetrofit(networkClientParameters)
        .create(IpDetailsApi::class.java)

    fun provideDateFormatter(
        dateFormatHelper: DateFormatHelper
    ): DateFormatter = LocalizedDateFormatter(
        dateFormatHelper = dateFormatHelper
    )

    fun provideEmptyRepository(): VersionChecker = SdkVersionChecker()

    fun provideSessionStorage(): SessionStorage = SessionStorageImpl()

    fun provideResourceRepository(
        resources: Resources
    ): CountryWalletMapper = RegionRepository(
        resources = resources
    )

    fun provideWalletAccountCache(
        walletAccountDataSource: app.core.WalletAccountRepository
    ): WalletAccountSource = WalletAccountRepositoryImpl(
        walletAccountDataSource
    )

    fun provideProvincesService(
        networkClientParameters: NetworkClient.NetworkClientParameters
    ): WalletAccountApi = RetrofitFactory
        .createRetrofit(networkClientParameters)
        .create(WalletAccountApi::class.java)
}
