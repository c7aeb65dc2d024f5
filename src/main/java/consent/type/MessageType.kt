/*
 * Message types: one named message kind plus UNKNOWN.
 */
package consent.type

enum class MessageType {
    RS_VC_GENERAL_MESSAGE,
    UNKNOWN
}
