/*
 * Maps the loyalty module's nineteen layouts to their data binding classes, and its binding
 * property ids to names. The work is a two-step lookup. layoutCodes turns a layout resource id
 * into a local code 1 to 19, and the switch in getDataBinder uses that code to pick one case. Each
 * case compares the view's tag with one exact string and either builds the binding or throws.
 * LayoutIdHolder holds the same tags in the reverse direction, for getLayoutId. The binding
 * classes come from several packages and are paired with tags by hand, so the tag string alone
 * decides which class is built. Unknown ids and tags give null or 0.
 */
package com.fenretia.wallet.loyalty;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import vo.LoyaltyLayoutIds;

import com.solvibex.skrillpayments.databinding.ActivityLoyaltyDashboardBinding;
import com.fenretia.wallet.loyalty.databinding.EnrollmentBinding;
import zo.ActivityLoyaltyEnrollmentSuccessBinding;
import com.fenretia.wallet.loyalty.databinding.EnrollmentWithRewardsBinding;
import zo.ActivityLoyaltyHistoryItemDetailsBinding;
import com.solvibex.skrillpayments.databinding.RedeemDetailsBinding;
import zo.ActivityLoyaltyRedeemSucessBinding;
import com.solvibex.skrillpayments.databinding.SelectAmountBinding;
import com.solvibex.skrillpayments.databinding.UnlockPromotionBinding;
import zo.FragmentIncentiveCardBinding;
import com.fenretia.wallet.loyalty.databinding.FragmentLoyaltyCardBinding;
import com.fenretia.wallet.loyalty.databinding.FragmentLoyaltyDashboardBinding;
import com.fenretia.wallet.loyalty.databinding.FragmentLoyaltyEarnPointsBinding;
import com.fenretia.wallet.loyalty.databinding.FragmentLoyaltyEnrollmentBinding;
import com.fenretia.wallet.loyalty.databinding.FragmentLoyaltyHistoryBinding;
import zo.FragmentLoyaltySpendPointsBinding;
import zo.ItemLoyaltyPromotionBinding;
import zo.ItemLoyaltyRewardBinding;
import zo.ItemPointsHistoryBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Capacity 19 matches the entries put in the static block below. A missing layout id reads
     * back as 0, which getDataBinder treats as not owned here.
     */
    private static final SparseIntArray layoutCodes = new SparseIntArray(19);

    // Binding property ids mapped to their names.
    private static class BrIdHolder {

        /**
         * Property ids run densely from 0 to 6 in name order; convertBrIdToString returns null for
         * any other id.
         */
        static final SparseArray<String> brNames;

        static {
            brNames = new SparseArray<>(7);
            brNames.put(0, "_all");
            brNames.put(1, "model");
            brNames.put(2, "redeemDetails");
            brNames.put(3, "selectAmountUiModel");
            brNames.put(4, "showAnyOfHeader");
            brNames.put(5, "subtitle");
            brNames.put(6, "title");
        }

        private BrIdHolder() {
        }
    }

    // Layout tags mapped to their layout resource ids.
    private static class LayoutIdHolder {

        /**
         * Keys are layout tags with their _0 suffix. Each key must be spelled exactly like the
         * string its switch case compares, or a correctly tagged view would throw.
         */
        static final HashMap<String, Integer> layoutIds;

        static {
            // Sized for the 19 tags; the capacity is only a hint, so further entries would still
            // fit.
            layoutIds = new HashMap<>(19);
            layoutIds.put("layout/activity_loyalty_dashboard_0", LoyaltyLayoutIds.activityLoyaltyDashboard);
            layoutIds.put("layout/activity_loyalty_enrollment_0", LoyaltyLayoutIds.activityLoyaltyEnrollment);
            layoutIds.put("layout/activity_loyalty_enrollment_success_0", LoyaltyLayoutIds.activityLoyaltyEnrollmentSuccess);
            layoutIds.put("layout/activity_loyalty_enrollment_with_rewards_0", LoyaltyLayoutIds.activityLoyaltyEnrollmentWithRewards);
            layoutIds.put("layout/activity_loyalty_history_item_details_0", LoyaltyLayoutIds.activityLoyaltyHistoryItemDetails);
            layoutIds.put("layout/activity_loyalty_redeem_details_0", LoyaltyLayoutIds.activityLoyaltyRedeemDetails);
            layoutIds.put("layout/activity_loyalty_redeem_sucess_0", LoyaltyLayoutIds.activityLoyaltyRedeemSucess);
            layoutIds.put("layout/activity_loyalty_select_amount_0", LoyaltyLayoutIds.activityLoyaltySelectAmount);
            layoutIds.put("layout/activity_unlock_promotion_0", LoyaltyLayoutIds.activityUnlockPromotion);
            layoutIds.put("layout/fragment_incentive_card_0", LoyaltyLayoutIds.fragmentIncentiveCard);
            layoutIds.put("layout/fragment_loyalty_card_0", LoyaltyLayoutIds.fragmentLoyaltyCard);
            layoutIds.put("layout/fragment_loyalty_dashboard_0", LoyaltyLayoutIds.fragmentLoyaltyDashboard);
            layoutIds.put("layout/fragment_loyalty_earn_points_0", LoyaltyLayoutIds.fragmentLoyaltyEarnPoints);
            layoutIds.put("layout/fragment_loyalty_enrollment_0", LoyaltyLayoutIds.fragmentLoyaltyEnrollment);
            layoutIds.put("layout/fragment_loyalty_history_0", LoyaltyLayoutIds.fragmentLoyaltyHistory);
            layoutIds.put("layout/fragment_loyalty_spend_points_0", LoyaltyLayoutIds.fragmentLoyaltySpendPoints);
            layoutIds.put("layout/item_loyalty_promotion_0", LoyaltyLayoutIds.itemLoyaltyPromotion);
            layoutIds.put("layout/item_loyalty_reward_0", LoyaltyLayoutIds.itemLoyaltyReward);
            layoutIds.put("layout/item_points_history_0", LoyaltyLayoutIds.itemPointsHistory);
        }

        private LayoutIdHolder() {
        }
    }

    static {
        // Codes 1 to 19 follow the tag table's order, and each must equal the case label that
        // builds that layout's binding. Example: fragmentLoyaltyHistory is stored as 15, and case
        // 15 builds FragmentLoyaltyHistoryBinding.
        layoutCodes.put(LoyaltyLayoutIds.activityLoyaltyDashboard, 1);
        layoutCodes.put(LoyaltyLayoutIds.activityLoyaltyEnrollment, 2);
        layoutCodes.put(LoyaltyLayoutIds.activityLoyaltyEnrollmentSuccess, 3);
        layoutCodes.put(LoyaltyLayoutIds.activityLoyaltyEnrollmentWithRewards, 4);
        layoutCodes.put(LoyaltyLayoutIds.activityLoyaltyHistoryItemDetails, 5);
        layoutCodes.put(LoyaltyLayoutIds.activityLoyaltyRedeemDetails, 6);
        layoutCodes.put(LoyaltyLayoutIds.activityLoyaltyRedeemSucess, 7);
        layoutCodes.put(LoyaltyLayoutIds.activityLoyaltySelectAmount, 8);
        layoutCodes.put(LoyaltyLayoutIds.activityUnlockPromotion, 9);
        layoutCodes.put(LoyaltyLayoutIds.fragmentIncentiveCard, 10);
        layoutCodes.put(LoyaltyLayoutIds.fragmentLoyaltyCard, 11);
        layoutCodes.put(LoyaltyLayoutIds.fragmentLoyaltyDashboard, 12);
        layoutCodes.put(LoyaltyLayoutIds.fragmentLoyaltyEarnPoints, 13);
        layoutCodes.put(LoyaltyLayoutIds.fragmentLoyaltyEnrollment, 14);
        layoutCodes.put(LoyaltyLayoutIds.fragmentLoyaltyHistory, 15);
        layoutCodes.put(LoyaltyLayoutIds.fragmentLoyaltySpendPoints, 16);
        layoutCodes.put(LoyaltyLayoutIds.itemLoyaltyPromotion, 17);
        layoutCodes.put(LoyaltyLayoutIds.itemLoyaltyReward, 18);
        layoutCodes.put(LoyaltyLayoutIds.itemPointsHistory, 19);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Each call returns a new list of eight new mapper instances; the capacity matches the
        // count added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.fenretia.wallet.base.DataBinderMapperImpl());
        result.add(new com.fenretia.wallet.components.DataBinderMapperImpl());
        result.add(new com.wallet.paysafe.gui.components.DataBinderMapperImpl());
        result.add(new com.fenretia.wallet.mvp.DataBinderMapperImpl());
        result.add(new com.fenretia.wallet.networking.DataBinderMapperImpl());
        result.add(new com.fenretia.wallet.shared.DataBinderMapperImpl());
        result.add(new com.fenretia.wallet.utils.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id absent from layoutCodes gives 0, so the method returns null without reading the
        // tag. Views of layouts that are not owned here therefore never throw in this method.
        int localizedLayoutId = layoutCodes.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A missing tag throws a plain RuntimeException, distinct from the
            // IllegalArgumentException thrown for a wrong tag.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // No default is needed: layoutCodes only yields 1 to 19, and each code has a case that
            // returns or throws.
            switch(localizedLayoutId) {
                case  1: {
                    // Example: activityLoyaltyDashboard gives code 1. A view tagged
                    // "layout/activity_loyalty_dashboard_0" gets an
                    // ActivityLoyaltyDashboardBinding, and any other tag throws with that tag in
                    // the message.
                    if("layout/activity_loyalty_dashboard_0".equals(tag)) {
                        return new ActivityLoyaltyDashboardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_loyalty_dashboard is invalid. Received: " + tag);
                }
                case  2: {
                    if("layout/activity_loyalty_enrollment_0".equals(tag)) {
                        // The class built for this tag is EnrollmentBinding; the switch pairs them
                        // by hand, so the class name need not echo the tag.
                        return new EnrollmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_loyalty_enrollment is invalid. Received: " + tag);
                }
                case  3: {
                    if("layout/activity_loyalty_enrollment_success_0".equals(tag)) {
                        return new ActivityLoyaltyEnrollmentSuccessBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_loyalty_enrollment_success is invalid. Received: " + tag);
                }
                case  4: {
                    if("layout/activity_loyalty_enrollment_with_rewards_0".equals(tag)) {
                        // The _with_rewards tag builds EnrollmentWithRewardsBinding, which also
                        // does not repeat the full tag name.
                        return new EnrollmentWithRewardsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_loyalty_enrollment_with_rewards is invalid. Received: " + tag);
                }
                case  5: {
                    if("layout/activity_loyalty_history_item_details_0".equals(tag)) {
                        // Codes 3, 5 and 7 build classes imported from another package; only the
                        // tag comparison decides this.
                        return new ActivityLoyaltyHistoryItemDetailsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_loyalty_history_item_details is invalid. Received: " + tag);
                }
                case  6: {
                    if("layout/activity_loyalty_redeem_details_0".equals(tag)) {
                        // The redeem details tag builds RedeemDetailsBinding; the check still
                        // compares the full tag string.
                        return new RedeemDetailsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_loyalty_redeem_details is invalid. Received: " + tag);
                }
                case  7: {
                    if("layout/activity_loyalty_redeem_sucess_0".equals(tag)) {
                        return new ActivityLoyaltyRedeemSucessBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_loyalty_redeem_sucess is invalid. Received: " + tag);
                }
                case  8: {
                    if("layout/activity_loyalty_select_amount_0".equals(tag)) {
                        // The select amount tag builds SelectAmountBinding under the same
                        // exact-match rule.
                        return new SelectAmountBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_loyalty_select_amount is invalid. Received: " + tag);
                }
                case  9: {
                    if("layout/activity_unlock_promotion_0".equals(tag)) {
                        // The activity_unlock_promotion tag has no loyalty prefix, yet it still
                        // needs the exact full string, including the _0 suffix.
                        return new UnlockPromotionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_unlock_promotion is invalid. Received: " + tag);
                }
                case  10: {
                    // The fragment layouts take codes 10 to 16 and follow the same tag check as
                    // the activity layouts before them.
                    if("layout/fragment_incentive_card_0".equals(tag)) {
                        return new FragmentIncentiveCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_incentive_card is invalid. Received: " + tag);
                }
                case  11: {
                    if("layout/fragment_loyalty_card_0".equals(tag)) {
                        return new FragmentLoyaltyCardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_loyalty_card is invalid. Received: " + tag);
                }
                case  12: {
                    if("layout/fragment_loyalty_dashboard_0".equals(tag)) {
                        return new FragmentLoyaltyDashboardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_loyalty_dashboard is invalid. Received: " + tag);
                }
                case  13: {
                    if("layout/fragment_loyalty_earn_points_0".equals(tag)) {
                        return new FragmentLoyaltyEarnPointsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_loyalty_earn_points is invalid. Received: " + tag);
                }
                case  14: {
                    if("layout/fragment_loyalty_enrollment_0".equals(tag)) {
                        return new FragmentLoyaltyEnrollmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_loyalty_enrollment is invalid. Received: " + tag);
                }
                case  15: {
                    if("layout/fragment_loyalty_history_0".equals(tag)) {
                        return new FragmentLoyaltyHistoryBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_loyalty_history is invalid. Received: " + tag);
                }
                case  16: {
                    if("layout/fragment_loyalty_spend_points_0".equals(tag)) {
                        return new FragmentLoyaltySpendPointsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_loyalty_spend_points is invalid. Received: " + tag);
                }
                case  17: {
                    if("layout/item_loyalty_promotion_0".equals(tag)) {
                        // Item layouts take codes 17 to 19. A view tagged
                        // "layout/item_loyalty_reward_0" passed with the itemLoyaltyPromotion id
                        // throws here rather than getting the wrong binding.
                        return new ItemLoyaltyPromotionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_loyalty_promotion is invalid. Received: " + tag);
                }
                case  18: {
                    if("layout/item_loyalty_reward_0".equals(tag)) {
                        return new ItemLoyaltyRewardBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_loyalty_reward is invalid. Received: " + tag);
                }
                case  19: {
                    if("layout/item_points_history_0".equals(tag)) {
                        // Last code: 19 is the highest value layoutCodes can yield.
                        return new ItemPointsHistoryBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_points_history is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutCodes has no entry for layoutId, since every case returns or
        // throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // This guard runs first, so views[0] below is never read from a null or empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        // Returns null for every input: for an owned layout it only checks that the first view is
        // tagged, and no case builds a binding from several views.
        int localizedLayoutId = layoutCodes.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // A null tag was already answered with 0; an unknown tag also gives 0, and a known one
        // unboxes its stored resource id.
        Integer tmpVal = LayoutIdHolder.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Example: id 3 gives "selectAmountUiModel", while id 7 or a negative id gives null.
        String tmpVal = BrIdHolder.brNames.get(localId);
        return tmpVal;
    }
}
