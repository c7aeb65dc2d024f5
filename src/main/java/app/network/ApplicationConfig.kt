/*
 * Holds brand, language and file provider authority; only brand may be omitted.
 */
package app.network

data class ApplicationConfig(
    val brand: String = "",
    val language: String,
    val fileProviderAuthority: String
)
