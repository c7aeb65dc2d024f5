/*
 * Adapts an injected Provider into a ViewModelProvider.Factory that returns provider.get() for
 * every request, whatever modelClass is.
 */
package app.kyc3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

internal class GenericViewModelFactory<T : ViewModel>(
    private val provider: Provider<T>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <V : ViewModel> create(modelClass: Class<V>): V =
        provider.get() as V
}
