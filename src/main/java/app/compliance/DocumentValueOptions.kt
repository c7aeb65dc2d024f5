/*
 * Holds the accepted ID document types, empty unless given.
 */
package app.compliance

data class DocumentValueOptions(
    val idDocTypes: List<String> = emptyList()
)
