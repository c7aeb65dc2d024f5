/*
 * Builds the RentaNexParameters for a request from the caller's date, two values read from the
 * injected StringLabels (used as language and country id), and a location string chosen by the
 * dashboard type.
 */
package com.fenretia.wallet.rentanex.ui.common.provider

import androidx.annotation.VisibleForTesting
import app.dashboard.DashboardType
import app.sytavan.RentaNexParameters
import java.util.Calendar
import session.StringLabels

class RentaNexParameterProvider(
    private val appLanguageProvider: StringLabels,
) {

    fun createParameters(
        currentDate: Calendar,
        calendarStartingPoint: DashboardType,
    ): RentaNexParameters {
        return RentaNexParameters(
            currentDate = currentDate,
            language = appLanguageProvider.getMessage(),
            countryId = appLanguageProvider.getSubtitle(),
            location = toLocationName(calendarStartingPoint)
        )
    }

    /**
     * The when has no else branch, so it must cover every DashboardType, and a new type will not
     * compile until it is mapped here. For example, LITE_DASHBOARD maps to "LITE_DASHBOARD".
     */
    private fun toLocationName(calendarStartingPoint: DashboardType): String = when (calendarStartingPoint) {
        DashboardType.DASHBOARD -> DASHBOARD_LOCATION
        DashboardType.LITE_DASHBOARD -> LITE_DASHBOARD_LOCATION
    }

    companion object {
        @VisibleForTesting
        const val DASHBOARD_LOCATION = "DASHBOARD"

        @VisibleForTesting
        const val LITE_DASHBOARD_LOCATION = "LITE_DASHBOARD"
    }
}
