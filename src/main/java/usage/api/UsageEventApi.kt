/*
 * Retrofit endpoint that POSTs a usage Event as JSON to v1/usage/event with caller-supplied
 * headers. It returns a Single of the raw Response, with no body.
 */
package usage.api

import com.fenretia.wallet.business.events.model.Event
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST

interface UsageEventApi {
    @Headers("content-type: application/json")
    @POST("v1/usage/event")
    fun postUsageEvent(@HeaderMap headers: Map<String, String>, @Body event: Event): Single<Response<Void>>
}
