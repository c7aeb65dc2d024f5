/*
 * Holds typed references to the views of a screen with a button, a RecyclerView, a text and a
 * nested toolbar binding. Both inflate overloads create the layout and pass its root to bind. bind
 * resolves the four children by id and throws a NullPointerException naming the first one that is
 * missing. The root must be a ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

import res.Ids;
import res.Layouts;

public final class RecyclerScreenBinding implements ViewBinding {
    @NonNull
    public final Button button;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Private and returned by getRoot; it is the same view bind was given, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final ToolbarLayoutBinding toolbar;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Arguments are positional and in a different order from the field declarations; each
     * parameter here has a distinct type, so a swap would fail to compile.
     */
    private RecyclerScreenBinding(@NonNull ConstraintLayout rootView2, @NonNull Button button2, @NonNull RecyclerView recyclerView2, @NonNull ToolbarLayoutBinding toolbar2, @NonNull TextView textView2) {
        this.rootView = rootView2;
        this.button = button2;
        this.recyclerView = recyclerView2;
        this.toolbar = toolbar2;
        this.textView = textView2;
    }

    @NonNull
    public static RecyclerScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent; the root is not attached anywhere and gets no container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attached during inflation; the root is added to the parent afterwards only when
        // requested, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(Layouts.recycler_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerScreenBinding bind(@NonNull View rootView2) {
        // id ends up holding the first required view that could not be found
        int id = Ids.recycler_screen_button;
        Button button2 = ViewBindings.findChildViewById(rootView2, id);
        if (button2 != null) {
            id = Ids.recycler_view;
            RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView2, id);
            if (recyclerView2 != null) {
                id = Ids.toolbar;
                View toolbarView = ViewBindings.findChildViewById(rootView2, id);
                if (toolbarView != null) {
                    // The toolbar is an included layout wrapped in its own binding; that bind can
                    // throw for its own missing children before the text view is checked.
                    ToolbarLayoutBinding bind = ToolbarLayoutBinding.bind(toolbarView);
                    id = Ids.recycler_screen_text;
                    TextView textView2 = ViewBindings.findChildViewById(rootView2, id);
                    if (textView2 != null) {
                        // Throws ClassCastException if the layout's root is not a
                        // ConstraintLayout.
                        return new RecyclerScreenBinding((ConstraintLayout) rootView2, button2, recyclerView2, bind, textView2);
                    }
                }
            }
        }
        // For example, with the button and recycler view present but no toolbar, id is
        // Ids.toolbar, and the message reports that resource.
        String resourceName = rootView2.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
