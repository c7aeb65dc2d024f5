/*
 * Shows a caller-supplied RecyclerView adapter as a vertical list inside a bottom sheet, under an
 * optional title. newInstance stores the title's string resource in the arguments. onCreateView
 * reads it back and copies the adapter field into the list, so the adapter must be set before the
 * view is created. onCreateDialog opens the sheet fully expanded, and onPause dismisses it.
 */
package com.fenretia.wallet.gui.legacycomponents.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.appdynamics.eumagent.runtime.c_2
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fenretia.wallet.gui.components.R as ComponentResources
import com.fenretia.wallet.gui.components.databinding.BottomSheetWithRecyclerViewDialogFragmentBinding

class BottomSheetWithRecyclerViewDialogFragment<T : RecyclerView.ViewHolder> : BottomSheetDialogFragment() {

    companion object {
        const val TAG = "BottomSheetWithRecyclerViewDialogFragment"

        private const val ARG_TITLE = "ARG_TITLE"

        /**
         * Marks "no title". It is both the newInstance default and the getInt fallback, so an
         * omitted title and a missing key take the same path, which hides the title, close icon
         * and divider.
         */
        private const val NO_RES_ID = -1

        @JvmStatic
        @JvmOverloads
        fun <T : RecyclerView.ViewHolder> newInstance(
            @StringRes title: Int = NO_RES_ID
        ): BottomSheetWithRecyclerViewDialogFragment<T> {
            return BottomSheetWithRecyclerViewDialogFragment<T>().apply {
                arguments = bundleOf(ARG_TITLE to title)
            }
        }
    }

    private lateinit var binding: BottomSheetWithRecyclerViewDialogFragmentBinding

    /**
     * Read only once, in onCreateView. Assigning it afterwards does not reach the RecyclerView,
     * and null leaves the list empty.
     */
    var adapter: RecyclerView.Adapter<T>? = null

    override fun getTheme(): Int = ComponentResources.style.RoundedBottomSheet

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Runs on each show. It clears the window background and forces the sheet to expanded
            // with skipCollapsed, so dragging down hides the sheet instead of stopping at a
            // collapsed height.
            setOnShowListener {
                val sheetDialog = (it as BottomSheetDialog)
                val bottomSheet = sheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                sheetDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                bottomSheet?.let {
                    BottomSheetBehavior.from(it).apply {
                        skipCollapsed = true
                        state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = BottomSheetWithRecyclerViewDialogFragmentBinding.inflate(LayoutInflater.from(context))
        // getInt on a present bundle always yields an Int, so the throw below fires only when the
        // fragment has no arguments, for example when it was built without newInstance.
        arguments?.getInt(ARG_TITLE, NO_RES_ID)?.let {
            if (it != NO_RES_ID) {
                binding.tvTitle.text = getString(it)
            } else {
                with(binding) {
                    tvTitle.isGone = true
                    ivClose.isGone = true
                    dividerView.isGone = true
                }
            }
        } ?: throw IllegalStateException("Missing argument description")

        c_2.C(binding.ivClose) { dismiss() }
        binding.rvItems.apply {
            adapter = this@BottomSheetWithRecyclerViewDialogFragment.adapter
            layoutManager = LinearLayoutManager(context)
        }
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // The sheet closes whenever the host pauses. The adapter is not kept in the arguments, so
        // a recreated instance would show an empty list.
        dismiss()
    }
}
