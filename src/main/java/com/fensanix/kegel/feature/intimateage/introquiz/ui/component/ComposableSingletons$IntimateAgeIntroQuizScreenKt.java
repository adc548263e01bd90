/*
 * Keeps two composable lambdas that IntimateAgeIntroQuizScreen draws: a close icon and a preview
 * button's label text. Both are built once in static fields. Each lambda unboxes the change flags
 * it receives and asks the composer whether to run. It then either draws its content or skips to
 * the end of its group. Trace start and end calls wrap the drawing only while tracing is on. The
 * screen reaches the lambdas through the two getters, so every composition gets the same
 * instances.
 */
package com.fensanix.kegel.feature.intimateage.introquiz.ui.component;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import com.fensanix.kegel.R;
import com.fensanix.kegel.core.ui.theme.AppColors;
import com.fensanix.kegel.core.ui.theme.AppTypography;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Cached composable lambdas used by IntimateAgeIntroQuizScreen.
 */
public final class ComposableSingletons$IntimateAgeIntroQuizScreenKt {
    /**
     * Both lambdas are static fields, so they are created once when the class loads. Every
     * composition then receives the same objects, which lets Compose treat them as unchanged.
     */
    public static final ComposableSingletons$IntimateAgeIntroQuizScreenKt INSTANCE = new ComposableSingletons$IntimateAgeIntroQuizScreenKt();

    // Close icon
    private static Function2<Composer, Integer, Unit> lambda$1620615329 = (Function2) ComposableLambdaKt.composableLambdaInstance(1620615329,
            false, (Function2<Composer, Integer, Unit>) (composer, changedBoxed) -> {
        // The boxed Integer carries the composer's change flags for this call, unboxed once for
        // the test below.
        int changed = (int) changedBoxed;
        ComposerKt.sourceInformation(composer, "C180@6199L36,179@6167L174:IntimateAgeIntroQuizScreen.kt#cqtlst");
        // With changed = 2, (2 & 3) == 2 reports no change, so the body runs only if the composer
        // cannot skip. With changed = 0 or 1, the first argument is true and the icon is drawn.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1620615329, changed, -1,
                        "com.fensanix.kegel.feature.intimateage.introquiz.ui.component.ComposableSingletons$IntimateAgeIntroQuizScreenKt.lambda$1620615329.<anonymous> (IntimateAgeIntroQuizScreen.kt:179)");
            }
            // Draws the ic_close drawable tinted with AppColors' getGreyF6F8FC_30 colour. The null
            // content description keeps accessibility services from announcing the icon.
            IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(R.drawable.ic_close, composer, 0), null,
                    null, AppColors.INSTANCE.getGreyF6F8FC_30_0d7_KjU(), composer, Painter.$stable | 0xc30, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping leaves the previously composed icon in place rather than drawing it again.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    });

    // Preview button label
    private static Function3<RowScope, Composer, Integer, Unit> lambda$1351843659 = (Function3) ComposableLambdaKt.composableLambdaInstance(1351843659,
            false, (Function3<RowScope, Composer, Integer, Unit>) (rowScope, composer, changedBoxed) -> {
        int changed = (int) changedBoxed;
        // A null receiver throws NullPointerException here, before any composition work starts.
        Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
        ComposerKt.sourceInformation(composer, "C233@8033L57,232@8004L362:IntimateAgeIntroQuizScreen.kt#cqtlst");
        // The mask 0x11 tests bits 0 and 4 together. For changed = 16, the result equals 16, so
        // the label may be skipped. For values such as 0 or 17, the first argument is true and the
        // label is drawn.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1351843659, changed, -1,
                        "com.fensanix.kegel.feature.intimateage.introquiz.ui.component.ComposableSingletons$IntimateAgeIntroQuizScreenKt.lambda$1351843659.<anonymous> (IntimateAgeIntroQuizScreen.kt:232)");
            }
            String text = StringResources_androidKt.stringResource(R.string.intimacy_age_quiz_preview_button, composer, 0);
            long dark0D0D0F = AppColors.INSTANCE.getDark0D0D0F_0d7_KjU();
            FontFamily sfProDisplay = AppTypography.INSTANCE.getSFProDisplay();
            FontWeight semiBold = FontWeight.Companion.getSemiBold();
            // Sets the label's dark colour, semi-bold weight and getSFProDisplay family. Its size
            // setting comes from the screen file's shared ButtonAutoSize value, with a 1 em value
            // among the other options.
            TextKt.Text_Nvy7gAk(text, null, dark0D0D0F, IntimateAgeIntroQuizScreenKt.ButtonAutoSize, 0L, null,
                    semiBold, sfProDisplay, 0L, null, null, TextUnitKt.getEm(1), 0, false, 1, 0, null, null, composer,
                    14156160, 24624, 243506);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    });

    /**
     * Accessor through which the screen file obtains the stored label lambda. Each call returns
     * the same instance, as does the icon getter below.
     */
    public final Function3<RowScope, Composer, Integer, Unit> getLambda$1351843659$app_release() {
        return lambda$1351843659;
    }

    public final Function2<Composer, Integer, Unit> getLambda$1620615329$app_release() {
        return lambda$1620615329;
    }
}
