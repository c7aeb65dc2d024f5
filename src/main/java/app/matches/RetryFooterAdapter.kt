/*
 * Paging footer that mirrors a load state: a spinner while loading, a retry group on error, and
 * neither otherwise. LoadStateAdapter decides when the footer is present and calls
 * onBindViewHolder with each new state, which the holder maps to view visibility.
 */
package app.matches

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding3.ProgressFooterBinding

class RetryFooterAdapter(private val retry: () -> Unit) : LoadStateAdapter<RetryFooterAdapter.FooterViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState
    ): FooterViewHolder {
        val binding = ProgressFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FooterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FooterViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    inner class FooterViewHolder(
        private val binding: ProgressFooterBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The when covers all three LoadState subtypes, so every state sets both visibilities.
         */
        fun bind(loadState: LoadState) {
            when (loadState) {
                is LoadState.Error -> showErrorState()
                is LoadState.Loading -> showLoadingState()
                is LoadState.NotLoading -> showIdle()
            }
        }

        private fun showIdle() = with(binding) {
            // INVISIBLE keeps the group's space in the layout, while GONE removes the progress bar
            // from it.
            group.visibility = View.INVISIBLE
            progressBar.visibility = View.GONE
        }

        private fun showErrorState() = with(binding) {
            group.visibility = View.VISIBLE
            progressBar.visibility = View.GONE

            // Being an inner class lets the holder call the retry lambda given to the adapter.
            button.setOnClickListener { retry() }
        }

        private fun showLoadingState() = with(binding) {
            group.visibility = View.INVISIBLE
            progressBar.visibility = View.VISIBLE
        }
    }
}
