/*
 * Sets the presenter side of the referral screen, with one action to load the program.
 */
package com.fenretia.wallet.referafriend.ui

import app.mvp.MvpPresenter

interface RafPresenterContract : MvpPresenter<RafView> {
    fun loadProgram()
}
