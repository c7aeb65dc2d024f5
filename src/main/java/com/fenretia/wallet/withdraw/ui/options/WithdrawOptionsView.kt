/*
 * View contract that shows the options list and, through ProgressErrorView, progress and errors.
 */
package com.fenretia.wallet.withdraw.ui.options

import app.auth3.ProgressErrorView

interface WithdrawOptionsView : ProgressErrorView {
  fun showOptions()
}
