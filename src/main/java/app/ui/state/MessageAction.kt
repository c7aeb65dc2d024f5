/*
 * Actions a message button can offer, each carrying the string resource id of its text.
 */
package app.ui.state

import androidx.annotation.StringRes
import app.resources6.StringResources

enum class MessageAction(@StringRes val textResId: Int) {
    TRY_AGAIN(StringResources.tryAgain),
    VOTE_NOW(StringResources.voteNow)
}
