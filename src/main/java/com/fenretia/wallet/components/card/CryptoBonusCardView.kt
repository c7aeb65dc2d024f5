/*
 * A row that shows an icon, a profit value with an arrow and a state, a remaining-days tag and a
 * claim button. Apart from the claim listener, bindUiModel is the only public way to fill the
 * views. It copies each field of a CryptoBonusCardUiModel through private setters, first turning
 * the days status into a tag status. The claim listener is set on its own through
 * setOnClaimClickListener.
 */
package com.fenretia.wallet.components.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding4.ButtonRowBinding
import com.fenretia.wallet.components.freeatoms.ValueChangeView
import com.fenretia.wallet.components.tag.TagView

class CryptoBonusCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ButtonRowBinding
        .inflate(LayoutInflater.from(context), this)

    private fun setProfitText(text: String) = with(binding) {
        valueView.setText(text)
    }

    private fun setIconResource(@DrawableRes icon: Int) = with(binding) {
        this.icon.setImageResource(icon)
    }

    /**
     * A null listener is ignored, so any earlier listener stays on the button.
     */
    fun setOnClaimClickListener(onClickListener: View.OnClickListener?) = with(binding) {
        if (onClickListener != null) {
            actionButton.setOnClickListener(onClickListener)
        }
    }

    /**
     * The arrow is shown again each time, before the state is applied.
     */
    private fun setProfitState(state: ValueChangeView.ValueChangeState) = with(binding) {
        valueView.showArrow()
        valueView.setState(state)
    }

    private fun setRemainingDaysText(text: String) = with(binding) {
        tag.setText(text)
    }

    private fun setRemainingDaysStatus(status: RemainingDaysStatus) = with(binding) {
        tag.setStatus(status.toTagStatus())
    }

    private fun setClaimButtonEnabled(isEnabled: Boolean) = with(binding) {
        actionButton.setIsEnabled(isEnabled)
    }

    /**
     * Each call sets every displayed field, so rebinding the view leaves nothing from an earlier
     * model.
     */
    fun bindUiModel(cryptoBonusCardUiModel: CryptoBonusCardUiModel) {
        setIconResource(cryptoBonusCardUiModel.icon)
        setProfitState(cryptoBonusCardUiModel.profitState)
        setProfitText(cryptoBonusCardUiModel.profitLabel)
        setRemainingDaysText(cryptoBonusCardUiModel.remainingDaysText)
        setRemainingDaysStatus(cryptoBonusCardUiModel.remainingDaysStatus)
        setClaimButtonEnabled(cryptoBonusCardUiModel.isClaimButtonEnabled)
    }

    /**
     * The mapping is SOON to error, APPROACHING to pending and DISTANT to success. The when is
     * exhaustive, so adding a status fails to compile until it is mapped here.
     */
    private fun RemainingDaysStatus.toTagStatus(): TagView.Status = when (this) {
        RemainingDaysStatus.SOON -> TagView.Status.STATUS_ERROR
        RemainingDaysStatus.APPROACHING -> TagView.Status.STATUS_PENDING
        RemainingDaysStatus.DISTANT -> TagView.Status.STATUS_SUCCESS
    }
}
