/*
 * Parcelable FAQ article holding title, answer, tracking codes and a related-articles flag.
 */
package app.faq.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FaqArticle(
    val id: Long,
    val title: String,
    val answer: String,
    val tracking: FaqTracking,
    val hasRelated: Boolean
) : Parcelable
