/*
 * Holds typed references to the views of the calri_ria layout. inflate attaches the layout to a
 * caller-given parent and then binds that parent, so the parent becomes the root. bind looks up
 * each of the nine required children by id in a fixed order and builds the binding only when all
 * of them are found, with the label child wrapped in its own LabelBinding. The first absent child
 * stops the lookup and throws a NullPointerException naming that resource.
 */
package componentsbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.viewbinding2.LabelBinding;
import com.fenretia.wallet.components.snowflakes.calriria.CalriRiaView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for calri_ria.xml: the views the callers use, looked up by id.
 */
public final class CalriRiaBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clOdds;

  @NonNull
  public final ImageView ivOddsIcon;

  /**
   * Binding of the included label layout, built from the child whose id is label rather than held
   * as a raw view.
   */
  @NonNull
  public final LabelBinding label;

  @NonNull
  public final TextView odds;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvOddsTitle;

  @NonNull
  public final CalriRiaView awayButton;

  @NonNull
  public final CalriRiaView drawButton;

  @NonNull
  public final CalriRiaView homeButton;

  private CalriRiaBinding(@NonNull View rootView, @NonNull ConstraintLayout clOdds, @NonNull ImageView ivOddsIcon, @NonNull LabelBinding label, @NonNull TextView odds, @NonNull TextView tvEmpty, @NonNull TextView tvOddsTitle, @NonNull CalriRiaView awayButton, @NonNull CalriRiaView drawButton, @NonNull CalriRiaView homeButton) {
    this.rootView = rootView;
    this.clOdds = clOdds;
    this.ivOddsIcon = ivOddsIcon;
    this.label = label;
    this.odds = odds;
    this.tvEmpty = tvEmpty;
    this.tvOddsTitle = tvOddsTitle;
    this.awayButton = awayButton;
    this.drawButton = drawButton;
    this.homeButton = homeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CalriRiaBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A parent is required because inflate attaches the views to it and bind then searches it, so
    // a null parent fails here before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.calri_ria, parent);
    return bind(parent);
  }

  @NonNull
  public static CalriRiaBinding bind(@NonNull View rootView) {
    // Records the id being looked up, so when a lookup fails the message below can name the exact
    // view that was missing.
    int id;
    missingId: {
      id = R.id.clOdds;
      ConstraintLayout clOdds = ViewBindings.findChildViewById(rootView, id);
      if (clOdds == null) {
        break missingId;
      }

      id = R.id.ivOddsIcon;
      ImageView ivOddsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOddsIcon == null) {
        break missingId;
      }

      id = R.id.label;
      View label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }
      // LabelBinding.bind runs only after the null check, so it never receives a missing view.
      LabelBinding binding_label = LabelBinding.bind(label);

      id = R.id.odds;
      TextView odds = ViewBindings.findChildViewById(rootView, id);
      if (odds == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvOddsTitle;
      TextView tvOddsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOddsTitle == null) {
        break missingId;
      }

      id = R.id.awayButton;
      CalriRiaView awayButton = ViewBindings.findChildViewById(rootView, id);
      if (awayButton == null) {
        break missingId;
      }

      id = R.id.drawButton;
      CalriRiaView drawButton = ViewBindings.findChildViewById(rootView, id);
      if (drawButton == null) {
        break missingId;
      }

      id = R.id.homeButton;
      CalriRiaView homeButton = ViewBindings.findChildViewById(rootView, id);
      if (homeButton == null) {
        break missingId;
      }

      return new CalriRiaBinding(rootView, clOdds, ivOddsIcon, binding_label, odds, tvEmpty, tvOddsTitle, awayButton, drawButton, homeButton);
    }
    // Reached only through a break. It turns the last attempted id into its resource name; for
    // example, a missing odds view gives a message ending in that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
