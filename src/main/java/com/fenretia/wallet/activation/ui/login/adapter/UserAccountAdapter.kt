/*
 * Lists stored user accounts in a RecyclerView and adds an add-account button row after them.
 * ListAdapter diffs each submitted list with DiffCallback. getItemCount and getItemViewType
 * account for the extra row, and onCreateViewHolder inflates a row binding or a button binding by
 * view type. onBindViewHolder then wires clicks to the shared UserAccountListener: account rows
 * report row clicks and icon clicks separately with the bound UserAccount, and the button reports
 * onAddAccount.
 */
package com.fenretia.wallet.activation.ui.login.adapter

import app.account.storage.UserAccount
import android.view.LayoutInflater
import android.view.ViewGroup
import android.graphics.PorterDuff
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.databinding5.ButtonBinding
import app.databinding5.ImageTextRowBinding
import app.resources2.ColorResources
import app.ui.util.getThemeColor
class UserAccountAdapter(
    private val listener: UserAccountListener
) : ListAdapter<UserAccount, UserAccountAdapter.AccountViewHolder<*>>(DiffCallback) {

    /**
     * Two accounts are the same item when their ids match and unchanged when their emails match.
     * Email is the only text a row shows, so a change to any other field causes no rebind.
     */
    private object DiffCallback : DiffUtil.ItemCallback<UserAccount>() {
        override fun areItemsTheSame(oldItem: UserAccount, newItem: UserAccount): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: UserAccount, newItem: UserAccount): Boolean =
            oldItem.email == newItem.email
    }

    interface UserAccountListener {
        fun onAccountClick(accountData: UserAccount)

        fun onAccountIconClick(accountData: UserAccount)

        fun onAddAccount()
    }

    /**
     * Sealed so that the when in onBindViewHolder covers both holder kinds without an else branch,
     * while each subclass keeps its own typed binding.
     */
    sealed class AccountViewHolder<T : ViewBinding>(val binding: T) :
        RecyclerView.ViewHolder(binding.root) {

        class ItemViewHolder(
            binding: ImageTextRowBinding,
            private val listener: UserAccountListener
        ) : AccountViewHolder<ImageTextRowBinding>(binding) {

            fun bind(accountData: UserAccount) = with(binding) {
                root.setOnClickListener {
                    listener.onAccountClick(accountData)
                }

                // The icon is tinted with the theme's icon color on every bind, and its click
                // listener is separate from the row click.
                with(icon) {
                    setColorFilter(
                        context.getThemeColor(ColorResources.iconColor),
                        PorterDuff.Mode.SRC_IN
                    )
                    setOnClickListener {
                        listener.onAccountIconClick(accountData)
                    }
                }
                title.text = accountData.email
            }
        }

        class ButtonViewHolder(
            binding: ButtonBinding,
            private val listener: UserAccountListener
        ) : AccountViewHolder<ButtonBinding>(binding) {
            fun bind() {
                binding.root.setOnClickListener {
                    listener.onAddAccount()
                }
            }
        }
    }

    override fun onBindViewHolder(holder: AccountViewHolder<*>, position: Int) {
        // Item positions index currentList directly through getItem. The button sits at position
        // currentList.size, so it must never reach getItem.
        when (holder) {
            is AccountViewHolder.ItemViewHolder -> holder.bind(getItem(position))
            is AccountViewHolder.ButtonViewHolder -> holder.bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder<*> {
        // Any view type other than VIEW_TYPE_ITEM yields the button holder.
        return if (viewType == VIEW_TYPE_ITEM) {
            AccountViewHolder.ItemViewHolder(
                ImageTextRowBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                listener
            )
        } else {
            AccountViewHolder.ButtonViewHolder(
                ButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                listener
            )
        }
    }

    // The add-account button follows the accounts as the last row.
    override fun getItemCount(): Int = if (currentList.isEmpty()) 0 else currentList.size + 1

    /**
     * The last position is the button. With 3 accounts itemCount is 4, so positions 0 to 2 are
     * items and 3 is the button. With no accounts itemCount is 0 and this is never asked.
     */
    override fun getItemViewType(position: Int): Int =
        if (position == itemCount - 1) VIEW_TYPE_BUTTON else VIEW_TYPE_ITEM

    companion object {
        private const val VIEW_TYPE_ITEM = 1

        private const val VIEW_TYPE_BUTTON = 2
    }
}
