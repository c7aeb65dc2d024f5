package crypto.withdraw.di;

import com.fenretia.wallet.crypto.ui.dashboard.widget.withdraw.EvmeBexWidgetFragment;

public interface WithdrawWidgetInjector {

    /**
     * InjectableWithdrawFragment.inject casts the result of generatedComponent() to this interface. If that object
     * does not implement it, the call throws ClassCastException.
     */
    void injectWithdrawWidget(EvmeBexWidgetFragment f);

}
