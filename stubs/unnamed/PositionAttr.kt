// Declaration-only stand-in for the drag/scroll layout's child position attribute (unnamed.PositionAttr) so merged code compiles.
package unnamed

class PositionAttr
