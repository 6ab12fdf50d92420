package app.encoding;

/**
 * Lazily looks up the sealed-class and record reflection methods of {@link Class}; if any of them
 * is missing, all are null.
 */
public abstract class ReflectionMetadataCache {
  public static com.google.firebase.messaging.s_2 sCachedMetadata;

  public static com.google.firebase.messaging.s_2 getMetadata() {
    // The static is read once into a local. Concurrent first calls may each build a value, and the
    // last write stays.
    com.google.firebase.messaging.s_2 cachedMetadata = sCachedMetadata;
    if (cachedMetadata == null) {
      try {
        cachedMetadata =
                new com.google.firebase.messaging.s_2(
                        Class.class.getMethod("isSealed"),
                        Class.class.getMethod("getPermittedSubclasses"),
                        Class.class.getMethod("isRecord"),
                        Class.class.getMethod("getRecordComponents"));
      } catch (NoSuchMethodException e) {
        // Missing methods leave all four null, so callers can test one to know whether all are
        // available.
        cachedMetadata = new com.google.firebase.messaging.s_2(null, null, null, null);
      }
      sCachedMetadata = cachedMetadata;
    }
    return cachedMetadata;
  }
}
