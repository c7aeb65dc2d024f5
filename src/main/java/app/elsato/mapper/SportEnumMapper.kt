/*
 * Parses a vote option name. A null or unmatched name gives VoteOption.UNKNOWN.
 */
package app.elsato.mapper

import app.betting.VoteOption

class SportEnumMapper {

	fun map(response: String?): VoteOption = runCatching {
		VoteOption.valueOf(response ?: "")
	}.getOrDefault(VoteOption.UNKNOWN)
}
