/*
 * Binds the section_header layout, whose root is itself the SectionHeaderView. It exposes only
 * that root and has no child fields.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.components.listitem.SectionHeaderView;

import rk.LayoutIds;

public final class SectionHeaderBinding implements ViewBinding {
    @NonNull
    private final SectionHeaderView root;

    private SectionHeaderBinding(@NonNull SectionHeaderView root) {
        this.root = root;
    }

    @NonNull
    public static SectionHeaderBinding bind(@NonNull View view) {
        // A null view throws NullPointerException with the message rootView; otherwise the root
        // must be a SectionHeaderView or the cast fails.
        if (view != null) {
            return new SectionHeaderBinding((SectionHeaderView) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static SectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Parent only informs layout params; attaching is done below and needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(LayoutIds.section_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public SectionHeaderView getRoot() {
        return root;
    }
}
