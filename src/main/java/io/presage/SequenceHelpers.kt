package io.presage

/**
 * A function of two arguments.
 */
typealias BinaryFunction<A, B, R> = (A, B) -> R

/**
 * A range of indices, both ends included.
 */
typealias IndexRange = IntRange

/**
 * A sequence whose items are computed as its iterator asks for them.
 */
typealias LazySequence<T> = Sequence<T>

/**
 * Two values read through first() and second().
 */
class ValuePair<A, B>(private val first: A, private val second: B) {
    fun first(): A = first
    fun second(): B = second
}

object RangeUtils {
    fun coerceAtMost(value: Int, maximum: Int): Int = if (value > maximum) maximum else value

    /**
     * The range from start up to, but not including, end.
     */
    fun until(start: Int, end: Int): IndexRange = start until end
}

object CharSequenceUtils {
    fun lastIndex(sequence: CharSequence): Int = sequence.length - 1
}
