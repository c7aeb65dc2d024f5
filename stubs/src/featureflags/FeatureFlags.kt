// Stand-in for the remote feature-flag (experiments) SDK's manager, which can't be reached from here.
// It keeps the SDK's calls working: the client it hands on has no remote datafile, so every feature is
// off and every variable has its default value; the app's own FeatureClient implementations decide
// what that means for each feature. Its per-user client (featureClient()) reads the experiments datafile when the
// stand-ins serve one.
package featureflags

import android.content.Context
import app.featureflags.FeatureClient
import java.net.URL
import java.util.concurrent.TimeUnit
import org.json.JSONObject

class FeatureFlags private constructor(val apiKey: String, val minIntervalMillis: Long, val maxIntervalMillis: Long) {

    private var client: FeatureClient? = null

    /** Calls [listener] once the client is ready; without a datafile that is at once. */
    fun initialize(context: Context, datafileRes: Int?, listener: (FeatureClient) -> Unit) {
        val ready = client ?: OfflineClient().also { client = it }
        listener(ready)
    }

    private class OfflineClient : FeatureClient {
        private var initialized = false
        override suspend fun initialize() { initialized = true }
        override fun isInitialized(): Boolean = initialized
        override suspend fun refresh() {}
        override fun isFeatureEnabled(featureKey: String): Boolean = false
        override fun getStringVariable(featureKey: String, variableKey: String): String = ""
        override fun getIntVariable(featureKey: String, variableKey: String): Int = 0
        override fun getBooleanVariable(featureKey: String, variableKey: String): Boolean = false
    }

    /**
     * The SDK's per-user client, deciding from the datafile of the experiments CDN (GET datafiles/{apiKey}.json; the
     * stand-ins serve it at the wallet stand-in's address, system property wallet.baseUrl), fetched afresh for each
     * client. Offline (no address, or no datafile) every feature is off, every variable is null and events go nowhere.
     */
    fun featureClient(): UserClient = UserClient(System.getProperty("wallet.baseUrl")?.let { base ->
        runCatching { JSONObject(URL(base + "datafiles/$apiKey.json").readText()) }.getOrNull()
    })

    /** Datafile: {"features": {featureKey: {"enabled": Boolean, "variables": {variableKey: value}}}}. */
    class UserClient internal constructor(private val datafile: JSONObject?) {
        private fun variables(featureKey: String) =
            datafile?.optJSONObject("features")?.optJSONObject(featureKey)?.takeIf { it.optBoolean("enabled") }?.optJSONObject("variables")

        fun isFeatureEnabled(featureKey: String, userId: String, attributes: Map<String, *>): Boolean = variables(featureKey) != null
        fun getString(featureKey: String, variableKey: String, userId: String, attributes: Map<String, *>): String? =
            variables(featureKey)?.takeIf { it.has(variableKey) }?.getString(variableKey)
        fun getInteger(featureKey: String, variableKey: String, userId: String, attributes: Map<String, *>): Int? =
            variables(featureKey)?.takeIf { it.has(variableKey) }?.getInt(variableKey)
        fun trackEvent(eventName: String, userId: String, attributes: Map<String, *>) {}
    }

    class Builder {
        private var apiKey = ""
        private var minInterval = 0L
        private var maxInterval = 0L

        fun apiKey(key: String) = apply { apiKey = key }
        fun minInterval(value: Long, unit: TimeUnit) = apply { minInterval = unit.toMillis(value) }
        fun maxInterval(value: Long, unit: TimeUnit) = apply { maxInterval = unit.toMillis(value) }
        fun buildConfig() = this
        fun build(context: Context) = FeatureFlags(apiKey, minInterval, maxInterval)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
