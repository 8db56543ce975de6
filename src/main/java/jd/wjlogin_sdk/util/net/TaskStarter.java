/*
 * Holds a NetworkRequest and starts its RequestTask on the shared executor, passing the request's
 * Request as the only argument. owner.task and owner.request must already be set, as
 * NetworkRequest.execute does before it creates the starter.
 */
package jd.wjlogin_sdk.util.net;

/**
 * Starts the {@link RequestTask} of a {@link NetworkRequest} on the shared
 * executor.
 */
final class TaskStarter {

    /** The request that owns this starter. */
    final NetworkRequest owner;

    /**
     * Creates a starter bound to the given {@link NetworkRequest}.
     *
     * @param owner the owning request instance
     */
    TaskStarter(NetworkRequest owner) {
        this.owner = owner;
    }

    /**
     * Submits the task to the shared parallel executor.
     */
    public final void start() {
        // executeOnExecutor requires API 11 or later.
        owner.task.executeOnExecutor(NetworkRequest.EXECUTOR, owner.request);
    }
}
