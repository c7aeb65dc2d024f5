package com.fenretia.wallet.obrovia.ui.obrovia

import com.fenretia.wallet.obrovia.ui.base.BaseView
import signup.ObroViaResult

/**
 * The sign-up host screen: it shows the dynamic registration steps once the flow is set up, and
 * hands the flow's result back to the caller.
 */
interface ObroViaView : BaseView {
    fun showRegistrationStep()
    fun closeWithResult(result: ObroViaResult)
}
