/*
 * Holds an sfi with a first-to-last record range and an offline-authentication flag.
 */
package nfc.tlv

data class ApplicationFileLocator(
    val sfi: Int,
    val firstRecord: Int,
    val lastRecord: Int,
    val isOfflineAuthentication: Boolean
)
