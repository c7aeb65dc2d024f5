/*
 * Binds a checkbox-with-label set of views that are added straight into a caller's ViewGroup
 * rather than under a root of their own. inflate therefore requires a parent, inflates into it and
 * binds the parent, so rootView and getRoot return that parent. bind then finds the checkbox,
 * container, info icon and label by id, in that order.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.corecomponents.checkbox.CheckboxView;
import com.fenretia.wallet.corecomponents.freeatoms.LinksLabelView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for checkbox_label.xml: the views the callers use, looked up by id.
 */
public final class CheckboxLabelBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class, because the root is whatever parent the views were
   * inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckboxView checkbox;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final LinksLabelView label;

  private CheckboxLabelBinding(@NonNull View rootView, @NonNull CheckboxView checkbox, @NonNull ConstraintLayout container, @NonNull ImageView infoIcon, @NonNull LinksLabelView label) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.container = container;
    this.infoIcon = infoIcon;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckboxLabelBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into a NullPointerException naming it, before any
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent when parent is non-null, so the views become
    // parent's children.
    inflater.inflate(R.layout.checkbox_label, parent);
    return bind(parent);
  }

  @NonNull
  public static CheckboxLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckboxView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.label;
      LinksLabelView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any view holding these four ids can be bound.
      return new CheckboxLabelBinding(rootView, checkbox, container, infoIcon, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
