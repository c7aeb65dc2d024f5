/*
 * Converts a nullable network satisfaction-metrics response into the domain model. It copies the
 * score bounds and main question and carries the two rate values into the text fields, and a null
 * response gives null.
 */
package customerfeedback.mapper

import app.feedback.domain.CustomerSatisfactionMetrics
import com.fenretia.wallet.customerfeedback.internal.data.network.model.CustomerSatisfactionMetricsResponse

internal class CustomerSatisfactionMetricsMapper {

    fun map(response: CustomerSatisfactionMetricsResponse?): CustomerSatisfactionMetrics? {
        return response?.run {
            CustomerSatisfactionMetrics(
                lowestScore = lowestScore,
                highestScore = highestScore,
                mainQuestion = mainQuestion,
                positiveRateText = positiveRate,
                negativeRateText = negativeRate,
            )
        }
    }
}
