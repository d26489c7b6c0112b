// Bukkit API stand-in.
package org.bukkit.event.block;

import org.bukkit.event.Event;

/**
 * Unlike Bukkit's, this event inherits setCancelled.
 */
public class BlockRedstoneEvent extends Event {
    private int newCurrent;

    public BlockRedstoneEvent(int newCurrent) {
        this.newCurrent = newCurrent;
    }

    public int getNewCurrent() {
        return newCurrent;
    }

    public void setNewCurrent(int newCurrent) {
        this.newCurrent = newCurrent;
    }
}
