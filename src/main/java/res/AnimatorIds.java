package res;

/**
 * Resource ids under the names its callers read. Each field is the app's R id of that resource (the
 * placeholder resources in src/main/res), so it is a compile-time constant.
 */
public final class AnimatorIds {
    private AnimatorIds() {
    }

    public static final int cardStateListAnimator = com.solvibex.skrillpayments.R.animator.card_state_list_animator;
}
