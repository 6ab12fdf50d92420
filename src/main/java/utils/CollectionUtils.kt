package utils

/** List helpers for Java-style callers. */
object CollectionUtils {
    fun firstOrNull(list: List<*>): Any? = list.firstOrNull()

    fun toMutableList(list: List<*>): MutableList<Any?> = list.toMutableList()
}
