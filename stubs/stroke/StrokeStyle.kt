// The draw view library's stroke kind under the second name the app's code uses for it.
package stroke

typealias StrokeStyle = drawing.LineType
