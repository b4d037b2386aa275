// Stand-in for com.github.aakira:expandable-layout (not on Maven Central): a LinearLayout that
// expands and collapses its height with an animation. Only the members the app calls.
// It starts expanded unless the layout declares it android:visibility="gone" (the library's own
// ael_expanded attribute is not available here).
package com.github.aakira.expandablelayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

public class ExpandableLinearLayout extends LinearLayout {

    private static final long DURATION = 300L;

    private boolean expanded;
    private ValueAnimator animator;

    public ExpandableLinearLayout(Context context) {
        this(context, null);
    }

    public ExpandableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        expanded = getVisibility() == View.VISIBLE;
    }

    public void toggle() {
        if (expanded) {
            collapse();
        } else {
            expand();
        }
    }

    public void expand() {
        if (expanded) {
            return;
        }
        expanded = true;
        setVisibility(View.VISIBLE);
        int parentWidth = getParent() instanceof View ? ((View) getParent()).getWidth() : 0;
        int widthSpec = parentWidth > 0
                ? MeasureSpec.makeMeasureSpec(parentWidth, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        animateHeight(0, getMeasuredHeight());
    }

    public void collapse() {
        if (!expanded) {
            return;
        }
        expanded = false;
        animateHeight(getHeight(), 0);
    }

    /**
     * Re-measures after the content changed: an expanded layout takes its new content height.
     */
    public void initLayout() {
        if (animator != null) {
            animator.cancel();
        }
        setVisibility(expanded ? View.VISIBLE : View.GONE);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void animateHeight(int from, int to) {
        if (animator != null) {
            animator.cancel();
        }
        setHeight(from);
        animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(DURATION);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(animation -> setHeight((int) animation.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                // Back to wrap_content, so a later change of the content resizes it.
                setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                setVisibility(expanded ? View.VISIBLE : View.GONE);
            }
        });
        animator.start();
    }

    private void setHeight(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.height = height;
            setLayoutParams(params);
        }
    }
}
