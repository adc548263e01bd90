/*
 * Converts OffsetDateTime to and from one string in the API date pattern, described to
 * kotlinx.serialization as a string primitive.
 */
package com.fensanix.kegel.api.util

import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object UserWorkoutProgressDateSerializer : KSerializer<OffsetDateTime> {

    /**
     * Shared by both directions; the pattern keeps whole seconds, dropping any fraction, and
     * writes the offset without a colon, as in +0200.
     */
    private val formatter = DateTimeFormatter.ofPattern(API_DATE_FORMAT_PATTERN, Locale.ENGLISH)

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        serialName = DESCRIPTOR_SERIAL_NAME,
        kind = PrimitiveKind.STRING,
    )

    override fun serialize(encoder: Encoder, value: OffsetDateTime) {
        encoder.encodeString(value.format(formatter))
    }

    override fun deserialize(decoder: Decoder): OffsetDateTime {
        // Input not in exactly that form throws DateTimeParseException.
        return OffsetDateTime.parse(decoder.decodeString(), formatter)
    }

}
