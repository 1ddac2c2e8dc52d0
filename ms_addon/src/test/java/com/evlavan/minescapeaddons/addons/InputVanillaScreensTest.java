/*
 * Checks that scrolling in a chest clicks its scroll items and that enter keys in the anvil pick
 * up the output; sent strips window ids so the lists compare whatever id each screen got.
 */
package com.evlavan.minescapeaddons.addons;

import static com.evlavan.minescapeaddons.addons.InputHotkeysTest.effects;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/** Chest scroll and anvil. */
class InputVanillaScreensTest {
    /** What the commands sent or showed, without the window ids the launcher numbers on. */
    private static List<String> sent(String... commands) {
        // Same filter as InputHotkeysTest.effects, then each line's window id is removed.
        return effects(Game.run(commands)).stream().map(l -> l.replaceAll("window \\d+ ", "")).collect(Collectors.toList());
    }

    @Test
    void chestScrollClicksTheScrollItems() {
        // Scroll 1 clicks Scroll Up and -1 Scroll Down, colour code or not; once both are cleared
        // nothing is clicked, then after and Before serve, and Scroll Right and Scroll Left win
        // over them when present.
        List<String> clicks = sent("open chest Bank 6", "slot 45 Scroll Down", "slot 46 §eScroll Up", "slot 3 Logs",
                "scroll 200 100 1", "scroll 200 100 -1", "slot 45", "slot 46", "scroll 200 100 -1", "scroll 200 100 1",
                "slot 10 after", "slot 11 Before", "scroll 200 100 -1", "scroll 200 100 1", "slot 12 Scroll Right", "slot 13 Scroll Left",
                "scroll 200 100 -1", "scroll 200 100 1", "key 256 press");
        assertEquals(List.of("screen> ModChestScreen", "click> slot 46 button 0 PICKUP_ALL", "click> slot 45 button 0 PICKUP_ALL",
                "click> slot 10 button 0 PICKUP_ALL", "click> slot 11 button 0 PICKUP_ALL",
                "click> slot 12 button 0 PICKUP_ALL", "click> slot 13 button 0 PICKUP_ALL", "screen> closed"), clicks);
    }

    @Test
    void anvilEnterPicksUpTheOutput() {
        // Keys 257 and 335 each click output slot 2, while key 65 sends nothing.
        assertEquals(List.of("screen> ModAnvilScreen", "click> slot 2 button 0 PICKUP", "click> slot 2 button 0 PICKUP", "screen> closed"),
                sent("open anvil", "key 257 press", "key 65 press", "key 335 press", "key 256 press"));
    }
}
