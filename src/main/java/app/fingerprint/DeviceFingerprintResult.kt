/*
 * Represents a device fingerprint outcome as one of three cases: an id on success, a ThreeDsError,
 * or a throwable.
 */
package app.fingerprint

import com.fenretia.wallet.threeds.domain.model.ThreeDsError

sealed class DeviceFingerprintResult {
    data class Success(val deviceFingerprintId: String) : DeviceFingerprintResult()
    data class Failure(val error: ThreeDsError) : DeviceFingerprintResult()
    data class MalformedErrorResponse(val throwable: Throwable) : DeviceFingerprintResult()
}
