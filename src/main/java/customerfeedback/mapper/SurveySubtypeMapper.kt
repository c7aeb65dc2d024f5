/*
 * Resolves the optional subtype name sent with a survey. Only the deposit CSAT variant reaches the
 * deposit subtype mapper.
 */
package customerfeedback.mapper

import com.fenretia.wallet.customerfeedback.CustomerFeedbackSurveyType
import com.fenretia.wallet.customerfeedback.internal.data.network.mapper.CsatDepositSurveySubtypeMapper

internal class SurveySubtypeMapper(
    private val csatDepositSurveySubtypeMapper: CsatDepositSurveySubtypeMapper,
) {

    // Only deposit CSAT surveys carry a subtype
    fun map(type: CustomerFeedbackSurveyType): String? {
        // This when is used as a value and has no else branch, so the compiler requires every
        // survey type to be listed. Adding a type fails to build until it is handled here.
        return when (type) {
            CustomerFeedbackSurveyType.GeneralNps,
            is CustomerFeedbackSurveyType.CesRegistration,
            -> null
            is CustomerFeedbackSurveyType.CsatDeposit -> {
                csatDepositSurveySubtypeMapper.mapSubtypeToName(type.subtype)
            }
        }
    }
}
