/*
 * Shows promotion banners as a horizontal list that snaps page by page on the dashboard. The
 * adapter gets two callbacks: one passes a banner to presenter.showBanner, and the other calls
 * presenter.showEmptyState. The presenter pushes lists back through showBanners. It also toggles
 * the root view, which showError hides and hideLoading shows. The recycler is set up in
 * onViewCreated, once the binding exists, and init runs on every resume.
 */
package com.fenretia.wallet.promotions.ui.dashboardwidget.promotionbanners

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.banner.BannerAdapter
import app.banner.BannerListView
import bannerlist.PromotionsBaseFragment
import com.fenretia.wallet.promotions.ui.dashboardwidget.promotionbanners.PromotionsPresenter
import app.banner.model.TestAndTargetBanner
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.utils.startImplicitIntent
import com.fenretia.wallet.gui.utils.OffsetItemDecorationAndroidHelper
import com.fenretia.wallet.promotions.databinding.FragmentPromotionsBinding

public class PromotionsFragment : PromotionsBaseFragment<BannerListView, PromotionsPresenter, FragmentPromotionsBinding>(), BannerListView {
    /**
     * The adapter is a field built with the fragment, before any view exists, so the same instance
     * is reattached whenever setupRecycler runs on a new view.
     */
    private val adapter: BannerAdapter = BannerAdapter({ bannerDetails: TestAndTargetBanner ->
        presenter.showBanner(bannerDetails)
    }, {
        presenter.showEmptyState()
    })

    protected override val bindingInflater: Function3<LayoutInflater, ViewGroup?, Boolean, FragmentPromotionsBinding> =
        FragmentPromotionsBinding::inflate

    protected override val presenterClass: Class<PromotionsPresenter> = PromotionsPresenter::class.java

    private fun setupRecycler() {
        val recycler: RecyclerView = binding.recyclerView
        // getDimension returns pixels as a float, which becomes the item decoration's offset.
        val startPadding: Float = recycler.getResources().getDimension(R.dimen.info_card_offset)
        val layoutManager: LinearLayoutManager = LinearLayoutManager(recycler.getContext(), LinearLayoutManager.HORIZONTAL, false)
        recycler.setAdapter(adapter)
        recycler.setLayoutManager(layoutManager)
        // With nested scrolling off, the list does not pass its scrolling on to an enclosing
        // scrolling parent.
        recycler.setNestedScrollingEnabled(false)
        recycler.addItemDecoration(OffsetItemDecorationAndroidHelper(startPadding))
        // Reports the banner that becomes the first visible item
        recycler.addOnScrollListener(object : FirstVisibleItemScrollListener(layoutManager) {
            override fun onFirstVisibleItemChanged(itemPosition: Int) {
                // bannerAt can return null for a position with no banner, and then nothing is
                // reported.
                val banner: TestAndTargetBanner? = adapter.bannerAt(itemPosition)
                if (banner != null) {
                    presenter.openBannerLink(banner)
                }
            }
        })
        // PagerSnapHelper settles each swipe on one banner, so a swipe moves the first visible
        // item by one page.
        val snapHelper: PagerSnapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(recycler)
    }

    public override fun openUrl(url: String) {
        // FLAG_ACTIVITY_NEW_TASK starts the viewer in a new task. The single-banner fragment's
        // openLink does not set this flag.
        val intent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val targetContext: Context = requireContext()
        startImplicitIntent(intent, targetContext)
    }

    public override fun showError() {
        // An error hides the whole widget rather than showing a message.
        binding.getRoot().setVisibility(View.GONE)
    }

    public override fun hideLoading() {
        // The root becomes visible only when loading ends, so an empty frame is not shown while
        // loading.
        binding.getRoot().setVisibility(View.VISIBLE)
    }

    public override fun showBanners(bannerDetails: List<TestAndTargetBanner>) {
        // Hands the new list to the adapter, which then draws these banners.
        adapter.submitList(bannerDetails)
    }

    public override fun onResume() {
        super.onResume()
        presenter.init()
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated so that binding.recyclerView is available.
        setupRecycler()
    }

    public companion object {
        public fun newInstance(): PromotionsFragment = PromotionsFragment()
    }
}
