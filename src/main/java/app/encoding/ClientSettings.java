/*
 * Immutable holder that copies eleven settings out of a builder object at construction, casting
 * each slot to its field's type. A slot of the wrong type throws ClassCastException here, and a
 * null slot stays null.
 */
package app.encoding;

import com.google.android.gms.internal.ads.c4_2;

public final class ClientSettings {
   public final String host;
   public final Boolean persistenceEnabled;
   public final String projectId;
   public final Boolean sslEnabled;
   public final ImmutableList credentials;
   public final Integer maxRetries;
   public final Integer timeoutMillis;
   public final String cacheDirectory;
   public final String databaseId;
   public final String persistenceKey;
   public final Boolean timestampsEnabled;

   /**
    * The builder's slots do not follow field declaration order. a goes to projectId, b to
    * databaseId, c to host, d to persistenceKey, e to credentials and f to cacheDirectory, then g
    * to k go to sslEnabled, persistenceEnabled, timestampsEnabled, maxRetries and timeoutMillis.
    */
   public ClientSettings(c4_2 builder) {
      this.projectId = (String)builder.a;
      this.databaseId = (String)builder.b;
      this.host = (String)builder.c;
      this.persistenceKey = (String)builder.d;
      this.credentials = (ImmutableList)builder.e;
      this.cacheDirectory = (String)builder.f;
      this.sslEnabled = (Boolean)builder.g;
      this.persistenceEnabled = (Boolean)builder.h;
      this.timestampsEnabled = (Boolean)builder.i;
      this.maxRetries = (Integer)builder.j;
      this.timeoutMillis = (Integer)builder.k;
   }
}
