package com.solvibex.skrillpayments.v2.ui

import androidx.viewbinding.ViewBinding
import app.auth3.BaseBindingFragment
import app.auth3.ProgressErrorView

/**
 * BaseBindingFragment for screens whose view type is not a ProgressErrorView (V is only the
 * screen's own view contract).
 */
abstract class BaseMvpFragment<V, P : Any, VB : ViewBinding> : BaseBindingFragment<ProgressErrorView, P, VB>()
