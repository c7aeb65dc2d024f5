package app.deposit.additionaldetails;

import com.fenretia.wallet.deposit.ui.additionaldetails.AdditionalDetailsFragment;

/**
     * Implemented by the generated component to inject {@link AdditionalDetailsFragment}.
     */
public interface FragmentInjector {

        /**
         * injectIfNeeded casts the component from generatedComponent to this type before calling this.
         */
        void injectFragment(AdditionalDetailsFragment fragment);
}
