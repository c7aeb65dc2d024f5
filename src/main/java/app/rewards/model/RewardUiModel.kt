/*
 * Holds the display data for one reward entry, including its tags and the SelectAmountUiModel that
 * lists its purchase options. It is not Parcelable itself, even though SelectAmountUiModel is.
 * equals, hashCode and toString reach into all nine properties, nested models included.
 */
package app.rewards.model

import app.points.PurchaseCategory
import com.fenretia.wallet.components.tag.TagUiModel

class RewardUiModel(
    val firstPurchaseOptionId: String,
    val type: PurchaseCategory,
    val title: String,
    val reward: String,
    val price: String,
    val imageUrl: String,
    val progressBar: LabeledProgressBarUiModel,
    val tags: List<TagUiModel>,
    val selectAmountUiModel: SelectAmountUiModel,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RewardUiModel) return false

        if (firstPurchaseOptionId != other.firstPurchaseOptionId) return false
        if (type != other.type) return false
        if (title != other.title) return false
        if (reward != other.reward) return false
        if (price != other.price) return false
        if (imageUrl != other.imageUrl) return false
        if (progressBar != other.progressBar) return false
        // List equality is element by element and order-sensitive, so the same tags in a different
        // order make two models unequal. Each element is compared with TagUiModel's equals.
        if (tags != other.tags) return false
        // Compares the whole nested model, including every purchase option and its mutable
        // isChecked flag, so checking an option changes this model's equality and hash too.
        if (selectAmountUiModel != other.selectAmountUiModel) return false

        return true
    }

    override fun hashCode(): Int {
        var result = firstPurchaseOptionId.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + reward.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + progressBar.hashCode()
        // The list hash combines element hashes in order, matching the order-sensitive equality
        // above.
        result = 31 * result + tags.hashCode()
        result = 31 * result + selectAmountUiModel.hashCode()
        return result
    }

    override fun toString(): String {
        return "RewardUiModel(firstPurchaseOptionId=$firstPurchaseOptionId, type=$type, title=$title, reward=$reward, price=$price, imageUrl=$imageUrl, progressBar=$progressBar, tags=$tags, selectAmountUiModel=$selectAmountUiModel)"
    }
}
