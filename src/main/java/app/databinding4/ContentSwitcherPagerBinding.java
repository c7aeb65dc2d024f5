/*
 * Binds the content-switcher-pager layout. inflate builds it from LayoutIds.contentSwitcherPager,
 * and bind finds the ContentSwitcherView and ViewPager2 children by their FlowFormField IDs. Both
 * children are kept with the ConstraintLayout root in final fields. bind either returns a binding
 * holding both children or throws, naming the first ID it could not find.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.ralvilor.FlowFormField;
import app.ralvilor.LayoutIds;

import com.fenretia.wallet.components.contentswitcher.ContentSwitcherView;

public final class ContentSwitcherPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContentSwitcherView switcher;

  @NonNull
  public final ViewPager2 pager;

  private ContentSwitcherPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentSwitcherView switcher, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.switcher = switcher;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSwitcherPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the layout root itself; when attaching is
    // asked for, it happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.contentSwitcherPager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSwitcherPagerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = FlowFormField.switcherId;
      ContentSwitcherView switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = FlowFormField.pagerId;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new ContentSwitcherPagerBinding((ConstraintLayout) rootView, switcher, pager);
    }
    // The switcher is checked first, so id is switcherId if that lookup failed and pagerId
    // otherwise.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
