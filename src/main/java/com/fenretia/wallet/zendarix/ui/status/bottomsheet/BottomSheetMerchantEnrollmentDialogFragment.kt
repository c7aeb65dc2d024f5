/*
 * A bottom sheet with two buttons that opens fully expanded and cannot be cancelled by touching
 * outside or by back, so leaving it depends on its buttons. It reports taps to a Callback host
 * that onAttach resolves, checking the parent fragment first and then the attached context, and
 * throwing if neither implements it. The primary path notifies the host and then dismisses the
 * sheet. The secondary path only notifies the host and leaves the sheet open.
 */
package com.fenretia.wallet.zendarix.ui.status.bottomsheet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fenretia.wallet.gui.components.R as ComponentResources
import ui.bindings.GenericListItemsBinding

internal class BottomSheetMerchantEnrollmentDialogFragment : BottomSheetDialogFragment() {

    interface Callback {

        fun onPrimaryAction()
        fun onSecondaryAction()
    }

    private lateinit var callback: Callback

    private lateinit var binding: GenericListItemsBinding

    private fun onPrimaryClicked(view: View) {
        callback.onPrimaryAction()
        // Only the primary path closes the sheet. onSecondaryClicked leaves it showing.
        dismiss()
    }

    private fun onSecondaryClicked(view: View) {
        callback.onSecondaryAction()
    }

    private fun bindClickListeners() {
        // The second button in the layout drives the primary action, and the first button drives
        // the secondary one.
        binding.secondButton.setOnClickListener { this.onPrimaryClicked(it) }

        binding.firstButton.setOnClickListener { this.onSecondaryClicked(it) }
    }

    override fun getTheme(): Int {
        return ComponentResources.style.RoundedBottomSheet
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The parent fragment is checked before the context, so a parent fragment that implements
        // Callback takes precedence over the host activity.
        callback = when {
            parentFragment is Callback -> parentFragment as Callback
            context is Callback -> context
            else -> throw IllegalStateException("Host must implement MerchantEnrollmentCallback")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = GenericListItemsBinding.inflate(inflater, container, false)
        // Together these two calls make the sheet non-dismissable except through its own code.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        bindClickListeners()
    }

    companion object {

        fun newInstance(): BottomSheetMerchantEnrollmentDialogFragment {
            return BottomSheetMerchantEnrollmentDialogFragment()
        }
    }
}
