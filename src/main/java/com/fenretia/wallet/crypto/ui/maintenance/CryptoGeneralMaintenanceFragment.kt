/*
 * Shows a maintenance screen whose description text comes from the fragment arguments. newInstance
 * stores the text in the arguments bundle. onViewCreated reads it back after the base class has
 * set up the binding. The two overridden properties give BaseBindingFragment the layout inflater
 * and the MaintenanceContract model class.
 */
package com.fenretia.wallet.crypto.ui.maintenance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import annotations.MethodMarker
import databinding.FragmentCryptoGeneralMaintenanceBinding
import app.auth3.BaseBindingFragment
import app.auth3.ProgressErrorView
import maintenance.MaintenanceContract

class CryptoGeneralMaintenanceFragment : BaseBindingFragment<ProgressErrorView, MaintenanceContract, FragmentCryptoGeneralMaintenanceBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCryptoGeneralMaintenanceBinding = FragmentCryptoGeneralMaintenanceBinding::inflate
    override val modelClass: Class<MaintenanceContract>
        get() = MaintenanceContract::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If there are no arguments or no stored description, setDescription is not called.
        arguments?.getString(KEY_DESCRIPTION)?.let {
            getViewBinding().imageWithDescription.setDescription(it)
        }
    }

    companion object {
        private const val KEY_DESCRIPTION = "description"

        @MethodMarker
        fun newInstance(description: String) = CryptoGeneralMaintenanceFragment().apply {
            arguments = bundleOf(KEY_DESCRIPTION to description)
        }
    }
}
