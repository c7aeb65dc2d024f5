package deposit7;

import com.fenretia.wallet.deposit.ui.preview.DepositPreviewFragment;

/**
 * The object returned by generatedComponent() is cast to this type in DepositPreviewCydeTo.inject(), so it
 * must implement it.
 */
public interface DepositPreviewFragmentInjector {
    void inject(DepositPreviewFragment fragment);
}
