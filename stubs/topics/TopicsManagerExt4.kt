// Declaration-only stand-in for an AdServices internal (TopicsManagerApi31Ext9Impl / Ext4Impl, topics.TopicsManagerExt4) so merged code compiles.
package topics

import android.adservices.topics.TopicsManager

class TopicsManagerExt4(manager: TopicsManager) : TopicsFetcher(manager)
