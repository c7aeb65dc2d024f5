/*
 * Starts KYC sessions through KycSessionApi, either from a caller-built request or with the
 * service's defaults.
 */
package app.risk.repository

import risk.api.KycSessionApi
import com.fenretia.wallet.risk.api.kyc.model.KycSessionRequest
import com.fenretia.wallet.risk.api.kyc.model.KycSessionResponse

class KycSessionRepository(
  private val kycSdkService: KycSessionApi
) {
  suspend fun createKycSession(kycSessionRequest: KycSessionRequest): KycSessionResponse {
    return kycSdkService.createKycSession(kycSessionRequest)
  }

  /**
   * Each call creates a new default session rather than reading an existing one.
   */
  suspend fun getKycSession(): KycSessionResponse {
    return kycSdkService.createDefaultKycSession()
  }
}
