/*
 * Transaction states, including challenge and authentication steps besides processed, failed and
 * scheduled.
 */
package consent.type

enum class TransactionStatus {
    SCA_CHALLENGE,
    FAILED,
    SCHEDULED,
    PROCESSED,
    UNKNOWN,
    S3D_AUTH_REQUIRED,
    CONSENT
}
