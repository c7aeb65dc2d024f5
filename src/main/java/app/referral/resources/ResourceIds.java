package app.referral.resources;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class ResourceIds {
    private ResourceIds() {
    }

    public static final int rafInvitationMessage = com.solvibex.skrillpayments.R.string.raf_invitation_message;
}
