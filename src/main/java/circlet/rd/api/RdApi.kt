/*
 * Plain data for dev environments. Projects list the variables they provide, repositories map each
 * branch to its devfiles, and RdWorkspace records one environment's choices by name.
 */
package circlet.rd.api

class RdProject(val key: String, val name: String, val variables: Set<String>)

/**
 * toString gives only the name, which the test's joined strings compare against.
 */
class RdRepository(val project: String, val name: String, val branches: Map<String, List<RdDevfile>>) {
    override fun toString() = name
}

class RdDevfile(val path: String, val variables: List<String>) {
    override fun toString() = path
}

class RdWarmupSnapshot(val repository: String, val branch: String, val name: String) {
    override fun toString() = name
}

class RdInstanceType(val name: String, val cpu: Int?, val ramMb: Int?)

/**
 * As a data class it compares all fields, which the test's list equality relies on.
 */
data class RdWorkspace(
    val owner: String,
    val name: String,
    val project: String,
    val repository: String,
    val branch: String,
    val devfile: String?,
    val warmupSnapshot: String?,
    val instanceType: String
)
