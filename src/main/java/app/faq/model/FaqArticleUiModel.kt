/*
 * Parcelable display form of an FAQ article, with HTML content, a sub-category title and plain
 * click and rate codes.
 */
package app.faq.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FaqArticleUiModel(
    val id: Long,
    val title: String,
    val htmlContent: String,
    val subCategoryTitle: String,
    val hasRelated: Boolean,
    val trackingClickCode: String,
    val trackingRateCode: String,
) : Parcelable
