/*
 * Shows a watchlist of favourite crypto pairs under a sortable header, with a SortListener
 * presenter that calls back through SortView. The chosen sort option is kept in sortType, sent to
 * the presenter on every resume and changed only when the presenter calls selectSortType. Sorting
 * uses one bottom sheet created with the fragment: the header button asks the presenter to show
 * it, a picked option goes back with the sheet's attached state, and the presenter then fills,
 * dismisses or renames through the view methods. The list can be updated plainly or through an
 * animated path that runs a layout animation once the new list is applied, plus a delayed button
 * animation.
 */
package com.fenretia.wallet.crypto.ui.dashboard.widget.watchlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import androidx.activity.result.ActivityResultLauncher
import annotations.MethodMarker
import crypto.assets.ui.AssetPriceAdapter
import crypto.assets.ui.PairClickListener
import com.fenretia.wallet.crypto.databinding.FragmentCryptoWatchlistWidgetBinding
import com.fenretia.wallet.crypto.ui.dashboard.CryptoInfoActivity
import com.fenretia.wallet.crypto.ui.dashboard.CryptoItemAnimatorAndroidHelper
import com.fenretia.wallet.crypto.ui.regulatory.CryptoRegulatoryActivity
import com.fenretia.wallet.crypto.ui.regulatory.RegulatoryActivityInput
import com.fenretia.wallet.crypto.ui.search.CryptoSearchActivity
import com.fenretia.wallet.gui.legacycomponents.bottomsheet.BottomSheetWithRecyclerViewDialogFragment
import app.crypto.option.CryptoOptionAction
import app.crypto.favourite.CryptoFavouriteUiModel
import app.fxrate.AttrIds
import app.fxrate.StringIds
import renmevia.CryptoSortingAdapter
import app.model4.SortOption
import app.crypto2.CryptoSortingUiModel
import app.sort.HiltWatchlistFragment
import app.sort.SortListener
import app.sort.SortView

class CryptoWatchlistWidgetFragment :
    HiltWatchlistFragment<SortView, SortListener, FragmentCryptoWatchlistWidgetBinding>(),
    SortView,
    CryptoSortingAdapter.OnSortingClickListener,
    PairClickListener {

    override val modelClass = SortListener::class.java

    override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCryptoWatchlistWidgetBinding =
        FragmentCryptoWatchlistWidgetBinding::inflate

    /**
     * Starts as CHANGE until the presenter selects another option; this private field is not
     * written to the instance state here.
     */
    private var sortType: SortOption = SortOption.CHANGE

    private val adapter = AssetPriceAdapter(this)

    /**
     * Created once per fragment instance and reused for every show; its isAdded flag is passed to
     * the presenter to report whether the sheet is currently attached.
     */
    private val sortBottomSheet: BottomSheetWithRecyclerViewDialogFragment<CryptoSortingAdapter.SortingViewHolder> =
        BottomSheetWithRecyclerViewDialogFragment.newInstance(StringIds.sortByTitle)

    /**
     * Registered during field initialisation because Activity Result API registration must happen
     * before the fragment is started; each result is forwarded to the presenter.
     */
    private val regulatoryLauncher: ActivityResultLauncher<RegulatoryActivityInput> =
        registerForActivityResult(CryptoRegulatoryActivity.RegulatoryContract()) {
            presenter.onRegulatoryResult(it!!)
        }

    /**
     * Loaded lazily because requireContext only works once the fragment is attached; the same
     * AnimationSet is reused, so its startOffset keeps the last delay set.
     */
    private val animationSet: AnimationSet by lazy { loadItemAnimation() }

    override fun createViewBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentCryptoWatchlistWidgetBinding =
        inflater

    override fun onResume() {
        super.onResume()
        // Re-sends the current option on each resume, so the presenter always gets the last
        // selected sort when the widget comes back.
        presenter.onSortTypeChanged(sortType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    private fun bindViews() = with(viewBinding) {
        recyclerView.adapter = adapter
        sectionHeader.setButtonWithImageClickListener {
            presenter.showSortBottomSheet(sortType, sortBottomSheet.isAdded)
        }
        button.setOnClickListener {
            presenter.dismissSortSheet()
        }
    }

    /**
     * Makes the root visible again after hideProgress hid it, and swaps the list and empty image
     * for the skeleton; hideMessage also clears any text from showContent.
     */
    override fun showProgress() {
        with(viewBinding) {
            root.visibility = View.VISIBLE
            sectionHeader.hideAll()
            recyclerView.visibility = View.GONE
            imageWithDescription.visibility = View.GONE
            skeleton.visibility = View.VISIBLE
            hideMessage()
        }
    }

    override fun showRegulatoryConfig(config: RegulatoryActivityInput) = regulatoryLauncher.launch(config)

    override fun showEmptyState() {
        with(viewBinding) {
            skeleton.visibility = View.GONE
            sectionHeader.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
            imageWithDescription.visibility = View.VISIBLE
            sectionHeader.hideAll()
        }
    }

    /**
     * The message stays visible until showProgress calls hideMessage, because the list and empty
     * state methods leave title and skeletonFirst alone.
     */
    override fun showContent(content: String) {
        with(viewBinding) {
            skeletonFirst.visibility = View.VISIBLE
            title.visibility = View.VISIBLE
            title.text = content
        }
    }

    /**
     * The plain path makes the button visible, which the animated path does not, and installs the
     * default item animator after submitting.
     */
    override fun showFavourites(favouriteCurrencies: List<CryptoFavouriteUiModel>) {
        with(viewBinding) {
            skeleton.visibility = View.GONE
            imageWithDescription.visibility = View.GONE
            sectionHeader.showButtonWithImage()
            button.visibility = View.VISIBLE
            recyclerView.visibility = View.VISIBLE
            adapter.submitList(favouriteCurrencies)
            configureRecyclerView()
        }
    }

    private fun configureRecyclerView() {
        viewBinding.recyclerView.apply {
            // Clearing both first drops any layout animation left by animateList, so later updates
            // use only CryptoItemAnimatorAndroidHelper.
            itemAnimator = null
            layoutAnimation = null
            itemAnimator = CryptoItemAnimatorAndroidHelper()
        }
    }

    override fun showFavouriteCurrencies(
        favouriteCurrencies: List<CryptoFavouriteUiModel>,
        animationDelay: Long
    ) {
        with(viewBinding) {
            skeleton.visibility = View.GONE
            imageWithDescription.visibility = View.GONE
            sectionHeader.showButtonWithImage()
            recyclerView.visibility = View.VISIBLE
            // animateList must run before submitList so the layout animation is already in place
            // when the completion callback schedules it.
            animateList(animationDelay)
            // The callback runs once the adapter has applied the new list, so the layout animation
            // plays over the updated rows.
            adapter.submitList(favouriteCurrencies) { scheduleListAnimation() }
        }
    }

    private fun scheduleListAnimation() {
        viewBinding.recyclerView.scheduleLayoutAnimation()
    }

    // Sets up the list layout animation and starts the button animation after the given delay
    private fun animateList(animationDelay: Long) {
        viewBinding.recyclerView.run {
            // The item animator is removed so row change animations do not run alongside the
            // layout animation.
            itemAnimator = null
            val controller = AnimationUtils.loadLayoutAnimation(requireContext(), AttrIds.listLayoutAnimation)
            // If no controller is loaded, neither the list nor the button animates.
            if (controller != null) {
                layoutAnimation = controller
                // startOffset is in milliseconds, so with animationDelay 300 the button animation
                // begins 300 ms after it is started.
                animationSet.startOffset = animationDelay
                viewBinding.button.startAnimation(animationSet)
            }
        }
    }

    private fun loadItemAnimation() =
        AnimationUtils.loadAnimation(requireContext(), AttrIds.buttonAnimation) as AnimationSet

    override fun showViewByText(viewByText: String) {
        viewBinding.sectionHeader.setButtonText(viewByText)
    }

    override fun showSortOptions(sortOptions: List<CryptoSortingUiModel>) {
        // A new adapter is built on every show, so the sheet always reflects the latest options
        // and selection from the presenter.
        val adapter = CryptoSortingAdapter(sortOptions, this)
        sortBottomSheet.adapter = adapter
        sortBottomSheet.show(parentFragmentManager, BOTTOM_SHEET_TAG)
    }

    override fun hideLoading() {
        // Starts CryptoSearchActivity with the DETAILS action; no view is changed here.
        CryptoSearchActivity.start(requireContext(), CryptoOptionAction.DETAILS)
    }

    override fun selectSortType(sortType: SortOption) {
        this.sortType = sortType
    }

    override fun onSortingSelected(sortType: SortOption, sortName: String) {
        // Forwards the pick together with whether the sheet is still attached; sortType itself
        // changes only through selectSortType.
        presenter.onSortApplied(sortType, sortName, sortBottomSheet.isAdded)
    }

    override fun showSortName(sortName: String) {
        viewBinding.sectionHeader.setButtonText(sortName)
    }

    override fun hideSortOptions() {
        sortBottomSheet.dismiss()
    }

    override fun onPairClick(baseCurrencyId: String, quoteCurrencyId: String) {
        presenter.onCurrencyPairSelected(baseCurrencyId, quoteCurrencyId)
    }

    override fun hideProgress() {
        // Hides the whole root, header included; only showProgress makes it visible again.
        viewBinding.root.visibility = View.GONE
    }

    override fun showCurrencyPair(baseCurrencyId: String, quoteCurrencyId: String) {
        CryptoInfoActivity.start(requireContext(), baseCurrencyId, quoteCurrencyId)
    }

    /**
     * Hides both views that showContent reveals.
     */
    fun hideMessage() {
        with(viewBinding) {
            title.visibility = View.GONE
            skeletonFirst.visibility = View.GONE
        }
    }

    companion object {
        private const val BOTTOM_SHEET_TAG = "BottomSheetWithRecyclerViewDialogFragment"

        @MethodMarker
        fun newInstance() = CryptoWatchlistWidgetFragment()
    }

}
