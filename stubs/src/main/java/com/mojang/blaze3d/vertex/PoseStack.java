// Stand-in for Mojang's PoseStack: the render transform stack (nothing is drawn here).
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
