// Declaration-only stand-in for a merged library internal (kotlin-reflect's class request key) named by DataAccessHolder.resolveClass; no app job reaches it.
package descriptors

import classids.ClassId

class ClassKey(val classId: ClassId, val typeParametersCount: List<Int>)
