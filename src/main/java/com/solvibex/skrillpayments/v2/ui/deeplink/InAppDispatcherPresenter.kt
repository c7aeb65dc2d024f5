/*
 * Handles an incoming in-app deep link by first loading and storing the user's data, then choosing
 * a screen on the view. While loading is shown, user data is fetched on the io scheduler and
 * pushed through a fixed sequence: store customer data, check restrictions, save wallet accounts,
 * then store prepaid card data. Only when that whole sequence completes does dispatch run, on the
 * main thread. Any failure resets the view, and three specific failure types are also recorded in
 * session storage. Notification setup is a separate call whose errors are dropped.
 */
package com.solvibex.skrillpayments.v2.ui.deeplink

import com.solvibex.skrillpayments.v2.data.repository.AccountRepository
import com.solvibex.skrillpayments.v2.domain.CheckCustomerRestrictionsInteractor
import com.solvibex.skrillpayments.v2.domain.CheckCustomerRestrictionsInteractor.RestrictionState
import com.solvibex.skrillpayments.v2.domain.LoadInAppUserDataInteractor
import com.solvibex.skrillpayments.v2.domain.LoadInAppUserDataInteractor.UserData
import com.solvibex.skrillpayments.v2.domain.StoreCustomerInitialDataInteractor
import com.solvibex.skrillpayments.v2.domain.StorePrepaidCardInitialDataInteractor
import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.v2.domain.notifications.NotificationSetupInteractor
import session.SessionStorage
import com.solvibex.skrillpayments.v2.ui.BasePresenter
import com.solvibex.skrillpayments.v2.ui.registration.CustomerRegistrationHelper
import com.solvibex.skrillpayments.v2.ui.registration.CustomerRegistrationHelper.RegistrationStep
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The tracker is passed only to BasePresenter; the other dependencies are kept for the loading
 * chain and navigation below.
 */
internal class InAppDispatcherPresenter(
    tracker: Tracker,
    private val sessionStorage: SessionStorage,
    private val accountRepository: AccountRepository,
    private val notificationSetupInteractor: NotificationSetupInteractor,
    private val loadInAppUserDataInteractor: LoadInAppUserDataInteractor,
    private val storeCustomerInitialDataInteractor: StoreCustomerInitialDataInteractor,
    private val checkCustomerRestrictionsInteractor: CheckCustomerRestrictionsInteractor,
    private val storePrepaidCardInitialDataInteractor: StorePrepaidCardInitialDataInteractor
) : BasePresenter<StepperBottomSheet>(tracker), VerificationType {

    /**
     * onErrorComplete turns any setup failure into completion, so a failed setup is silent and
     * never touches the view.
     */
    override fun setupNotifications() {
        notificationSetupInteractor.setup()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorComplete()
            .subscribe()
            .attach()
    }

    override fun onFlowCancelled() {
        view { reset() }
    }

    /**
     * Dispatch waits for loadUserThenRun, so the account branch reads session storage only after
     * the user data has been loaded and stored.
     */
    override fun onDeepLinkReceived(deepLinkConfiguration: KycAddressPresenterApi) {
        loadUserThenRun {
            dispatchDeepLink(deepLinkConfiguration)
        }
    }

    private fun dispatchDeepLink(deepLinkConfiguration: KycAddressPresenterApi) {
        // The None branch logs an IllegalStateException and resets the view instead of navigating.
        when (deepLinkConfiguration.navigationItem()) {
            is KycAddressPresenterApi.Navigation.Fallback -> {
                navigateToFallback(deepLinkConfiguration)
            }
            is KycAddressPresenterApi.Navigation.Account -> {
                navigateForAccount(deepLinkConfiguration)
            }
            is KycAddressPresenterApi.Navigation.None -> {
                crashlytics.logException(IllegalStateException("InAppDispatcher started with no navigation item!"))
                view { reset() }
            }
        }
    }

    /**
     * The success callback runs on the main thread and only if every step in initUser completed;
     * any error from loading or storing goes to handleError instead.
     */
    private fun loadUserThenRun(onSuccessAction: () -> Unit) {
        view { showLoading() }
        loadInAppUserDataInteractor.loadUserData()
            .flatMapCompletable { userData -> initUser(userData) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onSuccessAction() },
                { throwable -> handleError(throwable) }
            )
            .attach()
    }

    /**
     * Whatever the error type, the view is always reset; only the three listed exception types are
     * also saved to session storage.
     */
    private fun handleError(error: Throwable) {
        when (error) {
            is StoreCustomerInitialDataInteractor.CustomerInitialDataException,
            is CheckCustomerRestrictionsInteractor.RestrictionException,
            is StorePrepaidCardInitialDataInteractor.PrepaidCardInitialDataException -> {
                sessionStorage.storeError(error)
            }

            else -> Unit
        }
        view { reset() }
    }

    private fun navigateForAccount(deepLinkConfiguration: KycAddressPresenterApi) {
        // When on the enum is exhaustive, so a new RegistrationStep value must get a branch here.
        when (resolveAccountType()) {
            RegistrationStep.LITE_ACCOUNT_COUNTRY_AND_CURRENCY_NEEDED -> {
                view { showCountryAndCurrencyNeeded() }
            }
            RegistrationStep.LITE_ACCOUNT_SENDER_DETAILS_NEEDED -> {
                view { showSenderDetailsNeeded() }
            }
            RegistrationStep.FULL_ACCOUNT -> {
                view { showDeepLinkNavigation(deepLinkConfiguration) }
            }
        }
    }

    /**
     * Order matters: a customer missing both country/currency and sender details gets
     * LITE_ACCOUNT_COUNTRY_AND_CURRENCY_NEEDED, because the first check wins.
     */
    private fun resolveAccountType(): RegistrationStep {
        return when {
            !CustomerRegistrationHelper.hasCountryAndCurrency(sessionStorage) -> {
                RegistrationStep.LITE_ACCOUNT_COUNTRY_AND_CURRENCY_NEEDED
            }
            !CustomerRegistrationHelper.hasSenderDetails(sessionStorage) -> {
                RegistrationStep.LITE_ACCOUNT_SENDER_DETAILS_NEEDED
            }
            else -> {
                RegistrationStep.FULL_ACCOUNT
            }
        }
    }

    private fun navigateToFallback(deepLinkConfiguration: KycAddressPresenterApi) {
        view {
            // A null params map or a missing key both yield an empty string, so the view always
            // receives two non-null values.
            val customerName = deepLinkConfiguration.params()?.get("customerName") ?: ""
            val notificationId = deepLinkConfiguration.params()?.get("notificationId") ?: ""
            showCustomerNotification(customerName, notificationId)
        }
    }

    /**
     * andThen runs the steps one after another, and a failing step stops all later ones. For
     * example, a Rejected restriction means wallet accounts and prepaid card data are never saved.
     */
    private fun initUser(userData: UserData): Completable {
        return storeCustomerInitialData(userData)
            .andThen(checkRestrictions(userData))
            .andThen(storeWalletAccounts(userData))
            .andThen(storePrepaidCardData(userData))
    }

    private fun storeCustomerInitialData(userData: UserData): Completable {
        return storeCustomerInitialDataInteractor.execute(
            userData.customerData,
            userData.accountData.walletAccounts
        )
    }

    private fun storePrepaidCardData(userData: UserData): Completable {
        return storePrepaidCardInitialDataInteractor.execute(userData.prepaidCardData)
    }

    private fun checkRestrictions(userData: UserData): Completable {
        return checkCustomerRestrictionsInteractor.checkCustomerRestrictions(
            customer = userData.customer,
            accounts = userData.accountData.walletAccounts
        )
            // Only restriction errors whose state is allowed are swallowed; all others fail the chain
            .onErrorComplete { throwable ->
                throwable is CheckCustomerRestrictionsInteractor.RestrictionException &&
                    throwable.state.isAllowedState()
            }
    }

    /**
     * Rejected, Unknown and Failed return false, so their RestrictionException reaches handleError
     * and is stored in session storage.
     */
    private fun RestrictionState.isAllowedState(): Boolean = when (this) {
        RestrictionState.Verified,
        is RestrictionState.Restricted,
        is RestrictionState.Pending,
        RestrictionState.NotRequired,
        is RestrictionState.Limited,
        is RestrictionState.Expired -> true

        is RestrictionState.Rejected,
        is RestrictionState.Unknown,
        is RestrictionState.Failed -> false
    }

    /**
     * fromAction defers the repository call until the chain reaches this step, so the save runs on
     * the io scheduler after the restriction check passes.
     */
    private fun storeWalletAccounts(userData: UserData): Completable {
        return Completable.fromAction {
            accountRepository.saveWalletAccounts(userData.accountData.walletAccounts)
        }
    }
}
