package app.compat

import I3.g_2
import I3.h
import I3.i_2
import I3.j_2
import O2.u_2
import W2.l_2
import W2.m_2
import W2.n
import a0.F_2
import android.os.Bundle
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.inputmethod.EditorInfo
import b4.o_2
import b4.w_2
import d0.z_2
import g4.r_2
import java.io.Serializable
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.math.RoundingMode
import java.nio.ByteBuffer
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class CompatUtils {
    companion object {

        fun replaceSpan(s: SpannableStringBuilder, span: Any, start: Int, end: Int) {
            // Remove spans of the same class that cover the same range with the same flags.
            val oldSpans = s.getSpans(start, end, span.javaClass)
            for (oldSpan in oldSpans) {
                if (s.getSpanStart(oldSpan) == start && s.getSpanEnd(oldSpan) == end) {
                    if (s.getSpanFlags(oldSpan) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) {
                        s.removeSpan(oldSpan)
                    }
                }
            }

            // The new span is always exclusive-exclusive, so a later call on the same range and
            // class removes it.
            s.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }


        /**
         * Creates a dynamic proxy for a given class if the InvocationHandler is non-null.
         *
         * Returns null if the InvocationHandler is null.
         */
        fun newProxy(c: Class<*>, ih: InvocationHandler?): Any? {
            // c must be an interface visible from CompatUtils' class loader, or Proxy throws.
            return if (ih == null) null else c.cast(
                Proxy.newProxyInstance(
                    CompatUtils::class.java.classLoader,
                    arrayOf(c),
                    ih
                )
            )
        }

        /**
         * Runs [block] with [receiver] and [completion] without dispatching and returns its result,
         * or [COROUTINE_SUSPENDED] if it suspended or still waits for children.
         */
        fun startCoroutineUndispatched(
            completion: r_2,
            receiver: r_2,
            block: (r_2, r_2) -> Any?
        ): Any? {
            var state: Any?
            try {
                state = block(receiver, completion)
            } catch (e: Throwable) {
                // A thrown exception is wrapped in o_2 so it goes through completion like a normal
                // result.
                state = o_2(e, false)
            }
            var result: Any? = COROUTINE_SUSPENDED
            if (state !== COROUTINE_SUSPENDED) {
                val r = state
                // The block finished without suspending, so complete with its value.
                val completed = completion.N(r)
                // When completion returns w_2.d, the result stays COROUTINE_SUSPENDED.
                if (completed !== w_2.d) {

                    if (completed is o_2) {
                        // A failed outcome is rethrown to the caller instead of being returned.
                        throw completed.a
                    }
                    result = w_2.p(completed)
                }
            }
            return result
        }

        fun toMap(panoResult: u_2): HashMap<String, Any> {
            // The capacity of 3 matches the three keys stored below.
            val playerResultMap = HashMap<String, Any>(3)
            val linksMap = ArrayList<Any>()
            panoResult.q.forEach {
                // Each link becomes a two-element list of q and r.
                linksMap.add(arrayListOf(it.q, it.r))
            }
            playerResultMap["links"] = linksMap
            playerResultMap["panoId"] = panoResult.s
            val positionMap = H3.j_2.t(
                panoResult.r.latitude,
                panoResult.r.longitude
            )
            playerResultMap["position"] = positionMap
            return playerResultMap
        }

        /**
         * Returns element when its key matches, otherwise null.
         */
        fun filterByKey(element: g_2, key: h): g_2? =
            if (element.getKey() == key) element else null

        /**
         * Wraps [supplier] unless it is already wrapped; serializable suppliers get a
         * serializable wrapper.
         */
        fun wrapForSerialization(supplier: l_2): l_2 {
            // Values that are already n or m_2 are returned as they are, so a supplier is never
            // wrapped twice.
            if (supplier !is n && supplier !is m_2) {
                return if (supplier is Serializable) m_2(supplier) else n(supplier)
            }
            return supplier
        }

        fun interleave(s1: String, s2: String): String {
            val diff = s1.length - s2.length
            // s1 must be as long as s2 or exactly one longer. For example, "ace" and "bd" give
            // "abcde".
            if (diff < 0 || diff > 1) throw IllegalArgumentException("Invalid input received")
            val sb = StringBuilder(s1.length + s2.length)
            for (i in s1.indices) {
                sb.append(s1[i])
                if (s2.length > i) {
                    sb.append(s2[i])
                }
            }
            return sb.toString()
        }

        /**
         * This is the opposite of filterByKey: a matching element becomes j_2.q, and any other
         * element is kept.
         */
        fun matchKeyOrEmpty(element: g_2, key: h): i_2 =
            if (element.getKey() == key) j_2.q else element

        /**
         * Stores the surrounding text and the selection in the extras of an [EditorInfo].
         *
         * @param editorInfo The [EditorInfo] to set a value.
         * @param surroundingText the surrounding text around current cursor position
         * @param selStart the text offset of the start of the selection
         * @param selEnd the text offset of the end of the selection
         */
        fun setSurroundingText(
            editorInfo: EditorInfo, surroundingText: CharSequence?,
            selStart: Int, selEnd: Int
        ) {
            // Extras are created on demand, and existing extras keep their other entries.
            if (editorInfo.extras == null) {
                editorInfo.extras = Bundle()
            }
            editorInfo.extras!!.putCharSequence(
                "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT",
                if (surroundingText == null) null else SpannableStringBuilder(surroundingText)
            )
            editorInfo.extras!!.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selStart)
            editorInfo.extras!!.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selEnd)
        }

        /**
         * Returns [base] plus ([value] - [reference]) multiplied by 1000000 and divided by
         * [divisor], rounded down.
         */
        fun roundedAdd(base: Long, value: Long, reference: Long, divisor: Int): Long =
            base + z_2.V(value - reference, 1000000L, divisor.toLong(), RoundingMode.DOWN)
    }

    abstract fun setTextEnabled(enabled: Boolean)

    abstract fun setBatchEdit(synchronous: Boolean)

    abstract fun applyFilters(filters: Array<InputFilter>): Array<InputFilter>

    fun createFromBuffer(out: O0.a_2): F_2 {
        val buffer = out.u
        // The buffer must be array-backed, at position 0 and with array offset 0, so backing-array
        // indices equal buffer positions.
        d0.a_2.b(buffer.position() == 0 && buffer.hasArray() && buffer.arrayOffset() == 0)
        return createInternal(out, buffer)
    }

    abstract fun createInternal(out: O0.a_2, buffer: ByteBuffer): F_2
}
