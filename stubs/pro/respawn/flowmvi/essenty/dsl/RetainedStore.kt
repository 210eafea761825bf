// Stand-in for FlowMVI's Essenty integration, which no reachable registry serves.
package pro.respawn.flowmvi.essenty.dsl

import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.arkivanov.essenty.instancekeeper.InstanceKeeperOwner
import com.arkivanov.essenty.instancekeeper.retainedInstance
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import pro.respawn.flowmvi.api.Container
import pro.respawn.flowmvi.api.Store

fun <S, I, A> InstanceKeeperOwner.retainedStore(factory: () -> Container<S, I, A>): Store<S, I, A> =
    retainedInstance { RetainedStore(factory().store) }.store

private class RetainedStore<S, I, A>(val store: Store<S, I, A>) : InstanceKeeper.Instance {
    /**
     * This stub always starts the store on Dispatchers.Default, while FlowMVI's retainedStore lets
     * the caller pass the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default).also(store::start)

    override fun onDestroy() = scope.cancel()
}
