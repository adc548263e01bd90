// Stand-in for MPAndroidChart's BarChart (com.github.PhilJay:MPAndroidChart, not served): a view that draws
// bars (through its renderer), the grid lines, axis lines and labels of its x axis and two y axes, and grows
// the bars with animateY. Touch, highlighting, zoom and the legend of the library are left out: the app turns
// them off.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChart extends View implements BarDataProvider, ValueAnimator.AnimatorUpdateListener {

    private BarData mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    /**
     * The legend is never drawn here, whatever its settings; MPAndroidChart draws an enabled
     * legend, and a new chart's legend starts enabled.
     */
    private final Legend mLegend = new Legend();
    private final Description mDescription = new Description();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private final ChartAnimator mAnimator = new ChartAnimator(this);
    private final Transformer mLeftTransformer = new Transformer(mViewPortHandler);
    private final Transformer mRightTransformer = new Transformer(mViewPortHandler);
    private DataRenderer mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);

    private boolean mTouchEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mDrawGridBackground = false;
    private boolean mDrawBorders = false;
    private float mExtraLeft;
    private float mExtraTop;
    private float mExtraRight;
    private float mExtraBottom;
    private String mNoDataText = "No chart data available.";

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridBackgroundPaint = new Paint();

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        // MPAndroidChart's Description starts enabled with the text "Description Label", so a real
        // chart shows that label unless the app changes it; the stub empties it, so nothing is
        // drawn until a text is set.
        mDescription.setText("");
        setWillNotDraw(false);
    }

    // ---- data ----

    public void setData(BarData data) {
        mData = data;
        notifyDataSetChanged();
        invalidate();
    }

    public BarData getData() {
        return mData;
    }

    @Override
    public BarData getBarData() {
        return mData;
    }

    /** Recomputes the axis ranges and label positions from the data. */
    public void notifyDataSetChanged() {
        if (mData == null) {
            return;
        }
        // The x range leaves half a bar on both sides, so the first and last bars are drawn whole.
        float half = mData.getBarWidth() / 2f;
        // MPAndroidChart pads the x range by half a bar only after setFitBars(true) and otherwise
        // uses the bare x minimum and maximum; this stub always pads. Example: entries at x 0 to 6
        // with bar width 0.8 give an axis from -0.4 to 6.4 here, but from 0 to 6 in the library by
        // default.
        mXAxis.calculate(mData.getXMin() - half, mData.getXMax() + half);
        mAxisLeft.calculate(mData.getYMin(YAxis.AxisDependency.LEFT), mData.getYMax(YAxis.AxisDependency.LEFT));
        mAxisRight.calculate(mData.getYMin(YAxis.AxisDependency.RIGHT), mData.getYMax(YAxis.AxisDependency.RIGHT));
    }

    // ---- components and settings ----

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public DataRenderer getRenderer() {
        return mRenderer;
    }

    public void setRenderer(DataRenderer renderer) {
        if (renderer != null) {
            mRenderer = renderer;
        }
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.RIGHT ? mRightTransformer : mLeftTransformer;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public boolean isTouchEnabled() {
        return mTouchEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public boolean isScaleEnabled() {
        return mScaleEnabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    /** Extra space around the content, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeft = left;
        mExtraTop = top;
        mExtraRight = right;
        mExtraBottom = bottom;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    // ---- animation ----

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        mAnimator.animateY(durationMillis, easing);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        postInvalidateOnAnimation();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With touch on, the stub hands the event to View, which gives clicks but no dragging,
        // zooming or highlighting, so setScaleEnabled changes nothing here; MPAndroidChart passes
        // the event to its chart touch listener instead.
        return mTouchEnabled && super.onTouchEvent(event);
    }

    // ---- drawing ----

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private void setTextStyle(AxisBase axis) {
        mTextPaint.setTypeface(axis.getTypeface());
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        mTextPaint.setColor(axis.getTextColor());
    }

    private boolean drawsLabels(AxisBase axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    private float labelColumnWidth(YAxis axis) {
        if (!drawsLabels(axis)) {
            return 0f;
        }
        setTextStyle(axis);
        float width = 0f;
        for (float value : axis.mEntries) {
            width = Math.max(width, mTextPaint.measureText(axis.getFormattedLabel(value)));
        }
        return Math.max(width, dp(axis.getMinWidth())) + dp(axis.getXOffset()) + dp(5f);
    }

    private float textHeight(AxisBase axis) {
        setTextStyle(axis);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            mTextPaint.setTypeface(null);
            mTextPaint.setTextSize(dp(12f));
            mTextPaint.setColor(Color.rgb(247, 189, 51));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        calculateOffsets();
        RectF content = mViewPortHandler.getContentRect();

        if (mDrawGridBackground) {
            canvas.drawRect(content, mGridBackgroundPaint);
        }
        drawYGrid(canvas, mAxisLeft, mLeftTransformer);
        drawYGrid(canvas, mAxisRight, mRightTransformer);
        drawXGrid(canvas);

        int save = canvas.save();
        canvas.clipRect(content);
        mRenderer.drawData(canvas);
        canvas.restoreToCount(save);
        drawValues(canvas);

        drawAxisLines(canvas);
        drawYLabels(canvas, mAxisLeft, mLeftTransformer);
        drawYLabels(canvas, mAxisRight, mRightTransformer);
        drawXLabels(canvas);
        if (mDrawBorders) {
            mLinePaint.setColor(Color.BLACK);
            mLinePaint.setStrokeWidth(dp(1f));
            canvas.drawRect(content, mLinePaint);
        }
        if (mDescription.isEnabled() && !mDescription.getText().isEmpty()) {
            mTextPaint.setTypeface(mDescription.getTypeface());
            mTextPaint.setTextSize(dp(mDescription.getTextSize()));
            mTextPaint.setColor(mDescription.getTextColor());
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), getWidth() - getPaddingRight() - dp(mDescription.getXOffset()),
                    getHeight() - getPaddingBottom() - dp(mDescription.getYOffset()), mTextPaint);
        }
    }

    /**
     * Unlike MPAndroidChart, which keeps every content edge at least 15 dp inside the padding
     * (setMinOffset) and reserves room for the legend, this stub adds only padding, the extra
     * offsets and the axis label space.
     */
    private void calculateOffsets() {
        float left = getPaddingLeft() + dp(mExtraLeft) + labelColumnWidth(mAxisLeft);
        float right = getPaddingRight() + dp(mExtraRight) + labelColumnWidth(mAxisRight);
        float top = getPaddingTop() + dp(mExtraTop);
        float bottom = getPaddingBottom() + dp(mExtraBottom);
        if (drawsLabels(mXAxis)) {
            float labels = textHeight(mXAxis) + dp(mXAxis.getYOffset());
            XAxis.XAxisPosition position = mXAxis.getPosition();
            if (position == XAxis.XAxisPosition.BOTTOM || position == XAxis.XAxisPosition.BOTH_SIDED) {
                bottom += labels;
            }
            if (position == XAxis.XAxisPosition.TOP || position == XAxis.XAxisPosition.BOTH_SIDED) {
                top += labels;
            }
        }
        // Room for half a y label above the top grid line and below the bottom one.
        float halfLabel = Math.max(drawsLabels(mAxisLeft) ? textHeight(mAxisLeft) : 0f,
                drawsLabels(mAxisRight) ? textHeight(mAxisRight) : 0f) / 2f;
        top = Math.max(top, getPaddingTop() + halfLabel);
        bottom = Math.max(bottom, getPaddingBottom() + halfLabel);

        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
        mLeftTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisLeft.mAxisRange,
                mAxisLeft.mAxisMinimum);
        mRightTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisRight.mAxisRange,
                mAxisRight.mAxisMinimum);
    }

    private void drawYGrid(Canvas canvas, YAxis axis, Transformer trans) {
        if (!axis.isEnabled() || !axis.isDrawGridLinesEnabled()) {
            return;
        }
        mLinePaint.setColor(axis.getGridColor());
        mLinePaint.setStrokeWidth(dp(axis.getGridLineWidth()));
        for (float value : axis.mEntries) {
            float y = trans.yValueToPixel(value);
            canvas.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mLinePaint);
        }
    }

    private void drawXGrid(Canvas canvas) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawGridLinesEnabled()) {
            return;
        }
        mLinePaint.setColor(mXAxis.getGridColor());
        mLinePaint.setStrokeWidth(dp(mXAxis.getGridLineWidth()));
        for (float value : mXAxis.mEntries) {
            float x = mLeftTransformer.xValueToPixel(value);
            canvas.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mLinePaint);
        }
    }

    private void drawAxisLines(Canvas canvas) {
        RectF content = mViewPortHandler.getContentRect();
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            mLinePaint.setColor(mXAxis.getAxisLineColor());
            mLinePaint.setStrokeWidth(dp(mXAxis.getAxisLineWidth()));
            XAxis.XAxisPosition position = mXAxis.getPosition();
            if (position != XAxis.XAxisPosition.BOTTOM && position != XAxis.XAxisPosition.BOTTOM_INSIDE) {
                canvas.drawLine(content.left, content.top, content.right, content.top, mLinePaint);
            }
            if (position != XAxis.XAxisPosition.TOP && position != XAxis.XAxisPosition.TOP_INSIDE) {
                canvas.drawLine(content.left, content.bottom, content.right, content.bottom, mLinePaint);
            }
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            mLinePaint.setColor(mAxisLeft.getAxisLineColor());
            mLinePaint.setStrokeWidth(dp(mAxisLeft.getAxisLineWidth()));
            canvas.drawLine(content.left, content.top, content.left, content.bottom, mLinePaint);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            mLinePaint.setColor(mAxisRight.getAxisLineColor());
            mLinePaint.setStrokeWidth(dp(mAxisRight.getAxisLineWidth()));
            canvas.drawLine(content.right, content.top, content.right, content.bottom, mLinePaint);
        }
    }

    private void drawYLabels(Canvas canvas, YAxis axis, Transformer trans) {
        if (!drawsLabels(axis)) {
            return;
        }
        setTextStyle(axis);
        boolean right = axis.getAxisDependency() == YAxis.AxisDependency.RIGHT;
        mTextPaint.setTextAlign(right ? Paint.Align.LEFT : Paint.Align.RIGHT);
        float gap = dp(axis.getXOffset()) + dp(5f);
        float x = right ? mViewPortHandler.contentRight() + gap : mViewPortHandler.contentLeft() - gap;
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float centre = -(fm.ascent + fm.descent) / 2f;
        for (float value : axis.mEntries) {
            canvas.drawText(axis.getFormattedLabel(value), x, trans.yValueToPixel(value) + centre, mTextPaint);
        }
    }

    private void drawXLabels(Canvas canvas) {
        if (!drawsLabels(mXAxis)) {
            return;
        }
        setTextStyle(mXAxis);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float offset = dp(mXAxis.getYOffset());
        XAxis.XAxisPosition position = mXAxis.getPosition();
        float bottomY = mViewPortHandler.contentBottom() + offset - fm.ascent;
        float topY = mViewPortHandler.contentTop() - offset - fm.descent;
        if (position == XAxis.XAxisPosition.BOTTOM_INSIDE) {
            bottomY = mViewPortHandler.contentBottom() - offset - fm.descent;
        } else if (position == XAxis.XAxisPosition.TOP_INSIDE) {
            topY = mViewPortHandler.contentTop() + offset - fm.ascent;
        }
        for (float value : mXAxis.mEntries) {
            String label = mXAxis.getFormattedLabel(value);
            if (label == null || label.isEmpty()) {
                continue;
            }
            float x = mLeftTransformer.xValueToPixel(value);
            if (position == XAxis.XAxisPosition.BOTTOM || position == XAxis.XAxisPosition.BOTTOM_INSIDE
                    || position == XAxis.XAxisPosition.BOTH_SIDED) {
                canvas.drawText(label, x, bottomY, mTextPaint);
            }
            if (position == XAxis.XAxisPosition.TOP || position == XAxis.XAxisPosition.TOP_INSIDE
                    || position == XAxis.XAxisPosition.BOTH_SIDED) {
                canvas.drawText(label, x, topY, mTextPaint);
            }
        }
    }

    private void drawValues(Canvas canvas) {
        float phaseY = mAnimator.getPhaseY();
        // Values are drawn for every entry however many there are; MPAndroidChart skips them once
        // the entry count reaches the chart's maximum visible count, 100 by default.
        for (BarDataSet set : mData.getDataSets()) {
            if (!set.isVisible() || !set.isDrawValuesEnabled()) {
                continue;
            }
            Transformer trans = getTransformer(set.getAxisDependency());
            mTextPaint.setTypeface(null);
            mTextPaint.setTextSize(dp(set.getValueTextSize()));
            mTextPaint.setColor(set.getValueTextColor());
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            for (BarEntry e : set.getEntries()) {
                float y = e.getY();
                String text = y == (long) y ? String.valueOf((long) y) : String.valueOf(y);
                // Every label sits 4 dp above the animated bar end, negative values included,
                // which MPAndroidChart places below the bar end instead.
                canvas.drawText(text, trans.xValueToPixel(e.getX()), trans.yValueToPixel(y * phaseY) - dp(4f),
                        mTextPaint);
            }
        }
    }
}
