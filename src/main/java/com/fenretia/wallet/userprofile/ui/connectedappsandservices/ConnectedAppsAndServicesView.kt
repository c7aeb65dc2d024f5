/*
 * Callbacks the presenter uses to switch between the consent row, the empty state and the deletion
 * dialog.
 */
package com.fenretia.wallet.userprofile.ui.connectedappsandservices

import app.auth3.ProgressErrorView

interface ConnectedAppsAndServicesView : ProgressErrorView {

    fun showDeleteConfirmationDialog()

    fun showPaysafecardConsent()

    fun showEmptyConnectionsState()

    fun setNoConnectionsVisible(isVisible: Boolean)
}
