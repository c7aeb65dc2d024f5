/*
 * Turns the VIP flag into one of two pairs of title and container type, and applies the chosen
 * pair to the attached view.
 */
package com.fenretia.wallet.helpcenter.ui.mycases.container

import app.cases.model.CaseContainerType
import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider
import app.resourceids.ContactUsStrings

internal class MyCasesContainerPresenter(
    presenterFacade: ModelProvider
) : BasePresenter<MyCasesContainerView>(presenterFacade),
    MyCasesContainerPresenterContract {

    /**
     * Each branch sets the title first and then the entry point; true selects the VIP strings and
     * container type.
     */
    override fun init(isUserVip: Boolean) {
        if (isUserVip) {
            applyOnView { applyVipUserState() }
        } else {
            applyOnView { applyRegularUserState() }
        }
    }

    private fun MyCasesContainerView.applyVipUserState() {
        showTitle(ContactUsStrings.myCasesVipTitle)
        showEntryPoint(CaseContainerType.MY_CASES_CONTAINER_VIP_USER)
    }

    /**
     * Non-VIP callers get the regular title with MY_CASES_CONTAINER_REGULAR_USER.
     */
    private fun MyCasesContainerView.applyRegularUserState() {
        showTitle(ContactUsStrings.myCasesTitle)
        showEntryPoint(CaseContainerType.MY_CASES_CONTAINER_REGULAR_USER)
    }
}
