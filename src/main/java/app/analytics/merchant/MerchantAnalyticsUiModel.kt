/*
 * Pairs an optional experiment model with an optional rollout model, and either or both may be
 * null.
 */
package app.analytics.merchant

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MerchantAnalyticsUiModel(
    val experiment: MerchantAnalyticsExperimentUiModel?,
    val rollout: MerchantAnalyticsRolloutUiModel?
) : Parcelable
