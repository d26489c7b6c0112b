// Bukkit API stand-in.
package org.bukkit.inventory;

public class Inventory {
    /**
     * Any Object can be the holder here, not only an InventoryHolder.
     */
    private final Object holder;

    public Inventory(Object holder) {
        this.holder = holder;
    }

    public Object getHolder() {
        return holder;
    }
}
