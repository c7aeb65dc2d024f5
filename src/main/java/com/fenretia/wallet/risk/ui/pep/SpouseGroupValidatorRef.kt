package com.fenretia.wallet.risk.ui.pep

/**
 * Bound reference to [PepDeclarationPresenter.validateSpouseGroupTextField], used as a
 * suspending validator.
 */
class SpouseGroupValidatorRef(private val receiver: PepDeclarationPresenter) {
    /**
     * SpouseGroupValidatorAltRef wraps the same presenter method, so both return identical
     * results.
     */
    suspend operator fun invoke(value: String): Boolean = receiver.validateSpouseGroupTextField(value)

    /**
     * The receiver is private, so only this function exposes the bound presenter.
     */
    companion object {
        /** Returns the presenter bound to [ref]. */
        fun receiverOf(ref: SpouseGroupValidatorRef): PepDeclarationPresenter = ref.receiver
    }
}
