/*
 * Reads a supported-purpose string into DepositChannel, ignoring letter case; null input or a name
 * with no matching constant gives UNKNOWN.
 */
package deposit.mapper2

import deposit6.DepositChannel
import java.util.Locale

class DepositSupportedPurposeMapper {

    fun toSupportedPurpose(depositSupportedPurpose: String?): DepositChannel {
        return try {
            depositSupportedPurpose?.let { DepositChannel.valueOf(it.uppercase(Locale.ROOT)) } ?: DepositChannel.UNKNOWN
        } catch (error: Exception) {
            DepositChannel.UNKNOWN
        }
    }

}
