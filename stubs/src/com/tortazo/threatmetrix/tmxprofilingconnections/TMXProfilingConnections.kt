package com.tortazo.threatmetrix.tmxprofilingconnections

import java.util.concurrent.TimeUnit

/** Stand-in for the ThreatMetrix SDK's connection settings. */
class TMXProfilingConnections {
    private var connectionTimeoutMillis: Long = 0
    private var retryTimes: Int = 0

    fun setConnectionTimeout(timeout: Int, unit: TimeUnit) = apply { connectionTimeoutMillis = unit.toMillis(timeout.toLong()) }
    fun setRetryTimes(times: Int) = apply { retryTimes = times }
}
