/*
 * Binds an icon, a Lottie animation view and three text views from the animated row layout into
 * final fields. bind finds each view by ID under the root in a fixed order. It returns a binding
 * only when all five exist; otherwise it throws with the resource name of the first one missing.
 * inflate attaches the layout to a parent first and binds against that parent.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.IdResources;
import app.res.ids.LayoutIds;
import com.airbnb.lottie.LottieAnimationView;

public final class AnimatedRowBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView value;

    @NonNull
    public final TextView caption;

    private AnimatedRowBinding(@NonNull View rootView, @NonNull ImageView icon, @NonNull LottieAnimationView animation, @NonNull TextView label, @NonNull TextView value, @NonNull TextView caption) {
        this.rootView = rootView;
        this.icon = icon;
        this.animation = animation;
        this.label = label;
        this.value = value;
        this.caption = caption;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AnimatedRowBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a failed check it still names the missing
        // view; for example, if the animation view is absent, the message names
        // IdResources.animation.
        int id;
        missingId: {
            // Field names differ from the IDs: icon comes from image, label from title and caption
            // from subtitle; only value matches its field.
            id = IdResources.image;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv != null) {
                id = IdResources.animation;
                LottieAnimationView lav = ViewBindings.findChildViewById(rootView, id);
                if (lav != null) {
                    id = IdResources.title;
                    TextView tv1 = ViewBindings.findChildViewById(rootView, id);
                    if (tv1 != null) {
                        id = IdResources.value;
                        TextView tv2 = ViewBindings.findChildViewById(rootView, id);
                        if (tv2 != null) {
                            id = IdResources.subtitle;
                            TextView tv3 = ViewBindings.findChildViewById(rootView, id);
                            if (tv3 != null) {
                              return new AnimatedRowBinding(rootView, iv, lav, tv1, tv2, tv3);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static AnimatedRowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) throw new NullPointerException("parent");

        int id = LayoutIds.animated_row;
        // inflate attaches the views to parent, so the binding's root is parent itself.
        inflater.inflate(id, parent);
        return bind(parent);
    }
}
