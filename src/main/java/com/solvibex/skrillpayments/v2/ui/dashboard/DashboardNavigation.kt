/*
 * Maps the five bottom-navigation tabs to their menu resource ids and lets a tab travel in a
 * Parcel as its constant name. Companion lookups turn a menu id or a deep-link root item into a
 * tab, and the nested creator rebuilds a tab from a parcel with valueOf.
 */
package com.solvibex.skrillpayments.v2.ui.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.solvibex.skrillpayments.R
import com.fenretia.wallet.commons.api.model.UriDeepLinkConfiguration

enum class DashboardNavigation(val menuId: Int) : Parcelable {
    ITEM_DASHBOARD(R.id.navigation_dashboard),
    ITEM_CRYPTO(R.id.navigation_crypto),
    ITEM_PREPAID(R.id.navigation_prepaid),
    ITEM_SPORTS(R.id.navigation_sports),
    ITEM_REWARDS(R.id.navigation_rewards);

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the constant name is written, so createFromParcel must read exactly one string back
        // and map it with valueOf.
        dest.writeString(name)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DashboardNavigation> = DashboardNavigationCreator()

        @JvmStatic
        infix fun of(menuId: Int) = values().first { menuId == it.menuId }

        @JvmStatic
        fun of(deepLinkConfig: UriDeepLinkConfiguration): DashboardNavigation {
            return when (deepLinkConfig.rootNavigationItem) {
                UriDeepLinkConfiguration.RootNavigationItem.DASHBOARD -> ITEM_DASHBOARD
                UriDeepLinkConfiguration.RootNavigationItem.CRYPTO -> ITEM_CRYPTO
                UriDeepLinkConfiguration.RootNavigationItem.PREPAID -> ITEM_PREPAID
                UriDeepLinkConfiguration.RootNavigationItem.REWARDS -> ITEM_REWARDS
            }
        }
    }

    class DashboardNavigationCreator : Parcelable.Creator<DashboardNavigation> {
        /**
         * A null string fails the non-null assertion, and a string that names no constant makes
         * valueOf throw IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<DashboardNavigation>(size)
    }
}
