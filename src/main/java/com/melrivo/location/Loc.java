/*
 * Holds an immutable position with a facing angle, built from a vector, a Bukkit Location, raw
 * values or the origin, and offers offsets, distances and ray-marching hit checks. The add methods
 * return new instances instead of changing fields. The three raytrace methods share one approach:
 * turn yaw and pitch into a direction, then step a point outward from eye height until it enters a
 * box around the target, or give up and return the origin.
 */
package com.melrivo.location;

import org.bukkit.Location;

public class Loc {

    /**
     * Fields are final, so every derived position comes back as a new Loc.
     */
    final double x, y, z;
    final float yaw, pitch;

    /**
     * A Vec3D carries no rotation here, so yaw and pitch start at zero.
     */
    public Loc(Vec3D vector) {
        this.x = vector.getX();
        this.y = vector.getY();
        this.z = vector.getZ();
        this.yaw = 0;
        this.pitch = 0;
    }

    public Loc(Location location) {
        this.x = location.getX();
        this.y = location.getY();
        this.z = location.getZ();
        this.yaw = location.getYaw();
        this.pitch = location.getPitch();
    }

    public Loc(double x, double y, double z, float yaw, float pitch) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public Loc() {
        this.x = 0;
        this.y = 0;
        this.z = 0;
        this.yaw = 0;
        this.pitch = 0;
    }

    public double getX() {
        return this.x;
    }

    public double getY() {
        return this.y;
    }

    public double getZ() {
        return this.z;
    }

    public float getYaw() {
        return this.yaw;
    }

    public float getPitch() {
        return this.pitch;
    }

    public Loc add(double x, double y, double z) {
        return new Loc(this.x + x, this.y + y, this.z + z, this.yaw, this.pitch);
    }

    /**
     * Angles are summed with no wrapping: yaw 350 plus 20 gives 370, not 10.
     */
    public Loc add(double x, double y, double z, float yaw, float pitch) {
        return new Loc(this.x + x, this.y + y, this.z + z, this.yaw + yaw, this.pitch + pitch);
    }

    /**
     * The square root is cast to float before widening back to double, so results carry only float
     * precision; an offset of 3, 4, 0 gives exactly 5.
     */
    public double dist(Loc b) {
        double x = this.x - b.x;
        double y = this.y - b.y;
        double z = this.z - b.z;
        return (float) Math.sqrt(x * x + y * y + z * z);
    }

    public double dist(Vec3D b) {
        double x = this.x - b.x;
        double y = this.y - b.y;
        double z = this.z - b.z;
        return (float) Math.sqrt(x * x + y * y + z * z);
    }

    /**
     * Marches from eye height toward a box 1.3 wide and 1.8 tall standing on a's position, taking
     * 10000 steps of 0.0005 to cover 5 blocks, and returns the first sample inside the box; a miss
     * yields (0, 0, 0).
     */
    public Vec3D raytrace(Loc a) {
        final double px = this.x;
        final double py = this.y;
        final double pz = this.z;
        final double rotYaw = this.yaw;
        final double rotPitch = this.pitch;

        // Look direction as a unit vector: yaw 0 faces +z, yaw 90 faces -x (x = -1, z near 0), and
        // positive pitch points down because y is the negated sine.
        final double x = -Math.cos(Math.toRadians(rotPitch)) * Math.sin(Math.toRadians(rotYaw));
        final double y = -Math.sin(Math.toRadians(rotPitch));
        final double z = Math.cos(Math.toRadians(rotPitch)) * Math.cos(Math.toRadians(rotYaw));

        double raytracePos = 0;
        // This start check uses the feet position, without the 1.53 eye offset added to the
        // marched samples, and returns this position when it already lies inside the box.
        if (inBoundingBox(new Vec3D(a.x - 0.65, a.y, a.z - 0.65), new Vec3D(a.x + 0.65, a.y + 1.8, a.z + 0.65))) {
            return new Vec3D(this);
        }

        while (raytracePos < 5) {
            raytracePos += 0.0005;
            final double raytracex = px + (x * raytracePos);
            final double raytracey = py + 1.53F + (y * raytracePos);

            final double raytracez = pz + (z * raytracePos);

            if (inBoundingBox(new Vec3D(raytracex, raytracey, raytracez), new Vec3D(a.x - 0.65, a.y, a.z - 0.65), new Vec3D(a.x + 0.65, a.y + 1.8, a.z + 0.65))) {
                return new Vec3D(raytracex, raytracey, raytracez);
            }
        }
        return new Vec3D(0, 0, 0);
    }

    /**
     * Same march as raytrace, but against the unit cube spanning a to a plus one on each axis,
     * with no starting-inside check.
     */
    public Vec3D raytraceBlock(Loc a) {
        final double px = this.x;
        final double py = this.y;
        final double pz = this.z;
        final double rotYaw = this.yaw;
        final double rotPitch = this.pitch;

        final double x = -Math.cos(Math.toRadians(rotPitch)) * Math.sin(Math.toRadians(rotYaw));
        final double y = -Math.sin(Math.toRadians(rotPitch));
        final double z = Math.cos(Math.toRadians(rotPitch)) * Math.cos(Math.toRadians(rotYaw));

        double raytracePos = 0;
        while (raytracePos < 5) {
            raytracePos += 0.0005;
            final double raytracex = px + (x * raytracePos);
            final double raytracey = py + 1.53F + (y * raytracePos);

            final double raytracez = pz + (z * raytracePos);

            if (inBoundingBox(new Vec3D(raytracex, raytracey, raytracez), new Vec3D(a.x, a.y, a.z), new Vec3D(a.x + 1, a.y + 1, a.z + 1))) {
                return new Vec3D(raytracex, raytracey, raytracez);
            }
        }
        return new Vec3D(0, 0, 0);
    }

    /**
     * A cheaper variant: a wider 1.6 by 1.8 box and a reach of 7 blocks in 0.01 steps, so about
     * 700 samples instead of 10000.
     */
    public Vec3D raytraceRough(Loc a) {
        final double px = this.x;
        final double py = this.y;
        final double pz = this.z;
        final double rotYaw = this.yaw;
        final double rotPitch = this.pitch;

        final double x = -Math.cos(Math.toRadians(rotPitch)) * Math.sin(Math.toRadians(rotYaw));
        final double y = -Math.sin(Math.toRadians(rotPitch));
        final double z = Math.cos(Math.toRadians(rotPitch)) * Math.cos(Math.toRadians(rotYaw));

        double raytracePos = 0;
        if (inBoundingBox(new Vec3D(a.x - 0.8, a.y, a.z - 0.8), new Vec3D(a.x + 0.8, a.y + 1.8, a.z + 0.8))) {
            return new Vec3D(this);
        }

        while (raytracePos < 7) {
            raytracePos += 0.01;
            final double raytracex = px + (x * raytracePos);
            final double raytracey = py + 1.53F + (y * raytracePos);

            final double raytracez = pz + (z * raytracePos);

            if (inBoundingBox(new Vec3D(raytracex, raytracey, raytracez), new Vec3D(a.x - 0.8, a.y, a.z - 0.8), new Vec3D(a.x + 0.8, a.y + 1.8, a.z + 0.8))) {
                return new Vec3D(raytracex, raytracey, raytracez);
            }
        }
        return new Vec3D(0, 0, 0);
    }

    /**
     * Bounds are inclusive on every axis; if any min component exceeds its max, the result is
     * always false.
     */
    public boolean inBoundingBox(Vec3D min, Vec3D max) {
        return this.x >= min.x && this.x <= max.x && this.y >= min.y && this.y <= max.y && this.z >= min.z && this.z <= max.z;
    }

    /**
     * Tests the given point and ignores this position.
     */
    public boolean inBoundingBox(Vec3D a, Vec3D min, Vec3D max) {
        return a.x >= min.x && a.x <= max.x && a.y >= min.y && a.y <= max.y && a.z >= min.z && a.z <= max.z;
    }

    public double vdist(Loc loc) {
        return Math.abs(this.y - loc.y);
    }

    /**
     * Horizontal distance on x and z only; from (0,0,0) to (3,10,4) it gives 5 while vdist gives
     * 10.
     */
    public double hdist(Loc loc) {
        double mx = this.x - loc.x;
        double mz = this.z - loc.z;
        return Math.hypot(mx, mz);
    }
}
