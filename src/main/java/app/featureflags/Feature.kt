/*
 * A feature flag's on/off state, its variation name and its variables.
 */
package app.featureflags

data class Feature(
    val enabled: Boolean,
    val variation: String = "off",
    val variables: Map<String, Any> = emptyMap()
)
