/*
 * Reads the status descriptions from the repository, maps each one to a title-and-description UI
 * model and hands the whole list to the attached view.
 */
package com.fenretia.wallet.helpcenter.ui.mycases.status

import caserepository.CaseStatusDescriptionsRepository
import app.cases.model.CaseStatusDescriptionUiModel
import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider

internal class CaseStatusDescriptionsPresenterImpl constructor(
    presenterFacade: ModelProvider,
    private val caseStatusDescriptionsRepository: CaseStatusDescriptionsRepository
): BasePresenter<CaseStatusDescriptionsView>(presenterFacade),
    CaseStatusDescriptionsPresenter {

    private fun renderItems(list: List<CaseStatusDescriptionUiModel>) {
        // The list reaches the view only through runOnView, so delivery follows BasePresenter's
        // view handling.
        runOnView { view ->
            view.showDescriptions(list)
        }
    }

    override fun init() {
        val domainModel = caseStatusDescriptionsRepository.items

        // Order is kept, and an empty repository gives an empty list.
        val uiModel = domainModel.map {
            CaseStatusDescriptionUiModel(
                    it.title,
                    it.description
            )
        }
        renderItems(uiModel)
    }
}
