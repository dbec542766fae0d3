/*
 * Projectile thrown through a ThrowerAnimationListener. On each step it updates its owner's
 * touchingPlayer flag from the scene's contact check. It is destroyed by an active player bullet
 * it overlaps, and that bullet explodes.
 */
package com.dalnera.scene;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dalnera.objects.enemies.Projectile;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class ThrownShot extends Projectile {
	
	final ThrowerAnimationListener listener;
	
	ThrownShot(ThrowerAnimationListener listener, float x, float y, TextureRegion region, VertexBufferObjectManager vbom,
			PhysicsWorld physicsWorld, BodyDef.BodyType bodyType, FixtureDef fixtureDef, BoundCamera camera) {
		super(x, y, region, vbom, physicsWorld, bodyType, fixtureDef, camera);
		this.listener = listener;
	}
	
	@Override
	public final void onStep() {
	    // checkContact's result minus 1 indexes ContactSwitchMap.contactCases. Mapped case 1
	    // clears touchingPlayer, cases 2 and 3 set it, and any other case leaves it unchanged.
	    switch (ContactSwitchMap.contactCases[this.listener.owner.scene.checkContact(this.listener.owner.scene.player, this, this.listener.owner.touchingPlayer, true) - 1]) {
			case 1:
			    this.listener.owner.touchingPlayer = false;
			    break;
			case 2:
			    this.listener.owner.touchingPlayer = true;
			    break;
			case 3:
			    this.listener.owner.touchingPlayer = true;
			    break;
			default:
			    break;
		}
	    
	    // size() is read on every pass. Once destroyed is set, the remaining bullets are not
	    // tested against this shot.
	    for (int i = 0; i < this.listener.owner.scene.bullets.size(); i++)
	    {
	    	if (!this.destroyed)
	    	{
		    	if (this.listener.owner.scene.bullets.get(i).body.isActive() && this.collidesWith(this.listener.owner.scene.bullets.get(i)))
		    	{
		    		// Stored before destroy(). Player getX() 300 and this getX() 260.5 give 39 after int
		    		// truncation.
		    		this.playerOffset = (int) (this.listener.owner.scene.player.getX() - this.getX());
		    		this.destroy();
		    		this.listener.owner.scene.bullets.get(i).explode();
		    	}
	    	}
	    }
	}
}
