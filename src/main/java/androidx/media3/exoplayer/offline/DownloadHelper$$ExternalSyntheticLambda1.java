/*
 * Adapts one DrmSessionManager into a DrmSessionManagerProvider, so every get call hands the
 * captured manager and the requested MediaItem to a static DownloadHelper lambda that chooses the
 * result.
 */
package androidx.media3.exoplayer.offline;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;

/**
 * DownloadHelper DRM会话管理器提供者
 */
public final /* synthetic */ class DownloadHelper$$ExternalSyntheticLambda1 implements DrmSessionManagerProvider {
    public final /*synthetic */ DrmSessionManager f$0;

    public /* synthetic */ DownloadHelper$$ExternalSyntheticLambda1(DrmSessionManager drmSessionManager) {
        this.f$0 = drmSessionManager;
    }

    @Override
    public final DrmSessionManager get(MediaItem mediaItem) {
        // The manager never changes after construction; only the MediaItem differs between calls.
        return DownloadHelper._lambda$createMediaSourceInternal$6(this.f$0, mediaItem);
    }
}
