/*
 * Fragment that lists help-center phone contacts and relays user actions to its presenter. It
 * takes optional PhoneNumberItems from its arguments and, once the list has its adapter and
 * animator, passes them to the presenter. The presenter then drives the screen through the view
 * callbacks: skeleton versus list, title text, list items, the empty state and an OK error dialog.
 * Item taps go to the presenter, and dialPhoneNumber reports back whether any activity can handle
 * a dial intent, leaving the next step to the presenter.
 */
package com.fenretia.wallet.helpcenter.ui.callus

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import annotations.MethodMarker
import app.callus.CallUsAdapter
import app.helpcenter4.PhoneNumberItems
import app.helpcenter5.CallUsFragmentBase
import app.helpcenter5.CallUsContract
import app.helpcenter5.CallUsView
import app.resourceids.ContactUsStrings
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView
import com.fenretia.wallet.gui.components.ComponentResources
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.utils.ItemAnimatorAndroidHelper
import com.fenretia.wallet.helpcenter.databinding.FragmentCallUsBinding
import support.callus.CallUsItemUiModel

internal class CallUsFragment : CallUsFragmentBase<CallUsView, CallUsContract, FragmentCallUsBinding>(),
    CallUsView, CallUsAdapter.CallUsClickListener {

    companion object {
        private const val PHONE_NUMBER_ITEMS = "phone_number_items"

        @MethodMarker
        fun newInstance(phoneNumberItems: PhoneNumberItems? = null): CallUsFragment {
            return CallUsFragment().apply {
                arguments = bundleOf(PHONE_NUMBER_ITEMS to phoneNumberItems)
            }
        }
    }

    private val callUsAdapter: CallUsAdapter = CallUsAdapter(this)

    override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCallUsBinding =
        FragmentCallUsBinding::inflate

    override val presenterClass = CallUsContract::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
        // Reading the parcelable with an explicit class gives null when arguments, the key or its
        // value are missing, and the presenter receives that null.
        presenter.showPhoneNumbers(
            arguments?.let { BundleCompat.getParcelable(it, PHONE_NUMBER_ITEMS, PhoneNumberItems::class.java) }
        )
    }

    private fun setupRecycler() {
        with(viewBinding.recyclerView) {
            adapter = callUsAdapter
            // The item animation duration comes from the platform's medium animation time, in
            // milliseconds.
            itemAnimator = ItemAnimatorAndroidHelper(
                resources.getInteger(android.R.integer.config_mediumAnimTime)
            )
        }
    }

    /**
     * Shows the loading skeleton in place of the list.
     */
    override fun showProgress() {
        viewBinding.skeleton.isVisible = true
        viewBinding.recyclerView.isVisible = false
    }

    /**
     * Hides the loading skeleton and shows the list.
     */
    override fun hideProgress() {
        viewBinding.skeleton.isVisible = false
        viewBinding.recyclerView.isVisible = true
    }

    /**
     * Shows the disclaimer view.
     */
    override fun showLoading() {
        viewBinding.disclaimer.isVisible = true
    }

    /**
     * Shows an error dialog with an OK button.
     */
    override fun hideLoading() {
        ConfigurableDialogFragment.newOkDialogInstance(
            requireContext(),
            ComponentResources.string.error,
            ContactUsStrings.dial_error_message
        )
            .show(requireActivity().supportFragmentManager, "ok_dialog")
    }

    /**
     * Displays the given text in the title view.
     */
    override fun showMessage(text: String) = with(viewBinding.titleText) {
        setText(text)
        isVisible = true
    }

    /**
     * Shows list of call us items.
     */
    override fun showCallUsItems(callUsItemsList: List<CallUsItemUiModel>) {
        callUsAdapter.setItems(callUsItemsList)
    }

    /**
     * Shows the empty state message.
     */
    override fun showEmptyState() {
        with(viewBinding.message) {
            isVisible = true
            imageWithDescriptionView.apply {
                setImageType(ImageWithDescriptionView.ImageType.MASCOT)
                setImage(ComponentResources.drawable.ic_mascot_trn_failure)
                setTitle(ContactUsStrings.empty_state_title)
                setDescription(ContactUsStrings.empty_state_description)
            }
        }
    }

    /**
     * The fragment does not act on a tap itself; the presenter decides what selecting an item
     * does.
     */
    override fun onItemSelected(callUsItem: CallUsItemUiModel) {
        presenter.showCallUsItem(callUsItem)
    }

    override fun dialPhoneNumber(phoneNumber: String) {
        val callIntent = Intent(Intent.ACTION_DIAL)
        // The intent carries no number, so this only checks whether some dialer activity is
        // installed; the number travels separately to the presenter.
        val canHandleIntent = callIntent.resolveActivity(requireContext().packageManager) != null
        presenter.showCallAvailability(canHandleIntent, phoneNumber)
    }

    override fun copyPhoneNumber(phoneNumber: String) {
        // The string is parsed as a URI exactly as given, with no scheme added, so the dialer
        // receives whatever scheme the caller's string carries.
        startActivity(
            Intent(
                Intent.ACTION_DIAL,
                Uri.parse(phoneNumber)
            )
        )
    }
}
