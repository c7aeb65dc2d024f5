/*
 * Fills a LinearLayout with one radio-style row per purchase option, in list order. Each row shows
 * its enabled and checked state, a progress percentage with end text, and a reward title with the
 * member-currency amount.
 */
package purchase.views

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.fenretia.wallet.components.radiobutton.RadioTitleView
import app.rewards.model.PurchaseOptionUiModel

internal fun LinearLayout.addPurchaseOptions(purchaseOptions: List<PurchaseOptionUiModel>) {
    purchaseOptions.forEach { addView(buildPurchaseOptionView(it, context)) }
}

private fun buildPurchaseOptionView(purchaseOption: PurchaseOptionUiModel, context: Context) =
    RadioTitleView(context).apply {
        // A newly generated id gives each added row its own id in the layout.
        id = View.generateViewId()
        isEnabled = purchaseOption.isSelectable
        isChecked = purchaseOption.isChecked
        setProgressPercentage(purchaseOption.progressBar.progress)
        setEndBottomText(purchaseOption.progressBar.endText)
        setTitle(purchaseOption.reward.reward, purchaseOption.reward.memberCurrencyAmount)
    }
