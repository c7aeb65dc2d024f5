/*
 * Declares Retrofit endpoints for customer-experience surveys as suspend functions. They check
 * eligibility for a survey type, submit answers, add extra info and dismiss a survey. Retrofit
 * builds the implementation, and each call suspends until the response body is converted to the
 * named model. A failed request or a non-success status throws.
 */
package app.survey

import com.fenretia.wallet.customerfeedback.internal.data.network.model.DismissSurveyResponse
import com.fenretia.wallet.customerfeedback.internal.data.network.model.SubmitSurveyRequest
import com.fenretia.wallet.customerfeedback.internal.data.network.model.SubmitSurveyResponse
import com.fenretia.wallet.customerfeedback.internal.data.network.model.SurveyEligibilityResponse
import com.fenretia.wallet.customerfeedback.internal.data.network.model.UpdateSurveyRequest
import com.fenretia.wallet.customerfeedback.internal.data.network.model.UpdateSurveyResponse
import java.math.BigDecimal
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query

internal interface SurveyApi {

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null subtype or
     * customerCountry drops that parameter from the request.
     */
    @GET("customer-experience/v1/eligibility")
    suspend fun getEligibility(
        @Query("type") type: String,
        @Query("subtype") subtype: String?,
        @Query("customerCountry") customerCountry: String?
    ): SurveyEligibilityResponse

    @PATCH("customer-experience/v1/surveys/{surveyId}")
    suspend fun submitSurvey(
        @Path("surveyId") surveyId: BigDecimal,
        @Body request: SubmitSurveyRequest
    ): SubmitSurveyResponse

    /**
     * Submit and update both use PATCH on the same survey path, and the update only adds the
     * additional-info segment.
     */
    @PATCH("customer-experience/v1/surveys/{surveyId}/additional-info")
    suspend fun updateSurveyInfo(
        @Path("surveyId") surveyId: BigDecimal,
        @Body request: UpdateSurveyRequest
    ): UpdateSurveyResponse

    @DELETE("customer-experience/v1/surveys/{surveyId}")
    suspend fun dismissSurvey(
        @Path("surveyId") surveyId: BigDecimal
    ): DismissSurveyResponse
}
