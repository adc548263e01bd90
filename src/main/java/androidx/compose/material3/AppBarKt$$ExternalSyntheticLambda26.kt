/*
 * Wraps a no-argument AppBarKt helper as a function that returns its value.
 */
package androidx.compose.material3

class `AppBarKt$$ExternalSyntheticLambda26` : Function0<Any?> {
    // kotlin.jvm.functions.Function0
    override fun invoke(): Any? {
        return AppBarKt.`$r8$lambda$Hkf3id2n4KMXo2sGqlyrGI9ZrqU`()
    }
}
