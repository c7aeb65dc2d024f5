/*
 * Names three transfer kinds: P2P, SMT and SCHEDULED_TRN.
 */
package kyc2

@Suppress("UNUSED")
enum class TransferType {
    P2P,
    SMT,
    SCHEDULED_TRN
}
