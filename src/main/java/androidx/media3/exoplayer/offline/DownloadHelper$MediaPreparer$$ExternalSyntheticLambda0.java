/*
 * Lets a DownloadHelper.MediaPreparer serve as a Handler.Callback: each Message the handler
 * delivers goes, with the captured preparer, to a static MediaPreparer method.
 */
package androidx.media3.exoplayer.offline;

import android.os.Handler;
import android.os.Message;

public final /* synthetic */ class DownloadHelper$MediaPreparer$$ExternalSyntheticLambda0 implements Handler.Callback {
    public final /* synthetic */ DownloadHelper.MediaPreparer f$0;

    public /* synthetic */ DownloadHelper$MediaPreparer$$ExternalSyntheticLambda0(DownloadHelper.MediaPreparer mediaPreparer) {
        this.f$0 = mediaPreparer;
    }

    @Override
    public final boolean handleMessage(Message message) {
        // The boolean is passed through unchanged; true tells the Handler to skip its own
        // handleMessage.
        return DownloadHelper.MediaPreparer.$r8$lambda$kZTXaFwV6fsxhMAxOeNT24dpaSk(this.f$0, message);
    }
}
