/*
 * Start and stop contract; stopping hands a PinRecoveryMode back to the caller.
 */
package app.auth

import activation.sca.PinRecoveryMode

interface BackgroundSessionAuthenticator {
    fun start()

    fun stop(): PinRecoveryMode
}
