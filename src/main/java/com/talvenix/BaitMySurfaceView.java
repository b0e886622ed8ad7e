/*
 * Runs a translucent tank of wild bait that the player herds with a finger into a bucket at the
 * bottom of the surface. surfaceCreated rebuilds the bass list and starts a single-thread
 * executor. Its 30 ms tick draws the frame, sometimes spawns a bait, steers each bait toward the
 * touch point or the bucket, and counts those that reach the bottom. Gesture callbacks on the UI
 * thread write the shared static touch point x2/y2 and flag baits; the tick reads both.
 * surfaceChanged records the size and seeds the tank, and end() shuts the executor down.
 */
package com.talvenix;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class BaitMySurfaceView extends SurfaceView implements SurfaceHolder.Callback {

	/**
	 * Static, so every instance shares one list. The tick thread adds and removes entries, and
	 * onFling walks a copy of it.
	 */
	static ArrayList<BaitWild> stack = new ArrayList<BaitWild>();			//餌
	/**
	 * Emptied and refilled from the database by refresh_bass each time the surface is created.
	 */
	static ArrayList<Bass> 	bass 	= new ArrayList<Bass>();			//釣れた魚
	private static String TAG 	= "BaitMySurfaceView";
	/**
	 * Set true by onDown in bait mode, and set false again for each bait seeded in surfaceChanged.
	 */
	private static boolean baitRequested = false;
	/**
	 * Set to 30 in surfaceChanged; the tick spawns a bait when a random value in [0, SpawnRate)
	 * lands in its top unit.
	 */
	private static int SpawnRate;
	
	public static final int USERMODE_ESA		= 0;
	public static final int USERMODE_CHANGEWATER= 1;
	public static final int USERMODE_LOOK		= 2;
	public static final int USERMODE_SETTING	= 3;
	private static int usermode	= 0;							//ユーザー動作モード
	private SurfaceHolder holder;									// SurfaceHolder
	private float beforex;
	private float beforey;
	private float r;
	private float x;
	private float y;
	private static int mSurfaceWidth;
	private static int mSurfaceHeight;
	private static ScheduledExecutorService executor;				// Executor

	private static Bitmap bg;								//背景
	private static Bitmap bitmapBaitEbi;
	private static Bitmap bitmapBaitHaze;
	private static Bitmap bitmapBaitShad;
	private static Bitmap bitmapBaitEbi_r;
	private static Bitmap bitmapBaitHaze_r;
	private static Bitmap bitmapBaitShad_r;
	private static Bitmap bitmapBaitBass;
	private static Bitmap bitmapBaitBass_r;
	private static Bitmap bitmapBaitGill;
	private static Bitmap bitmapBaitGill_r;
	private static Bitmap bitmapBass1;
	private static Bitmap bitmapBass2;
	private static Bitmap bitmapBass3;
	private static Bitmap bitmapBass4;
	private BitmapDrawable bd;

	/**
	 * Current touch point, written by the gesture callbacks and read each tick as the steering
	 * target. surfaceCreated parks it at -300,-300, far outside the surface.
	 */
	private static float x2;
	private static float y2;
	private static Context mContext;
	private static int hungry = 0;
	
	/**
	 * Number of baits delivered to the bucket in the current combo window.
	 */
	private static int cmb = 0;
	/**
	 * Rises by one every tick and falls by two on each draw that advances cnt_cmb. At 10 or more,
	 * all three combo counters reset.
	 */
	private static int cmb_limit = 0;
	/**
	 * Combo number on screen; draw raises it by one per frame until it reaches cmb.
	 */
	private static int cnt_cmb = 0;
	
	private static int MaxBaitSize = 500;

	private static GestureDetector gestureDetector;
	/**
	 * Scale of the screen against 240 dpi: 240 dpi gives 1.0 and 480 dpi gives 2.0. It scales the
	 * combo text and the catch margin.
	 */
	private float trueSize;
	
	public static int ebiNum 	= 100;
	public static int shadNum 	= 100;
	public static int hazeNum 	= 100;
	/**
	 * Widens the haze band when the tank is seeded. surfaceChanged adds 500, 100 or 20 per owned
	 * accessory of each kind.
	 */
	private static int hazeRate = 0;
	public static int mBigNet = 0;
	public static int mChottoBigNet = 0;
	public static int mBigBait	= 0;

	/**
	 * This constructor and the layout's one build the gesture detector that onTouchEvent uses.
	 */
	public BaitMySurfaceView(Context context) {
		// No bitmaps are decoded here, so draw and the spawners rely on the static ones the
		// two-argument constructor decoded.
		super(context);
		mContext=context;
		Log.d(TAG, "BaitWild 画面 BaitMySurfaceView(Context context)");
		init();
		makeGesture();																	//タッチ操作
	}

	public BaitMySurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext=context;
		Log.d(TAG, "BaitWild 画面 BaitMySurfaceView(Context context, AttributeSet attrs)");
		// preScale(-1, 1) flips horizontally, so each _r bitmap is the mirror image that draw uses
		// when a bait's direction is 1.
		Matrix mtx = new Matrix();
		mtx.preScale(-1, 1);
		bitmapBass1   	 	= BitmapFactory.decodeResource(context.getResources(), R.drawable.icon);
		bitmapBass2   	 	= BitmapFactory.decodeResource(context.getResources(), R.drawable.icon2);
		bitmapBass3   	 	= BitmapFactory.decodeResource(context.getResources(), R.drawable.icon3);
		bitmapBass4    	 	= BitmapFactory.decodeResource(context.getResources(), R.drawable.icon4);
		bg 	= BitmapFactory.decodeResource(context.getResources(), R.drawable.suisou);
		bitmapBaitEbi   	 = BitmapFactory.decodeResource(context.getResources(), R.drawable.bait_ebi);
		bitmapBaitEbi_r    	 = Bitmap.createBitmap(bitmapBaitEbi,0,0,
				bitmapBaitEbi.getWidth(),bitmapBaitEbi.getHeight(),mtx, true);
		bitmapBaitHaze   	 = BitmapFactory.decodeResource(context.getResources(), R.drawable.bait_haze);
		bitmapBaitHaze_r    	 = Bitmap.createBitmap(bitmapBaitHaze,0,0,
				bitmapBaitHaze.getWidth(),bitmapBaitHaze.getHeight(),mtx, true);
		bitmapBaitShad   	 = BitmapFactory.decodeResource(context.getResources(), R.drawable.bait_shad);
		bitmapBaitShad_r    	 = Bitmap.createBitmap(bitmapBaitShad,0,0,
				bitmapBaitShad.getWidth(),bitmapBaitShad.getHeight(),mtx, true);
		bitmapBaitBass   	 = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon);
		bitmapBaitBass_r   	 = Bitmap.createBitmap(bitmapBaitBass,0,0,
				bitmapBaitBass.getWidth(),bitmapBaitBass.getHeight(),mtx, true);
		bitmapBaitGill   	 = BitmapFactory.decodeResource(context.getResources(), R.drawable.gill);
		bitmapBaitGill_r   	 = Bitmap.createBitmap(bitmapBaitGill,0,0,
				bitmapBaitGill.getWidth(),bitmapBaitGill.getHeight(),mtx, true);
		init();
		makeGesture();																	//タッチ操作
	}

	public BaitMySurfaceView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
		Log.d(TAG, "BaitWild 画面 BaitMySurfaceView(Context context, AttributeSet attrs, int defStyle)");
	}

	public void init(){
		holder = getHolder();
		// RGBA_8888 keeps an alpha channel, so the transparent clear and the translucent fill in
		// draw show through.
		holder.setFormat(PixelFormat.RGBA_8888);
		// Registers the surface callbacks, which drive all setup and the start of the tick.
		holder.addCallback(this);

		// focus 当てる
		setFocusable(true);
		requestFocus();

	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		// The executor is normally already running from surfaceCreated. This restarts it only when
		// it is missing or shut down.
		if(!check_thread()){
			startnow();
		}
		SpawnRate = 30;
		mSurfaceWidth = width;
		mSurfaceHeight = height;		
		Log.d(TAG, "surfaceChanged  width:" + width + " height:" + height);
		hazeRate=0;
		// The three accessory counts are read inside one transaction to build hazeRate.
		DBHelper_fish dbHelper = DBHelper_fish.getInstance(mContext);
		dbHelper.getDB();
		dbHelper.beginTransaction();
		hazeRate = hazeRate + (dbHelper.select_accessory_inventory_trans(Consts.AC_KINSHACHI1,true)*500);
		hazeRate = hazeRate + (dbHelper.select_accessory_inventory_trans(Consts.AC_KINSHACHI2,true)*100);
		hazeRate = hazeRate + (dbHelper.select_accessory_inventory_trans(Consts.AC_KINSHACHI3,true)*20);
		dbHelper.setTransactionSuccessful();
		dbHelper.endTransaction();
		Log.d(TAG, "hazeRate:" + hazeRate);

		// Seeds only a sparse tank, so a surface size change with more than 50 baits adds none.
		if(stack.size() <= 50){
		//餌を50～100個ランダムに配置
		int spawnRand = (int)((Math.random() * 50)+50);
		for(int i = 0 ; i < spawnRand ; i++){
			int x = (int)((Math.random() * mSurfaceWidth));
			int y = (int)((Math.random() * mSurfaceHeight));

			// The kind comes from a value in 0..9999. 0..2 gives gill and 3..5 gives bass (3 in
			// 10000 each). 6..99+hazeRate gives haze, up to 999 gives shad, and the rest gives
			// ebi. With hazeRate 0 that is 94 haze, 900 shad and 9000 ebi values. With hazeRate
			// 500 it is 594 haze and 400 shad.
			int spawnRind = (int)((Math.random() * 10000));

			int kind = Consts.BAIT_KIND_SHAD;
			if(spawnRind <= 2){
				bd = new BitmapDrawable(bitmapBaitGill);
				kind = Consts.BAIT_KIND_GILL;
			}else if(spawnRind <= 5){
				bd = new BitmapDrawable(bitmapBaitBass);
				kind = Consts.BAIT_KIND_BASS;			
			}else if(spawnRind < 100 + hazeRate){
				bd = new BitmapDrawable(bitmapBaitHaze); 
				kind = Consts.BAIT_KIND_HAZE;
			}else if(spawnRind < 1000){
				bd = new BitmapDrawable(bitmapBaitShad); 
			}else{
				bd = new BitmapDrawable(bitmapBaitEbi);
				kind = Consts.BAIT_KIND_EBI;
			}

			BaitWild wildBait = new BaitWild(
					bd ,
					x ,
					y ,
					mSurfaceWidth,
					mSurfaceHeight,
					kind);

			stack.add(wildBait);
			baitRequested = false;
		}
		}

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		Log.d(TAG, "surfaceCreated");
        refresh_bass();														//魚の成長サイクルを実行

        Resources r = this.getResources();
        DisplayMetrics metric = r.getDisplayMetrics();
        int dpi = metric.densityDpi; // 画面のdpi
        Log.d(TAG, "dpi:" + dpi);
        trueSize=(float) ((float)dpi / 240);
        
		// Moves the steering point off the surface, so no bait is pulled toward a stale touch from
		// a previous session.
		x2 = -300;
		y2 = -300;
		draw();
        startnow();
	}

	/**
	 * Only logs. The executor keeps ticking until end() is called.
	 */
	public void surfaceDestroyed(SurfaceHolder holder) {
		Log.d(TAG, "Bait 画面 surfaceDestroyed");
		

	}

	/**
	 * this method is called when finger is touched to screen
	 */
	public boolean onTouchEvent(MotionEvent event) {
		// Returning true keeps the later move and up events of a gesture coming to this view,
		// whatever the detector returns.
		gestureDetector.onTouchEvent(event);
		return true;
	}

	/**
	 * this method is about display
	 */
	public void draw() {
		Canvas c = null;
		try {
			c = holder.lockCanvas();

			// lockCanvas gives null while the surface is not ready or is gone. Skipping here lets
			// the tick run safely, and the finally block posts only a canvas it actually locked.
			if (c == null) return;
			
			// The surface is cleared to fully transparent first, then covered with a green wash at
			// alpha 120.
			c.drawColor(Color.TRANSPARENT,PorterDuff.Mode.CLEAR);
			
			Paint paint = new Paint();
			paint.setARGB(120, 202, 231, 130);
			c.drawRect(0, 0, mSurfaceWidth, mSurfaceHeight, paint);
			
			// The source rect comes from bitmapBass1's size and is used for every bait kind. The
			// local names hold height in "width" and width in "height", so the rect takes
			// "height" across.
			int bitmapWidth = bitmapBass1.getHeight();
			int bitmapHeight = bitmapBass1.getWidth();
			Rect rect = new Rect(0, 0, bitmapHeight, bitmapWidth);
			
			// The same swapped naming holds here: bitmapHeight is the ebi bitmap's width and
			// widens the bait horizontally.
			bitmapWidth = bitmapBaitEbi.getHeight();
			bitmapHeight = bitmapBaitEbi.getWidth();
			
			Rect rect2 = null;
			for(BaitWild bait : stack){
				// A big-bait flag grows each drawn bait by a quarter of the ebi bitmap on every
				// side. For an 80x60 bitmap that is 20 px left and right and 15 px top and bottom.
				// The hit test is unchanged.
				if(mBigBait==1){
					rect2 = new Rect(bait.bounds.left-bitmapHeight/4, bait.bounds.top-bitmapWidth/4, bait.bounds.right+bitmapHeight/4, bait.bounds.bottom+bitmapWidth/4);
				}else{
					rect2 = new Rect(bait.bounds.left, bait.bounds.top, bait.bounds.right, bait.bounds.bottom);
				}
				switch (bait.kind) {
				case Consts.BAIT_KIND_EBI:
					if (bait.direction == 1) {
						c.drawBitmap(bitmapBaitEbi_r, rect, rect2, null);
					}else {
						c.drawBitmap(bitmapBaitEbi, rect, rect2, null);
					}
					break;
				case Consts.BAIT_KIND_HAZE:
					if (bait.direction == 1) {
						c.drawBitmap(bitmapBaitHaze_r, rect, rect2, null);
					}else {
						c.drawBitmap(bitmapBaitHaze, rect, rect2, null);
					}
					break;
				case Consts.BAIT_KIND_SHAD:
					if (bait.direction == 1) {
						c.drawBitmap(bitmapBaitShad_r, rect, rect2, null);
					}else {
						c.drawBitmap(bitmapBaitShad, rect, rect2, null);
					}
					break;
				case Consts.BAIT_KIND_BASS:
					if (bait.direction == 1) {
						c.drawBitmap(bitmapBaitBass_r, rect, rect2, null);
					}else {
						c.drawBitmap(bitmapBaitBass, rect, rect2, null);
					}
					break;
				case Consts.BAIT_KIND_GILL:
					if (bait.direction == 1) {
						c.drawBitmap(bitmapBaitGill_r, rect, rect2, null);
					}else {
						c.drawBitmap(bitmapBaitGill, rect, rect2, null);
					}
					break;
				default:
					break;
				}
			}

			//コンボ
			if(cmb > 1 || cnt_cmb > 0){
				Paint paint_log = new Paint();
				paint_log.setTextSize(20*trueSize);
				// The red channel follows the combo count, so the text gets redder as the combo
				// grows, up to 255.
				paint_log.setARGB(255, Math.min(cnt_cmb, 255), 0, 0); //set color
				paint_log.setAntiAlias(true);
				c.drawText(cnt_cmb +"comb!!", mSurfaceWidth/2, mSurfaceHeight/2, paint_log);
				// Each step toward cmb takes 2 from cmb_limit. The tick adds 1, so the reset is
				// held off while the number climbs.
				if(cmb > cnt_cmb){
					cnt_cmb=cnt_cmb + 1;
					cmb_limit = cmb_limit -2;
				}
			}

		} finally {
			if (c != null) {
				holder.unlockCanvasAndPost(c);
			}
		}

	}//draw


	/**
	 * this method start thread
	 */
	public void startnow(){
		executor = null;
		// prepare thread
		executor = Executors.newSingleThreadScheduledExecutor();
		
		// set thread
		executor.scheduleAtFixedRate(new Runnable() {
			public void run() {
				// An exception escaping run would make scheduleAtFixedRate suppress every later
				// tick, so all errors are caught and printed.
				try{
	
					draw();

					// This check runs once per tick. With SpawnRate 30, Math.random()*30 >= 29
					// holds about 1 time in 30, so at 30 ms per tick roughly one bait spawns every
					// 0.9 s. The list is capped at MaxBaitSize (500). The single & evaluates both
					// operands.
					if(((Math.random() * SpawnRate) >= SpawnRate-1) & (stack.size() < MaxBaitSize)){
						//ハゼ、シャッド、エビを確率１：９：９０で生成
						int spawnRind = (int)((Math.random() * 1000));
						int kind = Consts.BAIT_KIND_EBI;
						if(spawnRind < 10){
							bd = new BitmapDrawable(bitmapBaitHaze); 
							kind = Consts.BAIT_KIND_HAZE;
						}else if(spawnRind < 100){
							bd = new BitmapDrawable(bitmapBaitShad); 
							kind = Consts.BAIT_KIND_SHAD;
						}else{
							bd = new BitmapDrawable(bitmapBaitEbi);
						}

						BaitWild wildBait = new BaitWild(
								bd ,
								(int)((Math.random() * mSurfaceWidth)) ,
								(int)((Math.random() * mSurfaceHeight)) ,
								mSurfaceWidth,
								mSurfaceHeight,
								kind);

						stack.add(wildBait);
					}
					// The catch margin is 100 with the big net, 20 with the small one and 120 with
					// both, then scaled. At 480 dpi both nets give 240 px.
					int catch_size = 0;
					
					if(BaitMySurfaceView.mBigNet == 1){
						catch_size = catch_size + 100;
					}
					if(BaitMySurfaceView.mChottoBigNet == 1){
						catch_size = catch_size + 20;
					}
					catch_size = (int)(catch_size * trueSize);
					
					// 餌
					for (Iterator<BaitWild> iterator = stack.iterator(); iterator.hasNext();) {
							BaitWild bait = iterator.next();

							// A bait is grabbed when the touch point lies inside its bounds grown
							// by catch_size on every side, unless it is already bound for the
							// bucket.
							if((bait.bounds.left -catch_size <= x2)
							&&(bait.bounds.right +catch_size >= x2)
							&&(bait.bounds.top -catch_size <= y2)
							&&(bait.bounds.bottom +catch_size >= y2)
							&&(bait.gobaketu==false)){
								bait.catched=true;
								bait.move(
										0,
										(int)x2,
										(int)y2);
								// The bottom band of 20 px is the bucket; it matches the y used as
								// the bucket target.
								if(bait.bounds.bottom >= mSurfaceHeight-20){
									iterator.remove();
									switch (bait.kind) {
									case Consts.BAIT_KIND_EBI:
										addEbi();
										break;
									case Consts.BAIT_KIND_HAZE:
										addHaze();
										break;
									case Consts.BAIT_KIND_SHAD:
										addShad();
										break;
									case Consts.BAIT_KIND_BASS:
										Log.d(TAG, "バスGET１");
										// Bass and gill are stored as fish. The activity is told
										// only when add_bass reports success; shrimp, haze and
										// shad only raise static counters.
										if(DBHelper_fish.getInstance(mContext).add_bass(Consts.FISH_KIND_BASS)){
											BaitActivity.addbass(getResources().getString(R.string.fish_bass));
										}
										break;
									case Consts.BAIT_KIND_GILL:
										Log.d(TAG, "ギルGET１");
										if(DBHelper_fish.getInstance(mContext).add_bass(Consts.FISH_KIND_GILL)){
											BaitActivity.addbass(getResources().getString(R.string.fish_gill));
										}
										break;
									default:
										break;
									}
									cmb=cmb+1;
								}
							}else{
								// Baits not under the finger are delivered only when a fling has
								// sent them to the bucket and they have reached the bottom band.
								if(bait.bounds.bottom >= mSurfaceHeight-20){
									if(bait.gobaketu==true){
										iterator.remove();
										
										switch (bait.kind) {
										case Consts.BAIT_KIND_EBI:
											addEbi();
											break;
										case Consts.BAIT_KIND_HAZE:
											addHaze();
											break;
										case Consts.BAIT_KIND_SHAD:
											addShad();
											break;
										case Consts.BAIT_KIND_BASS:
											Log.d(TAG, "バスGET２");
											if(DBHelper_fish.getInstance(mContext).add_bass(Consts.FISH_KIND_BASS)){
												BaitActivity.addbass(getResources().getString(R.string.fish_bass));
											}
											break;
										case Consts.BAIT_KIND_GILL:
											Log.d(TAG, "ギルGET２");
											if(DBHelper_fish.getInstance(mContext).add_bass(Consts.FISH_KIND_GILL)){
												BaitActivity.addbass(getResources().getString(R.string.fish_gill));
											}
											break;
										default:
											break;
										}
										cmb=cmb+1;
									}
								}
							}
							// This runs for every bait, including one just removed above. That
							// bait is no longer in stack, so draw never shows it again.
							if(bait.gobaketu==true){
								bait.move(
										0,
										mSurfaceWidth/2,
										mSurfaceHeight-20);
							}else{
								bait.move(
										0,
										(int)x2,
										(int)y2);
							}

					}
					
					// Checked after the bait loop. When ten ticks pass with no displayed step,
					// which is about 300 ms, the combo is forgotten.
					if(cmb_limit >= 10){
						cmb_limit = 0;
						cnt_cmb = 0 ;
						cmb = 0;
					}
					cmb_limit = cmb_limit +1;
				}catch (Exception e) {
					e.printStackTrace();
				}

			}
		}, 30, 30, TimeUnit.MILLISECONDS);

	}


	// スレッドが動いているか？
	public boolean check_thread(){
		// A null executor counts as stopped. A shut-down one counts as stopped even if its last
		// task is still finishing.
		boolean result = false;
		if(executor == null ){
			//null なので終了してることにする
			return false;
		}
		if(executor.isShutdown() == false){
			//動いている
			result=true;
		}
		return result;
	}
	/**
	 * バスの状態再チェック
	 */
	public void refresh_bass(){

		x = getWidth()/2;															//釣れたFishを出現させる座標
		y = getHeight()/2;

		// A single drawable is shared by every rebuilt bass.
		final BitmapDrawable d = new BitmapDrawable(bitmapBass1);							//バス(釣れたFishオブジェ)

		//ここに新しくFishのインスタンスを確保し、稼働状態に入れる
		String[][] fish_status = DBHelper_fish.getInstance(mContext).get_fish_status();
		// Removing the list's own contents empties it before the rows from the database are added
		// back.
		bass.removeAll(bass);
		// Each row of fish_status becomes one Bass, placed at the view centre. Every Bass then
		// grows once.
		for(int index=0 ; index<fish_status.length; index++){
			Bass mBass = new Bass(
					fish_status[index],
					d ,
					x ,
					y ,
					getWidth(),
					getHeight(),
					mContext,
					false
					);
			bass.add(mBass);
		}
		for(Bass bas : bass){
			bas.grow();
		}

	}

	/**
	 * end game
	 */
	public void end(){
		try{
			if(executor != null ){
				// shutdown stops new ticks; a tick already running is allowed to finish.
				executor.shutdown();
			}
			// Thread.interrupted only tests and clears the calling thread's interrupt flag. It
			// does not reach the executor's thread.
			Thread.interrupted();
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Static, so it uses whatever mContext the last constructor stored. The listener's writes to
	 * x2/y2 are what the tick steers by.
	 */
	private static void makeGesture() {
		// タッチイベント判定
		gestureDetector = new GestureDetector(mContext,
				new GestureDetector.OnGestureListener() {
					@Override
					public boolean onDown(final MotionEvent e) {
						x2 = e.getX();
						y2 = e.getY();

						if(GetUserMode() == USERMODE_ESA){
							baitRequested = true;
						}else if(GetUserMode() == USERMODE_LOOK){
							// In look mode the first bass whose bounds contain the tap gets a
							// toast. Width is shown divided by 1000 as cm, so 35000 shows 35.0cm,
							// followed by weight and fullness.
							for (Iterator<Bass> iterator = bass.iterator(); iterator.hasNext();) {
									Bass aBas = iterator.next();
									if(
											(e.getX() >= aBas.bounds.left)
											&&(e.getX() <= aBas.bounds.right)
											&&(e.getY() >= aBas.bounds.top)
											&&(e.getY() <= aBas.bounds.bottom)
											){
										String mSize="";

										mSize=("ブラックバス：" + (aBas.width/1000.0f) + "cm"+"  ");
										mSize=mSize+(aBas.weight + "g");
										Common.myToast(null, 
												mSize+"\nまんぷく度" + aBas.hungry+"%", 
												0,
												mContext);
										break;
									}
								}
						}else if(GetUserMode() == USERMODE_CHANGEWATER){
						}
						return false;
					}

					@Override
					public boolean onFling(MotionEvent e1, MotionEvent e2,
							float velocityX, float velocityY) {
						try{
							// A fling sends every caught bait to the bucket at the bottom centre.
							// The loop marks them so they keep heading there. It walks a copy, as
							// the tick adds and removes baits on its own thread.
							x2 = mSurfaceWidth/2;
							y2 = mSurfaceHeight-20;

							for (Iterator<BaitWild> iterator = new ArrayList<BaitWild>(stack).iterator(); iterator.hasNext();) {
								BaitWild bait = iterator.next();
								if(bait.catched){
									bait.move(
											0,
											(int)x2,
											(int)y2);
									bait.gobaketu=true;
								}
							}
						}catch (Exception e) {
							e.printStackTrace();
						}
						return false;
					}
					@Override
					public boolean onScroll(MotionEvent e1, MotionEvent e2,
							float distanceX, float distanceY) {
						// Tracks the finger during a drag, so grabbed baits follow its current
						// position on the next tick.
						x2 = e2.getX();
						y2 = e2.getY();
						return false;
					}
					@Override
					public void onLongPress(MotionEvent e) {
					}
					@Override
					public void onShowPress(MotionEvent e) {
					}
					@Override
					public boolean onSingleTapUp(MotionEvent e) {
						return false;
					}
				});
	}

	/**
	 * 動作モード設定
	 * 
	 * @param um 動作モード
	 */
	public void SetUserMode(int um) {
		// usermode is static, so this setting applies to every instance and to the static getter.
		usermode = um;
	}

	/**
	 * ユーザーの動作モード
	 */
	public static int GetUserMode() {
		return usermode;
	}
	
	/**
	 * 海老釣った数を加算
	 */
	public static void addEbi(){
		// Called from the tick thread whenever a shrimp bait is delivered; the count starts at
		// 100.
		ebiNum=ebiNum+1;
	}
	/**
	 * シャッド釣った数を加算
	 */
	public static void addShad(){
		// Called from the tick thread whenever a shad bait is delivered; the count starts at 100.
		shadNum=shadNum+1;
	}
	/**
	 * ハゼ釣った数を加算
	 */
	public static void addHaze(){
		// Called from the tick thread whenever a haze bait is delivered; the count starts at 100.
		hazeNum=hazeNum+1;
	}
}
