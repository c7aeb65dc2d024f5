/*
 * Parses a nullable response id into a PredictionStatus and never throws.
 */
package app.elsato.mapper

import app.betting.PredictionStatus

class ResponseIdEnumMapper {
    /**
     * The id is uppercased before lookup, so case is ignored; null ids and names that enumValueOf
     * rejects both give UNKNOWN.
     */
    fun fromResponseId(responseId: String?): PredictionStatus =
        responseId
            ?.uppercase()
            ?.let { string ->
                try {
                    enumValueOf<PredictionStatus>(string)
                } catch (e: IllegalArgumentException) {
                    PredictionStatus.UNKNOWN
                }
            }
            ?: PredictionStatus.UNKNOWN
}
