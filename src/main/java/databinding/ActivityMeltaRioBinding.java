/*
 * Gives typed access to five views of the activity_melta_rio layout under its LinearLayout root.
 * inflate creates the view tree and passes it to bind. bind resolves each id in a fixed order and
 * throws a NullPointerException naming the first one absent, so only a complete set reaches the
 * private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.contentswitcher.ContentSwitcherView;
import com.fenretia.wallet.components.disclaimer.CardDisclaimerView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_melta_rio.xml: the views the callers use, looked up by id.
 */
public final class ActivityMeltaRioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardDisclaimerView disclaimerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ContentSwitcherView roundedListView;

  /**
   * Kept as a plain View, so bind applies no widget-specific type to this id.
   */
  @NonNull
  public final View titleHeaderView;

  @NonNull
  public final ImageButton backButton;

  /**
   * Private, so every instance has passed bind's checks first and no field can be null afterwards.
   */
  private ActivityMeltaRioBinding(@NonNull LinearLayout rootView, @NonNull CardDisclaimerView disclaimerView, @NonNull RecyclerView recyclerView, @NonNull ContentSwitcherView roundedListView, @NonNull View titleHeaderView, @NonNull ImageButton backButton) {
    this.rootView = rootView;
    this.disclaimerView = disclaimerView;
    this.recyclerView = recyclerView;
    this.roundedListView = roundedListView;
    this.titleHeaderView = titleHeaderView;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeltaRioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeltaRioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that the addView below is the single attach point;
    // passing parent still yields layout params from it.
    View root = inflater.inflate(R.layout.activity_melta_rio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeltaRioBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: break jumps to the error path with id still holding the last id tried. For
    // example, a missing backButton leaves R.id.backButton after four successful lookups.
    missingId: {
      id = R.id.disclaimerView;
      CardDisclaimerView disclaimerView = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.roundedListView;
      ContentSwitcherView roundedListView = ViewBindings.findChildViewById(rootView, id);
      if (roundedListView == null) {
        break missingId;
      }

      id = R.id.titleHeaderView;
      View titleHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (titleHeaderView == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityMeltaRioBinding((LinearLayout) rootView, disclaimerView, recyclerView, roundedListView, titleHeaderView, backButton);
    }
    // Turns the numeric id into its resource name for the message; this runs only on the failure
    // path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
