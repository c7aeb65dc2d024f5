package t70

import app.betting.SportType

/**
 * The sports-data provider's sport id used in the sports web pages' paths
 * (wallet/ng/sports/<id>/...).
 */
object SportIdMapper {

    fun getSportId(sport: SportType): String? = when (sport) {
        SportType.SOCCER -> "1"
        SportType.BASKETBALL -> "2"
        SportType.FOOTBALL -> "16"
    }
}
