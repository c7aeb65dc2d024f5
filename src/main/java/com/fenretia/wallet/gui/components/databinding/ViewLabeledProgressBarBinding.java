/*
 * Binds a progress bar with a text label at each end, inflated straight into a caller-supplied
 * container. inflate adds the layout's views to the parent and binds the parent, so the binding's
 * root is that container. bind looks up the bar, the end label and the start label, in that order.
 * It either builds the holder or throws a NullPointerException naming the first absent view.
 */
package com.fenretia.wallet.gui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.gui.components.ComponentResources;
import com.fenretia.wallet.gui.components.ComponentResources.ViewIds;

public final class ViewLabeledProgressBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvEndText;

  @NonNull
  public final TextView tvStartText;

  private ViewLabeledProgressBarBinding(@NonNull View rootView, @NonNull ProgressBar progressBar,
      @NonNull TextView tvEndText, @NonNull TextView tvStartText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvEndText = tvEndText;
    this.tvStartText = tvStartText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLabeledProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is needed to receive the inflated views, so null is rejected here by name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to the parent, and its return value is not used.
    inflater.inflate(ComponentResources.layout.view_labeled_progress_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewLabeledProgressBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is progress_bar, then tv_end_text, then tv_start_text. The first one that
      // comes back null stops the search.
      id = ViewIds.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.tv_end_text;
      TextView tvEndText = ViewBindings.findChildViewById(rootView, id);
      if (tvEndText == null) {
        break missingId;
      }

      id = ViewIds.tv_start_text;
      TextView tvStartText = ViewBindings.findChildViewById(rootView, id);
      if (tvStartText == null) {
        break missingId;
      }

      // The constructor takes the end label before the start label, matching the lookup order.
      return new ViewLabeledProgressBarBinding(rootView, progressBar, tvEndText, tvStartText);
    }
    // For example, with the bar and end label found but the start label absent, id is
    // ViewIds.tv_start_text, and its package:type/entry name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
