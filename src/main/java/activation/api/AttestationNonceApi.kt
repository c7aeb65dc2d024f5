package activation.api

import com.fenretia.wallet.activation.data.network.model.AttestationNonceRequest
import com.fenretia.wallet.activation.data.network.model.AttestationNonceResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Both methods post to the same endpoint; use the Single form or the suspending form, whichever fits
 * the caller.
 */
interface AttestationNonceApi {

    @POST("v1/generate-nonce")
    fun generateNonce(@Body request: AttestationNonceRequest): Single<AttestationNonceResponse>

    @POST("v1/generate-nonce")
    suspend fun generateNonceSuspend(
        @Body request: AttestationNonceRequest
    ): AttestationNonceResponse
}
