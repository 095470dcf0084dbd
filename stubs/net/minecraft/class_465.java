// Stand-in for Minecraft's HandledScreen.
package net.minecraft;

public class class_465<T extends class_1703> extends class_437 {
	protected int field_2776;
	protected int field_2800;
	protected T field_2797;

	public class_465(T handler, class_2561 title) {
		super(title);
		field_2797 = handler;
	}

	@Override
	protected void method_25426() {
		field_2776 = (field_22789 - 176) / 2;
		field_2800 = (field_22790 - 166) / 2;
	}

	public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
	}

	/**
	 * Always null here; Minecraft returns the slot under the mouse.
	 */
	protected class_1735 method_64240(double mouseX, double mouseY) {
		return null;
	}

	public boolean method_25402(double mouseX, double mouseY, int button) {
		return false;
	}

	public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
		return false;
	}
}
