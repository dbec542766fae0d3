// Stand-in for the engine's entity interface (the camera chases one through getSceneCenterCoordinates()).
package org.andengine.entity;

public interface IEntity {
	/** The centre in scene coordinates: { x, y }. */
	float[] getSceneCenterCoordinates();
}
