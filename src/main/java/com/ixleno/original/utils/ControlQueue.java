/*
 * A first-in, first-out queue over a raw LinkedList: enQueue adds at the tail, and deQueue and
 * QueuePeek read from the head.
 */
package com.ixleno.original.utils;

import java.util.LinkedList;

public class ControlQueue {
    private LinkedList list = new LinkedList();

    public boolean QueueEmpty() {
        return list.isEmpty();
    }

    public int QueueLength() {
        return list.size();
    }

    public Object QueuePeek() {
        // Throws when the queue is empty, unlike deQueue.
        return list.getFirst();
    }

    public void clear() {
        list.clear();
    }

    public Object deQueue() {
        if (!list.isEmpty()) {
            return list.removeFirst();
        } else {
            // A caller cannot tell this String apart from a queued element equal to it.
            return "队列为空";
        }
    }

    public void enQueue(Object e) {
        list.addLast(e);
    }

}
