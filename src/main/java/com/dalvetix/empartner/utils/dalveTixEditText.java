package com.dalvetix.empartner.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * A TextInputEditText that tells its listeners after text was pasted into it, so a pasted
 * product key can be regrouped.
 */
public class dalveTixEditText extends TextInputEditText {

    /**
     * Called after a paste has changed the text.
     */
    public interface PasteListener {
        void onPaste();
    }

    private final List<PasteListener> listeners = new ArrayList<>();

    public dalveTixEditText(@NonNull Context context) {
        super(context);
    }

    public dalveTixEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void addListener(PasteListener listener) {
        listeners.add(listener);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        boolean consumed = super.onTextContextMenuItem(id);
        if (id == android.R.id.paste || id == android.R.id.pasteAsPlainText) {
            for (PasteListener listener : listeners) {
                listener.onPaste();
            }
        }
        return consumed;
    }
}
