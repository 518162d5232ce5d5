package io.presage

/**
 * A sequence which returns the ranges of [input] not matched by [nextMatch].
 *
 * The search always starts at index 0 and the number of matches is not limited;
 * the second constructor argument is not used.
 *
 * @property input The character sequence to split.
 * @property nextMatch A function returning the index and length of the next match at or after a given index.
 */
private class MatchSequence(input: CharSequence,
                            index: Int,
                            nextMatch: (CharSequence, Int) -> Pair<Int, Int>?) : Sequence<IntRange> {
    private val input: CharSequence = input
    /**
     * Fixed at 0, so the index argument has no effect and the first range always starts at 0.
     */
    private val startIndex: Int = 0
    /**
     * With limit at 0 the counter check is skipped, so splitting runs until the matches run out.
     */
    private val limit: Int = 0
    private val nextMatch: (CharSequence, Int) -> Pair<Int, Int>? = nextMatch

    /**
     * Returns an iterator over the ranges of this sequence.
     */
    override fun iterator(): Iterator<IntRange> = object : Iterator<IntRange> {
        var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue
        var nextItem: IntRange? = null // Next part
        var counter: Int = 0 // Output counter.
        var nextSearchIndex: Int = startIndex.coerceAtMost(input.length) // Has been checked up till here.
        var nextStartIndex: Int = nextSearchIndex // Next range starts here.

        /**
         * Calculates the next range.
         */
        private fun calculateNext() {
            // A negative search index means the final range has already been emitted.
            if (nextSearchIndex < 0) {
                // Nothing left to emit.
                nextState = 0
                nextItem = null
                return
            }

            // && binds tighter than ||, so the end-of-input test applies whatever the limit; the
            // counter only increments when the limit is positive.
            if (limit > 0 && ++counter >= limit || nextSearchIndex > input.length) {
                // Limit reached, or search could not proceed further: emit the rest and stop.
                nextItem = IntRange(nextStartIndex, input.lastIndex)
                nextSearchIndex = -1
            } else {
                // Attempt to find match and index.
                val match = nextMatch.invoke(input, nextSearchIndex)

                if (match == null) {
                    // No more matches: emit the rest and stop.
                    nextItem = IntRange(nextStartIndex, input.lastIndex)
                    nextSearchIndex = -1
                } else {
                    val index = match.first
                    val length = match.second
                    nextItem = nextStartIndex until index
                    nextStartIndex = index + length
                    // An empty match would otherwise be found again at the same index forever, so
                    // the search steps one past it. For example, an empty match at 3 starts the
                    // next range at 3 and searches from 4.
                    nextSearchIndex = nextStartIndex + (if (length == 0) 1 else 0)
                }
            }

            // Found next range (match point OR end of string).
            nextState = 1
        }

        /**
         * Returns true if there is another range.
         */
        override fun hasNext(): Boolean {
            if (nextState == -1)
                calculateNext()
            return nextState == 1
        }

        /**
         * Returns the next range.
         */
        override fun next(): IntRange {
            if (nextState == -1)
                calculateNext()

            if (nextState == 0)
                throw NoSuchElementException()
            // State 1 is only set after nextItem has been assigned, so the cast never sees null
            // here.
            val result = nextItem as IntRange
            nextItem = null
            // Resetting the state makes the following hasNext or next compute a fresh range
            // instead of returning this one again.
            nextState = -1
            return result
        }
    }
}
