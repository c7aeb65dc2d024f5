package issues;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class IssueIds {
    private IssueIds() {
    }

    public static final int defaultIssueHint = com.solvibex.skrillpayments.R.string.default_issue_hint;
    public static final int depositCaseType = com.solvibex.skrillpayments.R.string.deposit_case_type;
    public static final int moneyTransferCategory = com.solvibex.skrillpayments.R.string.money_transfer_category;
    public static final int specialIssue = com.solvibex.skrillpayments.R.string.special_issue;
    public static final int specificIssue = com.solvibex.skrillpayments.R.string.specific_issue;
    public static final int transferIssue = com.solvibex.skrillpayments.R.string.transfer_issue;
    public static final int transferIssueHint = com.solvibex.skrillpayments.R.string.transfer_issue_hint;
    public static final int uploadIssue = com.solvibex.skrillpayments.R.string.upload_issue;
    public static final int uploadIssueHint = com.solvibex.skrillpayments.R.string.upload_issue_hint;
    public static final int verifiedCategory = com.solvibex.skrillpayments.R.string.verified_category;
}
