package app.ralvilor.list;

import com.fenretia.wallet.ralvilor.ui.list.RalviLorListFragment;

public interface RalviLorListFragmentInjector {
    /**
     * The list fragment's base casts its component to this interface, so the component must
     * implement it.
     */
    void injectRalviLorListFragment(RalviLorListFragment ralviLorListFragment);
}
