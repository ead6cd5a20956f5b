/*
 * Binds the downloads layout, exposing its ConstraintLayout root and four child views as typed
 * final fields. inflate reads the layout and passes the tree to bind, which looks up each child by
 * ID in turn. The binding is built only when all four are found; otherwise bind throws, naming the
 * first missing one.
 */
package com.valvalia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvalia.app.R;

public final class ActivityDownloadsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RecyclerView rvDownloads;

  private ActivityDownloadsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull LinearLayout emptyState, @NonNull LinearLayout header,
      @NonNull RecyclerView rvDownloads) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.emptyState = emptyState;
    this.header = header;
    this.rvDownloads = rvDownloads;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true; the parent only shapes the
    // root's layout parameters. Attaching happens next through addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_downloads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its ID.
    int id;
    // The labelled block is left on the first null lookup, with id still holding that lookup's ID.
    // The checks run btnBack, emptyState, header, rvDownloads, so if both header and rvDownloads
    // are absent, only header is reported.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.emptyState;
      LinearLayout emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.rvDownloads;
      RecyclerView rvDownloads = ViewBindings.findChildViewById(rootView, id);
      if (rvDownloads == null) {
        break missingId;
      }

      // Casting throws ClassCastException when the root passed to bind is not a ConstraintLayout.
      return new ActivityDownloadsBinding((ConstraintLayout) rootView, btnBack, emptyState, header,
          rvDownloads);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported by resource name rather than numeric ID, as a
    // NullPointerException, so an incomplete layout fails at bind time rather than on first field
    // access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
