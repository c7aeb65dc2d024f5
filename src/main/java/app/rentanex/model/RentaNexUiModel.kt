/*
 * Groups what one promo screen renders: texts, items with a highlighted index, learn-more data,
 * analytics and progress bar state.
 */
package app.rentanex.model

import app.sytavan.RentaNexAnalytics

data class RentaNexUiModel(
    val title: String,
    val description: String,
    val highlightItemIndex: Int,
    val promoItems: List<RentaNexItemUiModel>,
    val learnMoreInfo: LearnMoreInfoUiModel,
    val analytics: RentaNexAnalytics,
    val progressBarState: ProgressBarState
)
