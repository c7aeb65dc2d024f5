package app.referral.model

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/**
 * Rows of the refer-a-friend dashboard (RafDashboardAdapter, one view type per subtype). position
 * is the row's place in the list and identifies it when lists are diffed.
 */
sealed class ListItem : Parcelable {
    abstract val position: Int

    /** Section title (rewards, steps, rules). */
    @Parcelize
    data class Header2(override val position: Int, @StringRes val titleResId: Int) : ListItem()

    @Parcelize
    data class ImageWithDescription(
        override val position: Int,
        @DrawableRes val imageRes: Int,
        val title: String,
        val description: String?,
    ) : ListItem()

    @Parcelize
    data class Disclaimer(override val position: Int, val text: String) : ListItem()

    /** The terms text; with a link, its link text opens the link. */
    @Parcelize
    data class TermsAndConditions(override val position: Int, val text: String, val link: Link?) : ListItem()

    @Parcelize
    data class Reward(override val position: Int, val title: String, val description: String) : ListItem()

    @Parcelize
    data class Rule(override val position: Int, val title: String, val description: String, val link: Link?) : ListItem()

    /** A step of the program, by its status. */
    sealed class Status2 : ListItem() {
        @Parcelize
        data class NotCompleted(
            override val position: Int,
            val title: String,
            val description: String,
            val action: AccountActionItem,
        ) : Status2()

        @Parcelize
        data class Pending(override val position: Int, val title: String) : Status2()

        @Parcelize
        data class Completed(override val position: Int, val title: String) : Status2()
    }

    /** A notice whose date part (coloredTextStart until coloredTextEnd, exclusive) is coloured. */
    @Parcelize
    data class TimeLeft(
        override val position: Int,
        val text: String,
        val coloredTextStart: Int,
        val coloredTextEnd: Int,
    ) : ListItem()
}
