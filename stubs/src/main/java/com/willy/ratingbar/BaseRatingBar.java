// Stand-in for SimpleRatingBar's BaseRatingBar (com.github.ome450901:SimpleRatingBar, not served): a row of
// stars that shows a rating, sets it from taps and drags (in steps of stepSize) and tells a listener. It reads
// android:numStars, android:rating and android:stepSize from the layout; the library's own srb_* attributes and
// star drawables are left out.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A single View that paints its stars, where the library's bar is a LinearLayout of star child
 * views.
 */
public class BaseRatingBar extends View {

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private int mNumStars = 5;
    private float mRating = 0f;
    private float mStepSize = 1f;
    private float mMinimumStars = 0f;
    private boolean mIsIndicator = false;
    private boolean mScrollable = true;
    private OnRatingChangeListener mListener;

    private final Paint mEmptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFilledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStarPath = new Path();

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mEmptyPaint.setColor(Color.rgb(0x5A, 0x5A, 0x66));
        mFilledPaint.setColor(Color.rgb(0xFF, 0xB8, 0x00));
        if (attrs != null) {
            mNumStars = Math.max(1, attrs.getAttributeIntValue(ANDROID_NS, "numStars", mNumStars));
            mStepSize = attrs.getAttributeFloatValue(ANDROID_NS, "stepSize", mStepSize);
            if (mStepSize <= 0f) {
                mStepSize = 1f;
            }
            mIsIndicator = attrs.getAttributeBooleanValue(ANDROID_NS, "isIndicator", false);
            mRating = clamp(attrs.getAttributeFloatValue(ANDROID_NS, "rating", 0f));
        }
        setClickable(true);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mListener = listener;
    }

    public float getRating() {
        return mRating;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    protected void setRating(float rating, boolean fromUser) {
        float value = clamp(Math.round(rating / mStepSize) * mStepSize);
        if (value == mRating) {
            return;
        }
        mRating = value;
        invalidate();
        if (mListener != null) {
            mListener.onRatingChange(this, mRating, fromUser);
        }
    }

    public int getNumStars() {
        return mNumStars;
    }

    public void setNumStars(int numStars) {
        mNumStars = Math.max(1, numStars);
        mRating = clamp(mRating);
        requestLayout();
        invalidate();
    }

    public float getStepSize() {
        return mStepSize;
    }

    public void setStepSize(float stepSize) {
        if (stepSize > 0f) {
            mStepSize = stepSize;
        }
    }

    public void setMinimumStars(float minimumStars) {
        mMinimumStars = Math.max(0f, Math.min(mNumStars, minimumStars));
        mRating = clamp(mRating);
    }

    public boolean isIndicator() {
        return mIsIndicator;
    }

    public void setIsIndicator(boolean isIndicator) {
        mIsIndicator = isIndicator;
    }

    public void setScrollable(boolean scrollable) {
        mScrollable = scrollable;
    }

    private float clamp(float rating) {
        return Math.max(mMinimumStars, Math.min(mNumStars, rating));
    }

    private float starSize() {
        float byWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) mNumStars;
        float byHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.max(0f, Math.min(byWidth, byHeight));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float star = 40f * getResources().getDisplayMetrics().density;
        int width = (int) (star * mNumStars) + getPaddingLeft() + getPaddingRight();
        int height = (int) star + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = starSize();
        if (size <= 0f) {
            return;
        }
        float slot = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) mNumStars;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        for (int i = 0; i < mNumStars; i++) {
            float left = getPaddingLeft() + slot * i + (slot - size) / 2f;
            buildStar(left, top, size * 0.9f);
            canvas.drawPath(mStarPath, mEmptyPaint);
            float fill = Math.max(0f, Math.min(1f, mRating - i));
            if (fill > 0f) {
                int save = canvas.save();
                canvas.clipRect(left, top, left + size * fill, top + size);
                canvas.drawPath(mStarPath, mFilledPaint);
                canvas.restoreToCount(save);
            }
        }
    }

    private void buildStar(float left, float top, float size) {
        mStarPath.reset();
        float cx = left + size / 2f + size * 0.05f;
        float cy = top + size / 2f + size * 0.05f;
        float outer = size / 2f;
        float inner = outer * 0.45f;
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (k == 0) {
                mStarPath.moveTo(x, y);
            } else {
                mStarPath.lineTo(x, y);
            }
        }
        mStarPath.close();
    }

    /** The rating a touch at x gives: the star it falls on, rounded up to the next step. */
    private float ratingAt(float x) {
        float slot = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) mNumStars;
        if (slot <= 0f) {
            return mRating;
        }
        float raw = (x - getPaddingLeft()) / slot;
        return (float) Math.ceil(raw / mStepSize) * mStepSize;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mIsIndicator || !isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mScrollable) {
                    setRating(ratingAt(event.getX()), true);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Tapping the star already set leaves the rating as it is (setRating returns
                // early, so no listener call). The library, with its default clear-rating setting,
                // sets it back to the minimum instead.
                setRating(ratingAt(event.getX()), true);
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
