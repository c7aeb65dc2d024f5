/*
 * Enumerates ID document types, including an UNKNOWN entry, that DocumentsValues holds.
 */
package app.crypto3

enum class IdDocType {
    PASSPORT,
    ID_CARD,
    DRIVERS_LICENSE,
    UNKNOWN
}
