// Stand-in for FlowMVI, which no reachable registry serves: only the members this project calls.
package pro.respawn.flowmvi.api

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

interface Store<S, I, A> {
    val actions: Flow<A>

    fun intent(intent: I)

    fun start(scope: CoroutineScope)
}

interface Container<S, I, A> {
    val store: Store<S, I, A>
}

interface ActionSender<A> {
    suspend fun action(action: A)
}

/**
 * Unlike FlowMVI's store builder, which requires an initial state, this stub takes none and keeps
 * no state.
 */
fun <S, I, A> store(reduce: suspend ActionSender<A>.(intent: I) -> Unit): Store<S, I, A> =
    object : Store<S, I, A>, ActionSender<A> {
        private val intents = Channel<I>(Channel.UNLIMITED)
        private val pendingActions = Channel<A>(Channel.UNLIMITED)

        override val actions: Flow<A> = pendingActions.receiveAsFlow()

        override fun intent(intent: I) {
            intents.trySend(intent)
        }

        override suspend fun action(action: A) = pendingActions.send(action)

        override fun start(scope: CoroutineScope) {
            scope.launch { for (intent in intents) reduce(intent) }
        }
    }
