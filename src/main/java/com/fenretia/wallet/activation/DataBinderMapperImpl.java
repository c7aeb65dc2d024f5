/*
 * Maps twelve layouts of the activation module to their binding classes for Android data binding.
 * A static SparseIntArray turns a layout resource id into a small local id. A switch on that id
 * then checks the root view's tag and builds the matching binding. A reverse table turns such tags
 * back into layout ids, and a second holder class keeps the names of binding variable ids.
 * collectDependencies lists the mappers of other modules, and any layout this class does not know
 * yields null or 0 here.
 */
package com.fenretia.wallet.activation;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import activationres.LayoutIdConstants;

import com.solvibex.skrillpayments.databinding.ActivityAccountManagementBinding;
import activationbinding.ActivityBiometricsSetupBinding;
import com.fenretia.wallet.activation.databinding.ActivityCodeVerificationStatusBinding;
import com.fenretia.wallet.activation.databinding.ActivityDynamicSupressAccountBinding;
import com.fenretia.wallet.activation.databinding.ActivityEmailVerifcationResultBinding;
import com.fenretia.wallet.activation.databinding.ActivityEmailVerificationBinding;
import activationbinding.ActivityFaqCategoryBinding;
import com.fenretia.wallet.activation.databinding.ActivityLiteOnboardingBinding;
import com.fenretia.wallet.activation.databinding.ActivityMobileVerificationBinding;
import activationbinding.ItemArticleFaqBinding;
import activationbinding.ListItemAddUserAccountButtonBinding;
import activationbinding.ListItemUserAccountBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
     * "not a layout of this mapper" in getDataBinder. Each value must match one case of the switch
     * and one entry of layoutIdMap.
     */
    private static final int LAYOUT_ACTIVITYACCOUNTMANAGEMENT = 1;

    private static final int LAYOUT_ACTIVITYBIOMETRICSSETUP = 2;

    private static final int LAYOUT_ACTIVITYCODEVERIFICATIONSTATUS = 3;

    private static final int LAYOUT_ACTIVITYDYNAMICSUPRESSACCOUNT = 4;

    private static final int LAYOUT_ACTIVITYEMAILVERIFCATIONRESULT = 5;

    private static final int LAYOUT_ACTIVITYEMAILVERIFICATION = 6;

    private static final int LAYOUT_ACTIVITYFAQCATEGORY = 7;

    private static final int LAYOUT_ACTIVITYLITEONBOARDING = 8;

    private static final int LAYOUT_ACTIVITYMOBILEVERIFICATION = 9;

    private static final int LAYOUT_ITEMARTICLEFAQ = 10;

    private static final int LAYOUT_LISTITEMADDUSERACCOUNTBUTTON = 11;

    private static final int LAYOUT_LISTITEMUSERACCOUNT = 12;

    /**
     * Keyed by the layout resource id from LayoutIdConstants and valued by the local ids above. It
     * holds twelve entries, one per layout, filled once when the class loads.
     */
    private static final SparseIntArray layoutIdMap = new SparseIntArray(12);

    static {
        // Each layout resource id must appear once; a repeated key would overwrite the earlier
        // entry and leave one local id unreachable.
        layoutIdMap.put(LayoutIdConstants.activity_account_management, LAYOUT_ACTIVITYACCOUNTMANAGEMENT);
        layoutIdMap.put(LayoutIdConstants.activity_biometrics_setup, LAYOUT_ACTIVITYBIOMETRICSSETUP);
        layoutIdMap.put(LayoutIdConstants.activity_code_verification_status, LAYOUT_ACTIVITYCODEVERIFICATIONSTATUS);
        layoutIdMap.put(LayoutIdConstants.activity_dynamic_supress_account, LAYOUT_ACTIVITYDYNAMICSUPRESSACCOUNT);
        layoutIdMap.put(LayoutIdConstants.activity_email_verifcation_result, LAYOUT_ACTIVITYEMAILVERIFCATIONRESULT);
        layoutIdMap.put(LayoutIdConstants.activity_email_verification, LAYOUT_ACTIVITYEMAILVERIFICATION);
        layoutIdMap.put(LayoutIdConstants.activity_faq_category, LAYOUT_ACTIVITYFAQCATEGORY);
        layoutIdMap.put(LayoutIdConstants.activity_lite_onboarding, LAYOUT_ACTIVITYLITEONBOARDING);
        layoutIdMap.put(LayoutIdConstants.activity_mobile_verification, LAYOUT_ACTIVITYMOBILEVERIFICATION);
        layoutIdMap.put(LayoutIdConstants.item_article_faq, LAYOUT_ITEMARTICLEFAQ);
        layoutIdMap.put(LayoutIdConstants.list_item_add_user_account_button, LAYOUT_LISTITEMADDUSERACCOUNTBUTTON);
        layoutIdMap.put(LayoutIdConstants.list_item_user_account, LAYOUT_LISTITEMUSERACCOUNT);
    }

    /**
     * Returns a fresh list of the nine mappers this one depends on, with new instances on each
     * call; the capacity of 9 matches the nine add calls below.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.fenretia.wallet.base.DataBinderMapperImpl());
        result.add(new com.fenretia.wallet.components.DataBinderMapperImpl());
        result.add(new com.wallet.paysafe.gui.components.DataBinderMapperImpl());
        result.add(new com.fenretia.wallet.mvp.DataBinderMapperImpl());
        result.add(new com.fenretia.wallet.networking.DataBinderMapperImpl());
        result.add(new com.fenretia.wallet.security.DataBinderMapperImpl());
        result.add(new com.fenretia.wallet.shared.DataBinderMapperImpl());
        result.add(new com.fenretia.wallet.utils.DataBinderMapperImpl());
        return result;
    }

    /**
     * Looks up the variable name for a binding variable id in BrIdNames; ids outside 0 to 8 give
     * null, since SparseArray.get returns null for a missing key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return BrIdNames.brIdNames.get(localId);
    }

    /**
     * Builds the binding for a single root view. A layout id not in layoutIdMap maps to 0, fails
     * the check below and falls through to the final null, so this mapper claims only its own
     * twelve layouts. For a known layout the view tag decides: a null tag throws RuntimeException,
     * and any tag other than the expected "layout/<name>_0" throws IllegalArgumentException.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known to belong here, so views of layouts
            // from other mappers never reach the null-tag exception.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case either returns or throws, so none falls into the next. Ids 1 to 12 are
            // the only positive values layoutIdMap holds, and each has a case.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYACCOUNTMANAGEMENT: {
                    // Example: the activity_account_management layout id gives local id 1, so this
                    // case runs, and a view tagged "layout/activity_account_management_0" gets an
                    // ActivityAccountManagementBinding. The same layout id with any other tag
                    // throws below. Calling equals on the literal compares a tag of any type
                    // without a cast.
                    if ("layout/activity_account_management_0".equals(tag)) {
                        return new ActivityAccountManagementBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_account_management is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYBIOMETRICSSETUP: {
                    if ("layout/activity_biometrics_setup_0".equals(tag)) {
                        return new ActivityBiometricsSetupBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_biometrics_setup is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCODEVERIFICATIONSTATUS: {
                    if ("layout/activity_code_verification_status_0".equals(tag)) {
                        return new ActivityCodeVerificationStatusBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_code_verification_status is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDYNAMICSUPRESSACCOUNT: {
                    if ("layout/activity_dynamic_supress_account_0".equals(tag)) {
                        return new ActivityDynamicSupressAccountBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_dynamic_supress_account is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYEMAILVERIFCATIONRESULT: {
                    if ("layout/activity_email_verifcation_result_0".equals(tag)) {
                        return new ActivityEmailVerifcationResultBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_email_verifcation_result is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYEMAILVERIFICATION: {
                    if ("layout/activity_email_verification_0".equals(tag)) {
                        return new ActivityEmailVerificationBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_email_verification is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYFAQCATEGORY: {
                    if ("layout/activity_faq_category_0".equals(tag)) {
                        return new ActivityFaqCategoryBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_faq_category is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLITEONBOARDING: {
                    if ("layout/activity_lite_onboarding_0".equals(tag)) {
                        return new ActivityLiteOnboardingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_lite_onboarding is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMOBILEVERIFICATION: {
                    if ("layout/activity_mobile_verification_0".equals(tag)) {
                        return new ActivityMobileVerificationBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_mobile_verification is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMARTICLEFAQ: {
                    if ("layout/item_article_faq_0".equals(tag)) {
                        return new ItemArticleFaqBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_article_faq is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMADDUSERACCOUNTBUTTON: {
                    if ("layout/list_item_add_user_account_button_0".equals(tag)) {
                        return new ListItemAddUserAccountButtonBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_add_user_account_button is invalid. Received: " + tag);
                }
                case  LAYOUT_LISTITEMUSERACCOUNT: {
                    if ("layout/list_item_user_account_0".equals(tag)) {
                        return new ListItemUserAccountBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_user_account is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is unknown to this mapper.
        return null;
    }

    /**
     * Reverse lookup from a layout tag string to its resource id through LayoutTagIds. A null tag,
     * or any tag not among the twelve known ones, returns 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutTagIds.layoutTagIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Variant for a layout given as several root views, and it returns null for every input. Null
     * or empty arrays return at once and unknown layouts skip the check. For a known layout, only
     * the first view's tag is checked; a null tag throws RuntimeException before null is returned.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Holder class whose table is built on first access by getLayoutId, through normal class
     * initialization rather than with the outer class.
     */
    private static final class LayoutTagIds {

        /**
         * Each key is the tag that the matching switch case in getDataBinder accepts. A tag read
         * from a view and passed to getLayoutId therefore gives back a layout id that
         * getDataBinder can bind, so the two tables must change together.
         */
        static final HashMap<String, Integer> layoutTagIds = new HashMap<String, Integer>(12);

        static {
            layoutTagIds.put("layout/activity_account_management_0", LayoutIdConstants.activity_account_management);
            layoutTagIds.put("layout/activity_biometrics_setup_0", LayoutIdConstants.activity_biometrics_setup);
            layoutTagIds.put("layout/activity_code_verification_status_0", LayoutIdConstants.activity_code_verification_status);
            layoutTagIds.put("layout/activity_dynamic_supress_account_0", LayoutIdConstants.activity_dynamic_supress_account);
            layoutTagIds.put("layout/activity_email_verifcation_result_0", LayoutIdConstants.activity_email_verifcation_result);
            layoutTagIds.put("layout/activity_email_verification_0", LayoutIdConstants.activity_email_verification);
            layoutTagIds.put("layout/activity_faq_category_0", LayoutIdConstants.activity_faq_category);
            layoutTagIds.put("layout/activity_lite_onboarding_0", LayoutIdConstants.activity_lite_onboarding);
            layoutTagIds.put("layout/activity_mobile_verification_0", LayoutIdConstants.activity_mobile_verification);
            layoutTagIds.put("layout/item_article_faq_0", LayoutIdConstants.item_article_faq);
            layoutTagIds.put("layout/list_item_add_user_account_button_0", LayoutIdConstants.list_item_add_user_account_button);
            layoutTagIds.put("layout/list_item_user_account_0", LayoutIdConstants.list_item_user_account);
        }
    }

    /**
     * Holder class for the variable id names read by convertBrIdToString, built on first use.
     */
    private static final class BrIdNames {

        static final SparseArray<String> brIdNames = new SparseArray<String>(9);

        static {
            // Ids run from 0 to 8 with no gaps; index 0 holds "_all" and the others follow in
            // alphabetical order of name.
            brIdNames.put(0, "_all");
            brIdNames.put(1, "config");
            brIdNames.put(2, "emailVerificationPresenter");
            brIdNames.put(3, "item");
            brIdNames.put(4, "model");
            brIdNames.put(5, "presenter");
            brIdNames.put(6, "retryable");
            brIdNames.put(7, "subtitle");
            brIdNames.put(8, "title");
        }
    }
}
