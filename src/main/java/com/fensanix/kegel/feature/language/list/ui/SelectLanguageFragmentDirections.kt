/*
 * Builds the navigation action that opens the change-language dialog from the language list. The
 * private constructor and the private data class leave the companion factory as the only way in,
 * and it hands back a plain NavDirections.
 */
package com.fensanix.kegel.feature.language.list.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.fensanix.kegel.R

class SelectLanguageFragmentDirections private constructor() {
  private data class ActionSelectLanguageFragmentToChangeLanguageDialog(
    val languageCode: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_selectLanguageFragment_to_changeLanguageDialog

    /**
     * Builds a new Bundle on each read; a null code is stored as a null string under
     * "languageCode".
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("languageCode", this.languageCode)
      return result
    }
  }

  companion object {
    fun actionSelectLanguageFragmentToChangeLanguageDialog(languageCode: String?): NavDirections =
        ActionSelectLanguageFragmentToChangeLanguageDialog(languageCode)
  }
}
