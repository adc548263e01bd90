/*
 * Binds a BottomAppBarScrollBehavior to an AppBarKt helper as a function of one Float argument.
 */
package androidx.compose.material3

class `AppBarKt$$ExternalSyntheticLambda3`(bottomAppBarScrollBehavior: BottomAppBarScrollBehavior) : Function1<Any?, Any?> {
    @JvmField
    val `f$0`: BottomAppBarScrollBehavior = bottomAppBarScrollBehavior

    // kotlin.jvm.functions.Function1
    override fun invoke(obj: Any?): Any? {
        // The argument is a boxed Float, so null passes the cast.
        return AppBarKt.`$r8$lambda$SHmvACMO2LRgetrGhyD5MrsNWcw`(this.`f$0`, obj as Float?)
    }
}
