// Stand-in for Minecraft's ErrorReporter.
package net.minecraft;

public interface class_8942 {
}
