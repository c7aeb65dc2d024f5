package threeds.auth

import android.app.PendingIntent
import android.content.Context
import authentication.PlatformType
import com.fenretia.wallet.threeds.domain.ThreeDsServiceFactory
import threeds.DeviceFingerprintService
import threeds.FingerprintIntentProvider

/**
 * The Cardinal (mobile SDK) side of 3-D Secure: initialize builds the service for the api key and
 * account, after which device data and challenge intents come from it.
 */
internal class ThreeDsAuthProvider(
    private val context: Context,
    private val threeDsServiceFactory: ThreeDsServiceFactory
) : DeviceFingerprintService {

    private var fingerprintIntentProvider: FingerprintIntentProvider? = null

    private fun provider(): FingerprintIntentProvider =
        checkNotNull(fingerprintIntentProvider) { "initialize must be called before the 3DS service is used" }

    override fun initialize(apiKey: String, accountId: String) {
        fingerprintIntentProvider = threeDsServiceFactory.createService(apiKey, accountId, PlatformType.MOBILE)
    }

    override suspend fun collectDeviceData(cardBin: String): String? = provider().fetchDeviceData(cardBin)

    override suspend fun buildPendingIntent(payload: String): PendingIntent? =
        provider().buildFingerprintIntent(context, payload)
}
