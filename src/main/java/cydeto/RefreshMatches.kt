/*
 * Carries refreshed leagues and a flag telling whether polling should continue.
 */
package cydeto

data class RefreshMatches(
    val leagues: List<RefreshLeagueMetadata>,
    val continuePolling: Boolean
)
