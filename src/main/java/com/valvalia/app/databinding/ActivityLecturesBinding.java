/*
 * Binds the lectures layout, giving typed access to its ConstraintLayout root and four children,
 * among them a RecyclerView and a TextView. Both inflate overloads funnel into bind, which finds
 * each child by ID. bind either returns a complete binding or throws naming the first absent view,
 * so no field of a returned binding is null.
 */
package com.valvalia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valvalia.app.R;

public final class ActivityLecturesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RecyclerView rvLectures;

  @NonNull
  public final TextView tvChapterTitle;

  private ActivityLecturesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull LinearLayout header, @NonNull RecyclerView rvLectures,
      @NonNull TextView tvChapterTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.header = header;
    this.rvLectures = rvLectures;
    this.tvChapterTitle = tvChapterTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLecturesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no parent-derived layout parameters and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLecturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_lectures, parent, false);
    // The inflater never attaches here; when attachToParent is true the root is added by addView
    // instead, which fails if parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLecturesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its ID.
    int id;
    // Lookup order is btnBack, header, rvLectures, tvChapterTitle. id is set before each search,
    // so breaking out leaves it on the first view that came back null.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches below rootView and returns null rather than throwing when the
      // ID is absent, which is what lets the null check break out.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.rvLectures;
      RecyclerView rvLectures = ViewBindings.findChildViewById(rootView, id);
      if (rvLectures == null) {
        break missingId;
      }

      id = R.id.tvChapterTitle;
      TextView tvChapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterTitle == null) {
        break missingId;
      }

      return new ActivityLecturesBinding((ConstraintLayout) rootView, btnBack, header, rvLectures,
          tvChapterTitle);
    }
    // The resource name (package, type and entry) goes into the message, so the failing view can
    // be identified without looking up the integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
