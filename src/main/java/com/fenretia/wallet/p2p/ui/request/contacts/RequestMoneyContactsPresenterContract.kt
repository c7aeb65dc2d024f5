package com.fenretia.wallet.p2p.ui.request.contacts

import app.mvp.MvpPresenter

/**
 * Adds no methods to MvpPresenter. It gives injection a type to bind.
 */
interface RequestMoneyContactsPresenterContract : MvpPresenter
