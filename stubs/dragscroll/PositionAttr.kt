// Declaration-only stand-in for the drag/scroll layout's child position attribute (dragscroll.PositionAttr) so merged code compiles.
package dragscroll

class PositionAttr
