/*
 * Binding for the sectionHeader layout, a lone SectionHeaderView root that is exposed as both
 * sectionHeader and getRoot, with no children looked up.
 */
package app.elsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.components.listitem.SectionHeaderView;

import resources2.LayoutIds;

public final class SectionHeaderBinding implements ViewBinding {
    @NonNull
    private final SectionHeaderView rootView;
    @NonNull
    public final SectionHeaderView sectionHeader;

    private SectionHeaderBinding(@NonNull SectionHeaderView rootView, @NonNull SectionHeaderView sectionHeader) {
        this.rootView = rootView;
        this.sectionHeader = sectionHeader;
    }

    @NonNull
    public static SectionHeaderBinding bind(@NonNull View view) {
        // Throws NullPointerException with message rootView on a null view, since the cast alone
        // would accept null; a non-SectionHeaderView root throws ClassCastException.
        if (view != null) {
            SectionHeaderView sectionHeaderView = (SectionHeaderView) view;
            return new SectionHeaderBinding(sectionHeaderView, sectionHeaderView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static SectionHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so bind receives the SectionHeaderView itself; a parent, if
        // passed, provides layout params, and addView attaches the view when attachToParent is
        // true.
        View inflate = layoutInflater.inflate(LayoutIds.sectionHeader, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public SectionHeaderView getRoot() {
        return this.rootView;
    }
}
