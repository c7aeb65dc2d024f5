package com.fenretia.wallet.crypto.ui.widget

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import app.bottomsheet.BaseBottomSheetFragment
import app.binding2.RecyclerViewBinding
import app.crypto.ui.CryptoWidgetBottomSheetOptionUiModel
import resources.R
import sorting.SortingOptionsAdapter

/**
 * A bottom sheet dialog fragment that displays a list of chart period options for cryptocurrencies.
 *
 * This fragment shows chart period items and allows users to select one, which triggers
 * a callback. It retrieves chart period items from the arguments
 * and displays them in a RecyclerView.
 */
class CryptoWidgetBottomSheetFragment : BaseBottomSheetFragment() {

    /**
     * Callback interface for handling chart period selection events.
     */
    interface Callback {
        /**
         * Called when a chart period option is selected.
         *
         * @param bottomSheetOptionUiModel The selected chart period option
         */
        fun onOptionSelected(bottomSheetOptionUiModel: CryptoWidgetBottomSheetOptionUiModel)
    }

    /**
     * Lazy, so arguments are read on first use in createContent. A missing list throws at that
     * point rather than at creation.
     */
    private val chartPeriodItems by lazy { loadChartPeriodItems() }
    private val adapter = SortingOptionsAdapter { item -> onItemSelected(item) }
    private var callback: Callback? = null

    /**
     * The parent fragment is checked after the host context, so it wins when both implement
     * Callback. If neither does, callback stays null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is Callback) {
            callback = context
        }

        if (parentFragment is Callback) {
            callback = parentFragment as Callback
        }
    }

    @Suppress("MaxLineLength")
    override fun createContent(
        inflater: LayoutInflater,
        container: LinearLayoutCompat,
        savedInstanceState: Bundle?,
    ): View {
        val binding = RecyclerViewBinding.inflate(inflater, container, false)
        hideFooter()
        setBodyText(getString(R.string.crypto_widget_chart_period))
        binding.recyclerView.adapter = adapter
        adapter.submitList(getChartPeriodItems())
        return binding.root
    }

    /**
     * Handles the selection of a chart period option.
     * Notifies the callback and dismisses the bottom sheet.
     *
     * @param item The selected chart period option
     */
    private fun onItemSelected(item: CryptoWidgetBottomSheetOptionUiModel) {
        // With no callback, the selection is dropped and the sheet still dismisses.
        callback?.onOptionSelected(item)
        dismiss()
    }

    /**
     * Loads chart period items from the fragment arguments.
     *
     * @return List of chart period options
     * @throws IllegalStateException if arguments are missing
     */
    private fun loadChartPeriodItems(): ArrayList<CryptoWidgetBottomSheetOptionUiModel> {
        // Throws IllegalStateException if there are no arguments or no list under ARGUMENT_ITEMS.
        return checkNotNull(
            arguments?.let {
                // BundleCompat provides the typed getter across Android API levels.
                BundleCompat.getParcelableArrayList(
                    it,
                    ARGUMENT_ITEMS,
                    CryptoWidgetBottomSheetOptionUiModel::class.java
                )
            }
        ) { "Missing ChartPeriodItems arguments" }
    }

    private fun getChartPeriodItems(): List<CryptoWidgetBottomSheetOptionUiModel> {
        return chartPeriodItems
    }

    companion object {
        private const val ARGUMENT_ITEMS = "ChartPeriodListItems"
        fun newInstance(
            list: List<CryptoWidgetBottomSheetOptionUiModel>
        ): CryptoWidgetBottomSheetFragment {
            return CryptoWidgetBottomSheetFragment().apply {
                // Copying into an ArrayList makes the bundle store a parcelable array list that
                // loadChartPeriodItems can read back.
                arguments = bundleOf(
                    ARGUMENT_ITEMS to ArrayList(list)
                )
            }
        }
    }
}
