// Bukkit server stand-in: runs the plugin on events typed on standard input.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Scanner;

import org.bukkit.block.Block;
import org.bukkit.block.Hopper;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockDispenseEvent;
import org.bukkit.event.block.BlockPistonExtendEvent;
import org.bukkit.event.block.BlockPistonRetractEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.BlockRedstoneEvent;
import org.bukkit.event.inventory.InventoryMoveItemEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private final List<Listener> listeners = new ArrayList<>();

    // The server is its own plugin manager
    public Server getPluginManager() {
        return this;
    }

    /**
     * The plugin argument is ignored here, whereas Bukkit's registerEvents ties the listener to
     * that plugin.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    // Calls each @EventHandler method whose parameter takes this event
    public void callEvent(Event event) throws ReflectiveOperationException {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                // Unlike Bukkit, this call does not honour handler priority or ignoreCancelled,
                // and a handler's exception propagates out of it instead of being logged.
                if (method.isAnnotationPresent(EventHandler.class)
                        && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }

    public static void main(String[] args) throws Exception {
        // Enables the class named by main in plugin.yml, read as "key: value" lines
        Properties description = new Properties();
        description.load(Server.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getProperty("main"))
                .getDeclaredConstructor().newInstance();
        Server server = new Server();
        plugin.init(server);
        plugin.onEnable();
        Scanner input = new Scanner(System.in);
        while (input.hasNextLine()) {
            String line = input.nextLine();
            String[] words = line.split(" ");
            Event event = switch (words[0]) {
                case "place" -> new BlockPlaceEvent(new Block(Material.valueOf(words[1])), new Player());
                case "redstone" -> new BlockRedstoneEvent(Integer.parseInt(words[1]));
                case "extend" -> new BlockPistonExtendEvent();
                case "retract" -> new BlockPistonRetractEvent();
                case "dispense" -> new BlockDispenseEvent();
                case "move" -> new InventoryMoveItemEvent(inventory(words[1]), inventory(words[2]));
                default -> throw new IllegalArgumentException(line);
            };
            server.callEvent(event);
            System.out.println(line + ": " + (event instanceof BlockRedstoneEvent redstone
                    ? "current " + redstone.getNewCurrent() : event.isCancelled() ? "cancelled" : "allowed"));
        }
        plugin.onDisable();
    }

    private static Inventory inventory(String holder) {
        return new Inventory(holder.equals("hopper") ? new Hopper() : new Object());
    }
}
