/*
 * A single text entry for a menu: it sizes itself to its text, draws the text, and adds a
 * translucent highlight when hovered. It forwards press and hover events to callbacks set by the
 * caller. Both events run their callback only while the entry is visible and hovered, so a menu
 * can pass each event to every entry.
 */
package com.evlavan.minescapeaddons.addons.gui.options;

import com.evlavan.minescapeaddons.addons.gui.widgets.Widget;
import com.evlavan.minescapeaddons.addons.gui.widgets.WidgetType;
import com.evlavan.minescapeaddons.addons.gui.widgets.dropdownbox.RightClickDropDown;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.util.text.ITextComponent;

public class ClickableOption extends Widget {

	private Minecraft mc = Minecraft.func_71410_x();
	
	protected IPressable onPress;
	protected IHoverable onHover;

	private ITextComponent text;
	private boolean clicked;
	private RightClickDropDown parentMenu;
	
	public ClickableOption(ITextComponent buttonText) {
		super("ClickableOption", WidgetType.BASIC, false);
		this.text = buttonText;
		this.widgetHeight = mc.field_71466_p.field_78288_b;
		// Width is the text width plus 6, giving 3 pixels of left padding to match the x offset in
		// render and 3 on the right; text 40 wide gives 46.
		this.widgetWidth = mc.field_71466_p.func_78256_a(buttonText.func_150254_d()) + 6;
		clicked = false;
		parentMenu = null;
		// The empty default actions make both has-action checks return true unless a setter is
		// given null.
		onHover = (option) -> {};
		onPress = (option) -> {};
	}
	
	public ClickableOption setClickAction(IPressable pressable) {
		onPress = pressable;
		return this;
	}
	
	public ClickableOption setHoverAction(IHoverable hover) {
		onHover = hover;
		return this;
	}
	
	@Override
	public void render() {
		// Draw text
		FontRenderer fr = mc.field_71466_p;
		fr.func_175063_a(text.func_150254_d(), (float)this.getLeftSide() + 3, (float)this.getTop(), -1);
		
		// If hovered, draw a background over the text
		this.backgroundColor = new Color(255,254,254,50).getRGB();
		if (isHovered()) {
			drawBackground();
		}
	}
	
	public void onPress() {
		// The visibility and hover checks let callers send a click to every option; only the one
		// under the cursor reacts.
		if (isVisible() && isHovered()) {
			onPress.onPress(this);
		}
	}
	
	public void onHover() {
		if (isVisible() && isHovered()) {
			onHover.onHover(this);
		}
	}
	
	public void setWidth(double width) {
		this.widgetWidth = width;
	}
	
	public void setParentMenu(RightClickDropDown menu) {
		parentMenu = menu;
	}
	
	public RightClickDropDown getParentMenu() {
		return parentMenu;
	}
	
	public boolean hasHoverAction() {
		if (onHover != null) {
			return true;
		}
		return false;
	}
	
	public boolean hasClickAction() {
		if (onPress != null) {
			return true;
		}
		return false;
	}
	
	public interface IPressable {
		public void onPress(ClickableOption clickableOption);
	}
	
	public interface IHoverable {
		public void onHover(ClickableOption clickableOption);
	}
	
}
