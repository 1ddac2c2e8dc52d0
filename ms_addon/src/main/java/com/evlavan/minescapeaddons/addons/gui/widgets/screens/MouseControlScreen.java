/*
 * A screen that lets the player use the mouse on HUD widgets while keeping the movement keys in
 * effect. Clicks are tried in a fixed order: the health widget, then slots of the inventory or
 * equipment tab, then vanilla inventory slots, then hotbar tab buttons, then the left, right or
 * middle click handlers. render draws item, skill, XP orb and health tooltips over the frame. Key
 * presses and releases set the movement, shift, sneak and arrow-look flags, lock or throw hovered
 * slots, and pass each key to Forge. The cursor position is saved on close and can be restored on
 * the next open.
 */
package com.evlavan.minescapeaddons.addons.gui.widgets.screens;

import com.evlavan.minescapeaddons.addons.MinescapeAddon;
import com.evlavan.minescapeaddons.addons.config.Config;
import com.evlavan.minescapeaddons.addons.gui.builders.BuilderUtils;
import com.evlavan.minescapeaddons.addons.gui.hud.Hud;
import com.evlavan.minescapeaddons.addons.gui.screens.farming.FarmingTimersScreen;
import com.evlavan.minescapeaddons.addons.gui.widgets.HealthWidget;
import com.evlavan.minescapeaddons.addons.gui.widgets.HotbarTabButton;
import com.evlavan.minescapeaddons.addons.gui.widgets.HotbarTabHolderWidget;
import com.evlavan.minescapeaddons.addons.gui.widgets.HotbarWidget;
import com.evlavan.minescapeaddons.addons.gui.widgets.InventoryWidget;
import com.evlavan.minescapeaddons.addons.gui.widgets.PlayerWidget;
import com.evlavan.minescapeaddons.addons.gui.widgets.SkillTabWidget;
import com.evlavan.minescapeaddons.addons.gui.widgets.SkillWidget;
import com.evlavan.minescapeaddons.addons.gui.widgets.SlotWidget;
import com.evlavan.minescapeaddons.addons.gui.widgets.VanillaInventoryWidget;
import com.evlavan.minescapeaddons.addons.gui.widgets.XpDropWidget;
import com.evlavan.minescapeaddons.addons.gui.widgets.XpTrackerWidget;
import com.evlavan.minescapeaddons.addons.hotbar.HotbarTabType;
import com.evlavan.minescapeaddons.addons.skills.Skill;
import com.evlavan.minescapeaddons.addons.skills.tracker.XpOrb;

import java.awt.Color;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.entity.Entity;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.client.CCloseWindowPacket;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.glfw.GLFW;

/**
 * Works on the widget collection of the Hud passed in, so the shapes it dispatches to are the ones
 * the HUD draws. Much of its state is kept in pairs: a flag set by a press and cleared by the
 * matching release.
 */
public class MouseControlScreen extends ModScreen {
    protected Minecraft mc = Minecraft.func_71410_x();

    protected HotbarTabHolderWidget tabHolder;
    protected InventoryWidget inventory;
    /**
     * Set by either shift key or by the binding that also sets isSneakPressed. It picks the
     * ClickType for slot clicks and the button used when throwing.
     */
    protected boolean isShiftDown = false;

    /**
     * Public so other code can read the held movement keys while this screen has input. Each flag
     * is set in keyPressed and cleared in func_223281_a_ when the keycode matches the same
     * binding.
     */
    public boolean isForwardPressed;
    public boolean isBackwardPressed;
    public boolean isLeftKeyPressed;
    public boolean isRightKeyPressed;
    public boolean isJumpPressed;
    public boolean isSneakPressed;

    /**
     * isLooking is true from a middle press until its release; the four direction flags follow the
     * arrow keys.
     */
    private boolean isLooking;
    private boolean isArrowLooking;
    private boolean isLookRight;
    private boolean isLookLeft;
    private boolean isLookUp;
    private boolean isLookDown;
    private boolean isLeftMouseDown;

    /**
     * init() moves the cursor only while this is true, and then sets it back to true. A resize
     * clears it first so the cursor is left where it is.
     */
    public boolean shouldSetMouse = true;

    /**
     * True until the first call of init(Minecraft, int, int) ends. Only re-inits after that
     * suppress cursor placement.
     */
    private boolean initialOpening = true;

    /**
     * Cursor position at middle press, divided by the window factor. Cleared on middle release.
     */
    private float dragOffsetX;
    private float dragOffsetY;
    private float initialPitch;
    private float initialYaw;
    /**
     * The position to restore when the screen opens, given to the constructor.
     */
    private double lastMouseX;
    private double lastMouseY;

    private int backgroundColor;
    /**
     * The player widget being turned by a left drag, or null when no drag is active. oldPuppetYaw
     * is its yaw when the drag began.
     */
    private PlayerWidget puppet;
    private float oldPuppetYaw;

    /**
     * Coordinates of the last left click. mouseDragged measures the puppet turn from clickedX.
     */
    private double clickedX = 0;
    private double clickedY = 0;

    /**
     * Builds the screen from a saved cursor position and the HUD whose widgets it will handle.
     */
    public MouseControlScreen(double lastMouseX, double lastMouseY, Hud hud) {
        super(new StringTextComponent("MouseControlScreen"));

        tabHolder = MinescapeAddon.getInstance().getRsHud().getTabHolderWidget();
        inventory = MinescapeAddon.getInstance().getRsHud().getInventoryWidget();
        // Movement flags start from the state of the matching bindings, so a key already held when
        // the screen opens stays in effect. Sneak always starts false.
        this.isForwardPressed = mc.field_71474_y.field_74351_w.func_151470_d();
        this.isBackwardPressed = mc.field_71474_y.field_74368_y.func_151470_d();
        this.isLeftKeyPressed = mc.field_71474_y.field_74370_x.func_151470_d();
        this.isRightKeyPressed = mc.field_71474_y.field_74366_z.func_151470_d();
        this.isJumpPressed = mc.field_71474_y.field_74314_A.func_151470_d();
        this.isSneakPressed = false;
        this.dragOffsetX = 0;
        this.dragOffsetY = 0;
        this.isLooking = false;
        this.initialPitch = 0;
        this.initialYaw = 0;
        this.lastMouseX = lastMouseX;
        this.lastMouseY = lastMouseY;
        this.isArrowLooking = false;
        this.isLookRight = false;
        this.isLookLeft = false;
        this.isLookUp = false;
        this.isLookDown = false;
        // Black with alpha 100 of 255, drawn behind the widgets by drawBackground.
        this.backgroundColor = new Color(0, 0, 0, 100).getRGB();
        this.puppet = null;
        this.oldPuppetYaw = 0;

        // The screen does not add its own widgets. It works on the HUD's collection.
        this.widgets = hud.getWidgets();

        mc.field_195559_v.func_197967_a(true);

        // Both inventory models are refreshed before the first render, so slots and tooltips show
        // current contents.
        MinescapeAddon.getInstance().player.getInventory().updateInventory();
        MinescapeAddon.getInstance().getRsHud().getMcInv().updateInventory();
    }

    /**
     * Sets up the fields itself, then posts Forge's Pre and Post init events around init(). If a
     * Pre listener cancels, the buttons are kept and init() is skipped, but initialOpening is
     * still cleared. Example: on first open, shouldSetMouse stays true and init() places the
     * cursor at lastMouseX/lastMouseY. On a later call, such as after a resize, shouldSetMouse is
     * cleared first, so the cursor is not moved.
     */
    public void init(Minecraft mc, int width, int height) {
        this.minecraft = mc;
        this.itemRenderer = mc.func_175599_af();
        this.font = mc.field_71466_p;
        this.width = width;
        this.height = height;
        // Handed to the Forge events so listeners can remove a widget from both the button list
        // and the children list.
        Consumer<Widget> remove = b -> {
            this.buttons.remove(b);
            this.children.remove(b);
        };
        if (!MinecraftForge.EVENT_BUS.post((new GuiScreenEvent.InitGuiEvent.Pre(this, this.buttons, this::addButton, remove)))) {
            this.buttons.clear();
            this.children.clear();
            this.setFocused(null);
            // Only the first init places the cursor. Later re-inits leave it where the user has
            // it.
            if(!initialOpening) shouldSetMouse = false;
            this.init();
        }
        MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.InitGuiEvent.Post(this, this.buttons, this::addButton, remove));
        initialOpening = false;
    }

    /**
     * Restores the cursor only when allowed, then re-arms the flag. Without the reset, one
     * suppressed re-init would stop cursor placement on every later init.
     */
    @Override
    public void init() {
        super.init();
        if(shouldSetMouse) setMousePosition(lastMouseX, lastMouseY);
        shouldSetMouse = true;
    }

    /**
     * Sends a CCloseWindowPacket for the id read from the player's container, and saves the
     * current cursor x and y on the addon so the next screen can be built with them. It then
     * passes null to func_147108_a, the call this class uses elsewhere with FarmingTimersScreen
     * and MainSettings.
     */
    @Override
    public void onClose() {
        mc.func_147114_u().func_147297_a(new CCloseWindowPacket(mc.field_71439_g.field_71069_bz.field_75152_c));
        MinescapeAddon.getInstance().setLastMouseX(mc.field_71417_B.func_198024_e());
        MinescapeAddon.getInstance().setLastMouseY(mc.field_71417_B.func_198026_f());
        minecraft.func_147108_a(null);
    }

    @Override
    public void tick() {
        super.tick();
    }

    /**
     * Tooltips are drawn after super.render, so they sit on top of the widgets.
     */
    @Override
    public void render(int mouseX, int mouseY, float partialTicks) {
        super.render(mouseX, mouseY, partialTicks);
        hoverItem(mouseX, mouseY);
        hoverSkill(mouseX, mouseY);
        hoverHealthWidget(mouseX, mouseY);
    }

    /**
     * Picks the slot widget for the current tab: the inventory or the equipment widget. Any other
     * tab gives null and skips that part. The vanilla inventory is always checked on its own
     * visibility. A hovered slot gets a tooltip only if it holds an item and the stack read
     * through func_70445_o on the player inventory tests empty.
     */
    private void hoverItem(int mouseX, int mouseY){
        InventoryWidget inv = null;
        if(tabHolder.getCurrentTabType() == HotbarTabType.INVENTORY){
            inv = MinescapeAddon.getInstance().getRsHud().getInventoryWidget();
        }
        if(tabHolder.getCurrentTabType() == HotbarTabType.EQUIPMENT){
            inv = MinescapeAddon.getInstance().getRsHud().getEquipmentWidget();
        }
        if(inv != null && inv.isVisible()){
            for(SlotWidget slot : inv.getSlots()){
                if(slot.isHovered() && minecraft.field_71439_g.field_71071_by.func_70445_o().func_190926_b() && slot.getSlot().func_75216_d()){
                    renderTooltip(slot.getSlot().func_75211_c(), mouseX, mouseY);
                }
            }
        }
        VanillaInventoryWidget mcInv = MinescapeAddon.getInstance().getRsHud().getMcInv();
        if(mcInv.isVisible()){
            for(SlotWidget slot : mcInv.getInventorySlots()){
                if(slot.isHovered() && minecraft.field_71439_g.field_71071_by.func_70445_o().func_190926_b() && slot.getSlot().func_75216_d()){
                    renderTooltip(slot.getSlot().func_75211_c(), mouseX, mouseY);
                }
            }
        }
    }

    /**
     * Skill tooltips are shown only on the SKILLS tab and only while no dropDownMenu is open. The
     * same hover also calls handleHover on the skill widget. XP drop and XP tracker orbs are
     * checked on every tab, and each is skipped when the HUD returns null for it.
     */
    private void hoverSkill(int mouseX, int mouseY){
        SkillTabWidget skillTab = null;
        XpDropWidget xpDropWidget = null;
        if(tabHolder.getCurrentTabType() == HotbarTabType.SKILLS){
            skillTab = MinescapeAddon.getInstance().getRsHud().getSkillTabWidget();
            if(skillTab.isHovered() && dropDownMenu == null) {
                for (SkillWidget skillWidget : skillTab.getSkillWidgets()) {
                    if(skillWidget.isHovered()){
                        skillWidget.handleHover();
                        Skill skill = skillWidget.getSkill();
                        renderTooltip(skill.getToolTip(), mouseX, mouseY);
                    }
                }
            }
        }
        xpDropWidget = MinescapeAddon.getInstance().getRsHud().getXpDropWidget();
        if(xpDropWidget != null) {
            for (XpOrb xpOrb : xpDropWidget.getXpOrbs()) {
                if (xpOrb.isHovered()) {
                    renderTooltip(xpOrb.getSkill().getToolTip(), mouseX, mouseY);
                }
            }
        }
        XpTrackerWidget xpTracker = MinescapeAddon.getInstance().getRsHud().getXpTrackerWidget();
        if (xpTracker != null) {
            for (XpOrb orb : xpTracker.getOrbs()) {
                if (orb.isHovered()) {
                    renderTooltip(orb.getToolTip(), mouseX, mouseY);
                }
            }
        }
    }

    /**
     * Shows the health tooltip only when the widget is both visible and hovered.
     */
    private void hoverHealthWidget(int mouseX, int mouseY){
        HealthWidget widget = MinescapeAddon.getInstance().getRsHud().getHealth();
        if(widget.isVisible() && widget.isHovered()){
            renderTooltip(MinescapeAddon.getInstance().getRsHud().getHealth().getToolTip(), mouseX, mouseY);
        }
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        super.mouseClicked(mouseX, mouseY, button);
        if(button == 0) isLeftMouseDown = true;
        HotbarTabHolderWidget tabHolder = MinescapeAddon.getInstance().getRsHud().getTabHolderWidget();
        InventoryWidget inv = null;
        VanillaInventoryWidget mcInv = MinescapeAddon.getInstance().getRsHud().getMcInv();
        if(tabHolder.getCurrentTabType() == HotbarTabType.INVENTORY) inv = MinescapeAddon.getInstance().getRsHud().getInventoryWidget();
        if(tabHolder.getCurrentTabType() == HotbarTabType.EQUIPMENT) inv = MinescapeAddon.getInstance().getRsHud().getEquipmentWidget();
        HotbarWidget hotbar = MinescapeAddon.getInstance().getRsHud().getHotbar();

        if(MinescapeAddon.getInstance().getRsHud().getHealth().isHovered()){
            MinescapeAddon.getInstance().getRsHud().getHealth().handleClick(button);
        }

        if(inv != null && inv.isHovered()) {
            for(SlotWidget slot : inv.getSlots()) {
                if (slot.isHovered()) {
                    ClickType clickType = SlotWidget.getClickType(button, isShiftDown);
                    // The ClickType is computed before this check, but button 2 leaves before
                    // handleClick uses it.
                    if (button == 2) return false;
                    else {
                        slot.handleClick(clickType, button);
                        return true;
                    }
                }
            }
        }
        if(mcInv.isHovered()){
            for(SlotWidget slot : mcInv.getInventorySlots()){
                if(slot.isHovered()){
                    ClickType clickType = SlotWidget.getClickType(button, isShiftDown);
                    if(button == 2) return false;
                    else{
                        slot.handleClick(clickType, button);
                        return true;
                    }
                }
            }
        }
        if(hotbar.isHovered()){
            for(HotbarTabButton btn : hotbar.getHotbarButtons()){
                if(btn.isHovered()){
                    // A left click on the open tab's button closes the tab by setting null. Only
                    // EQUIPMENT, INVENTORY and SKILLS can become the open tab. Any other button
                    // leaves the tab as it is but still runs its action below. Example: with
                    // INVENTORY open, clicking SKILLS switches to SKILLS. Clicking INVENTORY again
                    // sets null.
                    if(button == 0) {
                        if (tabHolder.getCurrentTabType() == btn.getTabType()) {
                            tabHolder.setCurrentTabType(null);
                        } else if (btn.getTabType() == HotbarTabType.EQUIPMENT || btn.getTabType() == HotbarTabType.INVENTORY || btn.getTabType() == HotbarTabType.SKILLS) {
                            tabHolder.setCurrentTabType(btn.getTabType());
                        }
                        // Each hotbar button clicks a slot of the open container or runs a server command
                        switch (btn.getTabType().getPosition()) {
                            case 0:
                                mc.field_71442_b.func_187098_a(mc.field_71439_g.field_71069_bz.field_75152_c, 27, 0, ClickType.PICKUP, mc.field_71439_g);
                                break;
                            case 2:
                                mc.field_71442_b.func_187098_a(mc.field_71439_g.field_71069_bz.field_75152_c, 1, 0, ClickType.PICKUP, mc.field_71439_g);
                                break;
                            case 5:
                                mc.field_71442_b.func_187098_a(mc.field_71439_g.field_71069_bz.field_75152_c, 4, 0, ClickType.PICKUP, mc.field_71439_g);
                                break;
                            case 6:
                                mc.field_71442_b.func_187098_a(mc.field_71439_g.field_71069_bz.field_75152_c, 3, 0, ClickType.PICKUP, mc.field_71439_g);
                                break;
                            case 7:
                                if (MinescapeAddon.getInstance().inServer) {
                                    Minecraft.func_71410_x().field_71439_g.func_71165_d("/clan");
                                }
                                break;
                            case 8:
                                mc.field_71442_b.func_187098_a(mc.field_71439_g.field_71069_bz.field_75152_c, 2, 0, ClickType.PICKUP, mc.field_71439_g);
                                break;
                            case 9:
                                mc.func_147108_a(new MainSettings());
                                break;
                            case 10:
                                if (MinescapeAddon.getInstance().inServer) {
                                    mc.field_71439_g.func_71165_d("/server hub");
                                }
                                break;
                            case 11:
                                mc.field_71442_b.func_187098_a(mc.field_71439_g.field_71069_bz.field_75152_c, 0, 0, ClickType.PICKUP, mc.field_71439_g);
                                break;
                            case 12:
                                mc.field_71442_b.func_187098_a(mc.field_71439_g.field_71069_bz.field_75152_c, 2, 1, ClickType.PICKUP, mc.field_71439_g);
                                break;
                            case 13:
                                if (MinescapeAddon.getInstance().inServer) {
                                    mc.field_71439_g.func_71165_d("/music");
                                }
                                break;
                        }
                    }else if(button == 1){
                        if(btn.getTabType() == HotbarTabType.SKILLS){
                            mc.field_71442_b.func_187098_a(mc.field_71439_g.field_71069_bz.field_75152_c, 1, 1, ClickType.PICKUP, mc.field_71439_g);
                        }
                    }
                }
            }

            // The tab panel's visibility follows the open tab. It is updated only for clicks over
            // the hotbar.
            if(tabHolder.getCurrentTabType() == null){
                tabHolder.setVisible(false);
            }else{
                tabHolder.setVisible(true);
            }
        }

        if(button == 0){
            handleLeftClick(mouseX, mouseY);
        }

        if(button == 1){
            handleRightClick(mouseX, mouseY);
        }

        // Middle click records the cursor divided by the window factor, together with the player's
        // pitch and yaw at that moment. For example, cursor x 600 with a factor of 2 stores
        // dragOffsetX 300. look() then closes the screen so the mouse turns the view, and the
        // release reopens it.
        if(button == 2){
            handleMiddleClick(mouseX, mouseY);
            isLooking = true;
            dragOffsetX = (float) mc.field_71417_B.func_198024_e() / (float) mc.func_228018_at_().func_198100_s();
            dragOffsetY = (float) mc.field_71417_B.func_198026_f() / (float) mc.func_228018_at_().func_198100_s();
            initialPitch = mc.field_71439_g.field_70125_A;
            initialYaw = mc.field_71439_g.field_70177_z;
            look();
        }

        return true;
    }

    @Override
    public void handleLeftClick(double x, double y) {
        super.handleLeftClick(x, y);
        clickedX = x;
        clickedY = y;
        if(MinescapeAddon.getInstance().getRsHud().getEquipmentWidget().getPlayerWidget().isHovered()){
            puppet = MinescapeAddon.getInstance().getRsHud().getEquipmentWidget().getPlayerWidget();
            oldPuppetYaw = puppet.puppetYaw;
        }
        if(MinescapeAddon.getInstance().getRsHud().getMcInv().getPuppet().isHovered()){
            puppet = MinescapeAddon.getInstance().getRsHud().getMcInv().getPuppet();
            oldPuppetYaw = puppet.puppetYaw;
        }

        if(MinescapeAddon.getInstance().getRsHud().getFarmingBttn().isHovered() && MinescapeAddon.getInstance().getRsHud().getFarmingBttn().isVisible()){
            mc.func_147108_a(new FarmingTimersScreen());
        }
    }

    public void handleMiddleClick(double x, double y){

    }

    @Override
    public boolean mouseReleased(double mouseX, double mouseY, int button) {
        if(button == 0){
            isLeftMouseDown = false;
            puppet = null;
        }

        if(button == 2){
            isLooking = false;
            dragOffsetX = 0;
            dragOffsetY = 0;
        }

        return true;
    }

    @Override
    public boolean mouseDragged(double mouseX, double mouseY, int button, double xMovement, double yMovement) {
        if(puppet != null){
            double yawOffset = mc.field_71417_B.func_198024_e() / mc.func_228018_at_().func_198100_s() - clickedX;
            puppet.puppetYaw = oldPuppetYaw - (float)yawOffset;
        }

        return true;
    }

    @Override
    public boolean keyPressed(int keycode, int scanCode, int modifiers) {
        super.keyPressed(keycode, scanCode, modifiers);

        ForgeHooksClient.fireKeyInput(keycode, scanCode, 1, modifiers);

        if(keycode == mc.field_71474_y.field_151445_Q.getKey().func_197937_c()){
            this.onClose();
            return true;
        }
        if (keycode == GLFW.GLFW_KEY_LEFT_SHIFT || keycode == GLFW.GLFW_KEY_RIGHT_SHIFT || keycode == mc.field_71474_y.field_228046_af_.getKey().func_197937_c()) {
            isShiftDown = true;
        }

        // L toggles the lock on hovered slots in the inventory widget taken at construction,
        // whatever tab is open, and in the vanilla inventory.
        if(keycode == GLFW.GLFW_KEY_L){
            for(SlotWidget slot : inventory.getSlots()){
                if(slot.isHovered()){
                    if(slot.isLocked()) slot.setLocked(false);
                    else slot.setLocked(true);
                }
            }

            for(SlotWidget slot : MinescapeAddon.getInstance().getRsHud().getMcInv().getInventorySlots()){
                if(slot.isHovered()){
                    if(slot.isLocked()) slot.setLocked(false);
                    else slot.setLocked(true);
                }
            }
        }

        // The binding at field_74316_C throws from each hovered slot that holds an item and is not
        // locked, so locking a slot guards it from this key. Shift selects button 1 instead of 0.
        if(keycode == mc.field_71474_y.field_74316_C.getKey().func_197937_c()){
            for(SlotWidget slot : inventory.getSlots()){
                if(slot.isHovered() && slot.getSlot().func_75216_d() && !slot.isLocked()) {
                    if (isShiftDown) slot.handleClick(ClickType.THROW, 1);
                    else slot.handleClick(ClickType.THROW, 0);
                }
            }

            for(SlotWidget slot : MinescapeAddon.getInstance().getRsHud().getMcInv().getInventorySlots()){
                if(slot.isHovered() && slot.getSlot().func_75216_d() && !slot.isLocked()) {
                    if (isShiftDown) slot.handleClick(ClickType.THROW, 1);
                    else slot.handleClick(ClickType.THROW, 0);
                }
            }
        }

        if(keycode == mc.field_71474_y.field_74351_w.getKey().func_197937_c()){
            isForwardPressed = true;
        }
        if(keycode == mc.field_71474_y.field_74368_y.getKey().func_197937_c()){
            isBackwardPressed = true;
        }
        if(keycode == mc.field_71474_y.field_74370_x.getKey().func_197937_c()){
            isLeftKeyPressed = true;
        }
        if(keycode == mc.field_71474_y.field_74366_z.getKey().func_197937_c()){
            isRightKeyPressed = true;
        }
        if(keycode == mc.field_71474_y.field_74314_A.getKey().func_197937_c()){
            isJumpPressed = true;
        }

        if(keycode == mc.field_71474_y.field_228046_af_.getKey().func_197937_c()){
            isSneakPressed = true;
        }

        // The arrow keys only set flags here; each release clears the matching one.
        if(keycode == GLFW.GLFW_KEY_RIGHT){
            isArrowLooking = true;
            isLookRight = true;
        }
        if(keycode == GLFW.GLFW_KEY_LEFT){
            isArrowLooking = true;
            isLookLeft = true;
        }

        if(keycode == GLFW.GLFW_KEY_UP){
            isArrowLooking = true;
            isLookUp = true;
        }
        if(keycode == GLFW.GLFW_KEY_DOWN){
            isArrowLooking = true;
            isLookDown = true;
        }

        return true;
    }

    @Override
    public boolean func_223281_a_(int keyCode, int scanCode, int modifiers) {
        super.func_223281_a_(keyCode, scanCode, modifiers);
        ForgeHooksClient.fireKeyInput(keyCode, scanCode, 0, modifiers);
        if (keyCode == GLFW.GLFW_KEY_LEFT_SHIFT || keyCode == GLFW.GLFW_KEY_RIGHT_SHIFT || keyCode == mc.field_71474_y.field_228046_af_.getKey().func_197937_c()){
            isShiftDown = false;
        }
        if(keyCode == MinescapeAddon.heldInventoryKey.getKey().func_197937_c() && (Minecraft.func_71410_x().field_71462_r instanceof MouseControlScreen || Minecraft.func_71410_x().field_71462_r instanceof ContainerScreen)) {
            Minecraft.func_71410_x().field_71439_g.func_71053_j();
        }

        if(keyCode == mc.field_71474_y.field_74351_w.getKey().func_197937_c()){
            isForwardPressed = false;
        }
        if(keyCode == mc.field_71474_y.field_74368_y.getKey().func_197937_c()){
            isBackwardPressed = false;
        }
        if(keyCode == mc.field_71474_y.field_74370_x.getKey().func_197937_c()){
            isLeftKeyPressed = false;
        }

        if(keyCode == mc.field_71474_y.field_74366_z.getKey().func_197937_c()){
            isRightKeyPressed = false;
        }
        if(keyCode == mc.field_71474_y.field_74314_A.getKey().func_197937_c()){
            isJumpPressed = false;
        }
        if(keyCode == mc.field_71474_y.field_228046_af_.getKey().func_197937_c()){
            isSneakPressed = false;
        }
        if(keyCode == GLFW.GLFW_KEY_RIGHT){
            isArrowLooking = false;
            isLookRight = false;
        }
        if(keyCode == GLFW.GLFW_KEY_LEFT){
            isArrowLooking = false;
            isLookLeft = false;
        }
        if(keyCode == GLFW.GLFW_KEY_UP){
            isArrowLooking = false;
            isLookUp = false;
        }
        if(keyCode == GLFW.GLFW_KEY_DOWN){
            isArrowLooking = false;
            isLookDown = false;
        }
        return true;
    }

    /**
     * Moves the cursor through GLFW on the game window only when the PERSISTENT_MOUSE option is
     * on. Otherwise the call does nothing.
     */
    public void setMousePosition(double x, double y){
        if(Config.PERSISTENT_MOUSE.isToggled()) GLFW.glfwSetCursorPos(Minecraft.func_71410_x().func_228018_at_().func_198092_i(), x, y);
    }

    private void arrowLooking(){
        if(isLookRight){
            mc.field_71439_g.field_70177_z += 5;
        }
        if(isLookLeft){
            mc.field_71439_g.field_70177_z -= 5;
        }

        if(isLookUp){
            for(int i = 0; i < 50; i++) {
                mc.field_71439_g.field_70125_A -= 0.10;
            }
        }
        if(isLookDown){
            for(int i = 0; i < 50; i++) {
                mc.field_71439_g.field_70125_A += 0.10;
            }
        }
    }

    /**
     * Sets yaw to the stored initialYaw plus the horizontal cursor travel since dragOffsetX was
     * taken, and pitch the same way from the vertical travel. Right after a middle press both
     * differences are zero, so the view keeps its angles. It then raises reOpenInv and closes the
     * screen.
     */
    private void look(){
        float initialYaw = mc.field_71439_g.field_70177_z;
        float initialPitch = mc.field_71439_g.field_70125_A;
        float incrementYaw = mc.field_71439_g.field_70177_z;
        float incrementPitch = mc.field_71439_g.field_70125_A;
        float currentX = (float) mc.field_71417_B.func_198024_e() / (float) mc.func_228018_at_().func_198100_s();
        float currentY = (float) mc.field_71417_B.func_198026_f() / (float) mc.func_228018_at_().func_198100_s();

        boolean yawDone = false;
        boolean pitchDone = false;

        float potentialYaw = this.initialYaw + (currentX - dragOffsetX);
        float potentialPitch = this.initialPitch + (currentY - dragOffsetY);

        if(true){
            mc.field_71439_g.field_70177_z = potentialYaw;
        }

        if(true){
            mc.field_71439_g.field_70125_A = potentialPitch;
        }

        // The flag is raised before onClose, so it is already set when the screen is gone.
        MinescapeAddon.getInstance().reOpenInv = true;
        this.onClose();
        mc.field_71439_g.func_71053_j();
    }

    private void handleInteracting(){
        if (mc.field_71442_b.func_181040_m() || mc.field_71439_g.func_184838_M()) return;
        if (mc.field_71476_x == null) {
        }
        for (Hand hand : Hand.values()) {
            final InputEvent.ClickInputEvent inputEvent = ForgeHooksClient.onClickInput(1, mc.field_71474_y.field_74313_G, hand);
            if (inputEvent.isCanceled()) {
                if (inputEvent.shouldSwingHand()) {
                    mc.field_71439_g.func_184609_a(hand);
                }
                return;
            }

            ItemStack itemStack = mc.field_71439_g.func_184586_b(hand);
            if (mc.field_71476_x != null)
                switch (mc.field_71476_x.func_216346_c()) {
                    case ENTITY:
                        EntityRayTraceResult entityHit = (EntityRayTraceResult) mc.field_71476_x;
                        Entity entity = entityHit.func_216348_a();

                        ActionResultType entityResult = mc.field_71442_b.func_187102_a(mc.field_71439_g, entity, entityHit, hand);
                        if (!entityResult.func_226246_a_()) {
                            entityResult = mc.field_71442_b.func_187097_a(mc.field_71439_g, entity, hand);
                        }

                        if (entityResult.func_226246_a_()) {
                            if (entityResult.func_226247_b_() && inputEvent.shouldSwingHand()) {
                                mc.field_71439_g.func_184609_a(hand);
                            }
                            return;
                        }
                        break;
                    case BLOCK:
                        BlockRayTraceResult blockHit = (BlockRayTraceResult) mc.field_71476_x;
                        int countBefore = itemStack.func_190916_E();
                        ActionResultType blockResult = mc.field_71442_b.func_217292_a(mc.field_71439_g, mc.field_71441_e, hand, blockHit);
                        if (blockResult.func_226246_a_()) {
                            if (blockResult.func_226247_b_()) {
                                if (inputEvent.shouldSwingHand()) {
                                    mc.field_71439_g.func_184609_a(hand);
                                }

                                if (!itemStack.func_190926_b() && (itemStack.func_190916_E() != countBefore || mc.field_71442_b.func_78758_h())) {
                                    mc.field_71460_t.field_78516_c.func_187460_a(hand);
                                }
                            }

                            return;
                        }

                        if (blockResult == ActionResultType.FAIL) {
                            return;
                        }
                }

            if (itemStack.func_190926_b() && (mc.field_71476_x == null || mc.field_71476_x.func_216346_c() == RayTraceResult.Type.MISS))
                ForgeHooks.onEmptyClick(mc.field_71439_g, hand);
            if (!itemStack.func_190926_b()) {
                ActionResultType itemResult = mc.field_71442_b.func_187101_a(mc.field_71439_g, mc.field_71441_e, hand);
                if (itemResult.func_226246_a_()) {
                    if (itemResult.func_226247_b_()) {
                        mc.field_71439_g.func_184609_a(hand);
                    }
                    mc.field_71460_t.field_78516_c.func_187460_a(hand);
                    return;
                }
            }
        }
    }

    private void handleHitting(){
        if (mc.field_71476_x == null) {
            if (mc.field_71442_b.func_78762_g()) {
            }
        } else if (!mc.field_71439_g.func_184838_M()) {
            final InputEvent.ClickInputEvent input = ForgeHooksClient.onClickInput(0, mc.field_71474_y.field_74312_F, Hand.MAIN_HAND);
            if (!input.isCanceled() && mc.field_71476_x.func_216346_c() != null) {
                switch (mc.field_71476_x.func_216346_c()) {
                    case ENTITY:
                        mc.field_71442_b.func_78764_a(mc.field_71439_g, ((EntityRayTraceResult) mc.field_71476_x).func_216348_a());
                        break;
                    case BLOCK:
                        BlockRayTraceResult blockHit = (BlockRayTraceResult) mc.field_71476_x;
                        BlockPos blockPos = blockHit.func_216350_a();
                        if (!mc.field_71441_e.func_175623_d(blockPos)) {
                            mc.field_71442_b.func_180511_b(blockPos, blockHit.func_216354_b());
                            break;
                        }
                    case MISS:
                        if (mc.field_71442_b.func_78762_g()) {
                        }
                        mc.field_71439_g.func_184821_cY();
                        ForgeHooks.onEmptyLeftClick(mc.field_71439_g);
                }
            }
            if (input.shouldSwingHand()) mc.field_71439_g.func_184609_a(Hand.MAIN_HAND);
        }
    }

    @Override
    protected void drawBackground() {
        BuilderUtils.drawRect(-1000, 0, 0, this.width, this.height, backgroundColor, backgroundColor);
    }

    /**
     * True between a left press and its release.
     */
    public boolean isLeftMouseDown() {
        return isLeftMouseDown;
    }
}
