package promotions.banner.presentation;

import androidx.annotation.NonNull;

import com.fenretia.wallet.promotions.ui.dashboardwidget.activepromotion.PromotionBannerFragment;

public interface PromotionsBannerInjector {
    /**
     * PromotionBannerBaseFragment casts the object from generatedComponent() to this type.
     */
    void injectPromotionBannerFragment(@NonNull PromotionBannerFragment injectableFragment);

}
