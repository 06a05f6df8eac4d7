// Stand-in for the host (Minecraft/Forge), not its code.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

/** A stack of 2D transforms: translate then scale, as x' = tx + sx * x. */
public class PoseStack {
    public record Pose(float tx, float ty, float sx, float sy) {}

    private final Deque<Pose> stack = new ArrayDeque<>();
    private Pose pose = new Pose(0, 0, 1, 1);

    public Pose last() { return pose; }
    public void m_85836_() { stack.push(pose); }
    public void m_85849_() { pose = stack.pop(); }
    public void m_252880_(float x, float y, float z) { pose = new Pose(pose.tx + pose.sx * x, pose.ty + pose.sy * y, pose.sx, pose.sy); }
    public void m_85841_(float x, float y, float z) { pose = new Pose(pose.tx, pose.ty, pose.sx * x, pose.sy * y); }
}
