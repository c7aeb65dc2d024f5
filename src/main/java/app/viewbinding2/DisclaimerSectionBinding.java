/*
 * Binds a LinearLayout-rooted section holding a DisclaimerView, two SectionHeaderViews and a
 * TextView. inflate creates the layout from LayoutIds.disclaimerSection and passes the root to
 * bind. bind resolves the four children in a fixed order and builds the binding only when all are
 * found; otherwise it throws a NullPointerException naming the first missing id.
 */
package app.viewbinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.disclaimer.DisclaimerView;
import com.fenretia.wallet.components.listitem.SectionHeaderView;

import app.analytics.LayoutIds;
import app.analytics.ViewIds;

public final class DisclaimerSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DisclaimerView disclaimer;

  @NonNull
  public final SectionHeaderView topHeader;

  @NonNull
  public final TextView title;

  @NonNull
  public final SectionHeaderView bottomHeader;

  private DisclaimerSectionBinding(@NonNull LinearLayout rootView,
      @NonNull DisclaimerView disclaimer, @NonNull SectionHeaderView topHeader,
      @NonNull TextView title, @NonNull SectionHeaderView bottomHeader) {
    this.rootView = rootView;
    this.disclaimer = disclaimer;
    this.topHeader = topHeader;
    this.title = title;
    this.bottomHeader = bottomHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisclaimerSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root rather than the parent. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(LayoutIds.disclaimerSection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisclaimerSectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookup order decides which id the error reports. If topHeader and title are both absent, the
    // block breaks at topHeader while id still holds ViewIds.topHeader, so only that name appears
    // in the message.
    missingId: {
      id = ViewIds.disclaimer;
      DisclaimerView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = ViewIds.topHeader;
      SectionHeaderView topHeader = ViewBindings.findChildViewById(rootView, id);
      if (topHeader == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.bottomHeader;
      SectionHeaderView bottomHeader = ViewBindings.findChildViewById(rootView, id);
      if (bottomHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind gets a root that is not a LinearLayout, even
      // if all four children exist.
      return new DisclaimerSectionBinding((LinearLayout) rootView, disclaimer, topHeader, title,
          bottomHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
