/*
 * Binds the item_course_grid layout, a CardView holding a thumbnail, title and description labels,
 * price, tvMrp and discount labels, and a view-details button. Its field set mirrors
 * ItemCourseBinding but uses different view ids for the image, title and description. inflate
 * creates the tree, and bind finds the seven child views by id. A missing view makes bind throw a
 * NullPointerException with the first missing view's resource name.
 */
package com.valvalia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvalia.app.R;

public final class ItemCourseGridBinding implements ViewBinding {
  /**
   * Private root, reached through getRoot as a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnViewDetails;

  @NonNull
  public final ImageView imgCourseThumbnail;

  @NonNull
  public final TextView tvCourseDesc;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvMrp;

  @NonNull
  public final TextView tvPrice;

  private ItemCourseGridBinding(@NonNull CardView rootView, @NonNull Button btnViewDetails,
      @NonNull ImageView imgCourseThumbnail, @NonNull TextView tvCourseDesc,
      @NonNull TextView tvCourseTitle, @NonNull TextView tvDiscount, @NonNull TextView tvMrp,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnViewDetails = btnViewDetails;
    this.imgCourseThumbnail = imgCourseThumbnail;
    this.tvCourseDesc = tvCourseDesc;
    this.tvCourseTitle = tvCourseTitle;
    this.tvDiscount = tvDiscount;
    this.tvMrp = tvMrp;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so bind receives the CardView root rather than parent.
    // Attaching, if requested, follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_course_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseGridBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in order and stop at the first null, whose id is left in id for the error
    // message.
    missingId: {
      id = R.id.btnViewDetails;
      Button btnViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnViewDetails == null) {
        break missingId;
      }

      id = R.id.imgCourseThumbnail;
      ImageView imgCourseThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgCourseThumbnail == null) {
        break missingId;
      }

      id = R.id.tvCourseDesc;
      TextView tvCourseDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseDesc == null) {
        break missingId;
      }

      id = R.id.tvCourseTitle;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvMrp;
      TextView tvMrp = ViewBindings.findChildViewById(rootView, id);
      if (tvMrp == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Needs all seven views found and rootView to be a CardView, or the cast throws
      // ClassCastException.
      return new ItemCourseGridBinding((CardView) rootView, btnViewDetails, imgCourseThumbnail,
          tvCourseDesc, tvCourseTitle, tvDiscount, tvMrp, tvPrice);
    }
    // The numeric id becomes its package:type/entry name so the thrown message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
