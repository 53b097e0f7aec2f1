/*
 * Builds the main menu of an AndEngine game and a settings panel that slides in beside it.
 * createScene fills FirstBack with a background and five pressable buttons: start the game, open
 * settings, open the app's store page, share a text, or end the app. makeSettingsMenu builds
 * SecondBack 480 units to the right and slides both layers left. The panel's sprites read and
 * write the flags held in EinstellungenManager.myEinstellungen. onBackKeyPressed saves those
 * flags, slides both layers back and, once the slide ends, detaches and disposes SecondBack.
 */
package com.free.apps.trdad.scenes;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.free.apps.trdad.manager.EinstellungenManager;
import com.free.apps.trdad.manager.SceneManager;
import com.free.apps.trdad.objects.BaseScene;

import org.andengine.engine.Engine;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.IModifier;

public class MainMenuScene extends BaseScene{

	/**
	 * Root layer of the main menu; it moves as a whole when the settings panel slides in or out.
	 */
	public Entity FirstBack;
	/**
	 * Root layer of the settings panel; makeSettingsMenu replaces it with a new Entity, and it is
	 * disposed after the slide back.
	 */
	public Entity SecondBack;
	/**
	 * True from the moment the settings panel is built until back is pressed; it keeps
	 * makeSettingsMenu from building a second panel.
	 */
	public boolean inSettings;
	
	@Override
	public void createScene() {

		inSettings = false;
		
		FirstBack = new Entity();
		SecondBack = new Entity();
			
			
		Sprite backgroundSprite = new Sprite(240, 400, resourcesManager.mMenuBackground,
				vbom);
		FirstBack.attachChild(backgroundSprite);


		// Each button overrides onManagedUpdate to set its scale every frame: 1.1 while pressed
		// and 1.0 otherwise, which gives press feedback without any listener.
		ButtonSprite mPlayButtonSprite = new ButtonSprite(100, 75 , resourcesManager.mPlayButton,
				vbom) {
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				if (isPressed()) {
					setScale(1.1f);
				} else {
					setScale(1.0f);
				}
			}
		};
		FirstBack.attachChild(mPlayButtonSprite);
		
		// Endless wobble in four 0.5 s steps, from 0 to -2 to 0 to 2 to 0 degrees, so one cycle
		// lasts 2 s; the rate and share buttons get no wobble.
		mPlayButtonSprite.registerEntityModifier(new LoopEntityModifier(
			new SequenceEntityModifier(
				new RotationModifier(0.5f, 0, -2),
				new RotationModifier(0.5f, -2, 0),
				new RotationModifier(0.5f, 0, 2),
				new RotationModifier(0.5f, 2, 0)
				)
		));
		
		ButtonSprite mSettingsButtonSprite = new ButtonSprite(240, 150 ,
				resourcesManager.mSettingsButton, vbom) {
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				if (isPressed()) {
					setScale(1.1f);
				} else {
					setScale(1.0f);
				}
			}
		};
		FirstBack.attachChild(mSettingsButtonSprite);
		
		mSettingsButtonSprite.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(
						new RotationModifier(0.5f, 0, -2),
						new RotationModifier(0.5f, -2, 0),
						new RotationModifier(0.5f, 0, 2),
						new RotationModifier(0.5f, 2, 0)
						)
				));
		
		ButtonSprite mExitButtonSprite = new ButtonSprite(385, 75,
				resourcesManager.mExitButton, vbom) {
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				if (isPressed()) {
					setScale(1.1f);
				} else {
					setScale(1.0f);
				}
			}
		};
		FirstBack.attachChild(mExitButtonSprite);
		
		mExitButtonSprite.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(
						new RotationModifier(0.5f, 0, -2),
						new RotationModifier(0.5f, -2, 0),
						new RotationModifier(0.5f, 0, 2),
						new RotationModifier(0.5f, 2, 0)
						)
				));
		
		ButtonSprite mRateButtonSprite = new ButtonSprite(75, 250,
				resourcesManager.mRateButton, vbom) {
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				if (isPressed()) {
					setScale(1.1f);
				} else {
					setScale(1.0f);
				}
			}
		};
		FirstBack.attachChild(mRateButtonSprite);
		
		ButtonSprite mFacebookButtonSprite = new ButtonSprite(420, 260,
				resourcesManager.mFacebookButton, vbom) {
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				if (isPressed()) {
					setScale(1.1f);
				} else {
					setScale(1.0f);
				}
			}
		};
		FirstBack.attachChild(mFacebookButtonSprite);

		// A ButtonSprite receives touches, and so fires its OnClickListener, only after it is
		// registered as a touch area of the scene.
		registerTouchArea(mPlayButtonSprite);

		mPlayButtonSprite.setOnClickListener(new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				SceneManager.getInstance().loadGameScene(engine);
			}
		});
		
		registerTouchArea(mSettingsButtonSprite);

		mSettingsButtonSprite.setOnClickListener(new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Taps are ignored while the panel is open, so repeated taps do not stack panels.
				if(!inSettings)
					makeSettingsMenu();
			}
		});
		
		registerTouchArea(mRateButtonSprite);

		mRateButtonSprite.setOnClickListener(new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// The activity start is posted to Android's UI thread with runOnUiThread rather
				// than run directly inside the engine's touch handling.
				activity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						
						// A market URI for this app's package; if no installed app handles it, the
						// ActivityNotFoundException is caught and the tap has no effect.
						Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
		                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		                try {
							activity.startActivity(goToMarket);
						} catch (ActivityNotFoundException e) {
						}
						
					}});
			}
		});
		
		registerTouchArea(mFacebookButtonSprite);

		mFacebookButtonSprite.setOnClickListener(new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				activity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						
		 				// A plain-text ACTION_SEND lets the user pick any app that accepts shared
		 				// text; the message ends with a store link built from the package name.
		 				Intent sendIntent = new Intent();
						sendIntent.setAction(Intent.ACTION_SEND);
						sendIntent.putExtra(Intent.EXTRA_TEXT, "Truth or Dare? is a party game requiring at least two or more players, Download it! https://play.google.com/store/apps/details?id=" + activity.getPackageName());
						sendIntent.setType("text/plain");
						activity.startActivity(sendIntent);
					}});
			}
		});
			
		registerTouchArea(mExitButtonSprite);

		mExitButtonSprite.setOnClickListener(new ButtonSprite.OnClickListener() {
			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// finish closes the activity, and System.exit(0) then ends the whole process.
				activity.finish();
				System.exit(0);
			}
		});

		attachChild(FirstBack);
	}

	/**
	 * Builds the settings panel off screen to the right and slides it in; inSettings is set first
	 * so the settings button stops reacting.
	 */
	private void makeSettingsMenu() {
		inSettings = true;
		
		// A fresh layer is needed on each call because onBackKeyPressed disposes the previous one.
		SecondBack = new Entity();
		attachChild(SecondBack);
		
		// Positions here are 480 greater than the menu's: after the -480 slide, the background at
		// x 720 lands at x 240, where the menu background sits.
		Sprite backgroundSprite_2 = new Sprite(720, 400, resourcesManager.mMenuBackground_Child,vbom);
		SecondBack.attachChild(backgroundSprite_2);
		
		// Both layers move from x 0 to -480 over 0.5 s, so the menu leaves to the left as the
		// panel comes in.
		FirstBack.registerEntityModifier(new MoveXModifier(0.5f, 0f,-480f));
		SecondBack.registerEntityModifier(new MoveXModifier(0.5f, 0f,-480f));
		
		Text mTextKategorie = new Text(720, 410, resourcesManager.font,
				"Category", vbom);
		SecondBack.attachChild(mTextKategorie);
		mTextKategorie.setScale(0.8f);
		
		// Category smileys: tile 0 means the category is on and tile 1 means off. Only a finger
		// lift (action up) toggles; other touch actions go to the default handling.
		AnimatedSprite fsk6 = new AnimatedSprite(530, 300, resourcesManager.Smiley_Fsk6, vbom) {
			@Override
	        public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
	                if(pSceneTouchEvent.isActionUp()) {
	                	
	                	// A category may be turned off only while one of the other two is on, so
	                	// at least one always stays selected. Example: only fsk6 is on; tapping it
	                	// finds fsk12 and fsk18 false, and nothing changes. Turning a category on
	                	// is always allowed.
	                	if(this.getCurrentTileIndex()==0) {
	                		if(EinstellungenManager.myEinstellungen.fsk12||EinstellungenManager.myEinstellungen.fsk18) {
	                			EinstellungenManager.myEinstellungen.fsk6 = false;
	                			this.setCurrentTileIndex(1);
	                		}
	                	} else {
	                		EinstellungenManager.myEinstellungen.fsk6 = true;
	                		this.setCurrentTileIndex(0);
	                	}
	                    return true;
	                } else {
	                return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	                }
	        }		
		};
		registerTouchArea(fsk6);
		fsk6.setScale(0.5f);
		SecondBack.attachChild(fsk6);
		
		AnimatedSprite fsk12 = new AnimatedSprite(720, 300, resourcesManager.Smiley_Fsk12, vbom) {
			@Override
	        public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
	                if(pSceneTouchEvent.isActionUp()) {
	                	
	                	if(this.getCurrentTileIndex()==0) {
	                		if(EinstellungenManager.myEinstellungen.fsk6||EinstellungenManager.myEinstellungen.fsk18) {
	                			EinstellungenManager.myEinstellungen.fsk12 = false;
	                			this.setCurrentTileIndex(1);
	                		}
	                	} else {
	                		EinstellungenManager.myEinstellungen.fsk12 = true;
	                		this.setCurrentTileIndex(0);
	                	}
	                    return true;
	                } else {
	                return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	                }
	        }		
		};
		registerTouchArea(fsk12);
		fsk12.setScale(0.5f);
		SecondBack.attachChild(fsk12);
		
		AnimatedSprite fsk18 = new AnimatedSprite(910, 300, resourcesManager.Smiley_Fsk18, vbom) {
			@Override
	        public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
	                if(pSceneTouchEvent.isActionUp()) {
	                	
	                	if(this.getCurrentTileIndex()==0) {
	                		if(EinstellungenManager.myEinstellungen.fsk6||EinstellungenManager.myEinstellungen.fsk12) {
	                			EinstellungenManager.myEinstellungen.fsk18 = false;
	                			this.setCurrentTileIndex(1);
	                		}
	                	} else {
	                		EinstellungenManager.myEinstellungen.fsk18 = true;
	                		this.setCurrentTileIndex(0);
	                	}
	                    return true;
	                } else {
	                return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	                }
	        }		
		};
		registerTouchArea(fsk18);
		fsk18.setScale(0.5f);
		SecondBack.attachChild(fsk18);
		
		// A thin 480-by-10 divider between the category and mode sections.
		Rectangle backgroundText = new Rectangle(720, 230, 480, 10, vbom);
		SecondBack.attachChild(backgroundText);
		backgroundText.setColor(GameScene.lightBlueColor);
		
		Text mTextModus = new Text(720, 190, resourcesManager.font,
				"Modus", vbom);
		SecondBack.attachChild(mTextModus);
		mTextModus.setScale(0.8f);
		
		// Mode sprites: a tap flips both modus_reihenfolge and modus_zufall so that exactly one is
		// true.
		AnimatedSprite Sprite_Modus_Reihenfolge = new AnimatedSprite(860, 100, resourcesManager.Modus_Reihenfolge, vbom) {
			@Override
	        public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
	                if(pSceneTouchEvent.isActionUp()) {
	                	
	                	if(EinstellungenManager.myEinstellungen.modus_reihenfolge) {
                			EinstellungenManager.myEinstellungen.modus_reihenfolge = false;
                			EinstellungenManager.myEinstellungen.modus_zufall = true;
                		} else {
                			EinstellungenManager.myEinstellungen.modus_reihenfolge = true;
                			EinstellungenManager.myEinstellungen.modus_zufall = false;
                		}
	                    return true;
	                } else {
	                return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	                }
	        }
			// Every frame this sprite sets its tile from modus_zufall and forces modus_reihenfolge
			// to the opposite; the Zufall sprite does the reverse from modus_reihenfolge. This
			// sprite is attached first, so it updates first and modus_zufall decides. Example: if
			// both flags are true, reihenfolge becomes false, and the Zufall sprite then keeps
			// zufall true.
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
			super.onManagedUpdate(pSecondsElapsed);
				if(EinstellungenManager.myEinstellungen.modus_zufall) {
					this.setCurrentTileIndex(1);
					EinstellungenManager.myEinstellungen.modus_reihenfolge = false;
				} else if(!EinstellungenManager.myEinstellungen.modus_zufall){
					this.setCurrentTileIndex(0);
					EinstellungenManager.myEinstellungen.modus_reihenfolge = true;
				}
			};
		};
		registerTouchArea(Sprite_Modus_Reihenfolge);
		Sprite_Modus_Reihenfolge.setScale(0.65f);
		SecondBack.attachChild(Sprite_Modus_Reihenfolge);
		

		AnimatedSprite Sprite_Modus_Zufall = new AnimatedSprite(580, 100, resourcesManager.Modus_Zufall, vbom) {
			@Override
	        public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
	                if(pSceneTouchEvent.isActionUp()) {
	                	
	                	if(EinstellungenManager.myEinstellungen.modus_zufall) {
                			EinstellungenManager.myEinstellungen.modus_zufall = false;
                			EinstellungenManager.myEinstellungen.modus_reihenfolge = true;
                		} else {
                			EinstellungenManager.myEinstellungen.modus_zufall = true;
                			EinstellungenManager.myEinstellungen.modus_reihenfolge = false;
                		}
	                    return true;
	                } else {
	                return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	                }
	        }
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
			super.onManagedUpdate(pSecondsElapsed);
				if(EinstellungenManager.myEinstellungen.modus_reihenfolge) {
					this.setCurrentTileIndex(1);
					EinstellungenManager.myEinstellungen.modus_zufall = false;
				} else if(!EinstellungenManager.myEinstellungen.modus_reihenfolge){
					this.setCurrentTileIndex(0);
					EinstellungenManager.myEinstellungen.modus_zufall = true;
				}
			};
		};
		registerTouchArea(Sprite_Modus_Zufall);
		Sprite_Modus_Zufall.setScale(0.65f);
		SecondBack.attachChild(Sprite_Modus_Zufall);
		
	 	// The touch handlers change tiles only on taps, so the starting tiles are set here once
	 	// from the stored flags, with tile 0 meaning on.
	 	if(EinstellungenManager.myEinstellungen.fsk12){
        	fsk12.setCurrentTileIndex(0);
	 	}else{
	 		fsk12.setCurrentTileIndex(1);
	 	}
	 	
	 	if(EinstellungenManager.myEinstellungen.fsk6){
        	fsk6.setCurrentTileIndex(0);
	 	}else{
	 		fsk6.setCurrentTileIndex(1);
	 	}
	 	
	 	if(EinstellungenManager.myEinstellungen.fsk18){
        	fsk18.setCurrentTileIndex(0);
	 	}else{
	 		fsk18.setCurrentTileIndex(1);
	 	}
	 	
	 	if(EinstellungenManager.myEinstellungen.modus_reihenfolge){
	 		Sprite_Modus_Reihenfolge.setCurrentTileIndex(0);
	 	}else{
	 		Sprite_Modus_Reihenfolge.setCurrentTileIndex(1);
	 	}
	 	if(EinstellungenManager.myEinstellungen.modus_zufall){
	 		Sprite_Modus_Zufall.setCurrentTileIndex(0);
	 	}else{
	 		Sprite_Modus_Zufall.setCurrentTileIndex(1);
	 	}
		
	}
	
	@Override
	public void onBackKeyPressed() {
		// Outside settings, back does nothing in this scene.
		if(inSettings){
			// The flags are saved before the panel is taken down, so changes made in settings
			// persist.
			EinstellungenManager.saveToPref();
			inSettings=false;
			// The panel's children are unregistered as touch areas so the sprites about to be
			// disposed no longer take touches.
			for(int i = 0; i < SecondBack.getChildCount();i++)
			{
				unregisterTouchArea(SecondBack.getChildByIndex(i));
			}
			FirstBack.registerEntityModifier(new MoveXModifier(0.5f, -480f, 0.0f));
			// Only SecondBack's slide carries a listener: when it ends after 0.5 s, that layer is
			// detached and disposed, while FirstBack stays.
			SecondBack.registerEntityModifier(new MoveXModifier(0.5f, -480f, 0.0f,new IEntityModifier.IEntityModifierListener() {
				@Override 
	            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {} 
	            @Override 
	            public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) { 
	            	removeEntity((Entity) pItem);
	            } } )); 
		}
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_MENU;
	}

	@Override
	public void disposeScene() {
	}
	
	/**
	 * Detaches and disposes the entity while holding the engine lock, so the change does not run
	 * during the engine's update and draw of the scene.
	 */
	public void removeEntity(final Entity sp) { 
        Engine.EngineLock engineLock = engine.getEngineLock(); 
        engineLock.lock(); 
        sp.detachSelf(); 
        sp.dispose(); 
        engineLock.unlock(); 
    }

	
}
