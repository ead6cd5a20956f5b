/*
 * Wraps the dashboard layout so its root and seventeen named child views can be reached through
 * typed final fields instead of repeated lookups. Either inflate overload builds the view tree
 * from the layout resource and hands it to bind. bind finds every required child by ID, checks
 * each one, and only then calls the private constructor; it can also be called directly on a tree
 * inflated elsewhere. A binding is therefore either fully populated or never created, and because
 * the fields are final it keeps the same view objects for its whole life.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valvalia.app.R;

public final class ActivityDashboardBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, typed as ConstraintLayout because bind casts
   * the inflated root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 bannerSlider;

  @NonNull
  public final LinearLayout bottomNav;

  @NonNull
  public final ImageView btnNotifications;

  @NonNull
  public final CardView cardNotesStore;

  @NonNull
  public final CardView cardSearch;

  @NonNull
  public final CardView cardTestStore;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView imgHeaderLogo;

  @NonNull
  public final LinearLayout navDownloads;

  @NonNull
  public final LinearLayout navHome;

  @NonNull
  public final LinearLayout navLive;

  @NonNull
  public final LinearLayout navMyCourses;

  @NonNull
  public final LinearLayout navProfile;

  @NonNull
  public final RecyclerView rvCoursesGrid;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvGreeting;

  @NonNull
  public final TextView tvHeaderTitle;

  /**
   * Private so that instances come only from bind, after every argument has been checked for null.
   */
  private ActivityDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 bannerSlider, @NonNull LinearLayout bottomNav,
      @NonNull ImageView btnNotifications, @NonNull CardView cardNotesStore,
      @NonNull CardView cardSearch, @NonNull CardView cardTestStore,
      @NonNull LinearLayout headerLayout, @NonNull ImageView imgHeaderLogo,
      @NonNull LinearLayout navDownloads, @NonNull LinearLayout navHome,
      @NonNull LinearLayout navLive, @NonNull LinearLayout navMyCourses,
      @NonNull LinearLayout navProfile, @NonNull RecyclerView rvCoursesGrid,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvGreeting,
      @NonNull TextView tvHeaderTitle) {
    this.rootView = rootView;
    this.bannerSlider = bannerSlider;
    this.bottomNav = bottomNav;
    this.btnNotifications = btnNotifications;
    this.cardNotesStore = cardNotesStore;
    this.cardSearch = cardSearch;
    this.cardTestStore = cardTestStore;
    this.headerLayout = headerLayout;
    this.imgHeaderLogo = imgHeaderLogo;
    this.navDownloads = navDownloads;
    this.navHome = navHome;
    this.navLive = navLive;
    this.navMyCourses = navMyCourses;
    this.navProfile = navProfile;
    this.rvCoursesGrid = rvCoursesGrid;
    this.swipeRefresh = swipeRefresh;
    this.tvGreeting = tvGreeting;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  /**
   * Narrows the ViewBinding return type, so callers get the ConstraintLayout without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without layout params from any
    // parent and stays detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout parameters are built for it.
    // Attaching is always passed as false here and done below by addView, so bind receives the
    // same root either way.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its ID.
    int id;
    // Each lookup writes its ID to id before searching, so when a null result breaks out of the
    // labelled block, id still names the missing view. For example, if navHome and tvGreeting are
    // both absent, the checks stop at navHome and tvGreeting is never searched.
    missingId: {
      id = R.id.bannerSlider;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view carries the ID.
      ViewPager2 bannerSlider = ViewBindings.findChildViewById(rootView, id);
      if (bannerSlider == null) {
        break missingId;
      }

      id = R.id.bottomNav;
      LinearLayout bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.btnNotifications;
      ImageView btnNotifications = ViewBindings.findChildViewById(rootView, id);
      if (btnNotifications == null) {
        break missingId;
      }

      id = R.id.cardNotesStore;
      CardView cardNotesStore = ViewBindings.findChildViewById(rootView, id);
      if (cardNotesStore == null) {
        break missingId;
      }

      id = R.id.cardSearch;
      CardView cardSearch = ViewBindings.findChildViewById(rootView, id);
      if (cardSearch == null) {
        break missingId;
      }

      id = R.id.cardTestStore;
      CardView cardTestStore = ViewBindings.findChildViewById(rootView, id);
      if (cardTestStore == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.imgHeaderLogo;
      ImageView imgHeaderLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgHeaderLogo == null) {
        break missingId;
      }

      id = R.id.navDownloads;
      LinearLayout navDownloads = ViewBindings.findChildViewById(rootView, id);
      if (navDownloads == null) {
        break missingId;
      }

      id = R.id.navHome;
      LinearLayout navHome = ViewBindings.findChildViewById(rootView, id);
      if (navHome == null) {
        break missingId;
      }

      id = R.id.navLive;
      LinearLayout navLive = ViewBindings.findChildViewById(rootView, id);
      if (navLive == null) {
        break missingId;
      }

      id = R.id.navMyCourses;
      LinearLayout navMyCourses = ViewBindings.findChildViewById(rootView, id);
      if (navMyCourses == null) {
        break missingId;
      }

      id = R.id.navProfile;
      LinearLayout navProfile = ViewBindings.findChildViewById(rootView, id);
      if (navProfile == null) {
        break missingId;
      }

      id = R.id.rvCoursesGrid;
      RecyclerView rvCoursesGrid = ViewBindings.findChildViewById(rootView, id);
      if (rvCoursesGrid == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvGreeting;
      TextView tvGreeting = ViewBindings.findChildViewById(rootView, id);
      if (tvGreeting == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast throws ClassCastException if
      // the given root is not a ConstraintLayout.
      return new ActivityDashboardBinding((ConstraintLayout) rootView, bannerSlider, bottomNav,
          btnNotifications, cardNotesStore, cardSearch, cardTestStore, headerLayout, imgHeaderLogo,
          navDownloads, navHome, navLive, navMyCourses, navProfile, rvCoursesGrid, swipeRefresh,
          tvGreeting, tvHeaderTitle);
    }
    // Turns the numeric ID into its full package:type/entry resource name, so the message
    // identifies the view without mapping the integer by hand.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException naming the first missing view, so a layout that lacks any
    // field's view fails here at bind time instead of later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
