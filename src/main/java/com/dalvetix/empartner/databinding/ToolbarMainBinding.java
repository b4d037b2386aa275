/*
 * Binds the toolbar_main layout, whose top view is a Toolbar, and gives it the title text view
 * inside it. inflate inflates the layout without attaching it, adds it to the parent only when
 * asked, and calls bind. bind casts the root, looks up tv_toolbar_title and throws a
 * NullPointerException naming that id if it is absent.
 */
package com.dalvetix.empartner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.dalvetix.empartner.R;

/**
 * A ViewBinding implementation for the toolbar_main layout file.
 * This class is used to access views defined in the toolbar_main.xml file.
 */
public final class ToolbarMainBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Holds the same object as rootView, since bind assigns both from the one root view.
   */
  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final AppCompatTextView tvToolbarTitle;

  private ToolbarMainBinding(@NonNull Toolbar rootView, @NonNull Toolbar mainToolbar,
      @NonNull AppCompatTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.mainToolbar = mainToolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand keeps root as the Toolbar; with true, LayoutInflater.inflate would return
    // the parent.
    View root = inflater.inflate(R.layout.toolbar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarMainBinding bind(@NonNull View rootView) {
    // The root view itself is the main toolbar.
    Toolbar mainToolbar = (Toolbar) rootView;

    int id;
    // The only lookup: a missing title view breaks out with id still set for the error message
    // below.
    missingId: {
      id = R.id.tv_toolbar_title;
      AppCompatTextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new ToolbarMainBinding((Toolbar) rootView, mainToolbar, tvToolbarTitle);
    }
    // Converts the id into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
