/*
 * Models one fish in a tank. The constructor parses a row of string fields into size, fullness,
 * weight and name, loads six sprites for the fish's kind and places it at a start point. move() is
 * the per-step update: it steers the mouth point toward targetX/targetY with random jitter, shifts
 * the target while idle, plays the bite frames, repositions bounds and sets mode and sanpo from
 * hungry. setBitmap() sets the speed for the next step from mode. chaseBait() and setTarget() aim
 * the fish and set feedingMode, which eat() clears. grow() separately replays the time since
 * last_eat in three-hour steps, widening the fish and recomputing length and weight.
 */
package com.talvenix;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * One swimming fish in a tank: built from a row of status strings, it moves toward a target point,
 * chases and eats bait, and grows over elapsed time in grow().
 */
public class Bass{

	/**
	 * Values of mode. move() picks one from hungry after each step, and setBitmap() reads it to
	 * set speed and how often the swim frame changes.
	 */
	static final int MODE_NEUTRAL=0;
	static final int MODE_ACTIVE=1;
	static final int MODE_FEEDING=2;
	/**
	 * Growth step in seconds: 3600*3 = 10800, so grow() applies at most one growth per three hours
	 * elapsed.
	 */
	static final int INTERVAL=3600*3;
	int mode;//0 普通　1 おなか減る　2 足り無い

	static final String TAG = "Bass";
	int fish_id;
	int kind;
	/**
	 * Counter shared by every Bass instance; each constructor copies it into id and then
	 * increments it, so ids follow construction order starting at 0.
	 */
	static int number = 0;
	int id=0;
	/**
	 * Integer copies of bounds.left and bounds.top, refreshed by setPosition(). chaseBait()
	 * measures distance from this corner, and changeDirection() and setTarget() compare targets
	 * against xpos.
	 */
	int xpos, ypos;
	/**
	 * The point the mouth swims toward. move() clamps it to the tank after each step, and
	 * setTarget() clamps it on entry.
	 */
	float targetX, targetY;
	/**
	 * Float position of the top-left corner; setPosition() truncates it to int when rebuilding
	 * bounds.
	 */
	float x,y;
	/**
	 * Displacement chosen for the current step; move() zeroes both at the start of every call
	 * before choosing new values.
	 */
	float moveX,moveY;
	
	/**
	 * Raw size value from the status row, not scaled for screen density. grow() adds to it and
	 * derives length as width/1000*4.
	 */
	int width;//幅
	/**
	 * Sprite length in pixels. It is derived by integer division, so any raw size under 1000 gives
	 * 0.
	 */
	int length;
	/**
	 * Drawn height, which grows with fullness: with length 100, hungry 0 gives 100/1.5*100/100 =
	 * 66, while hungry 100 gives 133.
	 */
	int height;
	int weight;
	/**
	 * The previous step's moveX/moveY truncated to int; changeDirection() turns the fish only when
	 * the sign of the horizontal move flips relative to these.
	 */
	int before_moveX,before_moveY;
	String birthday;
	/**
	 * Time of the last feeding. grow() reads it by fixed character positions and never writes it
	 * back.
	 */
	String last_eat;
	boolean eat_flag;
	int sex;
	int health;
	/**
	 * Fullness, capped at 100 by eat() and floored at 0 by grow(). Higher is fuller: above 90 is
	 * neutral, 50..70 active, below 50 feeding, and 71..90 keeps whatever mode was set before.
	 */
	int hungry;
	String name;
	int tank;
	
	/**
	 * The sprite currently drawn; it always refers to one of the six motion drawables below and
	 * receives bounds in move().
	 */
	BitmapDrawable drawable_2;
	private BitmapDrawable mBassMotion_left1;
	private BitmapDrawable mBassMotion_right1;
	private BitmapDrawable mBassMotion_left2;
	private BitmapDrawable mBassMotion_right2;
	private BitmapDrawable mBassMotion_Bite_right;
	private BitmapDrawable mBassMotion_Bite_left;
	
	/**
	 * True while the fish is chasing a target. chaseBait() and setTarget() set it, and eat()
	 * clears it together with targetBait.
	 */
	boolean feedingMode;
	int degree;
	/**
	 * Holds "left" or "right" and is compared with == against those literals, so it must only ever
	 * be assigned string literals, which Java interns.
	 */
	String direction;
	/**
	 * Tank limits used to clamp targets; move() further limits targetY to max_y minus a quarter of
	 * the fish's height.
	 */
	int max_x,max_y;
	/**
	 * Starts at the per-kind value from the constructor. After the first move() step it is
	 * replaced each step by setBitmap() according to mode and kind.
	 */
	float speed;
	/**
	 * Multiplier on the random wander distance in move(): 20 when neutral, 5 when active and 1
	 * when feeding, so a well-fed fish roams widest.
	 */
	int sanpo;
	/**
	 * The one Rect this fish owns; it is handed to drawable_2 through setBounds and updated in
	 * place by setPosition().
	 */
	Rect bounds;
	
	/**
	 * Bait currently being chased. chaseBait() reads its position on every call while feedingMode
	 * is true, and eat() sets it back to null.
	 */
	Bait targetBait;
	/**
	 * Head point: the left or right edge of bounds depending on direction, at the vertical middle
	 * of the height. move() measures distances to the target from here.
	 */
	int mouth_x,mouth_y;
	/**
	 * eat() sets bite_flag and a bite_time of 10..19 steps; move() counts bite_time down while
	 * showing the bite frame for the current facing.
	 */
	boolean bite_flag;
	int bite_time;
	
	/**
	 * Display name per kind, used only in log output; it stays null for a kind matched by no case.
	 */
	String fish_kind_ja;


	/**
	 * Set when the current step is only a small random drift rather than a full swim toward the
	 * target.
	 */
	boolean fuwafuwa;
	boolean visible;
	
	
	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	
	/**
	 * Builds a fish from status, a row of strings indexed by the Consts.TABLE_FISH_* positions.
	 * Every numeric field must parse as an int, or Integer.parseInt throws NumberFormatException.
	 * When big_size is true, lengths are scaled by screen density. pos_x and pos_y give the
	 * starting top-left corner, and maxX/maxY the tank limits for targets.
	 */
	public Bass(String[] status,BitmapDrawable image,float pos_x,float pos_y,int maxX,int maxY,Context context,boolean big_size) {
		// Slots indexed by the FISH_MOTION_* constants. If kind matches none of the cases below,
		// all six stay null and speed stays 0.
		Bitmap[] image_files=new Bitmap[6];
		Matrix m=new Matrix();
	    m.preScale(-1,1);

		// kind drives everything per species: sprites and base speed here, the movement branch in
		// move(), the speed table in setBitmap() and the growth table in grow().
		kind= Integer.parseInt(status[Consts.TABLE_FISH_KIND]);

		// Each case decodes six resources and sets a base speed. That speed is used for range and
		// spaceX in the first move() step only, because setBitmap() overwrites it at the end of
		// that step.
		switch(kind)
		{
		case Consts.FISH_KIND_BASS://バス
			image_files[Consts.FISH_MOTION_LEFT1]=BitmapFactory.decodeResource(context.getResources(),
		            R.drawable.icon);
			image_files[Consts.FISH_MOTION_RIGHT1]=BitmapFactory.decodeResource(context.getResources(),
		            R.drawable.icon3);
			image_files[Consts.FISH_MOTION_LEFT2]=BitmapFactory.decodeResource(context.getResources(),
			            R.drawable.icon2);
			image_files[Consts.FISH_MOTION_RIGHT2]=BitmapFactory.decodeResource(context.getResources(),
			            R.drawable.icon4);
			image_files[Consts.FISH_MOTION_BITE_LEFT]=BitmapFactory.decodeResource(context.getResources(),
			            R.drawable.icon_b);
			image_files[Consts.FISH_MOTION_BITE_RIGHT]=BitmapFactory.decodeResource(context.getResources(),
		            R.drawable.icon_b2);

			speed=5;
			break;
		case Consts.FISH_KIND_SMALL_MOUTH_BASS://スモールマウスバス
			image_files[Consts.FISH_MOTION_LEFT1]=BitmapFactory.decodeResource(context.getResources(),
		            R.drawable.smallmouth);

			image_files[Consts.FISH_MOTION_RIGHT1]=BitmapFactory.decodeResource(context.getResources(),
		            R.drawable.smallmouth3);
			image_files[Consts.FISH_MOTION_LEFT2]=BitmapFactory.decodeResource(context.getResources(),
			            R.drawable.smallmouth2);
			image_files[Consts.FISH_MOTION_RIGHT2]=BitmapFactory.decodeResource(context.getResources(),
			            R.drawable.smallmouth4);
			image_files[Consts.FISH_MOTION_BITE_LEFT]=BitmapFactory.decodeResource(context.getResources(),
			            R.drawable.smallmouth5);
			image_files[Consts.FISH_MOTION_BITE_RIGHT]=BitmapFactory.decodeResource(context.getResources(),
		            R.drawable.smallmouth6);
			speed=6;
			break;
		case Consts.FISH_KIND_GILL://ギル
			image_files[Consts.FISH_MOTION_LEFT1]=BitmapFactory.decodeResource(context.getResources(),
		            R.drawable.gill);
			image_files[Consts.FISH_MOTION_RIGHT1]=BitmapFactory.decodeResource(context.getResources(),
		            R.drawable.gill3);
			image_files[Consts.FISH_MOTION_LEFT2]=BitmapFactory.decodeResource(context.getResources(),
			            R.drawable.gill2);
			image_files[Consts.FISH_MOTION_RIGHT2]=BitmapFactory.decodeResource(context.getResources(),
			            R.drawable.gill4);
			image_files[Consts.FISH_MOTION_BITE_LEFT]=BitmapFactory.decodeResource(context.getResources(),
			            R.drawable.gill5);
			image_files[Consts.FISH_MOTION_BITE_RIGHT]=BitmapFactory.decodeResource(context.getResources(),
		            R.drawable.gill6);
			speed=5;
			break;
		case Consts.FISH_KIND_RAIGYO://ライギョ
			image_files[Consts.FISH_MOTION_LEFT1]=BitmapFactory.decodeResource(context.getResources(),
		            R.drawable.raigyo1);
			image_files[Consts.FISH_MOTION_LEFT2]=BitmapFactory.decodeResource(context.getResources(),
				            R.drawable.raigyo2);
			image_files[Consts.FISH_MOTION_RIGHT1]=BitmapFactory.decodeResource(context.getResources(),
				            R.drawable.raigyo3);
			image_files[Consts.FISH_MOTION_RIGHT2]=BitmapFactory.decodeResource(context.getResources(),
				            R.drawable.raigyo4);
			image_files[Consts.FISH_MOTION_BITE_LEFT]=BitmapFactory.decodeResource(context.getResources(),
				            R.drawable.raigyo5);
			image_files[Consts.FISH_MOTION_BITE_RIGHT]=BitmapFactory.decodeResource(context.getResources(),
			            R.drawable.raigyo6);
			speed=3;
			break;

		case Consts.FISH_KIND_NAMAZU://なまず
			image_files[Consts.FISH_MOTION_LEFT1]=BitmapFactory.decodeResource(context.getResources(),
		            R.drawable.namazu1);
			image_files[Consts.FISH_MOTION_LEFT2]=BitmapFactory.decodeResource(context.getResources(),
				            R.drawable.namazu2);
			image_files[Consts.FISH_MOTION_RIGHT1]=BitmapFactory.decodeResource(context.getResources(),
				            R.drawable.namazu3);
			image_files[Consts.FISH_MOTION_RIGHT2]=BitmapFactory.decodeResource(context.getResources(),
				            R.drawable.namazu4);
			image_files[Consts.FISH_MOTION_BITE_LEFT]=BitmapFactory.decodeResource(context.getResources(),
				            R.drawable.namazu5);
			image_files[Consts.FISH_MOTION_BITE_RIGHT]=BitmapFactory.decodeResource(context.getResources(),
			            R.drawable.namazu6);
			speed=3;
			break;
		case Consts.FISH_KIND_TERAPIA:
			image_files[Consts.FISH_MOTION_LEFT1]=BitmapFactory.decodeResource(context.getResources(),
		            R.drawable.terapia1);
			image_files[Consts.FISH_MOTION_LEFT2]=BitmapFactory.decodeResource(context.getResources(),
				            R.drawable.terapia2);
			image_files[Consts.FISH_MOTION_RIGHT1]=BitmapFactory.decodeResource(context.getResources(),
				            R.drawable.terapia3);
			image_files[Consts.FISH_MOTION_RIGHT2]=BitmapFactory.decodeResource(context.getResources(),
				            R.drawable.terapia4);
			image_files[Consts.FISH_MOTION_BITE_LEFT]=BitmapFactory.decodeResource(context.getResources(),
				            R.drawable.terapia5);
			image_files[Consts.FISH_MOTION_BITE_RIGHT]=BitmapFactory.decodeResource(context.getResources(),
			            R.drawable.terapia6);
			speed=3;
			break;
		case Consts.FISH_KIND_NUSHI:
			image_files[Consts.FISH_MOTION_LEFT1]=BitmapFactory.decodeResource(context.getResources(),
		            R.drawable.nushi1);
			image_files[Consts.FISH_MOTION_LEFT2]=BitmapFactory.decodeResource(context.getResources(),
				            R.drawable.nushi2);
			image_files[Consts.FISH_MOTION_RIGHT1]=BitmapFactory.decodeResource(context.getResources(),
				            R.drawable.nushi3);
			image_files[Consts.FISH_MOTION_RIGHT2]=BitmapFactory.decodeResource(context.getResources(),
				            R.drawable.nushi4);
			image_files[Consts.FISH_MOTION_BITE_LEFT]=BitmapFactory.decodeResource(context.getResources(),
				            R.drawable.nushi5);
			image_files[Consts.FISH_MOTION_BITE_RIGHT]=BitmapFactory.decodeResource(context.getResources(),
			            R.drawable.nushi6);
			speed=1;
			break;
		case Consts.FISH_KIND_PEACOCK:
			image_files[Consts.FISH_MOTION_LEFT1]=BitmapFactory.decodeResource(context.getResources(),
		            R.drawable.peacock1);
			image_files[Consts.FISH_MOTION_LEFT2]=BitmapFactory.decodeResource(context.getResources(),
				            R.drawable.peacock2);
			image_files[Consts.FISH_MOTION_RIGHT1]=BitmapFactory.decodeResource(context.getResources(),
				            R.drawable.peacock3);
			image_files[Consts.FISH_MOTION_RIGHT2]=BitmapFactory.decodeResource(context.getResources(),
				            R.drawable.peacock4);
			image_files[Consts.FISH_MOTION_BITE_LEFT]=BitmapFactory.decodeResource(context.getResources(),
				            R.drawable.peacock5);
			image_files[Consts.FISH_MOTION_BITE_RIGHT]=BitmapFactory.decodeResource(context.getResources(),
			            R.drawable.peacock6);
			speed=8;
			break;

		case Consts.FISH_KIND_DORADO://ドラード
			image_files[Consts.FISH_MOTION_LEFT1]=BitmapFactory.decodeResource(context.getResources(),
		            R.drawable.dorado1);	
			image_files[Consts.FISH_MOTION_LEFT2]=BitmapFactory.decodeResource(context.getResources(),
		            R.drawable.dorado2);	
			image_files[Consts.FISH_MOTION_RIGHT1]=BitmapFactory.decodeResource(context.getResources(),
		            R.drawable.dorado3);	
			image_files[Consts.FISH_MOTION_RIGHT2]=BitmapFactory.decodeResource(context.getResources(),
		            R.drawable.dorado4);
			image_files[Consts.FISH_MOTION_BITE_LEFT]=BitmapFactory.decodeResource(context.getResources(),
		            R.drawable.dorado5);			
			image_files[Consts.FISH_MOTION_BITE_RIGHT]=BitmapFactory.decodeResource(context.getResources(),
		            R.drawable.dorado6);
			speed=10;
			break;
		case Consts.FISH_KIND_AROWANA://プラチナアロワナ
			image_files[Consts.FISH_MOTION_LEFT1]=BitmapFactory.decodeResource(context.getResources(),
		            R.drawable.arowana1);	
			image_files[Consts.FISH_MOTION_LEFT2]=BitmapFactory.decodeResource(context.getResources(),
		            R.drawable.arowana2);	
			image_files[Consts.FISH_MOTION_RIGHT1]=BitmapFactory.decodeResource(context.getResources(),
		            R.drawable.arowana3);	
			image_files[Consts.FISH_MOTION_RIGHT2]=BitmapFactory.decodeResource(context.getResources(),
		            R.drawable.arowana4);	
			image_files[Consts.FISH_MOTION_BITE_LEFT]=BitmapFactory.decodeResource(context.getResources(),
		            R.drawable.arowana5);
			image_files[Consts.FISH_MOTION_BITE_RIGHT]=BitmapFactory.decodeResource(context.getResources(),
		            R.drawable.arowana6);
			speed=1;
			break;
		case Consts.FISH_KIND_AROWANA_RED://紅龍
			image_files[Consts.FISH_MOTION_LEFT1]=BitmapFactory.decodeResource(context.getResources(),
		            R.drawable.arowana_red1);	
			image_files[Consts.FISH_MOTION_LEFT2]=BitmapFactory.decodeResource(context.getResources(),
		            R.drawable.arowana_red2);	
			image_files[Consts.FISH_MOTION_RIGHT1]=BitmapFactory.decodeResource(context.getResources(),
		            R.drawable.arowana_red3);	
			image_files[Consts.FISH_MOTION_RIGHT2]=BitmapFactory.decodeResource(context.getResources(),
		            R.drawable.arowana_red4);	
			image_files[Consts.FISH_MOTION_BITE_LEFT]=BitmapFactory.decodeResource(context.getResources(),
		            R.drawable.arowana_red5);
			image_files[Consts.FISH_MOTION_BITE_RIGHT]=BitmapFactory.decodeResource(context.getResources(),
		            R.drawable.arowana_red6);
			speed=1;
			break;
		case Consts.FISH_KIND_GAR://スポテッドガー
			image_files[Consts.FISH_MOTION_LEFT1]=BitmapFactory.decodeResource(context.getResources(),
		            R.drawable.gar1);	
			image_files[Consts.FISH_MOTION_LEFT2]=BitmapFactory.decodeResource(context.getResources(),
		            R.drawable.gar2);	
			image_files[Consts.FISH_MOTION_RIGHT1]=BitmapFactory.decodeResource(context.getResources(),
		            R.drawable.gar3);	
			image_files[Consts.FISH_MOTION_RIGHT2]=BitmapFactory.decodeResource(context.getResources(),
		            R.drawable.gar4);	
			image_files[Consts.FISH_MOTION_BITE_LEFT]=BitmapFactory.decodeResource(context.getResources(),
		            R.drawable.gar5);
			image_files[Consts.FISH_MOTION_BITE_RIGHT]=BitmapFactory.decodeResource(context.getResources(),
		            R.drawable.gar6);
			speed=2;
			break;
		case Consts.FISH_KIND_PIRARUKU://ピラルク
			image_files[Consts.FISH_MOTION_LEFT1]=BitmapFactory.decodeResource(context.getResources(),
		            R.drawable.piraruku1);	
			image_files[Consts.FISH_MOTION_LEFT2]=BitmapFactory.decodeResource(context.getResources(),
		            R.drawable.piraruku2);	
			image_files[Consts.FISH_MOTION_RIGHT1]=BitmapFactory.decodeResource(context.getResources(),
		            R.drawable.piraruku3);	
			image_files[Consts.FISH_MOTION_RIGHT2]=BitmapFactory.decodeResource(context.getResources(),
		            R.drawable.piraruku4);	
			image_files[Consts.FISH_MOTION_BITE_LEFT]=BitmapFactory.decodeResource(context.getResources(),
		            R.drawable.piraruku5);
			image_files[Consts.FISH_MOTION_BITE_RIGHT]=BitmapFactory.decodeResource(context.getResources(),
		            R.drawable.piraruku6);
			speed=1;
			break;
		case Consts.FISH_KIND_NIJIMASU://ニジマス
			image_files[Consts.FISH_MOTION_LEFT1]=BitmapFactory.decodeResource(context.getResources(),
		            R.drawable.nijimasu1);
			image_files[Consts.FISH_MOTION_LEFT2]=BitmapFactory.decodeResource(context.getResources(),
				            R.drawable.nijimasu2);
			image_files[Consts.FISH_MOTION_RIGHT1]=BitmapFactory.decodeResource(context.getResources(),
				            R.drawable.nijimasu3);
			image_files[Consts.FISH_MOTION_RIGHT2]=BitmapFactory.decodeResource(context.getResources(),
				            R.drawable.nijimasu4);
			image_files[Consts.FISH_MOTION_BITE_LEFT]=BitmapFactory.decodeResource(context.getResources(),
				            R.drawable.nijimasu5);
			image_files[Consts.FISH_MOTION_BITE_RIGHT]=BitmapFactory.decodeResource(context.getResources(),
			            R.drawable.nijimasu6);
			speed=1;
			break;
		case Consts.FISH_KIND_YAMAME://ヤマメ
			image_files[Consts.FISH_MOTION_LEFT1]=BitmapFactory.decodeResource(context.getResources(),
		            R.drawable.yamame1);
			image_files[Consts.FISH_MOTION_LEFT2]=BitmapFactory.decodeResource(context.getResources(),
				            R.drawable.yamame2);
			image_files[Consts.FISH_MOTION_RIGHT1]=BitmapFactory.decodeResource(context.getResources(),
				            R.drawable.yamame3);
			image_files[Consts.FISH_MOTION_RIGHT2]=BitmapFactory.decodeResource(context.getResources(),
				            R.drawable.yamame4);
			image_files[Consts.FISH_MOTION_BITE_LEFT]=BitmapFactory.decodeResource(context.getResources(),
				            R.drawable.yamame5);
			image_files[Consts.FISH_MOTION_BITE_RIGHT]=BitmapFactory.decodeResource(context.getResources(),
			            R.drawable.yamame6);
			speed=2;
			break;
		case Consts.FISH_KIND_AMAGO://アマゴ
			image_files[Consts.FISH_MOTION_LEFT1]=BitmapFactory.decodeResource(context.getResources(),
		            R.drawable.amego1);
			image_files[Consts.FISH_MOTION_LEFT2]=BitmapFactory.decodeResource(context.getResources(),
				            R.drawable.amego2);
			image_files[Consts.FISH_MOTION_RIGHT1]=BitmapFactory.decodeResource(context.getResources(),
				            R.drawable.amego3);
			image_files[Consts.FISH_MOTION_RIGHT2]=BitmapFactory.decodeResource(context.getResources(),
				            R.drawable.amego4);
			image_files[Consts.FISH_MOTION_BITE_LEFT]=BitmapFactory.decodeResource(context.getResources(),
				            R.drawable.amego5);
			image_files[Consts.FISH_MOTION_BITE_RIGHT]=BitmapFactory.decodeResource(context.getResources(),
			            R.drawable.amego6);
			speed=2;
			break;
		case Consts.FISH_KIND_IWANA://イワナ
			image_files[Consts.FISH_MOTION_LEFT1]=BitmapFactory.decodeResource(context.getResources(),
		            R.drawable.iwana1);
			image_files[Consts.FISH_MOTION_LEFT2]=BitmapFactory.decodeResource(context.getResources(),
				            R.drawable.iwana2);
			image_files[Consts.FISH_MOTION_RIGHT1]=BitmapFactory.decodeResource(context.getResources(),
				            R.drawable.iwana3);
			image_files[Consts.FISH_MOTION_RIGHT2]=BitmapFactory.decodeResource(context.getResources(),
				            R.drawable.iwana4);
			image_files[Consts.FISH_MOTION_BITE_LEFT]=BitmapFactory.decodeResource(context.getResources(),
				            R.drawable.iwana5);
			image_files[Consts.FISH_MOTION_BITE_RIGHT]=BitmapFactory.decodeResource(context.getResources(),
			            R.drawable.iwana6);
			speed=2;
			break;
		// This kind uses one image for all six slots, so frame swaps and the bite animation show
		// no visible change.
		case Consts.FISH_KIND_GOLD_TICKET://ゴールドチケット（ガシャ）
			image_files[Consts.FISH_MOTION_LEFT1]=BitmapFactory.decodeResource(context.getResources(),
		            R.drawable.shop_billing);	
			image_files[Consts.FISH_MOTION_LEFT2]=BitmapFactory.decodeResource(context.getResources(),
		            R.drawable.shop_billing);	
			image_files[Consts.FISH_MOTION_RIGHT1]=BitmapFactory.decodeResource(context.getResources(),
		            R.drawable.shop_billing);	
			image_files[Consts.FISH_MOTION_RIGHT2]=BitmapFactory.decodeResource(context.getResources(),
		            R.drawable.shop_billing);	
			image_files[Consts.FISH_MOTION_BITE_LEFT]=BitmapFactory.decodeResource(context.getResources(),
		            R.drawable.shop_billing);
			image_files[Consts.FISH_MOTION_BITE_RIGHT]=BitmapFactory.decodeResource(context.getResources(),
		            R.drawable.shop_billing);
			speed=1;
			break;

		}
		
	    
		// Each fish wraps its bitmaps once; later frame changes only switch which of these six
		// drawables drawable_2 points to.
		mBassMotion_left1=new BitmapDrawable(image_files[Consts.FISH_MOTION_LEFT1]);
		mBassMotion_right1=new BitmapDrawable(image_files[Consts.FISH_MOTION_RIGHT1]);
		mBassMotion_left2=new BitmapDrawable(image_files[Consts.FISH_MOTION_LEFT2]);
		mBassMotion_right2=new BitmapDrawable(image_files[Consts.FISH_MOTION_RIGHT2]);
		mBassMotion_Bite_left=new BitmapDrawable(image_files[Consts.FISH_MOTION_BITE_LEFT]);
		mBassMotion_Bite_right=new BitmapDrawable(image_files[Consts.FISH_MOTION_BITE_RIGHT]);
		
		drawable_2=mBassMotion_left1;
		targetBait=null;

		float scale=1;
		
        // Density scale relative to 240 dpi: 480 dpi gives 2.0 and 320 gives about 1.33. Anything
        // below 240 is fixed at 1.5, so 160 dpi gives 1.5 rather than 0.67. Without big_size the
        // scale stays 1.
        int densityDpi=context.getResources().getDisplayMetrics().densityDpi;
        
        if(big_size){
        	scale=(float)densityDpi*1/240;
        	if(densityDpi<240) scale=(float)1.5;
            Log.d("Bass","size:"+scale+" maxX:"+maxX+" maxY:"+maxY);
        }
		
		fish_id =Integer.parseInt(status[Consts.TABLE_FISH_FISH_ID]);
        
		// The integer division runs before the scale: a raw 25500 gives 25500/1000 = 25, times 4 =
		// 100, times 1.5 = 150. The int cast applies after scaling.
		length =  (int)(Integer.parseInt(status[Consts.TABLE_FISH_LENGTH])/1000*4*scale);
		// Keeps the raw, unscaled value so that grow() works in the same units as the stored row.
		width=Integer.parseInt(status[Consts.TABLE_FISH_LENGTH]);

		hungry = Integer.parseInt(status[Consts.TABLE_FISH_HUNGRY]);
		
		weight=Integer.parseInt(status[Consts.TABLE_FISH_WEIGHT]);
		
		health=Integer.parseInt(status[Consts.TABLE_FISH_HEALTH]);
		sex=Integer.parseInt(status[Consts.TABLE_FISH_SEX]);
		
		name=status[Consts.TABLE_FISH_NAME];
		// Density scaling applies twice here: length 150 at scale 1.5 with hungry 50 gives
		// 150/1.5*150/100*1.5 = 225. move() recomputes height without the scale, so its first step
		// gives 150.
		height =(int) (length/1.5*(hungry+100)/100*scale);		
		birthday = status[Consts.TABLE_FISH_BIRTHDAY]; 
		// grow() parses this string by fixed positions, so it must keep the 19-character layout
		// described there.
		last_eat = status[Consts.TABLE_FISH_LAST_EAT];
		eat_flag = false;
		tank=Integer.parseInt(status[Consts.TABLE_FISH_TANK]);
		

	    // x and y are still 0 here, so bounds starts at the origin; the setPosition() call at the
	    // end of the constructor moves it to the start point.
	    bounds = new Rect((int)x,(int)y, (int)x+length, (int)y+height);
		
	    //画像のせっと
	    drawable_2.setBounds(bounds);

	    mode=MODE_NEUTRAL;
		// Takes the shared counter as this fish's id, then advances the counter for the next fish.
		id=number;
	    direction="right";
	    number++;
	    
	    
	    // Same kinds as the sprite switch; an unmatched kind leaves the name null, which the log
	    // line prints as "null".
	    switch(kind)
		{
		case Consts.FISH_KIND_BASS://バス
			fish_kind_ja="バス";
			break;
		case Consts.FISH_KIND_SMALL_MOUTH_BASS://スモールマウスバス
			fish_kind_ja="スモールマウスバス";
			break;
		case Consts.FISH_KIND_GILL://ギル
			fish_kind_ja="ギル";
			break;
		case Consts.FISH_KIND_RAIGYO://ライギョ
			fish_kind_ja="ライギョ";
			break;
		case Consts.FISH_KIND_NAMAZU://なまず
			fish_kind_ja="なまず";
			break;
		case Consts.FISH_KIND_TERAPIA:
			fish_kind_ja="ティラピア";
			break;
		case Consts.FISH_KIND_NUSHI:
			fish_kind_ja="ぬし";
			break;
		case Consts.FISH_KIND_PEACOCK:
			fish_kind_ja="ピーコックバス";
			break;
		case Consts.FISH_KIND_DORADO://ドラード
			fish_kind_ja="ドラード";
			break;
		case Consts.FISH_KIND_AROWANA://プラチナアロワナ
			fish_kind_ja="プラチナアロワナ";
			break;
		case Consts.FISH_KIND_AROWANA_RED://紅龍
			fish_kind_ja="紅龍";
			break;
		case Consts.FISH_KIND_GAR://スポテッドガー
			fish_kind_ja="スポッテドガー";
			break;
		case Consts.FISH_KIND_PIRARUKU://ピラルク
			fish_kind_ja="ピラルク";
			break;
		case Consts.FISH_KIND_NIJIMASU://ニジマス
			fish_kind_ja="ニジマス";
			break;
		case Consts.FISH_KIND_YAMAME://ヤマメ
			fish_kind_ja="ヤマメ";
			break;
		case Consts.FISH_KIND_AMAGO://アマゴ
			fish_kind_ja="アマゴ";
			break;
		case Consts.FISH_KIND_IWANA://イワナ
			fish_kind_ja="イワナ";
			break;
		case Consts.FISH_KIND_GOLD_TICKET://ゴールドチケット（ガシャ）
			fish_kind_ja="ゴールドチケット";
			break;
		}

		Log.d(TAG,fish_kind_ja+"　 width:"+width+"length"+length);
		
		// Starts at the feeding-mode multiplier; move() replaces it from hungry after the first
		// step.
		sanpo=1;
		
		// The first target lies one length ahead and roughly mid-body: pos (100,200), length 100,
		// height 66 and hungry 40 give (200, 200+106/2) = (200,253).
		targetX=pos_x+length;
		targetY=pos_y+(height+hungry)/2;
		this.x=pos_x;
		this.y=pos_y;
		degree=0;
		before_moveX=0;before_moveY=0;
		max_x=maxX;
		max_y=maxY;

		// Runs after direction, length and height are set, so bounds, xpos/ypos and the mouth
		// point all reflect the start position.
		setPosition(pos_x,pos_y);
		
		feedingMode=false;
		bite_flag=false;
		bite_time=0;
		visible=true;
	}
	
	/**
	 * One step in a fixed order: recompute height, measure from mouth to target, choose
	 * moveX/moveY by kind group, possibly wander, apply bite frames, move bounds, pick a frame and
	 * speed, set mode and sanpo, clamp the target, then store this step's move. The early return
	 * in the wander code skips every stage after it.
	 */
	void  move(int move){
		
		
		//サイズ変更
		height=(int)(length/1.5*(hungry+100)/100);

		//ターゲットとの距離を測る
		float dx=Math.abs(mouth_x - targetX);
		// dx and dy use the mouth point left by the previous setPosition() call, so they track the
		// head rather than the top-left corner.
		float dy=Math.abs(mouth_y - targetY);
		
		
		
		//初期化
		moveX=0;
		moveY=0;
		// Reset each step; only the small-drift branches below set it.
		fuwafuwa=false;
		
	    // A full swim moves between range and twice range: speed 5 gives 5 up to 10 pixels.
	    float range=speed*1;//移動範囲
	    // Horizontal wander bound: turn_x is drawn from [-spaceX, spaceX) times sanpo, so speed 1
	    // with sanpo 20 gives [-200, 200). spaceY is the vertical dead band.
	    float spaceX=speed*10;//ターゲットとの距離の範囲
	    float spaceY=5;
		double rand;
		
		// Two kind groups. The first never shifts targetY at random, sinks the target 1 pixel per
		// step when neutral and not feeding, and gets no vertical boost in feeding mode. A kind in
		// neither group leaves both moves at 0.
		switch(kind){
		case Consts.FISH_KIND_RAIGYO://ライギョ
		case Consts.FISH_KIND_NAMAZU://なまず
		case Consts.FISH_KIND_NUSHI://ぬし
			
			// Horizontal bands. Farther than 10 pixels means a full swim plus a facing check. From
			// 5 to 10 means a 20% chance of drifting up to 2 pixels, since 1+10*random lands above
			// 9 two times in ten. Under 5 means idle jitter and possible wandering.
			if((mouth_x < targetX) && dx > 10 ){
				moveX=(float)((range*Math.random()+range));
				changeDirection();
				}
			else if((mouth_x > targetX) && dx > 10 ){
				moveX=-(float)((range*Math.random()+range));
				changeDirection();
				}
			else if((mouth_x < targetX) && (dx >= 5) ){
				rand=1+10*Math.random();
				if(rand>9) {
					moveX=(float)((2*Math.random()));
					fuwafuwa=true;
				}
			}
			else if((mouth_x > targetX) && (dx >= 5) ){
				rand=1+10*Math.random();
				if(rand>9) {
					moveX=-(float)((2*Math.random()));
					fuwafuwa=true;
			}
			}else if (dx < 5){
					// Idle at the target: 20% chance of jitter in [-1,1). turn is 0..99, so values
					// 91..99 (9%) start a wander, but only when not feeding.
					rand=1+10*Math.random();
					int turn=(int)(Math.random()*100);
					if(rand>9){
						moveX=(float)((2*Math.random()-1));
						fuwafuwa=true;
					}
					if(turn>90&&!feedingMode){
						// The sign of turn_x picks the side. Wandering behind the fish needs a 20%
						// roll to turn around, and the length is then added so the new target
						// clears its own body. If the fish faces away and the roll fails, it
						// returns at once.
						float turn_x=(float) ((spaceX*2*Math.random()-spaceX)*sanpo);
						int choose=1;
						if(turn_x>0){
							if(direction=="left" && (float)((10*Math.random()))>8){
								turn_x=turn_x+length;
								direction="right";
								choose=1;
							}else if(direction=="right"){
								choose=1;
							}else {
								// Returning here skips vertical motion, the bite countdown, the
								// position update and the mode update, so the fish stays put for
								// this whole step.
								return;}
					
						}
						else {
							if(direction=="right" && (float)((10*Math.random()))>8){
								turn_x=turn_x-length;
								direction="left";
								choose=2;
							}else if(direction=="left"){
								choose=2;
							}else  {
								return;}	
						}
						if(choose==1){
							drawable_2=mBassMotion_right1;
						}else{
							drawable_2=mBassMotion_left1;
						}
							// The shift is relative to the current target; the clamp at the end of
							// move() keeps the result inside the tank.
							targetX=targetX+turn_x;
						
					}
				}
			// Vertical swims are uneven: downward gives 2..4 pixels (r+2), while upward gives
			// -2..0 (r-2), with r in [0,2).
			if (mouth_y < targetY && dy > 5){
				moveY=(float)((2*Math.random()))+2;
			}else if(mouth_y > targetY && dy > spaceY){
				moveY=(float)((2*Math.random()))-2;
				}
			else if((mouth_y  < targetY) && (dy >= 3) ){
				rand=1+10*Math.random();
				if(rand>9) {
					moveY=(float)((2*Math.random()));
				}
				}
			else if((mouth_y > targetY) && (dy >= 3) ){
				rand=1+10*Math.random();
				if(rand>9) {
					moveY=-(float)((2*Math.random()));
					}
				}
			else if(dy < 1){
					rand=1+10*Math.random();
					if(rand>9){
						moveY=(float)((2*Math.random()-1));
					}
			}else if(dy <= spaceY){
					rand=1+10*Math.random();
					if(rand>9){
						moveY=(float)((2*Math.random()-1));
				}
			}
			
			// A neutral, non-feeding fish lets its target sink one pixel per step until the clamp
			// at max_y-height/4 stops it.
			if(!feedingMode && mode==MODE_NEUTRAL){
				targetY=targetY+1;
			}
			break;
			
		case Consts.FISH_KIND_BASS://バス
		case Consts.FISH_KIND_SMALL_MOUTH_BASS://スモールマウスバス
		case Consts.FISH_KIND_GILL://ギル
		case Consts.FISH_KIND_TERAPIA:
		case Consts.FISH_KIND_PEACOCK:
		case Consts.FISH_KIND_DORADO:
		case Consts.FISH_KIND_AROWANA:
		case Consts.FISH_KIND_AROWANA_RED:
		case Consts.FISH_KIND_GAR:
		case Consts.FISH_KIND_PIRARUKU:
		case Consts.FISH_KIND_NIJIMASU:
		case Consts.FISH_KIND_YAMAME:
		case Consts.FISH_KIND_AMAGO:
		case Consts.FISH_KIND_IWANA:
		case Consts.FISH_KIND_GOLD_TICKET:
			 // The same horizontal bands and wander rules as the first group, with the same early
			 // return when a turn roll fails.
			 if(mouth_x < targetX && dx > 10){
					moveX=(float)((range*Math.random()+range));
					changeDirection();
					}
				else if(mouth_x > targetX && dx > 10){
					moveX=-(float)((range*Math.random()+range));
					changeDirection();
					}
				else if((mouth_x < targetX) && (dx>=5)){
					rand=1+10*Math.random();
					if(rand>9) {
						moveX=(float)((2*Math.random()));
						fuwafuwa=true;
					}
				}
					
				else if((mouth_x > targetX) && (dx>=5) ){
					rand=1+10*Math.random();
					if(rand>9) {
						moveX=-(float)((2*Math.random()));
						fuwafuwa=true;
				}
				}else if(dx < 5){
						rand=1+10*Math.random();
						int turn=(int)(Math.random()*100);
						if(rand>9){
							moveX=(float)((2*Math.random()-1));
							fuwafuwa=true;
						}
						if(turn>90&&!feedingMode){
							float turn_x=(float) ((spaceX*2*Math.random()-spaceX)*sanpo);
							int choose=1;
							if(turn_x>0){
								if(direction=="left" && (float)((10*Math.random()))>8){
									direction="right";
									turn_x=turn_x+length;
									choose=1;
								}else if(direction=="right"){
									choose=1;
								}else {
									return;}
						
							}
							else {
								if(direction=="right" && (float)((10*Math.random()))>8){
									direction="left";
									turn_x=turn_x-length;
									choose=2;
								}else if(direction=="left"){
									choose=2;
								}
								else  {
									return;}
								
							}
							if(choose==1){
								drawable_2=mBassMotion_right1;
							}else{
								drawable_2=mBassMotion_left1;
							}
								targetX=targetX+turn_x;
							
						}
						// A separate 10% roll (turn 0..9, which never overlaps the 91..99 wander)
						// moves targetY by [-2*speed, 2*speed) times sanpo; speed 1 with sanpo 20
						// gives up to ±40 pixels.
						if(turn<10){
							float turn_y=(float) (targetY+(4*Math.random()*speed-speed*2)*sanpo);
						
								targetY=turn_y;
						}
					}
				// In feeding mode the vertical swim gets 3 extra pixels: 5..7 downward and -5..-3
				// upward.
				if(mouth_y < targetY && dy > spaceY){
					moveY=(float)((2*Math.random()))+2;
					if(mode==MODE_FEEDING) moveY=moveY+3;
				}else if(mouth_y > targetY && dy > spaceY){
					moveY=(float)((2*Math.random()))-2;
					if(mode==MODE_FEEDING) moveY=moveY-3;
					}
				else if((mouth_y  < targetY) && (dy >= 3)){
					rand=1+10*Math.random();
					if(rand>9) {
						moveY=(float)((2*Math.random()));
					}
					}
				else if((mouth_y > targetY) && (dy >= 3)){
					rand=1+10*Math.random();
					if(rand>9)  moveY=-(float)((2*Math.random()));
					}
				else if(dy <1){
						rand=1+10*Math.random();
						if(rand>9){
							moveY=(float)((2*Math.random()-1));
						}
				}else if(dy <= spaceY){
						rand=1+10*Math.random();
						if(rand>9){
							moveY=(float)((2*Math.random()-1));
					}
				}
				break;
		}
		
		
		
		// bite_time counts down once per step. The bite frame for the current facing shows until
		// the count falls below 1, and in that same step the plain swim frame is restored.
		// setBitmap() below may still replace the bite frame when its random roll hits.
		if(bite_flag || bite_time>=1){
			bite_time=bite_time-1;
			if(direction=="right"){
				drawable_2=mBassMotion_Bite_right;
				bite_flag=false;
			}else {
				drawable_2=mBassMotion_Bite_left;
				bite_flag=false;
				}
			if(bite_time<1){
				if(direction=="right"){
					drawable_2=mBassMotion_right1;
					bite_flag=false;
				}else{
					drawable_2=mBassMotion_left1;
					bite_flag=false;
				}
			}
		}
		// The new position is built from integer bounds, so fractions are lost each step: from
		// left 100, moveX 0.9 gives 100, while -0.9 gives 99.
		setPosition(bounds.left+moveX, bounds.top+moveY);
		// Besides picking a frame, this sets speed from the mode, which the next move() uses for
		// range and spaceX.
		setBitmap();
		// Must come after setBitmap(), because the frame may have changed and the newly chosen
		// drawable needs the current bounds.
		drawable_2.setBounds(bounds);

		
	//エサ食べるモード。おなかすいたモード。
		if(hungry>90) {
			mode=MODE_NEUTRAL;
			 sanpo=20;
			}
		else if(hungry<=70 && hungry>=50){
			mode=MODE_ACTIVE;
			sanpo=5;
			}
		else if(hungry<50){
			mode=MODE_FEEDING;
			sanpo=1;
			}
		
		
		// Keeps the target inside the tank. Vertically it stops a quarter-height above the bottom:
		// with max_y 800 and height 100, targetY caps at 775.
		if(targetX < 0)
		    targetX = 0;
		else if(targetX > max_x)
			targetX = max_x;

		if(targetY < 0)
			targetY = 0;
		else if(targetY > max_y-height/4)
			targetY = max_y-height/4;

		
		
		       // Saved truncated, so a previous move of -0.7 is stored as 0 and cannot trigger a
		       // turn on the next step.
		       before_moveX=(int)moveX;
		       before_moveY=(int)moveY;

	}
	
	// 左右の向きを変える
    private void changeDirection(){
    	// Called from move() only when the target is more than 10 pixels away horizontally. While
    	// feeding, the fish faces the target using xpos with a 10-pixel dead zone: with xpos 100
    	// it turns right above 110 and left at 90 or below. Otherwise it turns only when moveX
    	// reverses sign against the previous step.
    	if(feedingMode){
    		// A target lying in the left half of the body (xpos equals bounds.left after
    		// setPosition()) always makes the fish face left.
    		if(targetX > bounds.left && targetX < xpos+length/2){
    			direction="left";
    			drawable_2=mBassMotion_left1;
    		}else
    		if(direction =="left" && targetX > xpos+10){
    			direction="right";
    			drawable_2=mBassMotion_right1;
    		}else if(direction=="right" && targetX <= xpos-10){
    			direction="left";
    			drawable_2=mBassMotion_left1;
    		}
    	}else
		   if(moveX>0 && before_moveX<0 && !fuwafuwa){
		    		direction="right";
		    		drawable_2=mBassMotion_right1;
		    		}else if(moveX < 0 && before_moveX > 0 && !fuwafuwa){
		           direction="left";
		           drawable_2=mBassMotion_left1;
		    		}
    	// The mouth is placed on the facing edge of the current bounds; setPosition() later in the
    	// same step recomputes it after moving.
    	if(direction=="left")
		{mouth_x=bounds.left;
		}
		else if(direction=="right")
		{mouth_x=bounds.right;
		}
		mouth_y=bounds.top+height/2;
	}
    
    /**
     * Rebuilds the shared bounds from (x,y) with the current length and height, then refreshes
     * xpos/ypos and the mouth. Call it after changing length, height or direction so that bounds
     * reflects them.
     */
    public void setPosition(float x, float y){
    	this.x=x;
    	this.y=y;
    	bounds.left=(int)x;
		bounds.right=(int)x+length;
		bounds.top=(int)y;
		bounds.bottom=(int)y+height;
		this.xpos=bounds.left;
		this.ypos=bounds.top;
    	// If direction is neither literal, mouth_x keeps its previous value while mouth_y is still
    	// updated.
    	if(direction=="left")
		{mouth_x=bounds.left;
		}
		else if(direction=="right")
		{mouth_x=bounds.right;
		}
		mouth_y=bounds.top+height/2;
    }
	/**
	 * Also sets speed from mode and kind. It then changes the swim frame with a chance of
	 * MotionMode percent: rand is 0..99, so neutral (<=1) gives 2%, active (<=10) gives 11% and
	 * feeding (<=50) gives 51%.
	 */
	private void setBitmap() {
    	int MotionMode=1;
		int rand=(int)(100*Math.random());
		// Speeds set here are read by the next move() call, because move() computes range and
		// spaceX before calling this method.
		switch(getMode()){
		case MODE_NEUTRAL://普通
			speed=1;
			break;
		case MODE_ACTIVE:
			switch(kind){
			case Consts.FISH_KIND_SMALL_MOUTH_BASS:
			case Consts.FISH_KIND_YAMAME:
			case Consts.FISH_KIND_AMAGO:
			case Consts.FISH_KIND_IWANA:
				speed=3;
				break;
			case Consts.FISH_KIND_GILL:
				speed=2;
				break;
			case Consts.FISH_KIND_BASS:
			case Consts.FISH_KIND_TERAPIA:
			case Consts.FISH_KIND_NIJIMASU:
				speed=2;
				break;
			case Consts.FISH_KIND_RAIGYO:
			case Consts.FISH_KIND_NAMAZU:
			case Consts.FISH_KIND_PIRARUKU:
				speed=1;
				break;
			case Consts.FISH_KIND_NUSHI:
				speed=1;
				break;
			case Consts.FISH_KIND_PEACOCK:
				speed=4;
				break;
			case Consts.FISH_KIND_DORADO:
				speed=6;
				break;
			case Consts.FISH_KIND_AROWANA:
				speed=3;
				break;
			case Consts.FISH_KIND_AROWANA_RED:
			case Consts.FISH_KIND_GAR:
				speed=2;
				break;
			case Consts.FISH_KIND_GOLD_TICKET:
				speed=1;
			}
			MotionMode=10;
			break;
		case MODE_FEEDING://足りない
			switch(kind){
			case Consts.FISH_KIND_SMALL_MOUTH_BASS:
			case Consts.FISH_KIND_YAMAME:
			case Consts.FISH_KIND_AMAGO:
			case Consts.FISH_KIND_IWANA:
				speed=7;
				break;
			case Consts.FISH_KIND_GILL:
				speed=4;
				break;
			case Consts.FISH_KIND_BASS:
			case Consts.FISH_KIND_TERAPIA:
			case Consts.FISH_KIND_NIJIMASU:
				speed=5;
				break;
			case Consts.FISH_KIND_NUSHI:
				speed=1;
				break;
			case Consts.FISH_KIND_RAIGYO:
			case Consts.FISH_KIND_NAMAZU:
			case Consts.FISH_KIND_PIRARUKU:
			
				speed=3;
				break;
			case Consts.FISH_KIND_PEACOCK:
				speed=8;
				break;
			case Consts.FISH_KIND_DORADO:
				speed=10;
				break;
			case Consts.FISH_KIND_AROWANA:
				speed=5;
				break;
			case Consts.FISH_KIND_AROWANA_RED:
			case Consts.FISH_KIND_GAR:
				speed=4;
				break;
			case Consts.FISH_KIND_GOLD_TICKET:
				speed=1;
			}
			MotionMode=50;
			break;
		}
		
		// A second roll chooses frame 2 above 50 (49%) and frame 1 otherwise, for the current
		// facing only.
		if(rand<=MotionMode) {
			rand=(int) (100*Math.random());
			if(direction =="left"){
				if(rand>50)
					drawable_2=mBassMotion_left2;
				else
					drawable_2=mBassMotion_left1;
				}
			else if(direction =="right")
				if(rand>50)
					drawable_2=mBassMotion_right2;
				else
					drawable_2=mBassMotion_right1;
		}
	}

	/**
	 * Aims the fish at a point, clamped into [0,max_x] by [0,max_y], and always sets feedingMode,
	 * even when neither coordinate changes. Small moves are ignored to avoid jitter. Unlike
	 * chaseBait(), it does not set targetBait.
	 */
	public void setTarget(float target_x, float target_y){
		
		
		if(target_x < 0)
			target_x =0;
		else if(target_x > max_x)
			target_x =max_x;

		if(target_y < 0)
			target_y = 0;
		else if(target_y > max_y)
			target_y = max_y;
		
		// X changes only if it differs by more than a random 5..10 pixels. Any branch that matches
		// assigns targetX; the branches differ in log text, and two of them also refresh mouth_y.
		if(Math.abs(targetX-target_x) > (5+5*Math.random()))
		{
			// With xpos 100 and length 100: 250 is right of the body, 50 is left of it, 130 is in
			// the left half (below 150) and 170 is in the right half.
			if(target_x > xpos && target_x > bounds.right){
				targetX=target_x;
				Log.d(TAG, "setTarget  X right");
			}else if(target_x <= xpos && target_x < bounds.left){
				targetX=target_x;
				Log.d(TAG, "setTarget  X left");
			}else if(target_x >= xpos && target_x < bounds.left+length/2){
				targetX=target_x;
				Log.d(TAG, "setTarget  X left feeding");
				Log.d(TAG, "ここだ！！！");
				mouth_y=bounds.top+height/2;
			}else if(target_x > xpos){
				targetX=target_x;
				Log.d(TAG, "setTarget  X right feeding");
			}else if(target_x <= xpos && target_x > bounds.left){
				targetX=target_x;
				Log.d(TAG, "setTarget  X left feeding");
				if(target_x > bounds.left) Log.d(TAG, "ここだ！！！");mouth_y=bounds.top+height/2;
			}
		}
		// Y changes only if it differs by more than a random 1..6 pixels.
		if(Math.abs(targetY-target_y) > (5*Math.random()+1))
		{
			targetY=target_y;
		}
		feedingMode=true;
	
		
	}


	public String getDirection(){
		return direction;
	}
	public int getMode(){
		return mode;
	}

	/**
	 * Turns a bait weight into a fullness gain: bait_weight/(weight*0.15)*100 treats 15% of body
	 * weight as a full meal. Weight 1000 with bait 30 gives 30/150*100 = 20, so +20, or +60 when
	 * bigBait is nonzero. Gains below 1 count as 1.
	 */
	public void eat(int bait_weight, int bigBait) {
		eat_flag=true;
		float eat_num;
		eat_num=(float)(bait_weight/(weight*0.15)*100);
		if(eat_num<1) eat_num=1;
		if(bigBait!=0){
			hungry=(int) (hungry+3*eat_num);
			Log.d("Bass","でかいエサ:"+eat_num+"⇒"+eat_num*3);
		}
		else 
			hungry=(int)(hungry+eat_num);
		
		// Fullness is capped at 100 before the height is recomputed, so a large bait cannot
		// stretch the fish beyond twice its base height.
		if(hungry>100){
			hungry=100;
		}
		// Height is recomputed here, but bounds updates only at the next setPosition() in move().
		height=(int)(length/1.5*(hungry+100)/100);
		weight=weight+bait_weight;
		Log.d("Bass","hungry="+hungry+" bigBait:"+bigBait);
		feedingMode=false;
		targetBait=null;
		bite_flag=true;
		// (int)(random*10) is 0..9, so the bite frame lasts 10 to 19 move() steps.
		bite_time=(int)(Math.random()*10)+10;
		}
	
	/**
	 * Replays the time since last_eat in INTERVAL steps, growing width and recomputing length and
	 * weight on each step where hungry is above 30. It returns -INTERVAL*2 = -21600 if the clock
	 * is earlier than last_eat, and 0 otherwise. last_eat is not updated, so a later call replays
	 * the same span again.
	 */
	public int grow(){
    	
        
        Calendar lastc = Calendar.getInstance();
        Calendar c1 = Calendar.getInstance();
        // last_eat must hold digits at characters 0-3, 5-6, 8-9, 11-12, 14-15 and 17-18, with any
        // single separators, as in yyyy/MM/dd HH:mm:ss. A shorter string throws
        // StringIndexOutOfBoundsException, and non-digits throw NumberFormatException.
        lastc.set(Calendar.YEAR,Integer.parseInt(last_eat.substring(0, 4)));
        lastc.set(Calendar.MONTH,Integer.parseInt(last_eat.substring(5, 7))-1);
        lastc.set(Calendar.DATE,Integer.parseInt(last_eat.substring(8, 10)));
        lastc.set(Calendar.HOUR_OF_DAY,Integer.parseInt(last_eat.substring(11, 13)));
        lastc.set(Calendar.MINUTE,Integer.parseInt(last_eat.substring(14, 16)));
        lastc.set(Calendar.SECOND,Integer.parseInt(last_eat.substring(17, 19)));
        Log.d(TAG,last_eat.substring(0, 4)+" "+last_eat.substring(5, 7)+" "+last_eat.substring(8, 10)+" "+last_eat.substring(11, 13)
        		+last_eat.substring(14, 16)+last_eat.substring(17, 19));

        // Seconds counted as 365-day years since 2000, plus day of year, hours, minutes and
        // seconds. Both times use the same formula, so only their difference matters.
        long timeAfterMidnight2=(lastc.get(Calendar.YEAR)-2000)*31536000+lastc.get(Calendar.DAY_OF_YEAR)*24*60*60L+lastc.get(Calendar.HOUR_OF_DAY)*60*60
        +lastc.get(Calendar.MINUTE)*60+lastc.get(Calendar.SECOND);

       
        
        long timeAfterMidnight1=(c1.get(Calendar.YEAR)-2000)*31536000+c1.get(Calendar.DAY_OF_YEAR)*24*60*60L+c1.get(Calendar.HOUR_OF_DAY)*60*60
        			+c1.get(Calendar.MINUTE)*60+c1.get(Calendar.SECOND);
        // A 365-day year term undercounts the extra day of a leap year, so when last_eat falls in
        // an earlier leap year its time is moved back one day.
        if(lastc.get(Calendar.YEAR)<c1.get(Calendar.YEAR) && ((lastc.get(Calendar.YEAR)%4==0 && lastc.get(Calendar.YEAR)%100!=0) || lastc.get(Calendar.YEAR)%400==0))
        {
        	timeAfterMidnight2=timeAfterMidnight2-24*60*60;//うるう年の補正
        }
       
        
        String last_eat_date;
        String now_date;


        // These formatted strings are built only for the log lines below.
        MessageFormat format = new MessageFormat("{0,date,yyyy/MM/dd HH:mm:ss}");
        last_eat_date=format.format(new Object[]{lastc.getTime()});
        now_date=format.format(new Object[]{c1.getTime()});
        long diff=timeAfterMidnight1-timeAfterMidnight2;
        Log.d(TAG,this.id+": "+this.fish_kind_ja+ " now day:"+c1.get(Calendar.DAY_OF_YEAR)+" last_eat day: "+lastc.get(Calendar.DAY_OF_YEAR));

        Log.d(TAG,this.id+": "+this.fish_kind_ja+" now :"+now_date+" last_eat  "+last_eat_date);
        // A negative difference returns before any growth, and no field changes.
        if(diff<0) return -INTERVAL*2;
        
        Log.d(TAG,this.id+": "+this.fish_kind_ja+" now:"+timeAfterMidnight1+" last_eat: "+timeAfterMidnight2);
        // The size tier is computed once from the starting width and held for the whole replay:
        // width 19800 gives num 19, so the <=20 tier applies even if width passes 20000 during the
        // loop.
        int num=this.width/1000;
        while(diff>0){
			
        	switch(kind){
			case Consts.FISH_KIND_BASS://バス
			case Consts.FISH_KIND_PEACOCK:
				// Each turn needs both hungry above 30 and a full interval left, and diff drops by
				// INTERVAL either way. For 6.5 hours (23400 s) the turns see 23400, 12600 and
				// 1800, so there are at most two growths. Starting from hungry 100, which drops 30
				// per growth, at most three growths can happen.
				if(hungry>30 && diff >=INTERVAL){
					Log.d(TAG,"glow!");
					if(num<=20){
						width=width+(int)(Math.random()*1000);
					}
					else if(num>20 && num<=30){
						width=width+(int)(Math.random()*500);
					}
					else if(num>30 && num<=40){
						width=width+(int)(Math.random()*200);
					}
					else if(num>40 && num<=50){
						width=width+(int)(Math.random()*100);
					}
					else if(num>50 && num<=60){
						width=width+(int)(Math.random()*40);
					}
					else if(num>60 && num<=70){
						width=width+(int)(Math.random()*20);
					}
					else if(num>70 && num<=80){
						width=width+(int)(Math.random()*10);
					}
					else if(num>80){
						width=width+(int)(Math.random()*3);
					}

					// The new length omits the density scale, and bounds changes only at the next
					// setPosition().
					hungry=hungry-30;
					length=width/1000*4;
					if(hungry<0) hungry=0;
			        int base_weight;
			        int feed_weight;
					// The weight curve is e^(width*0.08/1000)*42.534. Width 30000 gives e^2.4 ≈
					// 11.02, so about 468. The feed share is 15%, which is 70, and hungry 40 adds
					// 70*40/100 = 28 for a weight of 496.
					base_weight=(int) (Math.pow(Math.E,(width*0.08/1000))*42.534);//(E:自然対数の底)
		        	
					feed_weight=(int)(base_weight*0.15);
					Log.d(TAG,"base_weight"+" "+base_weight);
					if(hungry==0)
						weight=base_weight;
					else
						weight=base_weight+feed_weight*hungry/100;
					Log.d(TAG,"weight"+" "+weight);
		        }
				diff=diff-INTERVAL;
				break;
			// The same steps as bass, with smaller gains beyond the 20 tier and no tiers past 60.
			case Consts.FISH_KIND_SMALL_MOUTH_BASS://スモールマウスバス
				if(hungry>30 && diff >=INTERVAL){
					Log.d(TAG,"glow!");
					if(num<=20){
						width=width+(int)(Math.random()*1000);
					}
					else if(num>20 && num<=30){
						width=width+(int)(Math.random()*300);
					}
					else if(num>30 && num<=40){
						width=width+(int)(Math.random()*100);
					}
					else if(num>40 && num<=50){
						width=width+(int)(Math.random()*50);
					}
					else if(num>50 && num<=60){
						width=width+(int)(Math.random()*10);
					}
					else if(num>60){
						width=width+(int)(Math.random()*5);
					}

					hungry=hungry-30;
					length=width/1000*4;
					if(hungry<0) hungry=0;
			        int base_weight;
			        int feed_weight;
					base_weight=(int) (Math.pow(Math.E,(width*0.08/1000))*42.534);//(E:自然対数の底)
		        	
					feed_weight=(int)(base_weight*0.15);
					Log.d(TAG,"base_weight"+" "+base_weight);
					if(hungry==0)
						weight=base_weight;
					else
						weight=base_weight+feed_weight*hungry/100;
					Log.d(TAG,"weight"+" "+weight);
		        }
				diff=diff-INTERVAL;
				break;
			case Consts.FISH_KIND_GILL://ギル
				// Smaller gains and a steeper curve: width 15000 gives e^1.635 ≈ 5.13, times
				// 34.067, for a base weight of about 174.
				if(hungry>30 && diff >=INTERVAL){
					Log.d(TAG,"glow!");
					if(num<=20){
						width=width+(int)(Math.random()*250);
					}
					else if(num>20 && num<=30){
						width=width+(int)(Math.random()*100);
					}
					else if(num>30 && num<=40){
						width=width+(int)(Math.random()*50);
					}
					else if(num>40){
						width=width+(int)(Math.random()*5);
					}
					hungry=hungry-30;
					length=width/1000*4;
					if(hungry<0) hungry=0;
			        int base_weight;
			        int feed_weight;
					base_weight=(int) (Math.pow(Math.E,(width*0.109/1000))*34.067);//E:自然対数の底
		        	
					feed_weight=(int)(base_weight*0.15);
					Log.d(TAG,"base_weight"+" "+base_weight);
					if(hungry==0)
						weight=base_weight;
					else
						weight=base_weight+feed_weight*hungry/100;

					Log.d(TAG,"weight"+" "+weight);
		        }
				diff=diff-INTERVAL;
				break;
			case Consts.FISH_KIND_RAIGYO://ライギョ
			case Consts.FISH_KIND_DORADO://ドラード
			case Consts.FISH_KIND_AROWANA://プラチナアロワナ
			case Consts.FISH_KIND_NIJIMASU://ニジマス
			case Consts.FISH_KIND_AROWANA_RED://紅龍
				// These five kinds share the 0.0439/97.284 curve; the two lowest tiers both add up
				// to 500.
				if(hungry>30 && diff >=INTERVAL){
					Log.d(TAG,"glow!");
					if(num <=20){
						width=width+(int)(Math.random()*500);
					}
					else if(num >20 && num <=30){
						width=width+(int)(Math.random()*500);
					}
					else if(num >30 && num <=40){
						width=width+(int)(Math.random()*250);
					}
					else if(num >40 && num <=50){
						width=width+(int)(Math.random()*100);
					}
					else if(num >50 && num <=60){
						width=width+(int)(Math.random()*75);
					}
					else if(num >60 && num <=70){
						width=width+(int)(Math.random()*50);
					}
					else if(num >70 && num <=80){
						width=width+(int)(Math.random()*30);
					}
					else if(num >80 && num <=90){
						width=width+(int)(Math.random()*20);
					}
					else if(num >90){
						width=width+(int)(Math.random()*5);
					}

					hungry=hungry-30;
					length=width/1000*4;
					if(hungry<0) hungry=0;
			        int base_weight;
			        int feed_weight;
					base_weight=(int) (Math.pow(Math.E,(width*0.0439/1000))*97.284);//(E:自然対数の底)
		        	
					feed_weight=(int)(base_weight*0.15);
					Log.d(TAG,"base_weight"+" "+base_weight);
					if(hungry==0)
						weight=base_weight;
					else
						weight=base_weight+feed_weight*hungry/100;
					Log.d(TAG,"weight"+" "+weight);
		        }
				diff=diff-INTERVAL;
				break;
			// Its own curve, with exponent 0.0461 and factor 42.886.
			case Consts.FISH_KIND_NAMAZU://なまず
				if(hungry>30 && diff >=INTERVAL){
					Log.d(TAG,"glow!");
					if(num <=20){
						width=width+(int)(Math.random()*500);
					}
					else if(num >20 && num <=30){
						width=width+(int)(Math.random()*300);
					}
					else if(num >30 && num <=40){
						width=width+(int)(Math.random()*200);
					}
					else if(num >40 && num <=50){
						width=width+(int)(Math.random()*100);
					}
					else if(num >50 && num <=60){
						width=width+(int)(Math.random()*50);
					}
					else if(num >60 && num <=70){
						width=width+(int)(Math.random()*20);
					}
					else if(num >70){
						width=width+(int)(Math.random()*5);
					}

					hungry=hungry-30;
					length=width/1000*4;
					if(hungry<0) hungry=0;
			        int base_weight;
			        int feed_weight;
					base_weight=(int) (Math.pow(Math.E,(width*0.0461/1000))*42.886);//(E:自然対数の底)
		        	
					feed_weight=(int)(base_weight*0.15);
					Log.d(TAG,"base_weight"+" "+base_weight);
					if(hungry==0)
						weight=base_weight;
					else
						weight=base_weight+feed_weight*hungry/100;
					Log.d(TAG,"weight"+" "+weight);
		        }
				diff=diff-INTERVAL;
				break;
			// Uses the same weight curve as bass, with smaller width gains.
			case Consts.FISH_KIND_TERAPIA:
				if(hungry>30 && diff >=INTERVAL){
					Log.d(TAG,"glow!");
					if(num <=20){
						width=width+(int)(Math.random()*500);
					}
					else if(num >20 && num <=30){
						width=width+(int)(Math.random()*250);
					}
					else if(num >30 && num <=40){
						width=width+(int)(Math.random()*100);
					}
					else if(num >40 && num <=50){
						width=width+(int)(Math.random()*50);
					}
					else if(num >50 && num <=60){
						width=width+(int)(Math.random()*20);
					}
					else if(num >60){
						width=width+(int)(Math.random()*5);
					}

					hungry=hungry-30;
					length=width/1000*4;
					if(hungry<0) hungry=0;
			        int base_weight;
			        int feed_weight;
					base_weight=(int) (Math.pow(Math.E,(width*0.080/1000))*42.534);//(E:自然対数の底)
		        	
					feed_weight=(int)(base_weight*0.15);
					Log.d(TAG,"base_weight"+" "+base_weight);
					if(hungry==0)
						weight=base_weight;
					else
						weight=base_weight+feed_weight*hungry/100;
					Log.d(TAG,"weight"+" "+weight);
		        }
				diff=diff-INTERVAL;
				break;
			case Consts.FISH_KIND_NUSHI:
				if(hungry>30 && diff >=INTERVAL){
					Log.d(TAG,"glow!");
					if(num <=20){
						width=width+(int)(Math.random()*250);
					}
					else if(num >20 && num <=30){
						width=width+(int)(Math.random()*150);
					}
					else if(num >30 && num <=40){
						width=width+(int)(Math.random()*75);
					}
					else if(num >40 && num <=50){
						width=width+(int)(Math.random()*50);
					}
					else if(num >50 && num <=60){
						width=width+(int)(Math.random()*30);
					}
					else if(num >60 && num <=70){
						width=width+(int)(Math.random()*20);
					}
					else if(num >70){
						width=width+(int)(Math.random()*10);
					}

					hungry=hungry-30;
					length=width/1000*4;
					if(hungry<0) hungry=0;
			        int base_weight;
			        int feed_weight;
					base_weight=(int) (Math.pow(Math.E,(width*0.0547/1000))*281.15);//(E:自然対数の底)
		        	
					// This kind adds 20% of base weight at full hunger, where the others add 15%.
					feed_weight=(int)(base_weight*0.2);
					Log.d(TAG,"base_weight"+" "+base_weight);
					if(hungry==0)
						weight=base_weight;
					else
						weight=base_weight+feed_weight*hungry/100;
					Log.d(TAG,"weight"+" "+weight);
		        }
				diff=diff-INTERVAL;
				break;
			// Has the largest gains in the lowest tiers and a long tail of small ones.
			case Consts.FISH_KIND_GAR://スポテッドガー
				if(hungry>30 && diff >=INTERVAL){
					Log.d(TAG,"glow!");
					if(num <=20){
						width=width+(int)(Math.random()*1500);
					}
					else if(num >20 && num <=30){
						width=width+(int)(Math.random()*1000);
					}
					else if(num >30 && num <=40){
						width=width+(int)(Math.random()*500);
					}
					else if(num >40 && num <=50){
						width=width+(int)(Math.random()*100);
					}
					else if(num >50 && num <=60){
						width=width+(int)(Math.random()*25);
					}
					else if(num >60 && num <=70){
						width=width+(int)(Math.random()*15);
					}
					else if(num >70 && num <=80){
						width=width+(int)(Math.random()*13);
					}
					else if(num >80 && num <=90){
						width=width+(int)(Math.random()*10);
					}
					else if(num >90){
						width=width+(int)(Math.random()*5);
					}

					hungry=hungry-30;
					length=width/1000*4;
					if(hungry<0) hungry=0;
			        int base_weight;
			        int feed_weight;
					 base_weight=(int) (Math.pow(Math.E,(width*0.0439/1000))*97.284);//(E:自然対数の底)
		        	
					feed_weight=(int)(base_weight*0.15);
					Log.d(TAG,"base_weight"+" "+base_weight);
					if(hungry==0)
						weight=base_weight;
					else
						weight=base_weight+feed_weight*hungry/100;
					Log.d(TAG,"weight"+" "+weight);
		        }
				diff=diff-INTERVAL;
				break;
			// Has the smallest gains, at most 50 per step in the lowest tier.
			case Consts.FISH_KIND_YAMAME://ヤマメ
			case Consts.FISH_KIND_AMAGO://アマゴ
			case Consts.FISH_KIND_IWANA://イワナ
				if(hungry>30 && diff >=INTERVAL){
					Log.d(TAG,"glow!");
					if(num <=20){
						width=width+(int)(Math.random()*50);
					}
					else if(num >20 && num <=30){
						width=width+(int)(Math.random()*25);
					}
					else if(num >30 && num <=40){
						width=width+(int)(Math.random()*10);
					}
					else if(num >40 && num <=50){
						width=width+(int)(Math.random()*7);
					}
					else if(num >50 && num <=60){
						width=width+(int)(Math.random()*5);
					}
					else if(num >60){
						width=width+(int)(Math.random()*2);
					}

					hungry=hungry-30;
					length=width/1000*4;
					if(hungry<0) hungry=0;
			        int base_weight;
			        int feed_weight;
					 base_weight=(int) (Math.pow(Math.E,(width*0.0439/1000))*97.284);//(E:自然対数の底)
		        	
					feed_weight=(int)(base_weight*0.15);
					Log.d(TAG,"base_weight"+" "+base_weight);
					if(hungry==0)
						weight=base_weight;
					else
						weight=base_weight+feed_weight*hungry/100;
					Log.d(TAG,"weight"+" "+weight);
		        }
				diff=diff-INTERVAL;
				break;
			// These two kinds share the largest early gains, up to 5000 per step below tier 20.
			case Consts.FISH_KIND_PIRARUKU://ピラルク
			case Consts.FISH_KIND_GOLD_TICKET:
				if(hungry>30 && diff >=INTERVAL){
					Log.d(TAG,"glow!");
					if(num <=20){
						width=width+(int)(Math.random()*5000);
					}
					else if(num >20 && num <=30){
						width=width+(int)(Math.random()*2000);
					}
					else if(num >30 && num <=40){
						width=width+(int)(Math.random()*500);
					}
					else if(num >40 && num <=50){
						width=width+(int)(Math.random()*200);
					}
					else if(num >50 && num <=60){
						width=width+(int)(Math.random()*100);
					}
					else if(num >60 && num <=70){
						width=width+(int)(Math.random()*80);
					}
					else if(num >70 && num <=80){
						width=width+(int)(Math.random()*50);
					}
					else if(num >80 && num <=90){
						width=width+(int)(Math.random()*10);
					}
					else if(num >90){
						width=width+(int)(Math.random()*5);
					}

					hungry=hungry-30;
					length=width/1000*4;
					if(hungry<0) hungry=0;
			        int base_weight;
			        int feed_weight;
					 base_weight=(int) (Math.pow(Math.E,(width*0.0439/1000))*97.284);//(E:自然対数の底)
		        	
					feed_weight=(int)(base_weight*0.15);
					Log.d(TAG,"base_weight"+" "+base_weight);
					if(hungry==0)
						weight=base_weight;
					else
						weight=base_weight+feed_weight*hungry/100;
					Log.d(TAG,"weight"+" "+weight);
		        }
				diff=diff-INTERVAL;
				break;
			}
        }
        // diff is zero or negative here, since each turn subtracts one interval.
        Log.d(TAG,"diff:"+diff);

		// Returns 0 whether or not any growth happened, so callers compare against the negative
		// value to spot a clock earlier than last_eat.
		return 0;
        
}

	public void chaseBait(ArrayList<Bait> bait_array) {
		//ｄｘｙの絶対値でどのエサが最も近いかを模索
		if(feedingMode){
			// While chasing, it follows the chosen bait's current position every call, so
			// targetBait must be set whenever feedingMode is true.
			targetX=targetBait.xpos;
			targetY=targetBait.ypos;
			return;
		}else{
			Bait nearestBait=null;
			int abx,aby;
			
			// The baseline is the distance from the top-left corner to the current target. A bait
			// wins only if it is closer than that, or if the baseline is 0.
			double dis=Math.sqrt(Math.pow(Math.abs(targetX-xpos),2)+Math.pow(Math.abs(targetY-ypos),2));

			// Starts from the previous bait. When there is none, each bait that is not closer
			// still has a 20% chance (random*10 above 8) of being picked.
			nearestBait=targetBait;
			
			for(Bait bait:bait_array){
				abx = Math.abs(xpos - (int) bait.xpos);
				aby = Math.abs(ypos - (int) bait.ypos);
				
				double edis=Math.sqrt(Math.pow(abx,2)+Math.pow(aby,2));
				// Fish at (100,100) with target (400,500) gives a baseline of 500. Bait at
				// (130,140) is 50 away and wins, and the baseline becomes 50. A later bait at
				// (300,100), 200 away, loses.
				if(edis < dis || dis==0 || (nearestBait==null && Math.random()*10>8)){
					nearestBait=bait;
					dis=edis;
				}
			}
			// Once a bait is chosen, feedingMode locks onto it, and later calls only follow it
			// until eat() clears the chase.
			if(nearestBait != null){
				targetX=nearestBait.xpos;
				targetY=nearestBait.ypos;
				targetBait=nearestBait;
				feedingMode=true;
				}
			}
		}
	}
