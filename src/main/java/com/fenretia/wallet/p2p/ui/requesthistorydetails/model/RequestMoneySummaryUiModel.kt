/*
 * Copies a network RequestMoneySummary into a Parcelable UI model, so its two values can travel in
 * an Intent or Bundle; both stay nullable as received.
 */
package com.fenretia.wallet.p2p.ui.requesthistorydetails.model

import android.os.Parcelable
import com.fenretia.wallet.p2p.data.network.model.RequestMoneySummary
import consent.type.RequestMethod
import kotlinx.parcelize.Parcelize

@Parcelize
data class RequestMoneySummaryUiModel(
    val translationKey: RequestMethod?,
    val displayDetail: String?
) : Parcelable {

    companion object {

        fun from(summary: RequestMoneySummary): RequestMoneySummaryUiModel {
            // Inside run, the right-hand translationKey and displayDetail resolve to the summary's
            // properties, not to the new model's parameters.
            return summary.run {
                RequestMoneySummaryUiModel(
                    translationKey = translationKey,
                    displayDetail = displayDetail
                )
            }
        }
    }
}
