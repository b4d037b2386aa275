/*
 * Binds the fragment_sr_applications layout, whose root is a SwipeRefreshLayout, to typed fields
 * for a retry button, a progress bar, a RecyclerView and an error text view. As in the other
 * binding, inflate builds the tree and bind finds each child by ID, then passes them to a private
 * constructor. Here the root itself also fills the srlSrApplications field, so getRoot and that
 * field return the same object.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;

public final class FragmentSrApplicationsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Button btnSrApplicationsRetry;

  @NonNull
  public final ContentLoadingProgressBar pbSrApplications;

  @NonNull
  public final RecyclerView rvSrApplications;

  /**
   * Holds the same object as rootView, because bind casts the root instead of looking up a child.
   */
  @NonNull
  public final SwipeRefreshLayout srlSrApplications;

  @NonNull
  public final AppCompatTextView tvSrApplicationsErrorMsg;

  private FragmentSrApplicationsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Button btnSrApplicationsRetry, @NonNull ContentLoadingProgressBar pbSrApplications,
      @NonNull RecyclerView rvSrApplications, @NonNull SwipeRefreshLayout srlSrApplications,
      @NonNull AppCompatTextView tvSrApplicationsErrorMsg) {
    this.rootView = rootView;
    this.btnSrApplicationsRetry = btnSrApplicationsRetry;
    this.pbSrApplications = pbSrApplications;
    this.rvSrApplications = rvSrApplications;
    this.srlSrApplications = srlSrApplications;
    this.tvSrApplicationsErrorMsg = tvSrApplicationsErrorMsg;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSrApplicationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSrApplicationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies LayoutParams; attachToParent true needs a
    // non-null parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_sr_applications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Three child lookups run before the root cast and one after it, so the order of failures
   * depends on where the root check sits.
   */
  @NonNull
  public static FragmentSrApplicationsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_sr_applications_retry;
      Button btnSrApplicationsRetry = rootView.findViewById(id);
      if (btnSrApplicationsRetry == null) {
        break missingId;
      }

      id = R.id.pb_sr_applications;
      ContentLoadingProgressBar pbSrApplications = rootView.findViewById(id);
      if (pbSrApplications == null) {
        break missingId;
      }

      id = R.id.rv_sr_applications;
      RecyclerView rvSrApplications = rootView.findViewById(id);
      if (rvSrApplications == null) {
        break missingId;
      }

      // No lookup or null check is made because the root is this view. A root of another type
      // throws ClassCastException here, so a missing tv_sr_applications_error_msg would then go
      // unreported.
      SwipeRefreshLayout srlSrApplications = (SwipeRefreshLayout) rootView;

      id = R.id.tv_sr_applications_error_msg;
      AppCompatTextView tvSrApplicationsErrorMsg = rootView.findViewById(id);
      if (tvSrApplicationsErrorMsg == null) {
        break missingId;
      }

      // Casts the same root again, so rootView and srlSrApplications refer to one instance.
      return new FragmentSrApplicationsBinding((SwipeRefreshLayout) rootView,
          btnSrApplicationsRetry, pbSrApplications, rvSrApplications, srlSrApplications,
          tvSrApplicationsErrorMsg);
    }
    // The failing lookup's ID is resolved to its resource name, and the method throws
    // NullPointerException instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
