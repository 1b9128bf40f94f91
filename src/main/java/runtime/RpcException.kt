/*
 * Wraps an RPC failure reason in an exception whose message is that reason.
 */
package runtime

class RpcFailure(val reason: String)

fun RpcFailure.message(): String = reason

class RpcException(val failure: RpcFailure) : Exception(failure.reason)
