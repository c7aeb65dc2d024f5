/*
 * Binds a ConstraintLayout screen that holds a fragment container and a collapsed toolbar, with
 * the toolbar wrapped in its own nested binding. inflate creates the view from
 * LayoutIds2.fragmentToolbar without attaching it and adds it to the parent only on request. It
 * then calls bind, which looks up each required child and fails fast, naming the first id it
 * cannot find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.fxrate.LayoutIds2;
import app.fxrate.ViewIds;

import com.fenretia.wallet.gui.components.databinding.ToolbarCollapsedLayoutBinding;

public final class FragmentToolbarBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final ToolbarCollapsedLayoutBinding toolbar;

    private FragmentToolbarBinding2(
        @NonNull ConstraintLayout rootView,
        @NonNull FragmentContainerView fragmentContainer,
        @NonNull ToolbarCollapsedLayoutBinding toolbar
    ) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentToolbarBinding2 bind(@NonNull View rootView) {
        // Any missing child view breaks out to the error below with its id.
        int id;
        // Lookups run in a fixed order, so only the first missing view is reported: if both
        // children are absent, the error names ViewIds.fragmentContainer.
        missingId: {
            id = ViewIds.fragmentContainer;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = ViewIds.toolbarCollapsed;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The toolbar child is stored as a nested binding rather than as a view, so callers
            // reach its inner views through the toolbar field.
            ToolbarCollapsedLayoutBinding binding_toolbar = ToolbarCollapsedLayoutBinding.bind(toolbar);

            // The root is cast only after both children are found, so a root that is not a
            // ConstraintLayout throws ClassCastException only for a layout that is otherwise
            // complete.
            return new FragmentToolbarBinding2(
                (ConstraintLayout) rootView,
                fragmentContainer,
                binding_toolbar
            );
        }
        // id still holds the value that failed, and getResourceName turns it into a readable
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentToolbarBinding2 inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the view gets no parent-derived layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentToolbarBinding2 inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
        // The parent is used only for layout params here, and the view is added below when asked,
        // so attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(LayoutIds2.fragmentToolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
