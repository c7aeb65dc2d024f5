/*
 * Possible states of an account, including separate NONE and UNKNOWN values.
 */
package app.risk.status

enum class AccountStatus {
    INITIAL,
    FUNDED,
    IN_PROGRESS,
    PENDING_TRANSACTIONS,
    VERIFIED,
    EDD_INITIAL,
    EDD_REQUIRE_MORE_DOCS,
    VERIFY_ADDRESS,
    KYC_REVERIFICATION_REQUIRED,
    KYC_REVERIFICATION_IN_PROGRESS,
    NONE,
    UNKNOWN,
}
