/*
 * Gives typed, final references to the 22 child views of the course-detail layout (ImageViews,
 * TextViews, LinearLayouts, a MaterialButton and a WebView) plus its ConstraintLayout root.
 * inflate builds the layout and forwards its root to bind. bind looks up each id in a fixed order
 * and either returns a fully filled instance or throws, naming the first id it could not find.
 * Because the private constructor is reached only through bind, callers can use every field
 * without null checks.
 */
package com.valvalia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.valvalia.app.R;

public final class ActivityCourseDetailBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is typed as ConstraintLayout because bind casts
   * the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomNav;

  @NonNull
  public final ImageView btnBack;

  /**
   * Declared as MaterialButton, so the view with this id must be a MaterialButton or a subclass of
   * it.
   */
  @NonNull
  public final MaterialButton btnBuyNow;

  @NonNull
  public final ImageView btnNotification;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView imgCourseBanner;

  @NonNull
  public final LinearLayout layoutFeatures;

  /**
   * Each of the five nav LinearLayouts is looked up on its own, so removing any one from the
   * layout makes bind throw.
   */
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
  public final TextView tvCourseDesc;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvMrp;

  @NonNull
  public final TextView tvNewBadge;

  @NonNull
  public final TextView tvPrice;

  /**
   * Only located here; the binding applies no settings to this WebView.
   */
  @NonNull
  public final WebView webViewVideo;

  /**
   * Stores the arguments without checking them, relying on bind having already rejected every
   * null.
   */
  private ActivityCourseDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomNav, @NonNull ImageView btnBack, @NonNull MaterialButton btnBuyNow,
      @NonNull ImageView btnNotification, @NonNull ImageView btnSearch, @NonNull ImageView btnShare,
      @NonNull LinearLayout headerLayout, @NonNull ImageView imgCourseBanner,
      @NonNull LinearLayout layoutFeatures, @NonNull LinearLayout navDownloads,
      @NonNull LinearLayout navHome, @NonNull LinearLayout navLive,
      @NonNull LinearLayout navMyCourses, @NonNull LinearLayout navProfile,
      @NonNull TextView tvCourseDesc, @NonNull TextView tvCourseTitle, @NonNull TextView tvDiscount,
      @NonNull TextView tvHeaderTitle, @NonNull TextView tvMrp, @NonNull TextView tvNewBadge,
      @NonNull TextView tvPrice, @NonNull WebView webViewVideo) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.btnBack = btnBack;
    this.btnBuyNow = btnBuyNow;
    this.btnNotification = btnNotification;
    this.btnSearch = btnSearch;
    this.btnShare = btnShare;
    this.headerLayout = headerLayout;
    this.imgCourseBanner = imgCourseBanner;
    this.layoutFeatures = layoutFeatures;
    this.navDownloads = navDownloads;
    this.navHome = navHome;
    this.navLive = navLive;
    this.navMyCourses = navMyCourses;
    this.navProfile = navProfile;
    this.tvCourseDesc = tvCourseDesc;
    this.tvCourseTitle = tvCourseTitle;
    this.tvDiscount = tvDiscount;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvMrp = tvMrp;
    this.tvNewBadge = tvNewBadge;
    this.tvPrice = tvPrice;
    this.webViewVideo = webViewVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself, the view bind searches
    // and casts; with true, inflate would return parent instead.
    View root = inflater.inflate(R.layout.activity_course_detail, parent, false);
    // A true flag with a null parent fails at addView, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseDetailBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup and read only on the failure path, so it always names
    // the view that stopped the search.
    int id;
    // The labeled block gives all 22 failed lookups one shared error path through a single break;
    // code after the block runs only when a break was taken.
    missingId: {
      id = R.id.bottomNav;
      LinearLayout bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBuyNow;
      // The lookup is generic, so the type check happens on assignment; a view with this id that
      // is not a MaterialButton throws ClassCastException rather than returning null.
      MaterialButton btnBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow == null) {
        break missingId;
      }

      id = R.id.btnNotification;
      ImageView btnNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnNotification == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.imgCourseBanner;
      ImageView imgCourseBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgCourseBanner == null) {
        break missingId;
      }

      id = R.id.layoutFeatures;
      LinearLayout layoutFeatures = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeatures == null) {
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

      id = R.id.tvHeaderTitle;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      // Order matters for reporting: if tvMrp is absent, the 18 lookups before it succeed, the
      // break fires with id equal to R.id.tvMrp, and the message ends with
      // com.valvalia.app:id/tvMrp even if later views are also missing.
      id = R.id.tvMrp;
      TextView tvMrp = ViewBindings.findChildViewById(rootView, id);
      if (tvMrp == null) {
        break missingId;
      }

      id = R.id.tvNewBadge;
      TextView tvNewBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvNewBadge == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.webViewVideo;
      // As the final lookup, this one is reported only when every earlier view was found.
      WebView webViewVideo = ViewBindings.findChildViewById(rootView, id);
      if (webViewVideo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; otherwise ClassCastException
      // is thrown after all lookups have passed.
      return new ActivityCourseDetailBinding((ConstraintLayout) rootView, bottomNav, btnBack,
          btnBuyNow, btnNotification, btnSearch, btnShare, headerLayout, imgCourseBanner,
          layoutFeatures, navDownloads, navHome, navLive, navMyCourses, navProfile, tvCourseDesc,
          tvCourseTitle, tvDiscount, tvHeaderTitle, tvMrp, tvNewBadge, tvPrice, webViewVideo);
    }
    // getResourceName gives the package:type/entry form of the id, which makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
