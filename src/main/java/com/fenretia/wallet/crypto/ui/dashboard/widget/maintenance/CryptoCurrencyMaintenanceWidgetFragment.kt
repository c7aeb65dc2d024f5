/*
 * Shows or hides a maintenance disclaimer on the dashboard, with a
 * CryptoCurrencyMaintenanceWidgetContract presenter deciding which; the fragment only renders what
 * it is told. The binding's root view holds the message text itself, so showing or hiding it
 * affects the whole widget.
 */
package com.fenretia.wallet.crypto.ui.dashboard.widget.maintenance

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.fenretia.wallet.crypto.databinding.FragmentCryptoCurrencyMaintenanceWidgetBinding
import crypto.maintenance.CryptoCurrencyMaintenanceView
import crypto.maintenance.CryptoCurrencyMaintenanceWidgetContract
import crypto.maintenance.HiltCryptoMaintenanceWidgetFragment

internal class CryptoCurrencyMaintenanceWidgetFragment :
    HiltCryptoMaintenanceWidgetFragment<CryptoCurrencyMaintenanceView, CryptoCurrencyMaintenanceWidgetContract, FragmentCryptoCurrencyMaintenanceWidgetBinding>(),
    CryptoCurrencyMaintenanceView {

    override val presenterClass = CryptoCurrencyMaintenanceWidgetContract::class.java

    override fun createViewBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentCryptoCurrencyMaintenanceWidgetBinding =
        FragmentCryptoCurrencyMaintenanceWidgetBinding::inflate

    /**
     * The root view is the text holder, so setting its text and visibility makes the whole widget
     * appear with the message.
     */
    override fun showDisclaimer(disclaimerMessage: String) = with(viewBinding.root) {
        text = disclaimerMessage
        isVisible = true
    }

    override fun hideDisclaimer() {
        // Gone rather than invisible, so the widget takes no space in the dashboard layout.
        viewBinding.root.isGone = true
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the disclaimer is checked again each time the screen returns to
        // the foreground, not just on first creation.
        presenter.init()
    }

    companion object {
        fun newInstance(): CryptoCurrencyMaintenanceWidgetFragment =
            CryptoCurrencyMaintenanceWidgetFragment()
    }
}
