/*
 * Five singleton outcomes for a KYC activity form a closed set, so a `when` over them needs no
 * else branch; integer codes cover four of them.
 */
package com.fenretia.wallet.risk.api.kyc.model

sealed interface KycActivityResult {
    object Completed : KycActivityResult
    object InProgress : KycActivityResult
    object Canceled : KycActivityResult
    object NetverifyError : KycActivityResult
    object Failed : KycActivityResult

    companion object {
        /**
         * The four codes are distinct, and VERIFICATION_IN_PROGRESS is the only negative one.
         */
        const val VERIFICATION_COMPLETED = 34
        const val VERIFICATION_IN_PROGRESS = -1
        const val VERIFICATION_CANCELED = 0
        const val NETVERIFY_ERROR = 51
    }
}
