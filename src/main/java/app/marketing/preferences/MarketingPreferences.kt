package app.marketing.preferences

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Marketing consent choices made during sign-up or on the marketing preferences screen. A
 * default-constructed instance means "nothing changed" (all channels opted in, the sign-up
 * default of MarketingPreferenceSettingsSignUpModel).
 */
@Parcelize
data class MarketingPreferences(
    val isReceiveMarketingPushNotifications: Boolean = true,
    val isReceiveMarketingEmails: Boolean = true,
    val isReceiveMarketingSms: Boolean = true,
    val isMarketingTargeted: Boolean = true,
    val isReceiveMarketingSocial: Boolean = true,
) : Parcelable
