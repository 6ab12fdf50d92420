/*
 * Maps a cell coordinate pair into a caller-supplied Position instead of returning one.
 */
package app.encoding;

import geometry.Position;

public abstract class PointTransformer {

   public abstract void transform(float cellX, float cellY, Position outPosition);
}
