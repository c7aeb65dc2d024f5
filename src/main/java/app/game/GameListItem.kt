/*
 * Game list rows: a category header with optional title, or one game with a required title.
 */
package app.game

import app.betting.GameCategory

sealed class GameListItem {

    abstract val title: String?

    data class GameHeader(override val title: String?, val type: GameCategory) : GameListItem()

    data class GameContent(val gameUiModel: GameUiModel, override val title: String,
                           val type: GameCategory): GameListItem()
}
