package withdrawcommon

/**
 * Status of a crypto withdrawal (WithdrawCryptoResponse); UNKNOWN is the fallback
 * WithdrawCryptoStatusConverter reads for values this app does not know.
 */
enum class WithdrawCryptoStatus {
    IN_PROGRESS,
    PROCESSED,
    FAILED,
    UNKNOWN
}
