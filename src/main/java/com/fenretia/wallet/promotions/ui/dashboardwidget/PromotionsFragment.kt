/*
 * Shows promotion banners as a horizontal carousel that snaps to one card at a time, and passes
 * user actions to the presenter. The presenter drives the carousel back through setBanners,
 * openUrl, showView and hideView. The carousel is set up once in onViewCreated, while
 * presenter.init runs on every onResume. Clicks, reaching the last item and each newly snapped
 * position are each reported to the presenter. Visibility is toggled on the whole root view, so
 * the widget appears or disappears as one unit.
 */
package com.fenretia.wallet.promotions.ui.dashboardwidget

import promotionsmodel.PromoBanner
import promotionsui.BannerAdapter
import com.solvibex.skrillpayments.v2.ui.BaseMvpFragment as MvpFragment
import promotionsui.PromotionsPresenterContract
import promotionsui.PromotionsView
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.fenretia.wallet.gui.components.GuiComponentsResources
import com.fenretia.wallet.gui.utils.startImplicitIntent
import com.fenretia.wallet.gui.utils.OffsetItemDecorationAndroidHelper
import com.fenretia.wallet.promotions.databinding.FragmentPromotionsBinding

class PromotionsFragment :
    MvpFragment<PromotionsView, PromotionsPresenterContract, FragmentPromotionsBinding>(), PromotionsView {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPromotionsBinding = FragmentPromotionsBinding::inflate
    override val presenterClass: Class<PromotionsPresenterContract>
        get() = PromotionsPresenterContract::class.java

    /**
     * The lambdas call presenter only when the adapter invokes them, not when the adapter is
     * built.
     */
    private val bannerAdapter: BannerAdapter = BannerAdapter(
        onBannerClick = { banner ->
            presenter.onBannerClick(banner)
        },
        onLastItemReached = {
            presenter.onBannersScrollEnd()
        }
    )

    /**
     * This runs on every resume, not just the first, so the banners are checked and fetched again
     * each time the fragment returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        presenter.init()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCarousel()
    }

    private fun setupCarousel() {
        binding.rvPromotions.apply {
            // The offset is passed to the item decoration below to space the cards apart.
            val itemOffset = resources.getDimension(GuiComponentsResources.dimen.info_card_offset)
            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = bannerAdapter
            this.layoutManager = layoutManager
            // With nested scrolling off, this horizontal list does not share scroll events with a
            // scrolling parent.
            isNestedScrollingEnabled = false
            addItemDecoration(OffsetItemDecorationAndroidHelper(itemOffset))
        // Reports each banner that snaps into view.
        addOnScrollListener(
            object : SnapScrollListener(
                layoutManager,
            ) {
                // A position with no banner gives null, and then nothing is reported.
                override fun onSnapPositionChanged(itemPosition: Int) {
                    val banner = bannerAdapter.getBannerOrNull(itemPosition)
                    banner?.let {
                        presenter.onBannerShown(it)
                    }
                }
            },
        )

        // The snap helper makes each fling settle on exactly one card, so the listener above sees
        // positions of whole items.
        val pagerSnapHelper = PagerSnapHelper()
        pagerSnapHelper.attachToRecyclerView(this)
        }
    }

    override fun setBanners(bannerDetails: List<PromoBanner>) {
        bannerAdapter.submitList(bannerDetails)
    }

    override fun openUrl(url: String) {
        // The URL is parsed as given, and ACTION_VIEW lets whichever app handles that URI open it
        // in a new task.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startImplicitIntent(
            intent,
            requireContext(),
        )
    }

    override fun showView() {
        binding.root.visibility = View.VISIBLE
    }

    override fun hideView() {
        // GONE removes the widget from layout, so it takes no space, unlike INVISIBLE.
        binding.root.visibility = View.GONE
    }

    companion object {

        fun newInstance(): PromotionsFragment {
            return PromotionsFragment()
        }
    }
}
