/*
 * Bottom sheet that shows a title and a list of additional transaction details. newInstance stores
 * the title resource and the details in the fragment arguments. Lazy properties read them back on
 * first use. createContent then inflates a container, sets the title as body text and fills the
 * container through DetailsViewBuilder. Arguments must come from newInstance before createContent
 * runs, or the lazy reads throw.
 */
package com.fenretia.wallet.transactions.ui.transactiondetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import app.bottomsheet.BaseBottomSheetFragment
import com.fenretia.wallet.transactions.ui.transactiondetails.model.AdditionalDetail
import app.elsato.databinding.LinearContainerBinding

class TransactionAdditionalInfoBottomSheet : BaseBottomSheetFragment() {

    companion object {

        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val EXTRA_DETAILS = "EXTRA_DETAILS"

        fun newInstance(
            @StringRes title: Int,
            details: List<AdditionalDetail>
        ): TransactionAdditionalInfoBottomSheet {
            return TransactionAdditionalInfoBottomSheet().apply {
                arguments = bundleOf(
                    EXTRA_TITLE to title,
                    EXTRA_DETAILS to ArrayList(details)
                )
            }
        }
    }

    private val details: List<AdditionalDetail> by lazy {
        arguments
            ?.let { BundleCompat.getParcelableArrayList(it, EXTRA_DETAILS, AdditionalDetail::class.java) }
            ?: error("Missing $EXTRA_DETAILS arguments")
    }

    /**
     * getInt returns 0 for a missing key, so the error branch fires only when arguments itself is
     * null.
     */
    @get:StringRes private val titleRes: Int by lazy {
        arguments
            ?.getInt(EXTRA_TITLE)
            ?: error("Missing $EXTRA_TITLE arguments")
    }

    override fun createContent(
        inflater: LayoutInflater,
        container: LinearLayoutCompat,
        savedInstanceState: Bundle?
    ): View {
        // Inflated from the fragment's own layoutInflater, not the inflater parameter. The root is
        // handed back as the return value rather than added to container here.
        val contentBinding = LinearContainerBinding.inflate(layoutInflater)
            .also { binding ->
                setBodyText(getString(titleRes))
                DetailsViewBuilder(requireContext(), binding.container)
                    .addDetails(details)
            }

        return contentBinding.root
    }
}
