/*
 * Wraps the layout_checkbox_label layout, whose root view is itself the checkbox, so no child
 * lookup is needed. inflate creates the layout detached, optionally adds it to parent, and hands
 * the root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.corecomponents.checkbox.CheckboxLabelView;

import resources.R;

public final class CheckboxLabelBinding implements ViewBinding {
    @NonNull
    private final CheckboxLabelView rootView;

    @NonNull
    public final CheckboxLabelView checkbox;

    private CheckboxLabelBinding(@NonNull CheckboxLabelView rootView,
            @NonNull CheckboxLabelView checkbox) {
        this.rootView = rootView;
        this.checkbox = checkbox;
    }

    @Override
    @NonNull
    public CheckboxLabelView getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckboxLabelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root, not parent. Attaching is
        // done by hand below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_checkbox_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckboxLabelBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Both fields receive this one object, and a root of any other type throws
        // ClassCastException here.
        CheckboxLabelView checkbox = (CheckboxLabelView) rootView;

        return new CheckboxLabelBinding(checkbox, checkbox);
    }
}
