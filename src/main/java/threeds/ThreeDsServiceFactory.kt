package threeds

import android.content.Intent
import authentication.ChallengeResult2
import authentication.PlatformType

/**
 * Factory interface for handling 3DS-related operations.
 */
interface ThreeDsServiceFactory {

    /**
     * Checks if the 3DS SDK is available.
     *
     * @return true if the SDK is available, false otherwise
     */
    fun isAvailable(): Boolean

    /**
     * Creates a FingerprintIntentProvider instance.
     *
     * @param apiKey The API key for authentication
     * @param accountId The account ID
     * @param type The 3DS platform type
     * @return A FingerprintIntentProvider instance
     */
    fun createProvider(
        apiKey: String,
        accountId: String,
        type: PlatformType
    ): FingerprintIntentProvider

    /**
     * Parses the result from a 3DS challenge intent.
     *
     * @param data The intent containing the 3DS result
     * @param type The 3DS platform type for proper parsing
     * @return The parsed ChallengeResult2
     */
    fun parseResult(data: Intent, type: PlatformType): ChallengeResult2
}
