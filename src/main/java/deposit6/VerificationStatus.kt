package deposit6

/**
 * Enum representing the verification status for deposit operations
 */
public enum class VerificationStatus {
  VERIFICATION_NOT_NEEDED,
  VERIFIED,
  REQUEST_VERIFICATION_CODE,
  NOT_VERIFIED,
  /**
   * UNKNOWN is the status a DepositVerification gets by default.
   */
  UNKNOWN,
}
