/*
 * Preloads customer data: supported countries are fetched first, then a KYC cache clear, the
 * customer composite load and a currency refresh run in parallel on the dispatcher from
 * dispatchersProvider. Failures of these remote calls are caught and ignored. When the composite
 * loads, processData writes it and derived values into sessionStorage, identifies the user to
 * analytics, refreshes the feature client and runs further guarded lookups. sessionStorage is the
 * state that most steps share.
 */
package dashboard.interactor

import app.balance.actions.AutoPlayFlag
import app.enums.SsnAttestationType
import app.featureflags.FeatureClient
import activityresult.CountryCodes
import activityresult.ResultProvider
import analytics.AnalyticsHub
import com.fenretia.wallet.business.events.model.WalletUser
import com.fenretia.wallet.commons.api.model.customer.CustomerComposite
import userprofile.UserProfileSharedApi
import kyc.KycRepository2
import maintenance2.HomeRepository
import rentanex.datasource.RentaNexSource
import session.AvailabilityCheck
import session.CountryRepository
import session.CurrencyRepository
import session.SessionStorage
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * PreloadedDataHelper is responsible for loading and managing customer data.
 */
class PreloadedDataHelper(
    private val userProfileApi: UserProfileSharedApi,
    private val countryRepository: CountryRepository,
    private val sessionStorage: SessionStorage,
    private val kycSharedApi: KycRepository2,
    private val trackerFacade: AnalyticsHub,
    private val dispatchersProvider: ResultProvider,
    private val homeRepository: HomeRepository,
    private val taldaRiaFacade: FeatureClient,
    private val darkThemeDetectorAndroidHelper: AvailabilityCheck,
    private val prepaidCardSharedApi: RentaNexSource,
    private val buttonsAnimationTracker: AutoPlayFlag,
    private val currencyRepository: CurrencyRepository,
) {

    /**
     * The getKycLimits result is discarded and any exception swallowed. It runs only when
     * isSsnRequired holds.
     */
    private suspend fun loadSocialSecurityNumber() {
        runCatching {
            kycSharedApi.getKycLimits(true)
        }
    }

    /**
     * Runs only after a successful composite load. The save, identifyUser and refresh steps are
     * not wrapped, so an exception there escapes to preloadData; the later remote calls are each
     * guarded.
     */
    private suspend fun processData(customerComposite: CustomerComposite) {
        saveCustomerData(
            customerComposite = customerComposite
        )

        // If isAvailable() is true the theme is DARK, otherwise LIGHT.
        val mobileTheme = if (darkThemeDetectorAndroidHelper.isAvailable()) {
            WalletUser.MobileThemeEnum.DARK
        } else WalletUser.MobileThemeEnum.LIGHT

        // The userId is getLastSyncTime() as a string. The same value is passed as customerId to
        // getCustomerWidgets below.
        trackerFacade.getEventTracker().identifyUser(
            userId = sessionStorage.getLastSyncTime().toString(),
            userData = WalletUser(
                customerType = WalletUser.CustomerTypeEnum.CUSTOMER,
                mobileTheme = mobileTheme
            )
        )
        taldaRiaFacade.refresh()

        // A null flag leaves the stored value unchanged.
        customerComposite.isResilienceExperience?.let {
            sessionStorage.setOnboardingCompleted(it)
        }

        // Without a primary address country, both the phone number update and the SSN check are
        // skipped.
        customerComposite.primaryAddress?.countryId?.let { countryId ->
            runCatching {
                val country = countryRepository.fetchCountryById(countryId)
                // A failed lookup is swallowed and does not block the SSN check. A null country
                // stores a null isoCode.
                sessionStorage.setPhoneNumber(country?.isoCode)
            }

            if (isSsnRequired(countryId, customerComposite)) {
                loadSocialSecurityNumber()
            }
        }

        runCatching {
                homeRepository.getCustomerWidgets(
                    customerId = sessionStorage.getLastSyncTime()
                )
        }

        // The eligibility result is stored only on success, so a failed call keeps the previous
        // value.
        runCatching {
            prepaidCardSharedApi.checkEligible()
        }.onSuccess {
            sessionStorage.setTermsAccepted(it)
        }

        // Set even when the guarded calls above failed.
        buttonsAnimationTracker.shouldPlay = true
    }

    /**
     * Null profileSettings or lightRegistration leave those settings untouched. A null
     * notCompleted is stored as an empty list.
     */
    private fun saveCustomerData(customerComposite: CustomerComposite) {
        with(sessionStorage) {
            updateCustomer(customerComposite)
            setCustomer(customerComposite)
            customerComposite.profileSettings?.let {
                setNotificationEnabled(it.receivePushNotifications)
            }
            customerComposite.lightRegistration?.let {
                setFavouriteCountries(it.notCompleted.orEmpty())
            }
        }
    }

    /**
     * For example, a US-territory countryId whose consent entries lack SSN_ATTESTATION_INC gives
     * true. If either condition fails, the result is false.
     */
    private fun isSsnRequired(
        countryId: String,
        customerComposite: CustomerComposite
    ): Boolean {
        return (CountryCodes.isUsTerritory(countryId)
                && !customerComposite
            .customerConsentEntries
            .contains(SsnAttestationType.SSN_ATTESTATION_INC)
                )
    }

    suspend fun preloadData() {
        coroutineScope {
            // Supported countries are loaded first, the rest runs in parallel afterwards
            withContext(dispatchersProvider.getResponse()) {
                runCatching {
                    countryRepository.fetchSupportedCountries()
                }
            }

            val reloadKyc = async(dispatchersProvider.getResponse()) {
                runCatching {
                    kycSharedApi.clearKycCache()
                }
            }

            val reloadCustomer = async(dispatchersProvider.getResponse()) {
                runCatching {
                    userProfileApi.loadSettingsAndRegistrationComposite()
                }.onSuccess {
                    processData(it)
                }.apply {
                    // After a load failure, an error is logged only when the feature client
                    // reports it is not initialized. Otherwise the failure goes unreported.
                    exceptionOrNull()?.also {
                        if (taldaRiaFacade.isInitialized().not()) {
                            trackerFacade.logger.logError(
                                IllegalStateException(
                                    "Failed to load customer data in PreloadedDataHelper and Optimizely is not initialized"
                                )
                            )
                        }
                    }
                }
            }

            val updateCurrencies = async(dispatchersProvider.getResponse()) {
                runCatching {
                    currencyRepository.refreshCurrencies(false)
                }
            }
            // An exception thrown from processData fails this await and cancels the sibling jobs
            // in the scope.
            awaitAll(reloadCustomer, reloadKyc, updateCurrencies)
        }
    }

}
