package com.melrivo.location;

import java.util.Objects;

public class Vec3D {

    final double x, y, z;

    public Vec3D() {
        this(0, 0, 0);
    }

    public Vec3D(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vec3D(Loc loc) {
        this(loc.x, loc.y, loc.z);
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

    /**
     * Returns a new vector, this one moved by the given amounts.
     *
     * @param x - The amount added to x.
     * @param y - The amount added to y.
     * @param z - The amount added to z.
     * @return The moved vector.
     */
    public Vec3D add(double x, double y, double z) {
        return new Vec3D(this.x + x, this.y + y, this.z + z);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Vec3D)) {
            return false;
        }
        Vec3D other = (Vec3D) o;
        return Double.compare(this.x, other.x) == 0 && Double.compare(this.y, other.y) == 0 && Double.compare(this.z, other.z) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.x, this.y, this.z);
    }
}
