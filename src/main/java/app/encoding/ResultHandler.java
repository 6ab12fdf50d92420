/*
 * Abstract handler that takes a TopicsRequest and a Continuation2 and returns an Object.
 */
package app.encoding;

import topics.TopicsRequest;
import app.async.Continuation2;

public abstract class ResultHandler {
  public abstract Object handle(TopicsRequest request,
      Continuation2 continuation);
}
