package app.status

import app.results.ResultStatus

abstract class StatusComparable : Comparable<Any> {
    fun compareStatus(o: Any): Int {
        // Throws ClassCastException unless the argument is a StatusComparable that is also a
        // ResultStatus.
        val other = o as StatusComparable
        val status = StatusCode.ERROR
        other as ResultStatus
        // Every status ranks as ERROR, so any two compare as equal
        return status.compareTo(status)
    }

    final override fun compareTo(other: Any) = compareStatus(other)
}
