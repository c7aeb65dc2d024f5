/*
 * Pairs a form field key with the Android View built for it, so callers can use when to handle
 * each view kind exhaustively.
 */
package app.form

import android.view.View

sealed class DynamicView {
    abstract val field: String
    abstract val view: View

    /**
     * pickerFieldIdValue here and selectedValue below are mutable, so these instances can be
     * updated after creation.
     */
    data class DynamicInputView(
        override val field: String,
        override val view: View,
        var pickerFieldIdValue: String? = null
    ) : DynamicView()

    data class DynamicRadioButtonView(
        override val field: String,
        override val view: View,
        var selectedValue: String? = null
    ) : DynamicView()

    data class DynamicCheckBoxView(
        override val field: String,
        override val view: View
    ) : DynamicView()

    sealed class PrefixedView : DynamicView() {

        data class PrefixView(
            override val field: String,
            override val view: View
        ) : PrefixedView()

        /**
         * Keeps the prefix view's id as an Int next to its own field and view.
         */
        data class NumberView(
            val prefixViewId: Int,
            override val field: String,
            override val view: View
        ) : PrefixedView()
    }
}
