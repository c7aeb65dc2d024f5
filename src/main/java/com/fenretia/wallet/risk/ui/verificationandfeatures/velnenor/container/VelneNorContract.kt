/*
 * Presenter contract whose single init call starts status resolution and screen choice.
 */
package com.fenretia.wallet.risk.ui.verificationandfeatures.velnenor.container

import velnenor.VelneNorConfig
import app.mvp.MvpPresenter

interface VelneNorContract :
    MvpPresenter<VelneNorView> {
    fun init(config: VelneNorConfig)
}
