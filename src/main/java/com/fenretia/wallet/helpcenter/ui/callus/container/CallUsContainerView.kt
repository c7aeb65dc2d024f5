package com.fenretia.wallet.helpcenter.ui.callus.container

import app.mvp.MvpPresenter

/**
 * Declares nothing of its own; the activity resolves its presenter by this type.
 */
interface CallUsContainerView : MvpPresenter
