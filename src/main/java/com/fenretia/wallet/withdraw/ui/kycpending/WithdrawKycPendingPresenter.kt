/*
 * Supplies KycPendingPresenterContract through BaseImageWithDescriptionPresenter alone, so all its
 * behavior comes from that base class.
 */
package com.fenretia.wallet.withdraw.ui.kycpending

import com.fenretia.wallet.base.ui.BaseImageWithDescriptionPresenter
import hb0.KycPendingPresenterContract
import app.auth3.ModelProvider as PresenterFacade

class WithdrawKycPendingPresenter(presenterFacade: PresenterFacade) : BaseImageWithDescriptionPresenter<Any>(presenterFacade),
    KycPendingPresenterContract
