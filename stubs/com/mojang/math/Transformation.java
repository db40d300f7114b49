/*
 * Stand-in for the host (Minecraft): a translation, left rotation, scale and right rotation.
 */
package com.mojang.math;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public record Transformation(Vector3f translation, Quaternionf leftRotation, Vector3f scale, Quaternionf rightRotation) {
}
