package deposit6

/**
 * Data class to hold verification information for deposits
 */
public data class DepositVerification(
  val id: String = "",
  val status: VerificationStatus = VerificationStatus.UNKNOWN,
  val allowedForGaming: Boolean = false,
  val remainingAttempts: Int = -1,
)
