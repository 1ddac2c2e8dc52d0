// Stand-in for Forge's screen events (not Forge).
package net.minecraftforge.client.event;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.Widget;
import net.minecraftforge.eventbus.api.Event;

public class GuiScreenEvent extends Event {
    private final Screen gui;

    public GuiScreenEvent(Screen gui) {
        this.gui = gui;
    }

    public Screen getGui() {
        return gui;
    }

    public static class InitGuiEvent extends GuiScreenEvent {
        /**
         * The widget list and the add and remove callbacks are dropped here; Forge keeps them so
         * handlers can read and change the screen's widgets.
         */
        public InitGuiEvent(Screen gui, List<Widget> widgetList, Consumer<Widget> add, Consumer<Widget> remove) {
            super(gui);
        }

        public static class Pre extends InitGuiEvent {
            public Pre(Screen gui, List<Widget> widgetList, Consumer<Widget> add, Consumer<Widget> remove) {
                super(gui, widgetList, add, remove);
            }

            @Override
            public boolean isCancelable() {
                return true;
            }
        }

        public static class Post extends InitGuiEvent {
            public Post(Screen gui, List<Widget> widgetList, Consumer<Widget> add, Consumer<Widget> remove) {
                super(gui, widgetList, add, remove);
            }
        }
    }
}
