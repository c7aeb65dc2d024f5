/*
 * Wraps a map of PinAttemptTracker by string key; getNotifier returns null for keys not present.
 */
package com.fenretia.wallet.activation.ui.sca

import app.auth.PinAttemptTracker

class PinVerificationNotifierMap(private val pinVerificationResultNotifierMap: Map<String, PinAttemptTracker>) {
    fun getNotifier(multibindingKey: String): PinAttemptTracker? = pinVerificationResultNotifierMap[multibindingKey]
}
