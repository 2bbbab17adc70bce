/*
 * Tests whether a whole input string matches a regex under JavaScript RegExp rules, by defining
 * and calling a small script function in a fresh Rhino context on each call.
 */
package regex

import org.mozilla.javascript.Context
import org.mozilla.javascript.Function
import org.mozilla.javascript.RhinoException
import org.mozilla.javascript.Scriptable

class RegexEvaluator {
    /**
     * Kept between calls but overwritten on every path before it is returned.
     */
    private var matched = false

    // Matches with JavaScript RegExp semantics by running the pattern through Rhino
    fun matches(input: String, regex: String): Boolean {
        val rhinoArgs = arrayOf<Any>(input, regex)
        val rhinoContext = Context.enter()
        // Level -1 runs Rhino in interpreted mode, which avoids generating JVM bytecode at
        // runtime.
        rhinoContext.optimizationLevel = -1
        try {
            val scope = rhinoContext.initStandardObjects()
            rhinoContext.evaluateString(
                scope,
                "function evaluateRegex(input, regex) { " +
                        " var jsRegex = new RegExp(regex);" +
                        " return input.match(jsRegex); " +
                        "} ",
                "JavaScript",
                1,
                null
            )
            val function =
                scope["evaluateRegex", scope] as Function
            val result =
                function.call(
                    rhinoContext, scope, scope, rhinoArgs
                ) as List<*>?
            matched = result != null && result.isNotEmpty() && result.get(0) == input
        } catch (err: RhinoException) {
            matched = false
            err.printStackTrace()
        } finally {
            // Pairs with Context.enter so the thread's context is released even after an
            // exception.
            Context.exit()
        }
        return matched
    }
}
