/*
 * Assembles the domain eligibility result from a network response. It copies the eligibility flag,
 * sends the nested metrics through the metrics mapper (null stays null), and builds survey info
 * from the response id.
 */
package customerfeedback.mapper

import com.fenretia.wallet.customerfeedback.internal.data.network.model.SurveyEligibilityResponse
import survey.model.SurveyEligibility

internal class SurveyEligibilityMapper(
    private val surveyInfoMapper: SurveyInfoMapper,
    private val mapCustomerSatisfactionMetrics: CustomerSatisfactionMetricsMapper,
) {

    /**
     * The survey type is not read from the response, so callers must pass the type they asked
     * about; it goes straight into the info.
     */
    fun map(response: SurveyEligibilityResponse, surveyType: String): SurveyEligibility {
        return SurveyEligibility(
            isEligible = response.isEligible,
            customerSatisfactionMetrics = mapCustomerSatisfactionMetrics.map(response.customerSatisfactionMetrics),
            info = surveyInfoMapper.map(
                surveyId = response.surveyId,
                surveyType = surveyType,
            ),
        )
    }
}
