/*
 * Shows deposit options as cards grouped under section headers and reports clicks back through a
 * listener. Lists go in through submitOptions to an AsyncListDiffer, which diffs them off the main
 * thread and drives the adapter's updates; every other method reads the differ's current list.
 * getItemViewType picks a header type from each item's badge and the badge before it. The holder
 * keeps that type, and bind builds a fresh option view, its disclaimer and its click handling for
 * each item.
 */
package com.fenretia.wallet.deposit.ui.optionsgroup.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenretia.wallet.components.card.CardWithDisclaimerView
import com.fenretia.wallet.components.card.MethodInstrumentSelectionView
import com.fenretia.wallet.components.disclaimer.CardDisclaimerView
import com.fenretia.wallet.corecomponents.bottomsheet.BottomSheetLabel
import ui.binding.CardWithSectionHeaderBinding
import deposit6.OptionBadge
import deposit.disclaimer.CardDisclaimerUiModel
import deposit.options.DepositOptionsGroupUiModel
import strings.R

class DepositOptionsGroupRecyclerViewAdapter :
    RecyclerView.Adapter<DepositOptionsGroupRecyclerViewAdapter.DepositOptionViewHolder>() {

    /**
     * Implemented by the screen that hosts the list; the adapter calls it through a nullable
     * field, so a callback fires only while a listener is set.
     */
    interface DepositOptionClickListener {
        fun onOptionClicked(depositOptionUiModel: DepositOptionsGroupUiModel)
        fun onDisclaimerActionClicked(
            requiredActionDisclaimer: CardDisclaimerUiModel.CardDisclaimerAction
        )

        fun onInfoClicked(bottomSheetLabel: BottomSheetLabel)
    }

    /**
     * Read when a click happens, not at bind time, so a listener set or cleared after binding
     * still applies to cards already on screen; while it is null, clicks are dropped.
     */
    private var clickListener: DepositOptionClickListener? = null

    /**
     * Holds the list that getItemCount, getItemViewType and onBindViewHolder all read; after
     * submitList, currentList changes only once the diff has finished and been dispatched.
     */
    private val differ = AsyncListDiffer(this, diffCallback)

    override fun getItemCount(): Int = differ.currentList.size

    override fun getItemViewType(position: Int): Int {
        // The type depends on the previous item as well, so list order decides where headers
        // appear: a header shows only where the badge changes.
        return when (differ.currentList[position].categoryType) {
            OptionBadge.RECOMMENDED,
            OptionBadge.UNKNOWN -> getSectionType(position, SECTION_RECOMMENDED)
            OptionBadge.MOST_POPULAR -> getSectionType(position, SECTION_MOST_POPULAR)
            OptionBadge.OTHER -> getSectionType(position, SECTION_OTHER)
        }
    }

    // 0 means the item continues the section of the previous item and gets no header
    private fun getSectionType(position: Int, viewType: Int): Int {
        // The viewType argument decides only position 0; later items take their type from their
        // own badge. Example: badges RECOMMENDED, RECOMMENDED, OTHER, OTHER give types 1, 0, 3, 0.
        return when {
            position == 0 -> viewType
            differ.currentList[position].categoryType === differ.currentList[position - 1].categoryType -> 0
            differ.currentList[position].categoryType === OptionBadge.MOST_POPULAR -> SECTION_MOST_POPULAR
            differ.currentList[position].categoryType === OptionBadge.OTHER -> SECTION_OTHER
            differ.currentList[position].categoryType === OptionBadge.RECOMMENDED -> SECTION_RECOMMENDED
            else -> SECTION_OTHER
        }
    }

    fun submitOptions(depositOptionsGroupUiModels: List<DepositOptionsGroupUiModel>) {
        // Runs asynchronously, so getItemCount does not reflect the new list right away;
        // AsyncListDiffer ignores a resubmit of the very same list instance.
        differ.submitList(depositOptionsGroupUiModels)
    }

    fun setOnDepositOptionClickListener(onDepositOptionClicks: DepositOptionClickListener?) {
        clickListener = onDepositOptionClicks
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DepositOptionViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding: CardWithSectionHeaderBinding =
            CardWithSectionHeaderBinding.inflate(inflater, parent, false)
        // The view type is stored so bind can choose the header; RecyclerView reuses a holder only
        // for items of that same type.
        return DepositOptionViewHolder(binding, viewType)
    }

    override fun onBindViewHolder(holder: DepositOptionViewHolder, position: Int) {
        val currentItem = differ.currentList[position]
        holder.bind(currentItem)
    }

    inner class DepositOptionViewHolder(
        private val binding: CardWithSectionHeaderBinding,
        private val viewType: Int
    ) : RecyclerView.ViewHolder(binding.root) {

        private fun getSectionTitle(viewType: Int, resources: Resources): String? {
            return when (viewType) {
                SECTION_RECOMMENDED -> resources.getString(R.string.section_recommended)
                SECTION_MOST_POPULAR -> resources.getString(R.string.section_popular)
                SECTION_OTHER -> resources.getString(R.string.section_other)
                else -> null
            }
        }

        fun bind(item: DepositOptionsGroupUiModel) = run {
            val resources = binding.root.context.resources

            // The header is only ever made visible here, never hidden; a holder of type 0 gets no
            // title and keeps the header's visibility from the layout.
            getSectionTitle(viewType, resources)?.let { sectionTitle ->
                binding.header.run {
                    setTitle(sectionTitle)
                    visibility = View.VISIBLE
                }
            }

            // A new option view is built on every bind, so nothing from the holder's previous item
            // carries over into it.
            val methodInstrumentSelectionView =
                MethodInstrumentSelectionView(binding.root.context).apply {
                    setTitle(item.title)
                    setIcon(item.drawableId)
                    bindInfoButton(item, this, resources)
                    bindAcceptedInstruments(item.acceptedInstrumentsDrawableList, this)
                    // A null processing time is passed as an empty string.
                    setTags(item.processingTime.orEmpty(), item.fee)
                    bindLimit(item.limit, this, resources)
                }

            val isEnabled = item.isEnabled
            bindDisclaimer(
                binding.card,
                methodInstrumentSelectionView,
                item.disclaimer,
                View.OnClickListener {
                    clickListener?.onDisclaimerActionClicked(item.disclaimer.disclaimerAction)
                },
                isEnabled,
            )

            // Only enabled items get a card click listener here; a disabled one clears the
            // listener a recycled holder kept from its previous item.
            if (isEnabled) {
                binding.card.setOnClickListener {
                    clickListener?.onOptionClicked(item)
                }
            } else {
                binding.card.setOnClickListener(null)
            }

            binding.card.setContent(methodInstrumentSelectionView)
        }

        private fun bindAcceptedInstruments(
            acceptedInstrumentsDrawableList: List<Int>?,
            methodInstrumentSelectionView: MethodInstrumentSelectionView
        ) {
            // Null and empty lists both hide the instruments row.
            if (!acceptedInstrumentsDrawableList.isNullOrEmpty()) {
                methodInstrumentSelectionView.setAcceptedInstruments(acceptedInstrumentsDrawableList)
            } else {
                methodInstrumentSelectionView.hideAcceptedInstruments()
            }
        }

        private fun bindLimit(
            limit: String?,
            methodInstrumentSelectionView: MethodInstrumentSelectionView,
            resources: Resources
        ) {
            // Visibility is set on every bind; a null or empty limit hides the row and skips
            // setting its text.
            methodInstrumentSelectionView.setLimitVisible(!limit.isNullOrEmpty())
            if (!limit.isNullOrEmpty()) {
                methodInstrumentSelectionView.setLimit(resources.getString(R.string.depositLimitText), limit)
            }
        }

        private fun bindDisclaimer(
            cardWithDisclaimer: CardWithDisclaimerView,
            methodInstrumentSelectionView: MethodInstrumentSelectionView,
            disclaimer: CardDisclaimerUiModel,
            onLinkClicked: View.OnClickListener?,
            isEnabled: Boolean
        ) {
            // isEnabled shapes the look only when a disclaimer is shown; an empty one resets the
            // card and option view to enabled whatever isEnabled says, while the card click
            // listener in bind still follows isEnabled.
            if (disclaimer.isEmpty) {
                cardWithDisclaimer.hideDisclaimer()
                cardWithDisclaimer.setCardEnabledState(true)
                methodInstrumentSelectionView.setEnabled(true)
            } else {
                val type = disclaimer.disclaimerType.toCardType()
                cardWithDisclaimer.setDisclaimerWithType(disclaimer.disclaimerMessage, type)
                // bind always passes a listener, so every non-empty disclaimer it shows is set a
                // second time, this time with its link.
                if (onLinkClicked != null) {
                    cardWithDisclaimer.setDisclaimerWithLink(
                        disclaimer.disclaimerMessage,
                        disclaimer.disclaimerLink,
                        type,
                        onLinkClicked,
                    )
                }
                cardWithDisclaimer.showDisclaimer()
                cardWithDisclaimer.setCardEnabledState(isEnabled)
                methodInstrumentSelectionView.setEnabled(isEnabled)
            }
        }

        private fun CardDisclaimerView.CardDisclaimerType.toCardType(): CardWithDisclaimerView.DisclaimerType {
            // Converts between the two disclaimer enums through their shared id.
            return CardWithDisclaimerView.DisclaimerType.fromId(this.id)
        }

        private fun bindInfoButton(
            item: DepositOptionsGroupUiModel,
            methodInstrumentSelectionView: MethodInstrumentSelectionView,
            res: Resources
        ) {
            // 0 is never a valid Android resource id, so it marks an item with no info text and no
            // info button.
            if (item.bottomSheetDescriptionResId != 0) {
                methodInstrumentSelectionView.run {
                    setInfoButtonVisible(true)
                    setInfoButtonListener {
                        // The label is built when the button is tapped, not at bind time.
                        clickListener?.onInfoClicked(createInfoLabel(item, res))
                    }
                }
            } else {
                methodInstrumentSelectionView.setInfoButtonVisible(false)
            }
        }

        private fun createInfoLabel(
            item: DepositOptionsGroupUiModel,
            res: Resources
        ): BottomSheetLabel {
            val title = res.getString(R.string.info_title)
            val description = res.getString(item.bottomSheetDescriptionResId)
            return BottomSheetLabel.newInstance(title, description)
        }
    }

    companion object {
        /**
         * Section types start at 1 because 0 is the continuation type from getSectionType, which
         * maps to no header title.
         */
        private const val SECTION_RECOMMENDED = 1

        private const val SECTION_MOST_POPULAR = 2

        private const val SECTION_OTHER = 3

        /**
         * Kept in the companion so every adapter instance shares one stateless callback.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<DepositOptionsGroupUiModel>() {
            override fun areItemsTheSame(
                oldItem: DepositOptionsGroupUiModel,
                newItem: DepositOptionsGroupUiModel
            ): Boolean = oldItem.title == newItem.title

            override fun areContentsTheSame(
                oldItem: DepositOptionsGroupUiModel,
                newItem: DepositOptionsGroupUiModel
            ): Boolean = oldItem == newItem
        }
    }
}
