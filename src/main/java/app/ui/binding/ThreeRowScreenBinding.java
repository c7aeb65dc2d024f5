/*
 * Holds typed references to a screen of three card-image rows and a toolbar, each wrapped in its
 * own nested binding. Both inflate overloads create the layout and pass its root to bind. bind
 * finds each included layout by id and binds it. The root LinearLayout serves as both the root and
 * the content layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

import res.Ids;
import res.Layouts;

public final class ThreeRowScreenBinding implements ViewBinding {
    @NonNull
    public final LinearLayout contentLayout;
    /**
     * firstRow, secondRow and thirdRow are bindings of included layouts rather than plain views,
     * so callers reach the row's children through them.
     */
    @NonNull
    public final CardImageItemBinding firstRow;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CardImageItemBinding secondRow;
    @NonNull
    public final CardImageItemBinding thirdRow;
    @NonNull
    public final ToolbarLayoutBinding toolbar;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ThreeRowScreenBinding(@NonNull LinearLayout rootView2, @NonNull CardImageItemBinding firstRow2, @NonNull CardImageItemBinding secondRow2, @NonNull CardImageItemBinding thirdRow2, @NonNull LinearLayout contentLayout2, @NonNull ToolbarLayoutBinding toolbar2) {
        this.rootView = rootView2;
        this.firstRow = firstRow2;
        this.secondRow = secondRow2;
        this.thirdRow = thirdRow2;
        this.contentLayout = contentLayout2;
        this.toolbar = toolbar2;
    }

    @NonNull
    public static ThreeRowScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThreeRowScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; a true attachToParent adds the root afterwards and then needs
        // a non-null parent.
        View root = inflater.inflate(Layouts.three_row_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThreeRowScreenBinding bind(@NonNull View rootView2) {
        // id ends up holding the first required view that could not be found
        int id = Ids.first_row;
        View firstRowView = ViewBindings.findChildViewById(rootView2, id);
        if (firstRowView != null) {
            // Each row's CardImageItemBinding.bind runs as soon as its view is found, so a row
            // missing its own children can throw before the next row is even looked up.
            CardImageItemBinding firstRow = CardImageItemBinding.bind(firstRowView);
            id = Ids.second_row;
            View secondRowView = ViewBindings.findChildViewById(rootView2, id);
            if (secondRowView != null) {
                CardImageItemBinding secondRow = CardImageItemBinding.bind(secondRowView);
                id = Ids.third_row;
                View thirdRowView = ViewBindings.findChildViewById(rootView2, id);
                if (thirdRowView != null) {
                    CardImageItemBinding thirdRow = CardImageItemBinding.bind(thirdRowView);
                    // No content layout is looked up by id; the root itself is used. A root that
                    // is not a LinearLayout throws ClassCastException here, before the toolbar is
                    // checked.
                    LinearLayout contentLayout = (LinearLayout) rootView2;
                    id = Ids.toolbar;
                    View toolbarView = ViewBindings.findChildViewById(rootView2, id);
                    if (toolbarView != null) {
                        ToolbarLayoutBinding toolbar = ToolbarLayoutBinding.bind(toolbarView);
                        // The same LinearLayout is passed twice, so rootView and contentLayout
                        // always refer to one view.
                        return new ThreeRowScreenBinding(contentLayout, firstRow, secondRow, thirdRow, contentLayout, toolbar);
                    }
                }
            }
        }
        // For example, if first_row and second_row exist but third_row does not, id is
        // Ids.third_row, and the message names that resource.
        String resourceName = rootView2.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
