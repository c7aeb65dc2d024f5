package app.risk.repository

import app.limits.available.AvailableLimit
import risk.api.UsLimitsApi
import com.fenretia.wallet.risk.data.network.mapper.UsLimitsMapper
import com.fenretia.wallet.risk.data.network.model.uslimits.UsLimitsResponse

/** Repository for managing US limits */
class UsLimitsRepository(
  private val usLimitsService: UsLimitsApi,
  private val usLimitsMapper: UsLimitsMapper
) {
  /**
   * Get available limit details
   */
  suspend fun getAvailableLimits(): AvailableLimit {
    // The network model is mapped to AvailableLimit, so callers never see the service's response
    // type.
    val limitResponse = usLimitsService.getAvailableLimit()
    return usLimitsMapper.mapAvailableLimit(limitResponse)
  }

  /**
   * Get US limits, using the service's default request argument
   */
  suspend fun getUsLimits(): UsLimitsResponse {
    // Unlike getAvailableLimits, this result is returned unmapped as the network UsLimitsResponse.
    return usLimitsService.getUsLimit()
  }
}
