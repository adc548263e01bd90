package androidx.compose.ui.text

/**
 * Restore half of a Saver: turns a saved value back into the original.
 */
class `SaversKt$$ExternalSyntheticLambda52`() : Function1<Any, Any?> {

  override operator fun invoke(it: Any): Any? = `$r8$lambda$QqG_JismyO2DmJMNRZwVNbID48o`(it)
}
