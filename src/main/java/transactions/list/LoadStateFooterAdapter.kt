/*
 * Supplies the paged list's footer, which shows load progress or an error with a retry button;
 * binding hands each LoadState to LoadStateViewHolder, and the button runs the retry callback.
 */
package transactions.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import app.elsato.databinding.ProgressMessageBinding

class LoadStateFooterAdapter(private val retry: () -> Unit) : LoadStateAdapter<LoadStateViewHolder>() {

    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) = holder.bind(loadState)

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadStateViewHolder {
        val binding = ProgressMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // Set once when the holder is created rather than on each bind, since the retry callback
        // never depends on the bound state.
        binding.button.setOnClickListener(::onRetryClicked)

        return LoadStateViewHolder(binding)
    }

    private fun onRetryClicked(view: View) {
        retry()
    }
}
