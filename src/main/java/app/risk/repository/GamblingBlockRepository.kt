/*
 * Forwards gambling block activation, deactivation and status calls to GamblingBlockApi without
 * mapping.
 */
package app.risk.repository

import risk.api.GamblingBlockApi
import com.fenretia.wallet.risk.data.network.model.GamblingBlockDeactivateResponse
import com.fenretia.wallet.risk.data.network.model.GamblingBlockStatusResponse

class GamblingBlockRepository(
  private val gamblingBlockService: GamblingBlockApi
) {
  suspend fun activateGamblingBlock() {
    gamblingBlockService.activateGamblingBlock()
  }

  /**
   * Despite the get prefix, each call runs deactivateGamblingBlock, so calling it changes the
   * block state.
   */
  suspend fun getGamblingBlockDeactivateResponse(): GamblingBlockDeactivateResponse {
    return gamblingBlockService.deactivateGamblingBlock()
  }

  suspend fun getGamblingBlockStatus(): GamblingBlockStatusResponse {
    return gamblingBlockService.getGamblingBlockStatus()
  }
}
