/*
 * Three transfer purpose categories, one of which is UNKNOWN.
 */
package app.p2p.recipient

enum class TransferPurpose {
    GOODS_AND_SERVICES_PAYMENT,
    PERSONAL_TRANSFER,
    UNKNOWN
}
