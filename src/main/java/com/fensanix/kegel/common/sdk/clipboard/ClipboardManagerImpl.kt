/*
 * Implements ClipboardManager by delegating to the Context extension
 * extractTextFromClipboardOrNull and passing its null result straight through.
 */
package com.fensanix.kegel.common.sdk.clipboard

import android.content.Context
import com.fensanix.kegel.extensions.extractTextFromClipboardOrNull

internal class ClipboardManagerImpl(
  private val context: Context,
): ClipboardManager {
  override fun extractTextOrNullFromClipboard(): String? {
    return context.extractTextFromClipboardOrNull()
  }
}
