package com.solvibex.skrillpayments.v2.domain

import com.solvibex.skrillpayments.v2.domain.LoadInAppUserDataInteractor.UserData
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration
import java.util.Locale
import session.CurrencyRepository
import session.SessionStateChecker
import session.SessionStorage
import session.WalletAccountSource
import app.prepaidcard2.PrepaidCardDashboardValidator

/**
 * Turns a parsed deep link into a NavigationDestination. It first loads and applies the user's
 * data, then maps the link's navigation item to a screen. The collaborators are only called from
 * execute and its helpers; none of this class's own state changes between calls.
 */
class ResolveDeepLinkDestinationInteractor(
    private val currencyRepository: CurrencyRepository,
    private val walletAccountRepository: WalletAccountSource,
    private val loadInAppUserDataInteractor: LoadInAppUserDataInteractor,
    private val storeCustomerInitialDataInteractor: StoreCustomerInitialDataInteractor,
    private val checkCustomerRestrictionsInteractor: KycRestrictionChecker,
    private val storePrepaidCardInitialDataInteractor: PrepaidCardDashboardValidator,
    private val accountStatusHelper :SessionStateChecker,
    private val sessionStorage: SessionStorage,
) {
    /**
     * Loading comes before resolving, so a failure while loading or storing user data never
     * reaches resolveDestination. Any throwable from either step is caught and turned into an
     * error destination instead of being propagated.
     */
    suspend fun execute(deepLinkConfig: UriDeepLinkConfiguration): NavigationDestination {
        return try {
            loadInitialData(deepLinkConfig)
            resolveDestination(deepLinkConfig)
        } catch (throwable: Throwable) {
            // A restriction that blocks, a failed data load or a failed currency lookup all end
            // here. The caller always gets a destination back.
            resolveErrorDestination(throwable)
        }
    }

    /**
     * Returns the loaded data with the side effects of initUser already applied. apply runs
     * initUser on the loaded object and still returns that same object.
     */
    private suspend fun loadInitialData(
        deepLinkConfiguration: UriDeepLinkConfiguration?
    ): UserData {
        return loadInAppUserDataInteractor.loadData().apply {
            initUser(deepLinkConfiguration, this)
        }
    }

    /**
     * The order is fixed: customer data is stored first, then restrictions are checked, then
     * prepaid card data is validated. If the restriction check throws, the customer data is
     * already stored, but the prepaid card step is skipped.
     */
    private suspend fun initUser(
        deepLinkConfiguration: UriDeepLinkConfiguration?,
        userData: UserData
    ) {
        storeCustomerInitialData(userData)
        checkCustomerRestrictions(deepLinkConfiguration, userData)
        storePrepaidCardInitialData(userData)
    }

    /**
     * With no deep link (null), every failure from the restriction check is rethrown. execute
     * always passes a non-null configuration, so within this class only the deep-link branch
     * applies.
     */
    private fun checkCustomerRestrictions(
        deepLinkConfiguration: UriDeepLinkConfiguration?,
        userData: UserData
    ) {

        try {
            with(userData.restrictionData) {
                checkCustomerRestrictionsInteractor.enforceRestriction(this)
            }
        } catch (e: Throwable) {
            if (deepLinkConfiguration == null) {
                throw e
            }
            // Besides non-blocking restrictions, any exception that is not a RestrictionException
            // is also swallowed here when a deep link is present.
            val error = e
            // With a deep link, only blocking restrictions abort the flow
            val isBlockingRestrictionError =
                error is KycRestrictionChecker.RestrictionException && isBlockingRestriction(error.restriction)
            if (isBlockingRestrictionError) throw error
        }
    }

    private fun storePrepaidCardInitialData(userData: UserData) {
        // Without prepaid card data, nothing is validated and the step passes quietly.
        userData.prepaidCardData?.let { storePrepaidCardInitialDataInteractor.validate(it) }
    }

    private suspend fun storeCustomerInitialData(userData: UserData) {
        with(userData.customerComposite) {
            storeCustomerInitialDataInteractor.storeCustomerData(this)
        }
    }

    /**
     * Decides whether a restriction should stop a deep link. Only FinishSignupRestriction and
     * RemittanceVerificationNeeded let the link proceed. Because the when is an expression with no
     * else branch, a new restriction type must be classified here before the code compiles.
     */
    private fun isBlockingRestriction(restriction: KycRestrictionChecker.AccountRestriction) =
        when (restriction) {
            is KycRestrictionChecker.AccountRestriction.AccountLocked,
            is KycRestrictionChecker.AccountRestriction.EddAccountLocked,
            is KycRestrictionChecker.AccountRestriction.SubmitIdDocumentNeeded,
            is KycRestrictionChecker.AccountRestriction.SubmitIdDocumentAndFaceNeeded,
            is KycRestrictionChecker.AccountRestriction.SubmitIdDrivingLicenseNeeded,
            is KycRestrictionChecker.AccountRestriction.SubmitIdIdentityCardNeeded,
            is KycRestrictionChecker.AccountRestriction.SubmitIdPassportNeeded,
            is KycRestrictionChecker.AccountRestriction.SubmitIdResidencePermitNeeded,
            is KycRestrictionChecker.AccountRestriction.SubmitAdDocumentNeeded,
            is KycRestrictionChecker.AccountRestriction.IncreaseAccountLimitsRestriction,
            is KycRestrictionChecker.AccountRestriction.AttestToSsnRestriction,
            is KycRestrictionChecker.AccountRestriction.AdditionalComplianceRestriction,
            is KycRestrictionChecker.AccountRestriction.ComplianceDetailsRestriction,
            is KycRestrictionChecker.AccountRestriction.KycLocked -> true

            is KycRestrictionChecker.AccountRestriction.FinishSignupRestriction,
            is KycRestrictionChecker.AccountRestriction.RemittanceVerificationNeeded -> false
        }

    /**
     * The when is an expression with no else branch, so every navigation item must map to a
     * destination. A new item type has to be handled here before this compiles.
     */
    private suspend fun resolveDestination(deepLinkConfiguration: UriDeepLinkConfiguration): NavigationDestination =
        when (val item = deepLinkConfiguration.navigationItem) {
            is UriDeepLinkConfiguration.NavigationItem.ToolItem -> NavigationDestination.MoneyTransfer(
                deepLinkConfiguration
            )

            is UriDeepLinkConfiguration.NavigationItem.LevelsNotification -> {
                // A missing params map or a missing key gives an empty string rather than null.
                // Downstream screens receive "" for absent values.
                NavigationDestination.LevelsNotification(
                    customerName = deepLinkConfiguration.params?.get("customerName") ?: "",
                    notificationId = deepLinkConfiguration.params?.get("notificationId") ?: ""
                )
            }

            is UriDeepLinkConfiguration.NavigationItem.PrepaidCard -> resolvePrepaidCardDestination(
                deepLinkConfiguration
            )

            is UriDeepLinkConfiguration.NavigationItem.MainItem.Home -> NavigationDestination.MainScreenDestination.Main
            is UriDeepLinkConfiguration.NavigationItem.MainItem.TorviDex -> NavigationDestination.MainScreenDestination.TorviDex
            is UriDeepLinkConfiguration.NavigationItem.HistoryItem.SendMoney -> {
                // This is one of the few branches that does I/O. It fetches accounts and
                // currencies, so it can throw, which execute then maps to an error destination.
                getSendMoneyNavigationDestination()
            }

            is UriDeepLinkConfiguration.NavigationItem.HistoryItem.SendMoneyFromRequest -> NavigationDestination.SendMoneyFromRequest(
                key = deepLinkConfiguration.params?.get("key") ?: ""
            )

            is UriDeepLinkConfiguration.NavigationItem.HistoryItem.RequestHistory -> {
                // The key is looked up as the upper-case "KEY", while SendMoneyFromRequest reads
                // "key". The two links use different parameter names.
                NavigationDestination.RequestHistory(
                    historyItemKey = deepLinkConfiguration.params?.get("KEY") ?: ""
                )
            }

            is UriDeepLinkConfiguration.NavigationItem.LoyaltyPoints.Redeem -> {
                NavigationDestination.LoyaltyDashboardRedeem
            }

            UriDeepLinkConfiguration.NavigationItem.MyCases -> {
                NavigationDestination.MyCases
            }

            is UriDeepLinkConfiguration.NavigationItem.RentaNexItem.Details -> {
                // The promo item id defaults to an empty string when the link carries no
                // PROMO_ITEM_ID parameter.
                NavigationDestination.RentaNexDetails(
                    promoItemId = deepLinkConfiguration.params?.get("PROMO_ITEM_ID") ?: ""
                )
            }

            is UriDeepLinkConfiguration.NavigationItem.MessageCenter -> NavigationDestination.MessageCenter(
                messageId = deepLinkConfiguration.params?.get("id")?.let { stripMessageCenterPrefix(it) } ?: "0"
            )

            is UriDeepLinkConfiguration.NavigationItem.BrowserItem -> NavigationDestination.WebView(
                url = item.url,
                withSession = item.withSession,
            )

            // Object items such as TransactionHistoryItem are matched by equality, with no `is`
            // check. Subtypes carrying data (BrowserItem, LoyaltyPoints.WebView,
            // ElsaToItem.WebView) are matched with `is`, which smart-casts item so that its url
            // can be read.
            UriDeepLinkConfiguration.NavigationItem.TransactionHistoryItem -> NavigationDestination.TransactionHistory
            is UriDeepLinkConfiguration.NavigationItem.Recharge -> NavigationDestination.None
            is UriDeepLinkConfiguration.NavigationItem.ZendaRix -> NavigationDestination.ZendaRix
            is UriDeepLinkConfiguration.NavigationItem.MerchantItem2 -> resolveTrustedMerchantsDestination(
                item
            )

            UriDeepLinkConfiguration.NavigationItem.CryptoItem -> resolveCryptoDestination(deepLinkConfiguration)
            UriDeepLinkConfiguration.NavigationItem.ExchangeRalviLorItem -> NavigationDestination.ExchangeRalviLor
            is UriDeepLinkConfiguration.NavigationItem.LoyaltyPoints.WebView -> {
                NavigationDestination.LoyaltyDashboardWebView(
                    url = item.url
                )
            }

            // A bare RentaNex link leads nowhere; only RentaNexItem.Details produces a
            // destination. The same goes for Recharge.
            UriDeepLinkConfiguration.NavigationItem.RentaNex,
            UriDeepLinkConfiguration.NavigationItem.None -> {
                NavigationDestination.None
            }

            // Two distinct link items share one destination.
            UriDeepLinkConfiguration.NavigationItem.RafDashboard,
            UriDeepLinkConfiguration.NavigationItem.RafAdjust -> {
                NavigationDestination.RafDashboard
            }

            UriDeepLinkConfiguration.NavigationItem.ElsaToItem.Main -> {
                NavigationDestination.ElsaTo
            }

            is UriDeepLinkConfiguration.NavigationItem.ElsaToItem.WebView -> {
                NavigationDestination.ElsaToWebView(
                    url = item.url
                )
            }
        }

    /**
     * The nested merchant items are flattened into the matching TrustedMerchantsDestination
     * objects, one branch for each of the three items.
     */
    private fun resolveTrustedMerchantsDestination(
        item: UriDeepLinkConfiguration.NavigationItem.MerchantItem2,
    ): NavigationDestination = when (item) {
        UriDeepLinkConfiguration.NavigationItem.MerchantItem2.MerchantMain -> {
            NavigationDestination.TrustedMerchantsDestination.Main
        }

        UriDeepLinkConfiguration.NavigationItem.MerchantItem2.MerchantSubItem.MerchantSubMain -> {
            NavigationDestination.TrustedMerchantsDestination.TrustedMerchantsGroupDestination.Main
        }

        UriDeepLinkConfiguration.NavigationItem.MerchantItem2.MerchantSubItem.TrustedMerchants -> {
            NavigationDestination.TrustedMerchantsDestination.TrustedMerchantsGroupDestination.TrustedMerchants
        }
    }

    /**
     * A prepaid card link is honoured only once the customer is loaded in session storage;
     * otherwise the user lands on the wallet dashboard.
     */
    private fun resolvePrepaidCardDestination(
        deepLinkConfiguration: UriDeepLinkConfiguration
    ): NavigationDestination {
        return if (sessionStorage.isCustomerLoaded()) {
            NavigationDestination.PrepaidCard(deepLinkConfiguration)
        } else {
            NavigationDestination.WalletDashboard
        }
    }

    private fun stripMessageCenterPrefix(value: String): String = value
        .lowercase(locale = Locale.ROOT)
        .substringAfter("wallet://messagecenter/details?id=")

    private suspend fun getSendMoneyNavigationDestination(): NavigationDestination {
        // forceFreshData = true requests a fresh account list for this resolution. A currency is
        // looked up for every primary account, in the order getAll returns them, even though only
        // the first is used.
        val currencies = walletAccountRepository
            .getAll(
                forceFreshData = true
            ).filter { account ->
                account.isPrimary
            }.map { account ->
                account.currency.id
            }.map { primaryCurrencyCode ->
                currencyRepository.getCurrencyByCode(primaryCurrencyCode)
            }

        // getOrNull avoids an exception when no account is primary. In that case the list is empty
        // and the destination becomes None.
        val primaryCurrency = currencies.getOrNull(0)

        return if (primaryCurrency != null) {
            // Picks the send flow by the currency's isCrypto flag. For example, a primary account
            // whose currency is crypto leads to SendMoneyCrypto, and any other currency leads to
            // SendMoneyFiat.
            if (primaryCurrency.isCrypto) {
                NavigationDestination.SendMoneyCrypto(
                    currency = primaryCurrency
                )
            } else {
                NavigationDestination.SendMoneyFiat(
                    currency = primaryCurrency
                )
            }
        } else {
            NavigationDestination.None
        }
    }

    /**
     * A crypto link is followed only when a PIN is enabled in session storage; otherwise it falls
     * back to the wallet dashboard.
     */
    private fun resolveCryptoDestination(
        deepLinkConfiguration: UriDeepLinkConfiguration,
    ): NavigationDestination =
        if (sessionStorage.isPinEnabled) {
            NavigationDestination.Crypto(
                deepLinkConfig = deepLinkConfiguration,
            )
        } else {
            NavigationDestination.WalletDashboard
        }

    /**
     * The session state, not the kind of error, decides the fallback. With an active session, the
     * error is dropped and the user goes to the full wallet dashboard. Without one, LiteDashboard
     * carries the throwable so the screen can react to it.
     */
    private fun resolveErrorDestination(throwable: Throwable): NavigationDestination {
        val sessionActive = accountStatusHelper.isSessionActive(sessionStorage)

        return if (sessionActive) {
            NavigationDestination.WalletDashboard
        } else {
            NavigationDestination.LiteDashboard(throwable)
        }
    }

    /**
     * The set of screens this interactor can return. Some subtypes hold the whole deep-link
     * configuration (MoneyTransfer, PrepaidCard, Crypto) so the target screen can read its own
     * parameters. Others hold only the extracted values.
     */
    sealed class NavigationDestination {
        data object WalletDashboard : NavigationDestination()
        data object TransactionHistory : NavigationDestination()

        /**
         * Nested sealed classes group related destinations. A caller can match the whole group
         * with `is TrustedMerchantsDestination` or match a single object.
         */
        sealed class TrustedMerchantsDestination : NavigationDestination() {
            data object Main : TrustedMerchantsDestination()

            sealed class TrustedMerchantsGroupDestination : TrustedMerchantsDestination() {
                data object Main : TrustedMerchantsGroupDestination()
                data object TrustedMerchants : TrustedMerchantsDestination()
            }
        }

        sealed class MainScreenDestination : NavigationDestination() {
            data object Main : MainScreenDestination()
            data object TorviDex : MainScreenDestination()
        }

        data class LevelsNotification(
            val customerName: String,
            val notificationId: String,
        ) : NavigationDestination()

        data class WebView(
            val url: String,
            val withSession: Boolean,
        ) : NavigationDestination()

        data class MessageCenter(
            val messageId: String,
        ) : NavigationDestination()

        data class MoneyTransfer(
            val deepLinkConfig: UriDeepLinkConfiguration,
        ) : NavigationDestination()

        data class PrepaidCard(
            val deepLinkConfig: UriDeepLinkConfiguration,
        ) : NavigationDestination()

        data object ExchangeRalviLor : NavigationDestination()

        data class Crypto(
            val deepLinkConfig: UriDeepLinkConfiguration,
        ) : NavigationDestination()

        /**
         * This is the only destination that carries an error. It is produced only by
         * resolveErrorDestination, when no session is active.
         */
        data class LiteDashboard(
            val error: Throwable,
        ) : NavigationDestination()

        /**
         * Returned for links with no target and for a send-money link when no primary account is
         * found.
         */
        data object None: NavigationDestination()

        data object LoyaltyDashboardRedeem : NavigationDestination()

        data class LoyaltyDashboardWebView(
            val url: String
        ) : NavigationDestination()

        data object ZendaRix : NavigationDestination()

        /**
         * The Currency is the one resolved from the primary wallet account. SendMoneyFiat receives
         * the same kind of value in the non-crypto case.
         */
        data class SendMoneyCrypto(
            val currency: Currency
        ) : NavigationDestination()

        data class SendMoneyFiat(
            val currency: Currency
        ) : NavigationDestination()

        /**
         * The key is an empty string when the link had no "key" parameter.
         */
        data class SendMoneyFromRequest(
            val key: String
        ) : NavigationDestination()

        data object MyCases: NavigationDestination()

        data class RequestHistory(
            val historyItemKey: String
        ): NavigationDestination()

        data class RentaNexDetails(
            val promoItemId: String
        ): NavigationDestination()

        data object ElsaTo: NavigationDestination()

        data class ElsaToWebView(
            val url: String
        ): NavigationDestination()

        data object RafDashboard: NavigationDestination()
    }

    companion object
}
