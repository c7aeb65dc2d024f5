/*
 * View binding for a layout whose root is itself a SectionHeaderView; bind() does no child lookup
 * and exposes that root through both getRoot() and sectionHeader.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.components.listitem.SectionHeaderView;

import app.resources.ids.LayoutIds;

public final class SectionHeaderBinding implements ViewBinding {
    @NonNull
    private final SectionHeaderView rootView;

    @NonNull
    public final SectionHeaderView sectionHeader;

    private SectionHeaderBinding(@NonNull SectionHeaderView rootView,
                                 @NonNull SectionHeaderView sectionHeader) {
        this.rootView = rootView;
        this.sectionHeader = sectionHeader;
    }

    @Override
    @NonNull
    public SectionHeaderView getRoot() {
        return rootView;
    }

    @NonNull
    public static SectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes the root's layout params here; attachToParent true adds the root to
        // parent and then needs parent to be non-null.
        View root = inflater.inflate(LayoutIds.sectionHeader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SectionHeaderBinding bind(@NonNull View rootView) {
        // Gives a NullPointerException that names rootView before the cast is reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // sectionHeader and the root are the same object; a root that is not a SectionHeaderView
        // throws ClassCastException here.
        SectionHeaderView sectionHeader = (SectionHeaderView) rootView;

        return new SectionHeaderBinding((SectionHeaderView) rootView, sectionHeader);
    }
}
