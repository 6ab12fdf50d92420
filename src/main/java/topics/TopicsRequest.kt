/*
 * Value type for a Topics query whose equality and hash both depend on the SDK name and the record
 * flag.
 */
package topics

class TopicsRequest(val adsSdkName: String, val shouldRecordObservation: Boolean) {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    } else if (other !is TopicsRequest) {
      return false
    } else {
      val otherAdsSdkName = other.adsSdkName
      val otherShouldRecordObservation = other.shouldRecordObservation
      return adsSdkName == otherAdsSdkName && shouldRecordObservation == otherShouldRecordObservation
    }
  }

  /**
   * Example: a name hashing to 7 with the flag true gives 7 * 31 + 1231 = 1448.
   */
  override fun hashCode(): Int =
    adsSdkName.hashCode() * 31 + shouldRecordObservation.hashCode()

  override fun toString(): String =
    "GetTopicsRequest: adsSdkName=$adsSdkName, shouldRecordObservation=$shouldRecordObservation"
}
