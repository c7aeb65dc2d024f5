package ui

import app.auth3.ProgressErrorView
import app.mvp.MvpPresenter

/**
 * Presenter contract of one recurring orders info page; the page only shows its model, so it adds
 * no calls of its own.
 */
interface CryptoRecurringOrdersInfoPageActions : MvpPresenter<ProgressErrorView>
