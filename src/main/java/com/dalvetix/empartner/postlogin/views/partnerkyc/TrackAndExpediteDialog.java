/*
 * A dialog fragment with one button that opens a status-tracking address in whichever app handles
 * ACTION_VIEW. The String constructor takes the address; onCreate reads it from the arguments and
 * sets the no-title style. onCreateView then sets up the window: a transparent inset background,
 * with no cancelling from outside touches. onViewCreated wires the button, and onDestroyView drops
 * the binding.
 */
package com.dalvetix.empartner.postlogin.views.partnerkyc;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.databinding.DialogPartnerKycTrackNExpediteBinding;
import com.dalvetix.empartner.utils.Helper;

import java.util.Objects;

/**
 * This Fragment is used to show Track and Expedite option.
 */
public class TrackAndExpediteDialog extends DialogFragment {
    /**
     * The link is also kept in the fragment arguments, so a dialog that the framework rebuilds
     * gets it back in onCreate.
     */
    private String checkStatusLink;
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    DialogPartnerKycTrackNExpediteBinding binding;

    /**
     * The framework needs a public no-argument constructor to recreate the fragment; the address
     * then comes only from the arguments.
     */
    public TrackAndExpediteDialog() {
    }

    private TrackAndExpediteDialog(int contentLayoutId) {
        super(contentLayoutId);
    }

    public TrackAndExpediteDialog(String checkStatusLink) {
        this.checkStatusLink = checkStatusLink;
        Bundle arguments = new Bundle();
        arguments.putString("checkStatusLink", checkStatusLink);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            checkStatusLink = getArguments().getString("checkStatusLink");
        }
        // setStyle has to run in onCreate, before the dialog is built, for the no-title style and
        // DialogStyle theme to apply.
        int style = DialogFragment.STYLE_NO_TITLE;
        int theme = R.style.DialogStyle;
        setStyle(style, theme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requireNonNull makes a missing dialog throw at once rather than on a later getDialog()
        // call.
        Objects.requireNonNull(getDialog()).getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(false);

        ColorDrawable backgroundColor = new ColorDrawable(Color.TRANSPARENT);
        // This replaces the background set two lines above: the transparent drawable is inset by
        // 40 pixels on every side, which leaves a margin around the dialog content.
        InsetDrawable inset = new InsetDrawable(backgroundColor, 40);
        getDialog().getWindow().setBackgroundDrawable(inset);
        binding = DialogPartnerKycTrackNExpediteBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.btnPkteTrackAndExpedite.setOnClickListener((v) -> {
            // A null or empty address shows the generic error toast instead of starting an
            // activity with an empty Uri.
            if (null != checkStatusLink && !checkStatusLink.isEmpty()) {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(checkStatusLink));
                startActivity(intent);
            } else {
                Helper.showDarkToastMsg(requireContext(), getString(R.string.msg_exception));
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Nulled because the views are destroyed while the fragment object can live on, e.g.
        // during recreation.
        binding = null;
        super.onDestroyView();
    }

}
