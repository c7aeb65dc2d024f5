package threedsecure.dsl

/**
 * The entry point of the ThreeDSecure library. Returns an implementation of [ThreeDSecureService] using the parameters defined in the
 * [block]
 *
 * @param block the ThreeDSecureService configuration
 * @return an implementation of [ThreeDSecureService], ready to use
 */
fun buildService(block: ThreeDSecureService.Builder.() -> Unit): ThreeDSecureService {
    // Each call builds a fresh Builder. build() throws IllegalStateException if block leaves
    // context or apiClient unset.
    return ThreeDSecureService.Builder().apply(block).build()
}
