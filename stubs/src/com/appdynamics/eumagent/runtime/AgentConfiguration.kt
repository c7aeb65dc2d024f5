// Stand-in for the AppDynamics EUM agent's com.appdynamics.eumagent.runtime.AgentConfiguration
// (com.appdynamics:appdynamics-runtime, not served here). Only the builder calls the app makes; it holds the values.
package com.appdynamics.eumagent.runtime

import android.content.Context

class AgentConfiguration private constructor(builder: Builder) {

    val context: Context? = builder.context
    val appKey: String? = builder.appKey
    val collectorURL: String? = builder.collectorURL
    val compileTimeInstrumentationCheck: Boolean = builder.compileTimeInstrumentationCheck

    class Builder internal constructor() {
        internal var context: Context? = null
        internal var appKey: String? = null
        internal var collectorURL: String? = null
        internal var compileTimeInstrumentationCheck: Boolean = false

        fun withContext(context: Context): Builder = apply { this.context = context }

        fun withAppKey(appKey: String): Builder = apply { this.appKey = appKey }

        fun withCollectorURL(collectorURL: String): Builder = apply { this.collectorURL = collectorURL }

        fun withCompileTimeInstrumentationCheck(check: Boolean): Builder =
            apply { this.compileTimeInstrumentationCheck = check }

        fun build(): AgentConfiguration = AgentConfiguration(this)
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
