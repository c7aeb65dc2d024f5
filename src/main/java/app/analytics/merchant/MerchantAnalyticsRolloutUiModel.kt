/*
 * Holds one rollout's tracking fields, such as source and redirect click action with subtype, as a
 * Parcelable value that can travel in bundles.
 */
package app.analytics.merchant

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MerchantAnalyticsRolloutUiModel(
    val location: String,
    val source: String,
    val actionType: String,
    val clickEventAction: String,
    val redirectClickEventAction: String,
    val redirectClickEventActionSubtype: String
) : Parcelable
