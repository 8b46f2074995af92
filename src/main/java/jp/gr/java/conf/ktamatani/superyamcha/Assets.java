/*
 * Global registry of every image, music track and sound effect the game uses, held in public
 * static fields. LoadingScreen fills each field once before switching to the main game screen, and
 * the fields are null until then. Other code reads them directly, so reassigning a field changes
 * what every screen draws or plays.
 */
package jp.gr.java.conf.ktamatani.superyamcha;

public class Assets {
	 public static InterfacePixmap background;
	 public static InterfacePixmap helpbackground;
	 public static InterfacePixmap dan1;
	 public static InterfacePixmap dan2;
	 public static InterfacePixmap bomb1;
	 public static InterfacePixmap bomb2;
	 public static InterfacePixmap blockh;
	 public static InterfacePixmap blockv;
	 public static InterfacePixmap superyamcha;
	 public static InterfacePixmap win;
	 public static InterfacePixmap lose;
	 public static InterfacePixmap nextbutton;
	 public static InterfacePixmap startbutton;
	 public static InterfacePixmap helpbutton;
	 public static InterfacePixmap soundon;
	 public static InterfacePixmap soundoff;
	 public static InterfacePixmap power;
	 public static InterfacePixmap allpower;
	 public static InterfacePixmap yamcha1;
	 public static InterfacePixmap yamcha2;
	 public static InterfacePixmap saibai1;
	 public static InterfacePixmap saibai2;
	 public static InterfacePixmap saibaiend;
	 public static InterfacePixmap finger;
	 public static InterfacePixmap fingerup;
	 public static InterfacePixmap fingerright;
	 public static InterfacePixmap helpleft;
	 public static InterfacePixmap helpright;
	 public static InterfacePixmap angle;
	 /**
	  * This is the only track loaded with newMusic; the four effects below are loaded with
	  * newSound.
	  */
	 public static InterfaceMusic bgm;
	 public static InterfaceSound soukidan;
	 public static InterfaceSound bound;
	 public static InterfaceSound hit;
	 public static InterfaceSound damage;
}
