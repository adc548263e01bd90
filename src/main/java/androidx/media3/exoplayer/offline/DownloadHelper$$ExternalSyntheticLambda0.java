/*
 * Wraps a DownloadHelper and a Callback in a Runnable, so that whoever later calls run triggers
 * the helper's prepare lambda with that callback.
 */
package androidx.media3.exoplayer.offline;

/**
 * DownloadHelper 准备任务
 */
public final /* synthetic */ class DownloadHelper$$ExternalSyntheticLambda0 implements Runnable {
    public final /*synthetic*/ DownloadHelper f$0;
    public final /*synthetic*/ DownloadHelper.Callback f$1;

    public /* synthetic */ DownloadHelper$$ExternalSyntheticLambda0(DownloadHelper downloadHelper, DownloadHelper.Callback callback) {
        this.f$0 = downloadHelper;
        this.f$1 = callback;
    }

    @Override
    public final void run() {
        // Both references are fixed in the constructor, so each run call uses the same helper and
        // callback pair.
        this.f$0._lambda$prepare$3$androidx_media3_exoplayer_offline_DownloadHelper(this.f$1);
    }
}
