package com.fenretia.wallet.risk.ui.pep

/**
 * Bound reference to [PepDeclarationPresenter.validateChildrenGroupTextField], used as a
 * suspending validator.
 */
class ChildrenGroupValidatorRef(private val receiver: PepDeclarationPresenter) {
    /**
     * Each call goes to the presenter captured at construction, and its result is returned
     * unchanged.
     */
    suspend operator fun invoke(value: String): Boolean = receiver.validateChildrenGroupTextField(value)

    /**
     * The receiver is private, so only this function exposes the bound presenter.
     */
    companion object {
        /** Returns the presenter bound to [ref]. */
        fun receiverOf(ref: ChildrenGroupValidatorRef): PepDeclarationPresenter = ref.receiver
    }
}
