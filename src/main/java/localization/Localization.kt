/*
 * Holds a text together with the Link2 entries tied to it.
 */
package localization

data class Localization(
    val text: String,
    val links: List<Link2>
)
