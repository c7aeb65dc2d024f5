/*
 * Shows a banner card on the crypto dashboard that opens the interest screen. A click on the
 * banner goes to the presenter, and the presenter calls back openInterestActivity. That method
 * launches CryptoInterestActivity from the host activity.
 */
package com.fenretia.wallet.crypto.ui.interest

import android.view.View
import cryptores.R as CryptoRes
import databinding.CryptoInterestCardBinding
import interestcontract.CryptoInterestCardPresenterContract
import interestcontract.CryptoInterestCardView
import com.solvibex.skrillpayments.v2.ui.BaseMvpFragment
class CryptoInterestCardFragment :
    BaseMvpFragment<CryptoInterestCardView, CryptoInterestCardPresenterContract, CryptoInterestCardBinding>(),
    CryptoInterestCardView {

    override val presenterClass: Class<CryptoInterestCardPresenterContract>
        get() = CryptoInterestCardPresenterContract::class.java

    override val layoutId: Int
        get() = CryptoRes.layout.fragment_crypto_interest_card

    override fun openInterestActivity() {
        CryptoInterestActivity.start(requireActivity())
    }

    companion object

    override fun onStart() {
        super.onStart()
        // The root is made visible and the click listener is attached on every onStart. The
        // listener is replaced each time, so it is never stacked.
        binding.root.visibility = View.VISIBLE
        binding.bannerCard.setOnClickListener {
            presenter.onBannerClick()
        }
    }
}
