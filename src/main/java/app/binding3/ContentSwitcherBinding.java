/*
 * Binds a ConstraintLayout root to three required children: a ContentSwitcherView, a SwitchView
 * and a TextView. inflate inflates the layout and delegates to bind. bind looks each child up in a
 * fixed order and stops at the first one it cannot find, throwing a NullPointerException that
 * names it. The container field and the root are the same view.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.contentswitcher.ContentSwitcherView;
import com.fenretia.wallet.gui.components.toggle.SwitchView;
import app.resources6.LayoutIds;
import app.resources6.ViewResourceIds;

public final class ContentSwitcherBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ContentSwitcherView contentSwitcher;

  @NonNull
  public final SwitchView switchView;

  @NonNull
  public final TextView titleText;

  @NonNull
  private final ConstraintLayout rootView;

  private ContentSwitcherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ContentSwitcherView contentSwitcher,
      @NonNull SwitchView switchView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.contentSwitcher = contentSwitcher;
    this.switchView = switchView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; addView below attaches it, so a null parent
    // with attachToParent true throws.
    View root = inflater.inflate(LayoutIds.layoutContentSwitcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSwitcherBinding bind(@NonNull View rootView) {
    // The root itself serves as the container, so a root that is not a ConstraintLayout fails here
    // with a ClassCastException before any lookup runs.
    ConstraintLayout container = (ConstraintLayout)rootView;
    int id = ViewResourceIds.contentSwitcher;
    missingId: {
      ContentSwitcherView contentSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (contentSwitcher == null) {
        break missingId;
      }

      // id is reassigned before each lookup so that after a break it names the view that was
      // missing; for example, if contentSwitcher is found but switchView is not, the message uses
      // the switchView resource name.
      id = ViewResourceIds.switchView;
      SwitchView switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = ViewResourceIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ContentSwitcherBinding((ConstraintLayout) rootView, container, contentSwitcher,
          switchView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
