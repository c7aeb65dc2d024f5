/*
 * Presenter contract for the contacts screen, typed to a plain ProgressErrorView and adding no
 * methods.
 */
package com.fenretia.wallet.p2p.ui.request.contacts

import app.auth3.ProgressErrorView
import app.mvp.MvpPresenter

interface RequestMoneyContactsPresenterContract : MvpPresenter<ProgressErrorView>
