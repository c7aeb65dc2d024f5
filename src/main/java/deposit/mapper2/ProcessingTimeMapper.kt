/*
 * Parses a processing-time string into a funds availability value without regard to case, falling
 * back to UNKNOWN for null or for any name without a matching constant.
 */
package deposit.mapper2

import deposit6.FundsAvailability

class ProcessingTimeMapper() {
    fun parseProcessingTime(processingTimeResponse: String?): FundsAvailability {
        return try {
            processingTimeResponse?.uppercase()?.let { FundsAvailability.valueOf(it) } ?: FundsAvailability.UNKNOWN
        } catch (e: Exception) {
            FundsAvailability.UNKNOWN
        }
    }
}
