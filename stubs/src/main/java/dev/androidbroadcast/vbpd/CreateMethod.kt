// Stand-in for ViewBindingPropertyDelegate's CreateMethod (dev.androidbroadcast.vbpd, not served): whether a
// delegate binds to an existing view or inflates the layout itself.
package dev.androidbroadcast.vbpd

enum class CreateMethod {
    BIND,
    INFLATE,
}
