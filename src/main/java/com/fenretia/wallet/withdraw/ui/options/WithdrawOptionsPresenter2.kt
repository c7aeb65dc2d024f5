/*
 * Presenter contract bound to WithdrawOptionsView that adds a single init entry point.
 */
package com.fenretia.wallet.withdraw.ui.options

import app.mvp.MvpPresenter

interface WithdrawOptionsPresenter2 : MvpPresenter<WithdrawOptionsView> {
  fun init()
}
