/*
 * Outcome of picking a dial prefix: success carries only the prefix string, otherwise canceled or
 * error.
 */
package country

sealed class DialPrefixResult {
    data class Success(
        val dialPrefix: String,
    ) : DialPrefixResult()
    data object Canceled : DialPrefixResult()
    data object Error: DialPrefixResult()
}
