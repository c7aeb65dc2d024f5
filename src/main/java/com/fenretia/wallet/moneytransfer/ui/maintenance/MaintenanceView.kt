/*
 * Declares a view interface that adds no members to ProgressErrorView.
 */
package com.fenretia.wallet.moneytransfer.ui.maintenance

import app.auth3.ProgressErrorView
import app.mvp.MvpPresenter

interface MaintenanceView : ProgressErrorView
