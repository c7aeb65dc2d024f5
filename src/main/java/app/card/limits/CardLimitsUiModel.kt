/*
 * Carries start and end label text plus an integer progress value.
 */
package app.card.limits

data class CardLimitsUiModel(val progressStartText: String, val progressEndText: String, val progress: Int)
