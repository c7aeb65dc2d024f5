/*
 * Presenter for the contacts screen, built from a P2P eligibility dependency and the shared model
 * provider; it declares no members of its own, so all its behaviour comes from BasePresenter.
 */
package com.fenretia.wallet.p2p.ui.request.contacts

import app.auth3.ModelProvider
import app.auth3.ProgressErrorView
import app.p2p.repository.P2pEligibility
import com.fenretia.wallet.base.ui.BasePresenter

internal class RequestMoneyContactsPresenter(
    private val p2pConfig: P2pEligibility,
    presenterFacade: ModelProvider
) : BasePresenter<ProgressErrorView>(presenterFacade), RequestMoneyContactsPresenterContract
