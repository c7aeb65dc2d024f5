/*
 * Actions the review activity sends to its presenter: load the summary, submit the card
 * application, and react to a cancelled dialog by its id.
 */
package com.fenretia.wallet.prepaid.ui.reviewanddetails

import app.mvp.MvpPresenter
import app.prepaidcard.ReviewAndDetailsConfiguration

internal interface ReviewAndDetailsPresenter : MvpPresenter<ReviewAndDetailsView> {
    fun loadReviewAndDetails(reviewAndDetails: ReviewAndDetailsConfiguration)
    fun applyForCard(userCardInformation: ReviewAndDetailsConfiguration)
    fun onDialogResult(dialogId: Int)
}
