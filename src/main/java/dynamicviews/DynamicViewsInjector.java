/*
 * HiltDynamicViewsFragment.injectFragment casts its component to this type and calls inject once.
 */
package dynamicviews;

import com.fenretia.wallet.withdraw.ui.dynamicviews.DynamicViewsFragment;

public interface DynamicViewsInjector {
    void inject(DynamicViewsFragment dynamicViewsFragment);
}
