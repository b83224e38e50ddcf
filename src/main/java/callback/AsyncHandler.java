/*
 * Declares two ways to deliver a value: a Kotlin suspending handle, whose Continuation resumes
 * with Unit, and a plain accept.
 */
package callback;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public  interface AsyncHandler {

    /**
     * 挂起方法：处理传入的值
     */
    Object handle(Object value, Continuation<? super Unit> continuation);

    /**
     * 接收传入的值
     */
    void accept(Object value);
}
