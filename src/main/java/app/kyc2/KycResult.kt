/*
 * Outcome of a KYC run: completed, canceled, or failed with a KycError reason.
 */
package app.kyc2

sealed interface KycResult {
    data object Completed : KycResult
    data object Canceled : KycResult
    data class Failure(val reason: KycError) : KycResult
}
