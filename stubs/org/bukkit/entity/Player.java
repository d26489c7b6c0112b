// Bukkit API stand-in.
package org.bukkit.entity;

public class Player {
    /**
     * Prints to standard output instead of messaging the player's client.
     */
    public void sendMessage(String message) {
        System.out.println("to the player: " + message);
    }
}
