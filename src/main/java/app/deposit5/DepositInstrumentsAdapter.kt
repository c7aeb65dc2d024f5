/*
 * Shows deposit instruments in a RecyclerView whose rows are diffed by AsyncListDiffer, so callers
 * hand whole lists to submitList and rows change from the diff result. Each view holder binds one
 * model onto a PaymentOptionView: enabled state, disclaimer, icon, then either a progress bar or a
 * title, fee tags and an optional edit button. Taps on the card, the disclaimer or the edit button
 * go back to the DepositInstrumentListener the holder keeps. setListener has to run before holders
 * are created, because each holder gets its listener once, in onCreateViewHolder.
 */
package app.deposit5

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.consent2.PaymentOptionBinder
import app.consent2.isBankOrCardType
import localization.Strings
import com.fenretia.wallet.components.card.PaymentOptionView
import com.fenretia.wallet.components.disclaimer.CardDisclaimerView
import deposit.instruments.model.DepositInstrumentsUiModel
import ui.binding.PaymentOptionListBinding

internal class DepositInstrumentsAdapter :
    RecyclerView.Adapter<DepositInstrumentsAdapter.DepositInstrumentViewHolder>() {

    /**
     * The differ sends its updates straight to this adapter, and its currentList is the only
     * source for item count and binding.
     */
    private val differ = AsyncListDiffer(this, DepositInstrumentDiffCallback)
    /**
     * Stays null until setListener is called; holders built while it is null send no callbacks.
     */
    private var listener: DepositInstrumentListener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DepositInstrumentViewHolder {
        val binding = PaymentOptionListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return DepositInstrumentViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: DepositInstrumentViewHolder, position: Int) {
        holder.bind(differ.currentList[position])
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    class DepositInstrumentViewHolder(
        private val binding: PaymentOptionListBinding,
        private val depositInstrumentListener: DepositInstrumentListener?
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Main method for binding deposit instrument item.
         */
        fun bind(depositInstrumentUiModel: DepositInstrumentsUiModel) = with(binding.view) {
            bindEnabledState(depositInstrumentUiModel, this)
            bindCardClick(depositInstrumentUiModel, this)
            setIcon(depositInstrumentUiModel.drawableId)

            // Progress mode and title mode exclude each other: with shouldShowProgress, showTitle
            // is skipped and the label goes to the progress bar's top-start text.
            if (depositInstrumentUiModel.shouldShowProgress) {
                bindProgress(this, depositInstrumentUiModel)
            } else {
                // Bank and card instruments get a single-line title; other types skip this call.
                if (depositInstrumentUiModel.instrumentType.isBankOrCardType()) {
                    setTitleSingleLineFormat()
                }
                showTitle(depositInstrumentUiModel.label)
            }

            bindTags(this, depositInstrumentUiModel)
            bindActionButton(this, depositInstrumentUiModel)
        }

        /**
         * Binds enabled/disabled state.
         */
        private fun bindEnabledState(
            item: DepositInstrumentsUiModel,
            depositInstrumentView: PaymentOptionView
        ) {
            // A row is disabled only when its disclaimer is non-empty and of type ERROR; an empty
            // disclaimer, or a non-empty one of any other type, leaves it enabled.
            val isEnabled = item.disclaimer.isEmpty ||
                item.disclaimer.disclaimerType != CardDisclaimerView.CardDisclaimerType.ERROR

            with(depositInstrumentView) {
                setEnabled(isEnabled)

                // The card click listener is attached only in the enabled branch, and the progress
                // bar style follows the same flag.
                if (isEnabled) {
                    setOnCardClickedListener { handleCardClick(this@DepositInstrumentViewHolder, item, it) }
                    progressBarView.applyEnabledStyle()
                } else {
                    progressBarView.applyDisabledStyle()
                }
            }
        }

        /**
         * Handles card click events.
         */
        private fun handleCardClick(
            holder: DepositInstrumentViewHolder,
            item: DepositInstrumentsUiModel,
            view: View
        ) {
            // With no listener set, the tap does nothing.
            holder.depositInstrumentListener?.onCardClicked(item)
        }

        /**
         * Binds the disclaimer and its click handling.
         */
        private fun bindCardClick(
            uiModel: DepositInstrumentsUiModel,
            depositInstrumentView: PaymentOptionView
        ) {
            // setDisclaimer is called inside PaymentOptionBinder's scope; despite this method's
            // name it binds the disclaimer and its tap handler, not the card click.
            with(PaymentOptionBinder) {
                depositInstrumentView.setDisclaimer(
                    uiModel.disclaimer,
                    null
                ) { handleDisclaimerClick(this@DepositInstrumentViewHolder, uiModel, it) }
            }
        }

        /**
         * Handles disclaimer click events.
         */
        private fun handleDisclaimerClick(
            holder: DepositInstrumentViewHolder,
            item: DepositInstrumentsUiModel,
            view: View
        ) {
            // The action forwarded is the one stored on the item's own disclaimer, not one taken
            // from the tapped view.
            holder.depositInstrumentListener?.onDisclaimerClicked(item, item.disclaimer.disclaimerAction)
        }

        /**
         * Binds action button.
         */
        private fun bindActionButton(
            depositInstrumentView: PaymentOptionView,
            depositInstrumentUiModel: DepositInstrumentsUiModel
        ) {
            // Without the edit flag the button is hidden, so a recycled row does not keep another
            // item's button.
            if (depositInstrumentUiModel.shouldShowEditButton) {
                // the button's title (a string), as the withdraw options' edit button has
                depositInstrumentView.setActionButton(
                    Strings.editLink,
                    { handleActionClick(this@DepositInstrumentViewHolder, depositInstrumentUiModel, it) }
                )
            } else {
                depositInstrumentView.hideActionButton()
            }
        }

        /**
         * Handles action click events.
         */
        private fun handleActionClick(
            holder: DepositInstrumentViewHolder,
            item: DepositInstrumentsUiModel,
            view: View
        ) {
            holder.depositInstrumentListener?.onActionClicked(item)
        }

        /**
         * Binds instrument tags.
         */
        private fun bindTags(
            depositInstrumentView: PaymentOptionView,
            depositInstrumentUiModel: DepositInstrumentsUiModel
        ) {
            // Only the fee is shown as tags.
            depositInstrumentView.setTags(depositInstrumentUiModel.fee)
        }

        /**
         * Binds instrument progress.
         */
        private fun bindProgress(
            depositInstrumentView: PaymentOptionView,
            depositInstrumentUiModel: DepositInstrumentsUiModel
        ) {
            // The bar is filled from the model's progress value and its start and end texts, with
            // the label as top-start text.
            depositInstrumentView.showProgress()

            with(depositInstrumentView.progressBarView) {
                setProgressPercentage(depositInstrumentUiModel.progress)
                setStartBottomText(depositInstrumentUiModel.startText)
                setEndBottomText(depositInstrumentUiModel.endText)

                // Bank and card labels get middle ellipsis, matching the single-line title they
                // get outside progress mode.
                if (depositInstrumentUiModel.instrumentType.isBankOrCardType()) {
                    setMiddleEllipsis()
                }

                setStartTopText(depositInstrumentUiModel.label)
                // The end-top text is set empty on each bind, so only the label shows along the
                // top.
                setEndTopText("")
            }
        }
    }

    /**
     * Rows match by id and count as unchanged only when the models are equal; the same id with a
     * new fee keeps the row in place and rebinds it.
     */
    private object DepositInstrumentDiffCallback : DiffUtil.ItemCallback<DepositInstrumentsUiModel>() {

        override fun areItemsTheSame(
            oldItem: DepositInstrumentsUiModel,
            newItem: DepositInstrumentsUiModel
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: DepositInstrumentsUiModel,
            newItem: DepositInstrumentsUiModel
        ): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Set appropriate event listener.
     */
    fun setListener(depositInstrumentListener: DepositInstrumentListener) {
        listener = depositInstrumentListener
    }

    /**
     * Method submit list to appropriate Differ
     */
    fun submitList(depositInstruments: List<DepositInstrumentsUiModel>?) {
        // The diff runs off the main thread and the new list takes effect when it finishes;
        // passing null clears the list.
        differ.submitList(depositInstruments)
    }
}
