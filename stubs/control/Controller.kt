// Declaration-only stand-in for a merged library's controller type (control.Controller) so merged code compiles.
package control

interface Controller
