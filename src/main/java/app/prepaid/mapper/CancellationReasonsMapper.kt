/*
 * Builds the UI model for the card cancellation screen from the reasons in the server response.
 * mapCancellationReasons passes the card id and brand through unchanged and turns each
 * FeedbackReason into a UI reason holding a domain enum and a string resource id. The id is not
 * resolved to text here, so whoever displays the model must look up the string.
 */
package app.prepaid.mapper

import app.cards3.FeedbackReason
import app.prepaidcard.PrepaidCardCancellationReason
import app.prepaidcard.PrepaidCardCancellationReasonUiModel
import app.prepaidcard.PrepaidCardCancellationUiModel
import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardCancellationReasonsResponse
import prepaid.resources.ResourceIds

class CancellationReasonsMapper {
    fun mapCancellationReasons(
        cardId: String,
        cardBrand: String,
        cancellationResponse: PrepaidCardCancellationReasonsResponse
    ): PrepaidCardCancellationUiModel {
        return PrepaidCardCancellationUiModel(
            cardId = cardId,
            cardBrand = cardBrand,
            cancellationReasons = cancellationResponse.reasons.mapNotNull { mapReason(it) }
        )
    }

    private fun mapReason(reason: FeedbackReason): PrepaidCardCancellationReasonUiModel? {
        return when (reason) {
            FeedbackReason.FEES -> PrepaidCardCancellationReasonUiModel(
                PrepaidCardCancellationReason.FEES,
                ResourceIds.cancellationReasonFees
            )
            FeedbackReason.FAILED_TRANSACTION -> PrepaidCardCancellationReasonUiModel(
                PrepaidCardCancellationReason.FAILED_TRANSACTION,
                ResourceIds.cancellationReasonFailedTransaction
            )
            FeedbackReason.COMPETITOR -> PrepaidCardCancellationReasonUiModel(
                PrepaidCardCancellationReason.COMPETITOR,
                ResourceIds.cancellationReasonCompetitor
            )
            FeedbackReason.SECURITY_PHYSICAL -> PrepaidCardCancellationReasonUiModel(
                PrepaidCardCancellationReason.SECURITY_PHYSICAL,
                ResourceIds.cancellationReasonSecurityPhysical
            )
            FeedbackReason.SECURITY_VIRTUAL -> PrepaidCardCancellationReasonUiModel(
                PrepaidCardCancellationReason.SECURITY_VIRTUAL,
                ResourceIds.cancellationReasonSecurityVirtual
            )
            FeedbackReason.OTHER -> PrepaidCardCancellationReasonUiModel(
                PrepaidCardCancellationReason.OTHER,
                ResourceIds.cancellationReasonOther
            )
            // Returning null here is what removes unrecognised reasons from the list built in
            // mapCancellationReasons.
            FeedbackReason.UNKNOWN -> null
        }
    }
}
