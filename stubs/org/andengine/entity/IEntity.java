// Stand-in for the engine's shape interface (the camera chases one through S()).
package org.andengine.entity;

public interface IEntity {
	/** The centre in scene coordinates: { x, y }. */
	float[] getSceneCenterCoordinates();
}
