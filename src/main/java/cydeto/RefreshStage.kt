package cydeto

import app.betting.MatchInfo

/**
 * League matches data at a given refresh stage.
 */
data class RefreshStage(
    val name: String,
    val live: List<MatchInfo>,
    val recentlyStarted: List<String>,
    val newOtherMatches: List<MatchInfo>
) {
    /**
     * Return all matches: the live ones followed by the new other ones.
     */
    private val allMatches: List<MatchInfo> by lazy {
        // Live matches come first; a match in both lists appears twice here.
        live + newOtherMatches
    }
    /**
     * Computed once on first access; an id present in both lists counts once.
     */
    val matchIds: Set<String> by lazy {
        allMatches.map { it.id }.toSet()
    }
}
