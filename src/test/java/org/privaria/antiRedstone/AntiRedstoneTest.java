/*
 * Runs the plugin inside the stub Server by feeding it newline-separated event commands on
 * standard input and comparing what gets printed. Each test goes through run, which swaps
 * System.in and System.out before calling Server.main, so the output from enabling, from every
 * event and from disabling is captured in order.
 */
package org.privaria.antiRedstone;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;

class AntiRedstoneTest {
    /**
     * The output is decoded as UTF-8 to match the PrintStream, so the § in player messages
     * compares correctly.
     */
    private static String run(String events) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(events.getBytes()));
        System.setOut(new PrintStream(out, true, "UTF-8"));
        Server.main(new String[0]);
        return out.toString("UTF-8");
    }

    @Test
    void enableAndDisableLogTheirMessages() throws Exception {
        List<String> logged = new ArrayList<>();
        // The filter returns add's result, which is true, so records are still published. It only
        // catches the plugin's messages if the plugin's class is simply named AntiRedstone,
        // because JavaPlugin.getLogger looks loggers up by that name.
        Logger.getLogger("AntiRedstone").setFilter(record -> logged.add(record.getMessage()));
        run("");
        assertEquals(List.of("AntiRedstone плагин включён! Все механизмы заблокированы.",
                "AntiRedstone плагин выключен."), logged);
    }

    @Test
    void placingAMechanismIsCancelledAndThePlayerTold() throws Exception {
        // The player message comes first because the handler prints it while it runs, before
        // Server prints the result line.
        assertEquals("to the player: §cРазмещение механизмов запрещено!\nplace REDSTONE: cancelled\n"
                + "place STONE: allowed\n", run("place REDSTONE\nplace STONE"));
    }

    @Test
    void redstoneCurrentIsSetToZero() throws Exception {
        assertEquals("redstone 15: current 0\n", run("redstone 15"));
    }

    @Test
    void pistonsNeitherExtendNorRetract() throws Exception {
        assertEquals("extend: cancelled\nretract: cancelled\n", run("extend\nretract"));
    }

    @Test
    void onlyMovesIntoOrOutOfAHopperAreCancelled() throws Exception {
        assertEquals("move chest hopper: cancelled\nmove hopper chest: cancelled\nmove chest chest: allowed\n",
                run("move chest hopper\nmove hopper chest\nmove chest chest"));
    }

    @Test
    void dispensersAndDroppersDontDispense() throws Exception {
        assertEquals("dispense: cancelled\n", run("dispense"));
    }
}
