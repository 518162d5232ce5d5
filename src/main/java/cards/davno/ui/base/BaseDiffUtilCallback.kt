/*
 * Adapts two lists to DiffUtil.Callback. The list sizes are reported directly, and each
 * position-based check becomes a comparison of the two items at those positions, which subclasses
 * define.
 */
package cards.davno.ui.base

import androidx.recyclerview.widget.DiffUtil

/**
 * Positions index straight into these lists, so neither list may change while DiffUtil is
 * calculating.
 */
abstract class BaseDiffUtilCallback<T>(private val oldData: List<T>, private val newData: List<T>) : DiffUtil.Callback() {
    override fun getNewListSize(): Int {
        return newData.size
    }

    override fun getOldListSize(): Int {
        return oldData.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return areItemsTheSame(oldData[oldItemPosition], newData[newItemPosition])
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return areContentsTheSame(oldData[oldItemPosition], newData[newItemPosition])
    }

    /**
     * Return true when both items stand for the same entity. Only pairs that pass this check are
     * then asked areContentsTheSame.
     */
    protected abstract fun areItemsTheSame(oldItem: T, newItem: T): Boolean
    protected abstract fun areContentsTheSame(oldItem: T, newItem: T): Boolean
}
