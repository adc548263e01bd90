/*
 * Builds one Json instance lazily on first use; subclasses add settings through configure, and the
 * companion Default keeps the base setup.
 */
package com.fensanix.kegel.common.json

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

abstract class JsonHolder {

    val json: Json by lazy {
        build()
    }

    protected open fun configure(builder: JsonBuilder) {

    }

    private fun build(): Json = Json {
        ignoreUnknownKeys = true
        // Runs after ignoreUnknownKeys is set, so an override can switch it back off.
        configure(this)
    }

    companion object Default : JsonHolder()
}
