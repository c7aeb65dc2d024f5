package app.auth.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The three mobile data-usage consents as the data preferences screen holds them; all off until
 * the customer gives them.
 */
@Parcelize
data class DataPreferences(
    val performanceConsent: Boolean = false,
    val analyticsConsent: Boolean = false,
    val targetingConsent: Boolean = false
) : Parcelable
