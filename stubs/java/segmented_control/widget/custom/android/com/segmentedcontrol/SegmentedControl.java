// Stand-in for the segmented-control widget (com.github.RobertApikyan:SegmentedControl, not on
// Maven Central): a row of text segments of which one is selected. Only the members the app
// calls; the listener and view-holder types, which the app uses only through lambdas, are nested.
// The segment texts come from the layout's android:entries string array (the library's own
// custom attributes are not available here).
package segmented_control.widget.custom.android.com.segmentedcontrol;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SegmentedControl<D> extends LinearLayout {

    public interface OnSegmentSelectedListener<D> {
        void onSegmentSelected(SegmentViewHolder<D> segmentViewHolder, boolean isSelected, boolean isReselected);
    }

    public static class SegmentViewHolder<D> {
        private final int absolutePosition;

        SegmentViewHolder(int absolutePosition) {
            this.absolutePosition = absolutePosition;
        }

        public int getAbsolutePosition() {
            return absolutePosition;
        }
    }

    private final List<TextView> segments = new ArrayList<>();
    private final List<OnSegmentSelectedListener<D>> listeners = new ArrayList<>();
    private int selectedBackgroundColor = Color.DKGRAY;
    private int selectedTextColor = Color.WHITE;
    private int selectedStrokeColor = Color.DKGRAY;
    private int unSelectedBackgroundColor = Color.TRANSPARENT;
    private int unSelectedTextColor = Color.DKGRAY;
    private int unSelectedStrokeColor = Color.DKGRAY;
    private int radius;
    private int strokeWidth = 1;
    private int lastSelectedAbsolutePosition = -1;

    public SegmentedControl(Context context) {
        this(context, null);
    }

    public SegmentedControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // setClickable(false) by the app locks the selection.
        setClickable(true);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
        CharSequence[] entries = a.getTextArray(0);
        a.recycle();
        if (entries != null) {
            float density = getResources().getDisplayMetrics().density;
            int padding = (int) (8 * density);
            for (int i = 0; i < entries.length; i++) {
                TextView segment = new TextView(context);
                segment.setText(entries[i]);
                segment.setGravity(Gravity.CENTER);
                segment.setPadding(padding, padding, padding, padding);
                final int position = i;
                segment.setOnClickListener(v -> {
                    if (isEnabled() && isClickable()) {
                        setSelectedSegment(position);
                    }
                });
                addView(segment, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
                segments.add(segment);
            }
        }
        notifyConfigIsChanged();
    }

    public void setSelectedBackgroundColor(int color) {
        selectedBackgroundColor = color;
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
    }

    public void setSelectedStrokeColor(int color) {
        selectedStrokeColor = color;
    }

    public void setUnSelectedBackgroundColor(int color) {
        unSelectedBackgroundColor = color;
    }

    public void setUnSelectedTextColor(int color) {
        unSelectedTextColor = color;
    }

    public void setUnSelectedStrokeColor(int color) {
        unSelectedStrokeColor = color;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    /**
     * Applies the colours, radius and stroke width set since the last call.
     */
    public void notifyConfigIsChanged() {
        for (int i = 0; i < segments.size(); i++) {
            boolean selected = i == lastSelectedAbsolutePosition;
            float left = i == 0 ? radius : 0f;
            float right = i == segments.size() - 1 ? radius : 0f;
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadii(new float[]{left, left, right, right, right, right, left, left});
            background.setColor(selected ? selectedBackgroundColor : unSelectedBackgroundColor);
            background.setStroke(strokeWidth, selected ? selectedStrokeColor : unSelectedStrokeColor);
            TextView segment = segments.get(i);
            segment.setBackground(background);
            segment.setTextColor(selected ? selectedTextColor : unSelectedTextColor);
        }
    }

    /**
     * Selects the segment at absolutePosition and tells the listeners; selecting the selected
     * segment again reports a reselection.
     */
    public void setSelectedSegment(int absolutePosition) {
        if (absolutePosition < 0 || absolutePosition >= segments.size()) {
            return;
        }
        boolean isReselected = absolutePosition == lastSelectedAbsolutePosition;
        lastSelectedAbsolutePosition = absolutePosition;
        notifyConfigIsChanged();
        SegmentViewHolder<D> holder = new SegmentViewHolder<>(absolutePosition);
        // Listeners hear only about the newly selected segment, always with isSelected true. The
        // library also calls them with isSelected false for the segment that lost the selection.
        for (OnSegmentSelectedListener<D> listener : new ArrayList<>(listeners)) {
            listener.onSegmentSelected(holder, true, isReselected);
        }
    }

    public int getLastSelectedAbsolutePosition() {
        return lastSelectedAbsolutePosition;
    }

    public void addOnSegmentSelectListener(OnSegmentSelectedListener<D> listener) {
        listeners.add(listener);
    }
}
