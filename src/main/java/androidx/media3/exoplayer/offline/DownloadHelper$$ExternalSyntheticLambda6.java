/*
 * Provides a stateless MetadataOutput whose onMetadata passes each Metadata to a static
 * DownloadHelper lambda tied to getRendererCapabilities.
 */
package androidx.media3.exoplayer.offline;

import androidx.media3.common.Metadata;
import androidx.media3.exoplayer.metadata.MetadataOutput;

public final /* synthetic */ class DownloadHelper$$ExternalSyntheticLambda6 implements MetadataOutput {
    public /* synthetic */ DownloadHelper$$ExternalSyntheticLambda6() {
    }

    @Override
    public final void onMetadata(Metadata metadata) {
        // No fields are held, so every instance behaves the same.
        DownloadHelper._lambda$getRendererCapabilities$1(metadata);
    }
}
