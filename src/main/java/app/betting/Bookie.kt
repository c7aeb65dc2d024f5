/*
 * Holds a name, a logo URL and a redirect URL that may be null.
 */
package app.betting

data class Bookie(
    val name: String,
    val logoUrl: String,
    val redirectUrl: String?
)
