/*
 * Translates numeric match status ids to MatchStatusType values and back through one fixed table.
 * mapFromId reads the forward table, and mapToId reads a reverse table built from it, so the two
 * directions agree for every listed pair. Both tables are built lazily on first use. When a lookup
 * misses, each method falls back to the UNKNOWN and -10 pairing.
 */
package ag.sportradar.sdk.fishnet.mapping

import ag.sportradar.sdk.core.model.teammodels.MatchStatusType

internal object MatchStatusMapper {

    /**
     * Every key is unique and no status appears twice, so reverseMapping can invert this table
     * without dropping an entry. The -10 key is the same id that mapToId returns as its fallback.
     */
    private val mapping: Map<Int, MatchStatusType> by lazy {
        // Keys are not contiguous. Ids in the gaps, such as 18, 19 or 21, have no entry and decode
        // to UNKNOWN.
        mapOf(
            -10 to MatchStatusType.UNKNOWN,
            0 to MatchStatusType.NOT_STARTED,
            1 to MatchStatusType.FIRST_PERIOD,
            2 to MatchStatusType.SECOND_PERIOD,
            3 to MatchStatusType.THIRD_PERIOD,
            4 to MatchStatusType.FOURTH_PERIOD,
            5 to MatchStatusType.FIFTH_PERIOD,
            6 to MatchStatusType.FIRST_HALF,
            7 to MatchStatusType.SECOND_HALF,
            8 to MatchStatusType.FIRST_SET,
            9 to MatchStatusType.SECOND_SET,
            10 to MatchStatusType.THIRD_SET,
            11 to MatchStatusType.FOURTH_SET,
            12 to MatchStatusType.FIFTH_SET,
            13 to MatchStatusType.FIRST_QUARTER,
            14 to MatchStatusType.SECOND_QUARTER,
            15 to MatchStatusType.THIRD_QUARTER,
            16 to MatchStatusType.FOURTH_QUARTER,
            17 to MatchStatusType.GOLDEN_SET,
            20 to MatchStatusType.STARTED,
            22 to MatchStatusType.UPCOMING,
            30 to MatchStatusType.PAUSED,
            31 to MatchStatusType.HALFTIME,
            32 to MatchStatusType.AWAITING_EXTRA_TIME,
            33 to MatchStatusType.EXTRA_TIME_HALFTIME,
            34 to MatchStatusType.AWAITING_PENALTIES,
            35 to MatchStatusType.AWAITING_PENALTIES_ICE_HOCKEY,
            40 to MatchStatusType.OVERTIME,
            41 to MatchStatusType.FIRST_EXTRA,
            42 to MatchStatusType.SECOND_EXTRA,
            50 to MatchStatusType.PENALTIES,
            51 to MatchStatusType.PENALTIES_NOT_SOCCER,
            52 to MatchStatusType.PENALTIES_ICE_HOCKEY,
            60 to MatchStatusType.POSTPONED,
            61 to MatchStatusType.START_DELAYED,
            70 to MatchStatusType.CANCELLED,
            71 to MatchStatusType.GAME_1,
            72 to MatchStatusType.GAME_2,
            73 to MatchStatusType.GAME_3,
            74 to MatchStatusType.GAME_4,
            75 to MatchStatusType.GAME_5,
            76 to MatchStatusType.GAME_6,
            77 to MatchStatusType.GAME_7,
            80 to MatchStatusType.INTERRUPTED,
            81 to MatchStatusType.SUSPENDED,
            90 to MatchStatusType.ABANDONED,
            91 to MatchStatusType.WALKOVER,
            92 to MatchStatusType.RETIRED,
            93 to MatchStatusType.WALKOVER_PLAYER1_WON,
            94 to MatchStatusType.WALKOVER_PLAYER2_WON,
            95 to MatchStatusType.PLAYER1_RETIRED,
            96 to MatchStatusType.PLAYER2_RETIRED,
            97 to MatchStatusType.DEFAULTED,
            99 to MatchStatusType.ONLY_RESULT,
            100 to MatchStatusType.ENDED,
            110 to MatchStatusType.AFTER_EXTRA_TIME,
            120 to MatchStatusType.AFTER_PENALTIES,
            121 to MatchStatusType.AFTER_PENALTIES_NOT_SOCCER,
            125 to MatchStatusType.AFTER_PENALTIES_ICE_HOCKEY,
            130 to MatchStatusType.AGS,
            301 to MatchStatusType.FIRST_BREAK,
            302 to MatchStatusType.SECOND_BREAK,
            303 to MatchStatusType.THIRD_BREAK,
            304 to MatchStatusType.FOURTH_BREAK,
            445 to MatchStatusType.SNOOKER_BREAK,
            501 to MatchStatusType.FIRST_INNINGS_HOME_TEAM,
            502 to MatchStatusType.FIRST_INNINGS_AWAY_TEAM,
            503 to MatchStatusType.SECOND_INNINGS_HOME_TEAM,
            504 to MatchStatusType.SECOND_INNINGS_AWAY_TEAM,
            505 to MatchStatusType.AWAITING_SUPER_OVER,
            506 to MatchStatusType.SUPER_OVER_HOME_TEAM,
            507 to MatchStatusType.SUPER_OVER_AWAY_TEAM,
            508 to MatchStatusType.AFTER_SUPER_OVER,
            509 to MatchStatusType.INNINGS_BREAK,
            510 to MatchStatusType.SUPER_OVER_BREAK,
            511 to MatchStatusType.LUNCH_BREAK,
            512 to MatchStatusType.TEA_BREAK,
            513 to MatchStatusType.STUMPS
        )
    }

    /**
     * If a key repeats, associate keeps the last pair. Two ids sharing a status would therefore
     * both map back to the later one. Reading this property forces mapping to initialise first.
     */
    private val reverseMapping: Map<MatchStatusType, Int> by lazy {
        mapping.entries.associate { (k, v) -> v to k }
    }

    /**
     * The Long is narrowed with toInt, which keeps only its low 32 bits, so 4294967297 looks up 1
     * and yields FIRST_PERIOD. Any id without an entry yields UNKNOWN rather than null.
     */
    fun mapFromId(id: Long): MatchStatusType {
        return mapping[id.toInt()] ?: MatchStatusType.UNKNOWN
    }

    /**
     * A status missing from the table yields -10, which mapFromId turns back into UNKNOWN. A
     * listed status returns its own key, for example HALFTIME gives 31.
     */
    fun mapToId(type: MatchStatusType): Long {
        return reverseMapping[type]?.toLong() ?: -10L
    }

}
