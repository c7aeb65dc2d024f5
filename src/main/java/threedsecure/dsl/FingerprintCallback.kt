package threedsecure.dsl

import com.fenretia.threedsecure.ThreeDSecureError

/**
 * Callback used by [ThreeDSecureService.lookupCardBin].
 */
interface FingerprintCallback {
    /**
     * Invoked with the `deviceFingerprintId`.
     */
    fun onSuccess(deviceFingerprintId: String)

    /**
     * Invoked with a [ThreeDSecureError].
     */
    fun onError(error: ThreeDSecureError)
}
