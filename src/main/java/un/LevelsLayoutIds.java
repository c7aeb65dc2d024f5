package un;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class LevelsLayoutIds {
    private LevelsLayoutIds() {
    }

    public static final int activityLevels = com.solvibex.skrillpayments.R.layout.activity_levels;
    public static final int activityLevelsCongrats = com.solvibex.skrillpayments.R.layout.activity_levels_congrats;
    public static final int activityLevelsInfo = com.solvibex.skrillpayments.R.layout.activity_levels_info;
    public static final int bottomSheetLevelsBenefits = com.solvibex.skrillpayments.R.layout.bottom_sheet_levels_benefits;
    public static final int fragmentLevelBase = com.solvibex.skrillpayments.R.layout.fragment_level_base;
    public static final int fragmentLevelTrue = com.solvibex.skrillpayments.R.layout.fragment_level_true;
    public static final int fragmentLevelVip = com.solvibex.skrillpayments.R.layout.fragment_level_vip;
    public static final int itemLevelRequirement = com.solvibex.skrillpayments.R.layout.item_level_requirement;
}
