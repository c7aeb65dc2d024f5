package com.fenretia.wallet.helpcenter.ui.help

import app.mvp.MvpPresenter

/**
 * Presenter contract for HelpContainerActivity. It declares nothing beyond MvpPresenter.
 */
interface HelpContainerView : MvpPresenter
