package cardmanagement.addcard.hilt;

import com.fenretia.wallet.cardmanagement.addcard.ui.AddCardFragment;

/**
 * Injects the AddCardFragment.
 */
public interface AddCardFragmentInjector {

    /**
     * inject() casts generatedComponent() to this type and calls this method with this fragment.
     */
    void injectAddCardFragment(AddCardFragment fragment);

}
