/*
 * Binds eight children found under a parent view: a constraint Barrier, a top and a bottom layout,
 * an image, a title and a subtitle text, and two ValueChangeView instances. bind resolves them in
 * that order, each lookup nested inside the previous success, and throws a NullPointerException
 * naming the resource of the first missing id, so a returned binding holds every child. inflate
 * puts the layout's views straight into parent and binds parent, so the root is the caller's own
 * ViewGroup and no cast is made.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.IdResources;
import app.res.ids.LayoutIds;

import com.fenretia.wallet.components.freeatoms.ValueChangeView;

public final class ValueChangeBinding2 implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Looked up first of all eight children, so when it is absent along with others, its id is the
     * one reported.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ValueChangeView firstValue;

    @NonNull
    public final ValueChangeView secondValue;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * The parameter order mirrors the lookup order in bind. topLayout and bottomLayout, titleText
     * and subtitleText, and firstValue and secondValue are same-typed pairs, so swapping the
     * members of a pair would still compile but bind the wrong views.
     */
    private ValueChangeBinding2(@NonNull View v, @NonNull Barrier barrier, @NonNull ConstraintLayout topLayout, @NonNull ConstraintLayout bottomLayout, @NonNull ImageView image, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ValueChangeView firstValue, @NonNull ValueChangeView secondValue) {
        this.rootView = v;
        this.barrier = barrier;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.image = image;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ValueChangeBinding2 bind(@NonNull View v) {
        // id always names the lookup in progress; for example, if only secondValue is missing,
        // seven checks pass and the message names the eighth id.
        int id = IdResources.g;
        Barrier barrier = ViewBindings.findChildViewById(v, id);
        if (barrier != null) {
            id = IdResources.S;
            ConstraintLayout topLayout = ViewBindings.findChildViewById(v, id);
            if (topLayout != null) {
                id = IdResources.T;
                ConstraintLayout bottomLayout = ViewBindings.findChildViewById(v, id);
                if (bottomLayout != null) {
                    id = IdResources.c1;
                    ImageView image = ViewBindings.findChildViewById(v, id);
                    if (image != null) {
                        id = IdResources.z3;
                        TextView titleText = ViewBindings.findChildViewById(v, id);
                        if (titleText != null) {
                            id = IdResources.S3;
                            TextView subtitleText = ViewBindings.findChildViewById(v, id);
                            if (subtitleText != null) {
                                id = IdResources.v4;
                                ValueChangeView firstValue = ViewBindings.findChildViewById(v, id);
                                if (firstValue != null) {
                                    id = IdResources.x4;
                                    ValueChangeView secondValue = ViewBindings.findChildViewById(v, id);
                                    if (secondValue != null) {
                                        // Built only after all eight lookups have returned
                                        // non-null views.
                                        return new ValueChangeBinding2(v, barrier, topLayout, bottomLayout, image, titleText, subtitleText, firstValue, secondValue);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String msg = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(msg));
    }

    @NonNull
    public static ValueChangeBinding2 inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent fails here with the message "parent" before the inflater is called.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Inflating with parent as the root attaches the views to it, so bind is given parent and
        // searches within it.
        inflater.inflate(LayoutIds.z0, parent);
        return bind(parent);
    }
}
