/*
 * Shows a list of additional support items in a RecyclerView and turns presenter callbacks into
 * navigation to other screens. Its two inputs, the VIP flag and the support UI model, arrive as
 * fragment arguments from newInstance and are written to the saved state. After recreation they
 * are read from that saved state instead, then handed to the presenter in onViewCreated. Results
 * from the my-cases screen go to the parent fragment, which must implement the reload listener, so
 * that it can refresh.
 */
package com.fenretia.wallet.helpcenter.ui.helpcenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import activityresult.getRequiredParcelable
import support.additional.AdditionalSupportItem
import support.additional.AdditionalSupportUiModel
import annotations.MethodMarker
import com.fenretia.wallet.helpcenter.ui.callus.container.CallUsContainerActivity
import com.fenretia.wallet.helpcenter.ui.chat.ChatbotContainerActivity
import com.fenretia.wallet.helpcenter.ui.mycases.container.MyCasesContainerActivity
import databinding.FragmentAdditionalSupportBinding
import app.helpcenter.AdditionalSupportContract
import app.helpcenter.AdditionalSupportFragmentBase
import app.helpcenter.AdditionalSupportListView
import app.helpcenter.ReloadListener as HelpCenterNavigationCallback
import promotion.ui.PromotionAdapter

internal class AdditionalSupportFragment :
    AdditionalSupportFragmentBase<AdditionalSupportListView, AdditionalSupportContract,
        FragmentAdditionalSupportBinding>(), AdditionalSupportListView {

    override val presenterClass: Class<AdditionalSupportContract> =
        AdditionalSupportContract::class.java
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAdditionalSupportBinding =
        FragmentAdditionalSupportBinding::inflate
    /**
     * Created on first use in onViewCreated; each item click is passed to the presenter.
     */
    private val adapter: PromotionAdapter by lazy {
        PromotionAdapter { itemType ->
            presenter.onItemClicked(itemType)
        }
    }

    private lateinit var helpCenterNavigationCallback: HelpCenterNavigationCallback
    private var isUserVip: Boolean? = null
    private var supportUiModel: AdditionalSupportUiModel? = null

    /**
     * Registered in a field initializer so it exists before the fragment starts, as the Activity
     * Result API requires; any result, whatever its code, triggers the parent's refresh.
     */
    private val myCasesLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            helpCenterNavigationCallback.onRefresh()
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time if there is no parent fragment or if the parent does not implement
        // the listener.
        helpCenterNavigationCallback = parentFragment as HelpCenterNavigationCallback
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The keys must match those in newInstance, because restoreState reads both the arguments
        // and the saved state with the same keys.
        outState.putAll(
            bundleOf(
                "is_user_vip" to isUserVip,
                "additional_support_ui_model" to supportUiModel
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        restoreState(savedInstanceState ?: requireArguments())
        presenter.showAdditionalSupport(isUserVip, supportUiModel)
        viewBinding.recyclerView.adapter = adapter
    }

    private fun restoreState(bundle: Bundle) {
        // getBoolean returns false when the key is missing or holds null, so isUserVip is never
        // null after this line.
        isUserVip = bundle.getBoolean("is_user_vip")
        supportUiModel = bundle.getRequiredParcelable("additional_support_ui_model")
    }

    override fun showLoading() {
        CallUsContainerActivity.start(requireContext())
    }

    override fun showFailure() {
        // Opens the cases screen through the launcher, so returning from it triggers onRefresh;
        // the other navigation methods start their screens without waiting for a result.
        myCasesLauncher.launch(MyCasesContainerActivity.createIntent(requireContext(), isUserVip))
    }

    override fun hideItems() {
        ChatbotContainerActivity.start(requireActivity())
    }

    override fun showItems(items: List<AdditionalSupportItem>) {
        adapter.submitItems(items)
    }

    companion object {

        @MethodMarker
        fun newInstance(
            isUserVip: Boolean,
            additionalSupportUiModel: AdditionalSupportUiModel
        ): AdditionalSupportFragment {
            return AdditionalSupportFragment().apply {
                arguments = bundleOf(
                    "is_user_vip" to isUserVip,
                    "additional_support_ui_model" to additionalSupportUiModel
                )
            }
        }
    }
}
