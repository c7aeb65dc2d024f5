/*
 * Collects the child views of the levels screen layout into one object whose fields never change
 * once built. inflate inflates the layout without attaching it, adds it to the parent only when
 * asked, and passes the root to bind. bind looks up each required child by resource id in a fixed
 * order. It then either returns a binding holding all of them or throws, naming the first id it
 * could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.listitem.SectionHeaderView;
import com.fenretia.wallet.components.snowflakes.LevelsHeaderView;

public final class LevelsScreenBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, which returns it typed as ScrollView rather than
     * plain View.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Group group;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SectionHeaderView firstHeader;

    @NonNull
    public final SectionHeaderView secondHeader;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final LevelsHeaderView levelsHeader;

    /**
     * Private, so instances come only from bind, after every view has been found non-null.
     */
    private LevelsScreenBinding(@NonNull ScrollView rootView, @NonNull Group group,
            @NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView,
            @NonNull SectionHeaderView firstHeader, @NonNull SectionHeaderView secondHeader,
            @NonNull ConstraintLayout constraintLayout, @NonNull LevelsHeaderView levelsHeader) {
        this.rootView = rootView;
        this.group = group;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.firstHeader = firstHeader;
        this.secondHeader = secondHeader;
        this.constraintLayout = constraintLayout;
        this.levelsHeader = levelsHeader;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static LevelsScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false so the parent can still supply layout params without
        // the view being added; adding happens below only on request. When attachToParent is true,
        // parent must not be null, or addView throws NullPointerException.
        View root = inflater.inflate(levels.layout.levelsScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LevelsScreenBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error path while id still
        // holds the id that failed. For example, if group is found but linearLayout is not, id
        // equals levels.id.linearLayout when the block is left, so the message names that view.
        missingId: {
            id = levels.id.group;
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = levels.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = levels.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = levels.id.firstHeader;
            SectionHeaderView firstHeader = ViewBindings.findChildViewById(rootView, id);
            if (firstHeader == null) {
                break missingId;
            }

            id = levels.id.secondHeader;
            SectionHeaderView secondHeader = ViewBindings.findChildViewById(rootView, id);
            if (secondHeader == null) {
                break missingId;
            }

            id = levels.id.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = levels.id.levelsHeader;
            LevelsHeaderView levelsHeader = ViewBindings.findChildViewById(rootView, id);
            if (levelsHeader == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed; the cast throws ClassCastException if
            // the root is not a ScrollView.
            return new LevelsScreenBinding((ScrollView) rootView, group, linearLayout, recyclerView,
                    firstHeader, secondHeader, constraintLayout, levelsHeader);
        }
        // Converts the numeric id into its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
