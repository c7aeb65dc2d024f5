// Stand-in for the AppDynamics EUM agent's com.appdynamics.eumagent.runtime.logging.ADLog (not served here).
package com.appdynamics.eumagent.runtime.logging

import android.util.Log

object ADLog {

    @JvmStatic
    fun logInfo(message: String) {
        Log.i("AppDynamics", message)
    }
}
