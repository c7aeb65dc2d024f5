/*
 * Fetches the two-factor setup methods; each array element is sent as its own include query
 * parameter, and an empty array sends none.
 */
package activation.api

import com.fenretia.wallet.activation.data.network.model.TwoFactorConfigurationResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface TwoFactorSetupApi {
    @GET("me/two_factor_setup_methods")
    suspend fun getTwoFactorSetupMethods(
        @Query("include") parts: Array<String>
    ): TwoFactorConfigurationResponse
}
