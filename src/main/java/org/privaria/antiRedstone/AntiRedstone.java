/*
 * A Bukkit plugin that registers itself as its own event listener and fills a set of
 * redstone-related materials when enabled. Placing a block whose type is in that set is cancelled,
 * and the player gets a chat message. The other handlers never consult the set: every redstone
 * current change is forced to zero, and every piston move and every dispense is cancelled. Item
 * transfers are cancelled when either inventory belongs to a hopper. The set is only filled in
 * onEnable, so the place check has nothing to match before then.
 */
package org.privaria.antiRedstone;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.block.Hopper;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockDispenseEvent;
import org.bukkit.event.block.BlockPistonExtendEvent;
import org.bukkit.event.block.BlockPistonRetractEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.BlockRedstoneEvent;
import org.bukkit.event.inventory.InventoryMoveItemEvent;
import org.bukkit.plugin.java.JavaPlugin;

public final class AntiRedstone extends JavaPlugin implements Listener {

    // Набор запрещенных материалов (все редстоун-компоненты и ловушки)
    private final Set<Material> bannedMaterials = new HashSet<>();

    @Override
    public void onEnable() {
        // Passing this instance as both the listener and the owning plugin makes the server call
        // every @EventHandler method below.
        getServer().getPluginManager().registerEvents(this, this);
        initBannedMaterials();
        getLogger().info("AntiRedstone плагин включён! Все механизмы заблокированы.");
    }

    @Override
    public void onDisable() {
        getLogger().info("AntiRedstone плагин выключен.");
    }

    /**
     * Only adds entries and never clears them, so running it again on the same instance adds
     * nothing new.
     */
    private void initBannedMaterials() {
        // Основные редстоун-компоненты
        bannedMaterials.add(Material.REDSTONE);
        bannedMaterials.add(Material.REDSTONE_BLOCK);
        bannedMaterials.add(Material.REDSTONE_TORCH);
        // onBlockPlace checks the type of the block that was placed, not the item held. A torch
        // put on a wall becomes REDSTONE_WALL_TORCH, so it needs an entry of its own.
        bannedMaterials.add(Material.REDSTONE_WALL_TORCH);
        // Placed redstone dust has the block type REDSTONE_WIRE, and that is the entry the place
        // check matches.
        bannedMaterials.add(Material.REDSTONE_WIRE);
        bannedMaterials.add(Material.REPEATER);
        bannedMaterials.add(Material.COMPARATOR);
        bannedMaterials.add(Material.PISTON);
        bannedMaterials.add(Material.STICKY_PISTON);
        bannedMaterials.add(Material.DISPENSER);
        bannedMaterials.add(Material.DROPPER);
        bannedMaterials.add(Material.HOPPER);
        bannedMaterials.add(Material.OBSERVER);
        bannedMaterials.add(Material.LEVER);
        // Кнопки (все типы)
        bannedMaterials.add(Material.STONE_BUTTON);
        bannedMaterials.add(Material.OAK_BUTTON);
        bannedMaterials.add(Material.SPRUCE_BUTTON);
        bannedMaterials.add(Material.BIRCH_BUTTON);
        bannedMaterials.add(Material.JUNGLE_BUTTON);
        bannedMaterials.add(Material.ACACIA_BUTTON);
        bannedMaterials.add(Material.DARK_OAK_BUTTON);
        bannedMaterials.add(Material.MANGROVE_BUTTON);
        bannedMaterials.add(Material.CHERRY_BUTTON);
        bannedMaterials.add(Material.BAMBOO_BUTTON);
        bannedMaterials.add(Material.CRIMSON_BUTTON);
        bannedMaterials.add(Material.WARPED_BUTTON);
        bannedMaterials.add(Material.POLISHED_BLACKSTONE_BUTTON);
        // Нажимные плиты (все типы)
        bannedMaterials.add(Material.STONE_PRESSURE_PLATE);
        bannedMaterials.add(Material.OAK_PRESSURE_PLATE);
        bannedMaterials.add(Material.SPRUCE_PRESSURE_PLATE);
        bannedMaterials.add(Material.BIRCH_PRESSURE_PLATE);
        bannedMaterials.add(Material.JUNGLE_PRESSURE_PLATE);
        bannedMaterials.add(Material.ACACIA_PRESSURE_PLATE);
        bannedMaterials.add(Material.DARK_OAK_PRESSURE_PLATE);
        bannedMaterials.add(Material.MANGROVE_PRESSURE_PLATE);
        bannedMaterials.add(Material.CHERRY_PRESSURE_PLATE);
        bannedMaterials.add(Material.BAMBOO_PRESSURE_PLATE);
        bannedMaterials.add(Material.CRIMSON_PRESSURE_PLATE);
        bannedMaterials.add(Material.WARPED_PRESSURE_PLATE);
        bannedMaterials.add(Material.POLISHED_BLACKSTONE_PRESSURE_PLATE);
        bannedMaterials.add(Material.LIGHT_WEIGHTED_PRESSURE_PLATE);
        bannedMaterials.add(Material.HEAVY_WEIGHTED_PRESSURE_PLATE);
        // Ловушки
        bannedMaterials.add(Material.TRIPWIRE);
        bannedMaterials.add(Material.TRIPWIRE_HOOK);
        // Другие механизмы
        bannedMaterials.add(Material.REDSTONE_LAMP);
        bannedMaterials.add(Material.DAYLIGHT_DETECTOR);
        bannedMaterials.add(Material.SCULK_SENSOR);
        bannedMaterials.add(Material.CALIBRATED_SCULK_SENSOR);
        bannedMaterials.add(Material.POWERED_RAIL);
        bannedMaterials.add(Material.DETECTOR_RAIL);
        bannedMaterials.add(Material.ACTIVATOR_RAIL);
        bannedMaterials.add(Material.TNT);
        bannedMaterials.add(Material.NOTE_BLOCK);
        bannedMaterials.add(Material.TARGET);
        bannedMaterials.add(Material.LIGHTNING_ROD);
    }

    // Запрет на размещение любых запрещенных материалов
    @EventHandler
    public void onBlockPlace(BlockPlaceEvent event) {
        // The lookup uses the type of the block in the world after placement. For example, a lever
        // placed on a wall has type LEVER and is cancelled, while a stone block is left alone.
        if (bannedMaterials.contains(event.getBlock().getType())) {
            event.setCancelled(true);
            // Sent only when the placement was cancelled, and only to the placing player.
            event.getPlayer().sendMessage("§cРазмещение механизмов запрещено!");
        }
    }

    // Блокировка изменения силы редстоуна (распространение сигнала)
    @EventHandler
    public void onRedstoneChange(BlockRedstoneEvent event) {
        // Обнуляем поток редстоуна для всех блоков
        event.setNewCurrent(0);
    }

    // Полная блокировка любой анимации/движения поршней
    @EventHandler
    public void onPistonExtend(BlockPistonExtendEvent event) {
        // Cancelled without any material or location check, so pistons that already existed before
        // the plugin was enabled cannot extend either.
        event.setCancelled(true);
    }

    @EventHandler
    public void onPistonRetract(BlockPistonRetractEvent event) {
        // Retraction is cancelled as well, so a piston that is already extended stays extended.
        event.setCancelled(true);
    }

    // Полная блокировка перемещения предметов через воронки
    @EventHandler
    public void onHopperMove(InventoryMoveItemEvent event) {
        // Если источник или получатель — воронка, блокируем
        if (event.getSource().getHolder() instanceof Hopper ||
                event.getDestination().getHolder() instanceof Hopper) {
            // Both ends are tested. A hopper pulling from a chest is the destination, and a hopper
            // feeding a furnace is the source, so either direction is blocked.
            event.setCancelled(true);
        }
    }

    // Блокировка диспенсеров и дроппера (выпуск предметов)
    @EventHandler
    public void onDispense(BlockDispenseEvent event) {
        // Both dispensers and droppers raise this event, and it is cancelled whatever the item.
        event.setCancelled(true);
    }

}
