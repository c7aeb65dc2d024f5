/*
 * View for a tabbed recurring orders screen, with skeleton loading, a retry hook and a list of
 * SolsaTiaInfoUiModel handed to showFragments.
 */
package com.fenretia.wallet.crypto.ui.recurringorders

import app.auth3.ProgressErrorView
import crypto.recurring.SolsaTiaInfoUiModel

interface RecurringOrdersTabsView : ProgressErrorView {

    fun showSkeleton()

    fun hideSkeleton()

    fun onRetry()

    fun showFragments(fragmentsInfo: List<SolsaTiaInfoUiModel>)
}
