/*
 * Parcelable holder of FAQ article models and their title, generated by @Parcelize.
 */
package app.faq

import android.os.Parcelable
import app.faq.model.FaqArticleUiModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class FaqArticlesConfig(
    val articles: List<FaqArticleUiModel>,
    val title: String
) : Parcelable
