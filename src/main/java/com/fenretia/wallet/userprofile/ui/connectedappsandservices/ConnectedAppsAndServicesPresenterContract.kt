/*
 * Presenter actions the activity calls: init from onCreate, then the two steps of deleting.
 */
package com.fenretia.wallet.userprofile.ui.connectedappsandservices

import app.mvp.MvpPresenter

interface ConnectedAppsAndServicesPresenterContract : MvpPresenter<ConnectedAppsAndServicesView> {

    fun init()

    fun onDeleteConsentClicked()

    fun onDeletionConfirmed()
}
