/*
 * The presenter contract for the success screen: it handles done taps and receives the added
 * merchant's name.
 */
package com.fenretia.wallet.zendarix.ui.status.rennenix

import app.mvp.MvpPresenter

interface RenneNixAddSuccessPresenter :
    MvpPresenter<RenneNixAddSuccessView> {

    fun onDoneClicked()

    fun onMerchantAdded(merchantName: String)
}
