// Stand-in for Minecraft's MinecraftClient.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.loader.LoaderStandIn;

public class class_310 {
	public class_437 field_1755;
	public class_638 field_1687;
	public class_746 field_1724;
	public final class_309 field_1774 = new class_309(this);
	public class_239 field_1765;

	public class_310() {
		LoaderStandIn.startClient();
	}

	public void method_1507(class_437 screen) {
		field_1755 = screen;
		// Fixed 427 by 240 size; Minecraft uses the window's scaled size.
		screen.method_25423(this, 427, 240);
		ScreenEvents.AFTER_INIT.invoker().afterInit(this, screen, 427, 240);
	}

	public void method_1574() {
		ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
	}
}
