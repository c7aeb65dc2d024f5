/*
 * Binds a layout whose root view is itself the TabLayout, so getRoot and tabLayout return the same
 * instance. inflate creates the layout detached, optionally adds it to the parent, and binds the
 * created root.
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

public final class TabLayoutBinding2 implements ViewBinding {
    @NonNull
    private final TabLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    private TabLayoutBinding2(@NonNull TabLayout rootView, @NonNull TabLayout tabLayout) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public TabLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TabLayoutBinding2 bind(@NonNull View rootView) {
        // No child lookup happens here. bind only checks for null and casts, so a root that is not
        // a TabLayout fails with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TabLayout tabLayout = (TabLayout) rootView;
        return new TabLayoutBinding2(tabLayout, tabLayout);
    }

    @NonNull
    public static TabLayoutBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters here; attaching happens below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutIds.tabLayout2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return TabLayoutBinding2.bind(root);
    }
}
