/*
 * Binds the content switcher layout. inflate creates it from its layout resource, and bind casts
 * the root to ConstraintLayout and resolves its single ContentSwitcherView child, throwing with
 * that view's resource name if it is absent.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.LayoutIds;
import app.resources6.ViewResourceIds;

import com.fenretia.wallet.components.contentswitcher.ContentSwitcherView;

public final class ContentSwitcherBinding4 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContentSwitcherView contentSwitcher;

  private ContentSwitcherBinding4(@NonNull ConstraintLayout rootView,
      @NonNull ContentSwitcherView contentSwitcher) {
    this.rootView = rootView;
    this.contentSwitcher = contentSwitcher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSwitcherBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachment happens below when attachToParent is
    // true.
    View root = inflater.inflate(LayoutIds.contentSwitcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSwitcherBinding4 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field is named contentSwitcher, but the view is looked up by the switcher ID, so a
      // missing view is reported as switcher.
      id = ViewResourceIds.switcher;
      ContentSwitcherView contentSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (contentSwitcher == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ContentSwitcherBinding4((ConstraintLayout) rootView, contentSwitcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
