package V0

/** R8's name for Room's InvalidationTracker. */
typealias k_2 = androidx.room.InvalidationTracker
