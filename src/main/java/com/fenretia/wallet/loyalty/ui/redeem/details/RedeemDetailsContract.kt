/*
 * Lists the presenter calls made by the redeem details screen: load an option, open its terms,
 * redeem it, and pass on dialog answers.
 */
package com.fenretia.wallet.loyalty.ui.redeem.details

import app.mvp.MvpPresenter
import app.points.PurchaseCategory

interface RedeemDetailsContract : MvpPresenter<RedeemDetailsView> {

    fun loadRedeemDetails(purchaseOptionId: String, rewardImageUrl: String?)

    fun onTermsClicked(url: String)

    fun redeem(id: String, fxTime: String, type: PurchaseCategory)

    fun onDialogConfirmed()

    fun onDialogCancelled()

}
