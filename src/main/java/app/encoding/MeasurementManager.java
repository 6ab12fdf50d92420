package app.encoding;

import android.net.Uri;
import android.view.InputEvent;
import kotlin.coroutines.Continuation;
import requests.AttributionRequest;
import requests.WebSourceRequest;
import requests.WebTriggerRequest;

/**
 * Every operation takes a Continuation as its last argument and returns a plain Object, so
 * implementations fix the result type.
 */
public abstract class MeasurementManager {

  public abstract Object getMeasurementStatus(Continuation continuation);

  public abstract Object registerSource(AttributionRequest attributionSource, Continuation continuation);

  public abstract Object registerWebSource(WebSourceRequest sourceRegistrationRequest, Continuation continuation);

  public abstract Object registerWebTrigger(WebTriggerRequest triggerRequest, Continuation continuation);

  public abstract Object registerTrigger(Uri trigger, Continuation continuation);

  public abstract Object registerClick(Uri destination, InputEvent inputEvent, Continuation continuation);
}
