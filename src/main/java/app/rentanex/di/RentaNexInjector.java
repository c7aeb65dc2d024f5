/*
 * One-method contract that the Hilt base fragment casts its component to in order to inject a
 * RentaNexFragment.
 */
package app.rentanex.di;

import com.fenretia.wallet.rentanex.ui.widget.RentaNexFragment;

public interface RentaNexInjector {
    void injectRentaNexFragment(RentaNexFragment fragment);
}
