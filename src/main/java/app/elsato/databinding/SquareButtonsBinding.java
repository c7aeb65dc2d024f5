/*
 * Wraps the squareButtons layout, whose root SquareButtonsLayout is the only view held; bind just
 * casts it, and squareButtons and getRoot return the same object.
 */
package app.elsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.components.button.SquareButtonsLayout;

import resources2.LayoutIds;

public final class SquareButtonsBinding implements ViewBinding {
    @NonNull
    private final SquareButtonsLayout rootView;
    @NonNull
    public final SquareButtonsLayout squareButtons;

    private SquareButtonsBinding(@NonNull SquareButtonsLayout rootView, @NonNull SquareButtonsLayout squareButtons) {
        this.rootView = rootView;
        this.squareButtons = squareButtons;
    }

    @NonNull
    public static SquareButtonsBinding bind(@NonNull View view) {
        // A null root is rejected here with message rootView because casting null would not throw;
        // the cast still throws ClassCastException for another view type.
        if (view != null) {
            SquareButtonsLayout squareButtonsLayout = (SquareButtonsLayout) view;
            return new SquareButtonsBinding(squareButtonsLayout, squareButtonsLayout);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static SquareButtonsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated unattached so it is what bind casts; if attachToParent is true it
        // is added to viewGroup, which must then be non-null.
        View inflate = layoutInflater.inflate(LayoutIds.squareButtons, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public SquareButtonsLayout getRoot() {
        return this.rootView;
    }
}
