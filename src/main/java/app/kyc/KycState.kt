/*
 * Holds either Idle or one KycStep; every step carries the KycWidget to display, and EddCase also
 * holds a caseId.
 */
package app.kyc

sealed class KycState {
    object Idle : KycState()

    /**
     * Each subclass overrides kycWidget so it becomes its own constructor property and counts in
     * equals and copy.
     */
    sealed class KycStep(open val kycWidget: KycWidget) : KycState() {

        data class ReKyc(override val kycWidget: KycWidget): KycStep(kycWidget)
        data class EddCase(override val kycWidget: KycWidget,
                           val caseId: String): KycStep(kycWidget)
        data class VerifyAddress(override val kycWidget: KycWidget): KycStep(kycWidget)
        data class InUse(override val kycWidget: KycWidget): KycStep(kycWidget)
        data class PendingTransactions(override val kycWidget: KycWidget): KycStep(kycWidget)
    }
}
