/*
 * Binds the status item layout's container, status image and two text views to fields. bind looks
 * up four ids in order and builds the binding only when all are found; otherwise it throws with
 * the name of the first missing id. inflate attaches the layout to a parent and binds the parent.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.IdResources;
import app.res.ids.LayoutIds;

import com.fenretia.wallet.components.imageview.StatusImageView;

public final class StatusBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final StatusImageView status;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  private StatusBinding(@NonNull View rootView, @NonNull ConstraintLayout container,
      @NonNull StatusImageView status, @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.container = container;
    this.status = status;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing id is reported.
    int id;
    // The first failed lookup breaks out with id still set to its id. container is checked first,
    // so a missing container is reported ahead of any other absence.
    missingId: {
      id = IdResources.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = IdResources.statusImage;
      StatusImageView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // firstText is read from the statusText id, and secondText from the detailText id.
      id = IdResources.statusText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = IdResources.detailText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      return new StatusBinding(rootView, container, status, firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StatusBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout joins parent's existing children, so the lookups in bind cover all of them, and
    // getRoot returns parent.
    inflater.inflate(LayoutIds.statusItem, parent);
    return StatusBinding.bind(parent);
  }
}
