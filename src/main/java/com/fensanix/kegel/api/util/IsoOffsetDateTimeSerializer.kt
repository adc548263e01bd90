/*
 * Converts OffsetDateTime to and from a JSON string with whole seconds and an offset without a
 * colon, for example 2022-02-08T04:30:11+0000. The top-level formatter is public and shared. The
 * serializer both formats and parses with it, so output and accepted input follow one pattern.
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

// Serial name of [IsoOffsetDateTimeSerializer.descriptor]: DESCRIPTOR_SERIAL_NAME ("UserWorkoutProgressDate")

const val ISO_OFFSET_DATE_TIME_SECONDS_PATTERN = "yyyy-MM-dd'T'HH:mm:ssZ"
/**
 * Fractional seconds are dropped on format, so 04:30:11.9 is written as 04:30:11 and will not read
 * back equal to the original value.
 */
val isoOffsetDateTimeSecondsFormatter: DateTimeFormatter =
    DateTimeFormatter.ofPattern(
        ISO_OFFSET_DATE_TIME_SECONDS_PATTERN,
        Locale.ENGLISH,
    )

object IsoOffsetDateTimeSerializer : KSerializer<OffsetDateTime> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(DESCRIPTOR_SERIAL_NAME, PrimitiveKind.STRING)

    /**
     * Serializes dates like 2022-02-08T04:30:11+0000
     */
    override fun serialize(encoder: Encoder, value: OffsetDateTime) =
        encoder.encodeString(value.format(isoOffsetDateTimeSecondsFormatter))

    override fun deserialize(decoder: Decoder): OffsetDateTime =
        OffsetDateTime.parse(decoder.decodeString(), isoOffsetDateTimeSecondsFormatter)
}
