/*
 * Implements StageEncoder but declares no members, leaving any abstract StageEncoder methods to
 * subclasses.
 */
package app.encoding;

import app.backfill.StageEncoder;

public abstract class BaseStageEncoder implements StageEncoder {
}
