// Stand-in for Minecraft's InventoryScreen.
package net.minecraft;

public class class_490 extends class_465<class_1703> {
	public class_490(class_1703 handler) {
		// Fixed literal title, where Minecraft translates "container.crafting".
		super(handler, class_2561.method_43470("Inventory"));
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
		super.method_25394(context, mouseX, mouseY, deltaTicks);
	}
}
