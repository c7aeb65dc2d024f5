/*
 * Maps game category responses into GamesList objects and each game in them into a Game. The image
 * URL depends on the AvailabilityCheck at the moment of mapping. Unknown category or navigation
 * names fall back to UNKNOWN instead of failing.
 */
package app.elsato.mapper

import app.betting.Game
import app.betting.GameCategory
import app.betting.GamesList
import app.betting.NavigationType
import com.fenretia.wallet.elsato.data.network.model.common.ImageResponse
import com.fenretia.wallet.elsato.data.network.model.games.GameItemResponse
import com.fenretia.wallet.elsato.data.network.model.games.GamesResponse
import java.util.Locale
import session.AvailabilityCheck

class GamesMapper(
		private val darkThemeDetectorAndroidHelper: AvailabilityCheck,
) {
    /**
     * Picks the dark-theme raster when the check reports available, and the light-theme raster
     * otherwise. The result can change between calls if that check changes.
     */
    private fun pickImageUrl(response: ImageResponse): String {
        return if (darkThemeDetectorAndroidHelper.isAvailable()) response.rasterDarkTheme else response.rasterLightTheme
    }

    /**
     * The value is upper-cased with Locale.ROOT, so a lower-case category name still matches its
     * upper-case constant. A null or unmatched name gives UNKNOWN.
     */
    private fun mapGameType(value: String?) = runCatching {
        GameCategory.valueOf(value?.uppercase(Locale.ROOT) ?: "")
    }.getOrDefault(GameCategory.UNKNOWN)

    private fun mapGameItem(game: GameItemResponse): Game {
        return Game(
                image = pickImageUrl(game.image),
                title = game.title,
                description = game.description,
                enabled = game.enabled,
                link = game.link,
                navigationType = runCatching {
                    // This value is not upper-cased, so it must match a NavigationType name
                    // exactly, including case, or it becomes UNKNOWN.
                    NavigationType.valueOf(game.navigationType ?: "")
                }.getOrDefault(NavigationType.UNKNOWN)
        )
    }

    fun map(response: List<GamesResponse>): List<GamesList> {
        return response.map { item ->
            GamesList(
                    category = mapGameType(item.category),
                    games = item.games.map(::mapGameItem)
            )
        }
    }
}
