package app.risk.repository

import risk.api.BiometricVerificationApi
import com.fenretia.wallet.risk.data.network.model.biometricverification.VelneNorStatusResponse

class BiometricVerificationRepository(
  private val biometricVerificationService: BiometricVerificationApi
) {
  suspend fun submitBiometricVerification() {
    biometricVerificationService.deleteBiometricVerification()
  }

  /**
   * Returns the network response as is, so callers work directly with VelneNorStatusResponse
   * rather than a mapped model.
   */
  suspend fun getVelneNorStatus(): VelneNorStatusResponse {
    return biometricVerificationService.getVelneNorStatus()
  }
}
