/*
 * Lists the kinds of transfer, with UNKNOWN as the remaining choice.
 */
package app.p2p.model

enum class TransferType {
    M2M,
    P2P,
    C2B,
    UNKNOWN
}
