package listutils

/** The array's items as a list, in order. */
fun <T> arrayToList(array: Array<T>): List<T> = array.toList()
