/*
 * Shows a horizontal promo list and acts as the view for a presenter. The presenter pushes titles,
 * progress, items and navigation requests through the PromoListView overrides. User input flows
 * back to it through the adapter's click and highlight callbacks and the header action. Each
 * resume asks the presenter to open the calendar at a starting point supplied by the parent
 * fragment, which also receives selected promos. The highlight index and a pending-scroll flag
 * live in the fragment and are handed to the presenter on every adapter highlight. The index
 * survives recreation through the saved bundle.
 */
package com.fenretia.wallet.rentanex.ui.widget

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.image.dpToPx
import app.rentanex.di.HiltRentaNexFragment as BaseRentaNexFragment
import app.rentanex.di.PromoActionHandler as RentaNexEventListener
import app.rentanex.di.PromoListView
import app.rentanex.di.RentaNexContract
import com.fenretia.wallet.gui.utils.startImplicitIntent
import com.fenretia.wallet.rentanex.databinding.FragmentRentaNexBinding
import com.fenretia.wallet.rentanex.ui.widget.adapter.RentaNexAdapter
import com.fenretia.wallet.rentanex.ui.widget.learnmorebottomsheet.LearnMoreBottomSheet
import app.rentanex.model.LearnMoreInfoUiModel
import app.rentanex.model.RentaNexItemUiModel
import legal.WebViewConfig
import app.sytavan.RentaNexAnalytics
import app.sytavan.RentaNexProgress
import promocalendarres.RentaNexStrings
import welsavik.WebNavigator

/**
 * Bundle key under which highlightIndex is saved and restored.
 */
private const val HIGHLIGHT_INDEX = "HIGHLIGHT_INDEX"
/**
 * Tag for the learn-more sheet in the child fragment manager.
 */
private const val TAG_PROMO_CALENDAR_LEARN_MORE = "TAG_PROMO_CALENDAR_LEARN_MORE"

class RentaNexFragment :
    BaseRentaNexFragment<PromoListView, RentaNexContract, FragmentRentaNexBinding>(),
    PromoListView,
    LearnMoreBottomSheet.OnLinkClickCallback {

    private lateinit var rentaNexEventListener: RentaNexEventListener
    /**
     * Set when loading is shown and passed to setHighlight on each highlight; nothing here resets
     * it.
     */
    private var hasPendingScroll: Boolean = false
    /**
     * Last index sent by the presenter through scrollToHighlight; it stays 0 until set or
     * restored.
     */
    private var highlightIndex: Int = 0

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRentaNexBinding =
        FragmentRentaNexBinding::inflate

    override val presenterClass = RentaNexContract::class.java

    private val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    /**
     * Lazy because building it reads presenter; the first access happens in setupRecycler during
     * onViewCreated.
     */
    private val adapter by lazy { createAdapter(this) }
    lateinit var webViewFlow: WebNavigator

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws unless the parent fragment implements RentaNexEventListener.
        rentaNexEventListener = parentFragment as RentaNexEventListener
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the screen requests the calendar again from the
        // parent's current starting point.
        presenter.openCalendar(rentaNexEventListener.getCalendarStartingPoint())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(HIGHLIGHT_INDEX, highlightIndex)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
        setupHeader()

        // A null bundle means a fresh start, so the default of 0 is kept.
        if (savedInstanceState != null) {
            highlightIndex = savedInstanceState.getInt(HIGHLIGHT_INDEX, 0)
        }
    }

    override fun showPromoLoading() {
        hasPendingScroll = true
    }

    override fun hidePromoLoading() {
        viewBinding.root.visibility = View.GONE
    }

    override fun showPromoEmpty() {
        viewBinding.progressBar.visibility = View.VISIBLE
    }

    override fun hidePromoList() {
        viewBinding.progressBar.visibility = View.GONE
    }

    override fun showPromoItem(itemUiModel: RentaNexItemUiModel) {
        rentaNexEventListener.onPromoSelected(itemUiModel)
    }

    override fun showPromoItems(promoItems: List<RentaNexItemUiModel>) {
        adapter.submitPromoItems(promoItems)
    }

    override fun showPromoDescription(description: String) {
        viewBinding.sectionHeader.setSubtitle(description)
    }

    override fun showCalendarTitle(rentaNexTitle: String) {
        viewBinding.sectionHeader.setTitle(rentaNexTitle)
    }

    override fun showProgress(progress: RentaNexProgress) {
        viewBinding.progressBar.setStartTopText(progress.title)
        viewBinding.progressBar.setEndTopText(progress.subtitle)
        viewBinding.progressBar.setStartBottomText(progress.timeLeft)
        viewBinding.progressBar.setEndBottomText(progress.description)
        viewBinding.progressBar.setProgressPercentage(progress.percentageProgress)
    }

    override fun openLink(link: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        // The data is typed as a PDF so the implicit intent goes to apps that accept PDFs.
        intent.setDataAndType(Uri.parse(link), "application/pdf")
        startImplicitIntent(intent, requireActivity())
    }

    override fun openPromoUrl(url: String) {
        webViewFlow.launchInput(
            requireContext(),
            WebViewConfig(Uri.parse(url))
        )
    }

    override fun showLearnMoreInfo(learnMoreInfo: LearnMoreInfoUiModel) {
        LearnMoreBottomSheet.newInstance(learnMoreInfo)
            .show(childFragmentManager, TAG_PROMO_CALENDAR_LEARN_MORE)
    }

    override fun trackLearnMore(analytics: RentaNexAnalytics, learnMoreInfo: LearnMoreInfoUiModel) {
        // This only registers the listener; the learn-more request is sent later, when the header
        // action is tapped.
        viewBinding.sectionHeader.setActionClickListener {
            onActionClicked(this, analytics, learnMoreInfo, it)
        }
    }

    /**
     * Links tapped in the bottom sheet are routed to the presenter rather than opened here.
     */
    override fun onLinkClicked(url: String) {
        presenter.openUrl(url)
    }

    override fun scrollToHighlight(index: Int) {
        highlightIndex = index
    }

    override fun scrollToOffset(index: Int, offset: Int) {
        // In this horizontal list the offset is in pixels from the start edge, so (3, 24) places
        // item 3 24 px in.
        layoutManager.scrollToPositionWithOffset(index, offset)
    }

    private fun setupRecycler() {
        viewBinding.recyclerView.apply {
            adapter = this@RentaNexFragment.adapter
            layoutManager = this@RentaNexFragment.layoutManager
        }
    }

    private fun setupHeader() {
        viewBinding.sectionHeader.setWithButtonState(getString(RentaNexStrings.headerButtonText))
    }

    private fun createAdapter(fragment: RentaNexFragment): RentaNexAdapter {
        // The click handler keeps the presenter read now. The highlight lambda goes back through
        // the fragment, so it reads the current hasPendingScroll and highlightIndex each time it
        // runs.
        return RentaNexAdapter(PromoClickHandler(fragment.presenter)) {
            fragment.onItemHighlighted(fragment, it)
        }
    }

    private fun onItemHighlighted(fragment: RentaNexFragment, index: Int) {
        // For example, with a pending scroll, item 2 highlighted and a stored index of 5, this
        // sends (true, 2, dpToPx(8), 5).
        fragment.presenter.setHighlight(fragment.hasPendingScroll, index, dpToPx(8), fragment.highlightIndex)
    }

    private fun onActionClicked(
        fragment: RentaNexFragment,
        analytics: RentaNexAnalytics,
        learnMoreInfo: LearnMoreInfoUiModel,
        view: View
    ) {
        fragment.presenter.showLearnMore(analytics, learnMoreInfo)
    }

    /**
     * Function object the adapter invokes on item click; it forwards the item to the presenter
     * captured at construction.
     */
    private class PromoClickHandler(private val promoView: RentaNexContract) : (RentaNexItemUiModel) -> Unit {
        override fun invoke(item: RentaNexItemUiModel) {
            promoView.onPromoSelected(item)
        }
    }

    companion object {
        /**
         * Takes no arguments; the highlight state comes from the presenter or the saved bundle.
         */
        fun newInstance() = RentaNexFragment()
    }
}
