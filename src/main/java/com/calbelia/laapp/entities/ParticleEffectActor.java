/*
 * Wraps a particle effect as a scene2d actor. The effect advances inside draw by the graphics
 * frame delta, so it only moves while it is being drawn.
 */
package com.calbelia.laapp.entities;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class ParticleEffectActor extends Actor{

	ParticleEffect particleEffect;
	Vector2 acc = new Vector2();

	public ParticleEffectActor(ParticleEffect particleEffect) {
		this.particleEffect = particleEffect;

	}

	@Override
	public void draw(Batch batch, float parentAlpha) {

		// Ending the batch flushes the sprites queued so far, and the batch is restarted before
		// the effect draws into it.
		batch.end();
		particleEffect.update(Gdx.graphics.getDeltaTime());
		batch.begin();
		particleEffect.draw(batch);

	}

	@Override
	public void act(float delta) {
		super.act(delta);

	}
	public ParticleEffect getParticleEffect(){
		return particleEffect;
	}

}
