/*
 * Shows a crypto bonus card from a CryptoBonusCardUiModel. The constructor inflates the layout
 * into this ConstraintLayout, and update then pushes the model's fields into the bound child views
 * in one pass. Each private setter touches a single child view. The remaining-days status is
 * turned into a TagView status before it reaches the chip. The claim click listener is set on its
 * own, apart from update.
 */
package com.fenretia.wallet.gui.components.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import com.fenretia.wallet.components.card.RemainingDaysStatus as CryptoBonusCardRemainingDaysStatus
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.components.databinding.ViewCryptoBonusCardBinding
import com.fenretia.wallet.gui.components.freeatoms.ValueChangeView
import com.fenretia.wallet.gui.components.tag.TagView
import com.fenretia.wallet.gui.utils.Version

@Version(version = "2", date = "10 Feb 2022")
class CryptoBonusCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this card as soon
     * as it is built, and every setter below goes through this binding.
     */
    private val binding = DataBindingUtil.inflate<ViewCryptoBonusCardBinding>(
        LayoutInflater.from(context),
        R.layout.view_crypto_bonus_card,
        this,
        true
    )

    @Suppress("DEPRECATION")
    private fun setProfitState(state: ValueChangeView.ValueChangeState) {
        // The arrow is switched on again before the state is applied on every update.
        binding.vcvProfit.run {
            showArrow()
            setState(state)
        }
    }

    @Suppress("DEPRECATION")
    private fun toChipStatus(status: CryptoBonusCardRemainingDaysStatus) = when (status) {
        CryptoBonusCardRemainingDaysStatus.SOON -> TagView.Status.STATUS_ERROR
        CryptoBonusCardRemainingDaysStatus.APPROACHING -> TagView.Status.STATUS_PENDING
        CryptoBonusCardRemainingDaysStatus.DISTANT -> TagView.Status.STATUS_SUCCESS
    }

    /**
     * Each call reapplies the icon, profit, remaining days and claim state, so nothing shown comes
     * from an earlier model.
     */
    fun update(cryptoBonusCardUiModel: CryptoBonusCardUiModel) {
        setIconResource(cryptoBonusCardUiModel.icon)
        setProfitState(cryptoBonusCardUiModel.profitState)
        setProfitText(cryptoBonusCardUiModel.profitLabel)
        setRemainingDaysText(cryptoBonusCardUiModel.remainingDaysText)
        setRemainingDaysStatus(cryptoBonusCardUiModel.remainingDaysStatus)
        setClaimButtonEnabled(cryptoBonusCardUiModel.isClaimButtonEnabled)
    }

    private fun setClaimButtonEnabled(enabled: Boolean) {
        binding.btnClaim.setIsEnabled(enabled)
    }

    private fun setIconResource(@DrawableRes iconRes: Int) {
        binding.ivIcon.setImageResource(iconRes)
    }

    private fun setProfitText(text: String) {
        binding.vcvProfit.setText(text)
    }

    private fun setRemainingDaysStatus(remainingDaysStatus: CryptoBonusCardRemainingDaysStatus) {
        binding.chDaysLeft.setStatus(toChipStatus(remainingDaysStatus))
    }

    private fun setRemainingDaysText(text: String) {
        binding.chDaysLeft.setText(text)
    }

    /**
     * Set a listener for click on 'claim' button
     */
    fun setOnClaimClickListener(listener: OnClickListener?) {
        // A null listener is ignored rather than clearing the button, so a listener that was set
        // stays until another non-null one replaces it.
        listener?.let { binding.btnClaim.setOnClickListener(listener) }
    }
}
