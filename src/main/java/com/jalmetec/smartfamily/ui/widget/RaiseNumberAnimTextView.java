/*
 * Text view that counts from 0 to a target through a ValueAnimator, writing each animated int as
 * its text; duration and interpolator are read when a count starts, and the end listener fires
 * when a count ends, or at once if it is set after a count has finished.
 */
package com.jalmetec.smartfamily.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 数字从0递增到目标值的文本控件，动画结束时回调 AnimEndListener
 */
public class RaiseNumberAnimTextView extends TextView {

    /**
     * In milliseconds; one second by default.
     */
    private long duration = 1000;
    private TimeInterpolator animInterpolator;
    private AnimEndListener animEndListener;
    private ValueAnimator animator;

    public RaiseNumberAnimTextView(Context context) {
        super(context);
    }

    public RaiseNumberAnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RaiseNumberAnimTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNumberWithAnim(int number) {
        // Cancelling a count still running also runs its end callback, so the end listener fires
        // for the interrupted count before the new one begins.
        if (animator != null) {
            animator.cancel();
        }
        // A target of 0 ends at "0"; a negative target counts down from 0.
        animator = ValueAnimator.ofInt(0, number);
        animator.setDuration(duration);
        if (animInterpolator != null) {
            animator.setInterpolator(animInterpolator);
        }
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setText(String.valueOf(animation.getAnimatedValue()));
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The field is read at end time, so a listener set mid-count is the one called.
                if (animEndListener != null) {
                    animEndListener.onAnimFinish();
                }
            }
        });
        animator.start();
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setAnimInterpolator(TimeInterpolator animInterpolator) {
        this.animInterpolator = animInterpolator;
    }

    /**
     * 动画已经结束时立即回调
     */
    public void setAnimEndListener(AnimEndListener animEndListener) {
        this.animEndListener = animEndListener;
        // The animator is started as soon as it is created, so not started here means it ended or
        // was cancelled; setting a listener again after that fires it again.
        if (animator != null && !animator.isStarted() && animEndListener != null) {
            animEndListener.onAnimFinish();
        }
    }

    public interface AnimEndListener {
        void onAnimFinish();
    }
}
