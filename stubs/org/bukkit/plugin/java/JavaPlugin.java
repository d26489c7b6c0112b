// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.util.logging.Logger;

import org.bukkit.Server;

public class JavaPlugin {
    private Server server;

    public final void init(Server server) {
        this.server = server;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Server getServer() {
        return server;
    }

    public Logger getLogger() {
        // Named by the class's simple name, not by the plugin.yml name that Bukkit uses.
        return Logger.getLogger(getClass().getSimpleName());
    }
}
