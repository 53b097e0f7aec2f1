/*
 * Groups string keys for the game's buttons and one info box as static fields, so code can name
 * each key through one shared field. Each value is the lower-case, underscored form of its field
 * name, except Info_Box, which holds "box", and Sound_Of_Button, which holds "sound_off_button".
 */
package com.free.apps.trdad;

public class ButtonNames {
	
	public static String Green_Button = "green_button";
	public static String Blue_Button = "blue_button";
	public static String Answer_Button = "answer_button";
	public static String Award_Button = "award_button";
	public static String Help_Button = "help_button";
	public static String Menu_Button = "menu_button";
	public static String Pause_Button = "pause_button";
	public static String PLay_Button = "play_button";
	public static String Settings_Button = "settings_button";
	public static String Sound_Of_Button = "sound_off_button";
	public static String Sound_On_Button = "sound_on_button";
	public static String Store_Button = "store_button";
	public static String Facebook_Button = "facebook_button";
	public static String Info_Box="box";
}
