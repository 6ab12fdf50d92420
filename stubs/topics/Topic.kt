// Declaration-only stand-in for an AdServices internal (androidx.privacysandbox.ads.adservices.topics.Topic) so merged code compiles.
package topics

class Topic(taxonomyVersion: Long, modelVersion: Long, topicId: Int)
