/*
 * Runs a spin-the-bottle truth-or-dare round on an AndEngine scene. createScene shows buttons for
 * two to seven players; each stores its count in WahrheitPflichtManager.currentMode and opens an
 * Android dialog where the names in Spieler_Namen can be edited. The dialog's start button builds
 * a table for that count (SpielerGameStarten_2 to _7) as a modal child scene, with the bottle, the
 * name texts and their shadows on the shared entity FirstBack. A tap on the bottle calls
 * bottledrehen, which picks a player; makeAnimationToNextBild then offers truth and dare
 * rectangles, and WahrheitTextOrPflichtText shows the task until its ready button restores the
 * table. Android view work is posted to the UI thread, and building the table or detaching
 * entities holds the engine lock.
 */
package com.free.apps.trdad.scenes;

import android.app.AlertDialog;
import android.opengl.GLES20;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.apptracker.android.track.AppTracker;
import com.free.apps.trdad.GameActivity;
import com.free.apps.trdad.R;
import com.free.apps.trdad.manager.EinstellungenManager;
import com.free.apps.trdad.manager.SceneManager;
import com.free.apps.trdad.manager.WahrheitPflichtManager;
import com.free.apps.trdad.objects.BaseScene;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationByModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.util.adt.color.Color;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBounceIn;

public class GameScene extends BaseScene{
	/**
	 * Root entity of the game table, created once in createScene and attached to each new
	 * realGameScene. The second background sits at x=720, so sliding FirstBack by -480 shows that
	 * half of the table, where the truth and dare rectangles appear.
	 */
	public Entity FirstBack;
	public Entity SecondBack;

	/**
	 * Child scene that holds the current table. Each SpielerGameStarten method replaces it, and
	 * the bottle, the choice rectangles and the task scene register their touch areas or child
	 * scenes on it.
	 */
	public Scene realGameScene;
	/**
	 * The spinning bottle. Its tile index when the spin stops gives the angle that picks a player
	 * (see bottledrehen). It is reassigned for every new table.
	 */
	AnimatedSprite BottleSprite;
	/**
	 * Spin counter. The 4th spin preloads the AppTracker "inapp" module, and the 6th shows it if
	 * ready and resets the count to 0, so this repeats every six spins.
	 */
	public int drehung;
	/**
	 * Font for the task text, chosen by font_wahl 0..3. Any other value leaves the previous font
	 * in place. The font button in the task scene changes this field too.
	 */
	public Font fontText;
	/**
	 * Colour components are in 0..1. blueColor and GreenColor also colour the Wahrheit and
	 * Pflicht buttons.
	 */
	public static Color redColor=new Color(0.86666666666f,0.4039215686f,0.31764705882f);
	public static Color blueColor=new Color(0.39215686274f,0.67843137254f,0.65098039215f);
	/**
	 * violettColor is also the colour of the Category and Modus labels in showModusAndCategory.
	 */
	public static Color violettColor=new Color(0.26274509804f,0.26274509804f,0.35686274509f);
	public static Color lightBlueColor=new Color(0.41176470588f,0.75686274509f,0.82745098039f);
	public static Color GreenColor=new Color(0.21568627451f,0.55686274509f,0.16078431372f);
	public int reihenfolge_index;// Index of the next player in order mode.
	public static String abcd="asdasdqwk3em2829312j3i12ki3jnUfdkmkwer2238sjNHksj";
	/**
	 * Filled in createScene with eight default names from string resources. The names dialog
	 * overwrites entries by index, and a game with N players reads only entries 0..N-1, both for
	 * the name texts and for SpielerWaehlen.
	 */
	String[] Spieler_Namen;// ist ein array von  Namen.
	/**
	 * Name texts of the current table. Each one's user data is its player index, which is also the
	 * index of its shadow inside mEnt_Schatten. They are reassigned per game, so fields past the
	 * current player count keep whatever an earlier game or the default left in them.
	 */
	Text spieler_1,spieler_2,spieler_3,spieler_4,spieler_5,spieler_6,spieler_7;
	/**
	 * Counts how often the task was re-rolled in the current turn. makeAnimationToNextBild resets
	 * it to 0. WahrheitTextOrPflichtText disables the new-question button once it is 1 or more,
	 * which allows one re-roll per turn.
	 */
	public int frageNeu;
	/**
	 * The task text shown in the task scene. The font button replaces it with a new Text, and the
	 * colour button recolours it in place.
	 */
	public Text WarheitInhalt;
	
	/**
	 * Shadows are attached in player order, so child index k belongs to the name whose user data
	 * is k. makeAnimationToNextBild and the ready button rely on this to hide and fade in the
	 * right shadow.
	 */
	public Entity mEnt_Schatten;// die Schatten für die Spieler.
	/**
	 * Holds the most recently shown dialog, either the names dialog or the pause dialog. Each
	 * button dismisses whatever dialog this field refers to when it is clicked.
	 */
	AlertDialog  alertDialog;
	/**
	 * Attached to each table scene above FirstBack, so it does not slide with the table.
	 */
	Text spielerHinweisText;
	/**
	 * Regex for the placeholder "*nameExReg" in task strings. The backslash escapes the asterisk
	 * so it matches literally. WahrheitTextOrPflichtText replaces it with another player's name.
	 */
	String pattern="\\*nameExReg";
	/**
	 * Row selected in the names dialog. 20 means no row, a value outside the eight name indexes.
	 * The save button checks for 20 before writing.
	 */
	public int CurrentName=20;
	/**
	 * Text view of the row currently shown in blue in the names dialog. It is set back to black
	 * when another row is picked or a name is saved.
	 */
	TextView currentViewText;
	/**
	 * Text of the player picked in the current turn. SpielerWaehlen excludes its name, and the
	 * ready button flies it back to lastPosition.
	 */
	Text zettelNew=null;
	/**
	 * x and y of the picked name before it flies to (720,480). The ready button moves it back
	 * here.
	 */
	float[]lastPosition={0,0};
	
	/**
	 * Builds the player-count screen: background, a caption, and buttons for 2 to 7 players.
	 * drehung and reihenfolge_index are reset so a new scene starts a fresh spin count and a fresh
	 * turn order.
	 */
	@Override
	public void createScene() {
drehung=0;
reihenfolge_index=0;
FirstBack=new Entity();

// font_wahl 0..3 selects one of four fonts loaded by the resources manager. With any other value
// fontText is left unset here.
if(EinstellungenManager.myEinstellungen.font_wahl==0)
	fontText=resourcesManager.font_0;
else if(EinstellungenManager.myEinstellungen.font_wahl==1)
	fontText=resourcesManager.font_1;
else if(EinstellungenManager.myEinstellungen.font_wahl==2)
	fontText=resourcesManager.font_2;
else if(EinstellungenManager.myEinstellungen.font_wahl==3)
	fontText=resourcesManager.font_3;

// Centred at (240,400), because AndEngine positions sprites by their centre.
Sprite backgroundSprite = new Sprite(240, 400,
		resourcesManager.mMenuBackground ,vbom);
attachChild(backgroundSprite);
		// Default player names from string resources. There are eight, but no button asks for more
		// than seven.
		String[] spieler={activity.getString(R.string.string_spieler_1),activity.getString(R.string.string_spieler_2),activity.getString(R.string.string_spieler_3),
		activity.getString(R.string.string_spieler_4),activity.getString(R.string.string_spieler_5),
		activity.getString(R.string.string_spieler_6),activity.getString(R.string.string_spieler_7),
		activity.getString(R.string.string_spieler_8)};
		Spieler_Namen=spieler;

		// Created hidden with a long placeholder, because in AndEngine the initial string sets how
		// many characters the Text can later hold through setText.
		spielerHinweisText=new Text(0, 0,resourcesManager.font, "Spieler 1234567890 ist dran!!", vbom);
		spielerHinweisText.setVisible(false);
        // Buttons in the top row are spaced one texture width apart, starting at x=60. For
        // example, the four-player button sits at 60 + 2 × width.
        float buttonBreite=resourcesManager.TextureClearButton.getWidth();
        /**
         * Text Anzahl Spieler
         * Start
         */
	    Text	anzahlSpieler_text=new Text(240, 250,resourcesManager.font, activity.getString(R.string.string_anzahl_spieler), vbom);
		attachChild(anzahlSpieler_text);
		anzahlSpieler_text.setScale(0.5f);
		/**
		 * Ende
		 */
		
		ButtonSprite spielerSprite_2=new ButtonSprite(60, 150, resourcesManager.TextureClearButton, vbom);
		// The digit is centred on the button and shifted 2 pixels left. Child coordinates are
		// local to the button.
		Text spielerText_2=new Text(resourcesManager.TextureClearButton.getWidth()/2-2, resourcesManager.TextureClearButton.getHeight()/2,resourcesManager.font, "2", vbom);
		spielerSprite_2.attachChild(spielerText_2);
		// Each count button follows the same pattern: it stores its count as the mode and opens
		// the dialog with the first N entries of Spieler_Namen. The array is built at click time,
		// so names saved in an earlier dialog appear here.
		spielerSprite_2.setOnClickListener(new ButtonSprite.OnClickListener(){
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				WahrheitPflichtManager.currentMode=2;
				String[] names={Spieler_Namen[0],Spieler_Namen[1]};
				namenDialog(names,WahrheitPflichtManager.currentMode);
			}		
		});
		attachChild(spielerSprite_2);
		// Without registering the touch area the button receives no touches and its click listener
		// never fires.
		registerTouchArea(spielerSprite_2);
		
		 // Three-player button, one button width to the right of the two-player button.
		 ButtonSprite spielerSprite_3=new ButtonSprite(60+buttonBreite , 150, resourcesManager.TextureClearButton, vbom);
			Text spielerText_3=new Text(resourcesManager.TextureClearButton.getWidth()/2-2, resourcesManager.TextureClearButton.getHeight()/2,resourcesManager.font, "3", vbom);
			spielerSprite_3.attachChild(spielerText_3);
			spielerSprite_3.setOnClickListener(new ButtonSprite.OnClickListener(){
				@Override
				public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,float pTouchAreaLocalY) {
					WahrheitPflichtManager.currentMode=3;
					String[] names={Spieler_Namen[0],Spieler_Namen[1],Spieler_Namen[2]};
					namenDialog(names,WahrheitPflichtManager.currentMode);
				}		
			});
			attachChild(spielerSprite_3);
			registerTouchArea(spielerSprite_3);
			 
			 // Four-player button, two widths to the right. The seven-player button sits under it.
			 ButtonSprite spielerSprite_4=new ButtonSprite(60+buttonBreite*2 , 150, resourcesManager.TextureClearButton, vbom);
				Text spielerText_4=new Text(resourcesManager.TextureClearButton.getWidth()/2-2, resourcesManager.TextureClearButton.getHeight()/2,resourcesManager.font, "4", vbom);
				spielerSprite_4.attachChild(spielerText_4);
				spielerSprite_4.setOnClickListener(new ButtonSprite.OnClickListener(){
					@Override
					public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,float pTouchAreaLocalY) {
						WahrheitPflichtManager.currentMode=4;
						String[] names={Spieler_Namen[0],Spieler_Namen[1],Spieler_Namen[2],Spieler_Namen[3]};
						namenDialog(names,WahrheitPflichtManager.currentMode);
					}		
				});
				attachChild(spielerSprite_4);
				registerTouchArea(spielerSprite_4);
				
				// Five-player button, three widths to the right.
				ButtonSprite spielerSprite_5=new ButtonSprite(60+buttonBreite*3 , 150, resourcesManager.TextureClearButton, vbom);
				Text spielerText_5=new Text(resourcesManager.TextureClearButton.getWidth()/2-2, resourcesManager.TextureClearButton.getHeight()/2,resourcesManager.font, "5", vbom);
				spielerSprite_5.attachChild(spielerText_5);
				spielerSprite_5.setOnClickListener(new ButtonSprite.OnClickListener(){
					@Override
					public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,float pTouchAreaLocalY) {
						WahrheitPflichtManager.currentMode=5;
						String[] names={Spieler_Namen[0],Spieler_Namen[1],Spieler_Namen[2],Spieler_Namen[3],Spieler_Namen[4]};
						namenDialog(names,WahrheitPflichtManager.currentMode);
					}		
				});
				attachChild(spielerSprite_5);
				registerTouchArea(spielerSprite_5);
		
		// The seven-player button sits in the lower row, under the four-player button.
		ButtonSprite spielerSprite_7=new ButtonSprite(60+buttonBreite*2 , 60, resourcesManager.TextureClearButton, vbom);
		Text spielerText_7=new Text(resourcesManager.TextureClearButton.getWidth()/2-2, resourcesManager.TextureClearButton.getHeight()/2,resourcesManager.font, "7", vbom);
		spielerSprite_7.attachChild(spielerText_7);
		spielerSprite_7.setOnClickListener(new ButtonSprite.OnClickListener(){
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,float pTouchAreaLocalY) {
				WahrheitPflichtManager.currentMode=7;
				String[] names={Spieler_Namen[0],Spieler_Namen[1],Spieler_Namen[2],Spieler_Namen[3],Spieler_Namen[4],Spieler_Namen[5],Spieler_Namen[6]};
				namenDialog(names,WahrheitPflichtManager.currentMode);
			}		
		});
		attachChild(spielerSprite_7);
		registerTouchArea(spielerSprite_7);
		
		// Six-player button, last in the top row at four widths. It is created after the
		// seven-player button, but its position does not depend on that order.
		ButtonSprite spielerSprite_6=new ButtonSprite(60+buttonBreite*4 , 150, resourcesManager.TextureClearButton, vbom);
		Text spielerText_6=new Text(resourcesManager.TextureClearButton.getWidth()/2-2, resourcesManager.TextureClearButton.getHeight()/2,resourcesManager.font, "6", vbom);
		spielerSprite_6.attachChild(spielerText_6);
		spielerSprite_6.setOnClickListener(new ButtonSprite.OnClickListener(){
			@Override
			public void onClick(ButtonSprite pButtonSprite, float pTouchAreaLocalX,float pTouchAreaLocalY) {
				WahrheitPflichtManager.currentMode=6;
				String[] names={Spieler_Namen[0],Spieler_Namen[1],Spieler_Namen[2],Spieler_Namen[3],Spieler_Namen[4],Spieler_Namen[5]};
				namenDialog(names,WahrheitPflichtManager.currentMode);
			}		
		});
		attachChild(spielerSprite_6);
		registerTouchArea(spielerSprite_6);
}
	/**
	 * Let man Spieler Namen ingame einstellen.
	 *
	 */
	private void namenDialog(final String[] names,final int Mode) {
	
		// Runs on the Android UI thread, because the buttons that call this run their click
		// handlers on the engine's update thread, and Android views and dialogs must be built on
		// the UI thread.
		activity.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				// Layout with a name list, an edit field, a save button and a start button. The
				// start action reads Mode, which is captured when the dialog opens.
				View dialogView = GameActivity.inflater.inflate(R.layout.dialoginfo, null);
				Button mSpeicher=(Button)dialogView.findViewById(R.id.mButtonSpeichern);
				Button mStarten=(Button)dialogView.findViewById(R.id.mButtonSpielsStarten);
				final EditText editText=(EditText)dialogView.findViewById(R.id.mEditTextNames);
				ListView mListeView=(ListView)dialogView.findViewById(R.id.listView1);
				// The adapter shows the names array and is given the edit field. The save button
				// reads and writes its values by row index.
				final MySimpleArrayAdapter adapter=new MySimpleArrayAdapter(GameActivity.instance, names,editText);
				// A new dialog starts with no row selected, whatever an earlier dialog left.
				CurrentName=20;
				// Save: with no row selected (CurrentName 20) it shows a toast asking for a
				// player. Otherwise the typed text replaces that row in both the adapter and
				// Spieler_Namen, the list refreshes, and the selection and field are cleared. For
				// example, with row 2 selected, the typed text becomes Spieler_Namen[2] and shows
				// in the third player's name text once the table is built.
				mSpeicher.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						if(CurrentName==20)
							Toast.makeText(GameActivity.instance, activity.getString(R.string.string_spieler_waehlen), Toast.LENGTH_LONG).show();
						else{
							String[] values=adapter.getValues();
							values[CurrentName]=editText.getText().toString();
							Spieler_Namen[CurrentName]=values[CurrentName];
							adapter.setValues(values);
							adapter.notifyDataSetChanged();
							CurrentName=20;
							editText.setText("");		
							// currentViewText is set in this branch because CurrentName only
							// leaves 20 through a row click, and the row click also stores the
							// row's view.
							currentViewText.setTextColor(android.graphics.Color.BLACK);
						}
						
					}});
				// Row click: selects the row, turns the previously selected row black and this one
				// blue, and copies the name from the array the dialog opened with into the edit
				// field.
				mListeView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
   				@Override
   				public void onItemClick(AdapterView<?> parent, View v,
   						int position, long id) {
   					CurrentName=position;
   					if(currentViewText!=null)
   					currentViewText.setTextColor(android.graphics.Color.BLACK);
   					editText.setText(names[position]);
   					TextView textView=	(TextView)v.findViewById(R.id.mTextViewName);
   					textView.setTextColor(android.graphics.Color.BLUE);
   					currentViewText=textView;
   				}
   				});
				mStarten.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {					
					// Mode picks which layout to build. The dialog is closed afterwards in every
					// case. This runs on the UI thread, so the engine lock keeps the engine from
					// walking the scene while the table is built.
					Engine.EngineLock mEngineLock = engine.getEngineLock();
					// Lock and unlock enclose the whole table build, so the engine does not update
					// or draw FirstBack while children are being attached from this thread.
					mEngineLock.lock();
					if(Mode==2)
						SpielerGameStarten_2();
					else if(Mode==3)
						SpielerGameStarten_3();
					else if(Mode==4)
						SpielerGameStarten_4();
					else if(Mode==5)
						SpielerGameStarten_5();
					else if(Mode==6)
						SpielerGameStarten_6();
					else if(Mode==7)
						SpielerGameStarten_7();
					mEngineLock.unlock();
						// alertDialog still refers to this dialog here, because nothing else is
						// shown while it is open.
						alertDialog.dismiss();
					
				}});
				 // The adapter is attached last. Then the dialog is created and stored in
				 // alertDialog before show, so the start button can dismiss it.
				 mListeView.setAdapter(adapter);
					AlertDialog.Builder mDialogInfo=new AlertDialog.Builder(GameActivity.instance);
					mDialogInfo.setView(dialogView);
					alertDialog=mDialogInfo.create();
					alertDialog.show();
					
				}});
	}
	/**
	 * Spielmodus mit zwei Spielern.
	 */
	public void SpielerGameStarten_2(){
		// Two-player table. A new realGameScene gets FirstBack with two backgrounds, the second at
		// x=720 beyond the right edge. The shadow entity is attached before the bottle and the
		// names so that the shadows draw underneath them.
		mEnt_Schatten=new Entity();
		realGameScene=new Scene();
		realGameScene.attachChild(FirstBack);
		Sprite BackgrounDgameScene = new Sprite(240, 400,
				resourcesManager.mMenuBackground_Child_Game ,vbom);
		FirstBack.attachChild(BackgrounDgameScene);
		Sprite backgroundSprite_2 = new Sprite(720, 400,
				resourcesManager.mMenuBackground_Child_Game_2 ,vbom);
		FirstBack.attachChild(backgroundSprite_2);
		FirstBack.attachChild(mEnt_Schatten);
		
	    // On finger lift the bottle drops any running modifiers, spins for the two players, and
	    // unregisters itself, so it cannot be spun again until the ready button re-registers it.
	    // Other touch actions return false.
	    BottleSprite=new AnimatedSprite(240, 266, resourcesManager.Animation_bottle, vbom){		
			@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				boolean ret=false;
					 if(pSceneTouchEvent.isActionUp())
					{								
						clearEntityModifiers();
						// Absent players are passed as null. In mode 2 bottledrehen only uses the
						// first two.
						bottledrehen(spieler_1,spieler_2,null,null,null,null,null);
						realGameScene.unregisterTouchArea(this);
						ret=true;
					}
					return ret;
				}
	    };
	    BottleSprite.setScale(1.2f);
	    realGameScene.registerTouchArea(BottleSprite);
        FirstBack.attachChild(BottleSprite);
            
		// The two names sit left and right of the bottle at y=266, each with its shadow 50 pixels
		// lower.
		spieler_1=new Text(96, 266,
				resourcesManager.font, Spieler_Namen[0], vbom);
		// User data 0 links this name to shadow child 0 of mEnt_Schatten.
		spieler_1.setUserData(0);
		/*
		 * Spieler1 ordnen zur Schatten zu.
		 */
		Sprite schattenSpieler1=new Sprite(96, 216,
				resourcesManager.Schatten,vbom);
		mEnt_Schatten.attachChild(schattenSpieler1);
		// Alpha blending lets the shadow texture's transparency show the background through it.
		schattenSpieler1.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		schattenSpieler1.setScale(0.5f);
		FirstBack.attachChild(spieler_1);
	    spieler_1.setScale(0.5f);
	    
		spieler_2=new Text(384, 266,
				resourcesManager.font, Spieler_Namen[1], vbom);
		FirstBack.attachChild(spieler_2);
		spieler_2.setUserData(1);
		/*
		 * Spieler2 Schatten.
		 */
		Sprite schattenSpieler2=new Sprite(384, 216,
				resourcesManager.Schatten,vbom);
		mEnt_Schatten.attachChild(schattenSpieler2);
		schattenSpieler2.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		schattenSpieler2.setScale(0.5f);
		spieler_2.setScale(0.5f);
		// The hint text is attached to the scene itself, not FirstBack, so it stays put when the
		// table slides.
		realGameScene.attachChild(spielerHinweisText);
	    // As a modal child in AndEngine, the table is drawn, updated and touched in place of the
	    // player-count screen.
	    setChildSceneModal(realGameScene);
	    // Adds the category and mode labels to FirstBack.
	    showModusAndCategory();
	}
	/*
	 * Gemacht für 3 Spielern.
	 */
	public void SpielerGameStarten_3(){
		// Three-player table, built like the two-player one. The names are top-left, top-right and
		// bottom-centre around the bottle at (240,266), and each shadow is 50 pixels below its
		// name.
		realGameScene=new Scene();
		mEnt_Schatten=new Entity();
		realGameScene.attachChild(FirstBack);
		Sprite BackgrounDgameScene = new Sprite(240, 400,
				resourcesManager.mMenuBackground_Child_Game ,vbom);
		FirstBack.attachChild(BackgrounDgameScene);
		Sprite backgroundSprite_2 = new Sprite(720, 400,
				resourcesManager.mMenuBackground_Child_Game_2 ,vbom);
		FirstBack.attachChild(backgroundSprite_2);
		FirstBack.attachChild(mEnt_Schatten);
		
		 BottleSprite=new AnimatedSprite(240, 266, resourcesManager.Animation_bottle, vbom){
			@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				boolean ret=false;
					 if(pSceneTouchEvent.isActionUp())
					{								
						clearEntityModifiers();	
						// spieler_4 is passed as it stands, but in mode 3 only the first three
						// players are read.
						bottledrehen(spieler_1,spieler_2,spieler_3,spieler_4,null,null,null);
						realGameScene.unregisterTouchArea(this);
						ret=true;
					}			
					
					return ret;
				}
	    };
	    BottleSprite.setScale(1.2f);
	    realGameScene.registerTouchArea(BottleSprite);
        FirstBack.attachChild(BottleSprite);
        // Player 1 top-left at (96,400). Players are placed clockwise, which is the order of the
        // angle ranges used in bottledrehen.
        spieler_1=new Text(96, 400,
				resourcesManager.font, Spieler_Namen[0], vbom);
        FirstBack.attachChild(spieler_1);
        spieler_1.setScale(0.5f);
        
        spieler_1.setUserData(0);
        /*
		 * Spieler1 ordnen zur Schatten zu.
		 */
		Sprite schattenSpieler1=new Sprite(96, 350,
				resourcesManager.Schatten,vbom);	
		mEnt_Schatten.attachChild(schattenSpieler1);
		schattenSpieler1.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		schattenSpieler1.setScale(0.5f);
        spieler_2=new Text(384, 400,
				resourcesManager.font, Spieler_Namen[1], vbom);
        FirstBack.attachChild(spieler_2);
        spieler_2.setScale(0.5f);
        
        spieler_2.setUserData(1);
		Sprite schattenSpieler2=new Sprite(384, 350,
				resourcesManager.Schatten,vbom);
		mEnt_Schatten.attachChild(schattenSpieler2);
		schattenSpieler2.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		schattenSpieler2.setScale(0.5f);
		spieler_3=new Text(240, 100,
				resourcesManager.font, Spieler_Namen[2], vbom);
		FirstBack.attachChild(spieler_3);
	    spieler_3.setScale(0.5f);
	    
		spieler_3.setUserData(2);
		Sprite schattenSpieler3=new Sprite(240, 50,
				resourcesManager.Schatten,vbom);
		mEnt_Schatten.attachChild(schattenSpieler3);
		schattenSpieler3.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		schattenSpieler3.setScale(0.5f);
		realGameScene.attachChild(spielerHinweisText);
	    setChildSceneModal(realGameScene);
	    showModusAndCategory();
	}
	/*
	 * Gemacht für 4 Spielern.
	 */
	public void SpielerGameStarten_4(){
		// Four-player table with the names on the corners: 1 top-left, 2 top-right, 3
		// bottom-right, 4 bottom-left. This is clockwise from the top-left, matching the angle
		// bands in bottledrehen.
		realGameScene=new Scene();
		mEnt_Schatten=new Entity();
		realGameScene.attachChild(FirstBack);
		Sprite BackgrounDgameScene = new Sprite(240, 400,
				resourcesManager.mMenuBackground_Child_Game ,vbom);
		FirstBack.attachChild(BackgrounDgameScene);
		Sprite backgroundSprite_2 = new Sprite(720, 400,
				resourcesManager.mMenuBackground_Child_Game_2 ,vbom);
		FirstBack.attachChild(backgroundSprite_2);	
		FirstBack.attachChild(mEnt_Schatten);
		
		// The same bottle as in the other tables: it spins on lift and unregisters itself until
		// the ready button.
		BottleSprite=new AnimatedSprite(240, 266, resourcesManager.Animation_bottle,vbom){
			@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
					boolean ret=false;
				    if(pSceneTouchEvent.isActionUp())
				    {								
						clearEntityModifiers();	
						bottledrehen(spieler_1,spieler_2,spieler_3,spieler_4,null,null,null);
						realGameScene.unregisterTouchArea(this);
						ret=true;
					}			
				    return ret;
				}
	    };
	    BottleSprite.setScale(1.2f);
	    
	    realGameScene.registerTouchArea(BottleSprite);
	    FirstBack.attachChild(BottleSprite);
	    spieler_1=new Text(96, 400,
				resourcesManager.font, Spieler_Namen[0], vbom);
	    FirstBack.attachChild(spieler_1);
	    spieler_1.setScale(0.5f);
	    spieler_1.setUserData(0);
	    Sprite schattenSpieler1=new Sprite(96, 350,
				resourcesManager.Schatten,vbom);
		mEnt_Schatten.attachChild(schattenSpieler1);
		schattenSpieler1.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		schattenSpieler1.setScale(0.5f);
	    spieler_2=new Text(384, 400,
				resourcesManager.font, Spieler_Namen[1], vbom);
	    FirstBack.attachChild(spieler_2);
	    spieler_2.setScale(0.5f);
        spieler_2.setUserData(1);
        Sprite schattenSpieler2=new Sprite(384, 350,
				resourcesManager.Schatten,vbom);
		mEnt_Schatten.attachChild(schattenSpieler2);
		schattenSpieler2.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		schattenSpieler2.setScale(0.5f);
        spieler_3=new Text(384, 200,
				resourcesManager.font, Spieler_Namen[2], vbom);
        FirstBack.attachChild(spieler_3);
        spieler_3.setScale(0.5f);
        spieler_3.setUserData(2);
        Sprite schattenSpieler3=new Sprite(384, 150,
				resourcesManager.Schatten,vbom);
		mEnt_Schatten.attachChild(schattenSpieler3);
		schattenSpieler3.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		schattenSpieler3.setScale(0.5f);
        // Player 4 bottom-left at (96,200). User data 3 ties it to the fourth shadow.
        spieler_4=new Text(96, 200,
				resourcesManager.font, Spieler_Namen[3], vbom);
        FirstBack.attachChild(spieler_4);
        spieler_4.setScale(0.5f);
        spieler_4.setUserData(3);    
        Sprite schattenSpieler4=new Sprite(96, 150,
				resourcesManager.Schatten,vbom);
		mEnt_Schatten.attachChild(schattenSpieler4);
		schattenSpieler4.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		schattenSpieler4.setScale(0.5f);                                                   
        realGameScene.attachChild(spielerHinweisText);
        setChildSceneModal(realGameScene);
        showModusAndCategory();
	}
	/**
	 * Bottled for 5 Spielern.
	 */
	public void SpielerGameStarten_5(){
		// Five-player table, clockwise from the top-left: (96,400), (384,400), (384,250),
		// bottom-centre (240,75), and (96,250).
		realGameScene=new Scene();
		mEnt_Schatten=new Entity();				
		realGameScene.attachChild(FirstBack);
		Sprite BackgrounDgameScene = new Sprite(240, 400,
				resourcesManager.mMenuBackground_Child_Game ,vbom);
		FirstBack.attachChild(BackgrounDgameScene);
		Sprite backgroundSprite_2 = new Sprite(720, 400,
				resourcesManager.mMenuBackground_Child_Game_2 ,vbom);
		FirstBack.attachChild(backgroundSprite_2);
		FirstBack.attachChild(mEnt_Schatten);
		
		BottleSprite=new AnimatedSprite(240, 266, resourcesManager.Animation_bottle,vbom){
			@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				boolean ret=false;
					 if (pSceneTouchEvent.isActionUp())
					 {		
						 clearEntityModifiers();
						// Six text fields are passed. In mode 5 only the first five are read.
						bottledrehen(spieler_1,spieler_2,spieler_3,spieler_4,spieler_5,spieler_6,null);
						realGameScene.unregisterTouchArea(this);
						ret=true;
				     }	
					return ret;
				}
	    };
	    BottleSprite.setScale(1.2f);
	    realGameScene.registerTouchArea(BottleSprite);
        FirstBack.attachChild(BottleSprite);
        
        spieler_1=new Text(96, 400,
				resourcesManager.font, Spieler_Namen[0], vbom);
        FirstBack.attachChild(spieler_1);
        spieler_1.setScale(0.5f);
        spieler_1.setUserData(0);
        
        Sprite schattenSpieler1=new Sprite(96, 350,
				resourcesManager.Schatten,vbom);
		mEnt_Schatten.attachChild(schattenSpieler1);
		schattenSpieler1.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		schattenSpieler1.setScale(0.5f);
        spieler_2=new Text(384, 400,
				resourcesManager.font, Spieler_Namen[1], vbom);
        FirstBack.attachChild(spieler_2);
        spieler_2.setScale(0.5f);
        spieler_2.setUserData(1);
        
        Sprite schattenSpieler2=new Sprite(384, 350,
				resourcesManager.Schatten,vbom);
		mEnt_Schatten.attachChild(schattenSpieler2);
		schattenSpieler2.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		schattenSpieler2.setScale(0.5f);
        spieler_3=new Text(384, 250,
				resourcesManager.font, Spieler_Namen[2], vbom);
        FirstBack.attachChild(spieler_3);
        spieler_3.setScale(0.5f);
        spieler_3.setUserData(2);
        
        Sprite schattenSpieler3=new Sprite(384, 200,
				resourcesManager.Schatten,vbom);
		mEnt_Schatten.attachChild(schattenSpieler3);
		schattenSpieler3.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		schattenSpieler3.setScale(0.5f);
        // Player 4 takes the bottom-centre spot, so the fourth angle band points downwards.
        spieler_4=new Text(240, 75,
				resourcesManager.font, Spieler_Namen[3], vbom);
        FirstBack.attachChild(spieler_4);
        spieler_4.setScale(0.5f);
        spieler_4.setUserData(3);
        
        Sprite schattenSpieler4=new Sprite(240, 25,
				resourcesManager.Schatten,vbom);
		mEnt_Schatten.attachChild(schattenSpieler4);
		schattenSpieler4.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		schattenSpieler4.setScale(0.5f);
        spieler_5=new Text(96, 250,
				resourcesManager.font, Spieler_Namen[4], vbom);
        FirstBack.attachChild(spieler_5);
        spieler_5.setScale(0.5f);
        spieler_5.setUserData(4);
        
        Sprite schattenSpieler5=new Sprite(96, 200,
				resourcesManager.Schatten,vbom);
		mEnt_Schatten.attachChild(schattenSpieler5);
		schattenSpieler5.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		schattenSpieler5.setScale(0.5f);
		realGameScene.attachChild(spielerHinweisText);
		setChildSceneModal(realGameScene);
		showModusAndCategory();
	}
	/**
	 * 6 Spielern.
	 */
	public void SpielerGameStarten_6(){
		// Six-player table, clockwise from the top-left: three names down the right side at y 400,
		// 250 and 70, then back up the left side at y 70 and 250.
		realGameScene=new Scene();	
		mEnt_Schatten=new Entity();				
		realGameScene.attachChild(FirstBack);
		Sprite BackgrounDgameScene = new Sprite(240, 400,
				resourcesManager.mMenuBackground_Child_Game ,vbom);
		FirstBack.attachChild(BackgrounDgameScene);
		Sprite backgroundSprite_2 = new Sprite(720, 400,
				resourcesManager.mMenuBackground_Child_Game_2 ,vbom);
		FirstBack.attachChild(backgroundSprite_2);
		FirstBack.attachChild(mEnt_Schatten);
		
		BottleSprite=new AnimatedSprite(240, 266, resourcesManager.Animation_bottle,vbom){
			@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				boolean ret=false;
					 if (pSceneTouchEvent.isActionUp())
					 {			
						 clearEntityModifiers();
						bottledrehen(spieler_1,spieler_2,spieler_3,spieler_4,spieler_5,spieler_6,null);
						realGameScene.unregisterTouchArea(this);
						ret=true;
				     }	
					return ret;
				}
	    };
	    BottleSprite.setScale(1.2f);
	    realGameScene.registerTouchArea(BottleSprite);
        FirstBack.attachChild(BottleSprite);
        
        spieler_1=new Text(96, 400,
				resourcesManager.font, Spieler_Namen[0], vbom);
        FirstBack.attachChild(spieler_1);
        spieler_1.setScale(0.5f);
        spieler_1.setUserData(0);
        
        Sprite schattenSpieler1=new Sprite(96, 350,
				resourcesManager.Schatten,vbom);
		mEnt_Schatten.attachChild(schattenSpieler1);
		schattenSpieler1.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		schattenSpieler1.setScale(0.5f);
        spieler_2=new Text(384, 400,
				resourcesManager.font, Spieler_Namen[1], vbom);
        FirstBack.attachChild(spieler_2);
        spieler_2.setScale(0.5f);
        spieler_2.setUserData(1);
        
        Sprite schattenSpieler2=new Sprite(384, 350,
				resourcesManager.Schatten,vbom);
		mEnt_Schatten.attachChild(schattenSpieler2);
		schattenSpieler2.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		schattenSpieler2.setScale(0.5f);
        spieler_3=new Text(384, 250,
				resourcesManager.font, Spieler_Namen[2], vbom);
        FirstBack.attachChild(spieler_3);
        spieler_3.setScale(0.5f);
        spieler_3.setUserData(2);
        
        Sprite schattenSpieler3=new Sprite(384, 200,
				resourcesManager.Schatten,vbom);
		mEnt_Schatten.attachChild(schattenSpieler3);
		schattenSpieler3.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		schattenSpieler3.setScale(0.5f);
        spieler_4=new Text(384, 70,
				resourcesManager.font, Spieler_Namen[3], vbom);
        FirstBack.attachChild(spieler_4);
        spieler_4.setScale(0.5f);
        spieler_4.setUserData(3);
        
        Sprite schattenSpieler4=new Sprite(384, 20,
				resourcesManager.Schatten,vbom);
		mEnt_Schatten.attachChild(schattenSpieler4);
		schattenSpieler4.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		schattenSpieler4.setScale(0.5f);
        spieler_5=new Text(96, 70,
				resourcesManager.font, Spieler_Namen[4], vbom);
        FirstBack.attachChild(spieler_5);
        spieler_5.setScale(0.5f);
        spieler_5.setUserData(4);
        
        Sprite schattenSpieler5=new Sprite(96, 20,
				resourcesManager.Schatten,vbom);
		mEnt_Schatten.attachChild(schattenSpieler5);
		schattenSpieler5.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		schattenSpieler5.setScale(0.5f);
        // Player 6 closes the circle on the left at (96,250), between player 5 below and player 1
        // above.
        spieler_6=new Text(96, 250,
				resourcesManager.font, Spieler_Namen[5], vbom);
        FirstBack.attachChild(spieler_6);
        spieler_6.setScale(0.5f);
        spieler_6.setUserData(5);
        
        Sprite schattenSpieler6=new Sprite(96, 200,
				resourcesManager.Schatten,vbom);
		mEnt_Schatten.attachChild(schattenSpieler6);
		schattenSpieler6.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		schattenSpieler6.setScale(0.5f);
		realGameScene.attachChild(spielerHinweisText);	
		setChildSceneModal(realGameScene);
		showModusAndCategory();
}
	/**
	 * 7 Spielern.
	 */
	public void SpielerGameStarten_7(){
		// Seven-player table, clockwise from the top-left: three names on the right at y 400, 300
		// and 200, one at bottom-centre, then two on the left at y 200 and 300.
		realGameScene=new Scene();	
		mEnt_Schatten=new Entity();					
		realGameScene.attachChild(FirstBack);
		Sprite BackgrounDgameScene = new Sprite(240, 400,
				resourcesManager.mMenuBackground_Child_Game ,vbom);
		FirstBack.attachChild(BackgrounDgameScene);
		Sprite backgroundSprite_2 = new Sprite(720, 400,
				resourcesManager.mMenuBackground_Child_Game_2 ,vbom);
		FirstBack.attachChild(backgroundSprite_2);
		FirstBack.attachChild(mEnt_Schatten);
		
		 BottleSprite=new AnimatedSprite(240, 266, resourcesManager.Animation_bottle,vbom){
			@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				boolean ret=false;
					 if (pSceneTouchEvent.isActionUp())
					 {			
						 clearEntityModifiers();
						// Mode 7 is the only mode that passes all seven names.
						bottledrehen(spieler_1,spieler_2,spieler_3,spieler_4,spieler_5,spieler_6,spieler_7);
						realGameScene.unregisterTouchArea(this);
						ret=true;
				     }	
					return ret;
				}
	    };
	    BottleSprite.setScale(1.2f);
	    realGameScene.registerTouchArea(BottleSprite);
        FirstBack.attachChild(BottleSprite);
        
        spieler_1=new Text(96, 400,
				resourcesManager.font, Spieler_Namen[0], vbom);
        FirstBack.attachChild(spieler_1);
        spieler_1.setScale(0.5f);
        spieler_1.setUserData(0);
        
        Sprite schattenSpieler1=new Sprite(96, 350,
				resourcesManager.Schatten,vbom);
		mEnt_Schatten.attachChild(schattenSpieler1);
		schattenSpieler1.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		schattenSpieler1.setScale(0.5f);
        spieler_2=new Text(384, 400,
				resourcesManager.font, Spieler_Namen[1], vbom);
        FirstBack.attachChild(spieler_2);
        spieler_2.setScale(0.5f);
        spieler_2.setUserData(1);
        
        Sprite schattenSpieler2=new Sprite(384, 350,
				resourcesManager.Schatten,vbom);
		mEnt_Schatten.attachChild(schattenSpieler2);
		schattenSpieler2.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		schattenSpieler2.setScale(0.5f);
        spieler_3=new Text(384, 300,
				resourcesManager.font, Spieler_Namen[2], vbom);
        FirstBack.attachChild(spieler_3);
        spieler_3.setScale(0.5f);
        spieler_3.setUserData(2);
        
        Sprite schattenSpieler3=new Sprite(384, 250,
				resourcesManager.Schatten,vbom);
		mEnt_Schatten.attachChild(schattenSpieler3);
		schattenSpieler3.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		schattenSpieler3.setScale(0.5f);
        spieler_4=new Text(384, 200,
				resourcesManager.font, Spieler_Namen[3], vbom);
        FirstBack.attachChild(spieler_4);
        spieler_4.setScale(0.5f);
        spieler_4.setUserData(3);
        
        Sprite schattenSpieler4=new Sprite(384, 150,
				resourcesManager.Schatten,vbom);
		mEnt_Schatten.attachChild(schattenSpieler4);
		schattenSpieler4.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		schattenSpieler4.setScale(0.5f);
        spieler_5=new Text(240, 50,
				resourcesManager.font, Spieler_Namen[4], vbom);
        FirstBack.attachChild(spieler_5);
        spieler_5.setScale(0.5f);
        spieler_5.setUserData(4);
        
        Sprite schattenSpieler5=new Sprite(240, 25,
				resourcesManager.Schatten,vbom);
		mEnt_Schatten.attachChild(schattenSpieler5);
		schattenSpieler5.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		schattenSpieler5.setScale(0.5f);
        spieler_6=new Text(96, 200,
				resourcesManager.font, Spieler_Namen[5], vbom);
        FirstBack.attachChild(spieler_6);
        spieler_6.setScale(0.5f);
        spieler_6.setUserData(5);
        
        Sprite schattenSpieler6=new Sprite(96, 150,
				resourcesManager.Schatten,vbom);
		mEnt_Schatten.attachChild(schattenSpieler6);
		schattenSpieler6.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		schattenSpieler6.setScale(0.5f);
        // Player 7 at (96,300) sits just under player 1, which closes the clockwise ring.
        spieler_7=new Text(96, 300,
				resourcesManager.font, Spieler_Namen[6], vbom);
        FirstBack.attachChild(spieler_7);
        spieler_7.setScale(0.5f);
        spieler_7.setUserData(6);
        
        Sprite schattenSpieler7=new Sprite(96, 250,
				resourcesManager.Schatten,vbom);
		mEnt_Schatten.attachChild(schattenSpieler7);
		schattenSpieler7.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		schattenSpieler7.setScale(0.5f);
		realGameScene.attachChild(spielerHinweisText);	
		setChildSceneModal(realGameScene);
        showModusAndCategory();
}
	/**
	 * The back key opens the pause dialog instead of leaving the scene directly.
	 */
	@Override
	public void onBackKeyPressed() {
		mPauseChild();
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_GAME;
	}
	@Override
	public void disposeScene() {
	}
	
	/**
	 * Starts a spin: counts it for the ad module, then plays the bottle animation for a random 2
	 * to 4.2 seconds. When the timer fires, it stops on a frame and picks a player, either from
	 * that frame's angle or, when modus_reihenfolge is set, the next player in turn. Only the
	 * first currentMode name texts are used.
	 */
	private void bottledrehen(Text spieler_1,Text spieler_2, Text spieler_3, Text spieler_4, Text spieler_5, Text spieler_6, Text spieler_7) {
		drehung++;
	 // The 4th spin asks AppTracker on the UI thread to cache the "inapp" module so it can be
	 // shown later.
	 if (drehung==4){
		 activity.runOnUiThread(new Runnable()
		    {
		        @Override
		        public void run()
		        {
					 AppTracker.loadModuleToCache(activity.getApplicationContext(), "inapp");
		        }
		    });
	 }
	 // From the 6th spin the module is shown if AppTracker reports it ready, and the counter
	 // restarts at 0.
	 if (drehung>=6){
		 activity.runOnUiThread(new Runnable()
		    {
		        @Override
		        public void run()
		        {
		        	if(AppTracker.isAdReady("inapp"))
				        AppTracker.loadModule(activity.getApplicationContext(), "inapp");
		        }
		    });
		 
			drehung=0;
	 }
		// Math.random() is in [0,1), so the spin lasts between 2 and just under 4.2 seconds. For
		// example, 0.5 gives 2 + 1.1 = 3.1 s.
		final float drehzeit=(float) (2+Math.random()*2.2f);		
		// Loops through the bottle's frames using the durations and frame list stored with its
		// texture.
		BottleSprite.animate(resourcesManager.Animation_bottle.getAnimationData());
		// Nach Ablauf der Zufallszeit die Animation stoppen und den Spieler bestimmen.
		TimerHandler handler=new TimerHandler(drehzeit,new ITimerCallback(){
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				BottleSprite.stopAnimation();
		// Converts the stop frame to an angle, where each frame is 9.3 degrees less than 360. For
		// example, frame 0 gives 360, frame 10 gives 267 and frame 30 gives 81. The angle ranges
		// increase in the same clockwise order as the players are placed.
		float finalGrad=360-BottleSprite.getCurrentTileIndex()*9.3f;
/*
 * Es geht um den gedrehten Spieler. 
 * Richtung bestimmen. 
 * 
 */
				if(WahrheitPflichtManager.currentMode==2){
					if(EinstellungenManager.myEinstellungen.modus_reihenfolge){
// In order mode the random stop frame is ignored. The bottle is set to a fixed frame that points
// at the next player in turn, and reihenfolge_index steps through 0..currentMode-1 and then wraps.
// Each fixed frame lies in that player's range of the random branch. For example, frame 11 gives
// 257.7 (player 1) and frame 22 gives 155.4 (player 2).
if(reihenfolge_index==0){
	BottleSprite.setCurrentTileIndex(11);
	makeAnimationToNextBild(spieler_1);
}else if(reihenfolge_index==1){
	BottleSprite.setCurrentTileIndex(22);
	makeAnimationToNextBild(spieler_2);
}reihenfolge_index++;
					if(reihenfolge_index==WahrheitPflichtManager.currentMode)
						reihenfolge_index=0;
					}else{
					// Two-player split: 3..177 is the right-hand player 2 and 177..362 is player
					// 1. For example, frame 30 gives 81, so player 2 is picked.
					if(finalGrad>=3&&finalGrad<=177)
					makeAnimationToNextBild(spieler_2);
					else if(finalGrad>177&&finalGrad<=362)
						makeAnimationToNextBild(spieler_1);
					}
					
	
				}else if(WahrheitPflichtManager.currentMode==3){
					// Order mode for three: frame 6 gives 304.2 (player 1's else range), frame 32
					// gives 62.4 (player 2) and frame 19 gives 183.3 (player 3).
					if(EinstellungenManager.myEinstellungen.modus_reihenfolge){
if(reihenfolge_index==0){
BottleSprite.setCurrentTileIndex(6);
makeAnimationToNextBild(spieler_1);
}else if(reihenfolge_index==1){
BottleSprite.setCurrentTileIndex(32);
makeAnimationToNextBild(spieler_2);
}else if(reihenfolge_index==2){
	BottleSprite.setCurrentTileIndex(19);
	makeAnimationToNextBild(spieler_3);
}reihenfolge_index++;
if(reihenfolge_index==WahrheitPflichtManager.currentMode)
	reihenfolge_index=0;
					}
					else{
					// Three players: 1..133 is player 2 and 133..224 is player 3. Every other
					// angle, including those under 1 and above 224, goes to player 1.
					if(finalGrad>=1&&finalGrad<=133)
					makeAnimationToNextBild(spieler_2);
					else if(finalGrad>133&&finalGrad<=224)
					makeAnimationToNextBild(spieler_3);
					else 
					makeAnimationToNextBild(spieler_1);
					}
				}else if(WahrheitPflichtManager.currentMode==4){
					// Order mode for four: frame 6 gives 304.2 (player 1), 33 gives 53.1 (player
					// 2), 25 gives 127.5 (player 3) and 16 gives 211.2 (player 4). Each lies in
					// that player's band below.
					if(EinstellungenManager.myEinstellungen.modus_reihenfolge){
if(reihenfolge_index==0){
BottleSprite.setCurrentTileIndex(6);
makeAnimationToNextBild(spieler_1);
}else if(reihenfolge_index==1){
BottleSprite.setCurrentTileIndex(33);
makeAnimationToNextBild(spieler_2);
}else if(reihenfolge_index==2){
	BottleSprite.setCurrentTileIndex(25);
	makeAnimationToNextBild(spieler_3);
}else if(reihenfolge_index==3){
	BottleSprite.setCurrentTileIndex(16);
	makeAnimationToNextBild(spieler_4);
}reihenfolge_index++;
if(reihenfolge_index==WahrheitPflichtManager.currentMode)
	reihenfolge_index=0;
					}else{
					// Four bands of about 90 degrees. For example, frame 15 gives 220.5, which
					// lies in 178..268, so player 4 (bottom-left) is picked.
					if(finalGrad>=1&&finalGrad<=88)
					makeAnimationToNextBild(spieler_2);
					else if(finalGrad>88&&finalGrad<=178)
					makeAnimationToNextBild(spieler_3);
					else if(finalGrad>178&&finalGrad<=268)
					makeAnimationToNextBild(spieler_4);
					else
					makeAnimationToNextBild(spieler_1);
					}
				}else if(WahrheitPflichtManager.currentMode==5){
					// Order mode for five: frame 4 gives 322.8 (player 1), 34 gives 43.8, 27 gives
					// 108.9, 20 gives 174 and 12 gives 248.4, for players 2 to 5 in turn.
					if(EinstellungenManager.myEinstellungen.modus_reihenfolge){
	if(reihenfolge_index==0){
	BottleSprite.setCurrentTileIndex(4);
	makeAnimationToNextBild(spieler_1);
	}else if(reihenfolge_index==1){
	BottleSprite.setCurrentTileIndex(34);
	makeAnimationToNextBild(spieler_2);
	}else if(reihenfolge_index==2){
	BottleSprite.setCurrentTileIndex(27);
	makeAnimationToNextBild(spieler_3);
	}else if(reihenfolge_index==3){
	BottleSprite.setCurrentTileIndex(20);
	makeAnimationToNextBild(spieler_4);
	}else if(reihenfolge_index==4){
	BottleSprite.setCurrentTileIndex(12);
	makeAnimationToNextBild(spieler_5);
	}reihenfolge_index++;
	if(reihenfolge_index==WahrheitPflichtManager.currentMode)
		reihenfolge_index=0;
				}
						else{							
				// Five bands of about 72 degrees starting at 1. Anything outside 1..286 goes to
				// player 1.
				if(finalGrad>=1&&finalGrad<=70)
				makeAnimationToNextBild(spieler_2);
				else if(finalGrad>70&&finalGrad<=142)
				makeAnimationToNextBild(spieler_3);
				else if(finalGrad>142&&finalGrad<=214)
				makeAnimationToNextBild(spieler_4);
				else if(finalGrad>214&&finalGrad<=286)
				makeAnimationToNextBild(spieler_5);
				else
				makeAnimationToNextBild(spieler_1);
						}
				}else if(WahrheitPflichtManager.currentMode==6){
					// Order mode for six: frames 3, 36, 30, 23, 17 and 10 give 332.1, 25.2, 81,
					// 146.1, 201.9 and 267, one in each player's band.
					if(EinstellungenManager.myEinstellungen.modus_reihenfolge){
	if(reihenfolge_index==0){
	BottleSprite.setCurrentTileIndex(3);
	makeAnimationToNextBild(spieler_1);
	}else if(reihenfolge_index==1){
	BottleSprite.setCurrentTileIndex(36);
	makeAnimationToNextBild(spieler_2);
	}else if(reihenfolge_index==2){
	BottleSprite.setCurrentTileIndex(30);
	makeAnimationToNextBild(spieler_3);
	}else if(reihenfolge_index==3){
	BottleSprite.setCurrentTileIndex(23);
	makeAnimationToNextBild(spieler_4);
	}else if(reihenfolge_index==4){
	BottleSprite.setCurrentTileIndex(17);
	makeAnimationToNextBild(spieler_5);
	}else if(reihenfolge_index==5){
	BottleSprite.setCurrentTileIndex(10);
	makeAnimationToNextBild(spieler_6);
	}reihenfolge_index++;
	if(reihenfolge_index==WahrheitPflichtManager.currentMode)
		reihenfolge_index=0;
						}
					else{	
					// Six bands of 60 degrees from 1 to 298. The rest, above 298 or below 1, goes
					// to player 1.
					if(finalGrad>=1&&finalGrad<=58)
					makeAnimationToNextBild(spieler_2);
					else if(finalGrad>58&&finalGrad<=118)
					makeAnimationToNextBild(spieler_3);
					else if(finalGrad>118&&finalGrad<=178)
					makeAnimationToNextBild(spieler_4);
					else if(finalGrad>178&&finalGrad<=238)
					makeAnimationToNextBild(spieler_5);
					else if(finalGrad>238&&finalGrad<=298)
					makeAnimationToNextBild(spieler_6);
					else
					makeAnimationToNextBild(spieler_1);
					}
				}else if(WahrheitPflichtManager.currentMode==7){
					// Order mode for seven: frames 3, 36, 31, 25, 19, 14 and 9 give 332.1, 25.2,
					// 71.7, 127.5, 183.3, 229.8 and 276.3, one in each of the seven bands.
					if(EinstellungenManager.myEinstellungen.modus_reihenfolge){
if(reihenfolge_index==0){
	BottleSprite.setCurrentTileIndex(3);
	makeAnimationToNextBild(spieler_1);
}else if(reihenfolge_index==1){
	BottleSprite.setCurrentTileIndex(36);
	makeAnimationToNextBild(spieler_2);
}else if(reihenfolge_index==2){
	BottleSprite.setCurrentTileIndex(31);
	makeAnimationToNextBild(spieler_3);
}else if(reihenfolge_index==3){
	BottleSprite.setCurrentTileIndex(25);
	makeAnimationToNextBild(spieler_4);
}else if(reihenfolge_index==4){
	BottleSprite.setCurrentTileIndex(19);
	makeAnimationToNextBild(spieler_5);
}else if(reihenfolge_index==5){
	BottleSprite.setCurrentTileIndex(14);
	makeAnimationToNextBild(spieler_6);
}else if(reihenfolge_index==6){
	BottleSprite.setCurrentTileIndex(9);
	makeAnimationToNextBild(spieler_7);
}reihenfolge_index++;
if(reihenfolge_index==WahrheitPflichtManager.currentMode)
	reihenfolge_index=0;
				}
					else{	
					
					// Seven bands of about 51 degrees from 1 to 305. Angles above 305 or below 1
					// go to player 1.
					if(finalGrad>=1&&finalGrad<=50)
					makeAnimationToNextBild(spieler_2);
					else if(finalGrad>50&&finalGrad<=101)
					makeAnimationToNextBild(spieler_3);
					else if(finalGrad>101&&finalGrad<=152)
					makeAnimationToNextBild(spieler_4);
					else if(finalGrad>152&&finalGrad<=203)
					makeAnimationToNextBild(spieler_5);
					else if(finalGrad>203&&finalGrad<=254)
					makeAnimationToNextBild(spieler_6);
					else if(finalGrad>254&&finalGrad<=305)
					makeAnimationToNextBild(spieler_7);
					else
					makeAnimationToNextBild(spieler_1);
					}
				}
		}});
		// The engine runs the timer on its update thread, so the pick and the animations it starts
		// run there too.
		engine.registerUpdateHandler(handler);
	}
	/*
	 * Macht die Animation zum nächsten Spieler.
	 */
	private void makeAnimationToNextBild(final Text spieler) {
		// Celebrates the picked name: a full turn in 0.5 s, then it grows from scale 0.5 to 1 and
		// shrinks back in 0.25 s each, 1 s in all. The 1.2 s timer below starts the truth-or-dare
		// step only after this sequence ends.
		spieler.registerEntityModifier(new SequenceEntityModifier(new RotationModifier(0.5f, 0, 360),
				new ScaleModifier(0.25f, 0.5f,1),
				new ScaleModifier(0.25f, 1, 0.5f)
				));
		TimerHandler spielerNeuTimer=new TimerHandler(1.2f, new ITimerCallback(){
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				// A new turn starts with no re-roll used.
				frageNeu=0;		
				// The user data index selects this player's shadow, which is hidden while the name
				// is away.
				mEnt_Schatten.getChildByIndex((Integer)spieler.getUserData()).setVisible(false);
				spielerHinweisText.setText(activity.getString(R.string.string_wahrheitoderpflicht));
				spielerHinweisText.setScale(0.8f);
				// Saved before the move so the ready button can return the name to its seat.
				lastPosition[0]=spieler.getX();
				lastPosition[1]=spieler.getY();
				// The name is a child of FirstBack, so (720,480) is in FirstBack's coordinates.
				// After FirstBack slides by -480, that is x=240 on screen, above the choice
				// rectangles.
				spieler.registerEntityModifier(new ParallelEntityModifier(
						new MoveModifier(1, spieler.getX(), spieler.getY(), 720, 480),
						new RotationByModifier(1, 360)
						));
				// Stored so SpielerWaehlen and the ready button can reach the picked name.
				zettelNew=spieler;
				// Order of entries: 0 truth button, 1 its frame, 2 dare button, 3 its frame. The
				// touch handlers rely on these indexes. Each frame is 10 pixels larger and
				// attached first, so it shows as a border behind its button.
				final List<Rectangle> recs=new ArrayList<Rectangle>();
				final Rectangle wahrheitRecREAL=new Rectangle(720, 250, 410, 90, vbom);
// Truth button. On lift it unregisters itself and pulses from 1 to 1.2 and back (0.2 s each). Then
// the dare pair slides 600 to the right, off screen. The truth pair then spins 720° while growing
// to 1.5 and fading out over 0.3 s. When the truth button's spin ends, both are hidden and the
// truth task opens.
final Rectangle wahrheitRec=new Rectangle(720, 250, 400, 80, vbom){
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		boolean ret=true;
		 if (pSceneTouchEvent.isActionUp())
			{									
				realGameScene.unregisterTouchArea(this);							
		registerEntityModifier(new SequenceEntityModifier(
				new ScaleModifier(0.2f,1, 1.2f), new ScaleModifier(0.2f,1.2f, 1,new IEntityModifier.IEntityModifierListener(){
			@Override
			public void onModifierStarted(
					IModifier<IEntity> pModifier, IEntity pItem) {
			}
			@Override
			public void onModifierFinished(
					IModifier<IEntity> pModifier, IEntity pItem) {
				// Both dare rectangles start at x=720, so using the truth button's x moves them
				// from 720 to 1320.
				recs.get(2).registerEntityModifier(new MoveXModifier(0.2f, recs.get(0).getX(), recs.get(0).getX() + 600));
 // Only the frame's move has a listener, so the truth pair starts its exit when the dare frame has
 // left.
 recs.get(3).registerEntityModifier(new MoveXModifier(0.2f, recs.get(0).getX(), recs.get(0).getX() + 600,
 		new IEntityModifier.IEntityModifierListener() {
	@Override
	public void onModifierStarted(
			IModifier<IEntity> pModifier, IEntity pItem) {
	}
	@Override
	public void onModifierFinished(
			IModifier<IEntity> pModifier, IEntity pItem) {
		recs.get(0).registerEntityModifier(new ParallelEntityModifier(
				new ScaleModifier(0.3f, 1,1.5f),
		new RotationModifier(0.3f,0,720,new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(
					IModifier<IEntity> pModifier, IEntity pItem) {
			}
			@Override
			public void onModifierFinished(
					IModifier<IEntity> pModifier, IEntity pItem) {
				// Hidden as well as faded, so they stay hidden until removeRecsFromList removes
				// them.
				recs.get(0).setVisible(false);
				recs.get(1).setVisible(false);
				WahrheitTextOrPflichtText("Wahrheit",recs,spieler);
			}})));
		recs.get(1).registerEntityModifier(new ParallelEntityModifier(
				new ScaleModifier(0.3f, 1,1.5f),
		new RotationModifier(0.3f,0,720,new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(
					IModifier<IEntity> pModifier, IEntity pItem) {
			}
			@Override
			public void onModifierFinished(
					IModifier<IEntity> pModifier, IEntity pItem) {
			}})));
		// The fades run alongside the spin and scale started above, so the pair vanishes as it
		// turns.
		recs.get(0).registerEntityModifier(new AlphaModifier(0.3f, 1f, 0f));
		recs.get(1).registerEntityModifier(new AlphaModifier(0.3f, 1f, 0f));															
			}}));
			}})));
}
		else 
			ret=super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
		return ret;
	}
};		
// Attached to the name's parent, FirstBack, so the rectangles slide with the table. At x=720 they
// show at 240 on screen once FirstBack has moved.
spieler.getParent().attachChild(wahrheitRecREAL);
spieler.getParent().attachChild(wahrheitRec);
recs.add(wahrheitRec);
recs.add(wahrheitRecREAL);

// Blending is set so that alpha changes, such as the fade-out, show through to the background.
wahrheitRec.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);						
wahrheitRecREAL.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);	

/*
 * Create Wahrheit...
 * 
 */											
wahrheitRec.setColor(blueColor);
// The label is centred on the rectangle in its local coordinates.
wahrheitRec.attachChild(new Text(wahrheitRec.getWidth()/2, wahrheitRec.getHeight()/2,resourcesManager.font, activity.getString(R.string.string_wahrheit), vbom));
// Only the inner rectangle takes touches. The frame behind it has no touch area.
realGameScene.registerTouchArea(wahrheitRec);

/*
 * Create Pflicht
 * 
 */
final Rectangle PflichtRecREAL=new Rectangle(720, 150, 410, 90, vbom);
// Dare button, mirroring the truth button: on lift it pulses, slides the truth pair 600 to the
// right, spins and fades the dare pair, then opens the dare task with the same picked player.
final Rectangle PflichtRec=new Rectangle(720, 150, 400, 80, vbom){
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		boolean ret=true;
		 if (pSceneTouchEvent.isActionUp())
			{									
				realGameScene.unregisterTouchArea(this);							
		registerEntityModifier(new SequenceEntityModifier(
				new ScaleModifier(0.2f,1, 1.2f), new ScaleModifier(0.2f,1.2f, 1,new IEntityModifier.IEntityModifierListener(){
			@Override
			public void onModifierStarted(
					IModifier<IEntity> pModifier, IEntity pItem) {
			}
			@Override
			public void onModifierFinished(
					IModifier<IEntity> pModifier, IEntity pItem) {
				// Here the truth pair moves away, from x=720 to 1320.
				recs.get(0).registerEntityModifier(new MoveXModifier(0.2f, recs.get(0).getX(), recs.get(0).getX() + 600));
				recs.get(1).registerEntityModifier(new MoveXModifier(0.2f, recs.get(0).getX(), recs.get(0).getX() + 600,
						new IEntityModifier.IEntityModifierListener() {
	@Override
	public void onModifierStarted(
			IModifier<IEntity> pModifier, IEntity pItem) {
	}
	@Override
	public void onModifierFinished(
			IModifier<IEntity> pModifier, IEntity pItem) {							
		// Starts only when the truth frame has finished moving, as in the truth handler.
		recs.get(2).registerEntityModifier(new ParallelEntityModifier(
				new ScaleModifier(0.3f, 1,1.5f),
		new RotationModifier(0.3f,0,720,new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(
					IModifier<IEntity> pModifier, IEntity pItem) {
			}
			@Override
			public void onModifierFinished(
					IModifier<IEntity> pModifier, IEntity pItem) {
				recs.get(2).setVisible(false);
				recs.get(3).setVisible(false);
				// Opens the task for "Pflicht", which WahrheitTextOrPflichtText matches by string.
				WahrheitTextOrPflichtText("Pflicht",recs,spieler);
			}})));
		recs.get(3).registerEntityModifier(new ParallelEntityModifier(
				new ScaleModifier(0.3f, 1,1.5f),
		new RotationModifier(0.3f,0,720,new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(
					IModifier<IEntity> pModifier, IEntity pItem) {
			}
			@Override
			public void onModifierFinished(
					IModifier<IEntity> pModifier, IEntity pItem) {
			}})));
		recs.get(2).registerEntityModifier(new AlphaModifier(0.3f, 1f, 0f));
		recs.get(3).registerEntityModifier(new AlphaModifier(0.3f, 1f, 0f));
			}}));
			}})));
}
else 
	ret= super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
return ret;
	}
};
// Frame first, then button, so the button draws on top of its border.
spieler.getParent().attachChild(PflichtRecREAL);
spieler.getParent().attachChild(PflichtRec);
PflichtRec.setColor(GreenColor);
/**
 * Create Pflicht
 */
PflichtRec.attachChild(new Text(PflichtRec.getWidth()/2, PflichtRec.getHeight()/2,resourcesManager.font, activity.getString(R.string.string_pflicht), vbom));
// The dare button becomes touchable in the same update as the truth button, while the table is
// sliding.
realGameScene.registerTouchArea(PflichtRec);	
recs.add(PflichtRec);
recs.add(PflichtRecREAL);
	PflichtRecREAL.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);	
	PflichtRec.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);	
	
	// Hintergrund zur Seite schieben.
	FirstBack.registerEntityModifier(new MoveXModifier(0.5f, 0f, -480));
			}});
		// The delay runs on the engine update thread, like the spin timer.
		engine.registerUpdateHandler(spielerNeuTimer);
	}
	/**
	 * Zeigt die Wahrheit- oder Pflicht-Aufgabe an.
	 * @param wPString "Wahrheit" oder "Pflicht"
	 * @param recs die Auswahl-Rechtecke
	 * @param spieler der gewählte Spieler
	 */
	public void WahrheitTextOrPflichtText(String wPString,final List<Rectangle> recs,final Text spieler) {
// Removes any earlier task scene first, so a re-roll replaces the task instead of stacking a
// second scene.
realGameScene.clearChildScene();
		
		// With no background, the table stays visible behind the task card.
		Scene wahrheitPflichtScene=new Scene();
		wahrheitPflichtScene.setBackgroundEnabled(false);
		
		/*
		 * Hauptbilde
		 */
		Sprite WahrheitPflichtSprite=new Sprite(240, 350,resourcesManager.TextureWahrheitPflicht, vbom);
		// Card centred at (240,350). The title, task text and buttons are its children, placed in
		// its local coordinates.
		wahrheitPflichtScene.attachChild(WahrheitPflichtSprite);
		/*
		 * Wahrheit oder Pflicht.
		 */
		String aufgabe;
		// Only the exact string "Pflicht" gives a dare. Any other value gets the truth title and a
		// truth task.
		if(wPString.equals("Pflicht")){
			final Text titelText=new Text(WahrheitPflichtSprite.getWidth()/2, WahrheitPflichtSprite.getHeight()-100,resourcesManager.font, activity.getString(R.string.string_pflicht), vbom);
			WahrheitPflichtSprite.attachChild(titelText);
			aufgabe=	WahrheitPflichtManager.PflichtSuchen();								
		}else{
			final Text titelText=new Text(WahrheitPflichtSprite.getWidth()/2, WahrheitPflichtSprite.getHeight()-100,resourcesManager.font, activity.getString(R.string.string_wahrheit), vbom);
		WahrheitPflichtSprite.attachChild(titelText);
		   aufgabe=WahrheitPflichtManager.WahrheitSuchen();
		}
		// Every placeholder becomes the same other player's name, since SpielerWaehlen is called
		// once. quoteReplacement keeps a "$" or "\" in a name from being read as a group
		// reference.
		aufgabe=aufgabe.replaceAll(pattern,Matcher.quoteReplacement(SpielerWaehlen(WahrheitPflichtManager.currentMode)));
		// The class is the union of "_" and everything that is not a word character, digit, German
		// umlaut, ?!,.+- or space, so those characters are deleted. "_" is listed on its own
		// because \w includes it. For example, "Sing*!" becomes "Sing!".
		aufgabe=aufgabe.replaceAll("[_[^\\w\\d\u00e4\u00fc\u00f6\u00c4\u00dc\u00d6?!,.\\+\\- ]]", "");//Sonderzeichen löschen.
		// Breaks the task into lines of 29 characters for the card (see splitString).
		String aufgabeUmgebrochen=splitString(aufgabe, 30);
		 // The only text on the card that uses the chosen font. The title and buttons use the
		 // default font.
		 WarheitInhalt=new Text(WahrheitPflichtSprite.getWidth()/2, WahrheitPflichtSprite.getHeight()/2,fontText,aufgabeUmgebrochen, vbom);
		WarheitInhalt.setScale(0.4f);
		// farbe_wahl 0..5 selects black, red, blue, violet, light blue or green. Any other value
		// leaves the Text's default colour.
		if(EinstellungenManager.myEinstellungen.farbe_wahl==0)
			WarheitInhalt.setColor(Color.BLACK);
		else if(EinstellungenManager.myEinstellungen.farbe_wahl==1)
			WarheitInhalt.setColor(redColor);
		else if(EinstellungenManager.myEinstellungen.farbe_wahl==2)
			WarheitInhalt.setColor(blueColor);
		else if(EinstellungenManager.myEinstellungen.farbe_wahl==3)
			WarheitInhalt.setColor(violettColor);
		else if(EinstellungenManager.myEinstellungen.farbe_wahl==4)
			WarheitInhalt.setColor(lightBlueColor);
		else if(EinstellungenManager.myEinstellungen.farbe_wahl==5)
			WarheitInhalt.setColor(GreenColor);
		WahrheitPflichtSprite.attachChild(WarheitInhalt);
		/*
		 *Ready Button (poder close)...
		 */
		ButtonSprite readySprite=new ButtonSprite(100, 0, resourcesManager.TextureAufgabeReady, vbom);
		// Ready button. It removes the four choice rectangles, slides FirstBack back to x=0,
		// closes the task scene and re-registers the bottle so the next spin can start. The picked
		// name then flies back to lastPosition with a full turn, and at the end its shadow fades
		// back in.
		readySprite.setOnClickListener(new ButtonSprite.OnClickListener(){
			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				removeRecsFromList(recs);
				FirstBack.registerEntityModifier(new MoveXModifier(0.5f, -480, 0f));
				realGameScene.clearChildScene();
				// The bottle unregistered itself when touched, so this is what allows the next
				// spin.
				realGameScene.registerTouchArea(BottleSprite);
				zettelNew.registerEntityModifier(new ParallelEntityModifier(
						new MoveModifier(1, zettelNew.getX(), zettelNew.getY(), lastPosition[0], lastPosition[1]),
						new RotationByModifier(1, 360,
								new IEntityModifier.IEntityModifierListener() {			
									@Override
									public void onModifierStarted(
											IModifier<IEntity> pModifier,
											IEntity pItem) {
									}
									@Override
									public void onModifierFinished(
											IModifier<IEntity> pModifier,
											IEntity pItem) {
										// Made visible at alpha 0 first, so the 0.5 s fade starts
										// from nothing rather than flashing at full strength.
										mEnt_Schatten.getChildByIndex((Integer)spieler.getUserData()).setVisible(true);
										mEnt_Schatten.getChildByIndex((Integer)spieler.getUserData()).setAlpha(0f);
										mEnt_Schatten.getChildByIndex((Integer)spieler.getUserData()).registerEntityModifier(new AlphaModifier(0.5f, 0f, 1f));
									}}))
						);
			}
		});
		// The card's buttons register on the task scene, because the table stops receiving touches
		// while the task scene is the modal child.
		wahrheitPflichtScene.registerTouchArea(readySprite);
		WahrheitPflichtSprite.attachChild(readySprite);				
		/*
		 * Schriftart Waehlen...
		 */
		 Rectangle schriftArtWaehenreal=new Rectangle(400, 175, 50, 50, vbom);
		 schriftArtWaehenreal.setColor(Color.BLACK);
		 Rectangle schriftArtWaehen=new Rectangle(400, 175, 45, 45, vbom){
			 @Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				 // On lift it cycles font_wahl through 0..3: at 3 it becomes -1, then the
				 // increment gives 0. The setting is stored in the shared settings object, so
				 // later tasks and scenes use the new font too.
				 if (pSceneTouchEvent.isActionUp())
					{						
					 if(EinstellungenManager.myEinstellungen.font_wahl==3)
							EinstellungenManager.myEinstellungen.font_wahl=-1;
						EinstellungenManager.myEinstellungen.font_wahl++;
						 if(EinstellungenManager.myEinstellungen.font_wahl==0)
						 {
							 fontText=resourcesManager.font_0;
							 makeNewFont();
						 }
						 else if(EinstellungenManager.myEinstellungen.font_wahl==1)
						 {
							 fontText=resourcesManager.font_1;
							 makeNewFont();
						 }
						 else if(EinstellungenManager.myEinstellungen.font_wahl==2)
						 {
							 fontText=resourcesManager.font_2;
							 makeNewFont();
						 }
						 else if(EinstellungenManager.myEinstellungen.font_wahl==3)
						 {
							 fontText=resourcesManager.font_3;
							 makeNewFont();
						 }
					}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}

			// A Text's font is fixed when it is created, so the task text is removed under the
			// engine lock and rebuilt with the new font and the same wrapped string. Its colour is
			// then reapplied from farbe_wahl.
			private void makeNewFont() {
				GameScene.this.remove(WarheitInhalt);
	 WarheitInhalt=new Text(WahrheitPflichtSprite.getWidth()/2, WahrheitPflichtSprite.getHeight()/2,fontText, aufgabeUmgebrochen, vbom);
	WarheitInhalt.setScale(0.4f);
	if(EinstellungenManager.myEinstellungen.farbe_wahl==0)
		WarheitInhalt.setColor(Color.BLACK);
	else if(EinstellungenManager.myEinstellungen.farbe_wahl==1)
		WarheitInhalt.setColor(redColor);
	else if(EinstellungenManager.myEinstellungen.farbe_wahl==2)
		WarheitInhalt.setColor(blueColor);
	else if(EinstellungenManager.myEinstellungen.farbe_wahl==3)
		WarheitInhalt.setColor(violettColor);
	else if(EinstellungenManager.myEinstellungen.farbe_wahl==4)
		WarheitInhalt.setColor(lightBlueColor);
	else if(EinstellungenManager.myEinstellungen.farbe_wahl==5)
		WarheitInhalt.setColor(GreenColor);
	WahrheitPflichtSprite.attachChild(WarheitInhalt);
			}};
			
		schriftArtWaehen.setColor(Color.WHITE);	
		// Caption above the button. It pulses between scale 0.3 and 0.2, 1 s per cycle, without
		// end.
		Text schrift2=new Text(schriftArtWaehen.getWidth()/2, schriftArtWaehen.getHeight()+35, fontText, activity.getString(R.string.string_font_aendern), vbom);
		schrift2.setScale(0.3f);	
		schriftArtWaehen.attachChild(schrift2);		
		schrift2.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, 0.3f, 0.2f),
				new ScaleModifier(0.5f, 0.2f, 0.3f))));
		// The letter on the button uses the default font, so it does not change with the
		// selection.
		Text schriftA=new Text(schriftArtWaehen.getWidth()/2, schriftArtWaehen.getHeight()/2, resourcesManager.font, "A", vbom);		
		schriftA.setScale(0.5f);		
		schriftArtWaehen.attachChild(schriftA);			
		wahrheitPflichtScene.attachChild(schriftArtWaehenreal);
		wahrheitPflichtScene.attachChild(schriftArtWaehen);
		wahrheitPflichtScene.registerTouchArea(schriftArtWaehen);	
		
	/*
	 * Farbe Waehlen...
	 */
	Rectangle farbeWaehenreal=new Rectangle(250, 175, 50, 50, vbom);
	farbeWaehenreal.setColor(Color.BLACK);
	// On lift it cycles farbe_wahl through 0..5, wrapping 5 to 0 the same way as the font button.
	// It recolours the existing task text instead of rebuilding it.
	Rectangle farbeArtWaehen=new Rectangle(250, 175, 45, 45, vbom){
		@Override
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
				float pTouchAreaLocalX, float pTouchAreaLocalY) {
			 if (pSceneTouchEvent.isActionUp())
				{		
				  if(EinstellungenManager.myEinstellungen.farbe_wahl==5)
					   EinstellungenManager.myEinstellungen.farbe_wahl=-1;
				  EinstellungenManager.myEinstellungen.farbe_wahl++;
				  if(EinstellungenManager.myEinstellungen.farbe_wahl==0)
						   WarheitInhalt.setColor(Color.BLACK);
						else if(EinstellungenManager.myEinstellungen.farbe_wahl==1)
							WarheitInhalt.setColor(redColor);
						else if(EinstellungenManager.myEinstellungen.farbe_wahl==2)
							WarheitInhalt.setColor(blueColor);
						else if(EinstellungenManager.myEinstellungen.farbe_wahl==3)
							WarheitInhalt.setColor(violettColor);
						else if(EinstellungenManager.myEinstellungen.farbe_wahl==4)
							WarheitInhalt.setColor(lightBlueColor);
						else if(EinstellungenManager.myEinstellungen.farbe_wahl==5)
							WarheitInhalt.setColor(GreenColor);
				  }
			return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);}};
		farbeArtWaehen.setColor(Color.WHITE);
		// Caption for the colour button, pulsing like the font caption.
		Text schrift_2=new Text(farbeArtWaehen.getWidth()/2, farbeArtWaehen.getHeight()+35, fontText, activity.getString(R.string.string_farbe_aendern), vbom);
		schrift_2.setScale(0.3f);	
		farbeArtWaehen.attachChild(schrift_2);		
		schrift_2.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new ScaleModifier(0.5f, 0.3f, 0.2f),
				new ScaleModifier(0.5f, 0.2f, 0.3f))));
		Text schrift_A=new Text(farbeArtWaehen.getWidth()/2, farbeArtWaehen.getHeight()/2, resourcesManager.font, "C", vbom);		
		schrift_A.setScale(0.5f);		
		farbeArtWaehen.attachChild(schrift_A);			
		wahrheitPflichtScene.attachChild(farbeWaehenreal);
		wahrheitPflichtScene.attachChild(farbeArtWaehen);	
		wahrheitPflichtScene.registerTouchArea(farbeArtWaehen);
	/*
	 * Neues Frage Laden.
	 */
	final ButtonSprite erneuernSprite=new ButtonSprite(200, 0, resourcesManager.TextureFrageErneuern, vbom);
		// Re-roll: counts the use and rebuilds the task scene for the same choice and player,
		// which also picks a new substitute name. The rebuilt scene sees frageNeu at 1 and
		// disables its own button.
		erneuernSprite.setOnClickListener(new ButtonSprite.OnClickListener() {
			
			@Override
			public void onClick(ButtonSprite pButtonSprite,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				frageNeu++;
				WahrheitTextOrPflichtText(wPString, recs, spieler);
			}
		});
		// Enabled only for the first task of a turn.
		if(frageNeu>=1){
			erneuernSprite.setEnabled(false);
		}
		wahrheitPflichtScene.registerTouchArea(erneuernSprite);
		WahrheitPflichtSprite.attachChild(erneuernSprite);
		/*
		 * WahrheitPflichtScene ausarbeiten...
		 */
		wahrheitPflichtScene.setScale(0.8f);
		// Starts scaled to 0.8 and placed at x=1000, past the right edge. The modifier below moves
		// it to x=50 in 0.5 s with a bounce easing.
		wahrheitPflichtScene.setPosition(1000, -10);
		/*
		 * Schatten der Scene kreieren.
		 */
final Sprite schattenChild=new Sprite(240,35,resourcesManager.Schatten,vbom);
// Shadow widened to 300 so it spans the card's base.
schattenChild.setWidth(300);
wahrheitPflichtScene.registerEntityModifier(new MoveXModifier(0.5f, 1000, 50, EaseBounceIn.getInstance()));wahrheitPflichtScene.attachChild(schattenChild);
wahrheitPflichtScene.setRotationCenter(240, 400);
schattenChild.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
// Starts transparent and fades in over 2 s while the card arrives.
schattenChild.setAlpha(0);
schattenChild.registerEntityModifier(new AlphaModifier(2, 0f, 1f));
// In AndEngine the flags mean the table is still drawn underneath, but it is not updated and gets
// no touches while this scene is shown.
realGameScene.setChildScene(wahrheitPflichtScene, false, true, true);
}

	/**
	 * Removes the four choice rectangles. Each is first unregistered so it takes no more touches,
	 * then detached and disposed under the engine lock so the engine does not draw or update it
	 * mid-removal.
	 */
	private void removeRecsFromList(final List<Rectangle> recs) {
		for(int i=0;i<recs.size();i++){
		final Rectangle rec=recs.get(i);
		realGameScene.unregisterTouchArea(rec);
		Engine.EngineLock mEngineLock = engine.getEngineLock();
		mEngineLock.lock();
		rec.detachSelf();
		rec.dispose(); 		
		mEngineLock.unlock();
		}
	}
/*
 * Entfernt den Text unter der Engine-Sperre.
 */
	private void remove(final Text warheitInhalt) {
		// Same pattern as removeRecsFromList: detach and dispose under the engine lock. The font
		// button uses this before it attaches the replacement text.
		Engine.EngineLock mEngineLock = engine.getEngineLock();
		mEngineLock.lock();
		warheitInhalt.detachSelf();
		warheitInhalt.dispose(); 		
		mEngineLock.unlock();

	}
	/**
	 * Picks a random name from the first mode entries of Spieler_Namen that differs from the
	 * picked player's name. Comparison is by text, so a player who shares the picked name is never
	 * chosen either.
	 */
	private String SpielerWaehlen(int mode){
		// With no other name among the players, the chosen player's own name is the only one left.
		if(Collections.frequency(Arrays.asList(Spieler_Namen).subList(0, mode), zettelNew.getText().toString())==mode)
			return zettelNew.getText().toString();
		// Draws indexes in 0..mode-1 until the name differs. For example, with three players named
		// A, B and A and the first A picked, the frequency is 2, not 3, so the loop runs until it
		// draws index 1 and returns B.
		int sp;
		do {		
		Random rm = new Random();
		sp = rm.nextInt(mode);		
		} while (Spieler_Namen[sp].equals(zettelNew.getText().toString()));		
		        return Spieler_Namen[sp];	
	}
	/**
	 * Zeigt den Pause-Dialog.
	 */
	
	public void mPauseChild(){
		// Builds the pause dialog on the UI thread. The layout reuses the button ids of the names
		// dialog: the first button continues the game and the second returns to the menu.
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				View dialogView = GameActivity.inflater.inflate(R.layout.backbottoningame, null);
				 Button mWeiter=(Button)dialogView.findViewById(R.id.mButtonSpeichern);
				 Button mBeenden=(Button)dialogView.findViewById(R.id.mButtonSpielsStarten);
				
					mWeiter.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						// Only closes the dialog. The game state is untouched.
						alertDialog.dismiss();
						}});
					mBeenden.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						// Switches to the menu scene through the scene manager, then closes the
						// dialog.
						SceneManager.getInstance().loadMenuScene(engine);
						alertDialog.dismiss();
						}});
					 AlertDialog.Builder mDialogInfo=new AlertDialog.Builder(GameActivity.instance);
						mDialogInfo.setView(dialogView);
						alertDialog=mDialogInfo.create();
						alertDialog.show();
						
					}});
}
	
	/**
	 * Fügt in regelmäßigen Abständen "-\n" in den Text ein.
	 * @param s der Text
	 * @param col die Zeilenlänge
	 * @return der umgebrochene Text
	 */
	public static String splitString(String s,int col){		
        // Inserts "-\n" at index 0 and then every col + 1 positions in the growing buffer. Each
        // insert adds two characters, so after the opening "-\n" every line holds col - 1
        // characters. For example, with col 30 a 35-character text becomes "-\n" + its first 29
        // characters + "-\n" + the last 6. The loop runs length / col + 1 times, and each index
        // stays within the buffer.
        StringBuffer res = new StringBuffer(s);
        final int colMax=col + 1;
        int i, j;
        for( i=0, j=0; i<=(s.length() / (colMax-1)); ++i, j+=colMax )
        	res.insert(j, "-\n");
            return res.toString();
    }
	
	/**
	 * Adds two labels to FirstBack at y=550: "Category" with three age icons and "Modus" with two
	 * mode icons. Each icon shows tile 0 when its setting is on and tile 1 when it is off. The
	 * icons are children of the labels, so they sit 25 pixels below the label's local origin and
	 * are scaled by both 0.3 and the label's 0.7.
	 */
	public void showModusAndCategory(){
		Text cateText=new Text(120, 550, resourcesManager.font_0, "Category",vbom);
		cateText.setScale(0.7f);
		cateText.setColor(violettColor);
		AnimatedSprite fsk6=new AnimatedSprite(50, -25,resourcesManager.Smiley_Fsk6,vbom);
		fsk6.setScale(0.3f);
		AnimatedSprite fsk12=new AnimatedSprite(100, -25,resourcesManager.Smiley_Fsk12,vbom);
		fsk12.setScale(0.3f);
		AnimatedSprite fsk18=new AnimatedSprite(150, -25, resourcesManager.Smiley_Fsk18, vbom);
		fsk18.setScale(0.3f);

		// Each age setting is shown on its own, so any mix of enabled categories can appear.
		if(EinstellungenManager.myEinstellungen.fsk6)
			fsk6.setCurrentTileIndex(0);
		else
			fsk6.setCurrentTileIndex(1);
 		
		if(EinstellungenManager.myEinstellungen.fsk12)
			fsk12.setCurrentTileIndex(0);
		else
			fsk12.setCurrentTileIndex(1);
		
		if(EinstellungenManager.myEinstellungen.fsk18)
			fsk18.setCurrentTileIndex(0);
		else
			fsk18.setCurrentTileIndex(1);
		 
				
		FirstBack.attachChild(cateText);
		cateText.attachChild(fsk6);
		cateText.attachChild(fsk12);
		cateText.attachChild(fsk18);
		
		Text ModusText=new Text(400, 550, resourcesManager.font_0, "Modus",vbom);
		ModusText.setScale(0.7f);
		ModusText.setColor(violettColor);
		
		AnimatedSprite Sprite_Modus_zufall=new AnimatedSprite(35, -25,resourcesManager.Modus_Zufall,vbom);
		AnimatedSprite Sprite_Modus_Reihenfolge=new AnimatedSprite(110, -25, resourcesManager.Modus_Reihenfolge, vbom);
		Sprite_Modus_zufall.setScale(0.3f);
		Sprite_Modus_Reihenfolge.setScale(0.3f);
		
		// Random and order mode are read from two separate flags. bottledrehen only checks
		// modus_reihenfolge.
		if(EinstellungenManager.myEinstellungen.modus_zufall)
			Sprite_Modus_zufall.setCurrentTileIndex(0);
		else
			Sprite_Modus_zufall.setCurrentTileIndex(1);
		
		if(EinstellungenManager.myEinstellungen.modus_reihenfolge)
			Sprite_Modus_Reihenfolge.setCurrentTileIndex(0);
		else
			Sprite_Modus_Reihenfolge.setCurrentTileIndex(1);

		ModusText.attachChild(Sprite_Modus_zufall);
		ModusText.attachChild(Sprite_Modus_Reihenfolge);
		FirstBack.attachChild(ModusText);

	}
	
}
