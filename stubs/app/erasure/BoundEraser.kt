// Declaration-only stand-in for kotlin-reflect's TypeParameterUpperBoundEraser (app.erasure.BoundEraser) so merged code compiles.
package app.erasure

import app.projection.Projector

class BoundEraser(projector: Projector)
