package moneytransfer.repository

import com.fenretia.wallet.moneytransfer.data.network.model.limitsinfo.LimitsInfoRequest
import com.fenretia.wallet.moneytransfer.data.network.model.limitsinfo.LimitsInfoResponse
import moneytransfer.api.LimitsInfoApi

/**
 * Repository contains methods to retrieve limits info.
 */
class LimitsInfoRepository(
    private val limitsService: LimitsInfoApi
) {

    /**
     * Retrieve the money transfer limits info for the given request.
     */
    suspend fun getLimitsInfo(limitsInfoRequest: LimitsInfoRequest): LimitsInfoResponse =
        limitsService.getLimitsInfo(limitsInfoRequest)
}
