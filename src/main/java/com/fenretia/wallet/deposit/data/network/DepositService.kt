/*
 * Retrofit GET endpoint that fetches one fund upload's status by id and passes the language as a
 * query parameter.
 */
package com.fenretia.wallet.deposit.data.network

import com.fenretia.wallet.deposit.data.network.model.UploadFundsStatusResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface DepositService {

    @GET(UPLOAD_FUNDS_STATUS_URL)
    suspend fun getUploadFundsStatus(
        @Path("id") uploadFundsResponseId: String,
        @Query("language") language: String
    ): UploadFundsStatusResponse

    companion object {
        /**
         * Unlike the paths in DepositPreviewService, this path has no v4 segment.
         */
        private const val UPLOAD_FUNDS_STATUS_URL = "me/fund-uploads/{id}"
        const val DEPOSIT_TIMEOUT = 45
    }
}
