package deposit6

/**
 * Enum representing the channel information for deposit operations
 */
public enum class DepositChannel {
  /**
   * Declaration order fixes the ordinals, so reordering changes ordinal values and comparisons.
   */
  ANY,
  RETAIL,
  GAMING,
  NOT_APPLICABLE,
  UNKNOWN,
}
