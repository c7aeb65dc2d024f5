/*
 * Base for view-binding fragments: subclasses give an inflater function, the base inflates and
 * keeps the binding and its root, then calls an optional hook. It also routes system back presses
 * to an overridable handler.
 */
package com.fenretia.chatbot.presentation.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<VB : ViewBinding> :
    Fragment() {
    protected lateinit var binding: VB
    private lateinit var _rootView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            onBackPressed()
        }
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // False leaves attaching to the container to the fragment manager.
        binding = createBindingInflater().invoke(inflater, container, false)
        _rootView = binding.root
        onViewBound()
        return binding.root
    }

    protected fun getRootView(): View = _rootView

    protected open fun onViewBound() {}

    protected abstract fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> VB

    open fun onBackPressed() {}
}
