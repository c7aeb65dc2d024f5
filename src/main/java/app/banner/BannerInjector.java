package app.banner;

import androidx.annotation.NonNull;

import com.fenretia.wallet.promotions.ui.dashboardwidget.promotionbanners.PromotionsFragment;

public interface BannerInjector {
    /**
     * PromotionsBaseFragment casts the object from generatedComponent() to this type.
     */
    void injectPromotionsFragment(@NonNull PromotionsFragment injectableFragment);

}
