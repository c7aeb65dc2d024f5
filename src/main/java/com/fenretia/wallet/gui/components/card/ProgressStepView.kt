/*
 * Builds a card for one step, with a title, an optional description, an action button, a progress
 * bar and a status icon. XML attributes are read once during construction: the step type first,
 * then any title, description and button text. DEFAULT gives a disabled card with no icon. LOCKED,
 * IN_PROGRESS and COMPLETED share one look that hides the description, button and progress bar,
 * and they differ only in their icon. The setters for those views show them again, and several
 * return the child view for further setup.
 */
package com.fenretia.wallet.gui.components.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.DrawableRes
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil

import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.components.databinding.ViewProgressStepBinding
import com.fenretia.wallet.gui.components.freeatoms.LinksLabelView
import com.fenretia.wallet.gui.components.progressbar.TitledProgressBarView
import com.fenretia.wallet.corecomponents.util.ClickablePartsAndroidHelper
import com.fenretia.wallet.gui.utils.Version
import com.fenretia.wallet.gui.utils.setImage

@Version(
    version = "1",
    date = "23 Sep 2021",
)
class ProgressStepView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

	/**
	 * Inflated and attached to this view. It is declared above init so it is already set when
	 * loadAttributes runs, because property initializers and init blocks run in source order.
	 */
	private val binding: ViewProgressStepBinding =
		DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_progress_step, this, true)

	init {
		loadAttributes(attrs)
	}

	private fun loadAttributes(attrs: AttributeSet?) {
		val typedArray = context.theme.obtainStyledAttributes(
			attrs,
			R.styleable.ProgressStepView,
			0,
			0
		)

		try {
			// The attribute's integer is used directly as an index into values(), so the
			// styleable's values must follow the declaration order of ProgressStepType. With no
			// attribute, the first constant is used.
			val type = ProgressStepType.values()[typedArray.getInt(R.styleable.ProgressStepView_progressType, 0)]
			// The type is applied before the texts because non-default types hide the description
			// and button, which the setters below show again.
			setProgressStepType(type)
			typedArray.getString(R.styleable.ProgressStepView_title)?.let {
				setTitle(it)
			}
			typedArray.getString(R.styleable.ProgressStepView_basicDescription)?.let {
				setDescription(it)
			}
			typedArray.getString(R.styleable.ProgressStepView_progressButtonText)?.let {
				setButtonText(it)
			}
		} finally {
			typedArray.recycle()
		}
	}

	/**
	 * Changes only the card type, icon and title style; views hidden by an earlier locked state
	 * stay hidden until their setters are called.
	 */
	private fun setupDefaultState() {
		binding.apply {
			cvContainer.setCardType(CardView.CardType.DISABLED)
			ivIcon.visibility = View.GONE
			TextViewCompat.setTextAppearance(tvTitle, R.style.TextAppearance_Title4_LabelPrimaryOnBase)
		}
	}

	/**
	 * Shared by the three non-default types: the card becomes SECONDARY and not tappable, and the
	 * icon is passed to setImage together with the label_tertiary_on_surface attribute.
	 */
	private fun setupLockedState(@DrawableRes icon: Int) {
		setupVisibleViewsForDisabledState()

		binding.apply {
			cvContainer.setCardType(CardView.CardType.SECONDARY)
			cvContainer.setIsTappable(false)
			ivIcon.setImage(icon, R.attr.label_tertiary_on_surface)
			TextViewCompat.setTextAppearance(tvTitle, R.style.TextAppearance_Title4_LabelTertiaryOnSurface)
		}
	}

	private fun setupVisibleViewsForDisabledState(): ViewProgressStepBinding {
		binding.apply {
			ivIcon.visibility = View.VISIBLE
			llvDescription.visibility = View.GONE
			progressBar.visibility = View.GONE
			btnPrimary.visibility = View.GONE
			return this
		}
	}

	@Suppress("unused")
	fun setButtonText(buttonText: String) {
		binding.apply {
			btnPrimary.buttonTitle = buttonText
			btnPrimary.visibility = View.VISIBLE
		}
	}

	@Suppress("unused")
	fun setDescription(description: String): LinksLabelView {
		binding.apply {
			llvDescription.visibility = View.VISIBLE
			llvDescription.text = description
			return llvDescription
		}
	}

	fun setDescriptionWithClickablePart(
		text: String,
		clickableText: String,
		onLinkClickedListener: ClickablePartsAndroidHelper.OnPartClickedListener,
	):  LinksLabelView {
		binding.apply {
			llvDescription.visibility = View.VISIBLE
			llvDescription.setTextWithClickablePart(text, clickableText, onLinkClickedListener)
			return llvDescription
		}
	}

	@Suppress("unused")
	fun setOnButtonClickListener(onClickListener: OnClickListener) {
		binding.btnPrimary.setOnClickListener(onClickListener)
	}

	/**
	 * progressPercentage comes after the defaulted texts, so callers must pass it by name unless
	 * they give all four texts; null texts are passed on as they are.
	 */
	@Suppress("unused")
	fun setProgressBarProperties(topStartText: String? = null,
	                             topEndText: String? = null,
	                             bottomStartText: String? = null,
	                             bottomEndText: String? = null, progressPercentage: Int):  TitledProgressBarView {
		binding.apply {
			progressBar.visibility = View.VISIBLE
			progressBar.startTopText = topStartText
			progressBar.endTopText = topEndText
			progressBar.startBottomText = bottomStartText
			progressBar.endBottomText = bottomEndText
			progressBar.progressPercentage = progressPercentage
			return progressBar
		}
	}

	fun setProgressStepType(progressStepType: ProgressStepType) {
		when (progressStepType) {
			ProgressStepType.LOCKED -> {
				setupLockedState(R.drawable.ic_padlock_template)
			}
			ProgressStepType.IN_PROGRESS -> {
				setupLockedState(R.drawable.ic_pending_template)
			}
			ProgressStepType.COMPLETED -> {
				setupLockedState(R.drawable.ic_check_template)
			}
			ProgressStepType.DEFAULT -> {
				setupDefaultState()
			}
		}
	}

	fun setTitle(title: String) {
		binding.tvTitle.text = title
	}

}
