package com.fenretia.wallet.moneytransfer.ui.maintenance

import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider

/**
 * Has no behaviour of its own and uses Any as its view type.
 */
class MaintenancePresenter(
    presenterFacade: ModelProvider
) : BasePresenter<Any>(presenterFacade), MaintenanceView
