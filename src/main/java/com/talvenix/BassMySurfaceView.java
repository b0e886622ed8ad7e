/*
 * Runs an aquarium on a SurfaceView: fish, bait and accessories held in static lists are loaded
 * from DBHelper_fish when the surface is created, then a background thread started by startnow()
 * draws a frame into an offscreen bitmap and advances bait, fish movement and eating about every
 * 20 ms. Touches go through a GestureDetector and act by user mode: they drop bait at the touch
 * point, open an info and naming dialog for a fish, or drag an accessory being placed. end()
 * writes every fish and the water row back through save_all_fish_data unless import_end() flagged
 * the session, in which case it only clears. Nearly all state is static, so the activity, the loop
 * thread, the gesture listener and Tapjoy callbacks share one set of lists, bitmaps and flags. On
 * creation a gold-ticket fish may be added hidden; it appears only once Tapjoy content is ready.
 */
package com.talvenix;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.Tapjoy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Owns its SurfaceHolder and receives its own surface callbacks; drawing happens only between
 * surfaceCreated and surfaceDestroyed.
 */
public class BassMySurfaceView extends SurfaceView implements SurfaceHolder.Callback {

	/**
	 * Set only by the activity constructor; the static gesture, save and Tapjoy code all reach
	 * resources and the database through it.
	 */
	private static Context mContext;

	/**
	 * Bait currently in the water, filled by addbait on the loop thread and shrunk there when a
	 * fish eats a bait.
	 */
	static ArrayList<Bait> stack = new ArrayList<Bait>();
	/**
	 * Fish in the tank, rebuilt by the refresh methods; onDown and onContentDismiss walk copies of
	 * it.
	 */
	static ArrayList<Bass> bass = new ArrayList<Bass>();
	/**
	 * Accessories rebuilt from the inventory table; draw() paints them in list order, so later
	 * entries cover earlier ones.
	 */
	static ArrayList<Accessory> accessory = new ArrayList<Accessory>();

	private static String TAG = "BassMySurfaceView";
	private static int hungry = 0;
	/**
	 * Bait kind chosen through SetBait; addbait switches on it to pick bitmap and stock counter.
	 */
	private static int usebait = 0;
	/**
	 * Bitmap being placed while addAccessory is true; the gesture clamping reads its size.
	 */
	public static Bitmap useAccessory = null;
	/**
	 * True between SetAccessory and SetAccessoryDeside or SetAccessoryCancel; draw() then paints
	 * useAccessory at the touch point.
	 */
	static boolean addAccessory = false;
	/**
	 * Centre of the accessory being placed, in view pixels, set by onDown and onScroll in
	 * accessory mode.
	 */
	public static int addAccessoryX = 0;
	public static int addAccessoryY = 0;
	public static int addAccessoryWidth = 0;
	public static int addAccessoryHeight = 0;
	/**
	 * While placing, the tank accessory with this id is drawn faded at alpha 50 of 255.
	 */
	public static int addAccessoryID = 0;
	/**
	 * Remaining stock per bait kind; addbait drops a bait only when its count is above 0.
	 */
	public static int ebiNum = 0;
	public static int shadNum = 0;
	public static int hazeNum = 0;

	/**
	 * When 1, each bait is drawn larger and the value is passed to Bass.eat.
	 */
	public static int mBigBait = 0;

	/**
	 * Must be non-null before the surface changes, because refresh_water calls dirty() on it.
	 */
	public static Water water = null;
	/**
	 * Shared by draw() and the refresh methods; draw() resets its colour twice per frame, once for
	 * the water fill and once for the dirt overlay.
	 */
	private static Paint paint = new Paint();

	private float r;
	private float x;
	private float y;
	/**
	 * Drop point for the next bait; beforex and beforey hold the previous one for the 5-pixel drag
	 * test.
	 */
	private static float x2;
	private static float y2;
	private static float beforex;
	private static float beforey;
	/**
	 * Surface size from surfaceChanged; local variables in refresh_bass shadow these, which is why
	 * that method names BassMySurfaceView.height explicitly.
	 */
	private static int height;
	private static int width;
	/**
	 * One of the USERMODE_ constants; onDown and onScroll branch on it.
	 */
	private static int usermode;
	/**
	 * Set on the UI thread by gestures and consumed by addbait on the loop thread, so at most one
	 * bait drops per frame.
	 */
	private static boolean baitRequested;
	private static GestureDetector gestureDetector;
	/**
	 * Fish picked by the last onDown; the naming dialog writes into whichever fish this holds when
	 * OK is pressed.
	 */
	private static Bass targetbass;
	/**
	 * Text box of the naming dialog, replaced on every LOOK tap so it never has two parents.
	 */
	private static EditText editInput;
	/**
	 * When true, the loop reloads all fish with refresh_bass and clears it.
	 */
	public static boolean delfish = false;

	public static final int USERMODE_ESA = 0;
	public static final int USERMODE_CARE = 1;
	public static final int USERMODE_LOOK = 2;
	public static final int USERMODE_SETTING = 3;
	public static final int USERMODE_ACCESSORY_SET = 4;

	/**
	 * executor is nulled by startnow; executorRunning turns true after each loop pass and false in
	 * end().
	 */
	public static ScheduledExecutorService executor;
	public static boolean executorRunning;

	/**
	 * Condition of the loop thread's for loop; end() sets it false, startnow and the Tapjoy paths
	 * set it true.
	 */
	public static boolean mIsRepeat;
	/**
	 * The draw-and-update thread; clear() interrupts it to end it during its sleep.
	 */
	private static Thread threadAddBait;

	private SurfaceHolder holder;
	
	/**
	 * Starts true so the first frame drawn is kept in copyScreen; draw() clears it after copying.
	 */
	public static boolean screenShotFlag = true;
	private static BassActivity mBassActivity;

	/**
	 * Offscreen frame sized in surfaceChanged; every layer is drawn here first, then blitted to
	 * the surface in one call.
	 */
	private static Bitmap tmpScreen;

	private static Canvas tmpCanvas;
	private static Bitmap bitmapBass1;
	private static Bitmap bitmapBass2;
	private static Bitmap bitmapBass3;
	private static Bitmap bitmapBass4;
	private static Bitmap bitmapBassBite1;
	private static Bitmap bitmapBassBite2;
	private static Bitmap bg;
	private static Bitmap bitmapBaitEbi;
	private static Bitmap bitmapBaitEbi_r;
	private static Bitmap bitmapBaitHaze;
	private static Bitmap bitmapBaitHaze_r;
	private static Bitmap bitmapBaitShad;
	private static Bitmap bitmapBaitShad_r;
	/**
	 * Snapshot returned by getBitmap(); null until a flagged frame is drawn and again after
	 * clear().
	 */
	private static Bitmap copyScreen;
	/**
	 * Reset by every surfaceChanged and set by import_end(); when set, end() clears without
	 * saving.
	 */
	private static boolean import_flag;
	/**
	 * Passed to every new Bass as its size option.
	 */
	private static boolean showBigSize;
	
	/**
	 * Placement stored once the gold-ticket content is ready; tapping the ticket shows it only
	 * when non-null.
	 */
	private static TJPlacement mTJEvent;
	
	//金のチケット
	private static final int GOLD_TICKET_RATE = 3;

	/**
	 * Reset when a ticket is created and set when one is tapped; goldTicket logs it.
	 */
	private static boolean tapjoyVideoPlayed = false;


	/**
	 * Constructor the activity uses: stores activity and context, starts in bait mode, hooks the
	 * holder and builds the gesture detector. It decodes no bitmaps; draw() uses the static ones
	 * the two-argument constructor decodes.
	 */
	public BassMySurfaceView(BassActivity a, Context context, boolean bigsize) {

		super(context);
		mBassActivity = a;
		Log.d(TAG, "MySurfaceView(Context context)");
		// mContext must be set before makeGesture, which builds the GestureDetector with it.
		mContext = context;

		SetUserMode(USERMODE_ESA);
		init();
		makeGesture();
		// Read only in surfaceCreated and the loop, which run after the surface exists, so setting
		// it last is in time.
		showBigSize = bigsize;
	}

	/**
	 * Inflation constructor: decodes every static bitmap and registers the holder callback, but
	 * sets neither mContext nor the gesture detector.
	 */
	public BassMySurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// A scale of -1 on x mirrors the bait images; the _r copies are used for bait whose
		// direction is 1.
		Matrix m = new Matrix();
		m.preScale(-1, 1);
		Log.d(TAG, "MySurfaceView(Context context, AttributeSet attrs)");
		bitmapBass1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon);
		bitmapBass2 = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon2);
		bitmapBass3 = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon3);
		bitmapBass4 = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon4);
		bg = BitmapFactory.decodeResource(context.getResources(), R.drawable.suisou);
		bitmapBaitEbi = BitmapFactory.decodeResource(context.getResources(), R.drawable.bait_ebi);
		bitmapBaitEbi_r = Bitmap.createBitmap(bitmapBaitEbi, 0, 0, bitmapBaitEbi.getWidth(), bitmapBaitEbi.getHeight(), m, true);

		bitmapBaitHaze = BitmapFactory.decodeResource(context.getResources(), R.drawable.bait_haze);
		bitmapBaitHaze_r = Bitmap.createBitmap(bitmapBaitHaze, 0, 0, bitmapBaitHaze.getWidth(), bitmapBaitHaze.getHeight(), m, true);
		bitmapBaitShad = BitmapFactory.decodeResource(context.getResources(), R.drawable.bait_shad);
		bitmapBaitShad_r = Bitmap.createBitmap(bitmapBaitShad, 0, 0, bitmapBaitShad.getWidth(), bitmapBaitShad.getHeight(), m, true);
		bitmapBassBite1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_b);
		bitmapBassBite2 = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_b2);
		init();
	}

	/**
	 * Calls only super, so no holder callback is registered and surface events never reach this
	 * instance.
	 */
	public BassMySurfaceView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		Log.d(TAG, "MySurfaceView(Context context, AttributeSet attrs, int defStyle)");
	}

	/**
	 * 初期化処理
	 */
	public void init() {
		// Requests a 32-bit surface with alpha and registers for surface callbacks; focus is
		// requested so key events reach the view.
		holder = getHolder();
		holder.setFormat(PixelFormat.RGBA_8888);
		holder.addCallback(this);
		setFocusable(true); // make sure we get key events
		requestFocus();
	}

	/**
	 * Called after surfaceCreated and on every size change: stores the size, rereads the water row
	 * and reallocates the offscreen bitmap at the new size, dropping the old one.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		Log.d(TAG, "Bass 画面 surfaceChanged");
		import_flag = false;
		this.height = height;
		this.width = width;
		// Recomputes dirtiness from the database, replacing any in-memory water change not yet
		// saved.
		refresh_water();
		tmpScreen = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		tmpCanvas = new Canvas(tmpScreen);

	}

	/**
	 * Loads fish, water and accessories inside one transaction; setTransactionSuccessful before
	 * endTransaction makes the three reads and updates commit together.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		Log.d(TAG, "Bass 画面 surfaceCreated");
		DBHelper_fish dbfh = DBHelper_fish.getInstance(mContext);
		dbfh.beginTransaction();
		refresh_bass_trans(dbfh, true, showBigSize);	//魚情報リフレッシュ
		refresh_water_trans(dbfh, true);	//水槽情報リフレッシュ
		refresh_accessory_trans(dbfh, true);		//装飾リフレッシュ

		//トランザクション終了
		dbfh.setTransactionSuccessful();
		dbfh.endTransaction();

		// x and y hold the spawn point last used by refresh_bass_trans, so the first bait drop
		// point starts there.
		x2 = x;
		y2 = y;
		draw();
		// The loop thread is started only after the lists are filled, so its first draw already
		// shows the tank.
		startnow();
	}

	/**
	 * Stops the loop and empties the static lists, so the next surfaceCreated reloads everything
	 * from the database.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		clear();
		Log.d(TAG, "Bass 画面 surfaceDestroyed");
	}

	private void clear() {
		try {
			// The interrupt wakes the loop from its 20 ms sleep, so it ends even while mIsRepeat
			// is still true.
			threadAddBait.interrupt();
			threadAddBait = null;
			stack.clear();
			bass.clear();
			accessory.clear();
			tmpScreen = null;
			tmpCanvas = null;
			copyScreen = null;
			// Clears the interrupt status of the calling thread, not of the loop thread.
			Thread.interrupted();
		} catch (Exception e) {
		}
	}

	/**
	 * Returns true for every event so the view keeps receiving the move and up events that
	 * GestureDetector needs for onScroll.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		gestureDetector.onTouchEvent(event);
		return true;
	}

	/**
	 * 表示処理
	 */
	public void draw() {
		// Layers are drawn back to front: teal water fill, tank accessories, visible fish, bait,
		// the accessory being placed, then the brown dirt overlay; the finished bitmap is copied
		// to the surface once. The fish pass also steers fish toward bait, so drawing and
		// behaviour share one walk.
		Canvas c1 = null;
		try {
			c1 = holder.lockCanvas();
			// lockCanvas gives null when the surface is not ready; the frame is skipped.
			if(c1 == null){
				return;
			}

			// CLEAR mode wipes pixels to fully transparent, so no layer from the previous frame
			// remains.
			tmpCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			c1.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

			//tmpCanvas
			paint.setARGB(192, 90, 212, 208);
			// Alpha 192 keeps the fill translucent over whatever lies behind the surface.
			tmpCanvas.drawRect(0,0, width, height, paint);

			//魚を描画
			Bass targetBass;
			Bait bi;
			// bcont ends equal to the number of baits in the stack; the fish pass only tests
			// whether it is 0.
			int bcont = 0;
			int baitHeight;
			int baitWidth;
			Rect spot;

			int bitmapBass1Heigth1 = bitmapBass1.getHeight();
			int bitmapBass1Width1 = bitmapBass1.getWidth();
			// The source rect takes bitmapBass1's width and height; it is reused for all fish and
			// bait images.
			Rect src = new Rect(0, 0, bitmapBass1Width1, bitmapBass1Heigth1);


			for(Iterator<Bait> it = stack.iterator(); it.hasNext();){
				it.next();
				bcont++;
			}


			Rect src0;
			Rect dst0;
			for(Iterator<Accessory> it = accessory.iterator(); it.hasNext();){
				Accessory ai = it.next();
				//0はタンクに入っていないアクセサリー
				if(ai.in_tank == 0)continue;
				// The source rect uses the accessory's own width and height, so each image is
				// scaled into its bounds.
				dst0 = new Rect(ai.bounds.left, ai.bounds.top, ai.bounds.right, ai.bounds.bottom);
				src0 = new Rect(0, 0, ai.width, ai.height);
				//アクセサリーを適用中
				if(addAccessory && addAccessoryID == ai.id){
					//アクセサリーセット中
					Paint p = new Paint();
					p.setAlpha(50);
					tmpCanvas.drawBitmap(ai.motion, src0, dst0, p);					
				}else{
					tmpCanvas.drawBitmap(ai.motion, src0, dst0, null);
				}
			}

			// Hidden fish, such as a gold ticket awaiting content, are neither drawn nor steered.
			for(Iterator<Bass> it = bass.iterator(); it.hasNext();){
				targetBass = it.next();
				if(!targetBass.isVisible()) continue;

				Rect dst1 = new Rect(targetBass.bounds.left, targetBass.bounds.top, targetBass.bounds.right, targetBass.bounds.bottom);
				tmpCanvas.drawBitmap(targetBass.drawable_2.getBitmap(), src, dst1, null);

				//餌がある＆満腹じゃない ⇒餌に向かう
				if(bcont > 0 && targetBass.hungry < 100){
					// A fish with hungry below 100 chases bait whenever at least one bait exists.
					targetBass.chaseBait(stack);

					//餌が１つも無く、餌を目指している ⇒泳ぐ
				}else if(bcont == 0 && targetBass.targetBait == null && targetBass.feedingMode){
					// With no bait left, a fish still in feeding mode gets its own mouth position
					// as target and leaves feeding mode.
					targetBass.setTarget(targetBass.mouth_x, targetBass.mouth_y);
					targetBass.feedingMode = false;
					targetBass.targetBait = null;
				}else{
					targetBass.feedingMode = false;
					targetBass.targetBait = null;
				}
			}


			// Sizes from the shrimp bitmap set the enlargement for every bait kind.
			baitHeight = bitmapBaitEbi.getHeight();
			baitWidth = bitmapBaitEbi.getWidth();
			// Walks a copy, so stack can change while the bait is drawn.
			for(Iterator<Bait> it = new ArrayList<Bait>(stack).iterator(); it.hasNext();){
				bi = it.next();
				// Enlargement adds a quarter of the bitmap size on each side: a 40 by 40 bitmap
				// grows a 40 by 40 box to 60 by 60.
				if(mBigBait == 1){
					spot = new Rect(bi.bounds.left - baitWidth / 4, bi.bounds.top - baitHeight / 4,
							bi.bounds.right + baitWidth / 4, bi.bounds.bottom + baitHeight / 4);
				}else{
					spot = new Rect(bi.bounds.left, bi.bounds.top, bi.bounds.right,
							bi.bounds.bottom);
				}
				// A bait kind without a case here is not drawn.
				switch(bi.kind){
				case Consts.BAIT_KIND_EBI:
					if(bi.direction == 1) tmpCanvas.drawBitmap(bitmapBaitEbi_r, src, spot, null);
					else tmpCanvas.drawBitmap(bitmapBaitEbi, src, spot, null);
					break;
				case Consts.BAIT_KIND_HAZE:
					if(bi.direction == 1) tmpCanvas.drawBitmap(bitmapBaitHaze_r, src, spot, null);
					else tmpCanvas.drawBitmap(bitmapBaitHaze, src, spot, null);
					break;
				case Consts.BAIT_KIND_SHAD:
					if(bi.direction == 1) tmpCanvas.drawBitmap(bitmapBaitShad_r, src, spot, null);
					else tmpCanvas.drawBitmap(bitmapBaitShad, src, spot, null);
					break;
				}
			}
			// The placed image is centred on the touch point: an 80 by 60 bitmap at (200, 150)
			// fills (160, 120) to (240, 180).
			if(addAccessory){
				src0 = new Rect(0,0,useAccessory.getWidth(), useAccessory.getHeight());
				dst0 = new Rect(addAccessoryX-useAccessory.getWidth()/2, addAccessoryY-useAccessory.getHeight()/2, 
						useAccessory.getWidth()+addAccessoryX-useAccessory.getWidth()/2, useAccessory.getHeight()+addAccessoryY-useAccessory.getHeight()/2);
				tmpCanvas.drawBitmap(useAccessory, src0, dst0, null);
			}
			// The dirt overlay is recomputed each frame from water_status, so change_water shows
			// on the next frame; dirtiness 3500 gives alpha 50.
			paint.setARGB(Math.min(water_status[Consts.TABLE_WATER_DIRTY] / 70, 255), 121, 84, 31);
			tmpCanvas.drawRect(0,0, width, height, paint);
			
			//スクリーンショットのフラグが立っていたらスクリーンショットをとる
			if(screenShotFlag){
				// copy yields a separate mutable bitmap, so later frames drawn into tmpScreen
				// leave the snapshot unchanged.
				copyScreen = tmpScreen.copy(Bitmap.Config.ARGB_8888, true);
				screenShotFlag = false;
			}
			
			c1.drawBitmap(tmpScreen, 0,0, null);


			// The canvas must be posted on every path after a successful lock, or the surface
			// stays locked and later frames cannot draw.
			holder.unlockCanvasAndPost(c1);
		} catch(Exception e) {
			holder.unlockCanvasAndPost(c1);
			e.printStackTrace();
		}catch(Throwable e){
			// Errors other than exceptions are rethrown and end the loop thread.
			throw e;
		}
	}


	/**
	 * 画面表示用スレッド mIsRepeatがtrueの間、20ms毎に描画と更新を繰り返す
	 */
	public void startnow() {

		// mIsRepeat is set before the thread starts, so its loop condition is true on the first
		// test.
		mIsRepeat = true;
		executor = null;

		// Each pass draws, drops a requested bait, reloads fish if asked, moves bait and fish,
		// then applies bites. Drawing comes first, so each frame shows the positions from the
		// previous pass.
		threadAddBait = new Thread(new Runnable() {
			@Override
			public void run() {
				Log.d(TAG, "run:");
				// The loop runs while mIsRepeat is true; end() clears it, and clear() interrupts
				// the thread, which then leaves the loop at its 20 ms sleep.
				for(;mIsRepeat;){
					try {
						draw();
						addbait();
						// Reloading here runs on the loop thread, so fish are replaced between two
						// frames.
						if(delfish){
							refresh_bass(showBigSize);
							delfish = false;
						}

						// eatID stays 0 when nothing was eaten; bait ids start at 1.
						int eatID = 0;
						// Each bait moves once per frame, however many fish there are.
						for(Bait bi : stack){
							bi.move(bi.kind);
						}
						// Each fish moves, then tests every bait; a fish with hungry below 100 can
						// eat several baits in one pass.
						for(Iterator<Bass> itb = bass.iterator(); itb.hasNext();){
							Bass targetBass = itb.next();//Bass
							targetBass.move(0);
							for(Iterator<Bait> itba = stack.iterator(); itba.hasNext();){
								Bait bi = itba.next();//Bait
								// A bite needs the mouth within a quarter of the bait's size on
								// both axes: for a bait 40 wide, the mouth must be less than 10
								// pixels from xpos.
								if(Math.abs(targetBass.mouth_x - bi.xpos) < bi.width/4 &&
										Math.abs(targetBass.mouth_y - bi.ypos) < bi.height/4 &&
										targetBass.hungry < 100
										){
									Log.d(TAG, "たべられました id:" + bi.id);
									//食べたものの栄養値を渡す
									targetBass.eat(bi.weight, mBigBait);
									// When several baits are eaten in one pass, eatID keeps the
									// last one; only non-zero matters below.
									eatID = bi.id;
									//食べられた餌をリストから外す
									itba.remove();
								}
							}
						}
						//食べたら、全ての魚にイベントを伝える
						if(eatID != 0){
							// Any bite resets every fish's target, so in the next draw each hungry
							// fish picks a bait again through chaseBait.
							for(Bass basse : bass){
								basse.targetBait = null;
								basse.feedingMode = false;
								Log.d(TAG, "えさくわれた！！");
							}
						}
						// Set after each pass whether or not a bite happened.
						executorRunning = true;

					}catch(Exception t){
						t.printStackTrace();
					}
					// A failed pass is logged and the loop goes on to its sleep, so one bad frame
					// does not end it.
					try {
						Thread.sleep(20);
					} catch (InterruptedException e) {
						Log.e("looper", "InterruptedException");
						break;
					}				
				}
				// Clears this thread's interrupt status before it ends.
				Thread.interrupted();
			}
		});
		threadAddBait.start();
	}


	/**
	 * Non-transaction reload used by the loop when delfish is set. If the view has no size yet it
	 * uses the display width and display height minus three quarters of the last surface height:
	 * display 1920 with surface 1600 gives 1920 - 1200 = 720.
	 */
	public void refresh_bass(boolean bigsize){
		BitmapDrawable drawable = new BitmapDrawable(bitmapBass1);
		//SQLに問い合わせして、その全行分を
		DBHelper_fish dbfh = DBHelper_fish.getInstance(mContext);
		int width;
		int height;
		if (getWidth() == 0 || getHeight() == 0) {
			WindowManager wm = (WindowManager) mContext.getSystemService((Context.WINDOW_SERVICE));
			Display disp = wm.getDefaultDisplay();
			width = disp.getWidth();
			height = disp.getHeight() - (BassMySurfaceView.height/4*3);
		} else {
			width = getWidth();
			height = getHeight();
		}
		// initFish runs before the status read, on its own connection outside any transaction.
		dbfh.initFish();
		String[][] res = dbfh.get_fish_status();
		// removeAll of the list itself empties it before rebuilding.
		bass.removeAll(bass);
		// Kinds RAIGYO, NAMAZU and NUSHI are placed on the bottom; every other kind gets a random
		// point anywhere in the area.
		for(int i = 0; i < res.length; i++){
			//水底に沈む魚の処理
			if(Integer.parseInt(res[i][Consts.TABLE_FISH_KIND]) != Consts.FISH_KIND_RAIGYO
					&& Integer.parseInt(res[i][Consts.TABLE_FISH_KIND]) != Consts.FISH_KIND_NAMAZU
					&& Integer.parseInt(res[i][Consts.TABLE_FISH_KIND]) != Consts.FISH_KIND_NUSHI ){
				//水底に適さない魚の処理
				x = (int)(width * Math.random());
				y = (int)(height * Math.random());
			}else{
				//実際のサイズが大きいので座標サイズが小さくても画面上では水中にいるようにみえる
				int base2 = (int) (Integer.parseInt(res[i][Consts.TABLE_FISH_LENGTH])/1000*4/1.5*150.0/100.0);
				// base2 divides the length by 1000 with integers first: length 45000 gives 45,
				// times 4 is 180, divided by 1.5 and scaled by 150/100 gives 180, so the fish's y
				// is height minus 135.
				x = (int)(width * Math.random());
				//水底にいれるため画像サイズ４分の３にする
				y = height - (base2/4*3);		//水底
			}
			// Every fish starts from the same drawable built from bitmapBass1.
			bass.add(new Bass(res[i], drawable, x, y, width, height, mContext, bigsize));
		}
		//ゴールドチケット
		//取り扱い注意！
		int rate = (int) (Math.random()*100);
		// The ticket is an extra entry built from row 0 after row 0's fish was added, reusing its
		// other columns and the last x and y. This path neither hides it nor requests Tapjoy
		// content.
		if(rate <= GOLD_TICKET_RATE){
			Log.d(TAG, "ゴールドチケット出現");
			res[0][Consts.TABLE_FISH_ID] = String.valueOf(100000);
			res[0][Consts.TABLE_FISH_FISH_ID] = String.valueOf(100000);
			res[0][Consts.TABLE_FISH_LENGTH] = String.valueOf(38185);	//サイズ
			res[0][Consts.TABLE_FISH_HUNGRY] = String.valueOf(100);	//満腹度
			res[0][Consts.TABLE_FISH_KIND] = String.valueOf(Consts.FISH_KIND_GOLD_TICKET);	//魚の種類100＝ゴールドチケット
			tapjoyVideoPlayed = false;
			bass.add(new Bass(res[0], drawable, x, y, width, height, mContext, bigsize));
		}

		// grow runs on every fish after the list is complete, the ticket included.
		for(Bass bas : bass){
			bas.grow();
		}
	}

	/**
	 * Rebuilds the accessory list without a transaction.
	 */
	public void refresh_accessory(){
		//SQLに問い合わせして、その全行分を
		DBHelper_fish dbfh = DBHelper_fish.getInstance(mContext);
		// Inventory rows give what is owned; res is the full accessory table passed to every
		// Accessory.
		int[][] whole_accessory = dbfh.get_accessory_inventory();
		int[][] res = dbfh.get_accessory_data();
		accessory.removeAll(accessory);

		// Rows are taken from last to first, so inventory [A, B, C] becomes list [C, B, A] and A
		// is drawn on top.
		for(int i = 0; i < whole_accessory.length; i++){
			// アクセサリーがタンクへ入るフラグがある
			if(whole_accessory[whole_accessory.length-1-i][Consts.TABLE_ACCESSORY_INVENTORY_ACCESSORY_ID] == 0)continue;
			// Rows with accessory id 0 are skipped.
			Accessory a = new Accessory(whole_accessory[whole_accessory.length-1-i],  x, y, getWidth(), getHeight(), res, mContext);
			accessory.add(a);
		}
	}


	/**
	 * Non-transaction water reload, called from surfaceChanged.
	 */
	public void refresh_water(){
		//水槽の汚れは連続的に作用する
		//SQLに問い合わせして、その全行分を
		DBHelper_fish dbfh = DBHelper_fish.getInstance(mContext);
		// Only row 0 of the water result is read.
		dbfh.initFish();
		String[][] res = dbfh.get_water_status();
		// Each column is stored by its Consts index, so water_status follows the table layout.
		water_status = new int[Consts.TABLE_WATER_COLUMN_NUM];
		water_status[Consts.TABLE_WATER_ID] = Integer.parseInt(res[0][Consts.TABLE_WATER_ID]);
		water_status[Consts.TABLE_WATER_QUANTITY] = Integer.parseInt(res[0][Consts.TABLE_WATER_QUANTITY]);
		water_status[Consts.TABLE_WATER_TANK] = Integer.parseInt(res[0][Consts.TABLE_WATER_TANK]);
		water_status[Consts.TABLE_WATER_TEMP] = Integer.parseInt(res[0][Consts.TABLE_WATER_TEMP]);
		water_status[Consts.TABLE_WATER_OXY] = Integer.parseInt(res[0][Consts.TABLE_WATER_OXY]);
		water_status[Consts.TABLE_WATER_DIRTY] = Integer.parseInt(res[0][Consts.TABLE_WATER_DIRTY]);
		water_last_change = res[0][Consts.TABLE_WATER_LAST_CHANGE];
		Log.d(TAG, "refresh_water Dirty:" + water_status[Consts.TABLE_WATER_DIRTY] + " water_last_change:" + water_last_change);
		// Water.dirty turns the stored dirtiness and the last-change value into the current
		// dirtiness, which draw() and save_all_fish_data then use.
		water_status[Consts.TABLE_WATER_DIRTY] = water.dirty(water_status[Consts.TABLE_WATER_DIRTY], water_last_change);

		// Tint alpha is dirtiness / 70, so dirtiness 7000 gives alpha 100; above 17899 it stays
		// at 255, the top of the alpha range.
		paint.setARGB(Math.min(water_status[Consts.TABLE_WATER_DIRTY] / 70, 255), 121, 84, 31);
	}

	/**
	 * Becomes "change" after change_water; saved with the water row.
	 */
	private static String water_last_change;
	/**
	 * Indexed by the Consts.TABLE_WATER_ constants; created anew by each water refresh.
	 */
	private static int[] water_status;




	//トランザクション対応版
	public void refresh_bass_trans(DBHelper_fish dbfh, boolean forceUpdate, boolean bigsize){
		// Transaction version used by surfaceCreated: all reads go through the caller's open
		// transaction, and spawn points use the view's own size with no display fallback.
		BitmapDrawable drawable = new BitmapDrawable(bitmapBass1);
		//SQLに問い合わせして、その全行分を
		dbfh.initFish_trans();
		String[][] res = dbfh.get_fish_status_trans(forceUpdate);
		// Placement below follows the same bottom and random rules as refresh_bass.
		bass.removeAll(bass);
		for(int i = 0; i < res.length; i++){
			//水底に沈む魚の処理
			if(Integer.parseInt(res[i][Consts.TABLE_FISH_KIND]) != Consts.FISH_KIND_RAIGYO
					&& Integer.parseInt(res[i][Consts.TABLE_FISH_KIND]) != Consts.FISH_KIND_NAMAZU
					&& Integer.parseInt(res[i][Consts.TABLE_FISH_KIND]) != Consts.FISH_KIND_NUSHI ){
				//水底に適さない魚の処理
				x = (int)(getWidth() * Math.random());
				y = (int)(getHeight() * Math.random());
			}else{
				//実際のサイズが大きいので座標サイズが小さくても画面上では水中にいるようにみえる
				int base2 = (int) (Integer.parseInt(res[i][Consts.TABLE_FISH_LENGTH])/1000*4/1.5*150.0/100.0);
				// Same integer-first size step as refresh_bass: length 45000 puts the fish 135
				// pixels above the bottom.
				x = (int)(getWidth() * Math.random());
				//水底にいれるため画像サイズ４分の３にする
				y = getHeight() - (base2/4*3);		//水底
			}
			// Fish from the table are added visible and in table order.
			bass.add(new Bass(res[i], drawable, x, y, getWidth(), getHeight(), mContext, bigsize));
		}
		//ゴールドチケット
		//取り扱い注意！
		int rate = (int) (Math.random()*100);
		// The ticket starts hidden and becomes visible only when onContentReady fires, so it
		// cannot be seen or tapped before the content can be shown.
		if(rate <= GOLD_TICKET_RATE){
			Log.d(TAG, "ゴールドチケット出現");
			res[0][Consts.TABLE_FISH_ID] = String.valueOf(100000);
			res[0][Consts.TABLE_FISH_FISH_ID] = String.valueOf(100000);
			res[0][Consts.TABLE_FISH_LENGTH] = String.valueOf(38185);	//サイズ
			res[0][Consts.TABLE_FISH_HUNGRY] = String.valueOf(100);	//満腹度
			res[0][Consts.TABLE_FISH_KIND] = String.valueOf(Consts.FISH_KIND_GOLD_TICKET);	//魚の種類100＝ゴールドチケット
			tapjoyVideoPlayed = false;
			Bass fish = new Bass(res[0], drawable, x, y, getWidth(), getHeight(), mContext, bigsize);
			//動画の準備ができるまで魚を表示させない
			fish.setVisible(false);
			bass.add(fish);
			// Requests the Tapjoy content that later reveals the hidden ticket.
			goldTicket(targetbass);
		}

		//growの結果が-21600以下の魚はeat(0,0)を呼ぶ
		for(Bass bas : bass){
			// Fish whose grow() result is at or below -21600 get eat(0,0) right after loading.
			if(bas.grow() <= -21600){
				bas.eat(0,0);
			}
		}
	}

	//トランザクション対応版
	public void refresh_accessory_trans(DBHelper_fish dbfh, boolean forceUpdate){
		//SQLに問い合わせして、その全行分を
		int[][] whole_accessory = dbfh.get_accessory_inventory_trans(false);
		int[][] res = dbfh.get_accessory_data_trans(false);
		accessory.removeAll(accessory);

		for(int i = 0; i < whole_accessory.length; i++){
			// アクセサリーがタンクへ入るフラグがある
			if(whole_accessory[whole_accessory.length-1-i][Consts.TABLE_ACCESSORY_INVENTORY_ACCESSORY_ID] == 0)continue;
			Accessory a = new Accessory(whole_accessory[whole_accessory.length-1-i],  x, y, getWidth(), getHeight(), res, mContext);
			accessory.add(a);

		}
	}

	//トランザクション対応版
	public void refresh_water_trans(DBHelper_fish dbfh, boolean forceUpdate){
		//SQLに問い合わせして、その全行分を
		String[][] res = dbfh.get_water_status_trans(false);
		water_status = new int[Consts.TABLE_WATER_COLUMN_NUM];
		water_status[Consts.TABLE_WATER_ID] = Integer.parseInt(res[0][Consts.TABLE_WATER_ID]);
		water_status[Consts.TABLE_WATER_QUANTITY] = Integer.parseInt(res[0][Consts.TABLE_WATER_QUANTITY]);
		water_status[Consts.TABLE_WATER_TANK] = Integer.parseInt(res[0][Consts.TABLE_WATER_TANK]);
		water_status[Consts.TABLE_WATER_TEMP] = Integer.parseInt(res[0][Consts.TABLE_WATER_TEMP]);
		water_status[Consts.TABLE_WATER_OXY] = Integer.parseInt(res[0][Consts.TABLE_WATER_OXY]);
		water_status[Consts.TABLE_WATER_DIRTY] = Integer.parseInt(res[0][Consts.TABLE_WATER_DIRTY]);
		water_last_change = res[0][Consts.TABLE_WATER_LAST_CHANGE];
		Log.d(TAG, "refresh_water Dirty:" + water_status[Consts.TABLE_WATER_DIRTY] + " water_last_change:" + water_last_change);
		//水の汚れの処理
		water_status[Consts.TABLE_WATER_DIRTY] = water.dirty(water_status[Consts.TABLE_WATER_DIRTY], water_last_change);

		paint.setARGB(Math.min(water_status[Consts.TABLE_WATER_DIRTY] / 70, 255), 121, 84, 31);
	}

	/**
	 * Returns true only when every fish was saved with hungry 100; an empty tank also returns
	 * true, since the starting value is never changed.
	 */
	public boolean end(){
		executorRunning = false;
		// After an import the tables are left as imported; the in-memory tank is dropped without
		// saving.
		if(import_flag){
			clear();
			return false;
		}
		// Saves while the loop may still be running, because mIsRepeat is cleared only afterwards.
		boolean all_bass_starvation = save_all_fish_data(true);
		// The loop stops at its next condition test, after the current pass.
		mIsRepeat = false;
		return all_bass_starvation;
	}



	/**
	 * Writes every fish and the water row in bulk. The result stays true only while every fish so
	 * far has hungry 100 and b was true: hungry 100, 100, 80 gives true, true, false, and once
	 * false it stays false.
	 */
	private static boolean save_all_fish_data(boolean b){
		//すべての魚のデータをセーブする
		boolean all_bass_starvation = b;
		try{
			DBHelper_fish dbfh = DBHelper_fish.getInstance(mContext);

			//一括保存用
			String[][] insertInstance = new String[bass.size()][Consts.TABLE_FISH_COLUMN_NUM];
			int cnt = 0;
			for(Iterator<Bass> itb = bass.iterator(); itb.hasNext();){
				Bass bas = itb.next();

				Log.d(TAG, "String.valueOf(bass.fish_id);"+ String.valueOf(bas.fish_id));
				Log.d(TAG, "String.valueOf(bass.birthday);"+ bas.birthday);
				Log.d(TAG, "String.valueOf(bass.last_eat);"+ bas.last_eat);
				if(all_bass_starvation && bas.hungry == 100){
					all_bass_starvation = true;
				}else{
					all_bass_starvation = false;
				}
				// Row ids are renumbered 1 to n in list order, not taken from the fish.
				insertInstance[cnt][Consts.TABLE_FISH_ID] = String.valueOf(cnt + 1);
				insertInstance[cnt][Consts.TABLE_FISH_FISH_ID] = String.valueOf(bas.fish_id);
				insertInstance[cnt][Consts.TABLE_FISH_KIND] = String.valueOf(bas.kind);
				insertInstance[cnt][Consts.TABLE_FISH_SEX] = String.valueOf(bas.sex);
				// The LENGTH column is filled from the fish's width field, the same value the
				// dialog shows as length.
				insertInstance[cnt][Consts.TABLE_FISH_LENGTH] = String.valueOf(bas.width);
				insertInstance[cnt][Consts.TABLE_FISH_WEIGHT] = String.valueOf(bas.weight);
				insertInstance[cnt][Consts.TABLE_FISH_HUNGRY] = String.valueOf(bas.hungry);
				insertInstance[cnt][Consts.TABLE_FISH_HEALTH] = String.valueOf(bas.health);
				insertInstance[cnt][Consts.TABLE_FISH_BIRTHDAY] = bas.birthday;
				insertInstance[cnt][Consts.TABLE_FISH_TANK] = String.valueOf(bas.tank);
				insertInstance[cnt][Consts.TABLE_FISH_NAME] = bas.name;
				Log.d(TAG, "name:" + bas.name);
				//エサを食べていれば"eat"を保存する
				if(!bas.eat_flag){
					// A fish that ate this session is saved with "eat" in place of its last-eat
					// value.
					insertInstance[cnt][Consts.TABLE_FISH_LAST_EAT] = bas.last_eat;
				}else{
					insertInstance[cnt][Consts.TABLE_FISH_LAST_EAT] = "eat";
				}
				cnt++;
			}
			//一括してまとまった数を保存
			dbfh.set_fish_all_direct(insertInstance);
			//set_watar
			String[][] insertInstance2 = new String[1][Consts.TABLE_WATER_COLUMN_NUM];
			insertInstance2[0][Consts.TABLE_WATER_ID] = String.valueOf(water_status[Consts.TABLE_WATER_ID]);
			insertInstance2[0][Consts.TABLE_WATER_TANK] = String.valueOf(water_status[Consts.TABLE_WATER_TANK]);
			insertInstance2[0][Consts.TABLE_WATER_QUANTITY] = String.valueOf(water_status[Consts.TABLE_WATER_QUANTITY]);
			insertInstance2[0][Consts.TABLE_WATER_OXY] = String.valueOf(water_status[Consts.TABLE_WATER_OXY]);
			insertInstance2[0][Consts.TABLE_WATER_TEMP] = String.valueOf(water_status[Consts.TABLE_WATER_TEMP]);
			insertInstance2[0][Consts.TABLE_WATER_DIRTY] = String.valueOf(water_status[Consts.TABLE_WATER_DIRTY]);
			insertInstance2[0][Consts.TABLE_WATER_LAST_CHANGE] = water_last_change;
			dbfh.set_water_all_direct(insertInstance2);
		}catch(Exception e){
			// On failure it returns the result reached so far; rows not yet written stay unsaved.
			e.printStackTrace();
			return all_bass_starvation;
		}
		return all_bass_starvation;
	}

	/**
	 * Builds the one static detector; every callback works on static state, and only onDown and
	 * onScroll do anything.
	 */
	private static void makeGesture() {
		/* インスタンス生成 */
		gestureDetector = new GestureDetector(mContext, new GestureDetector.OnGestureListener() {

			//onDownで探す
			public boolean onDown(MotionEvent e) {
				// Walks a copy, as the loop thread may refill bass meanwhile; a hidden fish (the
				// ticket before its content is ready) cannot be touched.
				for(Iterator<Bass> it = new ArrayList<Bass>(bass).iterator(); it.hasNext();){
					Bass b = it.next();
					// The touch test includes the bounds edges on all four sides.
					if(b.isVisible() && e.getX() >= b.bounds.left && e.getX() <= b.bounds.right &&
							e.getY() >= b.bounds.top && e.getY() <= b.bounds.bottom){
						targetbass = b;
						
						//ゴールドチケットを踏んだら処理
						//取り扱い注意！
						if(targetbass.kind == Consts.FISH_KIND_GOLD_TICKET){
							// Tapping the ticket saves first, shows the content only if it is
							// ready, keeps the loop running and skips the mode handling below.
							save_all_fish_data(true);
							if(mTJEvent != null){
								Log.d(TAG, "ゴールドチケットtap");
								mTJEvent.showContent();
							}
							mIsRepeat = true;
							tapjoyVideoPlayed = true;
							return false;
						}
						// Stops at the first hit, so the later LOOK search can still choose a
						// different fish.
						break;
					}
				}

				//選択された魚のbassオブジェクトを取得
				Bass a = targetbass;
				// The touch becomes the new drop point; the loop's addbait drops the bait on its
				// next pass.
				if(GetUserMode() == USERMODE_ESA) {
					beforex = x2;
					beforey = y2;
					x2 = e.getX();
					y2 = e.getY();
					baitRequested = true;
				}else if(GetUserMode() == USERMODE_LOOK){
					// Starts the search again, so a LOOK tap on empty water leaves targetbass null
					// and opens no dialog.
					targetbass = null;
					for(Iterator<Bass> it = new ArrayList<Bass>(bass).iterator(); it.hasNext();){
						//タッチした中で一番近いbassを取得する
						Bass b = it.next();
						if(b.isVisible() && e.getX() >= b.bounds.left && e.getX() <= b.bounds.right &&
								e.getY() >= b.bounds.top && e.getY() <= b.bounds.bottom){
							// A later fish replaces the pick only if its centre is closer on both
							// axes: pick at dx 30, dy 10 and candidate at dx 20, dy 15 keeps the
							// pick.
							if(targetbass == null)targetbass = b;
							//今までの魚より近かったら
							if(Math.abs(targetbass.xpos - e.getX()) > Math.abs(b.xpos - e.getX()) &&
									Math.abs(targetbass.ypos - e.getY()) > Math.abs(b.ypos - e.getY())){
								targetbass = b;
							}
						}
					}
					if(targetbass != null){
						
						//ゴールドチケットを踏んだら処理
						//取り扱い注意！
						if(targetbass.kind == Consts.FISH_KIND_GOLD_TICKET){
							// Same ticket handling as the first search, for a ticket chosen as the
							// closest fish.
							save_all_fish_data(true);
							if(mTJEvent != null){
								mTJEvent.showContent();
							}
							mIsRepeat = true;
							tapjoyVideoPlayed = true;
							return false;
						}
						
						// Kinds without a case here show an empty name.
						String fishName = "";
						switch(targetbass.kind){
						case Consts.FISH_KIND_BASS:
							fishName =  mContext.getResources().getString(R.string.fish_bass);
							break;
						case Consts.FISH_KIND_SMALL_MOUTH_BASS:
							fishName = mContext.getResources().getString(R.string.fish_smallmouthbass);
							break;
						case Consts.FISH_KIND_GILL:
							fishName = mContext.getResources().getString(R.string.fish_gill);
							break;
						case Consts.FISH_KIND_RAIGYO:
							fishName = mContext.getResources().getString(R.string.fish_raigyo);
							break;
						case Consts.FISH_KIND_NAMAZU:
							fishName = mContext.getResources().getString(R.string.fish_namazu);
							break;
						case Consts.FISH_KIND_TERAPIA:
							fishName = mContext.getResources().getString(R.string.fish_terapia);
							break;
						case Consts.FISH_KIND_NUSHI:
							fishName = mContext.getResources().getString(R.string.fish_nushi);
							break;
						case Consts.FISH_KIND_PEACOCK:
							fishName = mContext.getResources().getString(R.string.fish_peacock);
							break;
						case Consts.FISH_KIND_DORADO:
							fishName = mContext.getResources().getString(R.string.fish_drado);
							break;
						case Consts.FISH_KIND_AROWANA:
							fishName = mContext.getResources().getString(R.string.fish_arowana);
							break;
						case Consts.FISH_KIND_AROWANA_RED:
							fishName = mContext.getResources().getString(R.string.fish_arowana_red);
							break;
						case Consts.FISH_KIND_GAR:
							fishName = mContext.getResources().getString(R.string.fish_gar);
							break;
						case Consts.FISH_KIND_PIRARUKU:
							fishName = mContext.getResources().getString(R.string.fish_piraruku);
							break;
						}
						//ex) バス : 100cm  100g 満腹度80%
						String message = fishName + " : " + (float)targetbass.width / 1000 + "cm  ";
						// Width divided by 1000 is shown as centimetres: width 45000 shows 45.0cm.
						message = message + targetbass.weight + "g";
						message = message + "\n" + mContext.getResources().getString(R.string.fish_satiety) + targetbass.hungry + "%";

						// A fresh EditText per tap, limited to 10 characters by the filter below.
						editInput = new EditText(mContext);
						editInput.setText("");
						//名前は10文字まで
						editInput.setFilters(new InputFilter[] {new InputFilter.LengthFilter(10)});
						// Dialogs are built on the activity, not on mContext.
						AlertDialog.Builder dialog = new AlertDialog.Builder(mBassActivity);
						dialog.setTitle("");
						dialog.setMessage(message);
						// A named fish gets its name as title and only an OK button; a null or
						// empty name offers naming.
						if(!"".equals(targetbass.name) && targetbass.name != null){
							dialog.setTitle(targetbass.name);
							dialog.setPositiveButton("OK",
									new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
								}
							});
						}else{
							// The naming button opens a second dialog holding editInput.
							dialog.setPositiveButton(mContext.getResources().getString(R.string.action_naming),
									new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									AlertDialog.Builder namingDialog = new AlertDialog.Builder(mBassActivity);
									namingDialog.setMessage(mContext.getResources().getString(R.string.action_naming));
									namingDialog.setPositiveButton("OK",
											new DialogInterface.OnClickListener() {
										public void onClick(DialogInterface dialog, int which) {
											// The name lives only in memory until
											// save_all_fish_data writes it.
											targetbass.name = editInput.getText().toString();
										}
									});
									// editInput joins this dialog only, since each LOOK tap
									// creates a new one.
									namingDialog.setView(editInput);
									namingDialog.setCancelable(true);
									namingDialog.create();
									namingDialog.show();
								}
							});


							// Cancel closes the dialog and leaves the fish unnamed.
							dialog.setNegativeButton("Cancel",
									new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
								}
							});
						}
						// Back or an outside touch can close the dialog too.
						dialog.setCancelable(true);
						dialog.create();
						dialog.show();
					}
				}else if(GetUserMode() == USERMODE_SETTING){
				}else if(GetUserMode() == USERMODE_ACCESSORY_SET){
					// The point moves only while placing; the clamps below run either way.
					if(addAccessory){
						addAccessoryX = (int) e.getX();
						addAccessoryY = (int) e.getY();
					}
					//左端を判断
					if(addAccessoryX < 0){
						// Clamps so the image centre stays at x 0 or more.
						addAccessoryX = 0;
					}
					//半分まで右に寄せる
					if(addAccessoryX + useAccessory.getWidth()/2 > width){
						// Keeps the right edge on screen: width 1080 and a 100-wide image moves a
						// touch at 1070 to 1030, so the image spans 980 to 1080.
						addAccessoryX = width - useAccessory.getWidth()/2;
					}

					//画像の上部を判断
					if(addAccessoryY + useAccessory.getHeight() < 0){
						// Only an image wholly above the top is pulled back to y 0.
						addAccessoryY = 0;
					}
					//画像の下部を判断
					//半分まで下に寄せる
					if(addAccessoryY + useAccessory.getHeight()/2 > height){
						// Keeps the bottom edge on screen: height 1920 and a 60-high image caps
						// the centre at 1890.
						addAccessoryY = height - useAccessory.getHeight()/2;
					}					
				}
				return false;
			}

			/* 長押しされた */
			public void onLongPress(MotionEvent e) {
			}

			/* スクロールされた */
			public boolean onScroll(MotionEvent e1, MotionEvent e2,
					float distanceX, float distanceY) {
				// Dragging in accessory mode moves the image with the same clamps as onDown.
				if(GetUserMode() == USERMODE_ACCESSORY_SET){
					if(addAccessory){
						addAccessoryX = (int) e2.getX();
						addAccessoryY = (int) e2.getY();
					}
					//左端を判断
					if(addAccessoryX < 0){
						addAccessoryX = 0;
					}
					//半分まで右に寄せる
					if(addAccessoryX + useAccessory.getWidth()/2 > width){
						addAccessoryX = width - useAccessory.getWidth()/2;
					}

					//画像の上部を判断
					if(addAccessoryY + useAccessory.getHeight() < 0){
						addAccessoryY = 0;
					}
					//画像の下部を判断
					//半分まで下に寄せる
					if(addAccessoryY + useAccessory.getHeight()/2 > height){
						addAccessoryY = height - useAccessory.getHeight()/2;
					}					
				}
				// The drop point follows every drag, whatever the mode.
				beforex = x2;
				beforey = y2;
				x2 = e2.getX();
				y2 = e2.getY();
				// In bait mode a drag drops bait only after moving more than 5 pixels on an axis:
				// from (100, 100), (103, 104) drops none and (107, 100) drops one.
				if(GetUserMode() == USERMODE_ESA) {
					//前回の位置から5ピクセルを超えて動いた場合のみ餌を追加する
					if(Math.abs(beforex - e2.getX()) > 5 ||
							Math.abs(beforey - e2.getY()) > 5){
						// Fast drags still drop at most one bait per loop pass, since the flag is
						// cleared there.
						baitRequested = true;
					}
				}
				return false;
			}

			/* 押されて、すぐ離された */
			public boolean onSingleTapUp(MotionEvent e) {
				return false;
			}

			/* 押しっぱなし */
			public void onShowPress(MotionEvent e) {
			}

			/* フリングがかかった */
			public boolean onFling(MotionEvent e1, MotionEvent e2,
					float velocityX, float velocityY) {
				return false;
			}
		});
	}
	
	/**
	 * Null until the first frame drawn with screenShotFlag set, and again after clear().
	 */
	public static Bitmap getBitmap() {
		return copyScreen;
	}

	/**
	 * The mode is static, so every instance and the gesture callbacks share it.
	 */
	public void SetUserMode(int um) {
		usermode = um;
	}

	/**
	 * Static so the static gesture listener can read it.
	 */
	public static int GetUserMode() {
		return usermode;
	}

	/**
	 * Changes the kind that the next requested bait uses.
	 */
	public void SetBait(int ub) {
		usebait = ub;
	}
	/**
	 * Throws ClassCastException if ba is not a BitmapDrawable; status is not read here.
	 */
	public void SetAccessory(Drawable ba, int[] status) {
		// Taking the bitmap keeps the drawable's bitmap itself, so its size sets the drawn and
		// clamped bounds.
		useAccessory = ((BitmapDrawable)ba).getBitmap();
		addAccessory = true;
	}
	/**
	 * Only ends placement here; the placed position is not written to the database by this method.
	 */
	public void SetAccessoryDeside() {
		addAccessory = false;
	}
	/**
	 * Same effect as SetAccessoryDeside: placement ends and the dragged image stops being drawn.
	 */
	public void SetAccessoryCancel() {
		addAccessory = false;
	}


	/**
	 * Read by other classes to learn the selected bait kind.
	 */
	public static int GetBait() {
		return usebait;
	}

	/**
	 * 水替え
	 */
	public void change_water() {
		// Dirtiness drops to 0 at once, so the next frame has no overlay.
		water_status[Consts.TABLE_WATER_DIRTY] = 0;	//水槽のきたなさ０へ
		// Water.dirty receives this value on the next refresh after the row is saved.
		water_last_change = "change";
		Log.d(TAG, "dirty" + water_status[Consts.TABLE_WATER_DIRTY]);
	}


	/**
	 * 背景にエサを投下
	 */
	private void addbait() {
		// Consumes one request per loop pass, dropping one bait of the selected kind at the drop
		// point.
		if(baitRequested){
			Bait baiti;
			// If the chosen kind has no stock, nothing drops, but the request is still cleared.
			switch (usebait) {
			case Consts.BAIT_KIND_EBI:
				if (ebiNum > 0) {
					BitmapDrawable ebi = new BitmapDrawable(bitmapBaitEbi);
					// Stock is not spent when Common.isDebuggable is true.
					if(!Common.isDebuggable(mContext))ebiNum--;
					baiti = new Bait(ebi, x2, y2, usebait, height, width);
					stack.add(baiti);
				}
				break;
			case Consts.BAIT_KIND_HAZE:
				if (hazeNum > 0) {
					BitmapDrawable haze = new BitmapDrawable(bitmapBaitHaze);
					if(!Common.isDebuggable(mContext))hazeNum--;
					baiti = new Bait(haze, x2, y2, usebait, height, width);
					stack.add(baiti);
				}
				break;
			case Consts.BAIT_KIND_SHAD:
				if (shadNum > 0) {
					BitmapDrawable shad = new BitmapDrawable(bitmapBaitShad);
					if(!Common.isDebuggable(mContext))shadNum--;
					baiti = new Bait(shad, x2, y2, usebait, height, width);
					stack.add(baiti);
				}
			// Selecting this kind drops nothing.
			case Consts.BAIT_KIND_BASS:
				break;
			}
			// Cleared after every request, so a touch drops at most one bait.
			baitRequested = false;
		}
	}

	/**
	 * インポート終了時に使用
	 * 
	 * このフラグが立っているとend()でセーブせずに画面をクリアする
	 */
	public static void import_end(){
		// Holds until the next surfaceChanged, which resets it.
		import_flag = true;
	}
	
	/**
	 * ゴールドチケット用のtapjoyコンテンツを要求する
	 * @param targetBass
	 */
	public static void goldTicket(final Bass targetBass){
		// Requests the ticket's content; the listener shows the hidden ticket when ready and, on
		// dismissal, removes it, finishes the activity and opens the shop.
		Log.d(TAG, "Tapjoy evengoldTicket() tapjoyVideoPlayed:" + tapjoyVideoPlayed);
		
		// Without Tapjoy a toast is shown and the ticket stays hidden.
		if(!mBassActivity.isTapjoyIsAvailable()){
			Common.myToast(null, mContext.getString(R.string.cannot_connect_tapjoy), Toast.LENGTH_SHORT, mContext);
			return;
		}
		// The placement name comes from a string resource; callbacks update the static fish list
		// and activity flags.
		final TJPlacement placement = Tapjoy.getPlacement(mContext.getString(R.string.tapjoy_event_gold_ticket), new TJPlacementListener() {
			@Override
			public void onContentDismiss(TJPlacement tjPlacement) {
				// After the content closes, every ticket is removed so it cannot be tapped again.
				BassActivity.mTapjoyEvent = false;
				mIsRepeat = true;
				// This loop walks a copy of bass, so the ticket can be removed from bass itself.
				for(Bass basstarget : new ArrayList<Bass>(bass)){
					if(basstarget.kind == Consts.FISH_KIND_GOLD_TICKET)
						bass.remove(basstarget);
				}
				
				// The activity is finished before the shop opens, so back navigation does not
				// return to this tank.
				mBassActivity.finish();
				BassActivity.goShop(mContext);
			}
			
			@Override
			public void onRequestSuccess(TJPlacement tjPlacement) {
				// Tells the activity a ticket request is pending until the content is shown or
				// dismissed.
				BassActivity.mTapjoyEvent = true;
			}
			
			@Override
			public void onRequestFailure(TJPlacement tjPlacement, TJError tjError) {
			}
			
			@Override
			public void onPurchaseRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String productId) {
			}
			
			@Override
			public void onContentReady(TJPlacement tjPlacement) {
				// Reveals each ticket in the list and stores the placement that onDown will show.
				Log.d(TAG, "Tapjoy event contentIsReady" + tjPlacement);
				for(Bass target : bass){
					if(target.kind == Consts.FISH_KIND_GOLD_TICKET){
						target.setVisible(true);
						mTJEvent = tjPlacement;
					}
				}
			}
			
			@Override
			public void onContentShow(TJPlacement tjPlacement) {
				// Clears the activity flag as soon as the content appears.
				BassActivity.mTapjoyEvent = false;
			}

			@Override
			public void onRewardRequest(TJPlacement tjPlacement,
					TJActionRequest tjActionRequest, String itemId,
					int quantity) {
			}

			@Override
			public void onClick(TJPlacement tjPlacement){
			}

		});
		
		// Only starts the request; the visible ticket and mTJEvent appear later through
		// onContentReady.
		placement.requestContent();
	}
}
