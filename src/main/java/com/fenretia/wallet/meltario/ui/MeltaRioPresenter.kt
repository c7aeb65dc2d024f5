/*
 * Contract for the restricted-funds presenter, which receives the model to render.
 */
package com.fenretia.wallet.meltario.ui

import app.balance3.MeltaRioUiModel
import app.mvp.MvpPresenter

interface MeltaRioPresenter : MvpPresenter<MeltaRioView> {

    fun loadUiModel(meltaRioUiModel: MeltaRioUiModel)
}
