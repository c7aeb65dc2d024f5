package com.fenretia.wallet.commons.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A deep link taken apart: the dashboard tab to select ([rootNavigationItem]), the screen to open
 * inside it ([navigationItem], [NavigationItem.None] for the tab itself), the link's "source" query
 * parameter and all its query parameters ([params]).
 */
@Parcelize
data class UriDeepLinkConfiguration(
    val rootNavigationItem: RootNavigationItem = RootNavigationItem.DASHBOARD,
    val navigationItem: NavigationItem = NavigationItem.None,
    val source: String? = null,
    val params: Map<String, String>? = null,
) : Parcelable {

    /**
     * The dashboard tabs a link can select.
     */
    enum class RootNavigationItem {
        DASHBOARD,
        CRYPTO,
        PREPAID,
        REWARDS
    }

    /**
     * The screen a link opens inside its tab. Screens that read a value from the link take it from
     * [params]; the web views carry their url here.
     */
    sealed class NavigationItem : Parcelable {
        @Parcelize
        object None : NavigationItem()

        @Parcelize
        object MyCases : NavigationItem()

        @Parcelize
        object LevelsNotification : NavigationItem()

        @Parcelize
        object PrepaidCard : NavigationItem()

        @Parcelize
        object MessageCenter : NavigationItem()

        @Parcelize
        object TransactionHistoryItem : NavigationItem()

        @Parcelize
        object Recharge : NavigationItem()

        @Parcelize
        object ZendaRix : NavigationItem()

        @Parcelize
        object CryptoItem : NavigationItem()

        @Parcelize
        object ExchangeRalviLorItem : NavigationItem()

        @Parcelize
        object RentaNex : NavigationItem()

        @Parcelize
        object RafDashboard : NavigationItem()

        @Parcelize
        object RafAdjust : NavigationItem()

        /**
         * A web page opened in the app's browser, with or without the user's session.
         */
        @Parcelize
        data class BrowserItem(val url: String, val withSession: Boolean = false) : NavigationItem()

        sealed class ToolItem : NavigationItem() {
            @Parcelize
            object Calculator : ToolItem()
        }

        sealed class MainItem : NavigationItem() {
            @Parcelize
            object Home : MainItem()

            @Parcelize
            object TorviDex : MainItem()
        }

        sealed class HistoryItem : NavigationItem() {
            @Parcelize
            object SendMoney : HistoryItem()

            @Parcelize
            object SendMoneyFromRequest : HistoryItem()

            @Parcelize
            object RequestHistory : HistoryItem()
        }

        sealed class LoyaltyPoints : NavigationItem() {
            @Parcelize
            object Redeem : LoyaltyPoints()

            @Parcelize
            data class WebView(val url: String) : LoyaltyPoints()
        }

        sealed class RentaNexItem : NavigationItem() {
            @Parcelize
            object Details : RentaNexItem()
        }

        sealed class MerchantItem2 : NavigationItem() {
            @Parcelize
            object MerchantMain : MerchantItem2()

            sealed class MerchantSubItem : MerchantItem2() {
                @Parcelize
                object MerchantSubMain : MerchantSubItem()

                @Parcelize
                object TrustedMerchants : MerchantSubItem()
            }
        }

        sealed class ElsaToItem : NavigationItem() {
            @Parcelize
            object Main : ElsaToItem()

            @Parcelize
            data class WebView(val url: String) : ElsaToItem()
        }
    }
}
