/*
 * Plain holder of what a promotion card shows: its texts, image and external URLs, card and tag
 * styling, days left, and a nested unlock model.
 */
package app.rewards.model

import androidx.annotation.StringRes
import app.points.PromotionType
import com.fenretia.wallet.components.card.CardView
import com.fenretia.wallet.components.tag.TagView

data class PromotionUiModel(
    val code: String,
    val title: String,
    val description: String,
    val imageUrl: String,
    val cardType: CardView.CardType,
    val isEnabled: Boolean,
    val hasExceptions: Boolean,
    val daysLeft: Int,
    val tagText: String,
    val tagStatus: TagView.Status,
    @StringRes val actionText: Int,
    val promotionType: PromotionType,
    val externalUrl: String,
    val unlockPromotionUiModel: UnlockPromotionUiModel
)
