/*
 * Retrofit interface whose suspending GET call loads the pay-online merchants list.
 */
package merchants2

import com.fenretia.wallet.merchants.network.model.MerchantsResponse
import retrofit2.http.GET

interface MerchantsApi {
    @GET("v3/merchants/pay-online-merchants")
    suspend fun fetchPayOnlineMerchants(): MerchantsResponse
}
