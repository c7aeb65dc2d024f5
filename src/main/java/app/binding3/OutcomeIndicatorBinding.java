/*
 * Wraps a layout whose root is the outcome indicator view itself, so there are no children to look
 * up and no missing-view error path. inflate creates the view from LayoutIds.outcomeIndicator, and
 * bind only checks and casts the root.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.components.snowflakes.matchdetails.OutcomeIndicatorView;

import app.resources6.LayoutIds;

public final class OutcomeIndicatorBinding implements ViewBinding {
    @NonNull
    private final OutcomeIndicatorView root;

    /**
     * Same instance as root.
     */
    @NonNull
    public final OutcomeIndicatorView indicator;

    private OutcomeIndicatorBinding(
        @NonNull OutcomeIndicatorView root,
        @NonNull OutcomeIndicatorView indicator
    ) {
        this.root = root;
        this.indicator = indicator;
    }

    @Override
    @NonNull
    public OutcomeIndicatorView getRoot() {
        return root;
    }

    @NonNull
    public static OutcomeIndicatorBinding bind(@NonNull View rootView) {
        // Unlike the sibling bindings, a null root is rejected explicitly with the message
        // "rootView"; a non-null root of another type fails on the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        OutcomeIndicatorView indicator = (OutcomeIndicatorView) rootView;
        return new OutcomeIndicatorBinding(indicator, indicator);
    }

    @NonNull
    public static OutcomeIndicatorBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflated detached, then added by hand only when attachToParent is true.
        View rootView = inflater.inflate(LayoutIds.outcomeIndicator, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
