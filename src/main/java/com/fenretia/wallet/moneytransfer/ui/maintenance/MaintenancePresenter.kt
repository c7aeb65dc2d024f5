/*
 * Declares a presenter with no body of its own: it passes the ModelProvider to BasePresenter and
 * implements the aliased MaintenanceContract.
 */
package com.fenretia.wallet.moneytransfer.ui.maintenance

import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider
import app.auth3.ProgressErrorView
import maintenance.MaintenanceContract as MaintenanceView

class MaintenancePresenter(
    presenterFacade: ModelProvider
) : BasePresenter<ProgressErrorView>(presenterFacade), MaintenanceView
