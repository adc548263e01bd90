/*
 * Checks four resource ids against fixed numbers, so any change that shifts them fails the test.
 * It then inflates DialogCloseRegisterBinding in a context themed with Theme_Kegel. Finally it
 * checks that the bound field is the same view found by its id, and that the string resolves to
 * non-blank text.
 */
package com.fensanix.kegel

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.fensanix.kegel.databinding.DialogCloseRegisterBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The build end to end: aapt's R keeps the numbers of the first commit's R pieces, and a binding of the app
 *  inflates its layout with the app's theme. */
@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    @Test
    fun generatedRKeepsPinnedNumbersAndBindingsInflate() {
        assertEquals(0x7f0a0202, R.id.checklistExerciseViewGroup)
        assertEquals(0x7f140687, R.string.spanish)
        assertEquals(0x7f1502cd, R.style.Theme_Kegel)
        assertEquals(0x7f18000d, R.xml.network_security_config)
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Kegel)
        val binding = DialogCloseRegisterBinding.inflate(LayoutInflater.from(context))
        assertTrue(binding.root.findViewById<android.view.View>(R.id.closeRegisterDialogCreateAccountBtn) === binding.closeRegisterDialogCreateAccountBtn)
        assertTrue(context.getString(R.string.spanish).isNotBlank())
    }
}
