/*
 * Gathers Android platform calls behind one object, so other code can reach back gestures, window
 * insets and their animations, render nodes, media sessions, stylus handwriting, view inspection
 * and text classification through plain functions. Most functions pass their arguments straight to
 * a single platform member and return its result unchanged; the rest cast an object, test its
 * type, or return a gesture Class. The object holds no state. Order matters only where the
 * platform objects require it: a builder is created, configured, then built; a RenderNode is
 * recorded before it is drawn; and PropertyMapper ids are mapped before PropertyReader reads them.
 */
package androidx.activity

import android.app.Activity
import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.content.Context
import android.graphics.Canvas
import android.graphics.Insets
import android.graphics.RecordingCanvas
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.RenderNode
import android.icu.text.DecimalFormatSymbols
import android.media.ApplicationMediaCapabilities
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.MediaSessionManager
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ext.SdkExtensions
import android.provider.MediaStore
import android.text.TextDirectionHeuristic
import android.view.View
import android.view.Window
import android.view.WindowInsetsAnimationControlListener
import android.view.WindowInsetsAnimationController
import android.view.WindowInsetsController
import android.view.WindowManager
import android.view.animation.Interpolator
import android.view.inputmethod.CursorAnchorInfo
import android.view.inputmethod.DeleteGesture
import android.view.inputmethod.DeleteRangeGesture
import android.view.inputmethod.EditorBoundsInfo
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.HandwritingGesture
import android.view.inputmethod.InputMethodManager
import android.view.inputmethod.InsertGesture
import android.view.inputmethod.JoinOrSplitGesture
import android.view.inputmethod.RemoveSpaceGesture
import android.view.inputmethod.SelectGesture
import android.view.inputmethod.SelectRangeGesture
import android.view.inspector.InspectionCompanion
import android.view.inspector.PropertyMapper
import android.view.inspector.PropertyReader
import android.view.textclassifier.TextClassification
import android.widget.TextView
import android.window.BackEvent
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import java.util.function.IntFunction

/**
 * Declares no fields, so there is nothing shared between calls; any threading or lifecycle rules
 * come from the platform objects passed in.
 */
object ApiModelOutline {
/**
 * Reads the touch x coordinate carried by the event, the same value given as touchX to
 * createBackEvent or createBackEventWithTime.
 */
fun readTouchX(backEvent: BackEvent): Float {
        return backEvent.touchX
    }

    fun getPickImagesMaxLimit(): Int {
        return MediaStore.getPickImagesMaxLimit()
    }

    /**
     * The extension argument is passed to the platform as is, and the returned version is not
     * checked here.
     */
    fun getExtensionVersion(extension: Int): Int {
        return SdkExtensions.getExtensionVersion(extension)
    }

    /**
     * This and the other three Insets getters read single edges, so after createInsets(0, 24, 0,
     * 48), getInsetsTop returns 24 and getInsetsBottom returns 48.
     */
    fun getInsetsLeft(insets: Insets): Int {
        return insets.left
    }

    /**
     * Every map function returns an int property id; that id is later passed as propertyId to the
     * matching read function, for example mapObject's id goes to readObjectProperty.
     */
    fun mapObjectProperty(propertyMapper: PropertyMapper, propertyName: String, resourceId: Int): Int {
        return propertyMapper.mapObject(propertyName, resourceId)
    }

    /**
     * enumFunction turns each int value of the property into its display name; the mapper keeps it
     * and the value is later supplied through readIntEnumProperty.
     */
    fun mapIntEnumProperty(propertyMapper: PropertyMapper, propertyName: String, attributeId: Int, enumFunction: IntFunction<String>): Int {
        return propertyMapper.mapIntEnum(propertyName, attributeId, enumFunction)
    }

    /**
     * Returns the edge code that was passed as swipeEdge when the event was built.
     */
    fun getBackSwipeEdge(backEvent: BackEvent): Int {
        return backEvent.getSwipeEdge()
    }

    fun getBackFrameTimeMillis(backEvent: BackEvent): Long {
        return backEvent.getFrameTimeMillis()
    }

    /**
     * Returns whatever the platform setter returns, so calls can be chained on the result.
     */
    fun setBackgroundActivityStartMode(activityOptions: ActivityOptions, modeCode: Int): ActivityOptions? {
        return activityOptions.setPendingIntentBackgroundActivityStartMode(modeCode)
    }

    fun createInsets(left: Int, top: Int, right: Int, bottom: Int): Insets {
        return Insets.of(left, top, right, bottom)
    }

    /**
     * May be null, and is returned without a check; read it only while the controller is usable,
     * see isAnimationReady.
     */
    fun getAnimationCurrentInsets(windowInsetsAnimationController: WindowInsetsAnimationController): Insets? {
        return windowInsetsAnimationController.currentInsets
    }

    /**
     * Starts a recording on the node and hands back its canvas; drawing goes into that canvas
     * until endRecordingNode is called, and only then should drawRenderNodeOnCanvas draw the node
     * elsewhere.
     */
    fun startRecording(renderNode: RenderNode): RecordingCanvas {
        return renderNode.beginRecording()
    }

    fun getSelectionStartArea(selectRangeGesture: SelectRangeGesture): RectF? {
        return selectRangeGesture.selectionStartArea
    }

    /**
     * The name may be null and is not used for drawing.
     */
    fun createRenderNode(name: String?): RenderNode {
        return RenderNode(name)
    }

    /**
     * Builder flow: create here, add types with addSupportedVideoMimeType or addSupportedHdrType
     * (each returns the builder for chaining), then call buildApplicationMediaCapabilities.
     */
    fun newMediaCapabilitiesBuilder(): ApplicationMediaCapabilities.Builder {
        return ApplicationMediaCapabilities.Builder()
    }

    fun addSupportedVideoMimeType(builder: ApplicationMediaCapabilities.Builder, mimeType: String): ApplicationMediaCapabilities.Builder {
        return builder.addSupportedVideoMimeType(mimeType)
    }

    fun buildApplicationMediaCapabilities(builder: ApplicationMediaCapabilities.Builder): ApplicationMediaCapabilities {
        return builder.build()
    }

    /**
     * sessionInfo is handed to the session as given; on the controller side getMediaSessionInfo
     * reads session info back.
     */
    fun createMediaSession(context: Context, tag: String, sessionInfo: Bundle?): MediaSession {
        return MediaSession(context, tag, sessionInfo)
    }

    /**
     * Nullable, returned as the platform gives it, with no fallback.
     */
    fun getCurrentControllerInfo(mediaSession: MediaSession): MediaSessionManager.RemoteUserInfo? {
        return mediaSession.currentControllerInfo
    }

    fun getMediaSessionInfo(mediaController: MediaController): Bundle? {
        return mediaController.sessionInfo
    }

    fun getTextDirectionHeuristic(textView: TextView): TextDirectionHeuristic? {
        return textView.textDirectionHeuristic
    }

    /**
     * Like every as function here, a null argument returns null, while a non-null object of
     * another type throws ClassCastException instead of returning null.
     */
    fun asWindowInsetsControlListener(obj: Any?): WindowInsetsAnimationControlListener? {
        return obj as WindowInsetsAnimationControlListener?
    }

    fun asWindowInsetsAnimationController(obj: Any?): WindowInsetsAnimationController? {
        return obj as WindowInsetsAnimationController?
    }

    /**
     * Returns null whenever the view gives no controller; callers must check before
     * controlInsetsAnimation.
     */
    fun getWindowInsetsControllerOf(view: View): WindowInsetsController? {
        return view.windowInsetsController
    }

    /**
     * Adds one line's bounds per call, so a multi-line layout needs one call per visible line.
     */
    fun addVisibleLineBounds(propertyBuilder: CursorAnchorInfo.Builder, left: Float, top: Float, right: Float, bottom: Float): CursorAnchorInfo.Builder? {
        return propertyBuilder.addVisibleLineBounds(left, top, right, bottom)
    }

    fun setEditorBoundsInfo(builder: CursorAnchorInfo.Builder, editorBoundsInfo: EditorBoundsInfo?): CursorAnchorInfo.Builder? {
        return builder.setEditorBoundsInfo(editorBoundsInfo)
    }

    fun asDeleteGesture(obj: Any?): DeleteGesture? {
        return obj as DeleteGesture?
    }

    fun asDeleteRangeGesture(obj: Any?): DeleteRangeGesture? {
        return obj as DeleteRangeGesture?
    }

    /**
     * EditorBoundsInfo flow: create the builder, set editor and handwriting bounds (either may be
     * null), then build; the result can be passed to setEditorBoundsInfo.
     */
    fun newEditorBoundsInfoBuilder(): EditorBoundsInfo.Builder {
        return EditorBoundsInfo.Builder()
    }

    fun setEditorBounds(builder: EditorBoundsInfo.Builder, editorBounds: RectF?): EditorBoundsInfo.Builder? {
        return builder.setEditorBounds(editorBounds)
    }

    fun buildEditorBoundsInfo(builder: EditorBoundsInfo.Builder): EditorBoundsInfo {
        return builder.build()
    }

    fun asSelectRangeGesture(obj: Any?): SelectRangeGesture? {
        return obj as SelectRangeGesture?
    }

    /**
     * Only creates the exception; nothing here throws it, so the caller must.
     */
    fun newUninitializedPropertyMapException(): InspectionCompanion.UninitializedPropertyMapException {
        return InspectionCompanion.UninitializedPropertyMapException()
    }

    /**
     * Builds an event without a frame time; createBackEventWithTime adds one, which
     * getBackFrameTimeMillis reads back.
     */
    fun createBackEvent(touchX: Float, touchY: Float, progress: Float, swipeEdge: Int): BackEvent {
        return BackEvent(touchX, touchY, progress, swipeEdge)
    }

    fun createBackEventWithTime(touchX: Float, touchY: Float, progress: Float, swipeEdge: Int, frametime: Long): BackEvent {
        return BackEvent(touchX, touchY, progress, swipeEdge, frametime)
    }

    fun asOnBackInvokedCallback(`object`: Any?): OnBackInvokedCallback? {
        return `object` as OnBackInvokedCallback?
    }

    fun getActivityBackDispatcher(activity: Activity): OnBackInvokedDispatcher? {
        return activity.onBackInvokedDispatcher
    }

    /**
     * The return type comes from the dialog property, with no declared type or null check here.
     */
    fun getDialogBackDispatcher(dialog: ComponentDialog) = dialog.onBackInvokedDispatcher

    fun asOnBackInvokedDispatcher(obj: Any?): OnBackInvokedDispatcher? {
        return obj as OnBackInvokedDispatcher?
    }

    /**
     * The get…Class functions supply Class objects for the lists and sets given to
     * setHandwritingGestures and setHandwritingGesturePreviews.
     */
    fun getSelectGestureClass(): Class<*>? {
        return SelectGesture::class.java
    }

    /**
     * Returns the list the view gives, not a copy made here; setViewGestureExclusionRects passes
     * the caller's list to the view.
     */
    fun getViewGestureExclusionRects(view: View): MutableList<Rect>? {
        return view.systemGestureExclusionRects
    }

    fun getClassificationActions(classification: TextClassification): MutableList<RemoteAction>? {
        return classification.actions
    }

    fun noop() {
        // Intentionally empty.
    }

    /**
     * The annotation makes CanceledException a checked exception for Java callers; it comes from
     * send when the intent can no longer be sent.
     */
    @Throws(PendingIntent.CanceledException::class)
    fun sendPendingIntent(pendingIntent: PendingIntent, options: Bundle?) {
        pendingIntent.send(options)
    }

    fun drawRenderNodeOnCanvas(canvas: Canvas, renderNode: RenderNode) {
        canvas.drawRenderNode(renderNode)
    }

    /**
     * renderNode must be non-null; a null value throws NullPointerException at the !! before any
     * platform call.
     */
    fun endRecordingNode(renderNode: RenderNode?) {
        renderNode!!.endRecording()
    }

    /**
     * The speed is passed as is; no range is enforced here.
     */
    fun setPlaybackSpeedControl(transportControl: MediaController.TransportControls, speed: Float) {
        transportControl.setPlaybackSpeed(speed)
    }

    fun setViewGestureExclusionRects(view: View, rectList: MutableList<Rect>) {
        view.systemGestureExclusionRects = rectList
    }

    /**
     * Sets the status bar flag only; setNavigationBarContrast does the same for the navigation
     * bar.
     */
    fun setStatusBarContrast(window: Window, isEnforced: Boolean) {
        window.isStatusBarContrastEnforced = isEnforced
    }

    /**
     * Insets may be null; alpha and fraction are forwarded without clamping.
     */
    fun setInsetsAndAlphaOf(windowInsetsAnimationController: WindowInsetsAnimationController, insets: Insets?, alpha: Float, fraction: Float) {
        windowInsetsAnimationController.setInsetsAndAlpha(insets, alpha, fraction)
    }

    /**
     * shouldShow picks the state the insets end in when the animation is finished.
     */
    fun finishAnimation(windowInsetsAnimationController: WindowInsetsAnimationController, shouldShow: Boolean) {
        windowInsetsAnimationController.finish(shouldShow)
    }

    /**
     * listener is required and is passed through directly; interpolator and cancellationSignal may
     * be null.
     */
    fun controlInsetsAnimation(windowInsetsController: WindowInsetsController, types: Int, durationMillis: Long, interpolator: Interpolator?, cancellationSignal: CancellationSignal?, listener: WindowInsetsAnimationControlListener) {
        windowInsetsController.controlWindowInsetsAnimation(types, durationMillis, interpolator, cancellationSignal, listener)
    }

    /**
     * layoutParams must be non-null, or the !! throws NullPointerException before the mode is
     * assigned.
     */
    fun setLayoutInDisplayCutoutMode(layoutParams: WindowManager.LayoutParams?, layoutInDisplayCutoutMode: Int) {
        layoutParams!!.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode
    }

    /**
     * gestureTypes is assigned directly, typically from the get…Class functions.
     */
    fun setHandwritingGestures(editorInfo: EditorInfo, gestureTypes: MutableList<Class<out HandwritingGesture?>>) {
        editorInfo.supportedHandwritingGestures = gestureTypes
    }

    /**
     * editorInfo must be non-null; the set replaces the supported preview types.
     */
    fun setHandwritingGesturePreviews(editorInfo: EditorInfo?, previewTypes: Set<Class<out HandwritingGesture?>>) {
        editorInfo!!.supportedHandwritingGesturePreviews = previewTypes
    }

    /**
     * inputMethodManager must be non-null; the !! throws before any handwriting starts.
     */
    fun startStylusHandwritingFor(inputMethodManager: InputMethodManager?, delegateView: View) {
        inputMethodManager!!.startStylusHandwriting(delegateView)
    }

    /**
     * propertyId must come from the matching map function; the read functions return nothing and
     * only pass the value to the reader.
     */
    fun readFloatProperty(propertyReader: PropertyReader, propertyId: Int, value: Float) {
        propertyReader.readFloat(propertyId, value)
    }

    fun readIntProperty(propertyReader: PropertyReader, propertyId: Int, value: Int) {
        propertyReader.readInt(propertyId, value)
    }

    fun readObjectProperty(propertyReader: PropertyReader, propertyId: Int, value: Any?) {
        propertyReader.readObject(propertyId, value)
    }

    fun readBooleanProperty(propertyReader: PropertyReader, propertyId: Int, value: Boolean) {
        propertyReader.readBoolean(propertyId, value)
    }

    /**
     * priority is passed to the dispatcher unchanged; unregisterBackCallback removes the same
     * callback instance.
     */
    fun registerBackCallbackWithPriority(onBackInvokedDispatcher: OnBackInvokedDispatcher, priority: Int, callback: OnBackInvokedCallback) {
        onBackInvokedDispatcher.registerOnBackInvokedCallback(priority, callback)
    }

    fun unregisterBackCallback(onBackInvokedDispatcher: OnBackInvokedDispatcher, callback: OnBackInvokedCallback) {
        onBackInvokedDispatcher.unregisterOnBackInvokedCallback(callback)
    }

    fun shouldShowActionIcon(action: RemoteAction): Boolean {
        return action.shouldShowIcon()
    }

    /**
     * ref must be non-null; the Boolean comes from setPosition and is returned unchanged.
     */
    fun setNodePosition(ref: RenderNode?, left: Int, top: Int, right: Int, bottom: Int): Boolean {
        return ref!!.setPosition(left, top, right, bottom)
    }

    /**
     * Reports whether the controller is ready; setInsetsAndAlphaOf and finishAnimation are meant
     * for a controller in that state.
     */
    fun isAnimationReady(windowInsetsAnimationController: WindowInsetsAnimationController): Boolean {
        return windowInsetsAnimationController.isReady
    }

    /**
     * inputMethodManager must be non-null; returns the platform's answer on whether delegation was
     * accepted, with prepareStylusDelegation being the preparing call.
     */
    fun acceptStylusDelegation(inputMethodManager: InputMethodManager?, delegatorView: View): Boolean {
        return inputMethodManager!!.acceptStylusHandwritingDelegation(delegatorView)
    }

    fun isHorizontallyScrollableView(textView: TextView?): Boolean {
        return textView!!.isHorizontallyScrollable
    }

    /**
     * An is test, so null returns false instead of throwing, unlike the as functions.
     */
    fun isSelectRangeGesture(obj: Any?): Boolean {
        return obj is SelectRangeGesture
    }

    /**
     * decimalformatSymbols must be non-null, or the !! throws NullPointerException.
     */
    fun getDigitStringsOf(decimalformatSymbols: DecimalFormatSymbols?): Array<String>? {
        return decimalformatSymbols!!.digitStrings
    }

    fun readTouchY(backEvent: BackEvent): Float {
        return backEvent.touchY
    }

    fun getInsetsTop(insets: Insets): Int {
        return insets.top
    }

    /**
     * Same pattern as mapObjectProperty: the returned id pairs with readIntProperty.
     */
    fun mapIntProperty(mapper: PropertyMapper, mapperName: String, attributeId: Int): Int {
        return mapper.mapInt(mapperName, attributeId)
    }

    /**
     * flagMapper names each flag value; readIntFlagProperty later supplies the value under the
     * returned id.
     */
    fun mapIntFlagProperty(mapper: PropertyMapper, mapperName: String, attributeId: Int, flagMapper: IntFunction<String>): Int {
        return mapper.mapIntFlag(mapperName, attributeId, flagMapper)
    }

    /**
     * Nullable, with no fallback; getShownStateInsetsOf reads the other end state.
     */
    fun getHiddenStateInsetsOf(windowInsetsAnimationController: WindowInsetsAnimationController): Insets? {
        return windowInsetsAnimationController.hiddenStateInsets
    }

    fun getSelectionEndArea(selectRangeGesture: SelectRangeGesture): RectF? {
        return selectRangeGesture.selectionEndArea
    }

    fun addSupportedHdrType(builder: ApplicationMediaCapabilities.Builder, type: String): ApplicationMediaCapabilities.Builder {
        return builder.addSupportedHdrType(type)
    }

    /**
     * handwritingBounds may be null and is set on the builder as given.
     */
    fun setHandwritingBounds(builder: EditorBoundsInfo.Builder, handwritingBounds: RectF?): EditorBoundsInfo.Builder? {
        return builder.setHandwritingBounds(handwritingBounds)
    }

    fun getSelectRangeGestureClass(): Class<*>? {
        return SelectRangeGesture::class.java
    }

    /**
     * Mirrors the gesture exclusion pair: the getter returns the view's list and
     * setPreferKeepClearRects passes the caller's list.
     */
    fun getPreferKeepClearRects(view: View): MutableList<Rect>? {
        return view.preferKeepClearRects
    }

    fun setPreferKeepClearRects(view: View, rectList: MutableList<Rect>) {
        view.preferKeepClearRects = rectList
    }

    fun setNavigationBarContrast(window: Window, isEnforced: Boolean) {
        window.isNavigationBarContrastEnforced = isEnforced
    }

    /**
     * inputMethodManager must be non-null; the !! throws before the view is passed on.
     */
    fun prepareStylusDelegation(inputMethodManager: InputMethodManager?, delegatorView: View) {
        inputMethodManager!!.prepareStylusHandwritingDelegation(delegatorView)
    }

    fun readIntEnumProperty(propertyReader: PropertyReader, propertyId: Int, value: Int) {
        propertyReader.readIntEnum(propertyId, value)
    }

    /**
     * Returns false for null or any object that is not a DeleteRangeGesture.
     */
    fun isDeleteRangeGesture(obj: Any?): Boolean {
        return obj is DeleteRangeGesture
    }

    /**
     * Returns the progress given when the event was created.
     */
    fun getBackProgress(backEvent: BackEvent): Float {
        return backEvent.progress
    }

    fun getInsetsRight(insets: Insets): Int {
        return insets.right
    }

    /**
     * Returns the id to pair with readBooleanProperty.
     */
    fun mapBooleanProperty(mapper: PropertyMapper, mapperName: String, attributeId: Int): Int {
        return mapper.mapBoolean(mapperName, attributeId)
    }

    fun getShownStateInsetsOf(windowInsetsAnimationController: WindowInsetsAnimationController): Insets? {
        return windowInsetsAnimationController.shownStateInsets
    }

    fun getDeleteRangeGestureClass(): Class<*>? {
        return DeleteRangeGesture::class.java
    }

    fun readIntFlagProperty(propertyReader: PropertyReader, propertyId: Int, value: Int) {
        propertyReader.readIntFlag(propertyId, value)
    }

    fun getInsetsBottom(insets: Insets): Int {
        return insets.bottom
    }

    /**
     * Returns the id to pair with readGravityProperty.
     */
    fun mapGravityProperty(mapper: PropertyMapper, mapperName: String, attributeId: Int): Int {
        return mapper.mapGravity(mapperName, attributeId)
    }

    fun getDeleteGestureClass(): Class<*>? {
        return DeleteGesture::class.java
    }

    fun readGravityProperty(propertyReader: PropertyReader, propertyId: Int, value: Int) {
        propertyReader.readGravity(propertyId, value)
    }

    /**
     * Returns the id to pair with readFloatProperty.
     */
    fun mapFloatProperty(mapper: PropertyMapper, mapperName: String, attributeId: Int): Int {
        return mapper.mapFloat(mapperName, attributeId)
    }

    fun getJoinOrSplitGestureClass(): Class<*>? {
        return JoinOrSplitGesture::class.java
    }

    fun readResourceIdProperty(propertyReader: PropertyReader, propertyId: Int, value: Int) {
        propertyReader.readResourceId(propertyId, value)
    }

    /**
     * Returns the id to pair with readResourceIdProperty.
     */
    fun mapResourceIdProperty(mapper: PropertyMapper, mapperName: String, attributeId: Int): Int {
        return mapper.mapResourceId(mapperName, attributeId)
    }

    fun getInsertGestureClass(): Class<*>? {
        return InsertGesture::class.java
    }

    /**
     * Like the other class getters, returns a non-null class even though the type says nullable.
     */
    fun getRemoveSpaceGestureClass(): Class<*>? {
        return RemoveSpaceGesture::class.java
    }
}
