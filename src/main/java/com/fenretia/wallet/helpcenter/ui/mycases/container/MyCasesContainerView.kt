/*
 * View calls the container presenter uses to set the screen title and the initial case container.
 */
package com.fenretia.wallet.helpcenter.ui.mycases.container

import androidx.annotation.StringRes
import app.cases.model.CaseContainerType
import app.auth3.ProgressErrorView

interface MyCasesContainerView : ProgressErrorView {

    fun showTitle(@StringRes titleResId: Int)

    fun showEntryPoint(entryPoint: CaseContainerType)
}
