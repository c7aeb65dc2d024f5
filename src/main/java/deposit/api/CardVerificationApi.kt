/*
 * Retrofit endpoint that posts a verification code for a card identified in the path.
 */
package deposit.api

import com.fenretia.wallet.deposit.data.network.model.VerifyCardRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface CardVerificationApi {

    @POST("v1/card/{cardId}/verify-by-code")
    suspend fun verifyCardByCode(
        @Path("cardId") cardId: String,
        @Body codeRequest: VerifyCardRequest
    ): Response<Unit>
}
