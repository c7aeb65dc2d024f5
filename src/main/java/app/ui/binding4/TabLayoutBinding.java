/*
 * Binds a layout whose root is a TabLayout. bind casts the given view and uses it for both root
 * and tabs, so no child lookups happen. inflate creates the view without attaching it to parent,
 * adds it only when attachToParent is set, and binds it.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.ids.LayoutIds;

import com.google.android.material.tabs.TabLayout;

public final class TabLayoutBinding implements ViewBinding {
    @NonNull
    private final TabLayout root;

    @NonNull
    public final TabLayout tabs;

    private TabLayoutBinding(@NonNull TabLayout rootView, @NonNull TabLayout tabs) {
        this.root = rootView;
        this.tabs = tabs;
    }

    @Override
    @NonNull
    public TabLayout getRoot() {
        return root;
    }

    @NonNull
    public static TabLayoutBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any other view type fails here with ClassCastException.
        TabLayout tabs = (TabLayout) rootView;

        return new TabLayoutBinding(tabs, tabs);
    }

    @NonNull
    public static TabLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached still lets parent supply layout params; parent must be non-null when
        // attachToParent is true.
        View view = inflater.inflate(LayoutIds.tab_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
