/*
 * Carries the dashboard's selected navigation item through a Bundle as a Parcelable, with
 * ITEM_DASHBOARD as the default.
 */
package com.solvibex.skrillpayments.v2.ui.dashboard

import android.os.Parcel
import android.os.Parcelable

internal data class Configuration(val selectedNavigationItem: DashboardNavigation = DashboardNavigation.ITEM_DASHBOARD) :
    Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        selectedNavigationItem.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<Configuration> {
        override fun createFromParcel(parcel: Parcel): Configuration {
            // Reads back exactly what writeToParcel wrote, which is the navigation item alone, so
            // the two methods must change together.
            val dashboardNavigation = DashboardNavigation.CREATOR.createFromParcel(parcel)
            return Configuration(dashboardNavigation)
        }

        override fun newArray(size: Int): Array<Configuration?> = arrayOfNulls(size)
    }
}
