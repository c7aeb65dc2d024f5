package com.fenretia.wallet.moneytransfer.ui.maintenance

import app.mvp.MvpPresenter

/**
 * Used as the presenter type of the maintenance activity. It adds no members.
 */
interface MaintenanceView : MvpPresenter
