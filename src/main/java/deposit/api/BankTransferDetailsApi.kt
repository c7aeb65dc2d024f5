/*
 * Retrofit endpoint that posts a request and returns a list of bank transfer details.
 */
package deposit.api

import com.fenretia.wallet.deposit.data.network.model.BankTransferDetailResponse
import com.fenretia.wallet.deposit.data.network.model.BankTransferDetailsRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface BankTransferDetailsApi {

    @POST("me/bank-transfer-details")
    suspend fun getBankTransferDetails(@Body request: BankTransferDetailsRequest): List<BankTransferDetailResponse>
}
