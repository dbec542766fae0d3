// Stand-in for the engine's shape interface (the camera chases one through S()).
package org.andengine.c;

public interface b_2 {
	/** The centre in scene coordinates: { x, y }. */
	float[] S();
}
