/*
 * Presenter for a single reserve info page that declares no members of its own beyond the base
 * presenter it extends.
 */
package com.fenretia.wallet.crypto.ui.reserves

import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider as PresenterFacade
import javax.inject.Inject

class CryptoReservesInfoPagePresenter @Inject constructor(
    presenterFacade: PresenterFacade
) : BasePresenter<CryptoReservesInfoPageContract.View>(presenterFacade),
    CryptoReservesInfoPageContract.Presenter
