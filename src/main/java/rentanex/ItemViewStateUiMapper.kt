/*
 * Derives the OffersImageView state for a promo item from its status first. Only two statuses read
 * a second input: EXPIRED reads the progress status, and UPCOMING reads whether the tag text is
 * empty. For every other status, the progress status and tag text are ignored.
 */
package rentanex

import app.sytavan.PromoItemStatus
import app.sytavan.PromoProgressStatus
import com.fenretia.wallet.components.imageview.OffersImageView

class ItemViewStateUiMapper {

    /**
     * For expired items, completed ones show Disabled and not-completed ones an enabled Default.
     * Missed or unknown ones show a disabled Default.
     */
    private fun mapCompletionStatus(status: PromoProgressStatus): OffersImageView.State {
        return when (status) {
            PromoProgressStatus.MISSED,
            PromoProgressStatus.UNKNOWN,
            -> OffersImageView.State.Default(isEnabled = false)
            PromoProgressStatus.NOT_COMPLETED -> OffersImageView.State.Default()
            PromoProgressStatus.COMPLETED -> OffersImageView.State.Disabled
        }
    }

    /**
     * An upcoming item with tag "" falls back to Default(isEnabled = false). Any non-empty text,
     * even a single space, gives an UPCOMING chip built with false as its second argument.
     */
    private fun mapUpcomingTag(tagText: String): OffersImageView.State {
        return if (tagText.isEmpty()) {
            OffersImageView.State.Default(isEnabled = false)
        } else {
            OffersImageView.State.Chip(OffersImageView.Behavior.UPCOMING, false)
        }
    }

    fun mapItemViewState(
        state: PromoItemStatus,
        status: PromoProgressStatus,
        tagText: String,
    ): OffersImageView.State {
        // LOCKED and UNKNOWN share the same disabled Default state.
        return when (state) {
            PromoItemStatus.LOCKED,
            PromoItemStatus.UNKNOWN,
            -> OffersImageView.State.Default(isEnabled = false)
            PromoItemStatus.KNECT -> OffersImageView.State.Selected
            PromoItemStatus.EXPIRED -> mapCompletionStatus(status)
            PromoItemStatus.ACTIVE -> OffersImageView.State.Chip(OffersImageView.Behavior.ACTIVE)
            PromoItemStatus.UPCOMING -> mapUpcomingTag(tagText)
            PromoItemStatus.PENDING -> OffersImageView.State.Chip(OffersImageView.Behavior.PENDING)
        }
    }
}
