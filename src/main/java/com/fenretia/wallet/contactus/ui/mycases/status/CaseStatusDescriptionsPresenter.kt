/*
 * Builds the case status help list: on init it reads the case statuses from the repository, copies
 * each status and description into a CaseStatusDescription UI model, and hands the list to the
 * view.
 */
package com.fenretia.wallet.contactus.ui.mycases.status

import com.fenretia.wallet.base.ui.BasePresenter

import casestatuscontract.CaseStatusDescriptionsContract
import casestatuscontract.CaseStatusDescriptionsView

import app.auth3.ModelProvider as PresenterFacade

import repository.CaseStatusDescriptionsRepository

import uimodel.CaseStatusDescription

internal class CaseStatusDescriptionsPresenter(
    presenterFacade: PresenterFacade,
    private val repository: CaseStatusDescriptionsRepository
) : BasePresenter<CaseStatusDescriptionsView>(presenterFacade), CaseStatusDescriptionsContract {

    override fun init() {
        val statuses = repository.getCaseStatuses()
        val descriptions = statuses.map { item ->
            CaseStatusDescription(item.status, item.description)
        }

        // An empty repository result still reaches the view, as an empty list.
        applyOnView { showCaseStatusDescriptions(descriptions) }
    }
}
