// Stand-in for the AppDynamics EUM agent's com.appdynamics.eumagent.runtime.Instrumentation (not served here).
// Nothing is monitored or sent: start and setUserData only keep what they are given.
package com.appdynamics.eumagent.runtime

import java.util.concurrent.ConcurrentHashMap

object Instrumentation {

    @Volatile
    private var configuration: AgentConfiguration? = null
    private val userData = ConcurrentHashMap<String, String>()

    @JvmStatic
    fun start(config: AgentConfiguration) {
        configuration = config
    }

    @JvmStatic
    fun setUserData(key: String, value: String?) {
        if (value == null) userData.remove(key) else userData[key] = value
    }
}
