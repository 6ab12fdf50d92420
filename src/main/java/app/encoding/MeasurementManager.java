package app.encoding;

import android.net.Uri;
import android.view.InputEvent;
import async.Continuation2;
import requests.AttributionRequest;
import requests.WebSourceRequest;
import requests.WebTriggerRequest;

/**
 * Every operation takes a Continuation2 as its last argument and returns a plain Object, so
 * implementations fix the result type.
 */
public abstract class MeasurementManager {

  public abstract Object getMeasurementStatus(Continuation2 continuation);

  public abstract Object registerSource(AttributionRequest attributionSource, Continuation2 continuation);

  public abstract Object registerWebSource(WebSourceRequest sourceRegistrationRequest, Continuation2 continuation);

  public abstract Object registerWebTrigger(WebTriggerRequest triggerRequest, Continuation2 continuation);

  public abstract Object registerTrigger(Uri trigger, Continuation2 continuation);

  public abstract Object registerClick(Uri destination, InputEvent inputEvent, Continuation2 continuation);
}
