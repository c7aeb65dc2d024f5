/*
 * Maps disclaimer responses to Disclaimer objects. The key and type strings are uppercased with
 * Locale.ROOT and then looked up with valueOf. A null string, or a name valueOf rejects with an
 * exception, gives UNKNOWN, and a missing priority becomes -1.
 */
package deposit.mapper2

import com.fenretia.wallet.deposit.data.network.model.DisclaimerResponse
import deposit6.Disclaimer
import deposit6.DisclaimerKey
import deposit6.DisclaimerType
import java.util.Locale

class DisclaimerResponseMapper {


    private fun toDisclaimerKey(disclaimerKey: String?): DisclaimerKey {
        return try {
            // Locale.ROOT makes the uppercasing the same on every device locale, so a Turkish
            // locale cannot turn "i" into a dotted capital İ and miss the constant.
            disclaimerKey?.let { DisclaimerKey.valueOf(it.uppercase(Locale.ROOT)) } ?: DisclaimerKey.UNKNOWN
        } catch (error: Exception) {
            DisclaimerKey.UNKNOWN
        }
    }

    private fun toDisclaimerType(disclaimerType: String?): DisclaimerType {
        return try {
            disclaimerType?.let { DisclaimerType.valueOf(it.uppercase(Locale.ROOT)) } ?: DisclaimerType.UNKNOWN
        } catch (error: Exception) {
            DisclaimerType.UNKNOWN
        }
    }

    /**
     * Both enum parsers catch their own exceptions, so a malformed entry still produces a
     * Disclaimer.
     */
    fun toDisclaimer(disclaimerResponse: DisclaimerResponse) = Disclaimer(
        disclaimerKey = toDisclaimerKey(disclaimerResponse.disclaimerKey),
        disclaimerType = toDisclaimerType(disclaimerResponse.disclaimerType),
        disclaimerPriority = disclaimerResponse.disclaimerPriority ?: -1
    )

    // Null entries are skipped
    fun toDisclaimers(disclaimersResponse: List<DisclaimerResponse?>?): List<Disclaimer> {
        // A null or empty list returns straight away with an empty list; otherwise the non-null
        // entries keep their order.
        return if(disclaimersResponse.isNullOrEmpty()) listOf() else disclaimersResponse.filterNotNull().map { toDisclaimer(it) }
    }

}
