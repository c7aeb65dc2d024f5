/*
 * Binds the barrier item layout: a constraint barrier, a container, three icons and three text
 * views, each checked at bind time. The numbered fields map to named ids: icon1, icon2 and icon3
 * come from startIcon, icon and endIcon, and text1, text2 and text3 come from headerText, bodyText
 * and detailText. bind stops at the first missing id and throws with its name. inflate attaches
 * the layout to a parent and binds the parent.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.IdResources;
import app.res.ids.LayoutIds;

public final class BarrierBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  /** Same view as {@link #text3}, under the name the view code uses. */
  @NonNull
  public final TextView tvTitle;

  private BarrierBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout container, @NonNull ImageView icon1, @NonNull ImageView icon2,
      @NonNull ImageView icon3, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.container = container;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    // tvTitle is the same object as text3, so it points at the view with id detailText.
    this.tvTitle = text3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BarrierBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing id is reported.
    int id;
    // Eight lookups run in the order the fields are declared. A missing barrier is reported before
    // any missing text view, because the break leaves id at the first failure.
    missingId: {
      id = IdResources.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = IdResources.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = IdResources.startIcon;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = IdResources.icon;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = IdResources.endIcon;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = IdResources.headerText;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = IdResources.bodyText;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = IdResources.detailText;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      return new BarrierBinding(rootView, barrier, container, icon1, icon2, icon3, text1, text2,
          text3);
    }
    // Reached only through a break, so id is always the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BarrierBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check fails fast with the message parent, because the @NonNull annotation alone
    // does not stop a null argument at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because the layout is inflated into parent and parent is then bound, getRoot returns that
    // parent.
    inflater.inflate(LayoutIds.barrierItem, parent);
    return BarrierBinding.bind(parent);
  }
}
