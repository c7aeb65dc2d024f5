package moneytransfer.api

import com.fenretia.wallet.moneytransfer.data.network.model.Credentials3ds
import com.fenretia.wallet.moneytransfer.data.network.model.S3dAuthRequest
import com.fenretia.wallet.moneytransfer.data.network.model.S3dAuthResponse
import com.fenretia.wallet.moneytransfer.data.network.model.SendDirectResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface SendDirectApi {

    /**
     * Get 3DS credentials
     *
     * @param queryParams A map of query parameters
     */
    @GET("smt/fenretia-3ds-credentials")
    suspend fun getCredentials3ds(
        @QueryMap queryParams: Map<String, String>
    ): Credentials3ds

    /**
     * Perform a 3DS authentication request.
     *
     * @param request Request object
     * @param transactionId Transaction ID
     */
    @POST("smt/v2/s3d-auth/{id}")
    suspend fun authenticateS3d(
        @Body request: S3dAuthRequest,
        @Path("id") transactionId: Long,
    ): S3dAuthResponse

    /**
     * Get transfer status and details
     *
     * @param transactionId Transaction ID
     */
    @GET("smt/v1/transfers/{transactionId}")
    suspend fun getTransferStatus(
        @Path("transactionId") transactionId: Long,
    ): SendDirectResponse

    /**
     * Submit consent for a slip
     *
     * @param slipId Slip ID
     * @param sendDirectParams Send direct parameters
     */
    @POST("smt/v1/consent/{slipId}")
    suspend fun submitConsent(
        @Path("slipId") slipId: Long,
        @Body sendDirectParams: Map<String, @JvmSuppressWildcards Any>
    ): SendDirectResponse

    /**
     * Create a new transfer
     *
     * @param sendDirectParams Send direct parameters
     */
    @POST("smt/v2/send-direct")
    suspend fun sendDirect(
        @Body sendDirectParams: Map<String, @JvmSuppressWildcards Any>
    ): SendDirectResponse

}
