/*
 * Builds a modal AlertDialog whose only content is the dialog_bank_information layout, drawn on a
 * rounded background drawable instead of the default window frame.
 */
package com.dalvetix.empartner.postlogin.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;

import com.dalvetix.empartner.R;

import java.util.Objects;

public class BankInformationDialogFragment extends DialogFragment {
    private static final String TAG = "com.dalvetix.empartner.postlogin.views.BankInformationDialogFragment";

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireNonNull makes the dialog fail at once if it is created while the fragment is not
        // attached to an activity.
        Context context = Objects.requireNonNull(getActivity());
        AlertDialog alertDialog = new AlertDialog.Builder(context).setView(R.layout.dialog_bank_information).create();
        // The window background is replaced so that the rounded drawable sets the dialog's
        // outline.
        alertDialog.getWindow().setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.item_dialog_design_rounded, null));
        return alertDialog;
    }
}
