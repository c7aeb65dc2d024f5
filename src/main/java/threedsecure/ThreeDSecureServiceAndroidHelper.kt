package threedsecure

import authentication.PlatformType
import threeds.FingerprintIntentProvider
import threeds.ThreeDsServiceFactory

/**
 * Holds the Cardinal (mobile SDK) fingerprint provider for one authentication: setup builds it for
 * the api key and account, getFingerprintIntentProvider hands it out afterwards.
 */
class ThreeDSecureServiceAndroidHelper(
    private val threeDsServiceFactory: ThreeDsServiceFactory
) {

    private var fingerprintIntentProvider: FingerprintIntentProvider? = null

    fun setup(apiKey: String, accountId: String) {
        fingerprintIntentProvider = threeDsServiceFactory.createProvider(apiKey, accountId, PlatformType.MOBILE)
    }

    /**
     * Throws when setup has not run yet.
     */
    fun getFingerprintIntentProvider(): FingerprintIntentProvider =
        checkNotNull(fingerprintIntentProvider) { "setup must be called before the fingerprint provider is used" }
}
