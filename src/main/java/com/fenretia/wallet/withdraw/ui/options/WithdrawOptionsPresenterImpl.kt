/*
 * Presenter that answers init by passing refreshView to the inherited applyOnView, so the view is
 * told to show its options; the class keeps no state of its own.
 */
package com.fenretia.wallet.withdraw.ui.options

import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider

internal class WithdrawOptionsPresenterImpl(presenterFacade: ModelProvider) : BasePresenter<WithdrawOptionsView>(presenterFacade), WithdrawOptionsPresenter2 {

  override fun init() {
    applyOnView(this::refreshView)
  }

  private fun refreshView(view: WithdrawOptionsView) {
    view.showOptions()
  }
}
