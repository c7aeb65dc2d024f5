/*
 * Parcelable set of click, rate and external tracking codes for an FAQ article.
 */
package app.faq.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FaqTracking(
    val clickCode: String,
    val rateCode: String,
    val externalCode: String
) : Parcelable
