package app.hilt.fragments;

import com.fenretia.wallet.elsato.ui.dashboard.myvotesnew.JalraTraNewFragment;

/**
 * Injection entry point; HiltBaseFragment.inject casts generatedComponent() to this type, so that object must
 * implement it.
 */
public interface FragmentInjector {
    void injectFragment(JalraTraNewFragment jalraTraNewFragment);
}
