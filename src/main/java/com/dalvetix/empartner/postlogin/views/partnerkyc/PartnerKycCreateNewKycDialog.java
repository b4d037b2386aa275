/*
 * Shows a dialog with two external links: the proceed button opens one through ACTION_VIEW, and a
 * tappable "click here" span in a line of text opens the other. The links are passed to the
 * two-argument constructor, which also saves them in the arguments bundle, and onCreate reloads
 * them from there. A null or empty link shows a generic error toast instead of opening anything.
 */
package com.dalvetix.empartner.postlogin.views.partnerkyc;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.dalvetix.empartner.R;
import com.dalvetix.empartner.databinding.DialogPartnerRegistrationBinding;
import com.dalvetix.empartner.utils.Helper;

import java.util.Objects;

public class PartnerKycCreateNewKycDialog extends DialogFragment {

    /**
     * Null for an instance created without arguments; both click handlers check for that.
     */
    private String quickOrgLink;
    private String paperlessDSCOrgLink;

    DialogPartnerRegistrationBinding binding;

    public PartnerKycCreateNewKycDialog() {
    }

    private PartnerKycCreateNewKycDialog(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    public PartnerKycCreateNewKycDialog(String quickOrgLink, String paperlessDSCOrgLink) {
        this.quickOrgLink = quickOrgLink;
        this.paperlessDSCOrgLink = paperlessDSCOrgLink;
        // Saved in the arguments because the framework rebuilds the dialog through the no-argument
        // constructor, which leaves the fields null.
        Bundle arguments = new Bundle();
        arguments.putString("quickOrgLink", quickOrgLink);
        arguments.putString("paperlessDSCOrgLink", paperlessDSCOrgLink);
        setArguments(arguments);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog that the framework rebuilds gets its links back from the arguments.
        if (getArguments() != null) {
            // A missing key yields null, which the click handlers treat like an empty link.
            quickOrgLink = getArguments().getString("quickOrgLink");
            paperlessDSCOrgLink = getArguments().getString("paperlessDSCOrgLink");
        }
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestFeature has to come before the window gets content, so it runs before inflation.
        Objects.requireNonNull(getDialog()).getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().setWindowAnimations(R.style.dalveTixDialogSheetAnimation);

        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        // The transparent 40-pixel inset leaves a margin around the dialog and replaces the
        // background set just above.
        int inset = 40;
        InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, inset);
        getDialog().getWindow().setBackgroundDrawable(insetDrawable);

        binding = DialogPartnerRegistrationBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // "click here" (chars 20-30) opens the paperless DSC link
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("Don't have a GSTIN? click here");
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // A null or empty link shows a toast instead of firing an intent with nothing to
                // open.
                if (paperlessDSCOrgLink == null || paperlessDSCOrgLink.isEmpty()) {
                    Helper.showDarkToastMsg(requireContext(), getString(R.string.msg_exception));
                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(paperlessDSCOrgLink)));
                }
            }
        }, 20, 30, 33);
        int color = ContextCompat.getColor(requireContext(), R.color.colorPrimary);
        // Colour and underline cover the same 20 to 30 range as the clickable span; flag 33 is
        // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge would not take these
        // styles.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(color), 20, 30, 33);
        spannableStringBuilder.setSpan(new UnderlineSpan(), 20, 30, 33);
        binding.tvPregNoGstin.setText(spannableStringBuilder);
        // Without LinkMovementMethod the span is drawn, but taps on it never reach onClick.
        binding.tvPregNoGstin.setMovementMethod(LinkMovementMethod.getInstance());

        binding.btnPregProceed.setOnClickListener(v -> {
            // Same null or empty check as the span, so both links fail the same way.
            if (quickOrgLink != null && !quickOrgLink.isEmpty()) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(quickOrgLink)));
            } else {
                Helper.showDarkToastMsg(requireContext(), getString(R.string.msg_exception));
            }
        });

        binding.ivPregClose.setOnClickListener(v -> dismiss());
    }

    @Override
    public void onDestroyView() {
        // Dropping the binding lets the old view hierarchy be released while the fragment instance
        // itself may live on.
        binding = null;
        super.onDestroyView();
    }
}
