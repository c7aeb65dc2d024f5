/*
 * Wraps the balance screen layout, whose root is a ConstraintLayout, with typed references to two
 * buttons, a BalanceView, its FrameLayout container, a logo, an avatar, a ScrollView and a title
 * and subtitle pair. Both inflate overloads finish in bind. bind resolves the nine children in a
 * fixed order and stops at the first one that is missing. The finished binding holds fixed
 * references and reports a missing child by its resource name in a NullPointerException.
 */
package app.viewbinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.balance.BalanceView;
import com.fenretia.wallet.corecomponents.button.Button;

public final class BalanceBinding implements ViewBinding {
    /**
     * getRoot returns this view. bind casts to ConstraintLayout only after every lookup has
     * passed, so a wrong root type surfaces as ClassCastException rather than as a missing-view
     * error.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Looked up under the id balancePrimaryButton; secondaryButton, title and subtitle likewise
     * use balance-prefixed ids.
     */
    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    @NonNull
    public final BalanceView balance;

    /**
     * Found by its own id, independently of balance. bind never checks that the BalanceView sits
     * inside this container.
     */
    @NonNull
    public final FrameLayout balanceContainer;

    @NonNull
    public final ImageView logo;

    /**
     * Typed as AppCompatImageView while logo is a plain ImageView, so the layout must declare a
     * view assignable to each type.
     */
    @NonNull
    public final AppCompatImageView avatar;

    @NonNull
    public final ScrollView scrollContent;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    private BalanceBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button primaryButton,
            @NonNull Button secondaryButton,
            @NonNull BalanceView balance,
            @NonNull FrameLayout balanceContainer,
            @NonNull ImageView logo,
            @NonNull AppCompatImageView avatar,
            @NonNull ScrollView scrollContent,
            @NonNull TextView title,
            @NonNull TextView subtitle) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.balance = balance;
        this.balanceContainer = balanceContainer;
        this.logo = logo;
        this.avatar = avatar;
        this.scrollContent = scrollContent;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attach. No parent generates LayoutParams for the root, and the
     * caller must add the view somewhere itself.
     */
    @NonNull
    public static BalanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BalanceBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent true and a null parent, addView below is called on null. Callers
        // that attach must pass the parent they want.
        final int layoutId = AppResources.LayoutIds.balance;
        View view = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static BalanceBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = AppResources.ViewIds.balancePrimaryButton;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = AppResources.ViewIds.balanceSecondaryButton;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = AppResources.ViewIds.balance;
            BalanceView balance = ViewBindings.findChildViewById(rootView, id);
            if (balance == null) {
                break missingId;
            }

            id = AppResources.ViewIds.balanceContainer;
            FrameLayout balanceContainer = ViewBindings.findChildViewById(rootView, id);
            if (balanceContainer == null) {
                break missingId;
            }

            id = AppResources.ViewIds.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = AppResources.ViewIds.avatar;
            AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = AppResources.ViewIds.scrollContent;
            ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
            if (scrollContent == null) {
                break missingId;
            }

            id = AppResources.ViewIds.balanceTitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = AppResources.ViewIds.balanceSubtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            return new BalanceBinding((ConstraintLayout) rootView, primaryButton, secondaryButton,
                    balance, balanceContainer, logo, avatar, scrollContent, title, subtitle);
        }
        // getResourceName turns the integer id into its package:type/entry form, so the message
        // names the entry rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
