// Stand-in for Minecraft's container screen (not the game): Escape or the inventory key closes the
// container.
package net.minecraft.client.gui.screen.inventory;

import net.minecraft.client.gui.IHasContainer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.util.text.ITextComponent;

public abstract class ContainerScreen<T extends Container> extends Screen implements IHasContainer<T> {
    protected final T field_147002_h;
    protected final PlayerInventory field_213127_e;

    public ContainerScreen(T container, PlayerInventory inventory, ITextComponent title) {
        super(title);
        this.field_147002_h = container;
        this.field_213127_e = inventory;
    }

    @Override
    public T func_212873_a_() {
        return field_147002_h;
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // Only Escape (256) and the inventory key act here; the game's screen also handles hotbar
        // swaps and drop keys over a slot.
        if (keyCode == 256 || keyCode == minecraft.field_71474_y.field_151445_Q.getKey().func_197937_c()) {
            minecraft.field_71439_g.func_71053_j();
            return true;
        }
        return false;
    }

    @Override
    public void onClose() {
        minecraft.field_71439_g.func_71053_j();
    }
}
