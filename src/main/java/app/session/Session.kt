/*
 * Holds atomic, mutable flags for initialisation and live-agent state.
 */
package app.session

import java.util.concurrent.atomic.AtomicBoolean

data class Session(
    val isInitialised: AtomicBoolean,
    val isLiveAgentSession: AtomicBoolean,
)
