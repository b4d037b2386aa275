/*
 * Turns an EditText into a fixed row of code boxes. The constructor reads maxLength into itemCount
 * and limits input to that count with a length filter, so measuring, drawing and completion all
 * work from the same number. onSelectionChanged pins the caret to the end of the text.
 * onTextChanged hands the full code to the listener when typing fills the row. onDraw paints the
 * boxes and their characters itself and does not call the superclass's drawing.
 */
package com.dalvetix.empartner.utils.custom.otpview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText drawn as a row of boxes, one character per box. The number of boxes is the
 * android:maxLength of the layout (4 when none is given). When the last box is filled the
 * OnOtpCompletionListener gets the whole text.
 */
public class OtpView extends AppCompatEditText {

    private static final int DEFAULT_ITEM_COUNT = 4;

    private final int itemCount;
    private final float itemSize;
    private final float itemSpacing;
    private final float cornerRadius;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint itemTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF boxRect = new RectF();
    private OnOtpCompletionListener otpCompletionListener;
    // False while TextView's constructor calls the overrides below, before these fields are set.
    private boolean initialized;

    public OtpView(@NonNull Context context) {
        this(context, null);
    }

    public OtpView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxLength});
        // A maxLength of 0 or less still gives one box.
        itemCount = Math.max(1, a.getInt(0, DEFAULT_ITEM_COUNT));
        a.recycle();
        float density = getResources().getDisplayMetrics().density;
        itemSize = 48 * density;
        itemSpacing = 12 * density;
        cornerRadius = 6 * density;
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(2 * density);

        // Setting the filter array drops any other filters from the layout and leaves only the
        // length limit, so a longer pasted code is cut to itemCount characters.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(itemCount)});
        // Only plain text input, single-line or multi-line, is switched to digits; a number,
        // password or other input type set in the layout is kept.
        if (getInputType() == InputType.TYPE_CLASS_TEXT || getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE)) {
            setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        setMaxLines(1);
        // The cursor and background are hidden because onDraw draws its own boxes, and turning off
        // long click keeps a long press from starting text selection.
        setCursorVisible(false);
        setBackground(null);
        setLongClickable(false);
        initialized = true;
    }

    public void setOtpCompletionListener(OnOtpCompletionListener otpCompletionListener) {
        this.otpCompletionListener = otpCompletionListener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (!initialized) {
            return;
        }
        if (text.length() > 0) {
            // Moving the selection here keeps the caret after the newly entered text.
            setSelection(text.length());
        }
        // The listener fires only when the change added characters and the text is now full. With
        // 4 boxes, typing the fourth digit fires it; deleting a digit, or replacing one character
        // with another, does not.
        if (otpCompletionListener != null && lengthAfter > lengthBefore && text.length() == itemCount) {
            otpCompletionListener.onOtpCompleted(text.toString());
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // The caret always stays after the last character, so typing fills the next box.
        CharSequence text = initialized ? getText() : null;
        if (text != null && (selStart != text.length() || selEnd != text.length())) {
            // Moving the selection calls this method again with the end position, which then
            // reaches the superclass; the return keeps the rejected range from reaching it.
            setSelection(text.length());
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2, four 48dp boxes with 12dp gaps need 4 * 96 + 3 * 24 = 456px, plus padding.
        int width = (int) Math.ceil(itemCount * itemSize + (itemCount - 1) * itemSpacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(itemSize) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CharSequence text = getText() != null ? getText() : "";
        boolean hidden = getTransformationMethod() instanceof PasswordTransformationMethod;
        Paint textPaint = itemTextPaint;
        // The paint is copied from the EditText's own paint on every frame, so changes to text
        // size or typeface show up in the boxes.
        textPaint.set(getPaint());
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        float rowWidth = itemCount * itemSize + (itemCount - 1) * itemSpacing;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - itemSize) / 2f;
        float half = boxPaint.getStrokeWidth() / 2f;
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // The baseline centres each glyph's ascent-to-descent span vertically in its box.
        float baseline = top + itemSize / 2f - (metrics.ascent + metrics.descent) / 2f;

        for (int i = 0; i < itemCount; i++) {
            float boxLeft = left + i * (itemSize + itemSpacing);
            // The box is inset by half the stroke width so the stroke stays inside the box's area.
            boxRect.set(boxLeft + half, top + half, boxLeft + itemSize - half, top + itemSize - half);
            // The box that takes the next character is drawn in the text colour while focused.
            boolean current = isFocused() && i == Math.min(text.length(), itemCount - 1);
            // Once the text is full, the highlighted index is capped at itemCount - 1, so the last
            // box stays highlighted.
            boxPaint.setColor(current ? getCurrentTextColor() : getCurrentHintTextColor());
            canvas.drawRoundRect(boxRect, cornerRadius, cornerRadius, boxPaint);
            if (i < text.length()) {
                // Under a password transformation, each character is drawn as a bullet instead of
                // itself.
                String item = hidden ? "\u2022" : String.valueOf(text.charAt(i));
                canvas.drawText(item, boxRect.centerX(), baseline, textPaint);
            }
        }
    }
}
