/*
 * Shows one page of the recurring-orders info flow, filled from a SolsaTiaInfoUiModel that
 * newInstance stores in the fragment arguments under the key "reservesInfo". onCreateView reads
 * that model back, then sets the title, the subtitle and the icon from its resource ids. The
 * fragment must be created through newInstance: without those arguments, onCreateView throws.
 * presenterClass tells the base class which presenter type to attach.
 */
package com.fenretia.wallet.crypto.ui.recurringorders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import app.binding2.InfoRowBinding
import crypto.recurring.SolsaTiaInfoUiModel
import app.auth3.ProgressErrorView

public class CryptoRecurringOrdersInfoPageFragment : HiltBaseRecurringOrdersInfoFragment<ProgressErrorView, CryptoRecurringOrdersInfoPagePresenter, InfoRowBinding>(), ProgressErrorView {
    override fun createViewBindingInflater(): Function3<LayoutInflater, ViewGroup?, Boolean, InfoRowBinding> {
        return InfoRowBinding::inflate
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Throws IllegalStateException when the arguments are null or hold no model under the key,
        // so the !! below cannot fail.
        val solsaTiaInfo: SolsaTiaInfoUiModel? = arguments?.let { args -> BundleCompat.getParcelable(args, "reservesInfo", SolsaTiaInfoUiModel::class.java) }
            ?: throw IllegalStateException("Missing argument. Did you use the newInstance() method?")
        val view: InfoRowBinding = viewBinding
        view.titleText.setText(solsaTiaInfo!!.titleResId)
        view.subtitleText.setText(solsaTiaInfo.descriptionResId)
        view.icon.setImageResource(solsaTiaInfo.backgroundResId)
        // Stores the drawable id as the icon's tag, because an ImageView does not report which
        // resource it is showing.
        view.icon.tag = solsaTiaInfo.backgroundResId
        return viewBinding.root
    }
    
    override val presenterClass: Class<CryptoRecurringOrdersInfoPagePresenter> get() {
        return CryptoRecurringOrdersInfoPagePresenter::class.java
    }
    
    public companion object {

        public final fun newInstance(solsaTiaInfoUiModel: SolsaTiaInfoUiModel): CryptoRecurringOrdersInfoPageFragment {
            return CryptoRecurringOrdersInfoPageFragment().apply {
                    // This key must match the one read in onCreateView, or the page throws on
                    // creation.
                    arguments = bundleOf(
                        "reservesInfo" to solsaTiaInfoUiModel
                    )
                }
        }
    }
}
