/*
 * Retrofit endpoint returning program info; each requested part is sent as a repeated includes
 * query parameter.
 */
package referral.api

import com.fenretia.wallet.referafriend.data.network.model.ProgramInfoResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface ProgramInfoApi {

    @GET("raf/v1/program-info")
    suspend fun fetchProgramInfo(@Query("includes") vararg parts: String): List<ProgramInfoResponse>
}
