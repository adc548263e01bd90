/*
 * Wraps an existing fragment as a Function0 that always returns that same instance.
 */
package com.fensanix.kegel.screens.main.completedworkout.newflow.second_session

import androidx.fragment.app.Fragment

class FragmentProvider(
  private val fragment: Fragment
): Function0<Fragment> {
  override fun invoke(): Fragment {
    return fragment
  }
}
