/*
 * Renders a mixed list of withdraw entries (section headers, payment options and a footer) in a
 * RecyclerView and forwards user taps to an OptionListener. Callers push whole lists through
 * submitWithdrawOptions. The AsyncListDiffer computes the change set, and after that every count,
 * type and bind reads from its currentList. getItemViewType maps each entry to an ItemType index,
 * onCreateViewHolder turns that index back into a holder, and onBindViewHolder picks its cast by
 * holder class, so these three must stay in step. The listener is handed to holders when they are
 * created, so setListener has to run before the list first lays out.
 */
package com.fenretia.wallet.withdraw.ui.options

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.components.card.CardWithDisclaimerView
import com.fenretia.wallet.components.card.MethodInstrumentSelectionView
import com.fenretia.wallet.components.card.PaymentOptionView
import app.withdraw.model.DisclaimerUiModel
import app.withdraw.model.OptionAction
import app.withdraw.model.WithdrawListItem as WithdrawOptionItem
import databinding.AdditionalOptionsFooterBinding
import app.databinding.CardWithDisclaimerBinding
import app.databinding.PaymentOptionBinding
import app.elsato.databinding.SectionHeaderBinding
import localization.Strings
import app.ui.style.ButtonStyle

internal class WithdrawOptionsRecyclerViewAdapter(
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Null until setListener is called; holders copy this reference at construction, so holders
   * built while it is null ignore every tap.
   */
  private var listener: OptionListener? = null

  companion object {
    /**
     * Integer values used as RecyclerView view types; getItemViewType returns the index, not the
     * ordinal, and onCreateViewHolder decodes it.
     */
    enum class ItemType(val index: Int) {
      SECTION_HEADER(0),
      EDITABLE_INSTRUMENT(1),
      INSTRUMENT(2),
      ADDITIONAL_OPTIONS_FOOTER(3),
      ;

      companion object {
        fun of(index: Int): ItemType {
          // Throws NoSuchElementException when no entry carries the index, for example of(4), so
          // only indices produced by getItemViewType may reach here.
          return entries.first { it.index == index }
        }
      }
    }

    /**
     * Both checks use equals, so an item whose fields change counts as a different item: the diff
     * reports a removal plus an insertion rather than an in-place update.
     */
    private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<WithdrawOptionItem>() {
      override fun areItemsTheSame(
          oldItem: WithdrawOptionItem,
          newItem: WithdrawOptionItem
      ): Boolean {
        return oldItem == newItem
      }

      override fun areContentsTheSame(oldItem: WithdrawOptionItem, newItem: WithdrawOptionItem): Boolean {
        return oldItem == newItem
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // Pairing is by index: EDITABLE_INSTRUMENT (1) builds an InstrumentViewHolder on a
    // PaymentOptionBinding, and INSTRUMENT (2) builds an EditableInstrumentViewHolder on a
    // CardWithDisclaimerBinding; the casts in onBindViewHolder rely on exactly this pairing.
    return when (ItemType.of(viewType)) {
      ItemType.SECTION_HEADER -> {
        SectionHeaderViewHolder(SectionHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
      }
      ItemType.EDITABLE_INSTRUMENT -> {
        InstrumentViewHolder(
            PaymentOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            listener
        )
      }
      ItemType.INSTRUMENT -> {
        EditableInstrumentViewHolder(
            CardWithDisclaimerBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            listener
        )
      }
      ItemType.ADDITIONAL_OPTIONS_FOOTER -> {
        AdditionalOptionsFooterViewHolder(
            AdditionalOptionsFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            listener
        )
      }
    }
  }

  /**
   * Diffs submitted lists off the main thread and posts the resulting insert, remove and move
   * calls to this adapter; as a property initializer it is set during construction, before any
   * RecyclerView callback can run.
   */
  private val differ = AsyncListDiffer(this, DIFF_CALLBACK)

  fun submitWithdrawOptions(withdrawOption: List<WithdrawOptionItem>) {
    // Except for the very first list, currentList takes the new list only after the background
    // diff finishes, not on return; resubmitting the same list instance is ignored.
    differ.submitList(withdrawOption)
  }

  /**
   * Only holders created after this call receive the listener.
   */
  fun setListener(onPaymentMethodSelected: OptionListener) {
    listener = onPaymentMethodSelected
  }

  override fun getItemCount(): Int {
    return differ.currentList.size
  }

  /**
   * Kotlin accepts this when without else only because it covers every subtype, so a new
   * WithdrawListItem subtype fails to compile until it is mapped here.
   */
  override fun getItemViewType(position: Int): Int {
    // Standard is a subtype of Instrument, so it has to be matched first
    return when (differ.currentList[position]) {
      is WithdrawOptionItem.OptionItem.Standard -> ItemType.EDITABLE_INSTRUMENT.index
      is WithdrawOptionItem.OptionItem -> ItemType.INSTRUMENT.index
      is WithdrawOptionItem.SectionHeader -> ItemType.SECTION_HEADER.index
      is WithdrawOptionItem.AdditionalOptionsFooter -> ItemType.ADDITIONAL_OPTIONS_FOOTER.index
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // Casts follow the holder chosen in onCreateViewHolder. An InstrumentViewHolder only comes
    // from EDITABLE_INSTRUMENT, which getItemViewType gives only to Standard items, so its cast to
    // Standard holds.
    when (holder) {
      is InstrumentViewHolder -> holder.bind(differ.currentList[position] as WithdrawOptionItem.OptionItem.Standard)
      is EditableInstrumentViewHolder -> holder.bind(differ.currentList[position] as WithdrawOptionItem.OptionItem)
      is SectionHeaderViewHolder -> holder.bind(differ.currentList[position] as WithdrawOptionItem.SectionHeader)
      is AdditionalOptionsFooterViewHolder -> holder.bind(differ.currentList[position] as WithdrawOptionItem.AdditionalOptionsFooter)
      else -> {
        // Reached only if a holder class other than the four above is created.
        throw IllegalStateException("View type not bound")
      }
    }
  }

  class InstrumentViewHolder(
      private val binding: PaymentOptionBinding,
      private val listener: OptionListener?
  ) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: WithdrawOptionItem.OptionItem) {
      with(binding.paymentOption) {
        setIcon(item.uiModel.icon)
        showTitle(item.uiModel.title)
        // Missing processing days or fee become empty values rather than null.
        setTags(item.uiModel.daysForProcessing.orEmpty(), item.uiModel.fee.orEmpty())
        bindCardClickListener(this, item)
        // The disclaimer link reports onOptionSelected, while the card tap in
        // bindCardClickListener reports onOptionConfirmed, so the listener can tell the two taps
        // apart.
        bindDisclaimer(this, item.uiModel.disclaimer) { onDisclaimerClicked(item) }
        bindActionLink(this, item)
      }
    }

    private fun bindActionLink(
        paymentOption: PaymentOptionView,
        item: WithdrawOptionItem.OptionItem
    ) {
      // Delete is matched as a type, while Edit and None are matched as single instances; both
      // Delete and Edit render a text button whose tap reaches onEditRequested.
      when (item.uiModel.action) {
        is OptionAction.Delete -> paymentOption
            .setActionButton(
                Strings.deleteLink,
                { onEditLinkClicked(item) },
                ButtonStyle.TEXT
            )
        OptionAction.Edit -> paymentOption
            .setActionButton(
                Strings.editLink,
                { onEditClicked(item) },
                ButtonStyle.TEXT
            )
        OptionAction.None -> paymentOption.hideActionButton()
      }
    }

    private fun onEditClicked(item: WithdrawOptionItem.OptionItem) {
      listener?.onEditRequested(item)
    }

    private fun onEditLinkClicked(item: WithdrawOptionItem.OptionItem) {
      listener?.onEditRequested(item)
    }

    private fun bindCardClickListener(
        paymentOption: PaymentOptionView,
        item: WithdrawOptionItem.OptionItem
    ) {
      // A disabled option is only greyed out through isEnabled and gets no new click listener; an
      // enabled one reports onOptionConfirmed on tap.
      if (item.uiModel.isEnabled) {
        paymentOption.isEnabled = true
        paymentOption.setOnCardClickedListener {
          onCardClicked(item)
        }
      } else {
        paymentOption.isEnabled = false
      }
    }

    private fun onCardClicked(item: WithdrawOptionItem.OptionItem) {
      listener?.onOptionConfirmed(item)
    }

    private fun bindDisclaimer(
        paymentOption: PaymentOptionView,
        disclaimer: DisclaimerUiModel?,
        onLinkClickedListener: View.OnClickListener?
    ) {
      if (disclaimer != null) {
        // Passes the type, text and link text straight through; the link listener is the lambda
        // supplied by bind.
        paymentOption.setDisclaimer(
            disclaimer.type,
            disclaimer.text,
            null,
            disclaimer.linkText,
            onLinkClickedListener
        )
      } else {
        paymentOption.hideDisclaimer()
      }
    }

    private fun onDisclaimerClicked(item: WithdrawOptionItem.OptionItem) {
      listener?.onOptionSelected(item)
    }
  }

  /**
   * Draws an option as a MethodInstrumentSelectionView wrapped in a CardWithDisclaimerView, with
   * the disclaimer drawn by the card rather than by the inner view.
   */
  class EditableInstrumentViewHolder(
      private val binding: CardWithDisclaimerBinding,
      private val listener: OptionListener?
  ) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: WithdrawOptionItem.OptionItem) {
      // A fresh content view is built on every bind and set into the card, so nothing from a
      // previously bound item survives inside it.
      val content = MethodInstrumentSelectionView(context = binding.root.context).apply {
        isEnabled = item.uiModel.isEnabled
        setIcon(item.uiModel.icon)
        setTitle(item.uiModel.label)
        setInfoButtonVisible(false)

        item.uiModel.acceptedInstruments?.let {
          setAcceptedInstruments(it)
        } ?: hideAcceptedInstruments()
        setTags(item.uiModel.daysForProcessing.orEmpty(), item.uiModel.fee.orEmpty())
        // The limit row pairs the localised availableLimit label with the value and is hidden when
        // limit is null; subtitle follows the same pattern.
        item.uiModel.limit?.let {
          setLimit(resources.getString(Strings.availableLimit), it)
          setLimitVisible(true)
        } ?: kotlin.run { setLimitVisible(false) }
        item.uiModel.subtitle?.let {
          setSubtitle(it)
          setSubtitleVisible(true)
        } ?: kotlin.run { setSubtitleVisible(false) }
      }
      with(binding.disclaimerCard) {
        setCardEnabledState(item.uiModel.isEnabled)
        visibility = View.VISIBLE
        setContent(content)
      }
      // Tapping an enabled card reports onOptionConfirmed; a disabled card is marked
      // non-clickable, which stops touches from reaching its listener.
      if (item.uiModel.isEnabled) {
        binding.disclaimerCard.isClickable = true
        binding.disclaimerCard.setOnClickListener { onItemConfirmed(item) }
      } else {
        binding.disclaimerCard.isClickable = false
      }

      bindDisclaimer(item)
    }


    private fun bindDisclaimer(
        item: WithdrawOptionItem.OptionItem
    ) {
      val disclaimer = item.uiModel.disclaimer
      if (disclaimer != null) {
        // The disclaimer type is converted by its id into the card's own DisclaimerType.
        val type = CardWithDisclaimerView.DisclaimerType.fromId(disclaimer.type.id)

        // With link text the link reports the tap, otherwise the plain disclaimer's callback does;
        // either way it reaches onOptionSelected, not onOptionConfirmed.
        if (disclaimer.linkText != null) {
          binding.disclaimerCard.setDisclaimerWithLink(
              disclaimerText = disclaimer.text,
              disclaimerLink = disclaimer.linkText,
              disclaimerType = type
          ) { _ -> onItemClicked(item) }
        } else {
          binding.disclaimerCard.setDisclaimer(
              disclaimer.text,
              disclaimerType = type
          ) { _ -> onItemClicked(item) }
        }
      } else {
        binding.disclaimerCard.hideDisclaimer()
      }
    }

    private fun onItemClicked(item: WithdrawOptionItem.OptionItem) {
      listener?.onOptionSelected(item)
    }

    private fun onItemConfirmed(item: WithdrawOptionItem.OptionItem) {
      listener?.onOptionConfirmed(item)
    }
  }

  class SectionHeaderViewHolder(private val binding: SectionHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: WithdrawOptionItem.SectionHeader) {
      with(binding.sectionHeader) {
        // Visibility is set on every bind, so the header is shown whatever state the view had
        // before.
        visibility = View.VISIBLE
        setTitle(item.title)
      }
    }
  }

  class AdditionalOptionsFooterViewHolder(
      private val binding: AdditionalOptionsFooterBinding,
      private val listener: OptionListener?
  ) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: WithdrawOptionItem.AdditionalOptionsFooter) {
      // Tapping the clickablePart link reports the footer item itself through onOptionConfirmed,
      // so that callback must also accept entries that are not options.
      binding.footer.setDisclaimerWithLink(
          disclaimerText = item.text,
          disclaimerLink = item.clickablePart
      ) { notifyFooterClicked(item) }
    }

    private fun notifyFooterClicked(item: WithdrawOptionItem.AdditionalOptionsFooter) {
      listener?.onOptionConfirmed(item)
    }
  }

  /**
   * onOptionSelected comes from disclaimer taps, onOptionConfirmed from card and footer taps, and
   * onEditRequested from both the Edit and the Delete action buttons.
   */
  interface OptionListener {

    fun onOptionSelected(withdrawOption: WithdrawOptionItem)
    fun onOptionConfirmed(withdrawOption: WithdrawOptionItem)
    fun onEditRequested(withdrawOption: WithdrawOptionItem.OptionItem)
  }
}
