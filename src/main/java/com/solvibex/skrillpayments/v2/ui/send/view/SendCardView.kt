/*
 * A CardView that inflates its own layout and offers setters for a title, a description, an image
 * and three optional text fields. Each optional field becomes visible only when its setter runs,
 * and only the fee field can be hidden again.
 */
package com.solvibex.skrillpayments.v2.ui.send.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.databinding.ViewSendCardBinding

class SendCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : CardView(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated with attachToRoot set to true, so its views become children of this
     * card. This runs during construction, so every setter works right after the view is created.
     */
    private val binding: ViewSendCardBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_send_card, this, true)

    fun setTitle(@StringRes titleId: Int) {
        binding.tvTitle.setText(titleId)
    }

    fun setDescription(@StringRes descriptionId: Int) {
        binding.tvDescription.setText(descriptionId)
    }

    fun setFee(@StringRes feeId: Int) {
        // Visibility is set on each call, so either setFee overload shows the field again after an
        // earlier hideFee.
        binding.chTextOne.visibility = View.VISIBLE
        binding.chTextOne.setText(feeId)
    }

    fun setFee(text: String) {
        binding.chTextOne.visibility = View.VISIBLE
        binding.chTextOne.text = text
    }

    fun setProcessTime(@StringRes processTimeId: Int) {
        binding.chTextTwo.visibility = View.VISIBLE
        binding.chTextTwo.setText(processTimeId)
    }

    fun setScope(@StringRes scopeId: Int) {
        binding.chTextThree.visibility = View.VISIBLE
        binding.chTextThree.setText(scopeId)
    }

    fun hideFee() {
        binding.chTextOne.visibility = View.GONE
    }

    fun setImageResource(@DrawableRes drawableId: Int) {
        binding.ivCardImage.setImageResource(drawableId)
    }

    /**
     * Any object is accepted and stored on the image view, not on the card itself.
     */
    fun setImageTag(tag: Any) {
        binding.ivCardImage.tag = tag
    }
}
