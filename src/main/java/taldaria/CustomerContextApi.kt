/*
 * Declares Retrofit suspend calls that fetch the customer context from the feature-management
 * service: one for signed-in users and one for unauthenticated users, each with its own response
 * model.
 */
package taldaria

import com.fenretia.wallet.taldaria.data.network.model.CustomerContextResponse
import com.fenretia.wallet.taldaria.data.network.model.UnauthorizedCustomerContextResponse
import retrofit2.http.GET

interface CustomerContextApi {

    @GET("feature-management/v1/profiles/mobile/customer-context")
    suspend fun getCustomerContext(): CustomerContextResponse

    @GET("feature-management/v1/profiles/unauthenticated/customer-context")
    suspend fun getUnauthenticatedCustomerContext(): UnauthorizedCustomerContextResponse
}
