/*
 * Flattens categorized game lists into one list of items, each category header followed by its
 * games.
 */
package app.games

import app.betting.Game
import app.betting.GamesList
import app.game.GameListItem
import app.game.GameUiModel

class GameItemMapper {
    private fun toGameItem(game: Game): GameUiModel =
        GameUiModel(
            game.title,
            game.description,
            game.image,
            game.link,
            game.enabled,
            game.navigationType,
        )

    fun mapGames(gamesLists: List<GamesList>): List<GameListItem> =
        buildList {
            gamesLists.forEach {
                add(GameListItem.GameHeader(it.category.type, it.category))
                // mapTo appends to the list under construction, so lists of 2 and 3 games yield 7
                // items.
                it.games.mapTo(this) { game ->
                    GameListItem.GameContent(toGameItem(game), game.title, it.category)
                }
            }
        }
}
