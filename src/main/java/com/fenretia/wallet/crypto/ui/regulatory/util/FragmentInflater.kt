/*
 * Builds the failed-assessment screen's view binding from one stateless function object, so the
 * fragment can return the same inflater on every read; the three arguments pass straight to the
 * binding's inflate.
 */
package com.fenretia.wallet.crypto.ui.regulatory.util

import android.view.LayoutInflater
import android.view.ViewGroup
import com.fenretia.wallet.crypto.databinding.FragmentCryptoAssessmentFailedBinding

internal object FragmentInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentCryptoAssessmentFailedBinding {

    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup?, attachParent: Boolean): FragmentCryptoAssessmentFailedBinding =
        FragmentCryptoAssessmentFailedBinding.inflate(layoutInflater, parent, attachParent)
}
