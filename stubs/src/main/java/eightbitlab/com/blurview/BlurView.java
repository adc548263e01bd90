// Stand-in for BlurView (eightbitlab.com.blurview.BlurView, com.github.Dimezis:BlurView, not served): a
// FrameLayout that draws a blurred copy of what its root view shows behind it, then its children. The copy is
// taken at 1/8 scale and box-blurred on the CPU; with auto update it is retaken before every frame. With blur
// disabled (or before setupWith) it draws only its children.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {

    private static final float SCALE = 8f;

    private ViewGroup mRoot;
    private boolean mBlurEnabled = true;
    private boolean mAutoUpdate = false;
    private float mRadius = 16f;
    private boolean mCapturing = false;
    private Bitmap mBitmap;
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final int[] mRootLocation = new int[2];
    private final int[] mLocation = new int[2];

    private final ViewTreeObserver.OnPreDrawListener mPreDrawListener = () -> {
        if (!mCapturing) {
            invalidate();
        }
        return true;
    };

    private final BlurViewFacade mFacade = new BlurViewFacade() {
        @Override
        public BlurViewFacade setBlurEnabled(boolean enabled) {
            mBlurEnabled = enabled;
            invalidate();
            return this;
        }

        @Override
        public BlurViewFacade setBlurAutoUpdate(boolean enabled) {
            mAutoUpdate = enabled;
            updateListener();
            return this;
        }

        @Override
        public BlurViewFacade setBlurRadius(float radius) {
            mRadius = radius;
            invalidate();
            return this;
        }
    };

    public BlurView(Context context) {
        this(context, null);
    }

    public BlurView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    /** Blurs what rootView (an ancestor, usually the screen's root) shows behind this view. */
    public BlurViewFacade setupWith(ViewGroup rootView) {
        removeListener();
        mRoot = rootView;
        mBlurEnabled = true;
        updateListener();
        invalidate();
        return mFacade;
    }

    @Override
    public void draw(Canvas canvas) {
        if (mCapturing) {
            // This view is being drawn into its own blur source: leave it out.
            return;
        }
        if (mRoot != null && mBlurEnabled && getWidth() > 0 && getHeight() > 0) {
            drawBlur(canvas);
        }
        super.draw(canvas);
    }

    private void drawBlur(Canvas canvas) {
        int width = (int) Math.ceil(getWidth() / SCALE);
        int height = (int) Math.ceil(getHeight() / SCALE);
        if (mBitmap == null || mBitmap.getWidth() != width || mBitmap.getHeight() != height) {
            mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        mBitmap.eraseColor(0);
        mRoot.getLocationInWindow(mRootLocation);
        getLocationInWindow(mLocation);
        Canvas source = new Canvas(mBitmap);
        source.scale(1f / SCALE, 1f / SCALE);
        source.translate(mRootLocation[0] - mLocation[0], mRootLocation[1] - mLocation[1]);
        mCapturing = true;
        try {
            mRoot.draw(source);
        } finally {
            mCapturing = false;
        }
        // The radius is divided by the scale, so the default 16 gives a box radius of 2 on the 1/8
        // copy. The library hands the radius unchanged to the blur of its downscaled bitmap, so
        // the same value blurs more there.
        boxBlur(mBitmap, Math.max(1, Math.round(mRadius / SCALE)));
        int save = canvas.save();
        canvas.scale(SCALE, SCALE);
        canvas.drawBitmap(mBitmap, 0f, 0f, mPaint);
        canvas.restoreToCount(save);
    }

    /** Two passes of a horizontal and a vertical box blur. */
    private static void boxBlur(Bitmap bitmap, int radius) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        int[] buffer = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 2; pass++) {
            blurLine(pixels, buffer, w, h, radius, true);
            blurLine(buffer, pixels, w, h, radius, false);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    private static void blurLine(int[] in, int[] out, int w, int h, int radius, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int p = horizontal ? in[line * w + k] : in[k * w + line];
                    a += p >>> 24;
                    r += (p >> 16) & 0xFF;
                    g += (p >> 8) & 0xFF;
                    b += p & 0xFF;
                    n++;
                }
                int value = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
                if (horizontal) {
                    out[line * w + i] = value;
                } else {
                    out[i * w + line] = value;
                }
            }
        }
    }

    private void updateListener() {
        removeListener();
        if (mRoot != null && mAutoUpdate && isAttachedToWindow()) {
            mRoot.getViewTreeObserver().addOnPreDrawListener(mPreDrawListener);
        }
    }

    private void removeListener() {
        if (mRoot != null) {
            mRoot.getViewTreeObserver().removeOnPreDrawListener(mPreDrawListener);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateListener();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeListener();
        super.onDetachedFromWindow();
    }
}
