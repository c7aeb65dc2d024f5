package com.fenretia.wallet.base.ui

import presenter.BaseView
import presenter.PresenterFacade

/**
 * Adds no members to BasePresenter and serves only as a shared base type.
 */
abstract class BaseImageWithDescriptionPresenter<V : BaseView> constructor(
    presenterFacade: PresenterFacade
) : BasePresenter<V>(presenterFacade)
