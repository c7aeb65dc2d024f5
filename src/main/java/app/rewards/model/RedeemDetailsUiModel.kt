/*
 * Carries the formatted content of a redeem-details screen: header values, point figures already
 * rendered as strings, a progress bar model, visibility flags for the reward, description and
 * terms sections, and the terms link. It is a plain value holder with no Parcelable support.
 * equals and hashCode cover all 19 constructor properties in declaration order, so two instances
 * are equal only when every value matches, and toString prints them all.
 */
package app.rewards.model

import androidx.annotation.StringRes
import app.points.PurchaseCategory

class RedeemDetailsUiModel(
    val id: String,
    val headerImageUrl: String,
    val headerTitle: String,
    @StringRes val headerTemplateResId: Int,
    val headerPoints: String,
    val title: String,
    val reward: String,
    val currentPoints: String,
    val priceInPoints: String,
    val remainingPoints: String,
    val redeemable: Boolean,
    val progressBar: LabeledProgressBarUiModel,
    val fxTime: String,
    val rewardVisible: Boolean,
    val type: PurchaseCategory,
    val descriptionVisible: Boolean,
    val description: CharSequence,
    val termsVisible: Boolean,
    val termsUrl: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RedeemDetailsUiModel) return false

        if (id != other.id) return false
        if (headerImageUrl != other.headerImageUrl) return false
        if (headerTitle != other.headerTitle) return false
        if (headerTemplateResId != other.headerTemplateResId) return false
        if (headerPoints != other.headerPoints) return false
        if (title != other.title) return false
        if (reward != other.reward) return false
        if (currentPoints != other.currentPoints) return false
        if (priceInPoints != other.priceInPoints) return false
        if (remainingPoints != other.remainingPoints) return false
        if (redeemable != other.redeemable) return false
        // Whether two progress bars match depends on LabeledProgressBarUiModel's own equals.
        // Nested bars with equal content match only if that class compares by value.
        if (progressBar != other.progressBar) return false
        if (fxTime != other.fxTime) return false
        if (rewardVisible != other.rewardVisible) return false
        if (type != other.type) return false
        if (descriptionVisible != other.descriptionVisible) return false
        // CharSequence equality uses the runtime equals of the left value. A String description
        // never equals a spanned text with the same characters, because String.equals accepts only
        // a String.
        if (description != other.description) return false
        if (termsVisible != other.termsVisible) return false
        if (termsUrl != other.termsUrl) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds every field with the multiplier 31, in the same order as equals; Int overflow
        // simply wraps. Fields that are equal under equals give the same hash, which holds only
        // while any field added to one method is added to the other.
        var result = id.hashCode()
        result = 31 * result + headerImageUrl.hashCode()
        result = 31 * result + headerTitle.hashCode()
        result = 31 * result + headerTemplateResId.hashCode()
        result = 31 * result + headerPoints.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + reward.hashCode()
        result = 31 * result + currentPoints.hashCode()
        result = 31 * result + priceInPoints.hashCode()
        result = 31 * result + remainingPoints.hashCode()
        result = 31 * result + redeemable.hashCode()
        result = 31 * result + progressBar.hashCode()
        result = 31 * result + fxTime.hashCode()
        result = 31 * result + rewardVisible.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + descriptionVisible.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + termsVisible.hashCode()
        result = 31 * result + termsUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "RedeemDetailsUiModel(id=$id, headerImageUrl=$headerImageUrl, headerTitle=$headerTitle, headerTemplateResId=$headerTemplateResId, headerPoints=$headerPoints, title=$title, reward=$reward, currentPoints=$currentPoints, priceInPoints=$priceInPoints, remainingPoints=$remainingPoints, redeemable=$redeemable, progressBar=$progressBar, fxTime=$fxTime, rewardVisible=$rewardVisible, type=$type, descriptionVisible=$descriptionVisible, description=$description, termsVisible=$termsVisible, termsUrl=$termsUrl)"
    }
}
