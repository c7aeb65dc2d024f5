/*
 * Defines four kinds of row for a verification features screen: tagged features, limit progress, a
 * verify button and section titles.
 */
package app.verification.ui

import androidx.annotation.DrawableRes
import com.fenretia.wallet.components.tag.TagView

sealed class FeatureItem {

    data class TaggedFeature(
        val title: String,
        val subTitle: String,
        @DrawableRes
        val imageResId: Int,
        val tagText: String,
        val tagStatus: TagView.Status,
    ) : FeatureItem()

    /**
     * Both amounts are preformatted strings. The percentage is a separate Int and is not derived
     * from them here.
     */
    data class LimitProgressFeature(
        val title: String,
        @DrawableRes
        val imageResId: Int,
        val limitAmount: String,
        val usedAmount: String,
        val percentage: Int,
    ) : FeatureItem()

    data class VerifyButton(
        val btnTitle: String,
        val isEnabled: Boolean,
    ) : FeatureItem()

    /**
     * The subtitle is nullable, so a section may show only a title.
     */
    data class SectionTitle(
        val title: String,
        val subTitle: String?,
    ) : FeatureItem()
}
