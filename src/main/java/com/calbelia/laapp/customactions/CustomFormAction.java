/*
 * A scene2d action that sets the stored form on its target and finishes in a single step.
 */
package com.calbelia.laapp.customactions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.calbelia.laapp.entities.GameSceneActor;

public class CustomFormAction extends Action{
	
	private String form;
		
	/**
	 * Returning true ends the action after one call; the target must be a GameSceneActor.
	 */
	@Override
	public boolean act(float delta) {
		((GameSceneActor)target).setForm(form);
		return true;
	}

	public String getForm() {
		return form;
	}

	public void setForm(String form) {
		this.form = form;
	}
	
	

}
