/*
 * Shows one merchant in an expanded bottom sheet whose action button opens the merchant's redirect
 * link. newInstance stores the MerchantUiModel in the arguments. onCreateView restores it and
 * takes the host context as the click listener when that context implements the interface.
 * onViewCreated then fills the views and wires the buttons. The sheet dismisses itself on pause,
 * so it does not stay open once the user leaves for the opened link.
 */
package com.fenretia.wallet.merchants.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fenretia.wallet.components.freeatoms.itemscontainer.ItemsContainerView
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.utils.startImplicitIntent
import deposit.databinding.ItemDepositBinding
import app.analytics.merchant.MerchantAnalyticsUiModel
import app.analytics.merchant.MerchantUiModel
import resources.ids.ResourceIds

class BottomSheetMerchantDialogFragment : BottomSheetDialogFragment() {
    private var listener: BottomSheetMerchantListener? = null
    /**
     * Set in onCreateView and read by onViewCreated and the click handlers, so those must run only
     * after the view has been created.
     */
    private lateinit var merchantUiModel: MerchantUiModel

    private lateinit var binding: ItemDepositBinding

    override fun getTheme(): Int {
        return R.style.RoundedBottomSheet
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ItemDepositBinding.inflate(inflater, container, false)
        // A null arguments bundle and a bundle without the merchant both throw, so the fragment
        // must be created through newInstance.
        arguments?.let { arguments ->
            BundleCompat.getParcelable(arguments, MERCHANT_ITEM, MerchantUiModel::class.java)?.let {
                merchantUiModel = it
            } ?: throw IllegalStateException("Missing Merchant Item arguments")
        } ?: throw IllegalStateException("Missing Merchant Item arguments")
        // The listener is optional: if the host context does not implement the interface, clicks
        // still open the link but no analytics are reported.
        if (context is BottomSheetMerchantListener) {
            listener = context as BottomSheetMerchantListener
        }
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        dismiss()
    }

    /**
     * Expands the sheet to full height, then binds the image, the payment icons and the texts. The
     * promotion row is hidden when the merchant has no promotion.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        binding.icon.setOnClickListener { onCloseClick() }
        binding.statusImage.loadImageFromUrl(
            merchantUiModel.imageUrl,
            R.drawable.ic_transaction_payment
        )
        if (!merchantUiModel.hasPromotion) {
            binding.listItem.visibility = View.GONE
        }
        with(binding.listItem) {
            setImageResource(R.drawable.ic_il_sports_football)
            showImage()
        }
        setupItemsContainer()
        bindContent()
        binding.actionButton.setOnClickListener { openMerchantUrl() }
    }

    private fun setupItemsContainer() {
        binding.itemsContainer.showItems(merchantUiModel.paymentMethodIcons, ItemsContainerView.IconSize.ICON_32)
    }

    // Shows the bonus texts when present, otherwise titles the button with the merchant name
    private fun bindContent() {
        // Here title, firstParagraph and secondParagraph come from the bonus texts object. The
        // title and subtitle go to the list row, the button takes the second paragraph, and the
        // card is made visible. With no bonus texts, the button shows the merchant name in the
        // title format instead.
        merchantUiModel.bonusTypeTexts?.run {
            with(binding.listItem) {
                setTitle(title)
                setSubtitle(firstParagraph)
            }
            with(binding) {
                card.visibility = View.VISIBLE
                actionButton.setButtonTitle(secondParagraph)
            }
        } ?: run {
            binding.actionButton.setFormattedTitle(ResourceIds.titleFormat, merchantUiModel.name)
        }
    }

    interface BottomSheetMerchantListener {
        fun onMerchantClick(analytics: MerchantAnalyticsUiModel)
    }

    companion object {
        private const val MERCHANT_ITEM: String = "MerchantItem"

        fun newInstance(item: MerchantUiModel): BottomSheetMerchantDialogFragment {
            return BottomSheetMerchantDialogFragment().apply {
                arguments = bundleOf(
                    MERCHANT_ITEM to item
                )
            }
        }
    }

    private fun onCloseClick() {
        dismiss()
    }

    /**
     * Reports the analytics model to the listener before it launches a VIEW intent for
     * redirectUrl, so the click is recorded even if the launch then fails.
     */
    private fun openMerchantUrl() {
        listener?.onMerchantClick(merchantUiModel.analytics)
        val uri = Uri.parse(merchantUiModel.redirectUrl)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        startImplicitIntent(intent, requireContext())
    }
}
