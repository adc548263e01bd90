/*
 * Generic failure produced for malformed JSON from either Gson or Android's reader.
 */
package com.fensanix.kegel.common.result

data class ParsingFailure(
    override val throwable: Throwable
) : GenericFailure
