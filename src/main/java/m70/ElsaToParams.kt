package m70

import android.os.Parcelable
import app.betting.SportType
import kotlinx.parcelize.Parcelize

/**
 * Launch parameters of the sports web view; matchId is set only for SINGLE_GAME.
 */
@Parcelize
data class ElsaToParams(
    val type: ElsaToLoadType,
    val sport: SportType,
    val matchId: String? = null
) : Parcelable
