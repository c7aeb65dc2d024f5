package threeds

import android.app.PendingIntent

/**
 * Service for collecting device fingerprint data for 3DS authentication.
 */
interface DeviceFingerprintService {

    /**
     * Initialize the 3DS SDK with the provided credentials.
     *
     * @param apiKey The API key for 3DS authentication
     * @param accountId The account ID for 3DS authentication
     */
    fun initialize(
        apiKey: String,
        accountId: String,
    )

    /**
     * Collect device fingerprint data for the given card BIN.
     *
     * @param cardBin The card BIN
     * @return The device fingerprint data, or null if none is available
     */
    suspend fun collectDeviceData(cardBin: String): String?

    /**
     * Build a PendingIntent for the given challenge payload.
     *
     * @param payload The challenge payload
     * @return A PendingIntent for the challenge, or null if none could be built
     */
    suspend fun buildPendingIntent(
        payload: String
    ): PendingIntent?
}
