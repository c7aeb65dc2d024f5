/*
 * Shows merchants in a horizontal list and passes user actions to a presenter taken from
 * presenterClass. On every resume it asks the presenter to reload. Results come back through
 * showMerchants, showError and hideProgress. A tapped item goes to the presenter's
 * onMerchantSelected, and openMerchant shows a given merchant in a bottom sheet.
 */
package com.fenretia.wallet.merchants.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.merchant.MerchantUiModel
import app.merchants2.MerchantListAdapter
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.utils.OffsetItemDecorationAndroidHelper
import com.fenretia.wallet.merchants.databinding.FragmentMerchantsBinding
import merchants3.MerchantsCydeTo
import merchants3.MerchantsPresenterContract
import merchants3.MerchantsView

class MerchantsFragment : MerchantsCydeTo<MerchantsView, MerchantsPresenterContract, FragmentMerchantsBinding>(), MerchantsView {

    override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMerchantsBinding =
        FragmentMerchantsBinding::inflate

    override val presenterClass: Class<MerchantsPresenterContract> = MerchantsPresenterContract::class.java

    /**
     * Created lazily on its first access in setupRecyclerView. Its item callback forwards the
     * tapped merchant to the presenter.
     */
    private val adapter: MerchantListAdapter by lazy { createAdapter() }

    companion object {
        fun newInstance(): MerchantsFragment = MerchantsFragment()
    }

    override fun hideProgress() {
        // This shows the whole root and showError hides it, so an error removes the entire list
        // from view, not just the items.
        viewBinding.root.visibility = View.VISIBLE
    }

    override fun showMerchants(merchants: List<MerchantUiModel>) {
        adapter.submitMerchants(merchants)
    }

    override fun showError() {
        viewBinding.root.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the list is requested again when the user
        // comes back, for example from an opened merchant link.
        presenter.loadMerchants()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
    }

    override fun openMerchant(item: MerchantUiModel) {
        val bottomSheetDialogFragment = BottomSheetMerchantDialogFragment.newInstance(item)
        // The sheet is attached to the activity's fragment manager. Its click analytics reach a
        // listener only if the host activity implements BottomSheetMerchantListener.
        bottomSheetDialogFragment.show(requireActivity().supportFragmentManager, "BottomSheetMerchantDialogFragment")
    }

    private fun setupRecyclerView() {
        // The offset is read from a dimension resource in pixels and passed to the item
        // decoration, which spaces the horizontal cards.
        val itemOffset = resources.getDimension(R.dimen.merchant_card_offset)
        with(viewBinding.recyclerView) {
            adapter = this@MerchantsFragment.adapter
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            addItemDecoration(
                OffsetItemDecorationAndroidHelper(
                    itemOffset,
                )
            )
        }
    }

    private fun createAdapter(): MerchantListAdapter {
        return MerchantListAdapter(this::onMerchantSelected)
    }

    private fun onMerchantSelected(merchantUiModel: MerchantUiModel) {
        presenter.onMerchantSelected(merchantUiModel)
    }
}
