package elsato.ui.mapper

import app.betting.VoteOption
import app.matchdetails.Side

class MatchWinnerUiMapper {
    /**
     * Only a home or away winner yields a side; draws, unknown and missing winners give null.
     */
    fun toUiModel(winner: VoteOption?): Side? = when (winner) {
        VoteOption.DRAW,
        VoteOption.UNKNOWN,
        null -> null

        VoteOption.HOME -> Side.HOME
        VoteOption.AWAY -> Side.AWAY
    }
}
