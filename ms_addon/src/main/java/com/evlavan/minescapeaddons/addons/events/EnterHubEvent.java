/*
 * A Forge event whose hubJoin method prepares the addon when the player reaches the hub. It builds
 * the HUD if the addon has none, or rebuilds it when the stored HUD belongs to a different player
 * object than the client's current one. It then clears the addon's inServer flag. changePlayer and
 * createHUD run the same rebuild sequence.
 */
package com.evlavan.minescapeaddons.addons.events;

import com.evlavan.minescapeaddons.addons.MinescapeAddon;
import com.evlavan.minescapeaddons.addons.gui.hud.RSHud;
import com.evlavan.minescapeaddons.addons.gui.widgets.WidgetType;

import net.minecraft.client.Minecraft;
import net.minecraftforge.eventbus.api.Event;

public class EnterHubEvent extends Event
{

  public EnterHubEvent()
  {
    super();
  }

  /**
   * Called after joining the hub
   */
  public EnterHubEvent hubJoin() {

    // create the HUD if none exists yet
    if (MinescapeAddon.getInstance().getRsHud() == null)
      createHUD();
    else // change the current player
      if (MinescapeAddon.getInstance().getRsHud().getCurrentPlayer() != Minecraft.func_71410_x().field_71439_g)
        changePlayer();

    // joinFromServer repeats this check, so either way inServer is false once hubJoin returns.
    if (MinescapeAddon.getInstance().inServer) {
      joinFromServer();
    }

    return this;
  }

  /**
   * Rebuilds the HUD for the current player.
   */
  public void changePlayer() {
    // The inventory and widget files are prepared before the RSHud is constructed. The HUD's own
    // inventory is refreshed last, because getRsHud only returns the new HUD after setRsHud has
    // stored it.
    MinescapeAddon.getInstance().player.getInventory().updateInventory();
    WidgetType.setWidgetFiles();

    MinescapeAddon.getInstance().setRsHud(new RSHud());
    MinescapeAddon.getInstance().getSkillConfig().setFile();
    MinescapeAddon.getInstance().getRsHud().getMcInv().updateInventory();
  }

  /**
   * Runs the same steps as changePlayer; hubJoin chooses between the two only by whether a HUD
   * already exists.
   */
  public void createHUD() {
    MinescapeAddon.getInstance().player.getInventory().updateInventory();
    WidgetType.setWidgetFiles();

    MinescapeAddon.getInstance().setRsHud(new RSHud());
    MinescapeAddon.getInstance().getSkillConfig().setFile();
    MinescapeAddon.getInstance().getRsHud().getMcInv().updateInventory();
  }

  /**
   * If inServer and the hub is re-entered, leave the server state
   */
  public void joinFromServer() {
    if (MinescapeAddon.getInstance().inServer) {
      System.out.println("Joined Hub. Pausing XpTracker.");
      MinescapeAddon.getInstance().inServer = false;
    }
  }
}
