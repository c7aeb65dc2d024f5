/*
 * Abstract presenter base that adds no members to BasePresenter and only passes the facade
 * through.
 */
package com.fenretia.wallet.base.ui

import presenter.BaseView
import app.auth3.ModelProvider as PresenterFacade

abstract class BaseImageWithDescriptionPresenter<V : BaseView> constructor(
    presenterFacade: PresenterFacade
) : BasePresenter<V>(presenterFacade)
