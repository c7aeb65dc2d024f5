package com.fenretia.wallet.risk.ui.pep

import app.auth3.ProgressErrorView

/**
 * Its single command opens the declaration screen.
 */
interface PepInfoView : ProgressErrorView {

    fun navigateToDeclaration()
}
