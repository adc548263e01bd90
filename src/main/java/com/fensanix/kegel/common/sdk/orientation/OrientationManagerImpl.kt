/*
 * Implements OrientationManager by delegating to the Context extension isPortraitOrientation with
 * the injected context.
 */
package com.fensanix.kegel.common.sdk.orientation

import android.content.Context
import com.fensanix.kegel.extensions.isPortraitOrientation

internal class OrientationManagerImpl(
  private val context: Context,
): OrientationManager {
  override fun isPortraitOrientation(): Boolean {
    return context.isPortraitOrientation()
  }
}
