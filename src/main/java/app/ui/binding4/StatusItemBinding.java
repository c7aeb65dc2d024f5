/*
 * Binds a ConstraintLayout root with a status image and four text views, and exposes the root
 * twice, as rootView and container. bind casts the given view first, then looks up the image and
 * the four texts in order, throwing a NullPointerException that names the first id it cannot find.
 * inflate builds a detached view from the layout, adds it to parent only when attachToParent is
 * true, and binds that view.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.IdResources;
import app.res.ids.LayoutIds;

import com.fenretia.wallet.components.imageview.StatusImageView;

public final class StatusItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final StatusImageView statusImage;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    /**
     * bind gives rootView and container the same ConstraintLayout; the four text parameters are
     * positional and share a type, so their order must match the lookups in bind.
     */
    private StatusItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull StatusImageView statusImage, @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull TextView fourthText) {
        this.rootView = rootView;
        this.container = container;
        this.statusImage = statusImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StatusItemBinding bind(@NonNull View v) {
        // The cast happens before any lookup, so passing a view that is not a ConstraintLayout
        // fails with ClassCastException instead of a missing-view message.
        ConstraintLayout container = (ConstraintLayout) v;
        // Five nested checks follow, and id is reassigned before each, so the final message names
        // the lookup that failed; for example, a missing fourth text leaves id on the fifth id
        // checked.
        int id = IdResources.v2;
        StatusImageView statusImage = ViewBindings.findChildViewById(v, id);
        if (statusImage != null) {
            id = IdResources.S2;
            TextView firstText = ViewBindings.findChildViewById(v, id);
            if (firstText != null) {
                id = IdResources.c3;
                TextView secondText = ViewBindings.findChildViewById(v, id);
                if (secondText != null) {
                    id = IdResources.o4;
                    TextView thirdText = ViewBindings.findChildViewById(v, id);
                    if (thirdText != null) {
                        id = IdResources.p4;
                        TextView fourthText = ViewBindings.findChildViewById(v, id);
                        if (fourthText != null) {
                            // container is passed for both the root and the container parameters.
                            return new StatusItemBinding(container, container, statusImage, firstText, secondText, thirdText, fourthText);
                        }
                    }
                }
            }
        }
        String msg = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(msg));
    }

    @NonNull
    public static StatusItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so v is the inflated layout root, which bind then casts; parent
        // may be null when attachToParent is false.
        View v = inflater.inflate(LayoutIds.A0, parent, false);
        if (attachToParent) {
            // parent must be non-null on this path.
            parent.addView(v);
        }
        return bind(v);
    }
}
