/*
 * Binds the fragment_pending_applications layout, whose top view is a SwipeRefreshLayout, to typed
 * fields for its retry button, progress bar, list and error text. inflate builds the layout and
 * passes its root to bind, which looks up each child id and throws, naming the first one that is
 * missing. The refresh container needs no lookup because it is the root itself.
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

public final class FragmentPendingApplicationsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final Button btnPendingApplicationsRetry;

  @NonNull
  public final ContentLoadingProgressBar pbPendingApplications;

  @NonNull
  public final RecyclerView rvPendingApplications;

  /**
   * Holds the same object as rootView, so this field and getRoot give the same view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainerPendingApplication;

  @NonNull
  public final AppCompatTextView tvPendingApplicationsErrorMsg;

  /**
   * Private: only bind calls it, and it receives the same SwipeRefreshLayout twice, once as
   * rootView and once as swipeContainerPendingApplication.
   */
  private FragmentPendingApplicationsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull Button btnPendingApplicationsRetry,
      @NonNull ContentLoadingProgressBar pbPendingApplications,
      @NonNull RecyclerView rvPendingApplications,
      @NonNull SwipeRefreshLayout swipeContainerPendingApplication,
      @NonNull AppCompatTextView tvPendingApplicationsErrorMsg) {
    this.rootView = rootView;
    this.btnPendingApplicationsRetry = btnPendingApplicationsRetry;
    this.pbPendingApplications = pbPendingApplications;
    this.rvPendingApplications = rvPendingApplications;
    this.swipeContainerPendingApplication = swipeContainerPendingApplication;
    this.tvPendingApplicationsErrorMsg = tvPendingApplicationsErrorMsg;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPendingApplicationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPendingApplicationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root rather than
    // parent; attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pending_applications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPendingApplicationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_pending_applications_retry;
      Button btnPendingApplicationsRetry = rootView.findViewById(id);
      if (btnPendingApplicationsRetry == null) {
        break missingId;
      }

      id = R.id.pb_pending_applications;
      ContentLoadingProgressBar pbPendingApplications = rootView.findViewById(id);
      if (pbPendingApplications == null) {
        break missingId;
      }

      id = R.id.rv_pending_applications;
      RecyclerView rvPendingApplications = rootView.findViewById(id);
      if (rvPendingApplications == null) {
        break missingId;
      }

      // The container is the root itself, so it is taken by cast instead of findViewById and has
      // no null check. A root that is not a SwipeRefreshLayout throws ClassCastException here,
      // before the error text is looked up.
      SwipeRefreshLayout swipeContainerPendingApplication = (SwipeRefreshLayout) rootView;

      id = R.id.tv_pending_applications_error_msg;
      AppCompatTextView tvPendingApplicationsErrorMsg = rootView.findViewById(id);
      if (tvPendingApplicationsErrorMsg == null) {
        break missingId;
      }

      // Reached only when all four child lookups succeed; the root is cast again for the rootView
      // argument.
      return new FragmentPendingApplicationsBinding((SwipeRefreshLayout) rootView,
          btnPendingApplicationsRetry, pbPendingApplications, rvPendingApplications,
          swipeContainerPendingApplication, tvPendingApplicationsErrorMsg);
    }
    // id holds the last id tried, for example R.id.rv_pending_applications if the list was absent,
    // and getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
