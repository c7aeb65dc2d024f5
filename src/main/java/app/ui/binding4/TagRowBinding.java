/*
 * Binds a row whose root is itself a ConstraintLayout holding two icons, a tag view and a progress
 * bar view. bind casts the root first and then finds the four children by ID in a fixed order,
 * throwing at the first one missing. inflate creates a separate root, adds it to the parent only
 * when asked, and binds that new view.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.IdResources;
import app.res.ids.LayoutIds;
import com.fenretia.wallet.components.progressbar.TitledProgressBarView;
import com.fenretia.wallet.components.tag.TagView;

public final class TagRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Not looked up by ID: bind stores the root layout here too, so contentLayout and getRoot
     * return the same object.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TagView tag;

    @NonNull
    public final TitledProgressBarView progressBar;

    private TagRowBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout contentLayout, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon, @NonNull TagView tag, @NonNull TitledProgressBarView progressBar) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.tag = tag;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static TagRowBinding bind(@NonNull View rootView) {
        // The cast happens before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException even when all children are present.
        ConstraintLayout cl1 = (ConstraintLayout) rootView;

        // id names the current lookup; if only the progress bar is missing, the message names
        // tag_progress.
        int id;
        missingId: {
            id = IdResources.left_icon;
            ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
            if (iv1 != null) {
                id = IdResources.right_icon;
                ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
                if (iv2 != null) {
                    id = IdResources.tag;
                    TagView tag = ViewBindings.findChildViewById(rootView, id);
                    if (tag != null) {
                        id = IdResources.tag_progress;
                        TitledProgressBarView tpbv = ViewBindings.findChildViewById(rootView, id);
                        if (tpbv != null)
                            return new TagRowBinding(cl1, cl1, iv1, iv2, tag, tpbv);
                    }
                }
            }
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static TagRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        int id = LayoutIds.tag_row;
        // Passing false leaves the new view unattached while parent still provides layout
        // parameters; the view is added only when attach is true.
        View v = inflater.inflate(id, parent, false);
        if (attach) parent.addView(v);
        return bind(v);
    }
}
