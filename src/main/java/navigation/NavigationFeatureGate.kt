/*
 * Queries for a feature flag, the debug-build flag, and string resource values by name.
 */
package navigation

interface NavigationFeatureGate {
    fun isFeatureEnabled(): Boolean
    fun isDebugBuild(): Boolean
    fun getResourceValue(resource: String): String
}
