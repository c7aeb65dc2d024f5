/*
 * Shows the user's connected apps and services as either one consent row with a delete icon or a
 * no-connections text. onCreate inflates the binding and hands control to the presenter, which
 * picks a state through the ConnectedAppsAndServicesView callbacks. Deleting runs from the icon
 * click to the presenter, then the confirmation dialog, then deleteConnection, and back to the
 * presenter, which ends in showEmptyConnectionsState.
 */
package com.fenretia.wallet.userprofile.ui.connectedappsandservices

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.auth3.NextStep
import app.resources.StringResourceIds
import app.ui.binding.ListSectionScreenBinding
import app.ui.util.ViewClickHelper
import annotations.MethodMarker
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment

class ConnectedAppsAndServicesActivity :
    InjectableConnectedAppsAndServicesActivity<ConnectedAppsAndServicesView, ConnectedAppsAndServicesPresenterContract>(),
    ConnectedAppsAndServicesView {

    /**
     * This is assigned in onCreate. Because the property is lateinit, any view callback that runs
     * before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ListSectionScreenBinding

    companion object {
        @MethodMarker
        fun start(from: Context) {
            val starter = Intent(from, ConnectedAppsAndServicesActivity::class.java)
            from.startActivity(starter)
        }
    }

    override val presenterClass: Class<ConnectedAppsAndServicesPresenterContract> =
        ConnectedAppsAndServicesPresenterContract::class.java

    override fun showDeleteConfirmationDialog() {
        val dialog = ConfigurableDialogFragment.newInstance(
            ConfigurableDialogFragment.Configuration.Builder(this)
                .setTitle(StringResourceIds.deleteConnectionDialogTitle)
                .setMessage(StringResourceIds.deleteConnectionDialogMessage)
                .setPositiveButton(StringResourceIds.deleteConnectionDialogPositive) { deleteConnection() }
                .setNegativeButton(StringResourceIds.deleteConnectionDialogNegative, null)
                .build()
        )
        dialog.show(supportFragmentManager, "TAG_DELETE_CONNECTION_DIALOG")
    }

    /**
     * The dialog's positive button calls this, and the presenter then does the deletion and the
     * switch to the empty state.
     */
    fun deleteConnection() {
        presenter.onDeletionConfirmed()
    }

    override fun getAuthMode(): NextStep = NextStep.PIN

    override fun showPaysafecardConsent() {
        binding.contentLayout.visibility = View.VISIBLE
        setNoConnectionsVisible(false)
        ViewClickHelper.setClickListener(binding.ivDeletePaysafecardConsent) {
            presenter.onDeleteConsentClicked()
        }
    }

    override fun showEmptyConnectionsState() {
        // This hides the whole content block, not just the row, so the no-connections text is all
        // that remains.
        binding.contentLayout.visibility = View.GONE
        setNoConnectionsVisible(true)
    }

    override fun setNoConnectionsVisible(isVisible: Boolean) {
        binding.tvNoConnections.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ListSectionScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(R.id.toolbar, true)
        // binding must already be set here, because init leads to callbacks such as
        // showPaysafecardConsent that read it.
        presenter.init()
    }
}
