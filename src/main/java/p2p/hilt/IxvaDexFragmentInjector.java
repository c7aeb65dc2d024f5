/*
 * Declares the call that injects dependencies into an IxvaDexFragment instance.
 */
package p2p.hilt;

import com.fenretia.wallet.p2p.ui.request.widget.IxvaDexFragment;

public interface IxvaDexFragmentInjector {
    void injectIxvaDexFragment(IxvaDexFragment fragment);
}
