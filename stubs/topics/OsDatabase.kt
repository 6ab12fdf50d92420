// Declaration-only stand-in for an AdServices internal (TopicsManagerApi31Ext9Impl / Ext4Impl, topics.OsDatabase) so merged code compiles.
package topics

import android.adservices.topics.TopicsManager

class OsDatabase(manager: TopicsManager) : TopicsFetcher(manager)
