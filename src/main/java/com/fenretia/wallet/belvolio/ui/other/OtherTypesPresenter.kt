package com.fenretia.wallet.belvolio.ui.other

import com.fenretia.wallet.base.ui.BasePresenter
import app.model3.OtherTypesConfig
import app.auth3.ModelProvider

/**
 * MVP Presenter class which is responsible for loading [OtherTypesConfig]
 * and displaying options in a list.
 */
internal class OtherTypesPresenter(presenterFacade: ModelProvider) :
        BasePresenter<OtherTypesView>(presenterFacade), OtherTypesPresenterContract
{
    override fun loadConfig(config: OtherTypesConfig)
    {
        // The types are passed on as given, with no filtering or reordering. An empty list shows
        // no rows.
        applyOnView {
            showTypes(config.types)
        }
    }
}
