/*
 * Parses a status string, ignoring case, into a VerificationResult; a null or unrecognised value
 * gives UNKNOWN.
 */
package mapper.status

import app.auth2.VerificationResult
import java.util.Locale

class StatusParser {
	fun parse(status: String?): VerificationResult {
		return try {
			status?.uppercase(Locale.ROOT)?.let { VerificationResult.valueOf(it) }
				?: VerificationResult.UNKNOWN

		} catch (e: IllegalArgumentException) {
			VerificationResult.UNKNOWN
		}
	}
}
