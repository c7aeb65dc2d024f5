/*
 * Enumerates extra data kinds, from CPF through Bizum phone number, plus UNKNOWN.
 */
package deposit6

enum class ExtraDataType {
    CPF,
    ADDRESS_STATE,
    MBWAY_PHONE_NUMBER,
    INTERAC_ETRANSFER_EMAIL,
    BIZUM_PHONE_NUMBER,
    UNKNOWN
}
