/*
 * Fee categories for a transfer, including an UNKNOWN entry.
 */
package transfer.types

enum class FeeType {
    FX_FEE,
    TRANSACTION_FEE,
    NETWORK_FEE,
    UNKNOWN
}
