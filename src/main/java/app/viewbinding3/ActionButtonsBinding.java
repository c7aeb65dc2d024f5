/*
 * Wraps a layout whose root is a ConstraintLayout and keeps typed references to its label, its
 * subtitle, two icons and two buttons. inflate builds the view tree and hands the new root to
 * bind; a caller that already holds a root can call bind directly. bind resolves each child once,
 * so the object never changes afterwards. If any one of the six children is absent, no binding is
 * made and a NullPointerException names that child's id.
 */
package app.viewbinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.corecomponents.button.Button;

public final class ActionButtonsBinding implements ViewBinding {
    /**
     * Exposed only through getRoot. bind casts its argument to ConstraintLayout after all six
     * lookups succeed, so a root of another type throws ClassCastException at that point.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView label;

    /**
     * Resolved from the id named icon rather than a left-specific id.
     */
    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final Button secondaryButton;

    private ActionButtonsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView label,
            @NonNull ImageView leftIcon,
            @NonNull ImageView rightIcon,
            @NonNull Button primaryButton,
            @NonNull TextView subtitle,
            @NonNull Button secondaryButton) {
        this.rootView = rootView;
        this.label = label;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.primaryButton = primaryButton;
        this.subtitle = subtitle;
        this.secondaryButton = secondaryButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The inflater is always told not to attach, so a non-null parent only supplies LayoutParams
     * for the new root. When attachToParent is true, parent must be non-null because addView is
     * called on it. Attaching happens before bind, so a layout that lacks a child is already
     * inside the parent when the exception is thrown.
     */
    @NonNull
    public static ActionButtonsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        final int layoutId = AppResources.LayoutIds.actionButtons;
        View view = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    /**
     * Each lookup goes through ViewBindings.findChildViewById, which searches below the root, not
     * the root itself. Example: label and icon are found but rightIcon is not; the block exits
     * with id still holding the rightIcon id, and that id's full resource name ends the message.
     */
    @NonNull
    public static ActionButtonsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = AppResources.ViewIds.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = AppResources.ViewIds.icon;
            ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = AppResources.ViewIds.rightIcon;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = AppResources.ViewIds.primaryButton;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = AppResources.ViewIds.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = AppResources.ViewIds.secondaryButton;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            return new ActionButtonsBinding((ConstraintLayout) rootView, label, leftIcon,
                    rightIcon, primaryButton, subtitle, secondaryButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
