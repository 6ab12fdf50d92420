/*
 * Compares lists of Topic values without regard to their order.
 */
package topics

import java.util.HashSet
import java.util.Objects

/** The result of a Topics query. */
class TopicsResponse(val topics: List<Topic>) {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    } else if (other !is TopicsResponse) {
      return false
    } else if (topics.size != other.topics.size) {
      return false
    } else {
      val topicSet1 = HashSet(topics)
      val topicSet2 = HashSet(other.topics)
      return topicSet1 == topicSet2
    }
  }

  override fun hashCode(): Int =
    Objects.hash(HashSet(topics))

  override fun toString(): String =
    "Topics=$topics"
}
