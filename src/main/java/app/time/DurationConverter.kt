package app.time

import java.time.Duration
import kotlin.SinceKotlin
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.toDuration

/**
 * Converts the value of this [java.time.Duration] to an equivalent [kotlin.time.Duration] value.
 */
@SinceKotlin("1.6")
private inline fun Duration.toKotlinDuration(): kotlin.time.Duration {
    // java nano is always 0..999,999,999 added on, so -1s with nano 500,000,000 gives -0.5s.
    return seconds.toDuration(DurationUnit.SECONDS) + nano.toDuration(DurationUnit.NANOSECONDS)
}

/**
 * Converts the value of this [kotlin.time.Duration] to an equivalent [java.time.Duration] value.
 */
@SinceKotlin("1.6")
private inline fun kotlin.time.Duration.toJavaDuration(): Duration {
    // Both parts carry the sign, e.g. -1.5s gives ofSeconds(-1, -500,000,000), which ofSeconds
    // normalises.
    return Duration.ofSeconds(inWholeSeconds, toComponents { _, nanoseconds -> nanoseconds }.toLong())
}
