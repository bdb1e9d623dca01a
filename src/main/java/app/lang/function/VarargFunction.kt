package app.lang.function

import kotlin.SinceKotlin
import kotlin.jvm.internal.FunctionBase

/**
 * A compatibility interface for vararg function types.
 */
@SinceKotlin("1.3")
public interface VarargFunction<out R> : Function<R>, FunctionBase<R> {
    override val arity: Int
    /**
     * Receives all arguments as one array, independent of the declared arity.
     */
    public fun invokeVararg(vararg args: Any?): R
}
