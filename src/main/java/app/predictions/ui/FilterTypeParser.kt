/*
 * Maps a raw filter string to PredictionStatus by uppercasing it and matching enum names, so
 * "pending" gives PENDING; null or unmatched text gives UNKNOWN instead of throwing.
 */
package app.predictions.ui

import app.betting.PredictionStatus

class FilterTypeParser {

    fun parse(filterType: String?): PredictionStatus {
        return filterType?.uppercase()?.let {
            try {
                enumValueOf<PredictionStatus>(it)
            } catch (e: IllegalArgumentException) {
                PredictionStatus.UNKNOWN
            }
        } ?: PredictionStatus.UNKNOWN
    }
}
