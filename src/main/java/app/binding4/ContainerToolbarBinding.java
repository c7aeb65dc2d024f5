/*
 * Binds a layout that holds a fragment container and a toolbar under a ConstraintLayout root. bind
 * finds the container first and the toolbar view second, wraps the toolbar in its own
 * ToolbarLayoutBinding, and throws naming the first missing ID. The inflate methods inflate the
 * layout and delegate to bind.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

import app.resources7.LayoutIds;
import app.resources7.ViewIds;

public final class ContainerToolbarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    /**
     * Nested binding for the view found at ViewIds.containerToolbarLayout; the toolbar's children
     * are reached through it.
     */
    @NonNull
    public final ToolbarLayoutBinding toolbarLayout;

    private ContainerToolbarBinding(@NonNull ConstraintLayout rootView,
            @NonNull FragmentContainerView fragmentContainer, @NonNull ToolbarLayoutBinding toolbarLayout
    ) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContainerToolbarBinding bind(@NonNull View rootView) {
        int id;
        // If the fragment container is missing, id is ViewIds.fragmentContainer at the break, and
        // the toolbar is never looked up.
        missingId: {
            id = ViewIds.fragmentContainer;
            FragmentContainerView fragmentContainer =
                    (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = ViewIds.containerToolbarLayout;
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            // Built only after the null check, so the nested bind always receives the found
            // toolbar view.
            ToolbarLayoutBinding binding_toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayout);

            return new ContainerToolbarBinding((ConstraintLayout) rootView, fragmentContainer,
                    binding_toolbarLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ContainerToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    @NonNull
    public static ContainerToolbarBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToRoot) {
        // Inflation never attaches, so the binding's root is always the inflated layout.
        // attachToRoot true needs a non-null parent for the addView below.
        View rootView = inflater.inflate(LayoutIds.containerToolbar, parent, false);
        if (attachToRoot) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
