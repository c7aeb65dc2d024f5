package com.tortazo.threatmetrix

import android.content.Context
import com.tortazo.threatmetrix.tmxprofilingconnections.TMXProfilingConnections
import java.util.concurrent.TimeUnit

/** Stand-in for the ThreatMetrix SDK configuration: keeps what the app sets. */
class TMXConfig {
    private var orgId: String? = null
    private var context: Context? = null
    private var fpServer: String? = null
    private var profileTimeoutMillis: Long = 0
    private var screenOffTimeoutMillis: Long = 0
    private var registerForLocationServices: Boolean = false
    private var profilingConnections: TMXProfilingConnections? = null

    fun setOrgId(orgId: String) = apply { this.orgId = orgId }
    fun setContext(context: Context) = apply { this.context = context }
    fun setRegisterForLocationServices(register: Boolean) = apply { registerForLocationServices = register }
    fun setProfileTimeout(timeout: Int, unit: TimeUnit) = apply { profileTimeoutMillis = unit.toMillis(timeout.toLong()) }
    fun setProfilingConnections(connections: TMXProfilingConnections) = apply { profilingConnections = connections }
    fun setScreenOffTimeout(timeout: Int, unit: TimeUnit) = apply { screenOffTimeoutMillis = unit.toMillis(timeout.toLong()) }
    fun setFPServer(server: String) = apply { fpServer = server }
}
