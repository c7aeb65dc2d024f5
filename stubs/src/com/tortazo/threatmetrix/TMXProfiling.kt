package com.tortazo.threatmetrix

import java.util.UUID

/**
 * Stand-in for the ThreatMetrix profiling SDK: after init, every profile request completes at
 * once with TMX_OK and a fresh session id (no device data leaves the app).
 */
class TMXProfiling private constructor() {
    private var config: TMXConfig? = null

    fun init(config: TMXConfig) {
        this.config = config
    }

    fun profile(notifier: TMXEndNotifier): TMXProfilingHandle {
        val handle = TMXProfilingHandle()
        val status = if (config == null) TMXStatusCode.TMX_Internal_Error else TMXStatusCode.TMX_OK
        val sessionId = if (config == null) null else UUID.randomUUID().toString().replace("-", "")
        notifier.complete(TMXProfilingHandle.Result(sessionId, status))
        return handle
    }

    companion object {
        private val shared by lazy { TMXProfiling() }

        @JvmStatic
        fun getInstance(): TMXProfiling = shared
    }
}

fun interface TMXEndNotifier {
    fun complete(result: TMXProfilingHandle.Result)
}

class TMXProfilingHandle {
    var isCancelled: Boolean = false
        private set

    fun cancel() {
        isCancelled = true
    }

    class Result(val sessionID: String?, val status: TMXStatusCode)
}
