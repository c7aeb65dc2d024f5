package com.fenretia.wallet.belvolio.ui.other

import app.model3.OtherTypesConfig
import app.mvp.MvpPresenter

/**
 * MVP Presenter interface of the other types screen
 */
interface OtherTypesPresenterContract : MvpPresenter<OtherTypesView>
{
    /**
     * Load [OtherTypesConfig] to display options
     * @param config configuration to be loaded
     */
    fun loadConfig(config: OtherTypesConfig)
}
