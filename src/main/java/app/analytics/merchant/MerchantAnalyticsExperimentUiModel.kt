/*
 * Holds one experiment's tracking fields, such as location, variant and click actions, as a
 * Parcelable value that can travel in Android bundles.
 */
package app.analytics.merchant

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MerchantAnalyticsExperimentUiModel(
    val location: String,
    val experimentId: String,
    val experimentName: String,
    val variant: String,
    val actionType: String,
    val clickEventAction: String,
    val redirectClickEventAction: String
) : Parcelable
