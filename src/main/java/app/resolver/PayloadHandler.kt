/*
 * Combines several unrelated roles, chosen by tag. It acts as a Gson constructor whose construct
 * always throws, and as a Retrofit converter that parses a response body. It also finds class
 * descriptors by walking outer classes and package fragments, and holds a request that prints as
 * Request{url=...}. Each constructor only fills tag, first and second. The methods cast those
 * fields to the types they expect, so a method called on an instance built for another role can
 * fail with a ClassCastException.
 */
package app.resolver

import Xc.Q_2
import Xc.S_2
import java.util.Collections

class PayloadHandler : com.google.gson.internal.ObjectConstructor<Any?>, retrofit2.Converter<Any?, Any?> {

    constructor(first: l7.c_2) {
        // Wraps the map as a synchronized map, so concurrent calls on it are serialized.
        tag = 1
        second = Collections.synchronizedMap(java.util.HashMap<Any?, Any?>())
        this.first = first
    }

    // selects which of the merged behaviours this instance serves
    var tag: Int

    var first: Any? = null

    var second: Any? = null

    constructor(tag: Int) {
        this.tag = tag
        // Tag 4 leaves both first and second null. Every other tag derives second from the value
        // stored in first.
        if (tag != 4) {
            this.first = z1.f_2(20)
            this.second = R7.b_2(this.first, 27)
        }
    }

    constructor(packageFragmentProvider: Yb.e_2) {
        val javaResolverCache = Wb.j_2.h0
        this.tag = 7
        this.first = packageFragmentProvider
        this.second = javaResolverCache
    }

    constructor(request: d7.s_2) {
        this.tag = 5
        // toString prints this value as the url when tag is 5.
        this.first = (request.a as La.a_2?)
        val kind = request.b as A2.c_2
        this.second = org.chromium.net.b_2(kind, 0)
    }

    constructor(request: d7.s_2, flag: Int) : this(request) {
        this.tag = 5
    }

    /**
     * Here the reader goes into first and the stream into second, which is the reverse of the
     * argument order.
     */
    constructor(inputStream: Any?, tag: Int, reader: Any?) {
        this.tag = tag
        this.second = inputStream
        this.first = reader
    }

    constructor(adapter: Any?, next: Any?, tag: Int) {
        this.tag = tag
        this.first = adapter
        this.second = next
    }

    override fun construct(): Any? {
        // The exception message is first, or null when first was never set.
        throw com.google.gson.JsonIOException(first as String?)
    }

    fun findClassDescriptor(javaClass: cc.g_2): Nb.g_2? {
        val receiverClass = javaClass as Tb.q_2
        val parent = receiverClass.b()
        val outerClass = receiverClass.a.getDeclaringClass()
        val outer: Tb.q_2? = if (outerClass != null) Tb.q_2(outerClass) else null
        // A nested class is resolved through its outer class's descriptor, recursively out to the
        // top level. A null at any level makes the result null.
        if (outer != null) {
            val outerDescriptor = this.findClassDescriptor(outer)
            val innerScope = outerDescriptor?.i0()
            val classifier = innerScope?.e(receiverClass.d(), Ub.d_2.FROM_JAVA_LOADER)
            // This yields null if the classifier is missing or has another type.
            return classifier as? Nb.g_2
        }
        if (parent == null) {
            return null
        }
        // This needs first to hold a Yb.e_2, which only the tag 7 constructor stores.
        val module = first as Yb.e_2
        val fragments = module.b(parent.e())
        val fragment = lb.D_2.E(fragments) as Zb.q_2?
        if (fragment != null) {
            val container = fragment.j
            val scope = container.d
            val name = receiverClass.d()
            return scope.v(name, receiverClass)
        } else {
            return null
        }
    }

    override fun convert(convert: Any?): Any? {
        val body = convert as S_2
        // first must hold a Gson and second a com.google.gson.C_2 adapter, or these casts throw.
        val conv = first as com.google.gson.Gson
        var charReader = body.a
        // The reader is built once and cached on body.a, so later calls reuse it.
        if (charReader == null) {
            charReader = Q_2(body.e(), app.encoding.Q_2.c(body.b()))
            body.a = charReader
        }
        var reader = K7.a_2(charReader)
        reader.b = false
        val result: Any?
        try {
            result = (second as com.google.gson.C_2).b(reader)
            // Content left after the first value is rejected. The finally block still closes body
            // on this path and whenever parsing throws.
            if (reader.K0() != 10) {
                throw com.google.gson.JsonIOException("JSON document was not fully consumed.")
            }
        } finally {
            body.close()
        }
        return result
    }

    override fun toString(): String {
        // Only tag 5 has its own text. Every other tag falls back to the default Object.toString.
        when (tag) {
            5 -> {
                val res = first as La.a_2?
                return "Request{url=$res}"
            }
        }
        return super.toString()
    }
}
