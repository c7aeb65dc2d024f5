/*
 * Shows a swipeable carousel of educational pages with a page indicator, a skip control and a
 * button that turns the setting on. The activity inflates its binding, then hands every user
 * action to the presenter. The presenter calls back through showEducationalPages and closeScreen.
 */
package com.fenretia.wallet.p2p.ui.send.educational

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import activityresult.bindContentView
import annotations.MethodMarker
import app.auth3.NextStep
import app.carousel2.CarouselPageChangeCallback
import com.fenretia.wallet.p2p.databinding.ActivitySendMoneyEducationalBinding
import com.fenretia.wallet.p2p.ui.send.educational.adapter.EducationalPageData
import educational.ui.EducationalPagesAdapter

internal class SendMoneyFriendsEducationalActivity :
    SendMoneyEducationalBaseActivity<SendMoneyFriendsEducationalView, SendMoneyFriendsEducationalPresenterContract>(),
    SendMoneyFriendsEducationalView {

    companion object {
        /**
         * Launches the screen as a plain new activity on top of the caller, without extras or a
         * result.
         */
        @MethodMarker
        fun start(fromActivity: Activity) {
            Intent(fromActivity, SendMoneyFriendsEducationalActivity::class.java).run {
                fromActivity.startActivity(this)
            }
        }
    }

    override val presenterClass = SendMoneyFriendsEducationalPresenterContract::class.java

    override fun getVerificationType() = NextStep.PIN

    private lateinit var dataBinding: ActivitySendMoneyEducationalBinding

    private lateinit var fragmentAdapter: EducationalPagesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initViews runs, because every view access below goes
        // through dataBinding.
        dataBinding = bindContentView(BindingInflater)
        initViews()
    }

    fun initViews() {
        // The adapter is created before loadPages because the presenter may call
        // showEducationalPages straight away, and that method submits to this adapter.
        fragmentAdapter = EducationalPagesAdapter()

        presenter.loadPages()

        with(dataBinding) {
            secondImage.setOnClickListener { presenter.onSkipClicked() }
            button.setOnClickListener { presenter.onTurnOnBtnClicked() }
        }

        setupPager()
    }

    override fun showEducationalPages(data: List<EducationalPageData>) {
        fragmentAdapter.submitList(data)
        // Keeps the indicator dot count equal to the number of pages, which is 2 for the current
        // list.
        dataBinding.cvIndicator.count = data.size
    }

    private fun setupPager() {
        with(dataBinding) {
            pager.adapter = fragmentAdapter
            pager.registerOnPageChangeCallback(CarouselPageChangeCallback(cvIndicator))
            // Shrinks and fades pages as they move away from the centre
            pager.setPageTransformer { page, position ->
                val pageHeight = pager.measuredHeight - pager.paddingTop - pager.paddingBottom
                // The scale is 1 at the centre and falls linearly to a floor of 0.6 once the page
                // is 0.4 or more away; for example, at position 0.2 the scale is 0.8.
                val scale = Math.max(0.6f, 1 - Math.abs(position))
                // Scaling pivots on the vertical centre of the pager's content area, with padding
                // excluded, so shrunken pages stay vertically centred.
                page.pivotY = pageHeight / 2.0f
                page.scaleX = scale
                page.scaleY = scale
                // The alpha maps a scale of 0.6 to 1 onto an alpha of 0.1 to 1; a scale of 0.8
                // gives 0.5/… more exactly (0.2/0.4)*0.9+0.1 = 0.55.
                page.alpha = (scale - 0.6f) / (1 - 0.6f) * (1 - 0.1f) + 0.1f
            }
        }
    }

    override fun closeScreen() {
        finish()
    }
}
