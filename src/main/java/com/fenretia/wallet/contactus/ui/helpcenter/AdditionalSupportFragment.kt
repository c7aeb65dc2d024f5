/*
 * Shows a list of additional support options and sends the user to the call, chat or case screens.
 * The VIP flag and UI model come from the fragment arguments, or from saved state after
 * recreation, and are handed to the presenter in onViewCreated. The presenter then pushes items
 * back through showItems and picks a destination when the adapter reports a click. Returning from
 * My Cases is reported to the parent fragment, which must implement HelpCenterNavigationCallback.
 */
package com.fenretia.wallet.contactus.ui.helpcenter

import adapter.SupportItemAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import com.fenretia.wallet.contactus.ui.callus.container.CallUsContainerActivity
import com.fenretia.wallet.contactus.ui.chat.ChatbotContainerActivity
import com.fenretia.wallet.contactus.ui.mycases.container.MyCasesContainerActivity
import databinding.FragmentAdditionalSupportBinding
import extensions.getArg
import model.AdditionalSupportItem
import model.AdditionalSupportItem.SupportItemType
import model.AdditionalSupportUiModel
import presentation.AdditionalSupportPresenter
import presentation.AdditionalSupportView
import com.solvibex.skrillpayments.v2.ui.BaseMvpFragment
import presentation.HelpCenterNavigationCallback
import tracking.ScreenTracked

class AdditionalSupportFragment :
    BaseMvpFragment<AdditionalSupportView, AdditionalSupportPresenter, FragmentAdditionalSupportBinding>(),
    AdditionalSupportView {
        private var isUserVip: Boolean? = null
        private var additionalSupportUiModel: AdditionalSupportUiModel? = null

        private lateinit var helpCenterNavigationCallback: HelpCenterNavigationCallback

        override val viewModelClass: Class<AdditionalSupportPresenter> = AdditionalSupportPresenter::class.java

        override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAdditionalSupportBinding =
            FragmentAdditionalSupportBinding::inflate

        private fun restoreState(savedInstanceState: Bundle) {
            // getBoolean yields false when the key is absent, so after a restore the flag is never
            // null.
            isUserVip = savedInstanceState.getBoolean(BUNDLE_IS_USER_VIP)
            additionalSupportUiModel = savedInstanceState.getArg(BUNDLE_ADDITIONAL_SUPPORT_UI_MODEL)
        }

        private val adapter by lazy {
            // Created on first use; each click forwards only the item type, and the presenter
            // decides which open method to call.
            SupportItemAdapter { supportItemType: SupportItemType ->
                viewModel.onItemClicked(supportItemType)
            }
        }

        // Returning from My Cases tells the parent to refresh the additional support section.
        private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Runs for any result code, a cancelled return included, so the parent is flagged
            // every time My Cases finishes.
            helpCenterNavigationCallback.onAdditionalSupportChanged()
        }

        override fun showItems(items: List<AdditionalSupportItem>) {
            adapter.submitList(items)
        }

        override fun openCallUs() {
            CallUsContainerActivity.start(requireContext())
        }

        override fun openMyCases() {
            // Unlike Call Us and the chatbot, this goes through the result launcher so that its
            // return can be observed.
            launcher.launch(MyCasesContainerActivity.createIntent(requireContext(), isUserVip))
        }

        override fun openChatbot() {
            ChatbotContainerActivity.start(requireActivity())
        }

        override fun onAttach(context: Context) {
            super.onAttach(context)
            // Throws if there is no parent fragment or it does not implement the callback, so this
            // fragment has to be hosted as a child, as HelpCenterFragment does.
            helpCenterNavigationCallback = parentFragment as HelpCenterNavigationCallback
        }

        override fun onSaveInstanceState(outState: Bundle) {
            super.onSaveInstanceState(outState)
            // Written under the same keys as the arguments, so restoreState can read either bundle
            // unchanged.
            outState.putAll(
                bundleOf(
                    BUNDLE_IS_USER_VIP to isUserVip,
                    BUNDLE_ADDITIONAL_SUPPORT_UI_MODEL to additionalSupportUiModel,
                )
            )
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Saved state wins over the arguments; with neither, requireArguments throws, which
            // newInstance prevents. Restoring must come before setup so the presenter receives the
            // values.
            savedInstanceState.let { restoreState(it ?: requireArguments()) }
            viewModel.setup(isUserVip, additionalSupportUiModel)
            binding.recyclerView.adapter = adapter
        }

        companion object {
            private const val BUNDLE_IS_USER_VIP = "is_user_vip"
            private const val BUNDLE_ADDITIONAL_SUPPORT_UI_MODEL = "additional_support_ui_model"

            /**
             * The way to build this fragment, since onViewCreated expects these two arguments when
             * there is no saved state.
             */
            @ScreenTracked
            fun newInstance(isUserVip: Boolean, additionalSupportUiModel: AdditionalSupportUiModel) =
                AdditionalSupportFragment().apply {
                    arguments = bundleOf(
                        BUNDLE_IS_USER_VIP to isUserVip,
                        BUNDLE_ADDITIONAL_SUPPORT_UI_MODEL to additionalSupportUiModel,
                    )
                }
        }
    }
