/*
 * Walks the user through a paged carousel of manual bank-account verification steps and ends by
 * opening an email app. The Plaid option from the launching intent goes to the presenter, which
 * builds the page list and calls showVerificationOptions. After that, scroll events and the
 * primary button report the current page and page count to the presenter. The presenter then
 * switches the button label, advances a page or asks for the email. The adapter is created only in
 * showVerificationOptions, and the callbacks that read it are registered there after it exists.
 */
package com.fenretia.wallet.plaid.ui.manualverification

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.viewpager2.widget.ViewPager2
import annotations.MethodMarker
import activityresult.getOptionalParcelableExtra
import app.auth3.NextStep
import app.carousel2.CarouselPageChangeCallback
import app.databinding2.CarouselScreenBinding
import app.plaid.PlaidOption
import res.PlaidStrings
import app.verification2.TorteBexOptions as VerificationOptions
import com.fenretia.wallet.gui.components.R
import tortebex.TorteBexPagerAdapter
import activityresult.bindContentView

class PlaidManualVerificationActivity : ManualVerificationHiltActivity<PlaidManualVerificationView, PlaidManualVerificationPresenter>(), PlaidManualVerificationView {

    override fun getAuthType(): NextStep = NextStep.PIN
    override val presenterClass = PlaidManualVerificationPresenter::class.java

    /**
     * Read once, on first use; the cast needs the extra to be present, which start always puts in.
     */
    private val plaidOption: PlaidOption by lazy { getOptionalParcelableExtra<PlaidOption>(EXTRA_PLAID_OPTION) as PlaidOption }

    private lateinit var binding: CarouselScreenBinding
    private lateinit var torteBexAdapter: TorteBexPagerAdapter

    private inner class PageChangeListener : ViewPager2.OnPageChangeCallback() {
        /**
         * Fires repeatedly while swiping, with the index of the first visible page, so the label
         * follows the drag: with 3 pages it switches to send email once position reaches 2.
         */
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            presenter.updateNavigation(position, torteBexAdapter.itemCount)
        }

        override fun onPageSelected(position: Int) {
            // ignore
        }

        override fun onPageScrollStateChanged(state: Int) {
            // ignore
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = bindContentView(CarouselScreenBinding::inflate)

        setupToolbar(R.id.toolbar, hasHomeAsUpEnabled = true)

        // Runs after bindContentView because the presenter answers with showVerificationOptions,
        // which fills binding.
        presenter.setPlaidOption(plaidOption)
        // Nothing here changes the result later, so it is OK however the user leaves the screen.
        setResult(RESULT_OK)
        presenter.trackScreenView()
    }

    override fun showVerificationOptions(torteBexOptions: List<VerificationOptions>) {
        torteBexAdapter = TorteBexPagerAdapter(supportFragmentManager, lifecycle, torteBexOptions)
        with(binding) {
            viewPager.adapter = torteBexAdapter
            viewPager.registerOnPageChangeCallback(PageChangeListener())

            carousel.count = torteBexAdapter.itemCount
            viewPager.registerOnPageChangeCallback(CarouselPageChangeCallback(carousel))

            primaryButton.setOnClickListener {
                presenter.onContinueClicked(viewPager.currentItem, torteBexAdapter.itemCount, plaidOption)
            }
        }
    }

    override fun showSendEmailButton() {
        binding.primaryButton.setTextRes(PlaidStrings.button_send_email)
    }

    override fun showContinueButton() {
        binding.primaryButton.setTextRes(R.string.continue_button)
    }

    override fun goToPage(currentPosition: Int) {
        // Moves one page forward with animation: from page 0 of 3 it shows page 1.
        binding.viewPager.setCurrentItem(currentPosition + 1, true)
    }

    override fun sendVerificationEmail(@StringRes recipientEmailResId: Int) {
        // ACTION_SENDTO with a mailto URI offers only apps that handle email, addressed to the
        // string behind recipientEmailResId.
        val emailIntent = Intent(
            Intent.ACTION_SENDTO,
            Uri.fromParts("mailto", getString(recipientEmailResId), null)
        )
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Bank account verification")
        val emailTitle = ""
        startActivity(Intent.createChooser(emailIntent, emailTitle))
    }

    companion object {

        @MethodMarker
        fun start(from: Context, plaidOption: PlaidOption) {
            from.startActivity(Intent(from, PlaidManualVerificationActivity::class.java).apply {
                putExtra(EXTRA_PLAID_OPTION, plaidOption as Parcelable)
                // the result goes back to the activity that started the caller
                addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
            })
        }

        private const val EXTRA_PLAID_OPTION = "EXTRA_PLAID_OPTION"
    }
}
