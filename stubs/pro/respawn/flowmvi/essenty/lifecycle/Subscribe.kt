// Stand-in for FlowMVI's Essenty integration, which no reachable registry serves.
package pro.respawn.flowmvi.essenty.lifecycle

import com.arkivanov.essenty.lifecycle.LifecycleOwner
import com.arkivanov.essenty.lifecycle.subscribe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pro.respawn.flowmvi.api.Store

fun <T> T.subscribe(block: suspend T.() -> Unit) where T : LifecycleOwner, T : Store<*, *, *> {
    var job: Job? = null
    lifecycle.subscribe(
        onStart = { job = CoroutineScope(Dispatchers.Default).launch { block() } },
        onStop = { job?.cancel() },
    )
}
