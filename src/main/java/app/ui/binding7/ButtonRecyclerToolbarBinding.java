/*
 * Binds the button_recycler_toolbar layout: a ConstraintLayout root, a button, a recycler view,
 * and an included toolbar wrapped in its own ToolbarLayoutBinding. inflate builds the tree and
 * bind resolves each child by id, throwing as soon as one is absent.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

import rk.LayoutIds;
import rk.ViewIds;

public final class ButtonRecyclerToolbarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final Button button;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ToolbarLayoutBinding toolbar;

    private ButtonRecyclerToolbarBinding(@NonNull ConstraintLayout root, @NonNull Button button,
                                         @NonNull RecyclerView recyclerView,
                                         @NonNull ToolbarLayoutBinding toolbar) {
        this.root = root;
        this.button = button;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ButtonRecyclerToolbarBinding bind(@NonNull View view) {
        // id always holds the lookup in progress, so the error below names the first missing
        // child. For example, if the button is found but the recycler view is not, id is
        // recycler_view when control reaches the throw.
        int id = ViewIds.button;
        Button button = ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = ViewIds.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = ViewIds.toolbar;
                View toolbar = ViewBindings.findChildViewById(view, id);
                if (toolbar != null) {
                    // The toolbar is an included layout, so its contents are bound through
                    // ToolbarLayoutBinding rather than kept as a plain View.
                    ToolbarLayoutBinding toolbarBinding = ToolbarLayoutBinding.bind(toolbar);
                    // The root cast throws ClassCastException if the layout's top view is not a
                    // ConstraintLayout.
                    return new ButtonRecyclerToolbarBinding((ConstraintLayout) view, button,
                            recyclerView, toolbarBinding);
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ButtonRecyclerToolbarBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Inflating with attachToRoot false still uses parent for layout params. The add below is
        // done by hand and throws if attachToParent is true while parent is null.
        View root = inflater.inflate(LayoutIds.button_recycler_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
