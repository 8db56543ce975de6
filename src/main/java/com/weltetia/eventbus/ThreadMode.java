package com.weltetia.eventbus;

/**
 * Thread on which a subscriber method is called.
 */
public enum ThreadMode {
    /**
     * On the thread that calls post.
     */
    POSTING,
    /**
     * On a pooled thread of the bus, never on the posting thread.
     */
    ASYNC
}
