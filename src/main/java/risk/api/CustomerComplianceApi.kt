/*
 * Reads and updates customer compliance details on a single path. The GET returns the details
 * model. The POST sends an account-details completion update and returns only the HTTP response,
 * so an error status arrives through the Response instead of being thrown.
 */
package risk.api

import com.fenretia.wallet.risk.data.network.model.customercmpldetails.request.UpdateCustomerAccountDetailsCompletionRequest
import com.fenretia.wallet.risk.data.network.model.customercmpldetails.response.CustomerComplianceDetailsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

internal interface CustomerComplianceApi {
    @GET("v1/cmpl-details")
    suspend fun getCustomerComplianceDetails(): CustomerComplianceDetailsResponse

    @POST("v1/cmpl-details")
    suspend fun updateCustomerComplianceDetails(
        @Body updateCustomerAccountDetailsCompletion: UpdateCustomerAccountDetailsCompletionRequest
    ): Response<Unit>
}
