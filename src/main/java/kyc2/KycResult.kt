/*
 * Closed set of KYC flow outcomes as singletons. Each overrides toString to return its name in
 * upper case, so Canceled prints CANCELED.
 */
package kyc2

sealed class KycResult {

    data object Canceled : KycResult() {
        override fun toString(): String {
            return "CANCELED"
        }
    }

    data object Pending : KycResult() {
        override fun toString(): String {
            return "PENDING"
        }
    }

    data object Success : KycResult() {
        override fun toString(): String {
            return "SUCCESS"
        }
    }
}
