/*
 * Checks Loc's distance, bounding box and ray trace methods against positions chosen so each
 * expected value can be worked by hand from the eye at 0.5, 64, 0.5 looking along +z.
 */
package com.melrivo.location;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class LocTest {

    private final Loc eye = new Loc(0.5, 64, 0.5, 0, 0); //Yaw 0 looks along +z.

    @Test
    void distancesInSpaceAcrossAndUp() {
        Loc other = new Loc(3.5, 74, 4.5, 0, 0);
        // The differences 3, 10 and 4 give the root of 125; the Vec3D form must give the same
        // distance.
        assertEquals(Math.sqrt(9 + 100 + 16), this.eye.dist(other), 1e-5);
        assertEquals(this.eye.dist(other), this.eye.dist(new Vec3D(other)));
        // hdist uses only x and z, so 3 and 4 give 5, and vdist the 10 in y.
        assertEquals(5, this.eye.hdist(other), 1e-9);
        assertEquals(10, this.eye.vdist(other), 1e-9);
    }

    @Test
    void boundingBoxesHoldTheirEdgesAndNothingOutside() {
        Vec3D min = new Vec3D(0, 0, 0);
        Vec3D max = new Vec3D(1, 2, 1);
        // A point exactly on the max corner counts as inside, while 0.01 above y 2 does not.
        assertTrue(new Loc(1, 2, 0, 0, 0).inBoundingBox(min, max));
        assertFalse(new Loc(1, 2.01, 0, 0, 0).inBoundingBox(min, max));
        assertTrue(this.eye.inBoundingBox(new Vec3D(0.5, 0, 1), min, max));
        assertFalse(this.eye.inBoundingBox(new Vec3D(-0.1, 0, 0.5), min, max));
    }

    @Test
    void rayTracesMeetWhatIsAheadFromTheEyes() {
        Vec3D entity = this.eye.raytrace(new Loc(0.5, 64, 3.5, 0, 0));
        assertEquals(3.5 - 0.65, entity.getZ(), 0.001); //The near side of the entity's box.
        assertEquals(64 + 1.53, entity.getY(), 0.001); //At the eyes' height.
        assertEquals(3, this.eye.raytraceBlock(new Loc(0, 65, 3, 0, 0)).getZ(), 0.001);
        assertEquals(6.5 - 0.8, this.eye.raytraceRough(new Loc(0.5, 64, 6.5, 0, 0)).getZ(), 0.01);
        // A target behind the eye, at z -3.5, gives the zero vector.
        assertEquals(new Vec3D(), this.eye.raytraceRough(new Loc(0.5, 64, -3.5, 0, 0)));
    }

    @Test
    void rayTracesFromInsideTheOthersBoxGiveTheOwnPosition() {
        Loc close = new Loc(0.9, 64, 0.9, 0, 0);
        // Starting inside the other's box, both traces return the eye's own position.
        assertEquals(new Vec3D(this.eye), this.eye.raytrace(close));
        assertEquals(new Vec3D(this.eye), this.eye.raytraceRough(close));
    }
}
