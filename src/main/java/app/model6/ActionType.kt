/*
 * Enumerates actions, with UNKNOWN first so its ordinal is zero.
 */
package app.model6

enum class ActionType {

    UNKNOWN,

    REPEAT,

    CANCEL,

    REJECT,

    ACCEPT,

    TRACE_SLIP,

    SEND_BACK,

    VERIFY_KYC,

    DECLINE,

    IDENTIFY_PURPOSE
}
