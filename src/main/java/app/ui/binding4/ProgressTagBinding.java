/*
 * Holds the six views of the progress_tag layout as non-null typed fields: a badge, an image, a
 * progress bar, a tag and two texts. inflate adds the layout's views to the parent and binds
 * against that parent. bind walks the ids one by one and returns the binding only when every view
 * is present. A missing view ends the walk and raises a NullPointerException naming that view's
 * id.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.tag.TagView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for progress_tag.xml: the views the callers use, looked up by id.
 */
public final class ProgressTagBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView badge;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TagView tag;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private ProgressTagBinding(@NonNull View rootView, @NonNull TextView badge, @NonNull ImageView ivImage, @NonNull ProgressBar progress, @NonNull TagView tag, @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.badge = badge;
    this.ivImage = ivImage;
    this.progress = progress;
    this.tag = tag;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This form has no attach flag: the layout's views always end up inside parent, and the returned
   * binding's root is parent itself.
   */
  @NonNull
  public static ProgressTagBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.progress_tag, parent);
    return bind(parent);
  }

  @NonNull
  public static ProgressTagBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order only decides which error is reported. With badge and ivImage present but
    // progress absent, id is R.id.progress when control leaves the block, and the later ids are
    // never searched.
    missingId: {
      id = R.id.badge;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tag;
      TagView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ProgressTagBinding(rootView, badge, ivImage, progress, tag, tvDescription, tvTitle);
    }
    // Reached only through a break, since the success path returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
