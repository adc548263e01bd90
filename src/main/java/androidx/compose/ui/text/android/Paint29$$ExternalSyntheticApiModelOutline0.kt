/*
 * Hands its one argument to a package-level function and returns that result unchanged.
 */
package androidx.compose.ui.text.android

import android.content.ClipboardManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BlendMode
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.NinePatch
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Picture
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.RenderEffect
import android.graphics.RenderNode
import android.graphics.fonts.Font
import android.graphics.text.MeasuredText
import android.os.Vibrator
import android.text.BoringLayout
import android.text.GraphemeClusterSegmentFinder
import android.text.Layout
import android.text.SegmentFinder
import android.text.TextDirectionHeuristic
import android.text.TextPaint
import android.text.TextUtils
import android.view.MotionEvent
import android.view.ScrollCaptureCallback
import android.view.ScrollCaptureSession
import android.view.ScrollCaptureTarget
import android.view.Surface
import android.view.View
import android.view.ViewConfiguration
import android.view.contentcapture.ContentCaptureSession
import android.view.translation.ViewTranslationCallback

class `Paint29$$ExternalSyntheticApiModelOutline0` {
  public companion object {
    /**
     * Reads the camera distance. Getter and setter suffixes do not line up: the matching setter is
     * `m$4` with a Float, and the same mismatch holds for scale, translation, pivot, rotation,
     * alpha and elevation below.
     */
    @JvmStatic
    public fun m(renderNode: RenderNode): Float =
        renderNode.cameraDistance

    /**
     * pointerIndex is a position in the event's pointer list, not a pointer id. `m$1` with the
     * same arguments gives the raw Y for the same pointer.
     */
    @JvmStatic
    public fun m(motionEvent: MotionEvent, pointerIndex: Int): Float =
        motionEvent.getRawX(pointerIndex)

    @JvmStatic
    public
        fun m(configuration: Configuration): Int =
        configuration.fontWeightAdjustment

    /**
     * Width is right minus left, so a node at left 10 and right 110 reports 100. `m$4_2` and
     * `m$6_2` read those two edges.
     */
    @JvmStatic
    public fun m_2(renderNode: RenderNode): Int = renderNode.width

    @JvmStatic
    public fun m(motionEvent: MotionEvent): Int =
        motionEvent.classification

    /**
     * Reads the scaled handwriting slop. The line margin from the same ViewConfiguration comes
     * from `m$1`.
     */
    @JvmStatic
    public fun m(viewConfiguration:
        ViewConfiguration): Int = viewConfiguration.scaledHandwritingSlop

    @JvmStatic
    public fun m_3(renderNode: RenderNode): Long = renderNode.uniqueId

    /**
     * Draws the picture into a new bitmap that has the picture's own width and height.
     */
    @JvmStatic
    public fun m(picture: Picture): Bitmap =
        Bitmap.createBitmap(picture)

    /**
     * A null input selects the two-argument factory, so m(4f, 2f, null) shifts the content by 4
     * and 2. A non-null input is drawn first, and its output is then offset by the same amounts.
     */
    @JvmStatic
    public fun m(
        offsetX: Float,
        offsetY: Float,
        renderEffect: RenderEffect?,
    ): RenderEffect = if (renderEffect == null) RenderEffect.createOffsetEffect(offsetX, offsetY)
        else RenderEffect.createOffsetEffect(offsetX, offsetY, renderEffect)

    /**
     * Returns null when the text cannot use a boring layout. Otherwise it returns metrics, reusing
     * the passed object when it is not null.
     */
    @JvmStatic
    public fun m(
        text: CharSequence,
        paint: TextPaint,
        textDir: TextDirectionHeuristic,
        fontInternalLeadingAdded: Boolean,
        metrics: BoringLayout.Metrics?,
    ): BoringLayout.Metrics? = BoringLayout.isBoring(text, paint, textDir, fontInternalLeadingAdded,
        metrics)

    /**
     * Forwards all eleven arguments in order. The last flag can be read back from the built layout
     * with the BoringLayout wrapper further down.
     */
    @JvmStatic
    public fun m(
        text: CharSequence,
        paint: TextPaint,
        outerWidth: Int,
        align: Layout.Alignment,
        spacingMult: Float,
        spacingAdd: Float,
        metrics: BoringLayout.Metrics?,
        includePadding: Boolean,
        ellipsize: TextUtils.TruncateAt?,
        ellipsizedWidth: Int,
        useFallbackLineSpacing: Boolean,
    ): BoringLayout = BoringLayout(text, paint, outerWidth, align, spacingMult, spacingAdd, metrics,
        includePadding, ellipsize, ellipsizedWidth, useFallbackLineSpacing)

    /**
     * The finder built here can be passed through the SegmentFinder cast to the getRangeForRect
     * wrapper near the end.
     */
    @JvmStatic
    public fun m(text: CharSequence, paint: TextPaint):
        GraphemeClusterSegmentFinder = GraphemeClusterSegmentFinder(text, paint)

    /**
     * This and the other Any? casts let null through, but throw ClassCastException for a non-null
     * value of another type.
     */
    @JvmStatic
    public fun m(segmentFinder: Any?): SegmentFinder? =
        segmentFinder as SegmentFinder?

    @JvmStatic
    public fun m_4(scrollCaptureCallback: Any?): ScrollCaptureCallback? =
        scrollCaptureCallback as ScrollCaptureCallback?

    @JvmStatic
    public fun m_5(scrollCaptureSession: Any?): ScrollCaptureSession? =
        scrollCaptureSession as ScrollCaptureSession?

    @JvmStatic
    public fun m(
        view: View,
        localVisibleRect: Rect?,
        positionInWindow: Point?,
        callback: ScrollCaptureCallback,
    ): ScrollCaptureTarget = ScrollCaptureTarget(view, localVisibleRect, positionInWindow,
        callback)

    @JvmStatic
    public fun m(scrollCaptureSession: ScrollCaptureSession):
        Surface = scrollCaptureSession.surface

    @JvmStatic
    public fun m_6(contentCaptureSession: Any?):
        ContentCaptureSession? = contentCaptureSession as ContentCaptureSession?

    @JvmStatic
    public fun m_7(viewTranslationCallback: Any?):
        ViewTranslationCallback? = viewTranslationCallback as ViewTranslationCallback?

    @JvmStatic
    public fun m() {
    }

    /**
     * Removes the primary clip entirely rather than replacing it with empty content.
     */
    @JvmStatic
    public fun m(clipboardManager: ClipboardManager): Unit =
        clipboardManager.clearPrimaryClip()

    /**
     * The Int overload takes a packed ARGB color. The two Long overloads below take a color long
     * that carries its own color space.
     */
    @JvmStatic
    public fun m(
        canvas: Canvas,
        color: Int,
        blendMode: BlendMode?,
    ): Unit = canvas.drawColor(color, blendMode)

    @JvmStatic
    public fun m(canvas: Canvas, color: Long): Unit = canvas.drawColor(color)

    @JvmStatic
    public fun m(
        canvas: Canvas,
        color: Long,
        mode: BlendMode?,
    ): Unit = canvas.drawColor(color, mode)

    @JvmStatic
    public fun m(
        canvas: Canvas,
        patch: NinePatch?,
        dst: Rect,
        paint: Paint,
    ): Unit = canvas.drawPatch(patch, dst, paint)

    @JvmStatic
    public fun m(
        canvas: Canvas,
        patch: NinePatch?,
        dst: RectF?,
        paint: Paint?,
    ): Unit = canvas.drawPatch(patch, dst, paint)

    /**
     * The outer and inner rectangles each take one x and one y corner radius. The overload below
     * instead takes per-corner radius arrays of eight floats, one x and y pair per corner.
     */
    @JvmStatic
    public fun m(
        canvas: Canvas,
        outer: RectF?,
        outerRx: Float,
        outerRy: Float,
        inner: RectF?,
        innerRx: Float,
        innerRy: Float,
        paint: Paint?,
    ): Unit = canvas.drawDoubleRoundRect(outer, outerRx, outerRy, inner, innerRx, innerRy, paint)

    @JvmStatic
    public fun m(
        canvas: Canvas,
        outer: RectF?,
        outerRadii: FloatArray?,
        inner: RectF?,
        innerRadii: FloatArray?,
        paint: Paint?,
    ): Unit = canvas.drawDoubleRoundRect(outer, outerRadii, inner, innerRadii, paint)

    /**
     * start to end is the drawn run, and contextStart to contextEnd must enclose it, so shaping
     * can look at neighbouring characters.
     */
    @JvmStatic
    public fun m(
        canvas: Canvas,
        text: MeasuredText?,
        start: Int,
        end: Int,
        contextStart: Int,
        contextEnd: Int,
        x: Float,
        y: Float,
        isRtl: Boolean,
        paint: Paint?,
    ): Unit =
        canvas.drawTextRun(text, start, end, contextStart, contextEnd, x, y, isRtl, paint)

    /**
     * Reads glyphCount ids from glyphIdOffset and twice as many floats from positionOffset as x,y
     * pairs. With a glyphCount of 3, it uses 3 ids and 6 floats.
     */
    @JvmStatic
    public fun m(
        canvas: Canvas,
        glyphIds: IntArray?,
        glyphIdOffset: Int,
        positions: FloatArray?,
        positionOffset: Int,
        glyphCount: Int,
        font: Font?,
        paint: Paint?,
    ): Unit = canvas.drawGlyphs(glyphIds, glyphIdOffset, positions, positionOffset, glyphCount,
        font, paint)

    @JvmStatic
    public fun m(outline: Outline, path: Path?): Unit = outline.setPath(path)

    @JvmStatic
    public fun m(paint: Paint, blendMode: BlendMode?): Unit =
        paint.setBlendMode(blendMode)

    /**
     * Writes the bounds of text from start to end into the passed Rect, which the caller must
     * supply.
     */
    @JvmStatic
    public fun m(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        bounds: Rect?,
    ): Unit = paint.getTextBounds(text, start, end, bounds)

    /**
     * After a discard, the hasDisplayList wrapper `m$1_3` reports false until the node is recorded
     * again.
     */
    @JvmStatic
    public fun m_8(renderNode: RenderNode): Unit =
        renderNode.discardDisplayList()

    /**
     * Fills the caller's Matrix rather than returning a new one. `m$1` does the same with the
     * inverse.
     */
    @JvmStatic
    public fun m(renderNode: RenderNode, matrix: Matrix?): Unit =
        renderNode.getMatrix(matrix)

    @JvmStatic
    public fun m(scrollCaptureTarget: ScrollCaptureTarget,
        scrollBounds: Rect?): Unit = scrollCaptureTarget.setScrollBounds(scrollBounds)

    @JvmStatic
    public fun m(view: View): Unit = view.resetPivot()

    @JvmStatic
    public fun m(view: View, color: Int): Unit =
        view.setOutlineSpotShadowColor(color)

    /**
     * Changes the passed matrix in place so that it maps into global coordinates.
     */
    @JvmStatic
    public fun m(view: View, matrix: Matrix?): Unit =
        view.transformMatrixToGlobal(matrix)

    @JvmStatic
    public fun m(view: View, renderEffect: RenderEffect?): Unit =
        view.setRenderEffect(renderEffect)

    /**
     * The callback set here is removed again by `m$1` on the same view.
     */
    @JvmStatic
    public fun m(
        view: View,
        callback: ViewTranslationCallback?,
    ): Unit = view.setViewTranslationCallback(callback)

    @JvmStatic
    public fun m(view: View, allow: Boolean): Unit =
        view.setForceDarkAllowed(allow)

    /**
     * These three quickReject overloads return true when the shape lies entirely outside the
     * current clip, so the caller may skip drawing it.
     */
    @JvmStatic
    public fun m(
        canvas: Canvas,
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
    ): Boolean = canvas.quickReject(left, top, right, bottom)

    @JvmStatic
    public fun m(canvas: Canvas, path: Path?): Boolean =
        canvas.quickReject(path)

    @JvmStatic
    public fun m(canvas: Canvas, rect: RectF?): Boolean =
        canvas.quickReject(rect)

    @JvmStatic
    public fun m_9(renderNode: RenderNode): Boolean =
        renderNode.resetPivot()

    /**
     * RenderNode setters like this return true only when the stored value actually changed.
     * Setting the same scale twice returns false the second time.
     */
    @JvmStatic
    public fun m(renderNode: RenderNode, scaleY: Float): Boolean =
        renderNode.setScaleY(scaleY)

    @JvmStatic
    public fun m(renderNode: RenderNode, spotShadowColor: Int):
        Boolean = renderNode.setSpotShadowColor(spotShadowColor)

    @JvmStatic
    public fun m(renderNode: RenderNode, outline: Outline?): Boolean =
        renderNode.setOutline(outline)

    @JvmStatic
    public fun m(renderNode: RenderNode, renderEffect:
        RenderEffect?): Boolean = renderNode.setRenderEffect(renderEffect)

    @JvmStatic
    public fun m(renderNode: RenderNode,
        hasOverlappingRendering: Boolean): Boolean =
        renderNode.setHasOverlappingRendering(hasOverlappingRendering)

    /**
     * The Paint applies only while the compositing layer is in use. `m$3_3` reads back the layer
     * flag.
     */
    @JvmStatic
    public fun m(
        renderNode: RenderNode,
        useCompositingLayer: Boolean,
        paint: Paint?,
    ): Boolean = renderNode.setUseCompositingLayer(useCompositingLayer, paint)

    /**
     * The spread operator passes the IntArray as the vararg list of primitive ids.
     */
    @JvmStatic
    public fun m(vibrator: Vibrator, primitiveIds:
        IntArray): Boolean = vibrator.areAllPrimitivesSupported(*primitiveIds)

    @JvmStatic
    public fun m(boringLayout: BoringLayout):
        Boolean = boringLayout.isFallbackLineSpacingEnabled

    /**
     * Returns a start and end offset pair for the text inside the area, or null when no text
     * qualifies under the inclusion strategy.
     */
    @JvmStatic
    public fun m(
        layout: Layout,
        area: RectF?,
        segmentFinder: SegmentFinder?,
        inclusionStrategy: Layout.TextInclusionStrategy?,
    ): IntArray? = layout.getRangeForRect(area, segmentFinder, inclusionStrategy)

    /**
     * Reads scaleX. Its setter is `m$11` with a Float, not `m$1`.
     */
    @JvmStatic
    public fun `m$1`(renderNode: RenderNode) = renderNode.scaleX

    @JvmStatic
    public fun `m$1`(motionEvent: MotionEvent, pointerIndex: Int) =
        motionEvent.getRawY(pointerIndex)

    @JvmStatic
    public fun `m$1_2`(renderNode: RenderNode) = renderNode.height

    @JvmStatic
    public
        fun `m$1`(viewConfiguration:
        ViewConfiguration) = viewConfiguration.scaledHandwritingGestureLineMargin

    @JvmStatic
    public fun `m$1`(renderNode: RenderNode, outMatrix: Matrix?) =
        renderNode.getInverseMatrix(outMatrix)

    @JvmStatic
    public fun `m$1`(view: View) = view.clearViewTranslationCallback()

    @JvmStatic
    public fun `m$1`(view: View, color: Int) =
        view.setOutlineAmbientShadowColor(color)

    @JvmStatic
    public fun `m$1_3`(renderNode: RenderNode) = renderNode.hasDisplayList()

    /**
     * Sets rotationX, whose getter is `m$8`. The `m$1` name pairs with different properties for
     * each parameter shape.
     */
    @JvmStatic
    public fun `m$1`(renderNode: RenderNode, rotationX: Float) =
        renderNode.setRotationX(rotationX)

    @JvmStatic
    public fun `m$1`(renderNode: RenderNode, ambientShadowColor:
        Int) = renderNode.setAmbientShadowColor(ambientShadowColor)

    @JvmStatic
    public fun `m$1`(renderNode: RenderNode, clipToBounds: Boolean) =
        renderNode.setClipToBounds(clipToBounds)

    /**
     * Reads pivotY, which `m$3` with a Float writes.
     */
    @JvmStatic
    public fun `m$10`(renderNode: RenderNode) = renderNode.pivotY

    @JvmStatic
    public fun `m$10`(renderNode: RenderNode, alpha: Float) =
        renderNode.setAlpha(alpha)

    /**
     * Reads alpha, while `m$10` with a Float writes it. The numbers are crossed with the alpha
     * getter and setter.
     */
    @JvmStatic
    public fun `m$11`(renderNode: RenderNode) = renderNode.alpha

    @JvmStatic
    public fun `m$11`(renderNode: RenderNode, scaleX: Float) =
        renderNode.setScaleX(scaleX)

    @JvmStatic
    public fun `m$2`(renderNode: RenderNode) = renderNode.scaleY

    @JvmStatic
    public fun `m$2_2`(renderNode: RenderNode) =
        renderNode.ambientShadowColor

    @JvmStatic
    public fun `m$2`(view: View, contentSensitivity: Int) =
        view.setContentSensitivity(contentSensitivity)

    @JvmStatic
    public fun `m$2_3`(renderNode: RenderNode) =
        renderNode.hasOverlappingRendering()

    @JvmStatic
    public fun `m$2`(renderNode: RenderNode, pivotX: Float) =
        renderNode.setPivotX(pivotX)

    /**
     * Moves both edges by the same amount: left 10 and right 50, offset by 5, become 15 and 55, so
     * the width stays the same.
     */
    @JvmStatic
    public fun `m$2`(renderNode: RenderNode, leftAndRight: Int) =
        renderNode.offsetLeftAndRight(leftAndRight)

    @JvmStatic
    public fun `m$2`(renderNode: RenderNode, clipToOutline: Boolean) =
        renderNode.setClipToOutline(clipToOutline)

    @JvmStatic
    public fun `m$3`(renderNode: RenderNode) = renderNode.translationX

    @JvmStatic
    public fun `m$3_2`(renderNode: RenderNode) =
        renderNode.spotShadowColor

    @JvmStatic
    public fun `m$3_3`(renderNode: RenderNode) =
        renderNode.getUseCompositingLayer()

    @JvmStatic
    public fun `m$3`(renderNode: RenderNode, pivotY: Float) =
        renderNode.setPivotY(pivotY)

    /**
     * Moves top and bottom together, keeping the height unchanged.
     */
    @JvmStatic
    public fun `m$3`(renderNode: RenderNode, topAndBottom: Int) =
        renderNode.offsetTopAndBottom(topAndBottom)

    @JvmStatic
    public fun `m$4`(renderNode: RenderNode) = renderNode.translationY

    /**
     * Left edge of the node's bounds. `m$5_2`, `m$6_2` and `m$7_2` give top, right and bottom.
     */
    @JvmStatic
    public fun `m$4_2`(renderNode: RenderNode) = renderNode.left

    @JvmStatic
    public fun `m$4_3`(renderNode: RenderNode) =
        renderNode.clipToOutline

    @JvmStatic
    public fun `m$4`(renderNode: RenderNode, distance: Float) =
        renderNode.setCameraDistance(distance)

    @JvmStatic
    public fun `m$5`(renderNode: RenderNode) = renderNode.pivotX

    @JvmStatic
    public fun `m$5_2`(renderNode: RenderNode) = renderNode.top

    /**
     * Reads clipToBounds, written by `m$1` with a Boolean. The clipToOutline getter `m$4_3` pairs
     * with the `m$2` Boolean setter.
     */
    @JvmStatic
    public fun `m$5_3`(renderNode: RenderNode) = renderNode.clipToBounds

    @JvmStatic
    public fun `m$5`(renderNode: RenderNode, elevation: Float) =
        renderNode.setElevation(elevation)

    @JvmStatic
    public fun `m$6`(renderNode: RenderNode) = renderNode.elevation

    @JvmStatic
    public fun `m$6_2`(renderNode: RenderNode) = renderNode.right

    @JvmStatic
    public fun `m$6`(renderNode: RenderNode, translationX: Float) =
        renderNode.setTranslationX(translationX)

    /**
     * Reads rotationZ, written by `m$8`. rotationX and rotationY are read by `m$8` and `m$9`.
     */
    @JvmStatic
    public fun `m$7`(renderNode: RenderNode) = renderNode.rotationZ

    @JvmStatic
    public fun `m$7_2`(renderNode: RenderNode) = renderNode.bottom

    @JvmStatic
    public fun `m$7`(renderNode: RenderNode, rotationY: Float) =
        renderNode.setRotationY(rotationY)

    @JvmStatic
    public fun `m$8`(renderNode: RenderNode) = renderNode.rotationX

    @JvmStatic
    public fun `m$8`(renderNode: RenderNode, rotationZ: Float) =
        renderNode.setRotationZ(rotationZ)

    @JvmStatic
    public fun `m$9`(renderNode: RenderNode) = renderNode.rotationY

    /**
     * Sets translationY, whose getter is `m$4`. The translationX pair is `m$3` to read and `m$6`
     * to write.
     */
    @JvmStatic
    public fun `m$9`(renderNode: RenderNode, translationY: Float) =
        renderNode.setTranslationY(translationY)
  }
}
