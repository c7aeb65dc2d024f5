/*
 * Abstracts match navigation: building a fragment, opening match details from a URL template, or
 * opening a game.
 */
package app.elsato.shared

import android.content.Context
import androidx.fragment.app.Fragment

interface MatchNavigator {

    fun createFragment(): Fragment

    fun openMatchDetails(context: Context, matchDetailsUrlTemplate: String, matchId: String, title: Int)

    fun openGame(context: Context, gameUrl: String)
}
