/*
 * Chooses a FingerprintIntentProvider for a PlatformType. WEB uses the key and account as given,
 * together with the shared repository. MOBILE first transforms the key through the text helper,
 * splits it into a token and an origin id, and builds the service through the factory.
 */
package com.fenretia.wallet.threeds.domain

import android.content.Context
import authentication.PlatformType
import com.fenretia.wallet.threeds.data.DeviceFingerprintRepository
import session.TextTransformer
import threeds.FingerprintIntentProvider
import app.threedsecure.ThreeDSecureFactory

internal class ThreeDsServiceFactory(
    private val context: Context,
    private val deviceFingerprintRepository: DeviceFingerprintRepository,
    private val base64Helper: TextTransformer,
    private val cardinalSdkServiceProvider: ThreeDSecureFactory
) {

    // Runs the key through the Base64 helper and splits the result on ':'.
    private fun decodeAndSplit(input: String): Array<String> {
        // Splits on every colon, so "a:b" yields ["a", "b"].
        return base64Helper.normalizeText(input).split(Regex(":")).toTypedArray()
    }

    fun createService(
        apiKey: String,
        accountId: String,
        type: PlatformType
    ): FingerprintIntentProvider {
        return when (type) {
            PlatformType.WEB -> Web3dsService.create(apiKey, accountId, deviceFingerprintRepository)
            PlatformType.MOBILE -> {
                // Destructuring reads only the first two parts, so "t:o:x" gives jwtToken "t" and
                // originId "o". A result without a colon has one part and throws
                // ArrayIndexOutOfBoundsException.
                val (jwtToken, originId) = decodeAndSplit(apiKey)
                MobileSdk3dsService.create(
                    cardinalSdkServiceProvider.createThreeDSecureService(
                        context,
                        jwtToken,
                        originId,
                        accountId
                    )
                )
            }
        }
    }
}
