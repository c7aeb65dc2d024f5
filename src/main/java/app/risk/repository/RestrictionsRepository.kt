/*
 * Fetches the restrictions resolution, stores part of it in session storage and returns the mapped
 * result.
 */
package app.risk.repository

import app.kyc.model.RestrictionData
import app.kyc.ui.RestrictionsMapper
import risk.api.RestrictionsApi
import session.SessionStorage

class RestrictionsRepository internal constructor(
  private val service: RestrictionsApi,
  private val restrictionsMapper: RestrictionsMapper,
  private val sessionStorage: SessionStorage
) {
  suspend fun loadRestrictions(): RestrictionData {
    val restrictions = service.getRestrictionsResolution()
    // This is stored before mapping, so walletSummary updates on every load even if mapping then
    // fails.
    sessionStorage.walletSummary = restrictions.resolution
    return restrictionsMapper.mapRestrictions(restrictions)
  }
}
