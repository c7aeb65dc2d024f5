/*
 * Empty presenter contract bound to ProgressErrorView; adds nothing to MvpPresenter.
 */
package com.fenretia.wallet.moneytransfer.ui.calculator

import app.auth3.ProgressErrorView
import app.mvp.MvpPresenter

interface CalculatorScreenContract : MvpPresenter<ProgressErrorView> {

}
