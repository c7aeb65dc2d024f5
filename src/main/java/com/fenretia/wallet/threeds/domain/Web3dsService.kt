/*
 * Web-platform FingerprintIntentProvider. Device data comes from DeviceFingerprintRepository using
 * the key and account fixed at construction. The challenge step returns a pending intent for
 * ThreeDsChallengeActivity.
 */
package com.fenretia.wallet.threeds.domain

import android.app.PendingIntent
import android.content.Context
import com.fenretia.wallet.threeds.data.DeviceFingerprintRepository
import com.fenretia.wallet.threeds.ui.challenge.ThreeDsChallengeActivity
import threeds.FingerprintIntentProvider

internal class Web3dsService(
    private val apiKey: String,
    private val accountId: String,
    private val deviceFingerprintRepository: DeviceFingerprintRepository
) : FingerprintIntentProvider {

    companion object {
        fun create(
            apiKey: String,
            accountId: String,
            deviceFingerprintRepository: DeviceFingerprintRepository
        ): FingerprintIntentProvider {
            return Web3dsService(apiKey, accountId, deviceFingerprintRepository)
        }
    }

    override suspend fun fetchDeviceData(cardBin: String): String {
        // Inherits the repository's 20-second timeout, and its errors reach this caller unchanged.
        return deviceFingerprintRepository.getDeviceFingerprint(apiKey, accountId, cardBin)
    }

    override suspend fun buildFingerprintIntent(
        context: Context,
        payload: String
    ): PendingIntent {
        // Only the key and payload are passed, not accountId. A null intent is turned into an
        // IllegalStateException by error().
        return ThreeDsChallengeActivity.createStartIntent(
            context = context,
            apiKey = apiKey,
            payload = payload
        ) ?: error("ThreeDsChallengeActivity pending intent is null")
    }
}
